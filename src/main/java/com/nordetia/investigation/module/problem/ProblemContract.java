package com.nordetia.investigation.module.problem;

public interface ProblemContract {

    interface Presenter {
        /**
         * All arguments are positional, and many share the String or long type. A swapped pair
         * still compiles.
         */
        void postProblem(long dangerId,long patrolId,String contents,
                         String imagesPath,
                         String voicePath,
                         long sectorId,String endTime,String principalIds,
                         String measure,long hiddenType,String concernedIds,
                         String rectifyDepartment,long templateId,
                         String pipelineTitle,String recordDate,long term,long cycle,String valid_time,String valid_date,
                         long issueLevel,String area,String image_num,String audio_num,long iscruise,
                         String video_num,String responsibleIds,long status);
        void setBuMenJieJue();
        void setJieJueType();
        void setSelectSolve();
    }

    /**
     * Screen-side callbacks the presenter drives; positions are passed as given.
     */
    interface ProblemView {
        void onProblemSuccess();
        void onFail();
        void onBuMen(String s,int postion);
        void onSelect(String s,int postion);
        void onJieJue(String s,int postion);
    }
}
