/*
 * Wires sixteen views of a comment row into the matching holder fields and later drops them. bind
 * calls findRequiredView for each field by its resource id, then castView to convert it to the
 * field's declared type. Each lookup names its field, so a missing view is reported against that
 * field. unbind nulls the same fields, so the holder keeps none of the row's views afterwards.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;

public class ServiceCommentAdapter$ServiceCommentViewHolder$$ViewBinder<T extends ServiceCommentAdapter$ServiceCommentViewHolder>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // The view variable is reused for every lookup; it only carries a found view to the cast
        // on the following line.
        View view;
        // The integer ids used here must stay equal to the ids in the holder's @Bind annotations;
        // if a layout id changes, both places need the new value.
        view = finder.findRequiredView(source, 2131624240, "field 'ivUserIcon'");
        target.ivUserIcon = finder.castView(view, 2131624240, "field 'ivUserIcon'");
        view = finder.findRequiredView(source, 2131624085, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131624085, "field 'tvTitle'");
        view = finder.findRequiredView(source, 2131624746, "field 'tvTime'");
        target.tvTime = finder.castView(view, 2131624746, "field 'tvTime'");
        view = finder.findRequiredView(source, 2131624629, "field 'serviceScore'");
        target.serviceScore = finder.castView(view, 2131624629, "field 'serviceScore'");
        view = finder.findRequiredView(source, 2131624630, "field 'abilityScore'");
        target.abilityScore = finder.castView(view, 2131624630, "field 'abilityScore'");
        view = finder.findRequiredView(source, 2131624631, "field 'routeScore'");
        target.routeScore = finder.castView(view, 2131624631, "field 'routeScore'");
        view = finder.findRequiredView(source, 2131624126, "field 'tvContent'");
        target.tvContent = finder.castView(view, 2131624126, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.linear_layout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.linear_layout, "field 'linearLayout'");
        view = finder.findRequiredView(source, 2131624748, "field 'tvReplyUser'");
        target.tvReplyUser = finder.castView(view, 2131624748, "field 'tvReplyUser'");
        view = finder.findRequiredView(source, 2131624749, "field 'tvReplyContent'");
        target.tvReplyContent = finder.castView(view, 2131624749, "field 'tvReplyContent'");
        view = finder.findRequiredView(source, 2131624747, "field 'llReplyView'");
        target.llReplyView = finder.castView(view, 2131624747, "field 'llReplyView'");
        view = finder.findRequiredView(source, 2131624751, "field 'ivProductMainPic'");
        target.ivProductMainPic = finder.castView(view, 2131624751, "field 'ivProductMainPic'");
        view = finder.findRequiredView(source, 2131624752, "field 'tvProductTitle'");
        target.tvProductTitle = finder.castView(view, 2131624752, "field 'tvProductTitle'");
        view = finder.findRequiredView(source, 2131624750, "field 'rlProView'");
        target.rlProView = finder.castView(view, 2131624750, "field 'rlProView'");
        view = finder.findRequiredView(source, 2131624565, "field 'bottomView'");
        // bottomView is declared as a plain View, so the found view is assigned directly with no
        // cast.
        target.bottomView = view;
        view = finder.findRequiredView(source, 2131624744, "field 'appraiseLayout'");
        target.appraiseLayout = finder.castView(view, 2131624744, "field 'appraiseLayout'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind set is cleared here, including bottomView, so a holder after
        // unbinding reads null for each view.
        target.ivUserIcon = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.serviceScore = null;
        target.abilityScore = null;
        target.routeScore = null;
        target.tvContent = null;
        target.linearLayout = null;
        target.tvReplyUser = null;
        target.tvReplyContent = null;
        target.llReplyView = null;
        target.ivProductMainPic = null;
        target.tvProductTitle = null;
        target.rlProView = null;
        target.bottomView = null;
        target.appraiseLayout = null;
    }
}
