/*
 * Account profile. deptId is a boxed Long so it can be null, unlike the primitive id.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class UserBean {
    public long id;
    public String login;
    public String cnName;
    public Long deptId;
    public String deptName;
    public String contactPhone;
    public String status;
}
