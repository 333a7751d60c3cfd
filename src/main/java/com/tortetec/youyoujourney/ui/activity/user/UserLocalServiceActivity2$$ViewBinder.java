/*
 * Binds views for UserLocalServiceActivity2 using ButterKnife's ViewBinder contract. bind() looks
 * each view up by id in the source through the Finder. It casts nine of them into the target's
 * fields and sets a click listener on sixteen, each listener built from this binder and the
 * target. Two views, the publish-accompany and publish-journey items, get both a field and a
 * listener. unbind() reverses only the field part, so bind must run before any of those fields are
 * read and unbind after the last use.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.LocalItemView;
import com.tortetec.youyoujourney.widget.NumberAnimTextView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;

/**
 * The generic bound lets this binder write directly into the activity's package-visible fields, so
 * those fields cannot be made private without breaking the assignments here.
 */
public class UserLocalServiceActivity2$$ViewBinder<T extends UserLocalServiceActivity2> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the description string when the id is
        // absent from the layout, and castView does the same when the view is of a different type.
        // A layout change can therefore break binding at startup rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.tv_order_count, "field 'tv_order_count'");
        target.tv_order_count = (NumberAnimTextView) finder.castView(view, R.id.tv_order_count, "field 'tv_order_count'");

        view = (View) finder.findRequiredView(source, R.id.tv_order_ungo, "field 'tv_order_ungo'");
        target.tv_order_ungo = (NumberAnimTextView) finder.castView(view, R.id.tv_order_ungo, "field 'tv_order_ungo'");

        view = (View) finder.findRequiredView(source, R.id.tv_order_refund, "field 'tv_order_refund'");
        target.tv_order_refund = (NumberAnimTextView) finder.castView(view, R.id.tv_order_refund, "field 'tv_order_refund'");

        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.layout_content = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layout_content'");

        // This lookup both stores the view and attaches a listener, so its description mentions
        // the field and the method together. That text only appears in the failure message.
        view = (View) finder.findRequiredView(source, R.id.item_publish_accompany, "field 'item_publish_accompany' and method 'clickCall'");
        target.item_publish_accompany = (LocalItemView) finder.castView(view, R.id.item_publish_accompany, "field 'item_publish_accompany'");
        // Each listener receives this binder and the target, so it holds a reference to the
        // activity for as long as the view keeps the listener.
        view.setOnClickListener(
                new PublishAccompanyClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.item_publish_journey, "field 'item_publish_journey' and method 'clickCall'");
        target.item_publish_journey = (LocalItemView) finder.castView(view, R.id.item_publish_journey, "field 'item_publish_journey'");
        view.setOnClickListener(
                new PublishJourneyClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.mViewPagerContent, "field 'mViewPagerContent'");
        target.mViewPagerContent = (RelativeLayout) finder.castView(view, R.id.mViewPagerContent, "field 'mViewPagerContent'");

        view = (View) finder.findRequiredView(source, R.id.mRecycleViewPager, "field 'mRecycleViewPager'");
        target.mRecycleViewPager = (RecycleViewPager) finder.castView(view, R.id.mRecycleViewPager, "field 'mRecycleViewPager'");

        view = (View) finder.findRequiredView(source, R.id.mDotLayout, "field 'mDotLayout'");
        target.mDotLayout = (LinearLayout) finder.castView(view, R.id.mDotLayout, "field 'mDotLayout'");

        // From here on the views are looked up only to attach a listener and are not stored, so
        // the target has no field for any of them.
        view = (View) finder.findRequiredView(source, R.id.tv_manage_journey, "method 'clickCall'");
        view.setOnClickListener(
                new ManageJourneyClickListener(this,target)
        );
        view = (View) finder.findRequiredView(source, R.id.tv_manage_accompany, "method 'clickCall'");
        view.setOnClickListener(
                new ManageAccompanyClickListener(this,target)
        );

        // The listener types here are paired with view ids one by one, so changing the click
        // behaviour of a view means changing which listener is built on that view's line.
        view = (View) finder.findRequiredView(source, R.id.tv_ask_answer, "method 'clickCall'");
        view.setOnClickListener(
                new MyAlbumClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_no_pay, "method 'clickCall'");
        view.setOnClickListener(
                new NoPayOrdersClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_pay_to_travel, "method 'clickCall'");
        view.setOnClickListener(
                new MyAccountClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_personal_account, "method 'clickCall'");
        view.setOnClickListener(
                new GuideProfileClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_my_fish_chat, "method 'clickCall'");
        view.setOnClickListener(
                new CustomerServiceChatClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_completed, "method 'clickCall'");
        view.setOnClickListener(
                new ReviewReplyClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.iv_left_menu, "method 'clickCall'");
        view.setOnClickListener(
                new LocalServiceBackClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_construction_concierge, "method 'clickCall'");
        view.setOnClickListener(
                new FishGuideClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_in_travel, "method 'clickCall'");
        view.setOnClickListener(
                new InTravelOrdersClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_my_journey, "method 'clickCall'");
        view.setOnClickListener(
                new MyJourneyClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_after_sale, "method 'clickCall'");
        view.setOnClickListener(
                new AfterSaleOrdersClickListener(this,target)
        );

        view = (View) finder.findRequiredView(source, R.id.tv_identity_verify, "method 'clickCall'");
        view.setOnClickListener(
                new IdentityVerifyClickListener(this,target)
        );

    }

    @Override
    public void unbind(T target) {
        target.tv_order_count = null;
        target.tv_order_ungo = null;
        target.tv_order_refund = null;
        target.layout_content = null;
        target.item_publish_accompany = null;
        target.item_publish_journey = null;
        target.mViewPagerContent = null;
        target.mRecycleViewPager = null;
        target.mDotLayout = null;
    }
}
