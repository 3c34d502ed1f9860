/*
 * Mirrors DeepQuestion, holding a question id, text and EFaceAnswer options.
 */
package com.telredor.uoro.module_home.ui.deepdata

data class EFaceQuestion(var id: Int, var question: String, var answerList: ArrayList<EFaceAnswer>)
