/*
 * Maps RecyclerView's callbacks onto three abstract hooks. View types and holders come from the
 * subclass by position, and binding receives the item at that position instead of the index.
 * resetData and addData copy elements into the internal list and refresh every row with
 * notifyDataSetChanged rather than per-item notifications.
 */
package com.normelor.frame.tool.widget.recycleadpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a private copy of the data; subclasses create and bind the rows.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * Final and never replaced, so getData always returns this same list. A change made through it
     * needs a notify call before it shows up.
     */
    private final List<T> mData = new ArrayList<>();

    public BaseRecycleViewAdapter(Context context) {
        mContext = context;
    }

    protected abstract void onBindBaseViewHolder(RecyclerView.ViewHolder holder, T item);

    protected abstract RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

    protected abstract int getBaseItemViewType(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateBaseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position must lie inside mData, so the list may change only together with a notify
        // call.
        onBindBaseViewHolder(holder, mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getBaseItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the whole list.
     */
    @SuppressWarnings("unchecked")
    public void resetData(List data) {
        // A null list clears all rows. The raw List type lets elements of any type in without a
        // check.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addData(List data) {
        // A null list appends nothing but still refreshes every row.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The type parameter belongs to the method, so each call site picks T; nothing in this class
     * calls the listener.
     */
    public interface OnItemClickListener {
        <T> void onItemClick(View view, T data);
    }
}
