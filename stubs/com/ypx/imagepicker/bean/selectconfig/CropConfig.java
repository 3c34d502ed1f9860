// Stand-in for YImagePicker's CropConfig (not served): ratio, output size, circle and where to save are used.
package com.ypx.imagepicker.bean.selectconfig;

import android.util.Size;

import java.io.Serializable;

public class CropConfig implements Serializable {
    /**
     * margin, style and gapColor are stored but never read here, while YImagePicker uses them to
     * draw its crop view.
     */
    private int ratioX, ratioY, outWidth, outHeight, margin, style, gapColor;
    private boolean inDCIM, circle;

    public void setCropRatio(int x, int y) { ratioX = x; ratioY = y; }

    public int getCropRatioX() { return ratioX; }

    public int getCropRatioY() { return ratioY; }

    public void setOutPutSize(Size size) { outWidth = size.getWidth(); outHeight = size.getHeight(); }

    public int getOutPutWidth() { return outWidth; }

    public int getOutPutHeight() { return outHeight; }

    public void setCropRectMargin(int margin) { this.margin = margin; }

    public void saveInDCIM(boolean inDCIM) { this.inDCIM = inDCIM; }

    public boolean isSaveInDCIM() { return inDCIM; }

    public void setCircle(boolean circle) { this.circle = circle; }

    public boolean isCircle() { return circle; }

    public void setCropStyle(int style) { this.style = style; }

    public void setCropGapBackgroundColor(int color) { gapColor = color; }
}
