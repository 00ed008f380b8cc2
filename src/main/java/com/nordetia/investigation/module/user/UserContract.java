/*
 * Declares the two sides of the user screens: the requests a presenter accepts and the three
 * callbacks through which it reports results back to a view.
 */
package com.nordetia.investigation.module.user;

public interface UserContract {

    interface UserView {

        void onLoginSuccess();//登录成功回调

        void onUserSuccess();

        void onUserError();

    }

    interface Presenter {

        void getLogin(String username, String password);

        void getUserInfo();

        void setUserInfo(long id, String cnName, long deptId, String contactPhone, String status);

        void setPassword(long userId, String password, String rawPassword);

    }
}
