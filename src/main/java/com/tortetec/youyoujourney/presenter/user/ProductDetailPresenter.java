/*
 * Drives a product form screen: it loads product detail with prices, and it uploads the form with
 * compressed images. An upload starts with startCompress; its callback stores the compressed paths
 * in picPaths and calls loadByType. loadByType uses the view's page index to pick either a single
 * form upload or a zipped group of form and attachment uploads. Single uploads end in
 * handleUploadResponse, and zipped ones are reduced to one Boolean by ResponsesCheckFunc.
 */
package com.tortetec.youyoujourney.presenter.user;

import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.ProductDetailBean;
import com.tortetec.youyoujourney.domain.ProductPriceBean;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BasePresenter;
import com.tortetec.youyoujourney.rx.RxTransformers;
import com.tortetec.youyoujourney.ui.account.FormRequestView;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageCompressor;
import com.tortetec.youyoujourney.uitls.ServiceUtil;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailPresenter extends BasePresenter<FormRequestView<ProductDetailBean,ProductPriceBean>>{
    /**
     * Paths of the compressed images, set by CompressFinishCallback; every upload turns them into
     * file parts with the prefix profile_.
     */
    List<String> picPaths;
    /**
     * Arguments of the last loadProductDetail call, reused by ProductRefreshListener.
     */
    Map<String,String> picParams;
    Map<String,String> dataParams;
    ImageCompressor imageCompressor;

    public ProductDetailPresenter(FormRequestView requestView) {
        super.bindView(requestView);
    }

    /**
     * 压缩图片，完成后按页面类型上传
     */
    public void startCompress(){
        getMvpView().showRequestError("");
        // The compressor is kept in a field because handleUploadResponse later calls
        // deleteTempFiles on it, so any upload has to come after this call.
        imageCompressor = new ImageCompressor(getMvpView().getImagePaths(), new CompressFinishCallback(this));
    }

    /**
     * Synchronized, so concurrent calls on one presenter run in turn. Page index 7 sends text and
     * body parts in one request with code 26. Index 8 sends form parts plus attachment requests
     * with code 27. Index 9 goes to loadUploadOrPrice with code 28. Any other index sends nothing.
     */
    final synchronized void loadByType(){
        //按页面类型组装请求参数
        if(getMvpView().getPageIndex() == 7){
            uploadWithoutPics(getMvpView().getTextParts(),
                    getMvpView().getBodyParts(), 26);
        }else if(getMvpView().getPageIndex()==8){
            uploadWithPics(getMvpView().getFormParts(),
                    getMvpView().getBodyParts(), 27);
        }else if(getMvpView().getPageIndex() == 9){
            loadUploadOrPrice();
        }
    }

    private void loadUploadOrPrice(){
        // An empty target URL sends the extra parts as a single upload; otherwise they go through
        // the zipped path.
        if(TextUtils.isEmpty(getMvpView().getTargetUrl())){
            uploadWithoutPics(getMvpView().getExtraParts(),
                    getMvpView().getBodyParts(),28);
        }else{
            uploadWithPics(getMvpView().getExtraParts(),
                    getMvpView().getBodyParts(),28);
        }
    }

    /**
     * 上传表单，并按需同时上传附件，合并判断结果
     */
    private void uploadWithPics(Map<String, RequestBody> map1,
                                Map<String, RequestBody> map2, int requestCode){
        List<Observable<ResponseBody>> list = new ArrayList<>();
        // The form upload is always first, and each true view flag below adds one attachment
        // request, so zip gets between one and five sources.
        list.add(ServiceUtil.ServiceFactory2.create(MainApi.class).uploadMultiForm(map1,
                CommonUtils.buildFileParts(picPaths,"profile_"),map2));
        if(getMvpView().isEmptyForm()){
            list.add(ServiceUtil.ServiceFactory2.create(MainApi.class)
                    .uploadAttachments(getMvpView().getImageParts()));
        }
        if(getMvpView().isAgreed()){
            list.add(ServiceUtil.ServiceFactory2.create(MainApi.class)
                    .uploadAttachments(getMvpView().getVideoParts()));
        }
        if(getMvpView().isFormValid()){
            list.add(ServiceUtil.ServiceFactory2.create(MainApi.class)
                    .uploadAttachments(getMvpView().getAudioParts()));
        }

        if (getMvpView().isEditable()){
            list.add(ServiceUtil.ServiceFactory2.create(MainApi.class).uploadAttachments(getMvpView().getAttachmentParts()));
        }

        // zip waits for one response from every source and hands them all to ResponsesCheckFunc;
        // the Boolean result or any error goes to the callbacks together with the request code.
        addSubscription(Observable.zip(list, new ResponsesCheckFunc(this))
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BoolLoadingCallback(this, requestCode),
                        new ThrowableLoadingCallback(this, requestCode)));
    }

    /**
     * 只上传表单，结果交给 handleUploadResponse 处理
     */
    private void uploadWithoutPics(Map<String, RequestBody> map1, Map<String, RequestBody> map2, int at){
        addSubscription(ServiceUtil.ServiceFactory2.create(MainApi.class).uploadMultiForm(map1,
                CommonUtils.buildFileParts(picPaths,"profile_"),map2)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new UploadSuccessAction(this,at),
                        new UploadErrorAction(this,at)));
    }

    /**
     * 处理上传返回的response
     */
    void handleUploadResponse(ResponseBody val, int at, boolean isSubmit){
        // Temporary files are deleted before the result is checked. imageCompressor is set only by
        // startCompress, which must have run first.
        imageCompressor.deleteTempFiles();
        // Pages 7 and 9 read a pid from the body after dropping the text before the first brace,
        // e.g. ab{"datas":{"pid":"5"}} stores 5. A missing brace, a missing field or invalid JSON
        // ends in the catch as a loading error.
        if(getMvpView().getPageIndex() == 7 || getMvpView().getPageIndex()==9){
            try {
                String result = val.string();
                AppLog.debug("request data:"+result);
                SharedPrefs.putStringPref("user_publish_temp_pid",
                        new JSONObject(result.substring(result.indexOf("{")))
                                .getJSONObject("datas").getString("pid"));
                getMvpView().showLoadingSuccess("",at);
                if (isSubmit) getMvpView().prepareRequest();
            } catch (Exception e) {
                getMvpView().showLoadingError("",at);
                e.printStackTrace();
            }
        }else{
            handleResponse(val,at,isSubmit);
        }
    }

    private void handleResponse(ResponseBody val, int at,boolean isSubmit){
        try {
            String result = val.string();
            AppLog.debug("request data:"+result);
            if (CommonUtils.isSuccess(result)) {
                getMvpView().showLoadingSuccess("",at);
            }else{
                getMvpView().showLoadingError("",at);
            }
            // Unlike pages 7 and 9, prepareRequest runs here after a failed status too; only an
            // exception skips it.
            if (isSubmit) getMvpView().prepareRequest();
        } catch (Exception e) {
            getMvpView().showLoadingError("",at);
            e.printStackTrace();
        }
    }


    public void loadProductDetail(Map<String, String> map1, Map<String, String> map2){
        picParams = map1;
        dataParams = map2;
        checkIsBind();
        getMvpView().showLoading(AppUtils.getStringRes(R.string.operation_data_loading));
        // ProductZipCombiner packs the detail and price responses into a list, and
        // ProductZipSubscriber sends them to the view. An error in either request shows the zip
        // error with a retry option.
        addSubscription(Observable.zip(ServiceUtil.ServiceFactory2.create(MainApi.class).getProductDetail(map1),
                ServiceUtil.ServiceFactory2.create(MainApi.class).getProductPrices(map2),
                new ProductZipCombiner(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProductZipSubscriber(this)));
    }

    /**
     * 重新加载详情
     */
    public void reloadDetail(){
        // Reloading requests only the detail, using the view's headers as parameters.
        getMvpView().showLoading(AppUtils.getStringRes(R.string.operation_data_loading));
        addSubscription(ServiceUtil.ServiceFactory2.create(MainApi.class)
                .getProductDetail(getMvpView().getHeaders())
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new ProductDetailSubscriber(this)));
    }


    final void showDetailError() {
        getMvpView().showError(AppUtils.getStringRes(R.string.load_data_error),
                new ProductDetailRetryListener(this));
    }

    final void showZipError() {
        getMvpView().showError("数据加载失败，请重试", new ProductRefreshListener(this));
    }

}
