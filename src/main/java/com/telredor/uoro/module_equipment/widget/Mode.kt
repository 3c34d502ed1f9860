/*
 * Holds an icon resource, display name and integer command list.
 */
package com.telredor.uoro.module_equipment.widget

data class Mode(val icon: Int, val name: String, val command: ArrayList<Int>)
