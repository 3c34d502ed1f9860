/*
 * Shows the garden detail screen: initLayoutResId names garden_fragment_detail as the layout, and
 * initView wires the back icon to finish() and gives the list a vertical LinearLayoutManager.
 */
package com.telredor.uoro.module_garden.ui

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_garden.R

class GardenDetailFragment: BaseFragment() {

    override fun initLayoutResId(): Int = R.layout.garden_fragment_detail

    override fun initView(savedInstanceState: Bundle?) {
        // view!! throws if initView runs before the fragment's view exists.
        view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
    }


}
