/*
 * Lets the user pick a target by name. On start it loads the first page of targets with an empty
 * name filter, then reloads each time the search box text changes. It shows either the result list
 * or, when nothing matches, a single row that repeats the typed text. Picking a list item or that
 * row posts a TargetsEvent on the default EventBus, carrying the searchType received at launch,
 * and closes the screen. Network work goes through SearchPresenter, which reports back through the
 * SearchView callbacks here.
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
import com.nordetia.investigation.event.TargetsEvent;
import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.search.adapter.SearchAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements View.OnClickListener, BaseRecycleViewAdapter.OnItemClickListener, SearchContract.SearchView {

    private SearchAdapter searchAdapter;
    private String title;
    /**
     * Read from the launch intent, or 0 if absent, and used nowhere except as the pass-through
     * value in each TargetsEvent this screen posts.
     */
    private int searchType;

    private SearchPresenter searchPresenter;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.search_etwd)
    EditTextWithDelNormal searchEtwd;
    @BindView(R.id.search_list_rv)
    RecyclerView searchListRv;
    @BindView(R.id.item_name_ll)
    LinearLayout itemNameLl;
    @BindView(R.id.item_name_tv)
    TextView itemNameTv;

    /**
     * The extras keys "title" and "searchType" must match the ones setupData reads back.
     */
    public static void start(Activity activity, String title, int searchType) {
        Intent intent = new Intent(activity, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("searchType", searchType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarBack.setOnClickListener(this);
        itemNameLl.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchListRv.setLayoutManager(layoutManager);
        // The activity itself is the item click listener, so adapter taps arrive in onItemClick
        // below.
        searchAdapter = new SearchAdapter(this, this);
        searchListRv.setAdapter(searchAdapter);

        searchEtwd.addTextChangedListener(textWatcher);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        searchType = intent.getIntExtra("searchType", 0);
        toolbarTitle.setText(title);

        searchPresenter = new SearchPresenter(this);
        // The dialog is closed by whichever callback arrives next: onSearchSuccess, onDepartments
        // or onFail.
        showLoadingDialog();
        searchPresenter.getTargets( 0, "");
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the box goes back to the paged call with page 0 and an empty name, so the
            // initial list returns. Any other text uses the name-only overload. No loading dialog
            // is shown for these reloads.
            if(TextUtils.isEmpty(s.toString())) {
                searchPresenter.getTargets( 0, "");
            } else {
                searchPresenter.getTargets(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.item_name_ll:
                // Builds a bean holding only the trimmed typed text as its name, so a name that
                // matched nothing can still be chosen.
                TargetsBean targetsBean = new TargetsBean();
                targetsBean.targetName = searchEtwd.getText().toString().trim();
                EventBus.getDefault().post(new TargetsEvent(targetsBean, searchType));
                finish();
                break;
                default:
        }
    }

    @Override
    public void onSearchSuccess(List<TargetsBean> targetsBeans) {
        closeLoadingDialog();
        // The list must not be null. When it is empty, the old adapter data stays but is hidden,
        // and the typed text is shown in the fallback row. When it is not empty, the adapter data
        // is replaced.
        if(targetsBeans.size() == 0) {
            itemNameLl.setVisibility(View.VISIBLE);
            searchListRv.setVisibility(View.GONE);
            itemNameTv.setText(searchEtwd.getText().toString());
        } else {
            itemNameLl.setVisibility(View.GONE);
            searchListRv.setVisibility(View.VISIBLE);
            searchAdapter.resetData(targetsBeans);
        }
    }

    @Override
    public void onDepartments(List<DepartmentsBean> departmentsBeanList) {
        closeLoadingDialog();
    }

    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    @Override
    public <T> void onItemClick(View view, T t) {
        // Payloads of any other type are ignored and the screen stays open.
        if (t instanceof TargetsBean) {
            TargetsBean item = (TargetsBean) t;
            EventBus.getDefault().post(new TargetsEvent(item, searchType));
            finish();
        }
    }
}
