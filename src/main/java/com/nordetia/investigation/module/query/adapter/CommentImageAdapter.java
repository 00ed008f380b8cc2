/*
 * Shows a comment's image URLs as a list of full-width pictures and reports taps to a
 * CommentClickListener. Each row is built in code as a bare ImageView rather than inflated from a
 * layout. Glide loads the row's URL with one drawable as both placeholder and error image. A tap
 * passes the whole list and the tapped row's index to the listener.
 */
package com.nordetia.investigation.module.query.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordetia.investigation.R;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.CommentImageHolder> {

    private CommentClickListener commentClickListener;
    private Context mContext;
    private List<String> imgList;

    public CommentImageAdapter(List<String> imgList, Context mContext,CommentClickListener commentClickListener) {
        this.imgList = imgList;
        this.mContext = mContext;
        this.commentClickListener = commentClickListener;
    }

    @Override
    public CommentImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ImageView is the whole item view, and CommentImageHolder casts itemView back to
        // ImageView, so both places must change together.
        ImageView ivimg = new ImageView(mContext);
        ivimg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivimg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Adjusting view bounds with wrap-content height lets each row take its height from the
        // loaded image's aspect ratio.
        ivimg.setAdjustViewBounds(true);
        return new CommentImageHolder(ivimg);
    }

    @Override
    public void onBindViewHolder(CommentImageHolder holder, final int position) {
        // An empty list leaves the holder unbound.
        if(imgList.size() == 0){
            return;
        }
        String url = imgList.get(position);
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.ic_split_graph)
                .error(R.drawable.ic_split_graph)
                .into(holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(commentClickListener == null){
                    return;
                }
                // Each tap builds a new list holding the same URLs, so the listener gets its own
                // list rather than the adapter's.
                ArrayList arrayList = new ArrayList();
                for(int i = 0; i < imgList.size(); i++){
                    arrayList.add(imgList.get(i));
                }
                // The position is the one captured when the row was bound.
                commentClickListener.goToEnlarge(arrayList, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows nothing instead of failing.
        return imgList == null ? 0 : imgList.size();
    }

    class CommentImageHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        public CommentImageHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView;
        }
    }
}
