// Stand-in for android-gif-drawable's GifImageView (native library not usable here): a plain image view.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context) { super(context); }

    public GifImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
