/*
 * Abstract View base whose only member forwards a Context to View.
 */
package com.telredor.uoro.module_home.graph;

import android.content.Context;
import android.view.View;

public abstract class BaseGraph extends View {

    public BaseGraph(Context context) {
        super(context);
    }
}
