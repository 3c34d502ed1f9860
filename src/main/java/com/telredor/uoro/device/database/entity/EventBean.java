/*
 * Carries one app event as a plain mutable holder: a state type string, plus whichever of a
 * payload, a BLE device, a data type string, share and action codes, or a select-all flag the
 * sender fills in. Each constructor sets only its own arguments, so the other fields stay at null,
 * 0 or false until a setter is called, and a receiver has to check which ones are set.
 */
package com.telredor.uoro.device.database.entity;

import com.clj.fastble.data.BleDevice;

/**
 * APP事件通知总线
 */
public class EventBean {
    /**
     * Only the boolean constructor or setSelectedAll sets this; every other constructor leaves it
     * false.
     */
    private boolean isSelectedAll;//是否为全选
    private String stateType;
    private Object data;
    private BleDevice device;
    /**
     * No constructor takes this value; it stays null unless setDataType is called.
     */
    private String dataType;
    private int shareType;
    private int actionType;

    public EventBean(String stateType, int actionType, int shareType) {
        this.stateType = stateType;
        this.shareType = shareType;
        this.actionType = actionType;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public BleDevice getDevice() {
        return device;
    }

    public void setDevice(BleDevice device) {
        this.device = device;
    }

    /**
     * Leaves shareType and actionType at 0 and dataType null, so a code of 0 cannot be told apart
     * from an unset one.
     */
    public EventBean(String stateType, BleDevice device, Object data) {
        this.stateType = stateType;
        this.device = device;
        this.data = data;
    }

    public EventBean(String stateType, Object data) {
        this.stateType = stateType;
        this.data = data;
    }

    public EventBean(String stateType) {
        this.stateType = stateType;
    }

    /**
     * Leaves stateType null, unlike every other constructor.
     */
    public EventBean(boolean isSelectedAll) {
        this.isSelectedAll = isSelectedAll;
    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        isSelectedAll = selectedAll;
    }

    public String getStateType() {
        return stateType;
    }

    public void setStateType(String stateType) {
        this.stateType = stateType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public String toString() {
        return "EventBean{" +
                "isSelectedAll=" + isSelectedAll +
                ", stateType='" + stateType + '\'' +
                ", data=" + data +
                ", device=" + device +
                ", dataType='" + dataType + '\'' +
                ", shareType=" + shareType +
                ", actionType=" + actionType +
                '}';
    }
}
