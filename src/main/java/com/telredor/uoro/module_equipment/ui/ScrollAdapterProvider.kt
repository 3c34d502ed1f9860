/*
 * Factory lambda whose adapter makes the scroll list appear endless. With any data, it reports
 * Integer.MAX_VALUE items and maps each position back onto the real list by remainder, so with
 * three items, position 7 gives 7 % 3 = 1, the second item.
 */
package com.telredor.uoro.module_equipment.ui

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.device.entity.ScrollData
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder

val ScrollAdapterProvider = {
    object : BaseAdapter<ScrollData>(R.layout.equipment_item_scroll) {


        override fun getItemCount(): Int {
            // Empty data must report zero items, because getItem would otherwise take a remainder
            // by zero.
            return if (super.getData().size == 0) {
                0
            } else {
                Integer.MAX_VALUE
            }
        }

        override fun getItem(position: Int): ScrollData {
            return super.getData().get(position % super.getData().size)
        }

        override fun bind(holder: BaseViewHolder, item: ScrollData, position: Int) {
            holder.findView<ImageView>(R.id.iv_avatar).load(item.headUrl)

            holder.findView<TextView>(R.id.tv_content).text = Html.fromHtml(item.name)
        }
    }
}
