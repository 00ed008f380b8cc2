/*
 * Event payload in two shapes: one DepartmentsBean, or a list plus a name. Both constructors set
 * subject, and the other shape's fields stay null.
 */
package com.nordetia.investigation.event;

import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

import java.util.List;

public class DepartmentsEvent {
    public int subject;
    public DepartmentsBean departmentsBean;
    public List<DepartmentsBean> departmentsBeanList;
    public String depatName;

    public DepartmentsEvent(DepartmentsBean departmentsBean, int subject) {
        this.departmentsBean = departmentsBean;
        this.subject = subject;
    }

    /**
     * departmentsBean stays null with this constructor.
     */
    public DepartmentsEvent(List<DepartmentsBean> departmentsBeanList, String depatName, int subject) {
        this.departmentsBeanList = departmentsBeanList;
        this.depatName = depatName;
        this.subject = subject;
    }
}
