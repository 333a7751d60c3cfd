/*
 * Connects the layout's views to the fields of a ProductDetailActivity. bind looks up each view id
 * under the given source through the ButterKnife finder, casts the view to the field's type and
 * stores it on the target. unbind clears the same fields. bind has to run before the activity
 * touches any of these views, and after unbind every one of them is null again. The text passed
 * with each lookup names the field, so the finder can report which field was missing or had the
 * wrong type.
 */
package com.tortetec.youyoujourney.h5.webpage.productdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each view is found first and then cast, so an
        // absent id stops binding at findRequiredView and a type mismatch stops it at castView.
        View view;
        view = finder.findRequiredView(source, R.id.iv_back_icon, "field 'ivBackIcon'");
        target.ivBackIcon = finder.castView(view, R.id.iv_back_icon, "field 'ivBackIcon'");
        view = finder.findRequiredView(source, R.id.tv_head_tile, "field 'tvHeadTile'");
        target.tvHeadTile = finder.castView(view, R.id.tv_head_tile, "field 'tvHeadTile'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
        target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        // The iv_progressBar id is bound to the field pb, the small spinner that stands in for the
        // collect icon. It is not the page-load bar mProgressBar, which is bound further down.
        view = finder.findRequiredView(source, R.id.iv_progressBar, "field 'pb'");
        target.pb = finder.castView(view, R.id.iv_progressBar, "field 'pb'");
        view = finder.findRequiredView(source, R.id.fl_collect, "field 'flCollect'");
        target.flCollect = finder.castView(view, R.id.fl_collect, "field 'flCollect'");
        view = finder.findRequiredView(source, R.id.iv_publish, "field 'ivPublish'");
        target.ivPublish = finder.castView(view, R.id.iv_publish, "field 'ivPublish'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.mProgressBar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.ll_layout_content, "field 'llLayoutContent'");
        target.llLayoutContent = finder.castView(view, R.id.ll_layout_content, "field 'llLayoutContent'");
        view = finder.findRequiredView(source, R.id.tv_price_service, "field 'tvPriceService'");
        target.tvPriceService = finder.castView(view, R.id.tv_price_service, "field 'tvPriceService'");
        view = finder.findRequiredView(source, R.id.ll_price_service, "field 'llPriceService'");
        target.llPriceService = finder.castView(view, R.id.ll_price_service, "field 'llPriceService'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.btn_consult, "field 'btnConsult'");
        target.btnConsult = finder.castView(view, R.id.btn_consult, "field 'btnConsult'");
        view = finder.findRequiredView(source, R.id.mBtnOrder, "field 'mBtnOrder'");
        target.mBtnOrder = finder.castView(view, R.id.mBtnOrder, "field 'mBtnOrder'");
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    }

    /**
     * All eighteen fields bound above are set back to null here. Any code that runs after this
     * must check them, as the activity's progress and title callbacks do.
     */
    @Override
    public void unbind(T target) {
        target.ivBackIcon = null;
        target.tvHeadTile = null;
        target.ivShare = null;
        target.ivCollect = null;
        target.pb = null;
        target.flCollect = null;
        target.ivPublish = null;
        target.toolbar = null;
        target.mProgressBar = null;
        target.mWebView = null;
        target.llLayoutContent = null;
        target.tvPriceService = null;
        target.llPriceService = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.btnConsult = null;
        target.mBtnOrder = null;
        target.llBottom = null;
    }
}
