/*
 * Paged single-layout adapter over IData items. Each constructor passes a diff callback to the
 * parent and registers one delegate that accepts every item, uses mLayoutId as its layout and
 * forwards binding to bind. Subclasses only implement bind.
 */
package com.teltarel.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.teltarel.widget.interfaces.IData;

public abstract class BasePagedAdapter<T extends IData> extends MultiItemTypePagedAdapter<T> {

    private int mLayoutId;

    public BasePagedAdapter(final int layoutId) {
        // The one-argument constructor falls back to ItemDiffCallback as the diff callback.
        super(new ItemDiffCallback<>());
        addItemDelegate(new ItemDelegate<T>() {

            @Override
            public int layoutId() {
                // The field is read each time layoutId() is called, not when the delegate is
                // built, so the value returned is the one assigned at the end of the constructor.
                return mLayoutId;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                bind(holder, t, position);
            }

            @Override
            public boolean isThisType(T item, int position) {
                return true;
            }
        });
        mLayoutId = layoutId;
    }

    public BasePagedAdapter(final int layoutId, DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
        addItemDelegate(new ItemDelegate<T>() {

            @Override
            public int layoutId() {
                return mLayoutId;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                bind(holder, t, position);
            }

            @Override
            public boolean isThisType(T item, int position) {
                return true;
            }
        });
        mLayoutId = layoutId;
    }

    protected abstract void bind(BaseViewHolder holder, T item, int postion);

}
