/*
 * Holds the server base address in a mutable static that starts at the production address and is
 * switched by setEnviroment using an integer code that AppEnviron.of maps to an environment.
 */
package com.normelor.frame.tool.config;

public class Api {

    /**
     * sRelDoneUri is a compile-time constant and is inlined, so this field gets the production
     * address rather than null despite being declared first.
     */
    public static String sServerApiUrl = Api.sRelDoneUri;// 生产_环境

    public static final String sRelDoneUri = "http://203.0.113.1:8001/";// 生产_环境

    public static final String sDevDoneUri = "http://203.0.113.2:81/";// 开发_环境

    public enum AppEnviron {
        // 开发环境
        DEV_DONE_ENV(0),
        // 预上线前环境
        REL_PRE_ENV(1),
        // 正式环境
        REL_DONE_ENV(2);

        private int value;

        AppEnviron(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown codes fall back to development, so of(7) returns DEV_DONE_ENV.
         */
        public static AppEnviron of(int value) {
            switch (value) {
                case 0:
                    return DEV_DONE_ENV;
                case 1:
                    return REL_PRE_ENV;
                case 2:
                    return REL_DONE_ENV;
                default:
                    return DEV_DONE_ENV;
            }
        }
    }

    public static void setEnviroment(int type) {
        switch (AppEnviron.of(type)) {
            case DEV_DONE_ENV:
                // 开发环境
                sServerApiUrl = sDevDoneUri;
                break;
            // Pre-release also selects the development address; only REL_DONE_ENV and unmatched
            // cases reach production.
            case REL_PRE_ENV:
                // 预上线环境
                sServerApiUrl = sDevDoneUri;
                break;
            default:
                // 正式环境
                sServerApiUrl = sRelDoneUri;
                break;

        }
    }

}
