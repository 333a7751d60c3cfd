package com.tortetec.youyoujourney.parts.travelposts;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.service.PublishTodayService;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.Store;
import server.StubServer;

/** Walks the travel-post screens the way a user does: Discover → travel notes → a post; the pen → publish. */
final class TravelFlow {
    private TravelFlow() {
    }

    /** A new stand-in server with only the seed data, so each test starts from the same posts. */
    static void freshServer() {
        StubServer running = StubServer.running();
        if (running != null) {
            running.stop();
        }
        AppRunner.startServer();
    }


    static Store store() {
        return StubServer.running().store();
    }

    interface Check {
        boolean ok();
    }

    /** Runs the main looper until the check holds (or about 5 s pass). */
    static void until(Check check) {
        long end = System.currentTimeMillis() + 5000;
        AppRunner.idle(100);
        while (!check.ok() && System.currentTimeMillis() < end) {
            AppRunner.idle(200);
        }
        AppRunner.idle(100);
    }

    /** Runs the main looper until the server's array holds n entries. */
    static void untilSize(final JsonArray array, final int n) {
        until(new Check() {
            @Override
            public boolean ok() {
                return array.size() == n;
            }
        });
    }

    static void settle() {
        for (int i = 0; i < 6; i++) {
            AppRunner.idle(200);
        }
    }

    /** The next activity the screen (or the application context it used) started. */
    static Intent next(Activity from) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i == null) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (i != null) {
                return i;
            }
            AppRunner.idle(200);
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
    }

    static Activity open(Intent intent) {
        Activity a = AppRunner.launch(intent);
        settle();
        return a;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Main screen → Discover tab → its first entry (travel notes). */
    static Activity travelNotes() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity main = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Tap.on(main.findViewById(R.id.main_tab_find));
        settle();
        Tap.on(((RecyclerView) main.findViewById(R.id.find_list)).getChildAt(0));
        AppRunner.idle(100);
        return open(next(main));
    }

    /** Scrolls the lists on the screen, as a user does, until a row with the text is on it. */
    static android.widget.TextView reveal(View root, String text) {
        android.widget.TextView found = Views.findShownText(root, text);
        java.util.List<RecyclerView> lists = new java.util.ArrayList<RecyclerView>();
        collectLists(root, lists);
        for (int l = 0; found == null && l < lists.size(); l++) {
            RecyclerView list = lists.get(l);
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppRunner.idle(50);
                found = Views.findShownText(root, text);
            }
        }
        return found;
    }

    private static void collectLists(View v, java.util.List<RecyclerView> out) {
        if (!v.isShown() || v.getHeight() == 0) {
            return;
        }
        if (v instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) v).getLayoutManager();
            if (!(manager instanceof android.support.v7.widget.LinearLayoutManager)
                    || ((android.support.v7.widget.LinearLayoutManager) manager).getOrientation()
                    == android.support.v7.widget.LinearLayoutManager.VERTICAL) {
                out.add((RecyclerView) v);
            }
            // Lists inside a list's rows (tags, avatars) scroll with their row.
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the travel notes row that shows the text; returns the post's detail screen. */
    static Activity openPost(Activity notes, String text) {
        android.widget.TextView shown = reveal(decor(notes), text);
        long end = System.currentTimeMillis() + 8000;
        while (shown == null && System.currentTimeMillis() < end) {
            // A list still reloading gets its rows once the server has answered.
            settle();
            shown = reveal(decor(notes), text);
        }
        org.junit.Assert.assertNotNull("no row " + text, shown);
        Tap.on(Views.row(shown));
        AppRunner.idle(100);
        return open(next(notes));
    }

    /** Scrolls the detail's list to the row and lays it out, as a user scrolling down sees it. */
    static RecyclerView scrollDetail(Activity detail, int position) {
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        AppRunner.idle(100);
        return list;
    }

    /** The pen on the travel notes opens the publish screen. */
    static Activity pen(Activity notes) {
        Tap.on(notes.findViewById(R.id.writedeit_fab));
        AppRunner.idle(100);
        return open(next(notes));
    }

    static String picture(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f.getAbsolutePath();
    }

    /** Taps the add-picture button, grants the pictures permission and picks the given files in the picker. */
    static Intent pickPictures(Activity today, String... paths) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        ViewGroup images = (ViewGroup) today.findViewById(R.id.today_image_container);
        Tap.on(images.findViewWithTag("item_add"));
        AppRunner.idle(300);
        Intent picker = next(today);
        ArrayList<String> chosen = new ArrayList<String>();
        for (String p : paths) {
            chosen.add(p);
        }
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", chosen);
        shadowOf(today).receiveResult(picker, Activity.RESULT_OK, result);
        settle();
        return picker;
    }

    /** Taps the tag row, types the tags into the dialog's first cells and confirms. */
    static Dialog tags(Activity today, String... tags) {
        Tap.on(today.findViewById(R.id.today_tag_layout));
        AppRunner.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView cells = (RecyclerView) dialog.findViewById(R.id.rv_tags);
        for (int i = 0; i < tags.length; i++) {
            ((EditText) cells.getChildAt(i).findViewById(R.id.edit_text)).setText(tags[i]);
        }
        Tap.on(dialog.findViewById(R.id.btn_confirm));
        AppRunner.idle(100);
        return dialog;
    }

    /** Taps who-can-see; returns the chooser the publish screen opened (and the intent in it). */
    static Activity whoCanSee(Activity today) {
        Tap.on(today.findViewById(R.id.today_who_can_see_layout));
        AppRunner.idle(300);
        return open(next(today));
    }

    /** Hands the chooser's result back to the publish screen, as Android does when the chooser finishes. */
    static void returnTo(Activity today, Activity chooser) {
        shadowOf(today).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        AppRunner.idle(100);
    }

    /** Taps 发布; returns the service intent the publish screen started. */
    static Intent publish(Activity today) {
        Tap.on(today.findViewById(R.id.actionText));
        AppRunner.idle(100);
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !PublishTodayService.class.getName().equals(service.getComponent().getClassName()));
        if (service == null) {
            throw new AssertionError("publishing started no upload service");
        }
        return service;
    }

    /** Runs the upload service as Android does with the intent it was started with, until it broadcasts. */
    static Intent runService(Intent service) {
        final int before = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        Robolectric.buildService(PublishTodayService.class, service).create().startCommand(0, 1);
        until(new Check() {
            @Override
            public boolean ok() {
                return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() > before;
            }
        });
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        if (sent.size() == before) {
            throw new AssertionError("the upload service sent no broadcast");
        }
        return sent.get(sent.size() - 1);
    }

    /** Publishes from the pen: pictures, tags and who-can-see row index (0 keeps 公开); returns the service's broadcast. */
    static Intent publishPost(Activity notes, String text, int seeRow, String... tags) throws Exception {
        Activity today = pen(notes);
        ((EditText) today.findViewById(R.id.today_content_edit)).setText(text);
        pickPictures(today, picture("p1.jpg", 0xff3366cc), picture("p2.jpg", 0xffcc6633));
        tags(today, tags);
        if (seeRow != 0) {
            Activity chooser = whoCanSee(today);
            int[] rows = {R.id.item_anyone, R.id.item_personal, R.id.item_self, R.id.item_fans};
            Tap.on(chooser.findViewById(rows[seeRow]));
            AppRunner.idle(100);
            returnTo(today, chooser);
        }
        Intent broadcast = runService(publish(today));
        // The publish screen hands its result to the travel notes, which started it for result.
        shadowOf(notes).receiveResult(today.getIntent(), shadowOf(today).getResultCode(), shadowOf(today).getResultIntent());
        settle();
        return broadcast;
    }
}
