/*
 * Pairs a screen and a presenter for on-site records. The presenter loads a page of records or
 * submits one, and answers through onSuccess with a list, onEntrySuccess with the stored record,
 * or onFail.
 */
package com.nordetia.investigation.module.account;

import com.nordetia.investigation.module.jsonbean.OnsitesBean;

import java.util.List;

public interface AccountContract {

    interface AccountView{
        void onSuccess(List<OnsitesBean> onsites);
        void onEntrySuccess(OnsitesBean onsitesBean);
        void onFail();
    }

    interface Presenter{
        void getOnsites(int page);
        void setOnsites(boolean isEdit,String login, long userId, long deptId,
                        long onsiteId, long timeLong, String address, String accompany,
                        long targetsId, String targetsName, long surveyId, String survey,
                        String onsiteInfo, String linkURL, String contentType, String rawName,
                        String funName, String fileSize);
    }
}
