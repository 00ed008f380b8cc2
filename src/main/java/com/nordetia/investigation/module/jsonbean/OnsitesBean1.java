/*
 * Holds an on-site survey record of a second shape, reported by getmType as 2: the target, time
 * window and place, accompanying staff, the person who filled it in, findings, the advice status
 * and department, attachments and process entries. Its fields match OnsitesBean except that it has
 * no adviceInfo, and it too implements QueryTemporary and Serializable.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

import com.nordetia.investigation.module.query.adapter.QueryTemporary;

import java.io.Serializable;
import java.util.List;

@Keep
public class OnsitesBean1 implements QueryTemporary,Serializable {
  /*
    *"confirm":"",
"id":14,
"remarks":"丙午",
"accompany":0301,0302,
"deptId":13,  //部门id
"onsiteProcessDTOList":[{"confirm":"","id":28,"remarks":"村豆","surveyQuestionId":0}],
"report":"班克与提点卡手里有",//调查报告(多个号码以,分隔)
"onsiteTime":"18:03-19:19",//调查时间段
"onsiteDate":"0112",//调查日期
"onsiteAddr":"法叉抱".   //调查地点
"surveyType":"现场调查",
"linkURLList":["D:\\Projects\\InvestigationSystem\\uploads\\jfinal-3.2\\WebRoot\\upload\\onsite\\12\\不知\\c32bb038-40ce-49d7-92f8-fbf322358493.png","D:\\Projects\\InvestigationSystem\\uploads\\jfinal-3.2\\WebRoot\\upload\\onsite\\12\\不知\\24b37e09-8c13-4419-91ff-6c6eb3fa1152.jpg","D:\\Projects\\InvestigationSystem\\uploads\\jfinal-3.2\\WebRoot\\upload\\onsite\\12\\不知\\1c414f78-53d7-4256-9647-bc2937d6a4cd.zip"],
"id":35,"accompany":"人员一","linkURL":"D:\\Projects\\InvestigationSystem\\uploads\\jfinal-3.2\\WebRoot\\upload\\onsite\\12\\不知\\","surveyType":"现场调查","infoType":"信用记录",
"targetType":"0801","deptName":"集团综合管理部"*/
/*	"infoType":"信用记录",//信息类型 纪实监督
	"userName":"ceshi1",//填报人
	"onsiteInfo":"异常信息",//异常信息 上报
	"experienceInfo":"经验心得或意见建议"//经验心得
	"adviceStatus":"read",// 反馈类型 并可查看状态
	"adviceDeptId":"16",//意见书部门id
	"adviceReadUuid":"",//意见书处理人
	"adviceReadTime":"",//意见书时间
	"targetName":"2222",//述职人
	"deptName":"集团综合管理部",//部门名称
	"adviceDeptName":"集团综合管理部",//意见书部门名称*/

    public long id;
    /**
     * targetId and deptId are text, so numeric values from the source are compared as strings.
     */
    public String targetId;
    public String targetName;
    public String accompany;
    public String deptId;
    public String report;
    /**
     * In the samples, onsiteTime can be a range such as 18:03-19:19 and onsiteDate a short digit
     * string, so neither is parsed here.
     */
    public String onsiteTime;
    public String onsiteDate;
    public String onsiteAddr;
    public String surveyType;
    public String infoType;
    public String userName;
    /**
     * Text keeps the leading zero of type codes such as 0801.
     */
    public String targetType;
    public String deptName;
    /**
     * Boxed Long: it can be null, while the primitive id defaults to 0.
     */
    public Long onsiteId;
    /**
     * In the samples, each entry is a full path inside the linkURL folder, ending in the file's
     * own name and extension.
     */
    public List<String> linkURLList;
    public String linkURL;
    /**
     * Elements share the QuestionFlowDTOList type with the other onsite classes.
     */
    public List<QuestionFlowDTOList> onsiteProcessDTOList;
    //异常信息 上报
    public String onsiteInfo;
    //经验心得或意见建议
    public String experienceInfo;
    //反馈类型 adviceStatus
    public String adviceStatus;
    //意见书部门id
    public String adviceDeptId;
    //意见书处理人
    public String adviceReadUuid;
    //意见书时间
    public String adviceReadTime;
    //意见书部门名称
    public String adviceDeptName;


    @Override
    public int getmType() {
        // Type code 2. OnsitesBean returns 0 and OnsitesBean2 returns 3, and all three can sit in
        // one QueryTemporary list.
        return 2;
    }

    @Override
    public String toString() {
        // Prints every field; this class has no adviceInfo to include.
        return "OnsitesBean1{" +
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
