/*
 * Empty abstract PagerAdapter, kept as a common parent for ViewPager page adapters.
 */
package com.telredor.uoro.module_home.adapter;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePageAdapter extends PagerAdapter {
}
