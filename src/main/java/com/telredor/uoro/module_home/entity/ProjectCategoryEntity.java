/*
 * Describes a project category as serializable text fields plus an int flag. Each String getter
 * maps a real null or the text "null" to a default, stores it back and returns it. The category id
 * defaults to "1" and the other text fields default to "". The int flag needs no such check and
 * starts at 0.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class ProjectCategoryEntity implements Serializable {

    /**
     * categroyId
     */
    private  String categroyId =null;
    /**
     * categoryName
     */
    private  String categoryName =null;
    private  String backUrl =null;
    /**
     * 基本信息视频链接
     */
    private  String basicInfo =null;
    /**
     * 建议课程天数
     */
    private  String days =null;
    /**
     * 是否问答项目
     */
    private  String isQuestion =null;

    /**
     * 是否需要性别区分
     */
    private int sexType =0;

    /**
     * The field is a primitive, so it is never null; it reads 0 until a setter runs.
     */
    public int getSexType() {
        return sexType;
    }

    public void setSexType(int sexType) {
        this.sexType = sexType;
    }

    /**
     * Defaults to "1" rather than "", so a missing id still names a category; because of the
     * write-back, the object also carries "1" if it is serialized after the first read.
     */
    public String getCategroyId() {
        if(  categroyId==null || "null".equals( categroyId ) ){
            this.categroyId ="1";
        }
        return categroyId;
    }

    public void setCategroyId(String categroyId) {
        this.categroyId = categroyId;
    }

    public String getCategoryName() {
        if(  categoryName==null || "null".equals( categoryName ) ){
            this.categoryName ="";
        }
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Example: a value stored as the text "null" reads back as "", but a blank string is left as
     * it is.
     */
    public String getBackUrl() {
        if(  backUrl==null || "null".equals( backUrl ) ){
            this.backUrl ="";
        }
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBasicInfo() {
        if(  basicInfo==null || "null".equals( basicInfo ) ){
            this.basicInfo ="";
        }
        return basicInfo;
    }

    public void setBasicInfo(String basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getDays() {
        if(  days==null || "null".equals( days ) ){
            this.days ="";
        }
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getIsQuestion() {
        if(  isQuestion==null || "null".equals( isQuestion ) ){
            this.isQuestion ="";
        }
        return isQuestion;
    }

    public void setIsQuestion(String isQuestion) {
        this.isQuestion = isQuestion;
    }
}
