/*
 * Shared base for activities with a header. It sets the transition to RIGHT, turns the toggle
 * animation off, returns false from isBindEventBus and ignores incoming events. It also gives
 * subclasses shortcuts for reading ints and strings from SharedPrefs.
 */
package com.tortetec.youyoujourney.ui.activity.base;

import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.event.MessageEvent;

/**
 * 描述:WithHead装饰
 */
public abstract class WithHeadBaseActivity extends BaseAppCompatActivity {

    @Override
    protected TransitionMode getAnimationLocation() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean getToggleAnimation() {
        return false;
    }

    @Override
    protected void onEventComming(MessageEvent eventCenter) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 得到int类型的值
     */
    public int getIntValue(String key) {
        // A missing key reads as 0, and getValue returns an empty string instead.
        return SharedPrefs.getIntPref(key, 0);
    }

    public String getValue(String key) {
        return SharedPrefs.getStringPref(key, "");
    }
}
