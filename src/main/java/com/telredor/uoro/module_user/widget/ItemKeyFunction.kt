/*
 * Maps a list index to a lazy-list key by applying key to that item.
 */
package com.telredor.uoro.module_user.widget

class ItemKeyFunction<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any{
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
