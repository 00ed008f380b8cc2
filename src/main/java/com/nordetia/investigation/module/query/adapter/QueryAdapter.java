/*
 * Shows a RecyclerView list that mixes four kinds of query records, each a QueryTemporary whose
 * getmType picks the row kind. getBaseItemViewType hands that number to onCreateBaseViewHolder,
 * which chooses a layout and holder. onBindBaseViewHolder then branches on the holder class, casts
 * the item to the matching bean and fills the row through one set…View method. Type ids in the
 * records become names through lookup lists held by Global, and problem rows also query the local
 * department table. Each row click is passed, with its bean, to the listener given at
 * construction.
 */
package com.nordetia.investigation.module.query.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.db.GreenDaoHelp;
import com.nordetia.investigation.module.jsonbean.DeptPlanTypeBean;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.OnsitesBean1;
import com.nordetia.investigation.module.jsonbean.OnsitesBean2;
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;
import com.nordetia.investigation.module.jsonbean.ProposalStateBean;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class QueryAdapter extends BaseRecycleViewAdapter<QueryTemporary> {
    /**
     * May be null; each click handler checks it before calling, so a click then does nothing.
     */
    private BaseRecycleViewAdapter.OnItemClickListener itemClickListener;

    public QueryAdapter(Context context, BaseRecycleViewAdapter.OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, QueryTemporary object) {
        // The branch follows the holder class, and the cast follows from it, so an item's getmType
        // must agree with its bean class. Type 1 must be a QuestionsBean, 2 an OnsitesBean1, 3 an
        // OnsitesBean2 and any other value an OnsitesBean, or the cast throws ClassCastException.
        if (holder instanceof LedgerHolder) {
            LedgerHolder ledgerHolder = (LedgerHolder) holder;
            final OnsitesBean onsitesBean = (OnsitesBean) object;
            setLedgerView(ledgerHolder, onsitesBean);
            // The listener is replaced on every bind because holders are reused; capturing the
            // final bean makes a click report the item bound now, not one shown earlier in the
            // same row.
            ledgerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, onsitesBean);
                    }
                }
            });
        } else if (holder instanceof ProblemHolder) {
            ProblemHolder problemHolder = (ProblemHolder) holder;
            final QuestionsBean questionsBean = (QuestionsBean) object;
            setProblemView(problemHolder, questionsBean);
            problemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, questionsBean);
                    }
                }
            });
        } else if (holder instanceof ProposalHolder) {
            ProposalHolder proposalHolder = (ProposalHolder) holder;
            final OnsitesBean1 onsitesBean = (OnsitesBean1) object;
            setProposalView(proposalHolder, onsitesBean);
            proposalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, onsitesBean);
                    }
                }
            });
        } else if (holder instanceof HeartHolder) {
            HeartHolder heartHolder = (HeartHolder) holder;
            final OnsitesBean2 onsitesBean = (OnsitesBean2) object;
            setHeartView(heartHolder, onsitesBean);
            heartHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, onsitesBean);
                    }
                }
            });
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // Values 1, 2 and 3 get their own holders; any other value, including 0 or a negative,
        // falls back to the ledger row. Case 3 reuses the ledger layout with HeartHolder, which
        // binds the same four ids. Inflating with a null root drops the layout root's own layout
        // parameters, so the layout manager supplies them.
        switch (viewType) {
            case 1:
                View view1 = View.inflate(mContext, R.layout.item_query_problem, null);
                return new ProblemHolder(view1);
            case 2:
                View view2 = View.inflate(mContext, R.layout.item_query_proposal, null);
                return new ProposalHolder(view2);
            case 3:
                View view3 = View.inflate(mContext, R.layout.item_query_ledger, null);
                return new HeartHolder(view3);
            default:
                View view = View.inflate(mContext, R.layout.item_query_ledger, null);
                return new LedgerHolder(view);
        }
    }

    @Override
    protected int getBaseItemViewType(int position) {
        // The type comes from the item itself, so the data decides the row kind, not the position.
        return getData().get(position).getmType();
    }

    class LedgerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.investigation_people_tv)
        TextView iPeopleTv;
        @BindView(R.id.investigation_time_tv)
        TextView iTimeTv;
        @BindView(R.id.investigation_object_tv)
        TextView iObjectTv;
        @BindView(R.id.investigation_type_tv)
        TextView iTypeTv;

        public LedgerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Name, user and date are copied as they are; only surveyType needs turning from a
     * comma-separated id list into names.
     */
    private void setLedgerView(LedgerHolder holder, OnsitesBean onsitesBean) {
        holder.iObjectTv.setText(onsitesBean.targetName);
        holder.iPeopleTv.setText(onsitesBean.userName);
        holder.iTimeTv.setText(onsitesBean.onsiteDate);
        if (!TextUtils.isEmpty(onsitesBean.surveyType)) {
            String type = "";
            List<Integer> typeInteger = new ArrayList<>();
            // Each piece is trimmed before parsing, so "2, 5" works. An empty piece inside the
            // list, as in "2,,5", or a non-number makes parseInt throw NumberFormatException.
            // split drops trailing empty pieces, so "2,5," is accepted.
            String[] split = onsitesBean.surveyType.split(",");
            for (int i = 0; i < split.length; i++) {
                typeInteger.add(Integer.parseInt(split[i].trim()));
            }
            // The outer loop walks the Global table, so names come out in table order, not input
            // order, and an id listed twice adds its name twice. Example: surveyType "5,2" with a
            // table holding id 2 named A, then id 5 named B, gives "A,B,".
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer integer : typeInteger) {
                    if (surveyTypeBean.typeId == integer) {
                        type += surveyTypeBean.typeName + ",";
                    }
                }
            }
            // The last character is the trailing comma, so it is cut off, turning "A,B," into
            // "A,B"; when no id matched, type is empty and the view is cleared.
            holder.iTypeTv.setText(!TextUtils.isEmpty(type) ? type.substring(0, type.toString().length() - 1) : "");
        } else {
            holder.iTypeTv.setText("");
        }
    }

    class ProblemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.number_no_tv)
        TextView nNoTv;
        @BindView(R.id.investigation_subject_tv)
        TextView iSubjectTv;
        @BindView(R.id.investigation_time_tv)
        TextView iTimeTv;
        @BindView(R.id.investigation_object_tv)
        TextView iObjectTv;
        @BindView(R.id.problem_type_tv)
        TextView pTypeTv;
        @BindView(R.id.opinion_tv)
        TextView opinionTv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        public ProblemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The date, department, problem type, opinion and status each clear their view when the source
     * field is empty, so a recycled row keeps no stale text there.
     */
    private void setProblemView(ProblemHolder holder, QuestionsBean questionsBean) {
        holder.nNoTv.setText(questionsBean.surveyCode);
        if (!TextUtils.isEmpty(questionsBean.surveyDate)) {
            holder.iTimeTv.setText(questionsBean.surveyDate);
        } else {
            holder.iTimeTv.setText("");
        }
        holder.iObjectTv.setText(questionsBean.targetName);
        // deptId must be numeric, since Long.parseLong throws otherwise. The department name comes
        // from the local table, queried on each bind; when no row is found or its name is empty,
        // the raw id is shown instead.
        if (!TextUtils.isEmpty(questionsBean.deptId)) {
            DepartmentsBean department = GreenDaoHelp.queryDepartment(Long.parseLong(questionsBean.deptId));
            if (department != null) {
                if (!TextUtils.isEmpty(department.deptName)) {
                    holder.iSubjectTv.setText(department.deptName);
                } else {
                    holder.iSubjectTv.setText(questionsBean.deptId);
                }
            } else {
                holder.iSubjectTv.setText(questionsBean.deptId);
            }
        } else {
            holder.iSubjectTv.setText("");
        }
        if (!TextUtils.isEmpty(questionsBean.questionType)) {
            String type = "";
            List<Integer> typeInteger = new ArrayList<>();
            // Parsed just like the survey types, but the ids are matched against typeIndex in
            // Global's problem type table.
            String[] split = questionsBean.questionType.split(",");
            for (int i = 0; i < split.length; i++) {
                typeInteger.add(Integer.parseInt(split[i].trim()));
            }
            for (ProblemTypeBean problemTypeBean : Global.getProblemType()) {
                for (Integer integer : typeInteger) {
                    if (problemTypeBean.typeIndex == integer) {
                        type += problemTypeBean.typeName + ",";
                    }
                }
            }
            holder.pTypeTv.setText(!TextUtils.isEmpty(type) ? type.substring(0, type.toString().length() - 1) : "");
        } else {
            holder.pTypeTv.setText("");
        }
        if (!TextUtils.isEmpty(questionsBean.deptPlanType)) {
            String tmpString = "";
            // deptPlanType is compared as text with each planTyp turned into a string. The loop
            // does not stop at a match, so the last matching name is kept, and with none the
            // opinion stays empty.
            for (DeptPlanTypeBean deptPlanTypeBean : Global.getDeptPlanType()) {
                if (TextUtils.equals(questionsBean.deptPlanType, "" + deptPlanTypeBean.planTyp)) {
                    tmpString = deptPlanTypeBean.planTypName;
                }
            }
            holder.opinionTv.setText(tmpString);
        } else {
            holder.opinionTv.setText("");
        }
        if (!TextUtils.isEmpty(questionsBean.questionStatus)) {
            // Only a status of exactly 1 shows the pending label; any other number, such as 0 or
            // 2, shows the resolved label. A non-numeric status throws NumberFormatException.
            holder.statusTv.setText(Integer.parseInt(questionsBean.questionStatus) == 1 ? "待解决" : "已解决");
        } else {
            holder.statusTv.setText("");
        }
    }

    class ProposalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.investigation_people_tv)
        TextView iPeopleTv;
        @BindView(R.id.investigation_time_tv)
        TextView iTimeTv;
        @BindView(R.id.investigation_object_tv)
        TextView iObjectTv;
        @BindView(R.id.investigation_type_tv)
        TextView iTypeTv;
        @BindView(R.id.proposal_status_tv)
        TextView pStatusTv;
        @BindView(R.id.adopt_subject_tv)
        TextView aSubjectTv;

        public ProposalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The first four views are filled as for a ledger row. Then the proposal state name is looked
     * up, and the advice department name is shown straight from the bean, with none of the table
     * lookup used for problem rows.
     */
    private void setProposalView(ProposalHolder holder, OnsitesBean1 onsitesBean1) {
        holder.iObjectTv.setText(onsitesBean1.targetName);
        holder.iPeopleTv.setText(onsitesBean1.userName);
        holder.iTimeTv.setText(onsitesBean1.onsiteDate);
        if (!TextUtils.isEmpty(onsitesBean1.surveyType)) {
            String type = "";
            List<Integer> typeInteger = new ArrayList<>();
            // Survey types are parsed and named exactly as in setLedgerView, with the same
            // exceptions for empty or non-numeric pieces.
            String[] split = onsitesBean1.surveyType.split(",");
            for (int i = 0; i < split.length; i++) {
                typeInteger.add(Integer.parseInt(split[i].trim()));
            }
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer integer : typeInteger) {
                    if (surveyTypeBean.typeId == integer) {
                        type += surveyTypeBean.typeName + ",";
                    }
                }
            }
            holder.iTypeTv.setText(!TextUtils.isEmpty(type) ? type.substring(0, type.toString().length() - 1) : "");
        } else {
            holder.iTypeTv.setText("");
        }
        // adviceStatus is compared as a string with each adviceId. If several entries match, the
        // last one's name is shown; with none, the status is empty.
        holder.pStatusTv.setText("");
        for (ProposalStateBean proposalStateBean : Global.getProposalState()) {
            if (TextUtils.equals("" + proposalStateBean.adviceId, onsitesBean1.adviceStatus)) {
                holder.pStatusTv.setText(proposalStateBean.adviceName);
            }
        }
        holder.aSubjectTv.setText(onsitesBean1.adviceDeptName);
    }

    /**
     * Has the same four fields and ids as LedgerHolder and is built over the same ledger layout;
     * as a separate class it lets onBindBaseViewHolder tell type 3 rows apart and cast them to
     * OnsitesBean2.
     */
    class HeartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.investigation_people_tv)
        TextView iPeopleTv;
        @BindView(R.id.investigation_time_tv)
        TextView iTimeTv;
        @BindView(R.id.investigation_object_tv)
        TextView iObjectTv;
        @BindView(R.id.investigation_type_tv)
        TextView iTypeTv;

        public HeartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills a type 3 row just as setLedgerView does, reading the same four fields from an
     * OnsitesBean2.
     */
    private void setHeartView(HeartHolder holder, OnsitesBean2 onsitesBean2) {
        holder.iObjectTv.setText(onsitesBean2.targetName);
        holder.iPeopleTv.setText(onsitesBean2.userName);
        holder.iTimeTv.setText(onsitesBean2.onsiteDate);
        if (!TextUtils.isEmpty(onsitesBean2.surveyType)) {
            String type = "";
            List<Integer> typeInteger = new ArrayList<>();
            String[] split = onsitesBean2.surveyType.split(",");
            for (int i = 0; i < split.length; i++) {
                typeInteger.add(Integer.parseInt(split[i].trim()));
            }
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer integer : typeInteger) {
                    if (surveyTypeBean.typeId == integer) {
                        type += surveyTypeBean.typeName + ",";
                    }
                }
            }
            // Drops the trailing comma; the view stays empty if no survey type id was found in the
            // table.
            holder.iTypeTv.setText(!TextUtils.isEmpty(type) ? type.substring(0, type.toString().length() - 1) : "");
        } else {
            holder.iTypeTv.setText("");
        }
    }

    private String longToString(long currentTime) {
        Date date = new Date(currentTime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
