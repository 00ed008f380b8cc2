package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class OnsiteProcessesBean {
/*    "confirm":1,"id"9:,"onsiteId":7,"remarks":"杂凸七"*/
    /*
    *  属性	中文名	说明
	id	主键	字符串类型
	createdChannel	创建渠道	Y，App创建；W，微信创建；O，Office创建
	createdBy	创建人	操作人 ID ，根据登录信息，取登录用户 ID ； 创建时填写，更新时不填写
	createdDate	创建时间	创建时间，取服务器当前时间； 创建时填写，更新时不填写
	lastUpdBy	更新人	操作人 ID ，根据登录信息，取登录用户 ID ；更新时填写，新增时不填写
	lastUpdDate	更新时间	更新时间，取服务器当前时间；更新时填写，新增时不填写
	lastUpdSyc	更新来源	Y，App更新；W，微信更新；O，Office更新
	onsiteId	现场调查 ID	必填；指向 TB_SURVEY_ONSITE 表的 ID
	confirm	确认状态	Y：已确认；N：未确认
	remarks	备注	备注信息
    * */
    public int id;
    /**
     * This is text because the field table gives Y or N. QuestionFlowDTOList stores its confirm as
     * a long instead.
     */
    public String confirm;
    public String remarks;
    /**
     * This is an int here, while the onsite beans hold onsiteId as a boxed Long.
     */
    public int onsiteId;

    @Override
    public String toString() {
        return "OnsiteProcessesBean{" +
                "confirm='" + confirm + '\'' +
                ", id=" + id +
                ", onsiteId=" + onsiteId +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
