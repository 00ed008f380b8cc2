/*
 * Picked photo record with an id, a file path string and a selection flag, kept by @Keep.
 */
package com.nordetia.investigation.module.jsonbean;

import android.support.annotation.Keep;

@Keep
public class PhotoInfo {
    public int photoId;
    public String photoUri;
    public boolean selected;

    public PhotoInfo(int photoId, String photoUri, boolean selected) {
        this.photoId = photoId;
        this.photoUri = photoUri;
        this.selected = selected;
    }

    /**
     * PhotoImageAdapter and BitmapThreedTask wrap this value in File.
     */
    public String getPhotoUri() {
        return photoUri;
    }
}
