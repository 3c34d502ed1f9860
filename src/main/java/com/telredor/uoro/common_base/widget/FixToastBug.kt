/*
 * Adds a toast() extension to ExtendToast whose body is empty.
 */
package com.telredor.uoro.common_base.widget

import com.telredor.uoro.common_base.util.ExtendToast

fun ExtendToast.toast() {
}
