// Stand-in for MagicIndicator's CommonNavigator (not served): the adapter's titles in a row (weighted in adjust
// mode, else scrollable) over the indicator; titles are told how far each is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scroll;
    private int selected;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { init(); }
    };

    public CommonNavigator(Context context) { super(context); }

    public boolean isAdjustMode() { return adjustMode; }

    public void setAdjustMode(boolean adjustMode) { this.adjustMode = adjustMode; }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        init();
    }

    private void init() {
        removeAllViews();
        titles.clear();
        if (adapter == null) return;
        Context c = getContext();
        FrameLayout box = new FrameLayout(c);
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(c, i);
            titles.add(title);
            row.addView(title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1) : new LinearLayout.LayoutParams(WRAP, MATCH));
        }
        indicator = adapter.getIndicator(c);
        if (indicator != null) {
            indicator.onPositionDataProvide(titles);
            box.addView((View) indicator, MATCH, MATCH);
        }
        box.addView(row, MATCH, MATCH);
        if (adjustMode) {
            scroll = null;
            addView(box, MATCH, MATCH);
        } else {
            scroll = new HorizontalScrollView(c);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(box, WRAP, MATCH);
            addView(scroll, MATCH, MATCH);
        }
        if (!titles.isEmpty()) onPageSelected(Math.min(selected, titles.size() - 1));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.get(i);
            // leftToRight is always true here, whichever way the pager moves, while
            // MagicIndicator's CommonNavigator works out the direction from the scroll.
            if (i == position + 1) t.onEnter(i, n, positionOffset, true);
            else t.onLeave(i, n, i == position ? positionOffset : 1f, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        int n = titles.size();
        for (int i = 0; i < n; i++) {
            IPagerTitleView t = (IPagerTitleView) titles.get(i);
            if (i == position) {
                t.onSelected(i, n);
                t.onEnter(i, n, 1f, false);
            } else {
                t.onDeselected(i, n);
                t.onLeave(i, n, 1f, false);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        // The row scrolls only when a page is selected, while MagicIndicator's CommonNavigator by
        // default also moves it along with the pager as it scrolls.
        if (scroll != null && position < n) {
            View v = titles.get(position);
            scroll.smoothScrollTo((v.getLeft() + v.getRight() - scroll.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() { init(); }
}
