/*
 * Shows a body-area history screen with six tabs, and lets the user go back or open a
 * calendar-based history search. Each tab is an EquipmentModeHistoryRecordFragment for one
 * DeviceMode. A ViewPager hosts these tabs, and a MagicIndicator shows the tab titles. The titles
 * in position and the pages in pages are matched by index, so both lists must keep the same order.
 * initView wires up the back button, the pager, the indicator and the calendar button.
 */
package com.telredor.uoro.module_equipment.ui.hostory

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.setTitle
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.config.DeviceMode
import net.lucode.hackware.magicindicator.MagicIndicator

@Route(path = ARouterConstant.EQUIPMENT_HISTORY_RECORD_FRAGMENT)
class EquipmentHistoryRecordFragment : BaseFragment() {

    /**
     * Lazy because getString needs the fragment attached to a context. The order must match pages,
     * so index 1 is the eface title for the EFACE page.
     */
    val position by lazy {
        listOf(
            getString(R.string.chest),
            getString(R.string.eface),
            getString(R.string.lady),
            getString(R.string.abdomen),
            getString(R.string.neck),
            getString(R.string.buttocks)
        )
    }

    val pages = listOf(
        EquipmentModeHistoryRecordFragment(DeviceMode.CHEST),
        EquipmentModeHistoryRecordFragment(DeviceMode.EFACE),
        EquipmentModeHistoryRecordFragment(DeviceMode.LADY),
        EquipmentModeHistoryRecordFragment(DeviceMode.ABDOMEN),
        EquipmentModeHistoryRecordFragment(DeviceMode.NECK),
        EquipmentModeHistoryRecordFragment(DeviceMode.BUTTOCKS)
    )

    override fun initLayoutResId() = R.layout.equipment_fragment_history_record

    override fun initView(savedInstanceState: Bundle?) {
        val ivBack = requireView().findViewById<View>(R.id.iv_back)
        ivBack.setWrapOnClickListener { finish() }

        val vpContent = requireView().findViewById<ViewPager>(R.id.vp_content)
        // getItem hands back the prebuilt instances from pages rather than creating new ones.
        // Using childFragmentManager scopes those pages to this fragment.
        vpContent.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getItem(position: Int) = pages[position]
            override fun getCount() = pages.size
        }

        val mMagicIndicator = requireView().findViewById<MagicIndicator>(R.id.mMagicIndicator)
        mMagicIndicator.setTitle(position, vpContent)

        // This instance is created once per initView, and every tap on the calendar button starts
        // this same instance.
        val fragment= EquipmentFindHistoryRecordFragment()
        val calendarRecord = requireView().findViewById<View>(R.id.calendarRecord)
        calendarRecord.setWrapOnClickListener {
            startFragment(fragment)
        }
    }

    override fun initObservable() {
        super.initObservable()
    }
}
