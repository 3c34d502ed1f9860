package com.teltarel.arch.common

/** What ArchInitializer hands to androidx.startup once the framework is set up. */
object ArchConfig
