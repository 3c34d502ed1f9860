package com.teltarel.adapter;

/** One kind of row: its layout, whether an item is of this kind, and how to fill the row. */
public interface ItemDelegate<T> {

    int layoutId();

    void convert(BaseViewHolder holder, T t, int position);

    boolean isThisType(T item, int position);
}
