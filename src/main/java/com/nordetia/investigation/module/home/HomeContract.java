/*
 * Groups the home screen's interfaces; the presenter side loads departments by index, while View
 * declares no methods.
 */
package com.nordetia.investigation.module.home;

public interface HomeContract {
    interface VersionUpdateView{
        void onCheckUpdate();
    }

    interface View {
    }

    interface Presenter{
        void getDepartments(int index);
    }

    interface HomeNewView extends View{

    }

    interface HomeClickListener{
        void onHomeClick();
    }
}
