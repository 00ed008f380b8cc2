/*
 * Callbacks through which a pager adapter reports a reached flag and sizes.
 */
package com.nordetia.investigation.camera;

public interface OriginalContract {

    interface PagerAdapterView {
        void onReached(boolean reached);
    }

    interface DoOverrideSizeCallback {
        void onDone(int tw, int th, boolean reached);
    }
}
