/*
 * Fades a view's alpha down and back up to draw attention to it; a null view is ignored.
 */
package com.tortetec.youyoujourney.effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 控件提示效果：表单滚动到未填写的项后闪烁两次以引起注意
 */
public class ViewEffectHelper {

    public static void highlight(View view) {
        if (view == null) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.3f);
        animation.setDuration(250);
        // Three reverse repeats make four 250 ms passes (1→0.3→1→0.3→1): two dips over one second,
        // ending fully opaque.
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
