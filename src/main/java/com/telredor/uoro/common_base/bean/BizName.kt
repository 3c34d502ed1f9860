/*
 * Lists three business categories, each paired with a Chinese alias string.
 */
package com.telredor.uoro.common_base.bean

enum class BizName(val alias: String) {
    b1("智能护理"),
    b2("全局模块"),
    b3("逻辑异常")
}
