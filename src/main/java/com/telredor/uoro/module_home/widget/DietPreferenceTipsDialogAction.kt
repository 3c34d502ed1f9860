/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package com.telredor.uoro.module_home.widget

val DietPreferenceTipsDialogAction = { }
