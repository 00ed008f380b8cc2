// Stand-in for the photo picker/gallery library, which no registry here serves: a small working replacement written from this app's calls.
package com.android.photocameralib.media.config;

/** What SelectImageActivity offers and whom it tells the chosen image paths. */
public final class SelectOptions {
    private final int selectCount;
    private final Callback callback;

    private SelectOptions(Builder builder) {
        selectCount = builder.selectCount;
        callback = builder.callback;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void doSelected(String[] images);
    }

    public static class Builder {
        private int selectCount = 1;
        private Callback callback;

        /** The app's own sheet offers the camera, so the picker shows none. */
        public Builder setHasCam(boolean hasCam) {
            return this;
        }

        public Builder setSelectCount(int selectCount) {
            this.selectCount = selectCount;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public SelectOptions build() {
            return new SelectOptions(this);
        }
    }
}
