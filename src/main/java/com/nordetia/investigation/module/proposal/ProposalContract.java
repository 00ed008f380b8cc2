/*
 * Defines the contract between the proposal-entry screen and its presenter. The presenter takes
 * every form value and the attachment details in one setOnsites call, and the view gets back
 * either the created OnsitesBean or a bare failure.
 */
package com.nordetia.investigation.module.proposal;

import com.nordetia.investigation.module.jsonbean.OnsitesBean;

public interface ProposalContract {

    interface Presenter{
        void setOnsites(long userId, long deptId, long onsiteTime,
                        String onsiteAddr, String accompany, long surveyTargetId,
                        String surveyTargetName, long targetType,
                        String surveyType, long adviceDeptId, String content,
                        long affixId, String linkURL, String contentType,
                        String rawName, String funName, String fileSize);
    }

    interface ProposalView{
        void onEntrySuccess(OnsitesBean onsitesBean);
        void onFail();
    }
}
