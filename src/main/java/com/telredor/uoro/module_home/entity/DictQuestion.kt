/*
 * Question record holding a title, a list of Diet entries, and a nullable eatQuestion and isEat.
 */
package com.telredor.uoro.module_home.entity

data class DictQuestion(val dietList: List<Diet>, val eatQuestion: String?, val isEat: Int?, val title: String)
