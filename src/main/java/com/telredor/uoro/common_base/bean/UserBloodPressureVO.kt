/*
 * Holds one blood pressure reading: a max and a min value, each with a basic value, plus a unit
 * string and a date string, all immutable. equals compares the four floats with compareTo rather
 * than ==. hashCode uses Float.hashCode, so the two agree.
 */
package com.telredor.uoro.common_base.bean

data class UserBloodPressureVO(
        val max: Float,
        val maxBasicValue: Float,
        val min: Float,
        val minBasicValue: Float,
        val unit: String,
        val useDate: String
) {
        override fun equals(other: Any?): Boolean {
                if(this === other) return true
                if(other !is UserBloodPressureVO) return false

                // Unlike ==, compareTo treats NaN as equal to NaN and 0.0f as greater than -0.0f,
                // which keeps equals consistent with hashCode.
                if(max.compareTo(other.max) != 0) return false
                if(maxBasicValue.compareTo(other.maxBasicValue) != 0) return false
                if(min.compareTo(other.min) != 0) return false
                if(minBasicValue.compareTo(other.minBasicValue) != 0) return false
                if(unit != other.unit) return false
                if(useDate != other.useDate) return false

                return true
        }

        override fun hashCode(): Int {
                var result = max.hashCode()
                result = 31 * result + maxBasicValue.hashCode()
                result = 31 * result + min.hashCode()
                result = 31 * result + minBasicValue.hashCode()
                result = 31 * result + unit.hashCode()
                result = 31 * result + useDate.hashCode()
                return result
        }

        override fun toString(): String {
                return "UserBloodPressureVO(max=$max, maxBasicValue=$maxBasicValue, min=$min, minBasicValue=$minBasicValue, unit=$unit, useDate=$useDate)"
        }


}
