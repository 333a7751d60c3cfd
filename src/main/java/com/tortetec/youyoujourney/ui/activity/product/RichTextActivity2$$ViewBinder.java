/*
 * Binds the rich-text editor screen's views to its fields and wires its click targets. bind looks
 * up each view by id in source through the Finder, casts it to the field's type and stores it on
 * target. Six ids also get a click listener built from this binder and the target, and five of
 * those ids are never stored in a field. unbind clears every stored view field but does not detach
 * listeners from the views. bind must run before any code on the target reads these fields.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

public class RichTextActivity2$$ViewBinder<T extends RichTextActivity2> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws an exception carrying the
    // description string if the id is absent from source, so a layout lacking any of these ids
    // stops binding at that view.
    View view;
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'");
    // castView throws with the same description when the found view is not of the requested type,
    // for example if parent_layout were not a LinearLayout.
    target.parent_layout = finder.<LinearLayout>castView(view, R.id.parent_layout, "field 'parent_layout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<PublicHeadLayout>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.editor, "field 'editor'");
    target.editor = finder.<WebView>castView(view, R.id.editor, "field 'editor'");
    view = finder.findRequiredView(source, R.id.button_bold, "field 'button_bold'");
    target.button_bold = finder.<TextView>castView(view, R.id.button_bold, "field 'button_bold'");
    view = finder.findRequiredView(source, R.id.button_italic, "field 'button_italic'");
    target.button_italic = finder.<TextView>castView(view, R.id.button_italic, "field 'button_italic'");
    view = finder.findRequiredView(source, R.id.button_underline, "field 'button_underline'");
    target.button_underline = finder.<TextView>castView(view, R.id.button_underline, "field 'button_underline'");
    view = finder.findRequiredView(source, R.id.button_list_ol, "field 'button_list_ol'");
    target.button_list_ol = finder.<TextView>castView(view, R.id.button_list_ol, "field 'button_list_ol'");
    view = finder.findRequiredView(source, R.id.button_list_ul, "field 'button_list_ul'");
    target.button_list_ul = finder.<TextView>castView(view, R.id.button_list_ul, "field 'button_list_ul'");
    view = finder.findRequiredView(source, R.id.button_blockquote, "field 'button_blockquote'");
    target.button_blockquote = finder.<TextView>castView(view, R.id.button_blockquote, "field 'button_blockquote'");
    // This description names both the field and onCallBack because button_image is the one id that
    // is stored and also clickable.
    view = finder.findRequiredView(source, R.id.button_image, "field 'button_image' and method 'onCallBack'");
    target.button_image = finder.<TextView>castView(view, R.id.button_image, "field 'button_image'");
    // The listener goes on the same view object that was just stored in button_image.
    view.setOnClickListener(new RichTextImageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_hr, "field 'button_hr'");
    target.button_hr = finder.<TextView>castView(view, R.id.button_hr, "field 'button_hr'");
    view = finder.findRequiredView(source, R.id.button_align_left, "field 'button_align_left'");
    target.button_align_left = finder.<TextView>castView(view, R.id.button_align_left, "field 'button_align_left'");
    view = finder.findRequiredView(source, R.id.button_align_center, "field 'button_align_center'");
    target.button_align_center = finder.<TextView>castView(view, R.id.button_align_center, "field 'button_align_center'");
    view = finder.findRequiredView(source, R.id.button_math, "field 'button_math'");
    target.button_math = finder.<TextView>castView(view, R.id.button_math, "field 'button_math'");
    view = finder.findRequiredView(source, R.id.button_strike_through, "field 'button_strike_through'");
    target.button_strike_through = finder.<TextView>castView(view, R.id.button_strike_through, "field 'button_strike_through'");
    view = finder.findRequiredView(source, R.id.button_indent, "field 'button_indent'");
    target.button_indent = finder.<TextView>castView(view, R.id.button_indent, "field 'button_indent'");
    view = finder.findRequiredView(source, R.id.button_align_right, "field 'button_align_right'");
    target.button_align_right = finder.<TextView>castView(view, R.id.button_align_right, "field 'button_align_right'");
    view = finder.findRequiredView(source, R.id.button_outdent, "field 'button_outdent'");
    target.button_outdent = finder.<TextView>castView(view, R.id.button_outdent, "field 'button_outdent'");
    // From here on, views are looked up only to attach listeners. They have no target field, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.button_done, "method 'onCallBack'");
    view.setOnClickListener(new RichTextDoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_example, "method 'onCallBack'");
    view.setOnClickListener(new RichTextTemplateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_expand, "method 'onCallBack'");
    view.setOnClickListener(new RichTextExpandClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_redo, "method 'onCallBack'");
    view.setOnClickListener(new RichTextRedoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_undo, "method 'onCallBack'");
    view.setOnClickListener(new RichTextUndoClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are nulled, which releases the activity's references to its
    // views. The listeners set in bind stay on the views.
    target.parent_layout = null;
    target.title = null;
    target.editor = null;
    target.button_bold = null;
    target.button_italic = null;
    target.button_underline = null;
    target.button_list_ol = null;
    target.button_list_ul = null;
    target.button_blockquote = null;
    target.button_image = null;
    target.button_hr = null;
    target.button_align_left = null;
    target.button_align_center = null;
    target.button_math = null;
    target.button_strike_through = null;
    target.button_indent = null;
    target.button_align_right = null;
    target.button_outdent = null;
  }
}
