// Stand-in for YImagePicker's PickerError (not served).
package com.ypx.imagepicker.bean;

public enum PickerError {
    MIMETYPES_EMPTY(-1);

    private final int code;

    PickerError(int code) { this.code = code; }

    public int getCode() { return code; }
}
