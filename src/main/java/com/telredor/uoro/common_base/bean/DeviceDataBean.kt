/*
 * Holds a mutable snapshot of one device: its mac and name, type and work type, gear, a time split
 * into hour, minute and second, battery level, a nullable time, a countdown flag and an update
 * timestamp. Equality and hashing are written out by hand over all twelve properties, in
 * declaration order.
 */
package com.telredor.uoro.common_base.bean

data class DeviceDataBean(
    var mac: String = "",
    var name: String = "",
    var type: Int = 1,
    var workType: Int = 1,
    var gear: Int = 1,//档位
    var hour: Int = 0,
    var minute: Int = 11,//分
    var second: Int = 0,//秒
    var battery: Int = 100,//电池电量
    var time: Long? = 0,
    var countdownFlag: Int = 0,
    var updateTime: Long = 0//更新时间
) {
    /**
     * Every property is var, so changing one after the object has been put in a hash set or used
     * as a map key changes its hash and leaves it unfindable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceDataBean) return false
        if (mac != other.mac) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (workType != other.workType) return false
        if (gear != other.gear) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        if (second != other.second) return false
        if (battery != other.battery) return false
        if (time != other.time) return false
        if (countdownFlag != other.countdownFlag) return false
        if (updateTime != other.updateTime) return false
        return true
    }

    /**
     * Must stay in step with equals: a property added to one needs adding to the other.
     */
    override fun hashCode(): Int {
        var result = mac.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type
        result = 31 * result + workType
        result = 31 * result + gear
        result = 31 * result + hour
        result = 31 * result + minute
        result = 31 * result + second
        result = 31 * result + battery
        // A null time hashes as 0; a non-null Long hashes by XOR-ing its high and low 32 bits.
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + countdownFlag
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceDataBean(mac=$mac, name=$name, type=$type, workType=$workType, gear=$gear, hour=$hour, minute=$minute, second=$second, battery=$battery, time=$time, countdownFlag=$countdownFlag, updateTime=$updateTime)"
    }
}
