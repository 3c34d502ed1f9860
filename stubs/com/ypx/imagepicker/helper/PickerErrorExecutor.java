// Stand-in for YImagePicker's PickerErrorExecutor (not served): the plain pick listener has no failure
// callback, so there is no one to tell.
package com.ypx.imagepicker.helper;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

public class PickerErrorExecutor {
    public static void executeError(OnImagePickCompleteListener listener, int code) {}
}
