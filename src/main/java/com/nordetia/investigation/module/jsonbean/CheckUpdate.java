package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

/**检查更新bean
 */
@Keep
public class CheckUpdate {

    /*

#  update boolean,0为不需要升级，1为需要升级
content   Double，最新版本号
 url,apk下载url */

    public boolean update;
    /**
     * This is held as a double, so 1.10 reads as 1.1 and compares below 1.9.
     */
    public double content;
    public String url;
    public int id;
}
