/*
 * Collects shared constants: a one-hour span in milliseconds, a success code string, and the
 * storage keys under which Global saves values in Hawk or SharedPreferenceLess.
 */
package com.normelor.frame.tool.config;

import android.support.annotation.Keep;

/**
 * @ClassName: Constant
 */
@Keep
public class Constant {

    /**
     * 1000 * 60 * 60 = 3,600,000 is computed as int, which fits, then widened to long.
     */
    public static final long TIME_ONE_HOUR = 1000 * 60 * 60; // 1小时

    /**
     * Kept as the string "200", so comparisons must be against strings, not the number.
     */
    public static final String SUCCESS_CODE = "200"; // 成功
    /* 是否第一次使用 */
    public static String PREFERENCE_KEY_FIRST_USING = "first_using";
    /* 用户基本信息 */
    public static String PREFERENCE_KEY_USER_INFO = "user_info";
    /**
     * jpush alias 用于推送分类
     */
    public static String PREFERENCE_KEY_USER_JPUSH_ALIAS = "jpush_alias";
    public static String PREFERENCE_KEY_USER_LOCATION = "user_location";
    /* 用户电话 */
    public static String PREFERENCE_KEY_USER_PHONE = "user_phone";
    /**
     * Global reads each cached list with these keys, so changing a value here makes data saved
     * under the old key unreachable.
     */
    public static String PREFERENCE_KEY_SURVEYOBJECT = "SurveyObject";
    public static String PREFERENCE_KEY_SURVEYTYPE = "SurveyType";
    public static String PREFERENCE_KEY_PROPOSALSTATE = "ProposalState";
    public static String PREFERENCE_KEY_DEPTPLANTYPE = "DeptPlanType";
    public static String PREFERENCE_KEY_OFFICEPLAN = "OfficePlan";
    public static String PREFERENCE_KEY_PROBLEMTYPE = "ProblemType";
    public static String PREFERENCE_KEY_ID_TOKEN = "id_token";
}
