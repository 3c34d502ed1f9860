/*
 * Same shape as DeepAnswer: answer text plus a mutable check flag.
 */
package com.telredor.uoro.module_home.ui.deepdata

data class EFaceAnswer(val answer: String, var check: Boolean)
