/*
 * Shows a paged list of sport videos for one category and lets the user pick a video or rate
 * videos as effective or general. initViewData reads the category id from the arguments, initView
 * wires the list and the refresh and load-more listeners, and onRefresh fetches one page at a time
 * through the view model. Tapping a row asks the view model to select that video, marks it
 * checked, posts it on the "update_home_video" event channel and closes the fragment. The rating
 * buttons change a count shown in the row and send a like value to the view model.
 */
package com.telredor.uoro.module_home.ui.video

import com.alibaba.android.arouter.facade.annotation.Route
import com.telredor.uoro.common_base.arouter.ARouterConstant
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.load
import com.telredor.uoro.module_home.R
import com.telredor.uoro.module_home.databinding.HomeFragmentVideoListBinding
import com.telredor.uoro.module_home.databinding.HomeItemVideoBinding
import com.telredor.uoro.module_home.entity.SportVideoEntity
import com.telredor.uoro.module_home.viewmodel.HomeVideoListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.noober.background.view.BLRadioButton
import com.teltarel.arch.annotations.BindViewModel

@Route(path = ARouterConstant.HOME_VIDEO_LIST_FRAGMENT)
class HomeVideoListFragment : BaseFragment() {

    @BindViewModel
    lateinit var viewModel: HomeVideoListViewModel

    /**
     * Bound lazily from mRootView, so it must not be read before the root view exists; the !!
     * throws if it is still null.
     */
    val binding by lazy {
        HomeFragmentVideoListBinding.bind(mRootView!!)
    }

    val adapter: BaseQuickAdapter<SportVideoEntity, BaseViewHolder> by lazy {
        // One variable shared by every row of this adapter; it holds the item last marked checked
        // here, so the next pick can uncheck it. It starts null.
        var select: SportVideoEntity? = null
        object : BaseQuickAdapter<SportVideoEntity, BaseViewHolder>(R.layout.home_item_video) {
            @SuppressLint("ResourceType", "ClickableViewAccessibility")
            override fun convert(holder: BaseViewHolder, item: SportVideoEntity) {
                val binding: HomeItemVideoBinding = HomeItemVideoBinding.bind(holder.itemView)
                // A checked value of "1" shows the tick and a green border; any other value hides
                // the tick and sets the border color to 0.
                binding.ivCheck.visibility = if(item.checked == "1") View.VISIBLE else View.GONE
                binding.rivCover.setBorderColor(if(item.checked == "1") resources.getColor(R.color.color_theme_green) else 0)

                //视频封面
                binding.rivCover.load(item.pictureUrl)
                //有多少人觉得有效
                binding.tvVideoContentValidate.text = item.validData + "人觉得有效"
                // These locals are captured by the rating listeners below and are set again from
                // the item each time the row is bound. toInt throws if validData is not numeric.
                var tempValidateNum = item.validData.toInt()
                var effectiveChosen = item.comment == "1"

                binding.root.setOnClickListener {
                    var id = item.id
                    // Only after the selection result arrives is the previous pick set to "0",
                    // this item set to "1" and the whole list redrawn.
                    viewModel.selectVideo(id).observe(this@HomeVideoListFragment) {
                        select?.checked = "0"
                        item.checked = "1"
                        select = item
                        notifyDataSetChanged()
                        Log.d(TAG, "视频地址：" + item.videoUrl)
                        LiveEventBus.get("update_home_video", SportVideoEntity::class.java).post(item)

                        finish()
                    }
                }


                //effective为2时才有{有效}和{一般}评论 comment{0一般 1有效}
                Log.d(TAG, "视频地址：" + item.effective + item.comment)
                // The rating group is shown only when effective is "2".
                binding.root.findViewById<RadioGroup>(R.id.home_fragment_video_radiogroup_item).visibility =
                    if (item.effective == "2") View.VISIBLE else View.GONE
                binding.root.findViewById<BLRadioButton>(R.id.home_fragment_video_radio_effective).isChecked =
                    item.comment == "1"
                binding.root.findViewById<BLRadioButton>(R.id.home_fragment_video_radio_general).isChecked =
                    item.comment == "0"

                binding.root.findViewById<BLRadioButton>(R.id.home_fragment_video_radio_effective)
                    .apply {
                        setOnClickListener {
                            // A repeat tap on effective does nothing. The first tap adds one to
                            // the shown count, so validData "5" shows 6, and sends 1.
                            if (effectiveChosen) return@setOnClickListener
                            effectiveChosen = true
                            tempValidateNum++
                            binding.tvVideoContentValidate.text = "$tempValidateNum" + "人觉得有效"
                            viewModel.addLikeMethod(item.id, 1).observe(this@HomeVideoListFragment) {
                                Log.d(TAG, "视频地址：添加成功")
                            }
                        }
                    }
                binding.root.findViewById<BLRadioButton>(R.id.home_fragment_video_radio_general)
                    .apply {
                        setOnClickListener {
                            // Tapping general lowers the count only if effective was chosen, so 6
                            // goes back to 5. It sends 0 on every tap, even when general was
                            // already chosen.
                            if (effectiveChosen) {
                                tempValidateNum--
                                binding.tvVideoContentValidate.text = "$tempValidateNum" + "人觉得有效"
                            }
                            effectiveChosen = false
                            viewModel.addLikeMethod(item.id, 0).observe(this@HomeVideoListFragment) {
                                Log.d(TAG, "视频地址：添加成功2")
                            }
                        }
                    }

            }
        }
    }


    /**
     * page starts at 1 and moves forward after each non-null response. rows is the page size.
     */
    var page = 1
    var rows = 10
    var categroyId: String = ""
    var checkId: String = ""


    override fun initLayoutResId(): Int {
        return R.layout.home_fragment_video_list
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.mRecyclerView.adapter = adapter

        binding.mSmartRefreshLayout.autoRefresh()
        binding.mSmartRefreshLayout.setOnRefreshListener {
            // Resetting page to 1 makes onRefresh clear the list. Load-more keeps the current
            // page.
            page = 1
            onRefresh()
        }
        binding.mSmartRefreshLayout.setOnLoadMoreListener {
            onRefresh()
        }

        binding.mTitle.setBackListener {
            finish()
        }
    }

    override fun initViewData() {
        super.initViewData()
        // Both values fall back to "1" when the argument is missing. categroyId is later passed
        // through toInt, which throws if it is not numeric.
        categroyId = arguments?.getString("id") ?: "1"
        checkId = arguments?.getString("obj") ?: "1"

    }

    fun onRefresh() {
        viewModel.getVideoList(page, rows, categroyId.toInt()).observe(this@HomeVideoListFragment) {
            binding.mSmartRefreshLayout.finishRefresh()
            binding.mSmartRefreshLayout.finishLoadMore()

            // A first-page response replaces the list, so old rows are removed before the new ones
            // are added.
            if (page == 1) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }

            it?.apply {
                adapter.addData(this)
                page++
            }

            // A null or empty page turns load-more off. An empty but non-null list still moves
            // page forward.
            if (it.isNullOrEmpty()) {
                binding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
}
