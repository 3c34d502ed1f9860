/*
 * Holds one member's account details as an immutable value with all fields required. The details
 * are channel, avatar URL, caregiver and member ids, nickname, phone, token and uuid. equals
 * compares all eight fields, and hashCode folds the same eight with multiplier 31, so instances
 * with equal fields get equal hashes.
 */
package com.telredor.uoro.common_base.bean

data class UoMemberDO (
        val channel: Int,
        val headUrl: String,
        val mainCaregiverUserId: String,
        val memberId: String,
        val nickName: String,
        val phone: String,
        val userToken: String,
        val uuid: String
)
{
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UoMemberDO) return false

                if (channel != other.channel) return false
                if (headUrl != other.headUrl) return false
                if (mainCaregiverUserId != other.mainCaregiverUserId) return false
                if (memberId != other.memberId) return false
                if (nickName != other.nickName) return false
                if (phone != other.phone) return false
                if (userToken != other.userToken) return false
                if (uuid != other.uuid) return false

                return true
        }

        override fun hashCode(): Int {
                // An Int hashes to itself, so channel seeds the result directly. For example,
                // channel 2 gives 2, and the next line makes that 62 plus the hash of headUrl.
                var result = channel
                result = 31 * result + headUrl.hashCode()
                result = 31 * result + mainCaregiverUserId.hashCode()
                result = 31 * result + memberId.hashCode()
                result = 31 * result + nickName.hashCode()
                result = 31 * result + phone.hashCode()
                result = 31 * result + userToken.hashCode()
                result = 31 * result + uuid.hashCode()
                return result
        }

        override fun toString(): String {
                // Prints all eight fields in declaration order.
                return "UoMemberDO(channel=$channel, headUrl=$headUrl, mainCaregiverUserId=$mainCaregiverUserId, memberId=$memberId, nickName=$nickName, phone=$phone, userToken=$userToken, uuid=$uuid)"
        }


}
