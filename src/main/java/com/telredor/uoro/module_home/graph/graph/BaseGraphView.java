/*
 * A bare View that forwards all four View constructors unchanged, so a subclass can be built from
 * code, inflated from XML, or given a default style.
 */
package com.telredor.uoro.module_home.graph.graph;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Base view of the home charts; the subclasses draw. */
public class BaseGraphView extends View {
    public BaseGraphView(Context context) {
        super(context);
    }

    public BaseGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor needs API level 21 or above.
     */
    public BaseGraphView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
