/*
 * Shows the survey object list held in Global as a single-choice list. Tapping an entry posts it
 * as a SurveyObjectEvent on the default EventBus and closes the screen. Nothing is fetched from
 * the network; the list is whatever Global.getSurveyObject returns when the screen starts. The
 * back button leaves without posting anything.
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
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.SurveyObjectEvent;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.search.adapter.SurveyObjectAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SurveyObjectActivity extends BaseActivity implements View.OnClickListener {

    private SurveyObjectAdapter objectAdapter;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.survey_object_rv)
    RecyclerView surveyObjectRv;

    /**
     * Launches with no extras, because the screen needs no input.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SurveyObjectActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_single;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("调研对象类别");
        toolbarBack.setOnClickListener(this);

        surveyObjectRv.setLayoutManager(new LinearLayoutManager(this));
        // Taps go to itemClickListener below, not to this activity, whose onClick handles only the
        // back button.
        objectAdapter = new SurveyObjectAdapter(this, itemClickListener);
        surveyObjectRv.setAdapter(objectAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // The list from Global is handed to the adapter as is.
        List<SurveyObjectBean> objectBeans = Global.getSurveyObject();
        objectAdapter.resetData(objectBeans);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
                default:
        }
    }

    private BaseRecycleViewAdapter.OnItemClickListener itemClickListener = new BaseRecycleViewAdapter.OnItemClickListener() {
        @Override
        public <T> void onItemClick(View view, T t) {
            // Taps that carry anything other than a SurveyObjectBean are ignored, and the screen
            // stays open.
            if (t instanceof  SurveyObjectBean) {
                SurveyObjectBean surveyObjectBean = (SurveyObjectBean) t;
                EventBus.getDefault().post(new SurveyObjectEvent(surveyObjectBean));
                finish();
            }
        }
    };
}
