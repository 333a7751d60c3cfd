/*
 * Connects the login screen's views to a UserLoginActivity2 instance. bind looks up each view by
 * resource id in the given source, casts it, and stores it in the matching field of the target. It
 * then attaches a click listener object built from this binder and the target. Four layout views
 * (QQ, Weibo, WeChat and back) get a listener but no field. unbind later nulls the same fields, so
 * bind must run before any code reads them.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

/**
 * The type parameter T lets one binder serve UserLoginActivity2 or any subclass, because every
 * field is written through the target's declared type.
 */
public class UserLoginActivity2$$ViewBinder<T extends UserLoginActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the source layout, and the quoted text
        // names the field in that error. castView reuses the same text if the view found is not an
        // EditText.
        target.et_phone_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone_number, "field 'et_phone_number'"), R.id.et_phone_number, "field 'et_phone_number'");
        target.et_content_number = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content_number, "field 'et_content_number'"), R.id.et_content_number, "field 'et_content_number'");
        target.title = (PublicHeadLayout) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.parent_layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.parent_layout, "field 'parent_layout'"), R.id.parent_layout, "field 'parent_layout'");
        // For views that have both a field and a handler, the looked-up View is kept in a local.
        // It is cast once for the field and then given its listener, so no second lookup is
        // needed.
        View view = (View) finder.findRequiredView(source, R.id.iv_delete_name, "field 'iv_delete_name' and method 'onCall'");
        target.iv_delete_name = (ImageView) finder.castView(view, R.id.iv_delete_name, "field 'iv_delete_name'");
        view.setOnClickListener(new LoginDeleteNameClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.iv_delete_pwd, "field 'iv_delete_pwd' and method 'onCall'");
        target.iv_delete_pwd = (ImageView) finder.castView(view, R.id.iv_delete_pwd, "field 'iv_delete_pwd'");
        view.setOnClickListener(new LoginDeletePasswordClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.user_login, "field 'user_login' and method 'onCall'");
        target.user_login = (Button) finder.castView(view, R.id.user_login, "field 'user_login'");
        view.setOnClickListener(new LoginSubmitClickListener(this, target));
        // Here the id ends in an underscore but the field does not. The description uses the field
        // name, so any error points at the Java member rather than the resource.
        view = (View) finder.findRequiredView(source, R.id.mTvGetAuthorCode_, "field 'mTvGetAuthorCode' and method 'onGetAuthCode'");
        target.mTvGetAuthorCode = (TextView) finder.castView(view, R.id.mTvGetAuthorCode_, "field 'mTvGetAuthorCode'");
        view.setOnClickListener(new AuthCodeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mTvAuthorCode, "field 'mTvAuthorCode' and method 'onAuthorCode'");
        target.mTvAuthorCode = (TextView) finder.castView(view, R.id.mTvAuthorCode, "field 'mTvAuthorCode'");
        view.setOnClickListener(new AuthorCodeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mTvPassword, "field 'mTvPassword' and method 'onPassword'");
        target.mTvPassword = (TextView) finder.castView(view, R.id.mTvPassword, "field 'mTvPassword'");
        view.setOnClickListener(new PasswordClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mTvForgetPassword, "field 'mTvForgetPassword' and method 'onCall'");
        target.mTvForgetPassword = (TextView) finder.castView(view, R.id.mTvForgetPassword, "field 'mTvForgetPassword'");
        view.setOnClickListener(new LoginForgetPasswordClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.mTvRegister, "field 'mTvRegister' and method 'onCall'");
        target.mTvRegister = (TextView) finder.castView(view, R.id.mTvRegister, "field 'mTvRegister'");
        view.setOnClickListener(new LoginRegisterClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.qq_layout, "method 'onCall'")).setOnClickListener(new LoginQqClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.sina_weibo_layout, "method 'onCall'")).setOnClickListener(new LoginWeiboClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.weixin_layout, "method 'onCall'")).setOnClickListener(new LoginWechatClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.back_image, "method 'onCall'")).setOnClickListener(new LoginBackClickListener(this, target));
    }

    /**
     * Clears exactly the twelve fields that bind filled. Listeners already attached to the views
     * are left on them.
     */
    @Override
    public void unbind(T target) {
        target.et_phone_number = null;
        target.et_content_number = null;
        target.title = null;
        target.parent_layout = null;
        target.iv_delete_name = null;
        target.iv_delete_pwd = null;
        target.user_login = null;
        target.mTvGetAuthorCode = null;
        target.mTvAuthorCode = null;
        target.mTvPassword = null;
        target.mTvForgetPassword = null;
        target.mTvRegister = null;
    }
}
