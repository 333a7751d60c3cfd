package com.tortetec.youyoujourney.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.easemob.chat.EMChatManager;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.adapter.UserPagerAdapter;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.CheckItemListener;
import com.tortetec.youyoujourney.widget.CustomRadioGroup;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 网聊
 */
public class SuperMessageFragment extends BaseImplFragment implements ViewPager.OnPageChangeListener {


    /**
     * Indices must match the order of the pager pages and of the radio items.
     */
    public static final int CHAT_MESSAGE_PAGE_ITEM = 1;
    public static final int SYSTEM_MESSAGE_PAGE_ITEM = 0;


    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.custom_group)
    CustomRadioGroup custom_group;

    /**
     * 当前页卡的Index
     */
    private int currentPosition;

    UserPagerAdapter messageAdapter;
    /**
     * -1 means no page was requested. setSelectPageItem must run before initViewsAndEvents to take
     * effect.
     */
    private int mSelectedPageItem = -1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViewsAndEvents() {
        messageAdapter = new UserPagerAdapter(getChildFragmentManager(),
                AppUtils.getStringArrayRes(R.array.user_message_indicators));
        mViewPager.setAdapter(messageAdapter);
        mViewPager.addOnPageChangeListener(this);
        custom_group.setListener(new CheckItemListener() {
            @Override
            public void onCheckItem(int position) {
                mViewPager.setCurrentItem(position);
                switch (position) {
                    case SYSTEM_MESSAGE_PAGE_ITEM:
                        MobclickAgent.onEvent(getContext(), "ClickSystemMessageRadio");
                        break;
                    case CHAT_MESSAGE_PAGE_ITEM:
                        MobclickAgent.onEvent(getContext(), "ClickChatMessageRadio");
                        break;
                }

            }


        });
        // 如果没有选中底部的Item,那么我们可以根据未读信息去选中
        if (mSelectedPageItem < 0) {
            // Shows the system page straight away. The unread check below may switch to chat once
            // it returns.
            custom_group.setSelectedIndex(SYSTEM_MESSAGE_PAGE_ITEM);
            getUnReadHXMessage();
        } else {
            custom_group.setSelectedIndex(mSelectedPageItem);
        }

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    public void setSelectPageItem(int selectedIndex) {
        this.mSelectedPageItem = selectedIndex;
    }

    /**
     * 去获取当前环信是否是有未读消息
     */
    private void getUnReadHXMessage() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Emits once and never completes. The count is read off the main thread through
                // ioMainTransformer.
                subscriber.onNext(EMChatManager.getInstance().getUnreadMsgsCount() > 0);
            }
        }).compose(RxTransformers.<Boolean>ioMainTransformer())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean hasUnread) {
                        // The result arrives later; the views may already be unbound, because
                        // unbind sets these fields to null.
                        if (null != mViewPager && null != custom_group) {
                            if (hasUnread) {
                                custom_group.setSelectedIndex(CHAT_MESSAGE_PAGE_ITEM);
                            } else {
                                custom_group.setSelectedIndex(SYSTEM_MESSAGE_PAGE_ITEM);
                            }
                        }
                    }
                });
    }

    @Override
    protected View getLoadingTargetView() {
        return mViewPager;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        checkTheRadioGround(position, positionOffset);
    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {

        // Must be set before doReLoadData, which reads it.
        this.currentPosition = position;

        doReLoadData();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 同步RadioButton的位置
     */
    private void checkTheRadioGround(int pos, float offset) {
        // An offset of 0 means the page is at rest and there is no transition to draw. Example:
        // selected 0, pos 0, offset 0.4 gives a transition from 0 to 1 at 0.4. Selected 1, pos 0
        // also gives 0 to 1.
        if (offset != 0.f) {
            int curPos, nextPos;
            if (pos == custom_group.getSelectedIndex()) {
                curPos = custom_group.getSelectedIndex();
                nextPos = curPos + 1;
            } else {
                nextPos = custom_group.getSelectedIndex();
                curPos = nextPos - 1;
            }
            custom_group.updateTransition(curPos, nextPos, offset);

        }
    }

    /**
     * 装备重新去加载网络请求
     */
    private void doReLoadData() {
        // Reloads only once per change2Position call.
        if (refreshData) {
            if (currentPosition == SYSTEM_MESSAGE_PAGE_ITEM) {
                BaseImplFragment currentFragment = messageAdapter.getFragment(currentPosition);
                if (currentFragment instanceof UserXxFragment) {
                    currentFragment.toReLoadData();
                }
            } else if (currentPosition == CHAT_MESSAGE_PAGE_ITEM) {
                BaseImplFragment currentFragment = messageAdapter.getFragment(currentPosition);
                if (currentFragment instanceof UserChattingFragment) {
                    currentFragment.toReLoadData();
                }
            }

            // Cleared even when the page fragment is not of the expected type.
            refreshData = false;
        }
    }

    private boolean refreshData;

    /**
     * 开始进行切换位置了
     */
    public void change2Position(final int position) {

        // 强制去刷新
        refreshData = true;
        //这里需要主动去刷新数据，点击未改变
        if (currentPosition == position) {
            doReLoadData();
        } else {
            mViewPager.setCurrentItem(position, true);
        }
    }
}
