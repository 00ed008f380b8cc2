/*
 * greenDAO entity for table DEPARTMENTS_BEAN. readEntity builds beans with the four-argument
 * constructor, while bindValues and the other readEntity overload go through the getters and
 * setters. Field order matches the DAO's column order.
 */
package com.nordetia.investigation.module.jsonbean.greendao;

import android.support.annotation.Keep;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Keep
@Entity
public class DepartmentsBean {
    @Id
    public long id;
    public String deptCode;
    public String deptName;
    public boolean deptState;

    public DepartmentsBean(long id, String deptCode, String deptName, boolean deptState) {
        this.id = id;
        this.deptCode = deptCode;
        this.deptName = deptName;
        this.deptState = deptState;
    }

    /**
     * Leaves id 0, the strings null and deptState false.
     */
    public DepartmentsBean() {
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeptCode() {
        return this.deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean getDeptState() {
        return this.deptState;
    }

    public void setDeptState(boolean deptState) {
        this.deptState = deptState;
    }
}
