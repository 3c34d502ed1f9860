/*
 * Holds a nullable list of Breast entries, a cover string and an enable integer.
 */
package com.telredor.uoro.module_home.entity

import java.util.ArrayList

data class BreastWearVO(val breastList: ArrayList<Breast>?, val cover: String, val enable: Int)
