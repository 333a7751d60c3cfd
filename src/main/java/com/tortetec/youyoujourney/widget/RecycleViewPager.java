/*
 * A ViewPager for an image carousel. setupAdapter, also reached through setImageUrls and
 * startAutoPlay, installs a RecycleImagePagerAdapter built from the image URLs. For more than one
 * image it starts at item size × 10000 and registers itself as its own touch listener. An
 * AutoScrollTask is created only for two or more images; touching pauses it, lifting or cancelling
 * resumes it, and stopAutoPlay or detaching from the window stops it. dispatchTouchEvent decides
 * from each move's direction whether a scrolling parent may take the gesture.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class RecycleViewPager extends ViewPager implements View.OnTouchListener {
    private final Context context;
    private AutoScrollTask autoPlayTask;
    OnRecycleItemClickListener onPageClickListener;
    /**
     * Created on the thread that builds the view, and bound to that thread's Looper.
     */
    Handler handler = new Handler();
    List<View> views;
    int lastPosition = 0;
    int pendingPosition = 0;
    private RecycleImagePagerAdapter adapter;
    // 按下时的X坐标和Y坐标
    int touchDownX = 0;
    int touchDownY = 0;

    public RecycleViewPager(Context context) {
        this(context, null);
    }

    public RecycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        lastPosition = 0;
    }

    /**
     * getHandler is null while the view is detached; then only the task's own stop runs and no
     * pending callback is removed.
     */
    public void stopAutoPlay() {
        if (null != autoPlayTask) {
            autoPlayTask.stop();
            if (getHandler() != null) {
                getHandler().removeCallbacks(autoPlayTask);
            }
        }
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay(Context context, List<String> list) {
        // The adapter is installed first, then any earlier task is stopped before a new one
        // replaces it, so two tasks are never left running. A null list does nothing beyond
        // stopping auto play. A single image gets an adapter but no task.
        setupAdapter(context, list);
        stopAutoPlay();
        if (null == list || list.size() <= 1) {
            return;
        }
        autoPlayTask = new AutoScrollTask(this);
        autoPlayTask.start();

    }

    public void setOnPageClickListener(OnRecycleItemClickListener itemClickListener) {
        // A null listener is ignored, so once set, the click listener cannot be cleared through
        // this method or its aliases.
        if (null != itemClickListener) {
            this.onPageClickListener = itemClickListener;
        }
    }

    public void setViews(List<View> views) {
        this.views = views;
    }

    /** 指示点 */
    public void setIndicators(List<View> views) {
        setViews(views);
    }

    /** 设置图片地址并开始自动播放 */
    public void setImageUrls(Context context, List<String> list) {
        startAutoPlay(context, list);
    }

    public void setOnItemClickListener(OnRecycleItemClickListener itemClickListener) {
        setOnPageClickListener(itemClickListener);
    }

    /** 图片点击监听，同 setOnPageClickListener */
    public void setPageListener(OnRecycleItemClickListener itemClickListener) {
        setOnPageClickListener(itemClickListener);
    }

    /**
     * 设置适配器,多于一项时从中间位置开始以便循环滑动
     */
    public void setupAdapter(Context context, List<String> list) {
        if (list == null || list.size() < 0) {
            return;
        }

        adapter = new RecycleImagePagerAdapter(this, context, list);
        setAdapter(adapter);
        if (list.size() > 1) {
            // Example: with 3 URLs the pager opens at item 30000, which shows image 30000 mod 3 =
            // 0 if the adapter maps items by remainder.
            setCurrentItem(list.size() * 10000);//起始位置设为列表长度的10000倍,使两侧都可以循环滑动
            setOnTouchListener(this);
        }
    }

    /**
     * 处理ViewPager与父布局之间的滑动冲突
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:

                break;
            case MotionEvent.ACTION_DOWN:
                // 通知自己的父布局不要拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                touchDownX = (int) ev.getX();
                touchDownY = (int) ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                if (Math.abs(moveX - touchDownX) < Math.abs(moveY - touchDownY)) {// 上下滑动不去处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                if (moveX - touchDownX > 0 && getCurrentItem() == 0) {// 向右滑动到第一张时不消费事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (moveX - touchDownX > 0 && getCurrentItem() > 0) {
                    // 向右滑动,不在第一张时消费事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (moveX - touchDownX < 0 && adapter != null
                        && getCurrentItem() == adapter.getCount() - 1) {
                    // 向左滑动到最后一张时不消费事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (moveX - touchDownX < 0 && adapter != null
                        && getCurrentItem() < adapter.getCount() - 1) {
                    // 向左滑动,不在最后一张时消费事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (null != autoPlayTask) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    autoPlayTask.stop();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    autoPlayTask.start();
                    break;
            }
        }
        return false;
    }


}
