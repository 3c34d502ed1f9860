/*
 * Declares an abstract RecyclerView subclass with no behaviour of its own. Its three constructors
 * forward the context, XML attributes and default style attribute unchanged to RecyclerView.
 */
package com.telredor.uoro.module_home.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public  abstract class BaseRecyclerAdaper extends RecyclerView {

    public BaseRecyclerAdaper(@NonNull Context context) {
        super(context);
    }

    public BaseRecyclerAdaper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerAdaper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
