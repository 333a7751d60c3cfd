/*
 * Wraps one inflated list row and caches its child views by id, so findView searches the row's
 * hierarchy at most once per found id. Adapters obtain holders from create, which inflates the
 * given layout into the parent without attaching it, and then bind data through the setter
 * methods. Each setter resolves its view with findView, casts it to the expected widget type,
 * applies one change and returns this, so calls can be chained. Image setters hand the resolved
 * ImageView and the url, path or file to ImageLoader2.
 */
package com.tortetec.youyoujourney.ui.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.view.RectangleTextView;
import com.tortetec.youyoujourney.widget.AttentionLayer;
import com.tortetec.youyoujourney.widget.CircleImageView;
import com.tortetec.youyoujourney.widget.RoundRelativeLayout;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

import java.io.File;

/**
 * 视图Holder，缓存子视图
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * Hides ViewHolder's own itemView field; the constructor sets both to the same view.
     */
    public View itemView;
    private int layoutId;
    /**
     * Maps view ids to found child views for the life of this holder; entries are never removed.
     */
    private SparseArray<View> views; // 针对 View 的重用
    private int position;

    /**
     * 重写构造函数
     *
     * @param context  上下文对象
     * @param itemView 列表项视图
     * @param position 视图所在位置
     */
    public RecyclerViewHolder(Context context, View itemView, int position) {
        // super(itemView) registers the view with RecyclerView's holder, which the framework
        // relies on for recycling and for getAdapterPosition.
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.views = new SparseArray<>();
        this.position = position;
    }

    /**
     * 获取RecyclerViewHolder 对象的建立方法
     *
     * @param context
     * @param convertView 视图的重用
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static RecyclerViewHolder create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        RecyclerViewHolder holder;
        //如果缓存视图没有则创建新的视图项
        if (convertView == null) {
            // attachToRoot is false because RecyclerView adds the view to its parent itself;
            // parent is passed only so the root's layout parameters are resolved.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new RecyclerViewHolder(context, itemView, position);
            // layoutId is stored only on freshly created holders; a holder taken from a view's tag
            // keeps its earlier value.
            holder.layoutId = layoutId;
        } else {
            //若视图缓存则取出并赋值
            holder = (RecyclerViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    /**
     * 获取子项视图
     *
     * @return View
     */
    public View getItemView() {
        return itemView;
    }

    /**
     * 根据Id获取子项视图
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A miss is searched in the item view and stored even when not found, so a missing id is
        // looked up again on each call before the exception below.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        if (view == null) {
            // Failing here with the id in the message reports a bad id at the lookup instead of as
            // a later NullPointerException inside a setter.
            throw new NullPointerException("view is null , the id is " + viewId);
        }
        // The cast is unchecked: asking for the wrong widget type fails with ClassCastException
        // where the result is assigned, not here.
        return (T) view;
    }

    /**
     * setImageDrawable
     * 设置ImageView控件对应的资源图片
     * @param viewId
     * @param drawable
     * @return RecyclerViewHolder
     */
    public RecyclerViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置指定视图的点击响应
     * @param viewId
     * @param listener
     * @return RecyclerViewHolder
     */
    public RecyclerViewHolder setViewClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * setOnClickListener
     *
     * 点击响应
     * @param viewId
     * @param listener
     * @return RecyclerViewHolder
     */
    public RecyclerViewHolder setClickListeners(View.OnClickListener listener, int... viewId) {
        for (int id : viewId) {
            // Each id is resolved through findView, so an unknown id throws before later ids get
            // the listener; with no ids, nothing is set.
            findView(id).setOnClickListener(listener);
        }
        return this;
    }

    /**
     * 设置默认图片
     *
     * @param viewId
     * @return
     */
    public RecyclerViewHolder recycleImage(int viewId) {
        ImageView image = (ImageView)findView(viewId);
        ImageLoader2.loadDefaultBitmap(image);

        return this;
    }

    /**
     * 背景资源图片设置
     *
     * @param viewId
     * @param reBackgroundId
     * @return
     */
    public RecyclerViewHolder setBackgroundRes(int viewId, int reBackgroundId) {
        View view = findView(viewId);
        view.setBackgroundResource(reBackgroundId);
        return this;
    }

    /**
     * 安全设置文本信息
     *
     * @param viewId
     * @param text
     */
    public RecyclerViewHolder setTextSafe(int viewId, String text) {
        ((TextView) findView(viewId)).setText(CommonUtils.passThrough(text));
        return this;
    }

    public RecyclerViewHolder setTextRes(int viewId, int textId) {
        ((TextView) findView(viewId)).setText(textId);
        return this;
    }

    /**
     * 设置具体的性别与年纪信息
     *
     * @param viewId
     * @param sex
     * @param age
     */
    public RecyclerViewHolder setSexAndAge(int viewId, int sex, String age) {
        SexAndAgeLayout sexAndAgeLayout = (SexAndAgeLayout) findView(viewId);
        sexAndAgeLayout.setSex(sex);
        sexAndAgeLayout.setAge(age);
        return this;
    }

    public RecyclerViewHolder setImageRes(int viewId, int id) {
        ((ImageView) findView(viewId)).setImageResource(id);
        return this;
    }


    public RecyclerViewHolder setGone(int viewId, boolean isGone){
        // GONE removes the view from layout so its space collapses, unlike setVisible below, which
        // uses INVISIBLE and keeps the space.
        findView(viewId).setVisibility(isGone ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 设置布局的点击事件监听
     *
     * @param listener
     */
    public RecyclerViewHolder setItemClickListener(View.OnClickListener listener) {
        // Replaces any listener already on the item view, including the ItemClickListener that
        // BaseRecyclerAdapter.bindClickListeners attaches.
        this.itemView.setOnClickListener(listener);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 可重用代码：设置文本信息
     *
     * @param viewId
     * @param text
     */
    public RecyclerViewHolder setText2(int viewId, String text) {
        TextView textView = (TextView) findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * 将指定的text 设置值 TextView 中
     *
     * @param viewId
     * @param htmlText
     * @return
     */
    public RecyclerViewHolder setHtmlText(int viewId, String htmlText) {
        TextView textView = (TextView) findView(viewId);
        // Html.fromHtml parses tags in htmlText, so markup such as a font color tag is rendered as
        // styling rather than shown as text.
        textView.setText(Html.fromHtml(htmlText));
        return this;
    }

    /**
     * getText
     *
     * @param viewId
     * @return String
     */
    public String getText2(int viewId) {
        TextView textView = (TextView) findView(viewId);
        // The result is trimmed, so a view showing " 12 " returns "12".
        return textView.getText().toString().trim();
    }

    public RecyclerViewHolder setAttention(int viewId, String userId, boolean isAttention) {
        AttentionLayer attentionLayer =  (AttentionLayer)findView(viewId);
        attentionLayer.setUserId(userId);
        attentionLayer.setAttentionState(isAttention);
        return this;
    }

    public RecyclerViewHolder setCircleImageSelected(int viewId, boolean selected) {
        ((CircleImageView)findView(viewId)).setSelectedState(selected);
        return this;
    }

    /**
     * 可重用代码：设置图片信息
     *
     * @param viewId
     * @param url
     */
    public RecyclerViewHolder setImageUrl(int viewId, String url) {
        ImageView avatar = (ImageView) findView(viewId);
        ImageLoader2.loadUserAvatarUrl(url, avatar);
        return this;
    }

    /** 加载网络图片 */
    public RecyclerViewHolder loadImageUrl(int viewId, String url) {
        ImageLoader2.loadImage(url, (ImageView) findView(viewId));
        return this;
    }

    public RecyclerViewHolder setText(int viewId, String text) {
        // Same as setText2; setOnClickListener and setOnClickListener2 below likewise delegate to
        // setViewClickListener.
        return setText2(viewId, text);
    }

    public RecyclerViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        return setViewClickListener(viewId, listener);
    }

    public RecyclerViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        return setViewClickListener(viewId, listener);
    }

    public RecyclerViewHolder setSpannableText(int viewId, Spannable spannable) {
        TextView textView = (TextView) findView(viewId);
        // BufferType.SPANNABLE keeps the text as a Spannable inside the TextView, so its spans can
        // be changed after setting.
        textView.setText(spannable, TextView.BufferType.SPANNABLE);
        return this;
    }

    public RecyclerViewHolder loadImageFile(int viewId, File file) {
        ImageView imageView = (ImageView) findView(viewId);
        ImageLoader2.loadFileImage(file, imageView, R.drawable.my_chat_example_photo_load_failure);
        return this;
    }

    /**
     * 按路径加载图片
     * @param viewId
     * @param filePath
     * @return RecyclerViewHolder
     */
    public RecyclerViewHolder loadImageFromPath(int viewId, String filePath) {
        ImageView imageView = (ImageView) findView(viewId);
        ImageLoader2.loadUserAvatarBitmapUrl(filePath, imageView);
        return this;
    }

    /**
     * 绑定圆角
     *
     * @param viewId
     * @param radius
     */
    public RecyclerViewHolder setRoundRadius(int viewId, int radius) {
        RoundRelativeLayout viewGroup = (RoundRelativeLayout) findView(viewId);
        viewGroup.setRadius(radius);
        return this;
    }

    /**
     * 设置可见性
     * @param viewId
     * @param visible
     * @return RecyclerViewHolder
     */
    public RecyclerViewHolder setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // INVISIBLE keeps the view's space in layout, so hiding does not shift neighbours; use
        // setGone to collapse it.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 加载图片
     * @param viewId
     * @param url
     * @return RecyclerViewHolder
     */
    public RecyclerViewHolder loadThumbnail(int viewId, String url) {
        ImageView imageView = (ImageView) findView(viewId);
        ImageLoader2.loadAvatarNormal(url, imageView);
        return this;
    }

    public RecyclerViewHolder setRectangleRadius(int viewId, int strokeColor) {
        RectangleTextView rectangleTextView = (RectangleTextView)findView(viewId);
        rectangleTextView.setStrokeColor(strokeColor);
        return this;
    }

    public AttentionLayer getAttentionLayer(int viewId) {
        // Gives the caller the AttentionLayer itself for calls that setAttention does not cover.
        return (AttentionLayer)findView(viewId);
    }
}
