/*
 * Shows region phone codes in an alphabetically sorted list with a letter side bar for jumping
 * through it. initView turns the "data" argument into the isGetChina flag, and initObservable
 * passes that flag to the view model and observes codeList. Each non-null emission rebuilds the
 * shared list, sorts it and attaches a new SortAdapter. Tapping an entry posts a "select area" bus
 * event carrying the entry's text and closes the fragment. The side-bar callback searches that
 * same sorted list, so jumps follow the order the adapter shows.
 */
package com.telredor.uoro.module_login.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.Observer

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.module_login.R
import com.telredor.uoro.module_login.viewmodel.LoginViewModel
import com.telredor.uoro.module_login.widget.PhoneCode
import com.telredor.uoro.module_login.widget.SideBar
import com.telredor.uoro.module_login.widget.SortAdapter
import com.teltarel.arch.annotations.BindRes
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.arch.common.Bus
import com.teltarel.arch.common.MsgEvent

import java.util.Collections

@BindRes
class LoginCountryCodeFragment : BaseFragment() {

    /**
     * Filled by the codeList observer and read by the side-bar callback; it stays empty until the
     * first non-null emission, so letter taps before then do nothing.
     */
    private var list = ArrayList<PhoneCode>()
    /**
     * The request in initObservable uses whatever value this holds when that method runs.
     */
    var isGetChina = 0

    @BindViewModel
    lateinit var mViewModel: LoginViewModel

    override fun initLayoutResId(): Int {
        return R.layout.fragment_login_country_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.iv_title_bar_back).setOnClickListener {
            finish()
        }
        var data = arguments
        data?.let {
            // Missing arguments leave the flag at 0. Arguments without a "data" entry give null,
            // which is not equal to 0, so the flag becomes 1. A boxed Int 0 matches, but a Long 0
            // does not equal Int 0, so it also yields 1.
            if (it.get("data") == 0) {
                isGetChina = 0
            } else {
                isGetChina = 1
            }

        }
    }

    override fun initViewData() {
        super.initViewData()
        requireView().findViewById<SideBar>(R.id.side_bar)
            .setOnStrSelectCallBack(object : SideBar.ISideBarSelectCallBack {
                override fun onSelectStr(index: Int, selectStr: String) {
                    // Linear scan. The return leaves onSelectStr at the first entry whose
                    // firstLetter matches, ignoring case. A letter with no entries leaves the list
                    // position unchanged.
                    list.forEachIndexed { ite, item ->
                        if (selectStr.equals(item.firstLetter, ignoreCase = true)) {
                            requireView().findViewById<ListView>(R.id.listView).setSelection(ite)
                            return
                        }
                    }
                }
            })
    }

    override fun initObservable() {
        super.initObservable()
        mViewModel.getPhoneCodeList(isGetChina)
        mViewModel.codeList.observe(this, Observer {
            if (it != null) {
                // Cleared first so repeated emissions replace the entries instead of appending
                // duplicates.
                list.clear()
                it.forEach { code ->
                    list.add(
                        PhoneCode(
                            code.region,
                            code.areaCode
                        )
                    )
                }
                // Sorts by PhoneCode's natural ordering, which Collections.sort requires it to
                // define.
                Collections.sort(list)
                val adapter: SortAdapter = SortAdapter(getActivity, list) { clickText ->
                    Bus.post(MsgEvent(msg = "select area", data = clickText))
                    finish()
                }
                requireView().findViewById<ListView>(R.id.listView).adapter = adapter


            }
        })

    }
}
