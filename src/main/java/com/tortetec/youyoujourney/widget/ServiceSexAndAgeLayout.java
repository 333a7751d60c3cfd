/*
 * Frame that inflates the shared sex-and-age layout and keeps references to its sex icon and age
 * text. Every constructor funnels into the three-argument one, which stores the context and builds
 * the views once.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

/**
 *
 * 性别年龄布局
 */
public class ServiceSexAndAgeLayout extends FrameLayout {

    private View rootView;

    private ImageView sexIcon;

    private TextView ageText;

    private Context context;

    public ServiceSexAndAgeLayout(Context context) {
        this(context, null);
    }

    public ServiceSexAndAgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceSexAndAgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        inflateViews(context);
    }


    private void inflateViews(Context context) {
        // Inflated with no parent, so the root's layout_ attributes are dropped and addView gives
        // it FrameLayout's default match-parent params.
        rootView = View.inflate(context, R.layout.service_sex_and_age_layout, null);
        sexIcon = (ImageView) rootView.findViewById(R.id.sex_icon);
        ageText = (TextView) rootView.findViewById(R.id.age_text);
        addView(rootView);
    }
}
