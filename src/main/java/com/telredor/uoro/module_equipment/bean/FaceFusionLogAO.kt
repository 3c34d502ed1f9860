/*
 * Wraps a single non-null picture string as one value object.
 */
package com.telredor.uoro.module_equipment.bean

data class FaceFusionLogAO(val pic: String)
