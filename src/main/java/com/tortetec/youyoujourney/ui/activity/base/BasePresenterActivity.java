package com.tortetec.youyoujourney.ui.activity.base;

import com.tortetec.youyoujourney.uitls.event.MessageEvent;

/**
 * 不绑定事件总线、从右侧进入的 Activity 基类（登录、发布等表单页面）
 */
public abstract class BasePresenterActivity extends BaseAppCompatActivity {

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(MessageEvent eventCenter) {
    }

    @Override
    protected TransitionMode getAnimationLocation() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean getToggleAnimation() {
        return false;
    }
}
