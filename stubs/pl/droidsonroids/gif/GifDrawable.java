// Stand-in for android-gif-drawable's GifDrawable (native library not usable here): shows the first frame
// (BitmapFactory); the frame delays (under 20 ms taken as 100 ms) and the loop count read from the GIF time
// the loops, and the listeners are told as each loop ends while it runs.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends BitmapDrawable implements Animatable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private int duration, loopCount = 1, loop;
    private boolean running;
    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            loop++;
            for (AnimationListener l : new ArrayList<>(listeners)) l.onAnimationCompleted(loop);
            if (loopCount == 0 || loop < loopCount) handler.postDelayed(this, duration);
            else running = false;
        }
    };

    public GifDrawable(AssetManager assets, String name) throws IOException { this(read(assets.open(name))); }

    private GifDrawable(byte[] gif) {
        super(null, BitmapFactory.decodeByteArray(gif, 0, gif.length));
        int i = 13 + ((gif[10] & 0x80) != 0 ? 3 << ((gif[10] & 7) + 1) : 0), delay = 100;
        while (i < gif.length && gif[i] != 0x3B) {
            if (gif[i] == 0x2C) {
                int flags = gif[i + 9];
                duration += delay;
                delay = 100;
                i += 11 + ((flags & 0x80) != 0 ? 3 << ((flags & 7) + 1) : 0);
            } else {
                int d = (gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8;
                if ((gif[i + 1] & 0xFF) == 0xF9) delay = d < 2 ? 100 : 10 * d;
                if ((gif[i + 1] & 0xFF) == 0xFF && new String(gif, i + 3, 11).equals("NETSCAPE2.0")) loopCount = (gif[i + 16] & 0xFF) | (gif[i + 17] & 0xFF) << 8;
                i += 2;
            }
            while (gif[i] != 0) i += (gif[i] & 0xFF) + 1;
            i++;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    public void addAnimationListener(AnimationListener listener) { listeners.add(listener); }

    @Override
    public void start() {
        if (running) return;
        running = true;
        // Every start counts loops from zero and waits a full run again, while
        // android-gif-drawable's start resumes the animation where stop left it.
        loop = 0;
        handler.postDelayed(loopEnd, duration);
    }

    @Override
    public void stop() {
        running = false;
        handler.removeCallbacks(loopEnd);
    }

    @Override
    public boolean isRunning() { return running; }
}
