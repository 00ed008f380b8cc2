/*
 * Holds one notice: its text content, a numeric id and a subject line, all printed by toString.
 * The content can hold several numbered items in a single string, separated by newline characters.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class NotesBean {
    /*
      [{"content":"1,交主页照片时，可以不按指定布置摆放，但每页必须有一份劣质建材清单（即有串标记录，且灰石或瓷砖最低投标价比对照价的81折或更低的标段，在劣质货物进场检查检测表和专业化检测复检样品情况记录表中反映的劣质建材杂质超比率记录、投标人劣质建材杂质超标记录统计表中任一张表内）扫描件，不能有遗漏。","id":1,"subject":"主页注意事项"},
    {"content":"2.01,请于2017年3月10日之前将主页输入完整；\n2.02,主页照片注意摆放一定个性化一些，不千篇一律；\n2.03,请各位领导指派人员分组时要考虑好自己组人员的具体情况，考虑到出现病假等因素意外的情况；\n2.04,",
    "id":2,"subject":"对照检查类"},
    {"content":"3.01,目录要同附件名称一致，页码要同实际相符，骑缝章要加盖准确，接缝要处加盖完全。","id":3,"subject":"附件类"}]
    */
    public String content;
    public int id;
    public String subject;

    @Override
    public String toString() {
        return "NotesBean{" +
                "content='" + content + '\'' +
                ", id=" + id +
                ", subject='" + subject + '\'' +
                '}';
    }
}
