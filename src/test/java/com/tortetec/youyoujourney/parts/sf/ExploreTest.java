package com.tortetec.youyoujourney.parts.sf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void run(int n) { for (int i = 0; i < n; i++) AppRunner.idle(200); }
    static Intent started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("STARTED " + next + (next != null && next.getExtras() != null ? " " + next.getExtras() : ""));
        return next;
    }
    static void open(Intent i) {
        if (i == null) return;
        try {
            Activity a = AppRunner.launch(i);
            run(10);
            System.out.println("==== " + a.getClass().getName());
            Dump.print(a.getWindow().getDecorView(), "");
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
    @Test
    public void home() {
        AppRunner.startServer();
        AppRunner.freshPrefs();
        Activity main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run(10);
        Dump.print(main.getWindow().getDecorView(), "");
        started(main);

        main.findViewById(R.id.main_tab_find).performClick(); run(10);
        Dump.print(main.findViewById(R.id.main_content), "");
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) main.findViewById(R.id.find_list);
        for (int p : new int[]{0, 1, 3}) {
            try { list.findViewHolderForAdapterPosition(p).itemView.performClick(); run(3); open(started(main)); } catch (Throwable t) { t.printStackTrace(System.out); }
        }
        if (true) return;
        View v = main.findViewById(R.id.cv_select_service);
        if (v != null) { v.performClick(); run(5); open(started(main)); }
        v = main.findViewById(R.id.cv_select_journey);
        if (v != null) { v.performClick(); run(5); open(started(main)); }
    }
}
