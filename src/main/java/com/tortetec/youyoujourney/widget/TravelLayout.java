/*
 * Compact travel-entry card. The constructor inflates the small journey layout, binds the photo,
 * description and progress container, and makes the whole card clickable. The caller supplies the
 * id through setTravelId, and a click opens the travel detail screen for that id.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;

public class TravelLayout extends FrameLayout implements View.OnClickListener {

    @Bind(R.id.ivTravelPhoto) ImageView ivTravelPhoto;
    @Bind(R.id.tvTravelDesc) TextView tvTravelDesc;
    @Bind(R.id.progressContainer) FrameLayout pb;

    private String travelId;

    public TravelLayout(Context context) {
        this(context, null);
    }

    public TravelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View v = LayoutInflater.from(context).inflate(R.layout.journey_layout_small, this, false);

        ButterKnife.bind(this, v);

        addView(v);

        setOnClickListener(this);
    }

    public void setTravelId(String travelId) {
        this.travelId = travelId;
    }

    @Override
    public void onClick(View v) {
        // With no id set the click does nothing; otherwise the detail screen is told, through
        // isMine false, that the entry is not the current user's own.
        if (!TextUtils.isEmpty(travelId)){

            Intent intent = new Intent(getContext(), TravelDetailActivity.class);
            intent.putExtra("travelId", travelId);
            intent.putExtra("isMine", false);
            getContext().startActivity(intent);
        }
    }
}
