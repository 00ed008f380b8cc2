/*
 * Binds each PhotoInfo to a row inflated from item_photo_image and loads the photo with Glide from
 * the path that getPhotoUri returns. Every row uses view type 0. Each PhotoHolder registers itself
 * as click listener on both its image and its delete mark. It forwards clicks, with the holder's
 * current adapter position, to the one ImageClickListener set on the adapter.
 */
package com.nordetia.investigation.camera;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.PhotoInfo;

import java.io.File;

/**
 * Grid of picked photos: tap a photo to view it, tap its mark to delete it.
 */
public class PhotoImageAdapter extends BaseRecycleViewAdapter<PhotoInfo> {

    /**
     * Null until setImageClickListener is called, and clicks are dropped while it is null.
     */
    private ImageClickListener imageClickListener;

    public PhotoImageAdapter(Context context) {
        super(context);
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    protected void onBindBaseViewHolder(RecyclerView.ViewHolder holder, PhotoInfo item) {
        // The string is wrapped in a File, so photoUri must be a plain filesystem path.
        Glide.with(mContext).load(new File(item.getPhotoUri())).into(((PhotoHolder) holder).photoImageIv);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_photo_image, parent, false));
    }

    @Override
    protected int getBaseItemViewType(int position) {
        return 0;
    }

    class PhotoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photoImageIv;
        ImageView photoDeleteIv;

        PhotoHolder(View itemView) {
            super(itemView);
            photoImageIv = itemView.findViewById(R.id.photo_image_iv);
            photoDeleteIv = itemView.findViewById(R.id.photo_delete_iv);
            photoImageIv.setOnClickListener(this);
            photoDeleteIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or not yet laid
            // out. Such a click is dropped instead of being reported with -1.
            int position = getAdapterPosition();
            if (imageClickListener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // This is an identity check. The delete mark reports onDeleteImage, and the only other
            // registered view, the image, reports openCamera.
            if (v == photoDeleteIv) {
                imageClickListener.onDeleteImage(position);
            } else {
                imageClickListener.openCamera(position);
            }
        }
    }
}
