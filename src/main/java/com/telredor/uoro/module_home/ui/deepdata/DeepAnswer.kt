/*
 * Pairs an answer's text with a mutable check flag.
 */
package com.telredor.uoro.module_home.ui.deepdata

data class DeepAnswer(val answer: String, var check: Boolean)
