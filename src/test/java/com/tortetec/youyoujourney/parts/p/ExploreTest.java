package com.tortetec.youyoujourney.parts.p;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void server() { AppRunner.startServer(); }

    static void dump(View v, String indent, StringBuilder sb) {
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        sb.append(indent).append(v.getClass().getSimpleName()).append(" ").append(id)
          .append(" ").append(v.getWidth()).append("x").append(v.getHeight()).append(v.isShown() ? "" : " hidden");
        if (v instanceof TextView) sb.append(" '").append(((TextView) v).getText()).append("'");
        sb.append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
    }

    static void show(Activity a) {
        StringBuilder sb = new StringBuilder();
        dump(a.getWindow().getDecorView(), "", sb);
        System.out.println("=== " + a.getClass().getSimpleName() + "\n" + sb);
    }

    void tryOpen(Activity from, int id) {
        try {
            View v = from.findViewById(id);
            System.out.println("--- click " + from.getResources().getResourceEntryName(id) + " view=" + v);
            v.performClick();
            AppRunner.idle(300);
            Intent next = shadowOf(from).getNextStartedActivity();
            System.out.println("started " + next + " toast=" + ShadowToast.getTextOfLatestToast());
            if (next != null) {
                Activity a = AppRunner.launch(next);
                AppRunner.idle(1500);
                AppRunner.idle(500);
                show(a);
                a.finish();
            }
        } catch (Throwable t) {
            System.out.println("FAIL " + t);
            t.printStackTrace(System.out);
        }
    }

    @Test
    public void explore() {
        AppRunner.freshPrefs();
        AppRunner.login("17000000001", "123456").finish();
        Activity c = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserLocalServiceActivity2.class));
        AppRunner.idle(1500);
        AppRunner.idle(500);
        show(c);
        int[] ids = {R.id.item_publish_journey, R.id.tv_manage_journey, R.id.item_publish_accompany, R.id.tv_manage_accompany};
        for (int id : ids) tryOpen(c, id);
    }
}
