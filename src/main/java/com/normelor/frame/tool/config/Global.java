/*
 * Keeps process-wide state in static fields: the application Context, the user, the last location,
 * several lookup lists and a few strings. Objects and lists are cached in memory and persisted
 * with Hawk under keys from Constant; each getter reads Hawk once the cache is null and falls back
 * to an empty object or list, and each setter writes Hawk then the cache. The alias, first-use
 * flag, phone number and id token go through SharedPreferenceLess, and of those only the alias is
 * cached. getContext returns null until setContext has been called.
 */
package com.normelor.frame.tool.config;

import android.content.Context;
import android.text.TextUtils;

import com.zallavex.lesscode.core.SharedPreferenceLess;
import com.nordetia.investigation.module.jsonbean.DeptPlanTypeBean;
import com.nordetia.investigation.module.jsonbean.MyLocation;
import com.nordetia.investigation.module.jsonbean.OfficePlanBean;
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;
import com.nordetia.investigation.module.jsonbean.ProposalStateBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: Global
 */

public class Global {

    private static Context sContext;
    private static UserBean userBean;
    private static MyLocation sMyLocation; // 我的定位

    private static List<SurveyObjectBean> surveyObject;
    private static List<SurveyTypeBean> surveyType;
    private static List<ProblemTypeBean> problemType;
    private static List<DeptPlanTypeBean> deptPlanTypeList;
    private static List<OfficePlanBean> officePlanList;
    private static List<ProposalStateBean> proposalState;

    /*jpush alias 用于推送分类*/
    private static String sJpushAlias;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context mContext) {
        sContext = mContext;
    }

    /* 获取用户信息 */
    public static UserBean getUserInfo() {
        // An empty UserBean fallback is cached but not written to Hawk, so nothing is stored until
        // setUserInfo runs; callers get the cached instance, and changes made to it stay in memory
        // only.
        if (userBean == null) {
            userBean = Hawk.get(Constant.PREFERENCE_KEY_USER_INFO);
            if (userBean == null) {
                synchronized (Global.class) {
                    if (userBean == null) {
                        userBean = new UserBean();
                    }
                }
            }
        }

        return userBean;
    }

    /**
     * Passing null leaves the field null, so the next getUserInfo goes back to Hawk.
     */
    public static void setUserInfo(UserBean userBean) {
        Hawk.put(Constant.PREFERENCE_KEY_USER_INFO, userBean);
        Global.userBean = userBean;
    }

    /**
     * Same lazy pattern as getUserInfo, with an empty MyLocation as the unsaved default.
     */
    public static MyLocation getMyLocation() {
        if (sMyLocation == null) {
            sMyLocation = Hawk.get(Constant.PREFERENCE_KEY_USER_LOCATION);
            if (sMyLocation == null) {
                synchronized (Global.class) {
                    if (sMyLocation == null) {
                        sMyLocation = new MyLocation();
                    }
                }
            }
        }

        return sMyLocation;
    }

    public static void setMyLocation(MyLocation myLocation) {
        Hawk.put(Constant.PREFERENCE_KEY_USER_LOCATION, myLocation);
        Global.sMyLocation = myLocation;
    }

    /**
     * The returned list is the cached one, so adding to it changes only memory until
     * setSurveyObject persists it.
     */
    public static List<SurveyObjectBean> getSurveyObject() {
        if (surveyObject == null) {
            surveyObject = Hawk.get(Constant.PREFERENCE_KEY_SURVEYOBJECT);
            if (surveyObject == null) {
                synchronized (Global.class) {
                    if (surveyObject == null) {
                        surveyObject = new ArrayList<>();
                    }
                }
            }
        }
        return surveyObject;
    }

    public static void setSurveyObject(List<SurveyObjectBean> surveyObject) {
        Hawk.put(Constant.PREFERENCE_KEY_SURVEYOBJECT, surveyObject);
        Global.surveyObject = surveyObject;
    }

    /**
     * Same lazy load as getSurveyObject; an empty list is cached but not saved.
     */
    public static List<SurveyTypeBean> getSurveyType() {
        if (surveyType == null) {
            surveyType = Hawk.get(Constant.PREFERENCE_KEY_SURVEYTYPE);
            if (surveyType == null) {
                synchronized (Global.class) {
                    if (surveyType == null) {
                        surveyType = new ArrayList<>();
                    }
                }
            }
        }
        return surveyType;
    }

    /**
     * Writes Hawk before the field, so a later process sees the same list that getProblemType
     * returns now.
     */
    public static void setProblemType(List<ProblemTypeBean> problemTypeList) {
        Hawk.put(Constant.PREFERENCE_KEY_PROBLEMTYPE, problemTypeList);
        Global.problemType = problemTypeList;
    }

    /**
     * Falls back to an empty list when Hawk has nothing under the problem type key.
     */
    public static List<ProblemTypeBean> getProblemType() {
        if (problemType == null) {
            problemType = Hawk.get(Constant.PREFERENCE_KEY_PROBLEMTYPE);
            if (problemType == null) {
                synchronized (Global.class) {
                    if (problemType == null) {
                        problemType = new ArrayList<>();
                    }
                }
            }
        }
        return problemType;
    }

    /**
     * Replaces both the stored and cached survey types in one call.
     */
    public static void setSurveyType(List<SurveyTypeBean> surveyTypeList) {
        Hawk.put(Constant.PREFERENCE_KEY_SURVEYTYPE, surveyTypeList);
        Global.surveyType = surveyTypeList;
    }

    /**
     * Same lazy load with an empty list as the unsaved default.
     */
    public static List<ProposalStateBean> getProposalState() {
        if (proposalState == null) {
            proposalState = Hawk.get(Constant.PREFERENCE_KEY_PROPOSALSTATE);
            if (proposalState == null) {
                synchronized (Global.class) {
                    if (proposalState == null) {
                        proposalState = new ArrayList<>();
                    }
                }
            }
        }
        return proposalState;
    }

    public static void setDeptPlanType(List<DeptPlanTypeBean> deptPlanTypeList) {
        Hawk.put(Constant.PREFERENCE_KEY_DEPTPLANTYPE, deptPlanTypeList);
        Global.deptPlanTypeList = deptPlanTypeList;
    }

    /**
     * Returns the cached list after the first call, without reading Hawk again until a setter
     * replaces it.
     */
    public static List<DeptPlanTypeBean> getDeptPlanType() {
        if (deptPlanTypeList == null) {
            deptPlanTypeList = Hawk.get(Constant.PREFERENCE_KEY_DEPTPLANTYPE);
            if (deptPlanTypeList == null) {
                synchronized (Global.class) {
                    if (deptPlanTypeList == null) {
                        deptPlanTypeList = new ArrayList<>();
                    }
                }
            }
        }
        return deptPlanTypeList;
    }

    public static void setOfficePlan(List<OfficePlanBean> officePlanList) {
        Hawk.put(Constant.PREFERENCE_KEY_OFFICEPLAN, officePlanList);
        Global.officePlanList = officePlanList;
    }

    /**
     * Same lazy pattern; the office plan list defaults to empty.
     */
    public static List<OfficePlanBean> getOfficePlan() {
        if (officePlanList == null) {
            officePlanList = Hawk.get(Constant.PREFERENCE_KEY_OFFICEPLAN);
            if (officePlanList == null) {
                synchronized (Global.class) {
                    if (officePlanList == null) {
                        officePlanList = new ArrayList<>();
                    }
                }
            }
        }
        return officePlanList;
    }

    public static void setProposalState(List<ProposalStateBean> proposalStateList) {
        Hawk.put(Constant.PREFERENCE_KEY_PROPOSALSTATE, proposalStateList);
        Global.proposalState = proposalStateList;
    }

    /**
     * The preference is read again while the cached alias is null or empty, so an empty stored
     * alias is looked up on every call.
     */
    public static String getsJpushAlias() {
        if (TextUtils.isEmpty(sJpushAlias)) {
            sJpushAlias = SharedPreferenceLess.$get(Constant.PREFERENCE_KEY_USER_JPUSH_ALIAS, "");
        }

        return sJpushAlias;
    }

    public static void setsJpushAlias(String jpushAlias) {
        SharedPreferenceLess.$put(Constant.PREFERENCE_KEY_USER_JPUSH_ALIAS, jpushAlias);

        Global.sJpushAlias = jpushAlias;
    }

    /**
     * 是否第一次使用
     */
    public static boolean getFirstUsing() {
        // Defaults to false when never set, and is read from preferences on each call with no
        // cache.
        return SharedPreferenceLess.$get(Constant.PREFERENCE_KEY_FIRST_USING, false);
    }

    public static void setFirstUsing(boolean isFirstUsing) {
        SharedPreferenceLess.$put(Constant.PREFERENCE_KEY_FIRST_USING, isFirstUsing);
    }

    /**
     * 获取用户电话号码
     */
    public static String getUserPhoneNumber() {
        // Returns "" when no number was saved; read fresh on every call.
        return SharedPreferenceLess.$get(Constant.PREFERENCE_KEY_USER_PHONE, "");
    }

    /**
     * 设置用户电话号码
     */
    public static void setUserPhoneNumber(String phoneNumber) {
        SharedPreferenceLess.$put(Constant.PREFERENCE_KEY_USER_PHONE, phoneNumber);
    }

    /**
     * 获取idToken
     */
    public static String getIdToken() {
        // No in-memory copy is kept, so a setIdToken call is seen by the next read.
        return SharedPreferenceLess.$get(Constant.PREFERENCE_KEY_ID_TOKEN, "");
    }

    /**
     * 设置idToken
     */
    public static void setIdToken(String idToken) {
        SharedPreferenceLess.$put(Constant.PREFERENCE_KEY_ID_TOKEN, idToken);
    }

}
