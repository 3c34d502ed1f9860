/*
 * Immutable record pairing an underwear id with its underwear URL string.
 */
package com.telredor.uoro.module_home.entity

data class Breast(val underwearId: String, val underwearUrl: String)
