// Stand-in for YImagePicker's PickerActivityCallBack (not served): hands a picker activity's result to the listener.
package com.ypx.imagepicker.data;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import java.util.ArrayList;

public class PickerActivityCallBack implements PLauncher.Callback {
    public static final String RESULT = "pickerResult";
    private final OnImagePickCompleteListener listener;

    private PickerActivityCallBack(OnImagePickCompleteListener listener) { this.listener = listener; }

    public static PickerActivityCallBack create(OnImagePickCompleteListener listener) { return new PickerActivityCallBack(listener); }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) listener.onImagePickComplete((ArrayList<ImageItem>) data.getSerializableExtra(RESULT));
    }
}
