/*
 * Prepares the app process and supplies fixed lookup lists that pair numeric codes with Chinese
 * labels. onCreate runs once when the process starts and passes this Application to Api, Global,
 * Hawk, the lesscode $ singleton and GaoDeMap, so later code can reach a context and storage
 * through them. Each static add method builds one list and stores it through a Global setter.
 * Survey objects and survey types are built only when Global returns null or an empty list, while
 * the other four lists are rebuilt and overwritten on every call.
 */
package com.nordetia.investigation.module;

import android.app.Application;

import com.nordetia.investigation.BuildConfig;
import com.normelor.frame.tool.config.Api;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.gaode.GaoDeMap;
import com.zallavex.lesscode.core.$;
import com.nordetia.investigation.module.jsonbean.DeptPlanTypeBean;
import com.nordetia.investigation.module.jsonbean.OfficePlanBean;
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;
import com.nordetia.investigation.module.jsonbean.ProposalStateBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置APP的初始环境
 */

public class MyBaseApplication extends Application {

    @Override
    public void onCreate() {
        // Api.setEnviroment receives BuildConfig.APP_ENV, a value fixed per build, so switching
        // environments needs a different build rather than a runtime setting.
        super.onCreate();
        // 切换环境
        Api.setEnviroment(BuildConfig.APP_ENV);

        // Global的全局上下文
        Global.setContext(this);

        // Hawk初始化
        Hawk.init(this).build();

        // lesscode 上下文初始化
        $.getInstance().context(this);

        // 地图框架初始化。
        GaoDeMap.getInstance().init(this);

    }


    /**
     * 以下是添加固定值
     */

    //调查对象
    public static void addSurveyObjectdata() {
        // Reads whatever Global holds now: a null or empty result falls through and rebuilds the
        // list, while a non-empty one ends the method and leaves the stored list as it is.
        List<SurveyObjectBean> surveyObject = Global.getSurveyObject();

        if (surveyObject != null && surveyObject.size() != 0) return;
        // Codes are not list positions: the fifth entry has code 9, so a code cannot be used as an
        // index into this list.
        surveyObject = new ArrayList<SurveyObjectBean>();
        surveyObject.add(
                new SurveyObjectBean(1, "企业"));
        surveyObject.add(
                new SurveyObjectBean(2, "事业"));
        surveyObject.add(
                new SurveyObjectBean(3, "社会组织"));
        surveyObject.add(
                new SurveyObjectBean(4, "社区居民"));
        surveyObject.add(
                new SurveyObjectBean(9, "其他"));
        Global.setSurveyObject(surveyObject);
    }

    //调查方式
    public static void addSurveyType() {
        //调查方式
        List<SurveyTypeBean> surveyType = Global.getSurveyType();
        // Same guard as addSurveyObjectdata, so a non-empty stored list is kept untouched.
        if (surveyType != null && surveyType.size() != 0) return;
        surveyType = new ArrayList<SurveyTypeBean>();
        // Every survey type starts with false as its third argument; the eight codes run 1 to 7,
        // then jump to 9.
        surveyType.add(
                new SurveyTypeBean(1, "“四不两直”方式", false));
        surveyType.add(
                new SurveyTypeBean(2, "座谈会", false));
        surveyType.add(
                new SurveyTypeBean(3, "走访", false));
        surveyType.add(
                new SurveyTypeBean(4, "暗访", false));
        surveyType.add(
                new SurveyTypeBean(5, "蹲点调研", false));
        surveyType.add(
                new SurveyTypeBean(6, "联合调研", false));
        surveyType.add(
                new SurveyTypeBean(7, "问卷调查", false));
        surveyType.add(
                new SurveyTypeBean(9, "其他", false));
        Global.setSurveyType(surveyType);
    }

    //问题类别
    public static void addProblemType() {
        // There is no guard here, so each call builds a fresh list of eleven categories and
        // replaces whatever Global held. Codes run 1 to 10, then 99 for the catch-all, which sits
        // at index 10.
        List<ProblemTypeBean> problemType = new ArrayList<ProblemTypeBean>();
        problemType.add(
                new ProblemTypeBean(1, "社会管理类"));
        problemType.add(
                new ProblemTypeBean(2, "建设交通类"));
        problemType.add(
                new ProblemTypeBean(3, "生态环保类"));
        problemType.add(
                new ProblemTypeBean(4, "经济综合类"));
        problemType.add(
                new ProblemTypeBean(5, "科教文卫类"));
        problemType.add(
                new ProblemTypeBean(6, "公安政法类"));
        problemType.add(
                new ProblemTypeBean(7, "安全监管类"));
        problemType.add(
                new ProblemTypeBean(8, "公用事业类"));
        problemType.add(
                new ProblemTypeBean(9, "社会团体类"));
        problemType.add(
                new ProblemTypeBean(10, "党的建设类"));
        problemType.add(
                new ProblemTypeBean(99, "其他类"));
        Global.setProblemType(problemType);
    }
    //处置状态 (0 已创建 1 待审核 2 待处理 9 已处理)
    public static void addProposalState() {
        // Also unguarded. The codes 0, 1, 2 and 9 leave a gap, so code 9 sits at index 3.
        List<ProposalStateBean> proposalState = new ArrayList<ProposalStateBean>();
        proposalState.add(
                new ProposalStateBean(0, "已创建"));
        proposalState.add(
                new ProposalStateBean(1, "待审核"));
        proposalState.add(
                new ProposalStateBean(2, "待处理"));
        proposalState.add(
                new ProposalStateBean(9, "已处理"));
        Global.setProposalState(proposalState);

    }

    //添加建议处理方式类别
    public static void addDeptPlanTypeList() {
        // Five handling options with codes 1 to 5, rebuilt and stored on every call.
        List<DeptPlanTypeBean> deptPlanTypes=new ArrayList<>();
        deptPlanTypes.add(new DeptPlanTypeBean(1,"当场解决"));
        deptPlanTypes.add(new DeptPlanTypeBean(2,"限时解决"));
        deptPlanTypes.add(new DeptPlanTypeBean(3,"需由区相关职能部门解决"));
        deptPlanTypes.add(new DeptPlanTypeBean(4,"需由区领导牵头协调解决"));
        deptPlanTypes.add(new DeptPlanTypeBean(5,"需由市有关部门协调解决"));
        Global.setDeptPlanType(deptPlanTypes);
    }

    //待定议
    public static void  ddyOfficePlanList(){
        // Five office plan options with codes 1 to 5; like the lists above, this one replaces
        // Global's list each time it is called.
        List<OfficePlanBean> officePlanBeans=new ArrayList<>();
        officePlanBeans.add(new OfficePlanBean(1,"指定其他部门解决"));
        officePlanBeans.add(new OfficePlanBean(2,"指定由调研部门解决"));
        officePlanBeans.add(new OfficePlanBean(3,"指定协调解决部门"));
        officePlanBeans.add(new OfficePlanBean(4,"建议区领导解决"));
        officePlanBeans.add(new OfficePlanBean(5,"上报市一级解决"));
        Global.setOfficePlan(officePlanBeans);
    }

}
