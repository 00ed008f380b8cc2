/*
 * Pairs the search presenter's requests with the view callbacks that receive their results, so
 * SearchActivity and SearchPresenter depend only on these two interfaces.
 */
package com.nordetia.investigation.module.search;

import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

import java.util.List;

public interface SearchContract {
    interface Presenter {
        void getTargets(int page, String targetName);

        void getTargets(String targetName);

        void getDepartments(int page);
    }

    interface SearchView {
        void onSearchSuccess(List<TargetsBean> targetsBeans);

        void onDepartments(List<DepartmentsBean> departmentsBeanList);

        void onFail();
    }
}
