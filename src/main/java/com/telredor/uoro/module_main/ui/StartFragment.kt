/*
 * Shows a three-page image guide in a ViewPager and leaves it for MainActivity when the start
 * button is tapped or three seconds after the user reaches the last page. Reaching the last page
 * reveals the button and posts autoEnterRunnable. Both routes lead to toMainPage, which acts only
 * once and records START_PAGE__STATUS so SplashActivity skips the guide next time.
 */
package com.telredor.uoro.module_main.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.telredor.uoro.common_base.base.BaseFragment
import com.telredor.uoro.common_base.extend.addOnPageChangeListener
import com.telredor.uoro.module_main.R
import com.teltarel.common_base.config.BaseConfig

class StartFragment : BaseFragment() {

    val data: List<Int> = listOf(R.drawable.main_start_page_1, R.drawable.main_start_page_2, R.drawable.main_start_page_3)

    /**
     * 最后一页自动进入MainActivity
     */
    val autoEnterRunnable by lazy {
        // Rechecks the current page when it fires, so a user who swiped back off the last page
        // within the delay is not moved on.
        Runnable {
            view?.findViewById<ViewPager>(R.id.mViewPager)?.let {
                if (it.currentItem == data.lastIndex)
                    toMainPage()
            }
        }
    }

    var isEnter = false

    override fun initLayoutResId(): Int = R.layout.main_fragment_start

    override fun initView(savedInstanceState: Bundle?) {
        view?.findViewById<ViewPager>(R.id.mViewPager)!!.apply {

            adapter = object : PagerAdapter() {
                override fun getCount(): Int = data.size
                // instantiateItem returns the ImageView itself as the page key, so an equality
                // check is enough here and destroyItem can cast it back to View.
                override fun isViewFromObject(view: View, any: Any): Boolean = view == any
                override fun instantiateItem(container: ViewGroup, position: Int): View {
                    val imageView = ImageView(this@StartFragment.context)
                    imageView.setImageResource(data[position])
                    container.addView(imageView)
                    return imageView
                }

                override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                    container.removeView(any as View)
                }
            }
        }
    }

    override fun initObservable() {
        super.initObservable()
        view?.findViewById<View>(R.id.btn_start)!!.setOnClickListener {
            toMainPage()
        }
        view?.findViewById<ViewPager>(R.id.mViewPager)!!.addOnPageChangeListener {
            // Index 2 is data.lastIndex for the three images; each arrival there posts another
            // runnable, and toMainPage ignores the repeats.
            if (it == 2) {
                view?.findViewById<View>(R.id.btn_start)!!.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.btn_start)?.postDelayed(autoEnterRunnable, 3000L)
            } else {
                view?.findViewById<View>(R.id.btn_start)!!.visibility = View.GONE
            }
        }
    }

    private fun toMainPage() {
        // isEnter stops the button and a pending runnable from both starting MainActivity.
        if (isEnter)
            return
        isEnter = true
        BaseConfig.kv.encode("START_PAGE__STATUS", true)
        startActivity(Intent(requireActivity(), MainActivity::class.java))
        finish()
    }

}
