/*
 * Shows a month calendar of history records for whichever body area tab is selected, above an
 * auto-scrolling banner. Tab switches, month changes and the first load all end in refreshDate.
 * refreshDate asks the view model for the month's records for the current type and marks each
 * returned day with a scheme string of the form "state|id". Clicking a marked day splits that
 * string and, when it has two parts, opens a report page built from the type, the date, the
 * Bluetooth MAC and the member ID. month and shownYear stay 0 until the calendar reports a month
 * change.
 */
package com.telredor.uoro.module_equipment.ui.hostory

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.bean.BannerBean
import com.telredor.uoro.common_base.ble.BluetoothManage
import com.telredor.uoro.common_base.extend.dp
import com.telredor.uoro.common_base.extend.formatDate
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.common_base.extend.openURL
import com.telredor.uoro.common_base.extend.setTitle
import com.telredor.uoro.common_base.extend.setWrapOnClickListener
import com.telredor.uoro.module_equipment.R
import com.telredor.uoro.module_equipment.viewmodel.EquipmentViewModel
import com.telredor.uoro.module_equipment.widget.AutoPollRecyclerView
import com.telredor.uoro.module_equipment.widget.ScrollSpeedLinearLayoutManger
import com.haibin.calendarview.CalendarView
import com.teltarel.adapter.BaseAdapter
import com.teltarel.adapter.BaseViewHolder
import com.teltarel.arch.annotations.BindViewModel
import com.teltarel.common.utils.log.LogUtils
import com.teltarel.common_base.arouter.service.impl.LoginImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import net.lucode.hackware.magicindicator.MagicIndicator

class EquipmentFindHistoryRecordFragment : BaseFragment() {
    @BindViewModel(isActivity = true)
    lateinit var mViewModel: EquipmentViewModel
    /**
     * Month last reported by the calendar's month-change listener. 0 means none has been reported
     * yet, which makes tab switches reload the current month through getData.
     */
    var month: Int = 0
    /**
     * Year set in the same listener as month, so the two always describe the same page.
     */
    private var shownYear: Int = 0
    /**
     * Tab titles, where index i pairs with devicetype[i]. The two lists must keep the same length
     * and order; for example, the second tab (index 1) sends type 6.
     */
    val position: List<String> by lazy {
        listOf(
            getString(R.string.chest),
            getString(R.string.eface),
            getString(R.string.lady),
            getString(R.string.abdomen),
            getString(R.string.neck),
            getString(R.string.buttocks)
        )
    }
    val devicetype: List<Int> = listOf(1, 6, 5, 3, 2, 4)
    /**
     * Starts at 1, the value the first tab maps to, so loads made before any tab is tapped use the
     * first tab's type.
     */
    var type: Int = 1
    /**
     * Passed as the scheme color of every marked day.
     */
    val selectColor: Int = -0x339684

    override fun initLayoutResId(): Int = R.layout.equipment_fragment_find_history_record

    override fun initView(savedInstanceState: Bundle?) {
        // The returned banners arrive through bannerData, which initViewData observes.
        mViewModel.getLoopBanner(3)
        requireView().findViewById<View>(R.id.iv_back)
            .setWrapOnClickListener {
                finish()
            }

    }

    override fun initViewData() {
        super.initViewData()
        val mMagicIndicators = requireView().findViewById<MagicIndicator>(R.id.mMagicIndicators)
        mMagicIndicators.setTitle(position, null, null, null) {
            Log.d(TAG, "index:" + it)
            // Switching tabs reloads whichever month the calendar is showing.
            type = devicetype[it]
            if (month == 0) {
                getData()
            } else {
                // Rebuilds the same first-to-31st range shape that the month listener uses, but
                // with the type of the newly chosen tab.
                refreshDate("" + shownYear + "-" + month + "-01", "" + shownYear + "-" + month + "-" + 31)
            }
        }
        mViewModel.bannerData.observe(this) { banList ->
            if (banList == null) return@observe
            if (banList.isEmpty()) return@observe
            // The banner card is shown only once at least one banner has arrived.
            requireView().findViewById<CardView>(R.id.card_banner)?.visibility = View.VISIBLE
            val mAdapter: BaseAdapter<BannerBean> = object : BaseAdapter<BannerBean>(R.layout.equipment_recharge_item_banner) {
                // Together with the maximum item count, wrapping the position gives an endless
                // loop. With 3 banners, position 7 shows banner 1 (7 % 3 = 1).
                override fun getItem(position: Int): BannerBean = banList[position % banList.size]
                override fun getItemCount(): Int = Integer.MAX_VALUE
                override fun bind(holder: BaseViewHolder, item: BannerBean, position: Int) {
                    val img = holder.findView<ImageView>(R.id.iv_banner)
                    val layoutParams = img.layoutParams
                    layoutParams.height = 118.dp
                    img.layoutParams = layoutParams
                    img.load(item.pic)
                    img.setOnClickListener {
                    }
                }

            }
            requireView().findViewById<AutoPollRecyclerView>(R.id.v_banner).layoutManager = ScrollSpeedLinearLayoutManger(requireContext()).also {
                it.setSpeedSlow()
            }
            requireView().findViewById<AutoPollRecyclerView>(R.id.v_banner).adapter = mAdapter
            mAdapter.setDataItems(banList)

            // Rolling starts only with two or more banners, so a single banner stays still.
            if (banList.isNotEmpty() && banList.size > 1) {
                requireView().findViewById<AutoPollRecyclerView>(R.id.v_banner).setScrollNum(1)
                requireView().findViewById<AutoPollRecyclerView>(R.id.v_banner).startRoll()
            }
        }
        // 获取日历控件
        val calendar = requireView().findViewById<CalendarView>(R.id.calendar)
        // Stores the month and year for later tab switches, updates the header and reloads. Month
        // 3 gives the range "Y-3-01" to "Y-3-31", with no zero padding.
        calendar.setOnMonthChangeListener { year, month ->
            this.month = month
            shownYear = year
            requireView().findViewById<TextView>(R.id.tv_date).text = "" + year + "-" + month
            val dateStart = "" + year + "-" + month + "-01"
            val dateEnd = "" + year + "-" + month + "-" + 31
            refreshDate(dateStart, dateEnd)
        }
        // The initial load uses the device clock's current month.
        getData()
    }

    fun getData() {
        // 获取当前日期和时间
        val currentDate = Date()
        // 将时间转换为日历实例
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // 获取年份
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to get 1–12 for the header and the range
        // strings.
        val month = calendar.get(Calendar.MONTH) + 1
        requireView().findViewById<TextView>(R.id.tv_date).text = "" + year + "-" + month
        val dateStart = "" + year + "-" + month + "-01"
        val dateEnd = "" + year + "-" + month + "-" + 31
        refreshDate(dateStart, dateEnd)
    }

    /**
     * Each call observes the LiveData returned by getRecordByDate. Every emission builds a fresh
     * map from the whole list and hands it to setSchemeDate. An empty or null list yields an empty
     * map.
     */
    private fun refreshDate(dateStart: String, dateEnd: String) {
        LogUtils.d("刷新数据:$dateStart - $dateEnd")
        mViewModel.getRecordByDate(dateStart, dateEnd, type).observe(this) {
            LogUtils.d("获取日历记录:$it")
            val map = HashMap<String, com.haibin.calendarview.Calendar>()
            if (!it.isNullOrEmpty()) {
                for (index in 0..it.size - 1) {
                    // Each record is read as a map by key. A day string that does not parse as
                    // yyyy-MM-dd makes parse throw, which ends this emission's handling.
                    val dateStr = it[index]["day"].toString()
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = inputFormat.parse(dateStr)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // 获取年、月、日
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    LogUtils.d("设置记录 year:$year month:$month day:$day")
                    val isClock = it[index]["isClock"]
                    // scheme state: 0 clocked, -1 no record id, 1 otherwise
                    var color = if (isClock?.toString()?.toInt() == 1) {
                        0
                    } else {
                        if (it[index]["id"].isNullOrBlank()) {
                            -1
                        } else {
                            1
                        }
                    }
                    // The text becomes the day's scheme, for example "1|12". A null id is rendered
                    // as "-1|null", which still splits into two parts later.
                    val tempCalendar = getSchemeCalendar(year, month, day, selectColor, "$color|${it[index]["id"]}")
                    if (tempCalendar != null) {
                        // Entries are keyed by the day's Calendar string, so two records whose
                        // Calendar strings are equal replace each other and the last one wins.
                        map[tempCalendar.toString()] = tempCalendar
                    }
                }
            }

            LogUtils.d("共" + map.size + "个记录")
            val calendarView = requireView().findViewById<CalendarView>(R.id.calendar)
            calendarView.setSchemeDate(map)
        }
    }

    override fun initObservable() {
        super.initObservable()
        // 日期选择事件
        requireView().findViewById<CalendarView>(R.id.calendar).setOnCalendarSelectListener(object : android.widget.CalendarView.OnDateChangeListener, CalendarView.OnCalendarSelectListener {
            override fun onSelectedDayChange(view: android.widget.CalendarView, year: Int, month: Int, dayOfMonth: Int) {

            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                val schemeState = calendar.scheme
                if (!schemeState.isNullOrBlank()) {
                    schemeState.split("|").apply {
                        // The report opens only for user clicks on a day whose scheme splits into
                        // exactly two parts. Selections that are not clicks, and days without a
                        // scheme, do nothing.
                        if (isClick && size == 2) {
                            // 选中传参
                            val args = calendar.year.toString() + "-" + calendar.month + "-" + calendar.day
                            openURL("uupieh5/#/useReport?type=${type}&date=${args}&mac=${BluetoothManage.mac}&createtime=${System.currentTimeMillis().formatDate()}&userid=${LoginImpl.userInfo?.memberId}")
                        }
                    }
                }
            }

        })
        // Moves the month pager back by one page.
        requireView().findViewById<ImageView>(R.id.iv_arrow_left).setOnClickListener {
            val mCalendar = requireView().findViewById<CalendarView>(R.id.calendar)
            mCalendar?.monthViewPager?.apply {
                currentItem = mCalendar.monthViewPager.currentItem - 1
            }
        }
        // Moves the month pager forward by one page.
        requireView().findViewById<ImageView>(R.id.iv_arrow_right).setOnClickListener {
            val mCalendar = requireView().findViewById<CalendarView>(R.id.calendar)
            mCalendar?.monthViewPager?.apply {
                currentItem = mCalendar.monthViewPager.currentItem + 1
            }
        }
    }

    /**
     * Builds one marked day that carries the given color and the "state|id" text. As written, it
     * always returns a Calendar even though the return type allows null.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): com.haibin.calendarview.Calendar? {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme =
            text // 如果单独标记了日期、则会使用这个标记
        // Adds three schemes: an empty one, then two that share one color constant, each with its
        // own label.
        calendar.addScheme(com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(-0xff7800, "假")
        calendar.addScheme(-0xff7800, "节")
        return calendar
    }
}
