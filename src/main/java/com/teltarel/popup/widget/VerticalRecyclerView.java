/*
 * Sets a vertical LinearLayoutManager when constructed, so XML using this view needs no manager of
 * its own; only the two-argument inflation constructor exists.
 */
package com.teltarel.popup.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that lists its items vertically. */
public class VerticalRecyclerView extends RecyclerView {

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
