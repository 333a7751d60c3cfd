/*
 * Once image compression finishes, the compressed paths replace the presenter's pending list and
 * the upload sequence starts at the first image.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.uitls.OnCompressListener;

import java.util.List;

class CompressFinishListener implements OnCompressListener {
    final UploadPresenter presenter;

    CompressFinishListener(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompressFinish(List<String> result) {
        presenter.pendingImages = result;
        presenter.startUpload();
    }
}
