package com.tortetec.youyoujourney.parts.t;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    static Intent next(Activity a, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null) return i;
            AppRunner.idle(200);
        }
        throw new AssertionError("nothing started");
    }

    @Test
    public void explore() {
        AppRunner.login("17000000009", "123456").finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.main_tab_find).performClick();
        AppRunner.idle(500);
        AppRunner.idle(500);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.find_list);
        System.out.println(Views.dump(list));
        list.getChildAt(0).performClick();
        Intent i = next(main, 3000);
        System.out.println("START " + i);
        Activity second = AppRunner.launch(i);
        for (int k = 0; k < 10; k++) AppRunner.idle(300);
        View row = Views.row(Views.findText(second.getWindow().getDecorView(), "骑楼老街"));
        row.performClick();
        i = next(second, 3000);
        System.out.println("START " + i + " " + i.getExtras());
        Activity detail = AppRunner.launch(i);
        for (int k = 0; k < 10; k++) AppRunner.idle(300);
        System.out.println(Views.dump(detail.getWindow().getDecorView()));
        ((android.widget.EditText) detail.findViewById(R.id.et_comment_content)).setText("真不错");
        detail.findViewById(R.id.tv_send).performClick();
        for (int k = 0; k < 10; k++) AppRunner.idle(300);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.ib_like).performClick();
        for (int k = 0; k < 10; k++) AppRunner.idle(300);
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("STORE " + server.StubServer.start(server.StubServer.PORT).store().travels.get("5003"));
        RecyclerView rv = (RecyclerView) detail.findViewById(R.id.recycler_view);
        System.out.println("COUNT " + rv.getAdapter().getItemCount() + " toasts " + org.robolectric.shadows.ShadowToast.shownToastCount());
        rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 320, 3000);
        System.out.println(Views.dump(rv));
        Views.clickable(Views.findText(rv, "人点赞")).performClick();
        Intent likes = next(detail, 3000);
        System.out.println("START " + likes + likes.getExtras());
        Activity likeList = AppRunner.launch(likes);
        for (int k = 0; k < 5; k++) AppRunner.idle(300);
        System.out.println(Views.dump(likeList.getWindow().getDecorView()));
        View tag = Views.clickable(Views.findText(rv, "美食"));
        tag.performClick();
        Intent search = next(detail, 3000);
        System.out.println("START " + search + search.getExtras());
        Activity tagList = AppRunner.launch(search);
        for (int k = 0; k < 5; k++) AppRunner.idle(300);
        System.out.println(Views.dump(tagList.getWindow().getDecorView()));
        detail.findViewById(R.id.righticon).performClick();
        AppRunner.idle(300);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("POP " + pop + " " + (pop != null && pop.isShowing()));
        if (pop != null) System.out.println(Views.dump(pop.getContentView()));
    }
}
