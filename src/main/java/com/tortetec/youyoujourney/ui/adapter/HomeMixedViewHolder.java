/*
 * View holder for LocalListAdapter rows, with views looked up according to the view type passed
 * in. Type 0 looks up a pager and its banner layout. Type 1 looks up the user-content views:
 * follow button, title, name, sex/age, city, avatar, count, tag and price. Fields belonging to the
 * other type stay null, and any other type leaves every view field null. Code that binds this
 * holder must read only the fields that match the type it was built with.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.RecycleViewPager;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

public class HomeMixedViewHolder extends RecyclerView.ViewHolder {

    final LocalListAdapter adapter;

    RecycleViewPager viewPager;
    LinearLayout bannerLayout;

    LinearLayout contentLayout;
    LinearLayout userLayout;
    TextView followView;
    TextView titleView;
    TextView nameView;
    SexAndAgeLayout sexAgeLayout;
    TextView cityView;
    RecyclableImageView avatarView;
    TextView countView;
    TextView tagView;
    TextView priceView;

    public HomeMixedViewHolder(LocalListAdapter adapter, int type, View itemView) {
        super(itemView);
        this.adapter = adapter;
        switch (type) {

            case 0:

                // findViewById returns null for an id that is absent from the inflated layout, so
                // these ids must exist in the type-0 layout.
                viewPager = (RecycleViewPager)itemView.findViewById(2131624076);
                bannerLayout = (LinearLayout)itemView.findViewById(2131624133);

                break;
            case 1:

                // These ids must all exist in the type-1 layout; any missing id leaves its field
                // null.
                contentLayout = (LinearLayout)itemView.findViewById(2131624270);
                userLayout = (LinearLayout)itemView.findViewById(2131625124);
                followView = (TextView)itemView.findViewById(2131624871);
                titleView = (TextView)itemView.findViewById(2131624338);
                nameView = (TextView)itemView.findViewById(2131625127);
                sexAgeLayout = (SexAndAgeLayout)itemView.findViewById(2131624262);
                cityView = (TextView)itemView.findViewById(2131624241);
                avatarView = (RecyclableImageView)itemView.findViewById(2131624261);
                countView = (TextView)itemView.findViewById(2131625125);
                tagView = (TextView)itemView.findViewById(2131624263);
                priceView = (TextView)itemView.findViewById(2131625126);

                break;
            // Unknown types bind no views at all.
            default:
                break;


        }


    }
}
