/*
 * Single-layout adapter: the constructor registers one delegate that uses the given layout for
 * every item and forwards binding to the subclass's bind.
 */
package com.teltarel.adapter;

public abstract class BaseAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public BaseAdapter(final int layoutId) {
        mLayoutId = layoutId;
        addItemDelegate(new ItemDelegate<T>() {

            @Override
            public int layoutId() {
                return layoutId;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                bind(holder, t, position);
            }

            @Override
            public boolean isThisType(T item, int position) {
                // Returning true for any item makes this one delegate handle every position.
                return true;
            }
        });
    }

    protected abstract void bind(BaseViewHolder holder, T item, int postion);

}
