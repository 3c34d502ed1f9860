/*
 * ListAdapter counterpart of MultiItemTypeAdapter, without headers. Submitted lists are diffed
 * with the callback. Each item's view type is the index of the first delegate that accepts it, and
 * that delegate both inflates and fills the row.
 */
package com.teltarel.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/** Like MultiItemTypeAdapter, for lists submitted whole and diffed with the given callback. */
public class MultiItemTypePagedAdapter<T> extends ListAdapter<T, BaseViewHolder> {

    private final List<ItemDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypePagedAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public MultiItemTypePagedAdapter<T> addItemDelegate(ItemDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) if (delegates.get(i).isThisType(item, position)) return i;
        // An item that no delegate accepts throws here, when its row is laid out, not when the
        // list is submitted.
        throw new IllegalArgumentException("No ItemDelegate for position " + position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(delegates.get(viewType).layoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // holder.getItemViewType() is the delegate index that getItemViewType returned for this
        // row.
        delegates.get(holder.getItemViewType()).convert(holder, getItem(position), position);
    }
}
