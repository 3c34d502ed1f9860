/*
 * Holds one project record as text fields, each defaulted when read. Setters store whatever they
 * get, null included. Each getter turns a real null or the four-letter text "null" into a default,
 * writes that default back into the field and returns it, so reading changes the object. The
 * default is an empty string for every field except the category id, which becomes "1".
 */
package com.telredor.uoro.module_home.entity;

public class MyProjectVOEntity {

    /**
     * blanceDays
     */
    private  String blanceDays =null;

    /**
     * categroyId
     */
    private  String categroyId =null;

    /**
     * memberId
     */
    private  String memberId =null;

    /**
     * projectId
     */
    private  String projectId =null;

    /**
     * ratio
     */
    private  String ratio =null;

    /**
     * severalTimes
     */
    private  String severalTimes =null;

    /**
     * Example: after setBlanceDays(null), this returns "" and the field now holds "", so a later
     * read no longer sees null.
     */
    public String getBlanceDays() {
        if(blanceDays ==null || "null".equals(blanceDays)) {
            this.blanceDays ="";
        }
        return blanceDays;
    }

    public void setBlanceDays(String blanceDays) {
        this.blanceDays = blanceDays;
    }

    /**
     * Falls back to "1" rather than "", so callers always get a non-empty id when nothing or
     * "null" was stored; an empty string set here is returned unchanged.
     */
    public String getCategroyId() {
        if(categroyId ==null || "null".equals(categroyId) ) {
            this.categroyId ="1";
        }
        return categroyId;
    }

    public void setCategroyId(String categroyId) {
        this.categroyId = categroyId;
    }

    public String getMemberId() {
        if(memberId ==null || "null".equals(memberId)) {
            this.memberId ="";
        }
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getProjectId() {
        if(projectId ==null || "null".equals(projectId)) {
            this.projectId ="";
        }
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getRatio() {
        if(ratio ==null || "null".equals(ratio)) {
            this.ratio ="";
        }
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }



    public String getSeveralTimes() {
        if(severalTimes ==null || "null".equals(severalTimes)) {
            this.severalTimes ="";
        }
        return severalTimes;
    }

    public void setSeveralTimes(String severalTimes) {
        this.severalTimes = severalTimes;
    }
}
