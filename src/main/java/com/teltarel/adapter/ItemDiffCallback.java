/*
 * DiffUtil callback for IData items that uses equals for both identity and contents, so an item
 * whose equals result changes is treated as removed and re-added, not updated in place.
 */
package com.teltarel.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.teltarel.widget.interfaces.IData;

/** Items are the same, and unchanged, when they are equal. */
public class ItemDiffCallback<T extends IData> extends DiffUtil.ItemCallback<T> {

    @Override
    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.equals(newItem);
    }
}
