/*
 * Packs the problem form's values into a request map, posts it through PostRepository, and opens
 * three choice dialogs whose buttons report a fixed label and numeric code back to the view. The
 * view is cast to BaseActivity for the dialog context, the layout inflater and the Rx lifecycle
 * transformer, so it must be a BaseActivity. Results reach the view only through ProblemView
 * callbacks: onProblemSuccess and onFail for the upload, and onSelect, onJieJue and onBuMen for
 * the dialogs.
 */
package com.nordetia.investigation.module.problem;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.network.PostRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ProblemPresenter implements ProblemContract.Presenter {
    /**
     * Set once in the constructor and never replaced. postProblem and each dialog method cast it
     * to BaseActivity, so a view of any other type fails with a ClassCastException on first use.
     */
    private ProblemContract.ProblemView mView;

    public ProblemPresenter(ProblemContract.ProblemView view) {
        this.mView = view;
    }

    /**
     * Returns as soon as it subscribes. The outcome arrives later as onProblemSuccess or onFail,
     * or as neither when the server reply fails checkJsonCode.
     */
    @Override
    public void postProblem(long reportId,
                            long deptId,
                            String surveyDate,
                            String deptContactPerson,
                            String deptContactInfo,
                            long targetId,
                            String targetName,
                            String targetContactPerson,
                            String targetContactInfo,
                            long targetTypeId,
                            String targetTypeExtra,
                            String surveyType,
                            long questionTypeId,
                            String questionSummary,
                            String questionDetail,
                            long deptPlanId,
                            long deptPlanSpeedId,
                            String rstHow,
                            String rstResult,
                            long rstDateTime,
                            String rstExtra,
                            String deptPlanExtra,
                            String deptPlanTime,
                            long inputDept,
                            String inputDeptPerson,
                            String inputDeptLinkMethod,
                            long inputDateTime) {
        // The keys are what the server reads and often differ from the parameter names. For
        // example, reportId goes out as "report", questionDetail as "questionInfo" and
        // deptPlanTime as "deptKw". Renaming a parameter must not change its key.
        Map<String, Object> params = new HashMap<>();

        params.put("report", reportId);
        params.put("deptId", deptId);

        params.put("surveyDate", surveyDate);

        params.put("deptContactPerson", deptContactPerson);
        params.put("deptContactInfo", deptContactInfo);

        params.put("targetId", targetId);
        params.put("targetName", targetName);
        params.put("targetContactPerson", targetContactPerson);
        params.put("targetContactInfo", targetContactInfo);
        params.put("targetType", targetTypeId);
        params.put("targetTypeReadme", targetTypeExtra);
        params.put("surveyType", surveyType);

        params.put("questionType", questionTypeId);
        params.put("questionSummary", questionSummary);
        params.put("questionInfo", questionDetail);

        params.put("deptPlan", deptPlanId);
        params.put("deptPlanType", deptPlanSpeedId);
        params.put("deptPlanExtra", deptPlanExtra);
        params.put("deptKw", deptPlanTime);

        params.put("rstProcedure", rstHow);
        params.put("rstOutcome", rstResult);
        params.put("rstDateTime", rstDateTime);
        params.put("rstTarget", rstExtra);

        params.put("inputDeptId", inputDept);
        params.put("inputUser", inputDeptPerson);
        params.put("inputPhone", inputDeptLinkMethod);
        params.put("submitTime", inputDateTime);

        // observeOn(mainThread) is the last scheduler step, so the observer below, which calls
        // into the view, runs on the main thread.
        PostRepository.getInstance().setSurveyQuestions(params)
                .compose(RxUtils.<Data<QuestionsBean>>applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<QuestionsBean>>() {
                    @Override
                    public void onNext(Data<QuestionsBean> value) {
                        super.onNext(value);
                        // Only a reply that passes checkJsonCode counts as success. A reply that
                        // fails it gets no callback from this observer, so the view is not told
                        // about that case here.
                        if (RxObserver.checkJsonCode(value,true)){
                            mView.onProblemSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and then the view is told through onFail.
                        super.onError(e);
                        mView.onFail();
                    }
                });

    }

    /**
     * Builds a new full-screen dialog on each call from the shared two-choice layout. Each button
     * gets its own listener holding its index and this dialog, so a choice both reports to the
     * view and closes the dialog.
     */
    @Override
    public void setSelectSolve() {
        final Dialog dialog = new Dialog((BaseActivity) mView, R.style.dialog_fullscreen);
        final View view = ((BaseActivity) mView).getLayoutInflater().inflate(R.layout.dialog_zhuantai_layout, null);
        TextView yesTv = view.findViewById(R.id.select_yes_tv);
        TextView noTv = view.findViewById(R.id.select_no_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        // These labels are repeated as literals in SelectSolveClick.onClick, which sends its own
        // copy to the view; changing a label here alone leaves the view receiving the old text.
        yesTv.setText("调研主体自行解决");
        noTv.setText("需协调解决");
        yesTv.setOnClickListener(new SelectSolveClick(0, dialog));
        noTv.setOnClickListener(new SelectSolveClick(1, dialog));
        cancelTv.setOnClickListener(new SelectSolveClick(2, dialog));
        dialog.setContentView(view);
        dialog.show();
    }
    /**
     * Same two-choice layout and flow as setSelectSolve, with different labels; JiejueClick
     * reports codes 1 and 2 through onJieJue.
     */
    @Override
    public void setJieJueType() {
        final Dialog dialog = new Dialog((BaseActivity) mView, R.style.dialog_fullscreen);
        final View view = ((BaseActivity) mView).getLayoutInflater().inflate(R.layout.dialog_zhuantai_layout, null);
        TextView yesTv = view.findViewById(R.id.select_yes_tv);
        TextView noTv = view.findViewById(R.id.select_no_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);

        yesTv.setText("当场解决");
        noTv.setText("限时解决");
        yesTv.setOnClickListener(new JiejueClick(0, dialog));
        noTv.setOnClickListener(new JiejueClick(1, dialog));
        cancelTv.setOnClickListener(new JiejueClick(2, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Uses a separate three-choice layout whose labels are not set here. The text on screen comes
     * from that layout, while BuMenClick sends its own literal labels with codes 3, 4 and 5; index
     * 3 is cancel.
     */
    @Override
    public void setBuMenJieJue() {
        final Dialog dialog = new Dialog((BaseActivity) mView, R.style.dialog_fullscreen);
        final View view = ((BaseActivity) mView).getLayoutInflater().inflate(R.layout.dialog_bumenjiejue_layout, null);
        TextView oneTv = view.findViewById(R.id.select_one_tv);
        TextView twoTv = view.findViewById(R.id.select_two_tv);
        TextView threeTv = view.findViewById(R.id.select_three_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        oneTv.setOnClickListener(new BuMenClick(0, dialog));
        twoTv.setOnClickListener(new BuMenClick(1, dialog));
        threeTv.setOnClickListener(new BuMenClick(2, dialog));
        cancelTv.setOnClickListener(new BuMenClick(3, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Maps a button index fixed at construction to a view callback. Indices 0 and 1 report a label
     * with code 1 or 2, and index 2 only dismisses. Any other index does nothing and leaves the
     * dialog open.
     */
    class SelectSolveClick implements View.OnClickListener {
        Dialog dialog;
        int index;

        public SelectSolveClick(int index, Dialog dialog) {
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // For example, the first button is built with index 0, so a tap calls onSelect with
            // its label and code 1 and then dismisses the dialog.
            switch (index) {
                case 0:
                    mView.onSelect("调研主体自行解决", 1);
                    dialog.dismiss();
                    break;
                case 1:
                    mView.onSelect("需协调解决", 2);
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Same scheme as SelectSolveClick but reports through onJieJue: indices 0 and 1 give codes 1
     * and 2, and index 2 cancels.
     */
    class JiejueClick implements View.OnClickListener {
        Dialog dialog;
        int index;

        public JiejueClick(int index, Dialog dialog) {
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    mView.onJieJue("当场解决", 1);
                    dialog.dismiss();
                    break;
                case 1:
                    mView.onJieJue("限时解决", 2);
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Uses four indices. Indices 0 to 2 report codes 3 to 5 through onBuMen, which do not overlap
     * the codes 1 and 2 of the other two listeners, and index 3 only dismisses.
     */
    class BuMenClick implements View.OnClickListener {
        Dialog dialog;
        int index;

        public BuMenClick(int index, Dialog dialog) {
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // For example, the third option is wired with index 2, so a tap sends its label with
            // code 5 and closes the dialog.
            switch (index) {
                case 0:
                    mView.onBuMen("需由区相关职能部门解决", 3);
                    dialog.dismiss();
                    break;
                case 1:
                    mView.onBuMen("需由区领导牵头协调解决", 4);
                    dialog.dismiss();
                    break;
                case 2:
                    mView.onBuMen("需由市有关部门协调解决", 5);
                    dialog.dismiss();
                    break;
                case 3:
                    dialog.dismiss();
                    break;
            }
        }
    }
}
