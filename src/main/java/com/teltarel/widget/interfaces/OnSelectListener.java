/*
 * TabBarView fires this callback with the tapped tab, its index and its text.
 */
package com.teltarel.widget.interfaces;

import android.view.View;

public interface OnSelectListener {

    void onClick(View v, int position, String text);
}
