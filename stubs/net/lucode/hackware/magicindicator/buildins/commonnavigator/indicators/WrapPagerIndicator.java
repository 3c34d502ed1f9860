// Stand-in for MagicIndicator's WrapPagerIndicator (not served): a filled rounded box around the current
// title's content (grown by verticalPadding), sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    private int verticalPadding;
    private float roundRadius = -1;
    private List<View> titles;
    private int position;
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WrapPagerIndicator(Context context) { super(context); }

    public int getFillColor() { return paint.getColor(); }

    public void setFillColor(int fillColor) { paint.setColor(fillColor); }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    public int getVerticalPadding() { return verticalPadding; }

    public void setVerticalPadding(int verticalPadding) { this.verticalPadding = verticalPadding; }

    /**
     * The library boxes the text bounds that measurable titles report; this stub boxes each
     * title's view inside its padding.
     */
    private static RectF content(View v) {
        return new RectF(v.getLeft() + v.getPaddingLeft(), v.getTop() + v.getPaddingTop(), v.getRight() - v.getPaddingRight(), v.getBottom() - v.getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || position < 0 || position >= titles.size()) return;
        RectF a = content(titles.get(position)), b = content(titles.get(Math.min(position + 1, titles.size() - 1)));
        // The library also adds horizontal padding and eases the edges with interpolators; here
        // the edges slide linearly.
        RectF r = new RectF(a.left + (b.left - a.left) * offset, a.top - verticalPadding,
                a.right + (b.right - a.right) * offset, a.bottom + verticalPadding);
        float radius = roundRadius < 0 ? r.height() / 2 : roundRadius;
        canvas.drawRoundRect(r, radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) { onPageScrolled(position, 0f, 0); }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPositionDataProvide(List<View> titles) { this.titles = titles; }
}
