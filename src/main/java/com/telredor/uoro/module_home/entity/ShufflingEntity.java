/*
 * Holds one display entry as text fields plus a numeric id and an integer link type. Every String
 * getter turns a real null or the text "null" into "", writes that back and returns it, so reading
 * alters the stored state. The Integer and Long getters return their fields untouched and can
 * yield null. Setters store input as given.
 */
package com.telredor.uoro.module_home.entity;

public class ShufflingEntity{


    /**
     * createTime
     */
    private  String createTime =null;

    /**
     * des
     */
    private  String  des =null;

    /**
     * enable
     */
    private  String  enable =null;

    /**
     * herfType
     */
    private  Integer  herfType =null;

    /**
     * herfValue
     */
    private  String herfValue =null;

    /**
     * id
     */
    private  Long id =null;

    /**
     * location
     */
    private  String location =null;

    /**
     * name
     */
    private  String name =null;

    /**
     * pic
     */
    private  String pic =null;

    /**
     * sortNum
     */
    private  String sortNum =null;

    /**
     * updateTime
     */
    private  String updateTime =null;

    /**
     * Example: setCreateTime("null") followed by getCreateTime() returns "", and the field is
     * overwritten with "".
     */
    public String getCreateTime() {
        if(createTime ==null || "null".equals(createTime)) {
            this.createTime ="";
        }
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDes() {
        if(des ==null || "null".equals(des)) {
            this.des ="";
        }
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEnable() {
        if(enable ==null || "null".equals(enable)) {
            this.enable ="";
        }
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    /**
     * Returns the boxed value as is, so unboxing it into an int throws a NullPointerException when
     * it was never set.
     */
    public Integer getHerfType() {
        return herfType;
    }

    public void setHerfType(Integer herfType) {
        this.herfType = herfType;
    }

    public String getHerfValue() {
        if(herfValue ==null || "null".equals(herfValue)) {
            this.herfValue ="";
        }
        return herfValue;
    }

    public void setHerfValue(String herfValue) {
        this.herfValue = herfValue;
    }

    /**
     * Like the link type, the id gets no default; null means no id was set.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLocation() {
        if(location ==null || "null".equals(location)) {
            this.location  ="";
        }
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        if(name ==null || "null".equals(name)) {
            this.name  ="";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        if(pic ==null || "null".equals(pic)) {
            this.pic  ="";
        }
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The value is stored as text, so comparing two values as strings puts "10" before "9";
     * numeric order needs parsing first, and an unset value reads as "".
     */
    public String getSortNum() {
        if(sortNum ==null || "null".equals(sortNum)) {
            this.sortNum  ="";
        }
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getUpdateTime() {
        if(updateTime ==null || "null".equals(updateTime)) {
            this.updateTime  ="";
        }
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
