// Stand-in for Android-PickerView's wheel listener (not served): told the index the wheel settles on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
