/*
 * Shows a sex icon and a generation label for an age. setSex and setAge each store their value and
 * redraw both views, so they can be called in either order. Until setSex runs, sex is 0 and the
 * female icon shows; until setAge runs, the age text is hidden.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

/**
 * 性别年龄布局
 */
public class SexAndAgeLayout extends FrameLayout {

    private View rootView;

    private ImageView sexIcon;

    private TextView ageText;

    private Context context;

    public SexAndAgeLayout(Context context) {
        this(context, null);
    }

    public SexAndAgeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SexAndAgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        inflateViews(context);
    }

    //性别（0 女，1 男）
    private int sex;
    private String age;

    /**
     * Any sex value other than 0 shows the male icon, the same as 1.
     */
    private void updateView() {

        switch (sex){
            case 0:
                sexIcon.setImageResource(R.drawable.sex_female_icon);
                break;
            case 1:
                sexIcon.setImageResource(R.drawable.sex_male_icon);
                break;
            default:
                sexIcon.setImageResource(R.drawable.sex_male_icon);
                break;
        }
        // A non-empty age must be a decimal integer string, since Integer.valueOf throws
        // otherwise; an empty, zero or negative age hides the label.
        if (!TextUtils.isEmpty(age)&&Integer.valueOf(age)>0){
            ageText.setVisibility(VISIBLE);
            int age_int = Integer.valueOf(age);
            // Each range includes its upper bound: 1–16, 17–27, 28–37, 38–47, 48–57, 58–70 and
            // 71–100 each get a fixed label, so "30" gives 80后, and any age over 100 shows the raw
            // string.
            if (age_int <= 16) {
                ageText.setText("00后");
            } else if (age_int > 16 && age_int <= 27) {
                ageText.setText("90后");
            } else if (age_int > 27 && age_int <= 37) {
                ageText.setText("80后");
            } else if (age_int > 37 && age_int <= 47) {
                ageText.setText("70后");
            } else if (age_int > 47 && age_int <= 57) {
                ageText.setText("60后");
            } else if (age_int > 57 && age_int <= 70) {
                ageText.setText("50后");
            } else if (age_int > 70 && age_int <= 100) {
                ageText.setText("萌大爷");
            } else {
                ageText.setText(age);
            }


        }else {
            ageText.setVisibility(GONE);
        }

    }

    private void inflateViews(Context context) {
        rootView = View.inflate(context, R.layout.service_sex_and_age_layout, null);
        sexIcon = (ImageView) rootView.findViewById(R.id.sex_icon);
        ageText = (TextView) rootView.findViewById(R.id.age_text);
        addView(rootView);
    }
    public void setSex(int sex){
        this.sex = sex;
        updateView();
    }
    public void setAge(String age){
        this.age = age;
        updateView();
    }

}
