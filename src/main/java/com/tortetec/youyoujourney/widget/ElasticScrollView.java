/*
 * A ScrollView that lets its first child be dragged past the top or bottom scroll limit and
 * springs it back on release. onFinishInflate captures the child, and onTouchEvent passes every
 * event to handleTouch before the normal scroll handling. While a move happens at an edge, the
 * child's layout shifts by 30% of the finger movement and its original bounds are saved in
 * originalRect. On release, resetPosition puts the child back at those bounds with a 200 ms
 * translate animation and clears the rect, which ends the pulled state.
 */
package com.tortetec.youyoujourney.widget;

import android.widget.ScrollView;

public class ElasticScrollView extends ScrollView {
    private android.view.View contentView;
    /**
     * Y of the previous event, so each move shifts by the step since the last event and not since
     * the down event.
     */
    private float lastY;
    /**
     * Empty means not pulled. It is filled with the child's bounds at the first edge move and
     * cleared by resetPosition.
     */
    private android.graphics.Rect originalRect = new android.graphics.Rect();

    public ElasticScrollView(android.content.Context context) {
        super(context);
    }

    public ElasticScrollView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *
     * Description: 开启动画移动
     *
     */
    public void resetPosition(){
        android.view.animation.TranslateAnimation translateAnimation = new android.view.animation.TranslateAnimation(
                0,
                0,
                this.contentView.getTop(),
                this.originalRect.top);
        translateAnimation.setDuration(200);
        this.contentView.startAnimation(translateAnimation);
        this.contentView.layout(this.originalRect.left,
                this.originalRect.top,
                this.originalRect.right,
                this.originalRect.bottom);
        this.originalRect.setEmpty();

    }

    /**
     * Runs before ScrollView's own handling, which does the scrolling itself.
     * contentView must be non-null.
     */
    public void handleTouch(android.view.MotionEvent motionEvent){

        switch (motionEvent.getAction()){
            case android.view.MotionEvent.ACTION_DOWN:
                //记录手指按下的位置
                this.lastY = motionEvent.getY();
                break;
            case android.view.MotionEvent.ACTION_UP:
                if(this.isPulled()){
                    resetPosition();
                }
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                //截取Y
                float y = motionEvent.getY();
                //计算手指移动的位置
                int dY = (int) (this.lastY - y);
                this.lastY = y;

                if(this.isAtEdge()){
                    // Moves 30% of the step, truncated to int. A 10px step moves 3px and a 3px
                    // step moves 0. A positive dY (finger moving up) moves the content up.
                    int h = (int) (dY * 0.3);
                    // Bounds are saved only at the start of a pull, so later moves still return to
                    // the pre-pull position.
                    if(this.originalRect.isEmpty()){
                        this.originalRect.set(this.contentView.getLeft(),
                                this.contentView.getTop(),
                                this.contentView.getRight(),
                                this.contentView.getBottom());
                    }
                    this.contentView.layout(this.contentView.getLeft(),
                            this.contentView.getTop() - h,
                            this.contentView.getRight(),
                            this.contentView.getBottom() - h);
                }
                break;
        }
    }

    public boolean isPulled(){
        return !this.originalRect.isEmpty();
    }

    /**
     * The edge is scroll 0 (top) or content height minus view height (bottom). When the content is
     * shorter than the view, that difference is negative, so only the top check can match.
     */
    public boolean isAtEdge(){
        boolean result = false;

        int measuredHeight = this.contentView.getMeasuredHeight();

        int height = this.getHeight();
        int scrollY = this.getScrollY();
        int bottomHeight = measuredHeight - height;

        if(scrollY == 0 || scrollY == bottomHeight){
            result = true;
        }

        return result;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        android.widget.ListView list = new android.widget.ListView(getContext());
        // Only the first child is tracked. With no children, contentView stays null and
        // onTouchEvent skips the elastic handling.
        if(this.getChildCount() > 0){
            this.contentView = this.getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        boolean result;
        if(this.contentView == null){
            result = super.onTouchEvent(ev);
        }else{
            this.handleTouch(ev);
            result = super.onTouchEvent(ev);
        }
        return result;
    }
}
