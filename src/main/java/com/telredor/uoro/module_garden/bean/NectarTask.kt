/*
 * Describes one nectar task with its name, a method text, an optional gift message and a button
 * label.
 */
package com.telredor.uoro.module_garden.bean

data class NectarTask(
    val giftMessage: String? = null,
    val methodDes: String,
    val taskName: String,
    val buttonText: String? = null,
    val taskType: NectarTaskEnum
)
