/*
 * Lets the user pick survey types from the list in Global, either one at a time or several
 * followed by a confirm button. Selections reported by the adapter are collected in
 * surveyTypeList. When the choice is final, the list and a comma-joined string of the chosen names
 * are posted together as a SurveyTypeEvent on the default EventBus, and the screen closes. In
 * single-select mode a tap finishes at once and the confirm button is hidden. In multi-select mode
 * taps add or remove entries, and the confirm button sends them.
 */
package com.nordetia.investigation.module.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.SurveyTypeEvent;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.search.adapter.SurveyTypeAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SurveyTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Entries selected so far, in tap order. It is created in setupData, cleared after each post,
     * and set to null in onDestroy.
     */
    private List<SurveyTypeBean> surveyTypeList;
    private SurveyTypeAdapter surveyTypeAdapter;
    private boolean isSingleSelect = false;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.survey_type_rv)
    RecyclerView sTypeRv;

    /**
     * Sends no extra, so the screen opens in multi-select mode and Global's survey types are left
     * untouched.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SurveyTypeActivity.class);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, boolean isSingleSelect) {
        // Unlike the plain start, this overload clears Global's survey types and calls
        // addSurveyType before launching.
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        Intent intent = new Intent(activity, SurveyTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingleSelect", isSingleSelect);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_check;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("调研方式");
        toolbarBack.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightText.setText("确定");
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        isSingleSelect = intent.getBooleanExtra("isSingleSelect", false);
        if(isSingleSelect) {
            // INVISIBLE rather than GONE, so the button's space in the toolbar is kept.
            rightText.setVisibility(View.INVISIBLE);
        } else {
            rightText.setVisibility(View.VISIBLE);
        }
        surveyTypeList = new ArrayList<>();
        // The adapter gets a new list holding Global's entries, so Global's list object itself is
        // not handed over. The beans are shared.
        List<SurveyTypeBean> surveyTypeBeans = new ArrayList<>();
        surveyTypeBeans.addAll(Global.getSurveyType());
        sTypeRv.setLayoutManager(new LinearLayoutManager(this));
        surveyTypeAdapter = new SurveyTypeAdapter(this, isSingleSelect , onSurvrySelectListener);
        sTypeRv.setAdapter(surveyTypeAdapter);
        surveyTypeAdapter.resetData(surveyTypeBeans);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.right_text:
                // An empty selection still posts an event, with an empty name string.
                String checkedType = getChecked();
                EventBus.getDefault().post(new SurveyTypeEvent(surveyTypeList, checkedType));
                surveyTypeList.clear();
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyTypeList = null;
    }

    private SurveyTypeAdapter.OnSurvrySelectListener onSurvrySelectListener = new SurveyTypeAdapter.OnSurvrySelectListener() {
        @Override
        public void onSurvrySelect(SurveyTypeBean surveyTypeBean) {
            // In single-select mode the tapped bean is the whole selection and is posted
            // immediately, whatever its typeState.
            if (isSingleSelect) {
                surveyTypeList.add(surveyTypeBean);
                String checkedType = getChecked();
                EventBus.getDefault().post(new SurveyTypeEvent(surveyTypeList, checkedType));
                surveyTypeList.clear();
                finish();
            }else {
                // Relies on the adapter having already set typeState. True adds the bean; false
                // removes every entry equal to it, so a bean added twice is removed in one pass.
                if (surveyTypeBean.typeState) {
                    surveyTypeList.add(surveyTypeBean);
                } else {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // looping.
                    Iterator<SurveyTypeBean> iterator = surveyTypeList.iterator();
                    while (iterator.hasNext()) {
                        SurveyTypeBean bean = iterator.next();
                        if (bean.equals(surveyTypeBean)) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    };

    /**
     * Joins typeName values in list order and drops the trailing comma. For example, names A and B
     * give "A,B". An empty list gives "", and a null name appears as "null".
     */
    public String getChecked() {
        StringBuilder stringBuilder = new StringBuilder();
        for (SurveyTypeBean surveyTypeBean : surveyTypeList) {
            String checkedName = surveyTypeBean.typeName + ",";
            stringBuilder.append(checkedName);
        }
        String nameResult = stringBuilder.toString();
        if (nameResult.endsWith(",")) {
            nameResult = nameResult.substring(0, nameResult.length() - 1);
        }
        return nameResult;
    }
}
