/*
 * Holds one access-control entry: an access list value, a function name, a numeric id and a module
 * name. The fields are private with no setters, and toString prints all four.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class AclsBean {
    /*"aclList": "QUERY",
                "funcName": "查询条件：基本、扩展信息查询，历史审批查询",
                "id": 12,
                "modName": "管理员"*/
    private String aclList;
    private String funcName;
    private int id;
    private String modName;

    @Override
    public String toString() {
        return "AclsBean{" +
                "aclList='" + aclList + '\'' +
                ", funcName='" + funcName + '\'' +
                ", id=" + id +
                ", modName='" + modName + '\'' +
                '}';
    }
}
