// Stand-in for android-gif-drawable's AnimationListener (not served): told when a loop of the GIF ends.
package pl.droidsonroids.gif;

public interface AnimationListener {
    void onAnimationCompleted(int loopNumber);
}
