package com.telredor.uoro.device

import com.telredor.uoro.common_base.ble.BaseCommand
import com.telredor.uoro.common_base.ble.EfaceCommand

/** The connected device's theme colour: blue for the e-face, green for the others. */
fun getThemeColor() = if (BaseCommand.command == EfaceCommand) themeColor3 else themeColor

fun getThemeColor3() = themeColor3

@get:JvmName("themeColorOfDevice")
val ThemeColor get() = getThemeColor()
