/*
 * Links image compression to upload: when compression finishes, the compressed paths are stored on
 * ProductDetailPresenter and loadByType sends the request for the current page.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.uitls.OnCompressListener;

import java.util.List;

/**
 * 压缩图片完成的回调
 */
class CompressFinishCallback implements OnCompressListener
{
    final ProductDetailPresenter owner;

    CompressFinishCallback(ProductDetailPresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onCompressFinish(List<String> paths) {
        this.owner.picPaths = paths;
        this.owner.loadByType();
    }
}
