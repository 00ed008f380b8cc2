/*
 * Holds an on-site survey record of a third shape, reported by getmType as 3: target, time and
 * place, findings and lessons, survey and information types, the handling department, handler,
 * time and status, attachments and process entries. It has the same fields as OnsitesBean1 and
 * differs from it only in the type code and the printed class name. Like both other onsite
 * classes, it implements QueryTemporary and Serializable.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

import com.nordetia.investigation.module.query.adapter.QueryTemporary;

import java.io.Serializable;
import java.util.List;

@Keep
public class OnsitesBean2  implements QueryTemporary,Serializable {
    /*"confirm"确认状态:
                        accompany":0301,0302"陪同人员"
	"abnormalInfo"异常信息
	"experienceInfo":"经验心得或意见建议",
	"adviceDeptId":0,
	"adviceDeptName":"建设工程科",
	"copyZw":"院领导,课室负责人"
           "id":32,{"confirm":"","id":0,"remarks":"","surveyQuestionId":0},{"confirm":"","id":0,"remarks":"同学","surveyQuestionId":0}]
	"infoType":"公益监督"信息类型
onsiteInfo":"异常信息"如果不为空，就是存在异常
targetName                               // 被调查人名称
onsiteDate": "2017-01-16",
onsiteTime                    // 调查时间
targetType":"目标人类型"eg"企业经营管理人员"
	"deptId":12
	"report":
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
	"userName"提交反馈人姓名*/
    public long id;
    public String report;
    public String onsiteTime;
    /**
     * onsiteTime and onsiteDate stay as text; the samples mix formats such as 20170118 and
     * 2017-01-17.
     */
    public String onsiteDate;
    /**
     * May hold several comma-separated codes such as 0301,0302.
     */
    public String accompany;
    public String onsiteAddr;
    public String onsiteInfo;
    /**
     * targetId, adviceDeptId and deptId are Strings, so compare numeric ids as text.
     */
    public String targetId;
    public String targetName;
    /**
     * Kept as text, so codes such as 0801 keep their leading zero.
     */
    public String targetType;
    //调查类型
    public String surveyType;
    public String infoType;
    //处理部门ID
    public String adviceDeptId;
    //处理时间
    public String adviceReadTime;
    //处理人ID
    public String adviceReadUuid;
    //处理状态 - unread(尚未处理)  read（已处理） 数据字典 SM_ADVICE_RESULT
    public String adviceStatus;
    public String deptName;
    public String experienceInfo;
    public String userName;
    public String adviceDeptName;
    /**
     * Boxed Long: it can be null, unlike the primitive id, which defaults to 0.
     */
    public Long onsiteId;
    /**
     * In the samples, linkURL is a folder and linkURLList holds the file paths under it.
     */
    public String linkURL;
    public List<String> linkURLList;
    public String deptId;

    /**
     * Process entries use the QuestionFlowDTOList type shared with the other onsite classes.
     */
    public List<QuestionFlowDTOList> onsiteProcessDTOList;
    /**
     * 类型代码
     */
    @Override
    public int getmType() {
        // Type code 3; OnsitesBean returns 0 and OnsitesBean1 returns 2.
        return 3;
    }

    @Override
    public String toString() {
        // Prints every field, with the lists rendered through their own toString.
        return "OnsitesBean2{" +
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
