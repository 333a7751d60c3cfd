/*
 * Holds one appraisal row's views, each looked up by id once when the holder is created, so
 * binding can set text and images without searching the layout again. UserAppraiseAdapter creates
 * it from the inflated item layout and fills and wires these fields on every bind.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class AppraiseViewHolder extends RecyclerView.ViewHolder {

    final UserAppraiseAdapter adapter;
    CircleImageView avatar;
    final ImageView productImage;
    TextView date;
    TextView serviceText;
    TextView abilityText;
    TextView routeText;
    TextView username;
    /**
     * This is the same view as itemView; the adapter attaches the row-wide click handler to it.
     */
    public View rootView;
    TextView content;
    final View divider;
    final LinearLayout replyLayout;
    final TextView replyText;
    private final TextView replyLabel;
    final TextView productName;

    public AppraiseViewHolder(UserAppraiseAdapter adapter, View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.rootView = rootView;
        // Each cast assumes the layout declares the id with a matching widget type. A mismatch
        // throws ClassCastException when the holder is created, and a missing id leaves the field
        // null.
        avatar = (CircleImageView) rootView.findViewById(R.id.iv_book_review_head_icon);
        username = (TextView) rootView.findViewById(R.id.tv_book_review_head_name);
        content = (TextView) rootView.findViewById(R.id.tv_book_review_content);
        date = (TextView) rootView.findViewById(R.id.tv_book_review_date);
        serviceText = (TextView) rootView.findViewById(R.id.tv_book_review_evaluation_level_one);
        abilityText = (TextView) rootView.findViewById(R.id.tv_book_review_evaluation_level_two);
        routeText = (TextView) rootView.findViewById(R.id.tv_book_review_evaluation_level_three);
        replyLayout = (LinearLayout) rootView.findViewById(R.id.ll_book_review_sales_reply);
        replyLabel = (TextView) rootView.findViewById(R.id.tv_book_review_sales_reply_remind);
        replyText = (TextView) rootView.findViewById(R.id.tv_book_review_sales_reply);
        divider = rootView.findViewById(R.id.v_book_review_divider);
        // The divider is forced visible for every row. The adapter also attaches the product click
        // handler to it, so hiding it would remove that tap target.
        divider.setVisibility(View.VISIBLE);
        productImage = (ImageView) rootView.findViewById(R.id.iv_book_review_laoyou_pic);
        productName = (TextView) rootView.findViewById(R.id.tv_book_review_laoyou);
    }
}
