/*
 * Connects the widget fields of TravelDetailActivity to views in its layout and disconnects them
 * again. bind finds twelve views in source through the Finder, one after another, casts each to
 * the type of its field and stores it on the target. unbind sets the same twelve fields back to
 * null. bind has to run before the activity uses any of these fields, and once unbind has run they
 * are all null.
 */
package com.tortetec.youyoujourney.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

/**
 * The binder is typed on T, so one binder fills these fields on TravelDetailActivity and on any
 * subclass that inherits them.
 */
public class TravelDetailActivity$$ViewBinder<T extends TravelDetailActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; each found view stays here only until it
        // is cast and stored on the target.
        View view;
            // The required lookup fails with an error that names the field in the quoted text when
            // source has no view with this id, so binding stops at that point and the field is not
            // left null.
            view = (View)finder.findRequiredView(source, R.id.public_title, "field \'mHeadLayout\'");
            // castView checks the found view against the field's class and reports the same field
            // text on a mismatch, for example when this id belongs to a view that is not a
            // PublicHeadLayout.
            target.mHeadLayout = (PublicHeadLayout)finder.castView(view, R.id.public_title, "field \'mHeadLayout\'");
            view = (View)finder.findRequiredView(source, 2131624196, "field \'mRecyclerView\'");
            target.mRecyclerView = (PullToRecyclerView)finder.castView(view, 2131624196, "field \'mRecyclerView\'");
            view = (View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field \'mSwipeRefresh\'");
            target.mSwipeRefresh = (SwipeRefreshLayout)finder.castView(view, R.id.swipe_refresh_layout, "field \'mSwipeRefresh\'");
            view = (View)finder.findRequiredView(source, R.id.recycler_target, "field \'mTargetView\'");
            target.mTargetView = (FrameLayout)finder.castView(view, R.id.recycler_target, "field \'mTargetView\'");
            view = (View)finder.findRequiredView(source, 2131624276, "field \'mIbLike\'");
            target.mIbLike = (ImageButton)finder.castView(view, 2131624276, "field \'mIbLike\'");
            view = (View)finder.findRequiredView(source, R.id.ib_like_progress, "field \'mLikePb\'");
            target.mLikePb = (ProgressBar)finder.castView(view, R.id.ib_like_progress, "field \'mLikePb\'");
            view = (View)finder.findRequiredView(source, 2131624278, "field \'mEtCommentContent\'");
            target.mEtCommentContent = (EditText)finder.castView(view, 2131624278, "field \'mEtCommentContent\'");
            view = (View)finder.findRequiredView(source, 2131624151, "field \'mIvEmoticonsNormal\'");
            target.mIvEmoticonsNormal = (ImageView)finder.castView(view, 2131624151, "field \'mIvEmoticonsNormal\'");
            view = (View)finder.findRequiredView(source, 2131624152, "field \'mIvEmoticonsChecked\'");
            target.mIvEmoticonsChecked = (ImageView)finder.castView(view, 2131624152, "field \'mIvEmoticonsChecked\'");
            view = (View)finder.findRequiredView(source, 2131624279, "field \'mTvSend\'");
            target.mTvSend = (TextView)finder.castView(view, 2131624279, "field \'mTvSend\'");
            view = (View)finder.findRequiredView(source, R.id.vp_emotion_dashboard, "field \'mViewPager\'");
            target.mViewPager = (ViewPager)finder.castView(view, R.id.vp_emotion_dashboard, "field \'mViewPager\'");
            view = (View)finder.findRequiredView(source, 2131624156, "field \'mLlFaceContainer\'");
            target.mLlFaceContainer = (LinearLayout)finder.castView(view, 2131624156, "field \'mLlFaceContainer\'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadLayout = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.mTargetView = null;
        target.mIbLike = null;
        target.mLikePb = null;
        target.mEtCommentContent = null;
        target.mIvEmoticonsNormal = null;
        target.mIvEmoticonsChecked = null;
        target.mTvSend = null;
        target.mViewPager = null;
        target.mLlFaceContainer = null;
    }
}
