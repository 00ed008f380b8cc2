/*
 * Holds one on-site survey record: whom it concerns, when and where it happened, who went along,
 * any abnormal finding and lessons noted, the advice reply with its department, handler, time and
 * status, attached file paths and the process entries. It is one of three classes in this package
 * that implement QueryTemporary with almost the same fields. getmType tells them apart: 0 here, 2
 * for OnsitesBean1 and 3 for OnsitesBean2. Only this one has adviceInfo.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

import com.nordetia.investigation.module.query.adapter.QueryTemporary;

import java.io.Serializable;
import java.util.List;

@Keep
public class OnsitesBean implements QueryTemporary,Serializable{
    /*"confirm"确认状态:
                        accompany":0301,0302"陪同人员"
	"abnormalInfo"异常信息
	"experienceInfo":"经验心得或意见建议",
	"adviceDeptId":0,
	"adviceDeptName":"建设工程科",
	"surveyType":"个人上门调查",
	"copyZw":"院领导,课室负责人"
           "id":32,{"confirm":"","id":0,"remarks":"","surveyQuestionId":0},{"confirm":"","id":0,"remarks":"同学","surveyQuestionId":0}]
	"infoType":"公益监督"信息类型
onsiteInfo":"异常信息"如果不为空，就是存在异常
targetName                               // 被调查人名称
onsiteDate": "2017-01-16",
onsiteTime                    // 调查时间
targetType":"目标人类型"eg"企业经营管理人员"
	"copyType":"抄送类型"只有"无需抄送"，"会同","独立"几种情况，剩下的就是默认为独立的了。
	"deptId":12
  */
/*    "report":
	"onsiteTime":"20170118",
	"onsiteDate":"2017-01-17",
	"deptId":"12"相关部门
	"adviceReadUuid"处理人ID
	"onsiteAddr":"发射点发射点",
	"targetId":0,//被调查人ID
	"adviceDeptId":0,"adviceReadTime":1479269579000,"adviceReadUuid":"1","adviceStatus":"read","adviceInfo":"是你们打死了我舅舅吗","deptName":"集团综合管理部","experienceInfo":"经验心得或意见建议",
	"experienceInfo":"经验心得或意见建议",//经验心得
	"adviceDeptName":"集团综合管理部",
	"onsiteId":11,//现场ID
	"linkURLList":["","","","","","","","","","","","","","","","","","","","","","","","","","","",
	"onsiteProcessDTOList":[{"confirm":"","id":28,"remarks":"村豆","surveyQuestionId":0}]
	adviceStatus":"read"处理结果
	"linkURL":"D:\\Projects\\InvestigationSystem\\uploads\\jfinal-3.2\\WebRoot\\upload\\onsite\\11\\不知\\",
	"adviceReadTime":1479478323000,//处理时间
	"targetType":0801,// 被调查人类型
	"adviceReadUuid":"1",
	"surveyType":"现场调查"调查类型
	"userName"提交反馈人姓名*/
    public long id;
    public String report;
    /**
     * onsiteTime and onsiteDate stay as text because the samples use different formats, such as
     * 20170118 and 2017-01-17; nothing in this class parses them.
     */
    public String onsiteTime;
    public String onsiteDate;
    /**
     * accompany is free text that may hold several comma-separated codes, such as 0301,0302, or a
     * person's name.
     */
    public String accompany;
    public String onsiteAddr;
    public String onsiteInfo;
    /**
     * targetId, adviceDeptId and deptId are Strings even where the samples send numbers, so
     * compare them as text.
     */
    public String targetId;
    public String targetName;
    /**
     * As text, targetType keeps the leading zero of codes like 0801, which a numeric field would
     * drop.
     */
    public String targetType;
    public String surveyType;
    public String infoType;
    public String adviceDeptId;
    /**
     * The samples send adviceReadTime as a long number; it is kept as a String and not converted
     * here.
     */
    public String adviceReadTime;
    public String adviceReadUuid;
    public String adviceStatus;
    public String adviceInfo;
    public String deptName;
    public String experienceInfo;
    public String userName;
    public String adviceDeptName;
    /**
     * onsiteId is a boxed Long, so it can hold null, whereas the primitive id defaults to 0.
     */
    public Long onsiteId;
    /**
     * In the samples, linkURL is a folder path and linkURLList lists the attachment file paths
     * inside it.
     */
    public String linkURL;
    public List<String> linkURLList;
    public String deptId;
    public List<QuestionFlowDTOList> onsiteProcessDTOList;
    @Override
    public int getmType() {
        // Fixed type code for this shape; the other two onsite classes return 2 and 3.
        return 0;
    }

    @Override
    public String toString() {
        // Prints every field, with the two lists rendered through their own toString.
        return "OnsitesBean{" +
                "id=" + id +
                ", deptId='" + deptId + '\'' +
                ", report='" + report + '\'' +
                ", onsiteTime='" + onsiteTime + '\'' +
                ", onsiteDate='" + onsiteDate + '\'' +
                ", accompany='" + accompany + '\'' +
                ", onsiteAddr='" + onsiteAddr + '\'' +
                ", onsiteInfo='" + onsiteInfo + '\'' +
                ", targetId='" + targetId + '\'' +
                ", targetName='" + targetName + '\'' +
                ", targetType='" + targetType + '\'' +
                ", surveyType='" + surveyType + '\'' +
                ", infoType='" + infoType + '\'' +
                ", adviceDeptId='" + adviceDeptId + '\'' +
                ", adviceReadTime='" + adviceReadTime + '\'' +
                ", adviceReadUuid='" + adviceReadUuid + '\'' +
                ", adviceStatus='" + adviceStatus + '\'' +
                ", adviceInfo='" + adviceInfo + '\'' +
                ", deptName='" + deptName + '\'' +
                ", experienceInfo='" + experienceInfo + '\'' +
                ", userName='" + userName + '\'' +
                ", adviceDeptName='" + adviceDeptName + '\'' +
                ", onsiteId=" + onsiteId +
                ", linkURL='" + linkURL + '\'' +
                ", linkURLList=" + linkURLList +
                ", onsiteProcessDTOList=" + onsiteProcessDTOList +
                '}';
    }
}
