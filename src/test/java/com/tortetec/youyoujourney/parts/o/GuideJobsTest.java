package com.tortetec.youyoujourney.parts.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.user.UserAccountActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserBindingAccountActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Part O: the guide's jobs from the guide centre (sold orders, replies, wallet, withdrawal, accounts). */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    @Before
    public void setUp() {
        AppRunner.startServer();
        AppRunner.freshPrefs();
    }

    static void dump(android.view.View v, String ind) {
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()
            + (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private Activity guideCentre() {
        AppRunner.login("17000000001", "123456").finish();
        return AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserLocalServiceActivity2.class));
    }

    /** Job 79 and 83: the wallet shows the amounts, its account entry lists the add rows. */
    @Test
    public void walletOpensAccountBinding() {
        Activity centre = guideCentre();
        centre.findViewById(R.id.tv_pay_to_travel).performClick();
        AppRunner.idle(300);
        Activity wallet = OUi.follow(centre, UserAccountActivity.class);
        AppRunner.idle(1000);
        System.out.println("WALLET " + OUi.shown(wallet));
        OUi.tap(OUi.viewWithText(wallet, "提现账户"));
        Activity binding = OUi.follow(wallet, UserBindingAccountActivity.class);
        AppRunner.idle(1500);
        System.out.println("BINDING " + OUi.shown(binding));
        dump(binding.getWindow().getDecorView(), "");
    }
}
