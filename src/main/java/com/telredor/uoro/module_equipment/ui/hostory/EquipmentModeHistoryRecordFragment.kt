/*
 * Shows the care history of one body part. The mode given to the constructor selects the records;
 * the view model shared with the host activity loads them; and an observer fills the summary texts
 * and two charts each time a new detail arrives. The two header buttons lead to the same search
 * page.
 */
package com.telredor.uoro.module_equipment.ui.hostory

import android.os.Bundle
import android.view.View
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.common_base.extend.toDate
import com.telredor.uoro.common_base.widget.chart.ChartData
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.config.DeviceMode
import com.telredor.uoro.module_equipment.databinding.EquipmentFragmentModeHistoryRecordBinding
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.teltarel.arch.annotations.BindViewModel

/**
 * 单个部位的使用记录：最近7次护理的时长曲线与皮肤水份曲线（部位的类型值即 DeviceMode 的序号）
 */
class EquipmentModeHistoryRecordFragment(val mode: DeviceMode) : BaseFragment() {

    /**
     * Scoped to the activity, so this page shares one instance with the activity's other
     * fragments.
     */
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel

    /** The view the page shows now: the pager makes it again when the page comes back. */
    private val binding get() = EquipmentFragmentModeHistoryRecordBinding.bind(requireView())

    override fun initLayoutResId() = R.layout.equipment_fragment_mode_history_record

    override fun initView(savedInstanceState: Bundle?) {
        // Joins the mode's display name with the duration unit.
        binding.tvDataTitle.text = "${mode.modeToString()}护理时长(分钟)"
        binding.tvTipsTitle.text = "皮肤水份(%)"
        binding.ivCalendar.setWrapOnClickListener { startFragment(EquipmentFindHistoryRecordFragment()) }
        binding.tvLookMore.setWrapOnClickListener { startFragment(EquipmentFindHistoryRecordFragment()) }
    }

    override fun initViewData() {
        super.initViewData()
        // mode.ordinal is passed as the part type. Observing with the fragment as owner stops
        // updates once the fragment is destroyed.
        mViewModel.getUseRecordDetail(mode.ordinal).observe(this) { detail ->
            val records = detail.userRecords.orEmpty().mapNotNull { it.userEveryRecord }
            // The empty view is shown only when no record remains after null entries are dropped.
            binding.llEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            binding.tvCount7.text = "最近${records.size}次护理"
            // Divides the total duration by 60 to show it in minutes.
            binding.tvData.text = "累计${detail.useCount}次，共${detail.useDuration / 60}分钟"
            // When no most-used mode is named, the tip text is blanked.
            binding.tvTips.text = detail.mostModeName?.let { "最常用：$it ${detail.mostModeDuration / 60}分钟" } ?: ""
            // Durations become fractional minutes, for example 90 becomes 1.5, so short sessions
            // still plot above zero.
            binding.chart.addData(records.map { ChartData(it.createTime.toDate(), it.duration / 60f) })
            // Records with a moisture of 0 or below are left off the skin chart, so it can have
            // fewer points than the duration chart.
            binding.skinChart.addData(records.filter { it.moisture > 0 }.map { ChartData(it.createTime.toDate(), it.moisture.toFloat()) })
        }
    }
}
