/*
 * Handles the server reply to removing a like from a feed entry. onNext reads the body as text.
 * When the text contains "1" and the cancel-success message, it lowers the count shown in the
 * holder and switches it to the gray color and normal icon. It also updates the entry's zannum and
 * cur_user_zan and the adapter's zanned flag to match. Errors and completion do nothing, so a
 * failed request leaves the view as it was.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class UnzanSubscriber extends Subscriber<ResponseBody> {
    final TravelFeedZanClickListener owner;
    UnzanSubscriber(TravelFeedZanClickListener owner){
        this.owner=owner;
    }
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            // body.string reads the whole response into a string, which an OkHttp body allows only
            // once.
            String s=body.string();
            if(s.contains("1")&&s.contains("取消成功")){
                //改变点赞的状态
                String zanString=owner.holder.zanCountText.getText().toString();
                // Blank text counts as 0.
                if(TextUtils.isEmpty(zanString)){
                    zanString="0";
                }
                owner.holder.zanCountText.setTextColor(owner.adapter.context.getResources().getColor(R.color.daoyoutong_zan_nomal_gray));
                // "3" becomes 2; when the result is 0 the text is cleared instead of showing 0.
                int count= Integer.valueOf(CommonUtils.parseIntSafe(zanString))-1;
                if(count==0){
                    owner.holder.zanCountText.setText("");
                }else{
                    owner.holder.zanCountText.setText(String.valueOf(count));
                }
                Drawable zanDrawable=owner.adapter.context.getResources().getDrawable(R.drawable.icon_image_zan);
                if(zanDrawable!=null){
                    // setCompoundDrawables draws nothing without bounds, so the bounds are set to
                    // the drawable's own minimum size.
                    zanDrawable.setBounds(0,0,zanDrawable.getMinimumWidth(),zanDrawable.getMinimumHeight());
                }
                //更新数据
                if(TextUtils.isEmpty(owner.entity.zannum)){
                    owner.entity.zannum="";
                }else{
                    owner.entity.zannum=String.valueOf(Integer.valueOf(owner.entity.zannum)-1);
                }
                owner.holder.zanCountText.setCompoundDrawables(zanDrawable,null,null,null);
                owner.adapter.zanned=false;
                owner.entity.cur_user_zan="0";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
