/*
 * Serializable holder of six string fields, each set through a plain setter. Each getter turns a
 * null or the literal text "null" into an empty string, stores that back into the field and
 * returns it. After a getter has been called, that field is no longer null.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;

public class HomePleuralEntity implements Serializable {

    private String breastId;
    private String breastNumber;
    private String breastShape;
    private String breastFeature;
    private String breastTrouble;
    private String breastUrl;

    /**
     * After setBreastId(null) or setBreastId("null"), this returns "" and the field now holds "".
     * Any other value, even " null" with a leading space, is returned exactly as set.
     */
    public String getBreastId() {
        if (breastId == null || "null".equals(breastId)) {
            breastId = "";
        }
        return breastId;
    }

    public void setBreastId(String breastId) {
        this.breastId = breastId;
    }

    public String getBreastNumber() {
        if (breastNumber == null || "null".equals(breastNumber)) {
            breastNumber = "";
        }
        return breastNumber;
    }

    public void setBreastNumber(String breastNumber) {
        this.breastNumber = breastNumber;
    }

    public String getBreastShape() {
        if (breastShape == null || "null".equals(breastShape)) {
            breastShape = "";
        }
        return breastShape;
    }

    public void setBreastShape(String breastShape) {
        this.breastShape = breastShape;
    }

    public String getBreastFeature() {
        if (breastFeature == null || "null".equals(breastFeature)) {
            breastFeature = "";
        }
        return breastFeature;
    }

    public void setBreastFeature(String breastFeature) {
        this.breastFeature = breastFeature;
    }

    public String getBreastTrouble() {
        if (breastTrouble == null || "null".equals(breastTrouble)) {
            breastTrouble = "";
        }
        return breastTrouble;
    }

    public void setBreastTrouble(String breastTrouble) {
        this.breastTrouble = breastTrouble;
    }

    public String getBreastUrl() {
        if (breastUrl == null || "null".equals(breastUrl)) {
            breastUrl = "";
        }
        return breastUrl;
    }

    public void setBreastUrl(String breastUrl) {
        this.breastUrl = breastUrl;
    }
}
