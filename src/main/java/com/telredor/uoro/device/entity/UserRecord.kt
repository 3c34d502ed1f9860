/*
 * Pairs two records that may each be null, so callers must check both before reading either.
 */
package com.telredor.uoro.device.entity

data class UserRecord(
    val userEveryRecord: UserEveryRecord?,
    val userEverySkinRecord: UserEverySkinRecord?
)
