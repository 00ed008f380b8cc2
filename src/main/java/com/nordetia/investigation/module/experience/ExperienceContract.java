/*
 * Declares the callbacks between the experience screen and its presenter: the presenter submits
 * one on-site record, and the view learns of success with the returned record or of failure.
 */
package com.nordetia.investigation.module.experience;

import com.nordetia.investigation.module.jsonbean.OnsitesBean;

public interface ExperienceContract {
    interface ExperienceView{
        void onFail();
        void onEntrySuccess(OnsitesBean onsitesBean);
    }
    interface Presenter{
        void setOnsites(long auditNo, long deptId, long onsiteTime, String onsiteAddr,
                   String accompany, long targetId , String targetName , long targetType,
                   String surveyType, String onsiteInfo, long id, String linkURL,String contentType
                , String rawName, String funName, String fileSize);
    }
}
