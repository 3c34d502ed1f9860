/*
 * Adapts a list of PhoneCode entries for a list widget, each row showing region and area code,
 * plus a letter header on the first entry of its firstLetter group. getView reuses rows through a
 * holder kept in the view tag and asks getPositionForSection whether the row starts a group. Row
 * taps log the area code and pass the entry to the optional callback.
 */
package com.telredor.uoro.module_login.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import com.telredor.uoro.module_login.R
import com.teltarel.common.utils.log.LogUtils

class SortAdapter(
    private val mContext: Context,
    val data: List<PhoneCode>?,
    val onItemClickListener: ((PhoneCode) -> Unit)? = null
) : BaseAdapter() {

    //重写Adapter的方法 并且自定义一个ViewHolder
    class ViewHolder {
        // 根布局
        var rl_code:RelativeLayout?=null
        // 列表分类 A B C D
        var catalog: TextView? = null
        // 地区名称
        var name: TextView? = null
        // 区号
        var tv_phone_code: TextView? = null
    }

    override fun getCount(): Int {
        // A null list counts as zero rows.
        return data?.size?:0
    }


    override fun getItem(position: Int): Any? {
        return data!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        val holder: ViewHolder
        var view = convertView
        // New rows inflate the layout and cache their child views in a holder stored as the tag;
        // recycled rows read that holder back instead of searching again.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.phone_code_item, null)
            //得到各个控件的对象
            holder.rl_code = view.findViewById<RelativeLayout>(R.id.rl_code)
            holder.name = view.findViewById<TextView>(R.id.name)
            holder.tv_phone_code = view.findViewById<TextView>(R.id.tv_phone_code)
            holder.catalog = view.findViewById<TextView>(R.id.catalog)
            view.setTag(holder) //绑定ViewHolder对象
        } else {
            holder = convertView.getTag() as ViewHolder //取出ViewHolder对象
        }
        //设置字母的可见性
        val section: String = data!![position].firstLetter

        // The header shows only on a group's first row: with first letters a, a, b, headers appear
        // at rows 0 and 2, in uppercase.
        if (position == getPositionForSection(section)) {
            holder.catalog!!.setVisibility(View.VISIBLE)
            holder.catalog!!.setText(section.uppercase())
        } else {
            holder.catalog!!.setVisibility(View.GONE)
        }
        //设置数据
        holder.name!!.setText(data!![position].region)
        holder.tv_phone_code!!.setText(data!![position].areaCode)
        // The click listener is replaced on every bind, so a recycled row reports its current
        // entry.
        holder.rl_code!!.setOnClickListener {
            LogUtils.w(data!![position]!!.areaCode);
            onItemClickListener?.invoke(data!![position])
        }
        return view
    }

    //传进字母返回该字母在列表里第一次出现的位置
    fun getPositionForSection(catalog: String): Int {
        // Scans from the top, matching letters without regard to case; an empty list or no match
        // gives -1.
        val N: Int = count
        if (N > 0) {
            var i = 0
            do {
                if (catalog.equals(
                        data!![i]
                            .firstLetter, ignoreCase = true
                    )
                ) {
                    return i
                }
                i++
            } while (i < N)
        }
        return -1
    }
}
