/*
 * Immutable pair of an hour value (bhour) and a blood score, both plain integers.
 */
package com.telredor.uoro.module_home.entity

data class Blood(
    val bhour: Int, val bloodScore: Int
)
