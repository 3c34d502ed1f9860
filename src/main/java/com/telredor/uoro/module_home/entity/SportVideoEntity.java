/*
 * Describes one video entry as serializable text fields, and each getter supplies a default when
 * the stored value is missing and writes it back. Most fields default to "" for null or the text
 * "null". The checked flag defaults to "0" and also treats "" as missing, and the comment also
 * treats a lone "." as empty.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class SportVideoEntity implements Serializable {

    /**
     * beautifulchestLabel
     */
    private  String beautifulchestLabel =null;

    /**
     * categroyId
     */
    private  String categroyId =null;

    /**
     * effective
     */
    private  String effective =null;

    /**
     * id
     */
    private  String id =null;

    /**
     * step
     */
    private  String step =null;
    /**
     * validData
     */
    private  String validData =null;
    /**
     * videoUrl
     */
    private  String videoUrl =null;
    /**
     * pictureUrl
     */
    private  String pictureUrl =null;
    private  String checked =null;
    /**
     * 打卡备注
     */
    private  String comment =null;

    /**
     * A comment of exactly "." is also cleared and reads back as ""; values such as ".." or ". "
     * stay as stored.
     */
    public String getComment() {
        if(comment ==null || "null".equals(comment) || ".".equals(comment)) {
            this.comment="";
        }
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Null, "null" and "" all become "0", so callers always get a non-empty flag; any other value,
     * such as "1", is returned as stored.
     */
    public String getChecked() {
        if(checked ==null || "null".equals(checked) || "".equals(checked) ) {
            this.checked="0";
        }
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getBeautifulchestLabel() {
        if(beautifulchestLabel ==null || "null".equals(beautifulchestLabel)) {
            this.beautifulchestLabel ="";
        }
        return beautifulchestLabel;
    }

    public void setBeautifulchestLabel(String beautifulchestLabel) {
        this.beautifulchestLabel = beautifulchestLabel;
    }

    /**
     * Unlike the category getters in the project and category classes, this one defaults to "",
     * not "1".
     */
    public String getCategroyId() {
        if(categroyId ==null || "null".equals(categroyId)) {
            this.categroyId ="";
        }
        return categroyId;
    }

    public void setCategroyId(String categroyId) {
        this.categroyId = categroyId;
    }

    public String getEffective() {
        if(effective ==null || "null".equals(effective)) {
            this.effective ="";
        }
        return effective;
    }

    public void setEffective(String effective) {
        this.effective = effective;
    }

    public String getId() {
        if(id ==null || "null".equals(id)) {
            this.id ="";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStep() {
        if(step ==null || "null".equals(step)) {
            this.step ="";
        }
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getValidData() {
        if(validData ==null || "null".equals(validData)) {
            this.validData ="";
        }
        return validData;
    }

    public void setValidData(String validData) {
        this.validData = validData;
    }

    /**
     * Example: setVideoUrl("null") makes getVideoUrl() return "" and leaves "" in the field.
     */
    public String getVideoUrl() {
        if(videoUrl ==null || "null".equals(videoUrl)) {
            this.videoUrl ="";
        }
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getPictureUrl() {
        if(pictureUrl ==null || "null".equals(pictureUrl)) {
            this.pictureUrl ="";
        }
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Reads the fields directly instead of through the getters, so it does not trigger defaulting
     * and shows null for fields that were never read; the checked field is not printed.
     */
    @Override
    public String toString() {
        return "SportVideoEntity{" +
                "beautifulchestLabel='" + beautifulchestLabel + '\'' +
                ", categroyId='" + categroyId + '\'' +
                ", effective='" + effective + '\'' +
                ", id='" + id + '\'' +
                ", step='" + step + '\'' +
                ", validData='" + validData + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", comment='" + comment + '\'' +
                '}';
    }
}
