/*
 * Fixes isBindEventBusHere to false and gives onEventComming an empty body, so subclasses
 * implement neither.
 */
package com.tortetec.youyoujourney.ui.fragment.base;

import com.tortetec.youyoujourney.uitls.event.MessageEvent;

/**
 * 不需要绑定Rxbus事件，直接继承
 */
public abstract class BaseNormalFragment extends BaseLazyFragment {
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(MessageEvent event) {

    }
}
