/*
 * Lets the user pick departments, either one at a time or, when started with subject 2, several at
 * once with checkboxes and a search box. Both start() variants wipe the stored department table
 * before launching. When setupData finds the table empty it asks SearchPresenter for the list, and
 * onDepartments stores and shows the result. The tapped department, or the checked list with its
 * comma-joined names, is posted as a DepartmentsEvent carrying subject, and the screen closes.
 */
package com.nordetia.investigation.module.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.DepartmentsEvent;
import com.nordetia.investigation.module.db.GreenDaoHelp;
import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.search.adapter.DepartmentsAdapter;
import com.nordetia.investigation.module.search.adapter.DepartmentsSelectAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 部门选择界面
 */
public class DepartmentsActivity extends BaseActivity implements View.OnClickListener, BaseRecycleViewAdapter.OnItemClickListener, SearchContract.SearchView {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.department_rv)
    RecyclerView departmentRv;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.department_ll)
    LinearLayout departmentLl;
    @BindView(R.id.search_etwd)
    EditTextWithDelNormal searchEtwd;

    private DepartmentsAdapter departmentsAdapter;
    private DepartmentsSelectAdapter selectAdapter;

    /**
     * Mode read from the intent, default 0; only 2 is tested, and any other value gives the
     * single-pick list. It is also passed back in every posted event.
     */
    private int subject = 0;

    /**
     * Checked departments in mode 2, in the order they were checked; getChecked and the confirm
     * event both read it. It stays empty in the other mode.
     */
    private List<DepartmentsBean> departmentsBeanList;

    public static void start(Activity activity) {
        // Clears the stored departments before launching, so the new screen's lookup of stored
        // rows begins from an empty table.
        GreenDaoHelp.deleteDepartmentInfo();
        Intent intent = new Intent(activity, DepartmentsActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, int subject) {
        GreenDaoHelp.deleteDepartmentInfo();
        Intent intent = new Intent(activity, DepartmentsActivity.class);
        intent.putExtra("subject", subject);
        activity.startActivity(intent);
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarBack.setOnClickListener(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // Kept only in this local; it reports back through the SearchView methods this activity
        // implements.
        SearchPresenter searchPresenter = new SearchPresenter(this);
        subject = getIntent().getIntExtra("subject", 0);
        departmentsBeanList = new ArrayList<>();
        if (subject == 2) {
            toolbarTitle.setText("区相关职能部门");
            rightText.setVisibility(View.VISIBLE);
            departmentLl.setVisibility(View.VISIBLE);
            rightText.setText("确定");
            rightText.setOnClickListener(this);

            // Each keystroke refilters from the store, so the search finds nothing until
            // onDepartments has stored a load.
            searchEtwd.addTextChangedListener(textWatcher);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            departmentRv.setLayoutManager(linearLayoutManager);
            selectAdapter = new DepartmentsSelectAdapter(this, onDepartmentsSelectListener);
            departmentRv.setAdapter(selectAdapter);

            // Uses the stored departments when there are any. Otherwise it loads them through the
            // presenter, and onDepartments stores the result. The selection is the stored
            // departments already checked, none after a fresh load.
            List<DepartmentsBean> storedDepartments = GreenDaoHelp.queryDepartmentAll();
            for (DepartmentsBean storedDepartment : storedDepartments) {
                if (storedDepartment.deptState) {
                    departmentsBeanList.add(storedDepartment);
                }
            }
            if (storedDepartments.size() != 0) {
                selectAdapter.resetData(storedDepartments);
            } else {
                showLoadingDialog();
                searchPresenter.getDepartments(0);
            }
        } else {
            toolbarTitle.setText("部门选择");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            departmentRv.setLayoutManager(linearLayoutManager);
            departmentsAdapter = new DepartmentsAdapter(this, this);
            departmentRv.setAdapter(departmentsAdapter);
            showLoadingDialog();
            searchPresenter.getDepartments(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_departments;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.right_text:
                // With nothing checked, the names are an empty string and the list is empty, but
                // the event is still posted and the screen closes.
                String checked = getChecked();
                EventBus.getDefault().post(new DepartmentsEvent(departmentsBeanList, checked, subject));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchSuccess(List<TargetsBean> targetsBeans) {

    }

    /**
     * The parameter hides the field of the same name, so the selection list is not changed here.
     * The result is stored again (start() wiped it), for mode 2's search box and for the screens
     * that show department names from the store.
     */
    @Override
    public void onDepartments(List<DepartmentsBean> departmentsBeanList) {
        closeLoadingDialog();
        GreenDaoHelp.insertDepartmentInfo(departmentsBeanList);
        if (subject == 2) {
            selectAdapter.resetData(departmentsBeanList);
        } else {
            departmentsAdapter.resetData(departmentsBeanList);
        }

    }

    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    @Override
    public <T> void onItemClick(View view, T object) {
        if (object instanceof DepartmentsBean) {
            DepartmentsBean departmentsBean = (DepartmentsBean) object;
            EventBus.getDefault().post(new DepartmentsEvent(departmentsBean, subject));
            finish();
        }
    }

    /**
     * Mode 2 checkbox callback, read by deptState: true appends the department, false removes
     * every entry equal to it. A repeated true for the same department appends it again, so its
     * name then appears twice in getChecked.
     */
    private DepartmentsSelectAdapter.OnDepartmentsSelectListener onDepartmentsSelectListener = new DepartmentsSelectAdapter.OnDepartmentsSelectListener() {
        @Override
        public void onDepartmentsSelect(DepartmentsBean departmentsBean) {
            if (departmentsBean.deptState) {
                departmentsBeanList.add(departmentsBean);
            } else {
                // The Iterator allows removal while walking the list without a
                // ConcurrentModificationException.
                Iterator<DepartmentsBean> iterator = departmentsBeanList.iterator();
                while (iterator.hasNext()) {
                    DepartmentsBean departmentsBean1 = iterator.next();
                    if (departmentsBean1.equals(departmentsBean)) {
                        iterator.remove();
                    }
                }
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            List<DepartmentsBean> departmentsBeans;
            // Empty text shows the whole stored table; otherwise the trimmed text goes to the
            // store query, so text of only spaces is sent trimmed to empty.
            if (TextUtils.isEmpty(s.toString())) {
                departmentsBeans = GreenDaoHelp.queryDepartmentAll();
            } else {
                departmentsBeans = GreenDaoHelp.queryDepartmentInfo(s.toString().trim());
            }
            // Replacing the shown rows leaves departmentsBeanList alone, so departments checked
            // before filtering stay in the selection.
            selectAdapter.resetData(departmentsBeans);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Joins the selection's names with commas, then cuts the trailing one: departments A and B
     * give "A,B", and an empty selection gives an empty string.
     */
    public String getChecked() {
        StringBuilder builder = new StringBuilder();
        for (DepartmentsBean departmentsBean : departmentsBeanList) {
            builder.append(departmentsBean.deptName + ",");
        }
        String temp = builder.toString();
        String deptName = "";
        if (temp.endsWith(",")) {
            deptName = temp.substring(0, temp.length() - 1);
        }
        return deptName;
    }
}
