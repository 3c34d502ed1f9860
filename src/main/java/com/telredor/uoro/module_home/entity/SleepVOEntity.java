/*
 * Holds one sleep record: five text fields that are normalized when read, and a list of entries of
 * another type that is returned as given. Each String getter maps null or the text "null" to "",
 * stores it and returns it. The hour field is exposed through getHourStr and setHourStr rather
 * than under its field name.
 */
package com.telredor.uoro.module_home.entity;

import java.io.Serializable;
import java.util.List;

public class SleepVOEntity implements Serializable {
    private String sleep_hourStr=null;//睡觉几小时
    private String isEdit=null;//是否编辑过
    private String moment=null;//睡的时间点
    private String monentContent=null;//睡的时候自定义收到字符串
    private String sleepUrl=null;//当时睡眠情况

    public String getSleepUrl() {
        if(sleepUrl==null || "null".equals(sleepUrl)){
            this.sleepUrl="";
        }
        return sleepUrl;
    }

    public void setSleepUrl(String sleepUrl) {
        this.sleepUrl = sleepUrl;
    }

    /**
     * The accessor and field names differ (hourStr versus sleep_hourStr), which matters to any
     * code that maps properties by name.
     */
    public String getHourStr() {
        if(sleep_hourStr==null || "null".equals(sleep_hourStr)){
            this.sleep_hourStr="";
        }
        return sleep_hourStr;
    }

    public void setHourStr(String sleep_hourStr) {
        this.sleep_hourStr = sleep_hourStr;
    }

    public String getIsEdit() {
        if(isEdit==null || "null".equals(isEdit)){
            this.isEdit="";
        }
        return isEdit;
    }

    public void setIsEdit(String isEdit) {
        this.isEdit = isEdit;
    }

    public String getMoment() {
        if(moment==null || "null".equals(moment)){
            this.moment="";
        }
        return moment;
    }

    public void setMoment(String moment) {
        this.moment = moment;
    }

    public String getMonentContent() {
        if(monentContent==null || "null".equals(monentContent)){
            this.monentContent="";
        }
        return monentContent;
    }

    public void setMonentContent(String monentContent) {
        this.monentContent = monentContent;
    }

    /**
     * Gets no default, so the getter can return null and callers must check before iterating.
     */
    private  List<BloodListEntity> bloodList=null;


    public List<BloodListEntity> getBloodList() {
        return bloodList;
    }

    public void setBloodList(List<BloodListEntity> bloodList) {
        this.bloodList = bloodList;
    }

    /**
     * Prints the raw fields rather than going through the getters, so the same object shows null
     * before a getter has run and "" after it.
     */
    @Override
    public String toString() {
        return "SleepVOEntity{" +
                "sleep_hourStr='" + sleep_hourStr + '\'' +
                ", isEdit='" + isEdit + '\'' +
                ", moment='" + moment + '\'' +
                ", monentContent='" + monentContent + '\'' +
                ", sleepUrl='" + sleepUrl + '\'' +
                ", bloodList=" + bloodList +
                '}';
    }
}
