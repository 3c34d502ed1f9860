/*
 * Carries period values as strings, and each getter substitutes a default for missing input and
 * stores it in the field. The checks differ from getter to getter: some treat an empty string as
 * missing, some treat the text "null" as missing, and one also treats a placeholder as missing.
 * The same raw value can therefore read back differently depending on the field.
 */
package com.telredor.uoro.module_home.entity;

public class PeriodVOEntity {

    private String type =null;
    /**
     * 是否经期
     */
    private  String isPeriod =null;

    /**
     * 第几天
     */
    private  String periodDays =null;

    private  String periodDesc =null;

    /**
     * ratio
     */
    private  String ratio =null;

    private  String lastPeriod =null;

    /**
     * Empty, null or "null" all read as "2"; any other text, including whitespace, is returned as
     * stored.
     */
    public String getType() {
        if(type ==null || "".equals(type) || "null".equals(type)) {
            type ="2";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only a real null is replaced, and an empty string maps to itself; the text "null" is
     * returned as stored here, unlike in the other getters.
     */
    public String getIsPeriod() {
        if(isPeriod ==null || "".equals(isPeriod)) {
            this.isPeriod ="";
        }
        return isPeriod;
    }

    public void setIsPeriod(String isPeriod) {
        this.isPeriod = isPeriod;
    }

    public String getPeriodDays() {
        if(periodDays ==null || "null".equals(periodDays)) {
            this.periodDays ="";
        }
        return periodDays;
    }

    public void setPeriodDays(String periodDays) {
        this.periodDays = periodDays;
    }

    /**
     * Null, "null" and the placeholder "未填写" are all replaced by "经期", so callers never see the
     * placeholder.
     */
    public String getPeriodDesc() {
        if(periodDesc ==null || "null".equals(periodDesc)|| "未填写".equals(periodDesc)) {
            this.periodDesc ="经期";
        }
        return periodDesc;
    }

    public void setPeriodDesc(String periodDesc) {
        this.periodDesc = periodDesc;
    }

    public String getRatio() {
        if(ratio ==null || "null".equals(ratio)|| "".equals(ratio)) {
            this.ratio ="";
        }
        return ratio;
    }

    public String getLastPeriod() {
        if(  lastPeriod==null || "null".equals( lastPeriod) || "".equals(lastPeriod) ) {
            this.lastPeriod="";
        }
        return lastPeriod;
    }

    public void setLastPeriod(String lastPeriod) {
        this.lastPeriod = lastPeriod;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
