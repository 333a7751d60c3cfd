package com.tortetec.youyoujourney.parts.p;

import static com.tortetec.youyoujourney.parts.p.GuideFlow.back;
import static com.tortetec.youyoujourney.parts.p.GuideFlow.centre;
import static com.tortetec.youyoujourney.parts.p.GuideFlow.open;
import static com.tortetec.youyoujourney.parts.p.GuideFlow.settle;
import static com.tortetec.youyoujourney.parts.p.GuideFlow.tap;
import static com.tortetec.youyoujourney.parts.p.GuideFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewAccompanyManageActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserNewJourneyManageActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseServicePlaceActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserChooseThemeActivity2;
import com.tortetec.youyoujourney.ui.activity.product.JourneyAccompanyPublishActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPriceManageActivity;
import com.tortetec.youyoujourney.ui.activity.product.JourneyPublishActivity;

import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Part P: the guide centre, the publish forms and what they open (jobs 44–64). */
@RunWith(RobolectricTestRunner.class)
public class PJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    /** The shown view whose text is exactly this, or null. */
    static View find(View root, String word) {
        if (root instanceof TextView && root.isShown() && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), word);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static View find(Activity a, String word) {
        View v = find(a.getWindow().getDecorView(), word);
        assertNotNull(a.getClass().getSimpleName() + " shows no '" + word + "'", v);
        return v;
    }

    /** The list row holding the view (the child of the RecyclerView). */
    static View row(View v) {
        View r = v;
        while (!(r.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            r = (View) r.getParent();
        }
        return r;
    }

    // job 44
    @Test
    public void guideCentreShowsSalesAndOpensPublishAndManageScreens() {
        Activity c = centre();
        assertEquals("发布当地体验", text(((ViewGroup) c.findViewById(R.id.item_publish_journey)).findViewById(R.id.tv_title)));
        assertNotNull(text(c.findViewById(R.id.tv_order_count)));
        assertEquals(JourneyPublishActivity.class.getName(), tap(c, R.id.item_publish_journey).getComponent().getClassName());
        assertEquals(JourneyAccompanyPublishActivity.class.getName(), tap(c, R.id.item_publish_accompany).getComponent().getClassName());
        assertEquals(UserNewJourneyManageActivity.class.getName(), tap(c, R.id.tv_manage_journey).getComponent().getClassName());
        assertEquals(UserNewAccompanyManageActivity.class.getName(), tap(c, R.id.tv_manage_accompany).getComponent().getClassName());
        assertEquals(1, tap(c, R.id.tv_in_travel).getIntExtra("index", -1));
    }

    // job 61 + 63: the experience list shows the guide's product; its price button opens the price manager
    @Test
    public void manageExperiencesListsProductsAndOpensThePriceManager() {
        Activity c = centre();
        Activity manage = open(c, R.id.tv_manage_journey, UserNewJourneyManageActivity.class);
        settle();
        View title = find(manage, "三亚潜水一日体验");
        View button = find(row(title), "价格设置");
        button.performClick();
        AppRunner.idle(300);
        Intent price = shadowOf(RuntimeHolder.app()).getNextStartedActivity();
        assertNotNull(price);
        assertEquals(JourneyPriceManageActivity.class.getName(), price.getComponent().getClassName());
        assertEquals("1001", price.getStringExtra("product_id"));
    }

    // job 53: two themes picked come back to the form
    @Test
    public void chooseThemesReturnsThePickedThemes() {
        Activity c = centre();
        Activity form = open(c, R.id.item_publish_journey, JourneyPublishActivity.class);
        Intent started = tap(form, R.id.ll_choose_location);
        assertEquals(UserChooseThemeActivity2.class.getName(), started.getComponent().getClassName());
        Activity themes = AppRunner.launch(started);
        settle();
        row(find(themes, "户外")).performClick();
        AppRunner.idle(200);
        row(find(themes, "亲子")).performClick();
        AppRunner.idle(200);
        tap(themes.findViewById(R.id.btn_title_right));
        HashSet<AreaBean> picked = (HashSet<AreaBean>) shadowOf(themes).getResultIntent().getSerializableExtra("areaBeanList");
        assertEquals(2, picked.size());
        back(form, started, themes);
        // with themes chosen, the title opens its editor instead of the "choose a theme first" toast
        ShadowToast.reset();
        Intent title = tap(form, R.id.pub_title);
        assertEquals("体验名称", title.getStringExtra("mTitle"));
        assertEquals(2, ((HashSet<?>) title.getSerializableExtra("mAreaList")).size());
    }
}
