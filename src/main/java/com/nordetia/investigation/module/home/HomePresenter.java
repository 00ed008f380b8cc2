/*
 * Loads departments for the home screen, stores them locally and fills in the signed-in user's
 * department name from the result. The view is used only as a BaseActivity for the request's
 * lifecycle handling, so it must be one.
 */
package com.nordetia.investigation.module.home;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.module.db.GreenDaoHelp;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter implements HomeContract.Presenter{

    private HomeContract.View mView;
    public HomePresenter(HomeContract.View view) {
        this.mView = view;
    }

    @Override
    public void getDepartments(int index) {
        // The index argument goes through unchanged with a fixed 50 and "asc"; the request runs on
        // a new thread and results arrive on the main thread.
        GetRepository.getInstance().getDepartments(index, 50, "asc")
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<DepartmentsBean>>>() {
                    @Override
                    public void onNext(Data<List<DepartmentsBean>> t) {
                        super.onNext(t);
                        if (checkJsonCode(t,true)){
                            // The whole list goes to GreenDaoHelp before the name lookup, so it is
                            // stored even when the user has no department.
                            GreenDaoHelp.insertDepartmentInfo(t.getResult());

                            // 用返回的科室列表补全当前用户的科室名称
                            List<DepartmentsBean> departmentsBeans = t.getResult();
                            // A null or zero deptId means there is no department to match, so the
                            // loop is skipped.
                            if (!(Global.getUserInfo().deptId == null || Global.getUserInfo().deptId == 0)){
                                // Every match assigns deptName, so with duplicate ids the last one
                                // in the list wins; no match leaves deptName unchanged.
                                for (DepartmentsBean departmentsBean : departmentsBeans ){
                                    if (departmentsBean.getId() == Global.getUserInfo().deptId){
                                        Global.getUserInfo().deptName = departmentsBean.deptName;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors get only the base class handling; the view is not told, and
                        // nothing is stored or changed.
                        super.onError(e);
                    }
                });
    }

}
