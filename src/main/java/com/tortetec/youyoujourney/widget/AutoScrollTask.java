/*
 * Moves a RecycleViewPager forward one page every 5000 ms through the pager's handler. Pages move
 * only after start is called, and stop cancels the pending post.
 */
package com.tortetec.youyoujourney.widget;

class AutoScrollTask implements Runnable {

    private boolean running;
    final RecycleViewPager pager;

    AutoScrollTask(RecycleViewPager recycleViewPager) {
        pager=recycleViewPager;
    }

    public void start() {
        if (!running) {
            // Clearing any queued run first keeps at most one post of this task pending.
            pager.handler.removeCallbacks(this);
            running = true;
            RecyclePageChangeListener recyclePageChangeListener = new RecyclePageChangeListener(pager);
            pager.setOnPageChangeListener(recyclePageChangeListener);
            
            pager.handler.postDelayed(this, 5000);
        }
    }

    public void stop() {
        if (running) {
            running = false;
            pager.handler.removeCallbacks(this);
        }
    }
    
    @Override
    public void run() {
        // The running check lets a run that was already dispatched end without scheduling another
        // one.
        if (running) {
            pager.handler.removeCallbacks(this);
            int page = pager.getCurrentItem() + 1;
            pager.setCurrentItem(page);
            pager.handler.postDelayed(this, 5000);
        }
    }



}
