// Stand-in for YImagePicker's ImageItem (not served): a picked image's path and, after a crop, the crop's path.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private final String path, cropUrl;

    public ImageItem(String path, String cropUrl) {
        this.path = path;
        this.cropUrl = cropUrl;
    }

    public String getPath() { return path; }

    public String getCropUrl() { return cropUrl; }
}
