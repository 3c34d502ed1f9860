/*
 * RecyclerView adapter that lists the header views first and the data rows after them. Each row is
 * drawn by the first ItemDelegate whose isThisType accepts it, so earlier delegates win when
 * several match. A row's view type is that delegate's index, and headers use types from HEADER
 * upward. Every change to the data or the headers calls notifyDataSetChanged, so the whole list
 * rebinds.
 */
package com.teltarel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter whose rows are drawn by the first delegate that takes the item, after its header views. */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected List<T> mData = new ArrayList<>();
    private final List<ItemDelegate<T>> delegates = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();
    /**
     * A header's view type is HEADER plus its index, so the second header is 100001; delegate
     * types 0, 1, … stay clear of it.
     */
    private static final int HEADER = 100000;

    public MultiItemTypeAdapter<T> addItemDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setDataItems(List<T> items) {
        // The list is copied, so later changes to the caller's list don't reach the adapter.
        mData = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void addDataItem(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void addDataItem(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return headers.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER + position;
        T item = getItem(position - headers.size());
        // isThisType and convert receive the adapter position, which counts headers: with two
        // headers the first data item is position 2.
        for (int i = 0; i < delegates.size(); i++) if (delegates.get(i).isThisType(item, position)) return i;
        throw new IllegalArgumentException("No ItemDelegate for position " + position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A header row wraps the stored header view itself; nothing is inflated.
        if (viewType >= HEADER) return new BaseViewHolder(headers.get(viewType - HEADER));
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(delegates.get(viewType).layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header rows have nothing to bind. Data rows use the delegate that getItemViewType chose.
        if (position >= headers.size()) delegates.get(holder.getItemViewType()).convert(holder, getItem(position - headers.size()), position);
    }
}
