/*
 * Holds one set of device values in package-private fields. Each field has a getter and setter
 * that only store or return it, and toString prints every field. The setters do no checks, so any
 * int or a null String is accepted. A field that is never set stays 0, or null for the String
 * fields and dataType. Because 0 is also the default, an unset int cannot be told apart from a
 * stored zero.
 */
package com.telredor.uoro.common_base.bean;

public class UoroDevicesBean {


    //通用数据类型
    DeviceDataType dataType;
    //通用数据模式
    int status;
    //启动模式
    int mode;
    //工作档位
    int gear;
    //初始倒计时
    int initCountDown;
    //当前倒计时
    int minute;
    //当前倒计时
    int second;

    /**
     * A separate field from status with its own accessors, getStatu and setStatu; setting one
     * never changes the other, and toString prints both.
     */
    int statu;

    int lowXY;

    int hightXY;

    int oilV;

    int skin_water;

    int skin_moisture;

    int skin_oil;

    int skin_elasticity;

    int step;

    int calories;

    int distance;


    /**
     * These accessors come before the declaration of times further down; Java resolves fields
     * anywhere in the class, so the order has no effect.
     */
    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    int times;

    /**
     * These String fields start as null. toString wraps them in single quotes, so an unset one
     * prints as mac='null'.
     */
    String recStr;
    String devNo;
    String cVer;
    String mac;

    /**
     * Held as a String, while electricityVal below is an int. The two are separate fields, and
     * nothing here converts one into the other.
     */
    String eleVal;

    /**
     * 电量值
     */
    int electricityVal;

    public int getElectricityVal() {
        return electricityVal;
    }

    public void setElectricityVal(int electricityVal) {
        this.electricityVal = electricityVal;
    }

    public int getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(int bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public int getBloodPressureVal() {
        return bloodPressureVal;
    }

    public void setBloodPressureVal(int bloodPressureVal) {
        this.bloodPressureVal = bloodPressureVal;
    }

    public int getHighBloodPressureVal() {
        return highBloodPressureVal;
    }

    public void setHighBloodPressureVal(int highBloodPressureVal) {
        this.highBloodPressureVal = highBloodPressureVal;
    }

    public int getBloodOxygenVal() {
        return bloodOxygenVal;
    }

    public void setBloodOxygenVal(int bloodOxygenVal) {
        this.bloodOxygenVal = bloodOxygenVal;
    }

    public int getBloodOxygen() {
        return bloodOxygen;
    }

    public void setBloodOxygen(int bloodOxygen) {
        this.bloodOxygen = bloodOxygen;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getHeartRateVal() {
        return heartRateVal;
    }

    public void setHeartRateVal(int heartRateVal) {
        this.heartRateVal = heartRateVal;
    }


    public int getSkin_moisture() {
        return skin_moisture;
    }

    public void setSkin_moisture(int skin_moisture) {
        this.skin_moisture = skin_moisture;
    }


    /**
     * Declared after their accessors above. Like the other int fields, each reads 0 until its
     * setter is called.
     */
    int bloodPressure;
    int bloodPressureVal;
    int highBloodPressureVal;
    int bloodOxygenVal;
    int bloodOxygen;
    int heartRate;
    int heartRateVal;


    /**
     * dataType is the only field of type DeviceDataType. It stays null until setDataType is
     * called, and string concatenation in toString prints that as dataType=null.
     */
    public DeviceDataType getDataType() {
        return dataType;
    }

    public void setDataType(DeviceDataType dataType) {
        this.dataType = dataType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getGear() {
        return gear;
    }

    public void setGear(int gear) {
        this.gear = gear;
    }

    public int getInitCountDown() {
        return initCountDown;
    }

    public void setInitCountDown(int initCountDown) {
        this.initCountDown = initCountDown;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public int getLowXY() {
        return lowXY;
    }

    public void setLowXY(int lowXY) {
        this.lowXY = lowXY;
    }

    public int getHightXY() {
        return hightXY;
    }

    public void setHightXY(int hightXY) {
        this.hightXY = hightXY;
    }

    public int getOilV() {
        return oilV;
    }

    public void setOilV(int oilV) {
        this.oilV = oilV;
    }

    public int getSkin_water() {
        return skin_water;
    }

    public void setSkin_water(int skin_water) {
        this.skin_water = skin_water;
    }

    public int getSkin_oil() {
        return skin_oil;
    }

    public void setSkin_oil(int skin_oil) {
        this.skin_oil = skin_oil;
    }

    public int getSkin_elasticity() {
        return skin_elasticity;
    }

    public void setSkin_elasticity(int skin_elasticity) {
        this.skin_elasticity = skin_elasticity;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getRecStr() {
        return recStr;
    }

    public void setRecStr(String recStr) {
        this.recStr = recStr;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getcVer() {
        return cVer;
    }

    public void setcVer(String cVer) {
        this.cVer = cVer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getEleVal() {
        return eleVal;
    }

    public void setEleVal(String eleVal) {
        this.eleVal = eleVal;
    }

    /**
     * Prints every field in a fixed order that differs from the declaration order; for example,
     * times comes right after second. String values are put in single quotes with no escaping, so
     * a quote inside recStr would make the output ambiguous.
     */
    @Override
    public String toString() {
        return "UoroDevicesBean{" +
                "dataType=" + dataType +
                ", status=" + status +
                ", mode=" + mode +
                ", gear=" + gear +
                ", initCountDown=" + initCountDown +
                ", minute=" + minute +
                ", second=" + second +
                ", times=" + times +
                ", statu=" + statu +
                ", lowXY=" + lowXY +
                ", hightXY=" + hightXY +
                ", oilV=" + oilV +
                ", skin_water=" + skin_water +
                ", skin_moisture=" + skin_moisture +
                ", skin_oil=" + skin_oil +
                ", skin_elasticity=" + skin_elasticity +
                ", step=" + step +
                ", calories=" + calories +
                ", distance=" + distance +
                ", recStr='" + recStr + '\'' +
                ", devNo='" + devNo + '\'' +
                ", cVer='" + cVer + '\'' +
                ", mac='" + mac + '\'' +
                ", eleVal='" + eleVal + '\'' +
                ", bloodPressure=" + bloodPressure +
                ", bloodPressureVal=" + bloodPressureVal +
                ", highBloodPressureVal=" + highBloodPressureVal +
                ", bloodOxygenVal=" + bloodOxygenVal +
                ", bloodOxygen=" + bloodOxygen +
                ", heartRate=" + heartRate +
                ", heartRateVal=" + heartRateVal +
                ", electricityVal=" + electricityVal +
                '}';
    }
}
