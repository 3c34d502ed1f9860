// Stand-in for YImagePicker's IPickerPresenter (not served): the app's hook for the picker's messages.
package com.ypx.imagepicker.presenter;

import android.content.Context;

import java.io.Serializable;

public interface IPickerPresenter extends Serializable {
    void tip(Context context, String msg);
}
