/*
 * Coordinates compressing and uploading a batch of images for a filter view, and also posts filter
 * parameters to fetch title examples. compressImages shows a loader and starts ImageCompressor.
 * Its finish callback stores the compressed paths in pendingImages and calls startUpload. Images
 * are uploaded one at a time: each upload's success or error handler calls uploadFrom with the
 * next index. The chain stops once the index passes the end of the list, which hides the loader.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.net.service.UserApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.view.FilterView;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageCompressor;
import com.tortetec.youyoujourney.uitls.http.ApiServiceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadPresenter extends BasePresenter {
    /**
     * Reference to the compressor last started; completion is reported through
     * CompressFinishListener, not read from here.
     */
    private ImageCompressor compressor;
    /**
     * Paths to upload, set by CompressFinishListener; uploadFrom requires it to be non-null.
     */
    List<String> pendingImages;

    public UploadPresenter(FilterView view) {
        super.bindView(view);
    }

    public void attachView(FilterView view) {
        super.bindView(view);
    }

    final void startUpload() {
        // A null or empty result ends at once by hiding the loader.
        if (CommonUtils.isCollectionEmpty(pendingImages)) {
            ((FilterView) getMvpView()).hideLoading2();
        } else {
            uploadFrom(0, false);
        }
    }

    final void uploadFrom(int position, boolean needMake) {
        // Stops when every image is done or when needMake is true. Example: with three images,
        // uploads run at 0, 1 and 2, and the call with 3 hides the loader and sets tab 0's state
        // to false.
        if (position >= pendingImages.size() || needMake) {
            ((FilterView) getMvpView()).hideLoading2();
            ((FilterView) getMvpView()).showTabState(0, false);
        } else {
            // The view builds the multipart body for the image at this position.
            Map<String, RequestBody> filterBodyMap = ((FilterView) getMvpView()).getFilterMap(pendingImages.get(position), position, needMake);
            uploadParts(filterBodyMap, position, needMake);
        }
    }

    /**
     * Sends one multipart upload. Success goes to UploadResultAction and failure to
     * UploadErrorAction; both continue with position + 1.
     */
    public void uploadParts(Map<String, RequestBody> stringbaMap, int position, boolean refresh) {
        addSubscription(ApiServiceFactory.create(UserApi.class).uploadAvatar(stringbaMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadResultAction(this, position, refresh), new UploadErrorAction(this, position)));
    }

    public void compressImages(ArrayList<String> pendingImages) {
        ((FilterView) getMvpView()).showLoading3();
        compressor = new ImageCompressor(pendingImages, new CompressFinishListener(this));
    }

    /**
     * Logs the parameters, then requests title examples with the fixed second argument "1".
     */
    public void postParams(Map<String, String> params2) {
        CommonUtils.logMap(params2);
        addSubscription(ApiServiceFactory.create(UserApi.class)
                .getTitleExamples(params2, "1")
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new OperationSubscriber(this)));
    }

    @Override
    public void bindView(BaseView view) {
        attachView((FilterView) view);
    }
}
