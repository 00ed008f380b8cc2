/*
 * Links the permission request to location. Each startLocation asks RxPermissions for
 * ACCESS_FINE_LOCATION on the given activity and calls GaoDeMap.startLocation only when the answer
 * is granted, which meets that method's permission precondition.
 */
package com.normelor.frame.tool.utils.runpermission;

import android.Manifest;
import android.app.Activity;

import com.normelor.frame.tool.gaode.GaoDeMap;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 运行时权限：定位前先确保 ACCESS_FINE_LOCATION。
 */
public class PermissionManger {

    private static final PermissionManger INSTANCE = new PermissionManger();

    public static PermissionManger getInstance() {
        return INSTANCE;
    }

    /** Locates at once when the permission is held, otherwise asks for it and locates once granted. */
    public void startLocation(Activity activity) {
        // A new RxPermissions is created per call. A denial ends the call with nothing located and
        // no message shown.
        new RxPermissions(activity).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            GaoDeMap.getInstance().startLocation();
                        }
                    }
                });
    }
}
