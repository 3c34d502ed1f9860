// Stand-in for YImagePicker's MultiSelectConfig (not served): the picker's settings (select mode 0 = single).
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.io.Serializable;
import java.util.Set;

public class MultiSelectConfig implements Serializable {
    /**
     * These flags and columnCount are kept but never read, as this picker is a plain list with no
     * camera or preview.
     */
    private boolean preview, showCamera, showVideo, showImage = true;
    private int maxCount = 9, columnCount = 4, selectMode;
    private Set<MimeType> mimeTypes = MimeType.ofImage();

    public void setPreview(boolean preview) { this.preview = preview; }

    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }

    public int getMaxCount() { return maxCount; }

    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }

    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }

    public void setSelectMode(int selectMode) { this.selectMode = selectMode; }

    public int getSelectMode() { return selectMode; }

    public void setMimeTypes(Set<MimeType> mimeTypes) { this.mimeTypes = mimeTypes; }

    public Set<MimeType> getMimeTypes() { return mimeTypes; }

    public void setShowVideo(boolean showVideo) { this.showVideo = showVideo; }

    public void setShowImage(boolean showImage) { this.showImage = showImage; }
}
