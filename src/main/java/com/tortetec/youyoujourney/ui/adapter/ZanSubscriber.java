/*
 * Handles the server reply to liking a feed entry. onNext reads the body as text. When the text
 * contains "1" and the like-success message, it raises the count shown in the holder and switches
 * it to the highlight color and pressed icon. It then updates the adapter's zanned flag and the
 * entry's zannum and cur_user_zan to match. Errors and completion do nothing, so a failed request
 * leaves the view unchanged.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class ZanSubscriber extends Subscriber<ResponseBody> {
    final TravelFeedZanClickListener owner;
    ZanSubscriber(TravelFeedZanClickListener owner){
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
            // Success is judged by the text alone: the body must contain "1" and the like-success
            // message.
            String s=body.string();
            if(s.contains("1")&&s.contains("点赞成功")){
                //改变点赞的状态
                String zanString=owner.holder.zanCountText.getText().toString();
                if(TextUtils.isEmpty(zanString)){
                    zanString="0";
                }
                // Blank text counts as 0, so a first like shows 1, and "3" becomes 4.
                int count=CommonUtils.parseIntSafe(zanString)+1;
                owner.holder.zanCountText.setTextColor(owner.adapter.context.getResources().getColor(R.color.daoyoutong_blue_titlebg));
                owner.holder.zanCountText.setText(String.valueOf(count));
                Drawable zanDrawable=owner.adapter.context.getResources().getDrawable(R.drawable.icon_image_zan_press);
                if(zanDrawable!=null){
                    // Bounds are set to the drawable's minimum size because setCompoundDrawables
                    // draws nothing without them.
                    zanDrawable.setBounds(0,0,zanDrawable.getMinimumWidth(),zanDrawable.getMinimumHeight());
                }
                owner.holder.zanCountText.setCompoundDrawables(zanDrawable,null,null,null);
                //更新数据
                owner.adapter.zanned=true;
                // An empty zannum becomes "1"; otherwise it is parsed and raised by one.
                if(TextUtils.isEmpty(owner.entity.zannum)){
                    owner.entity.zannum="1";
                }else{
                    owner.entity.zannum=String.valueOf(Integer.valueOf(owner.entity.zannum)+1);
                }
                owner.entity.cur_user_zan="1";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
