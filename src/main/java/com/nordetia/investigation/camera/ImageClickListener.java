/*
 * Two callbacks that each take a list position.
 */
package com.nordetia.investigation.camera;

public interface ImageClickListener {
     void openCamera(int position);
      void onDeleteImage(int position);
}
