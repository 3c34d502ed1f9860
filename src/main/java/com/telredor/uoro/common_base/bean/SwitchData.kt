/*
 * Holds one switch setting record whose fields are all nullable and default to null, so it can be
 * built empty and filled in later; it is Serializable for Java object streams.
 */
package com.telredor.uoro.common_base.bean

import java.io.Serializable

data class SwitchData(
        var id: String? = null,
        var isEnable: Int? = null,
        var memberId: String? = null,
        var type: Int? = null,
        var createTime: String? = null,
        var updateTime: String? = null
) : Serializable {
    override fun toString(): String {
        // memberId and createTime are printed inside quotes and the other fields bare, so a null
        // memberId shows as 'null'.
        return "SwitchData(id=$id, isEnable=$isEnable, memberId='$memberId', type=$type, createTime='$createTime', updateTime=$updateTime)"
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is SwitchData) return false

        if(id != other.id) return false
        if(isEnable != other.isEnable) return false
        if(memberId != other.memberId) return false
        if(type != other.type) return false
        if(createTime != other.createTime) return false
        if(updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, matching equals, which treats two nulls as equal. Because the
        // fields are var, changing one after the object is used as a hash key changes its hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (isEnable?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }


}
