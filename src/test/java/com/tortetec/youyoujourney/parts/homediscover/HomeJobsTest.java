/*
 * Robolectric tests of the home tab and the screens its cards, area picker and search open,
 * against a stub server started once for the class. Each test begins from reset preferences and a
 * forgotten current screen, taps views, opens the screens they start, hands picker results back
 * with receiveResult and checks shown text and saved preferences. One test swaps the server's
 * handler for the home guide list to record request parameters and restores it in finally, since
 * the server is shared. clickText here is also used by the discover tests.
 */
package com.tortetec.youyoujourney.parts.homediscover;

import static com.tortetec.youyoujourney.parts.homediscover.Screens.idle;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.open;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.root;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.shown;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.shows;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.CampaignActivity;
import com.tortetec.youyoujourney.ui.activity.HomeDestinationActivity;
import com.tortetec.youyoujourney.ui.activity.HomeSecondActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.indicator.UserBaseSearchActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserSearchLcActivity;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.google.gson.JsonObject;

import server.Action;
import server.Request;
import server.Store;
import server.StubServer;

/** The home tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test here; every test talks to this one server.
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        // Runs before each test so preferences and the tracked screen from an earlier test do not
        // carry over.
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
    }

    /** The home tab shows the default area, the entry cards, and the area's guides, experiences and themes. */
    @Test
    public void homeTabShowsTheAreaAndItsGuides() {
        MainActivity main = Screens.main();
        shown(root(main), "海南");
        shown(root(main), "找向导");
        shown(root(main), "阿海");
        shown(root(main), "椰子");
        // The experiences and themes sit in the home recycler, so they are checked with
        // shownInList on that list.
        View list = main.findViewById(R.id.recyclerView_home);
        Screens.shownInList(list, "当地体验");
        Screens.shownInList(list, "海口骑楼老街亲子游");
        Screens.shownInList(list, "特色主题");
    }

    /** The area picker groups destinations; a picked city becomes the home area and the home reloads for it. */
    @Test
    public void areaPickerChangesTheHomeArea() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.tv_destination));
        idle(1);
        // The area view starts the picker for a result, taken from the shadow so it can be
        // answered below.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HomeDestinationActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity picker = open(request.intent);
        shown(root(picker), "热门城市");
        clickText(root(picker), "三亚");
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        // Tapping a hot city finishes the picker with that city's code in the areacode extra.
        assertEquals("460200", data.getStringExtra("areacode"));

        // Hands the picker's result to the main screen by hand; the home then reloads for the new
        // area.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle(10);
        assertEquals("三亚", ((android.widget.TextView) main.findViewById(R.id.tv_destination)).getText().toString());
        assertEquals("460200", SharedPrefs.getStringPref(main, "areacode_home", ""));
        shown(root(main), "阿海");
        // The first area's guide is gone, showing the home list was reloaded for the picked area.
        assertFalse(shows(root(main), "椰子"));
    }

    /** The two home cards open the category page with the guide services and with the local experiences. */
    @Test
    public void homeCardsOpenTheCategoryPages() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.cv_select_service));
        idle(3);
        Intent services = started(main);
        assertEquals(HomeSecondActivity.class.getName(), services.getComponent().getClassName());
        // fragment_position_tag selects the page: 0 for the guide services, 1 for the local
        // experiences; -1 marks a missing extra.
        assertEquals(0, services.getIntExtra("fragment_position_tag", -1));
        Activity servicePage = open(services);
        shown(root(servicePage), "阿海");
        shown(root(servicePage), "陪游");
        servicePage.finish();

        Tap.on(main.findViewById(R.id.cv_select_journey));
        idle(3);
        Intent journeys = started(main);
        assertEquals(1, journeys.getIntExtra("fragment_position_tag", -1));
        Activity journeyPage = open(journeys);
        shown(root(journeyPage), "海口骑楼老街亲子游");
    }

    /** The guide filter sends the age range its slider was dragged to: the right thumb in, then out again. */
    @Test
    public void guideFilterSendsTheDraggedAgeRange() throws Exception {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.cv_select_service));
        idle(3);
        Activity page = open(started(main));
        // A final array lets the anonymous handler hand the captured start and end ages back to
        // the test.
        final String[] ages = new String[2];
        final StubServer server = StubServer.running();
        // Keeps the registered handler so the wrapper can still answer normally and so it can be
        // put back afterwards.
        final Action list = server.handler("index_index_localindex");
        server.register("index_index_localindex", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) throws Exception {
                ages[0] = req.param("startage");
                ages[1] = req.param("endage");
                return list.handle(req, store);
            }
        });
        try {
            Tap.on(page.findViewById(R.id.fl_select));
            idle(3);
            View bar = page.findViewById(R.id.doubleSeekBar);
            int width = bar.getWidth();
            // Drags the right thumb in to two fifths of the bar and back to its end; with a width
            // of 500 that is 499 → 200 → 499, so the range sent must be 0 to 100 again.
            drag(bar, width - 1, width * 2 / 5);
            drag(bar, width * 2 / 5, width - 1);
            Tap.on(page.findViewById(R.id.btn_confirm));
            idle(5);
            assertEquals("0", ages[0]);
            assertEquals("100", ages[1]);
        } finally {
            // Restores the original handler even when an assertion fails, so later tests on the
            // shared server get normal answers.
            server.register("index_index_localindex", list);
        }
    }

    private static void drag(View view, int fromX, int toX) {
        // Presses at fromX, moves in ten equal integer steps and releases at toX, all at mid
        // height; from 499 to 200, step 5 is 499 + (-299·5)/10 = 350.
        int y = view.getHeight() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, toX, y, 0));
        idle(1);
    }

    /** The home search finds guides by what they do; a keyword nobody matches shows an empty page. */
    @Test
    public void homeSearchFindsGuidesAndShowsEmptyForNoMatch() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.cv_search));
        idle(1);
        Intent intent = started(main);
        assertEquals(UserBaseSearchActivity.class.getName(), intent.getComponent().getClassName());
        Activity search = open(intent);
        EditText edit = (EditText) search.findViewById(R.id.search_edit_text);
        edit.setText("潜水");
        idle(10);
        shown(root(search), "阿海");

        // A keyword no guide matches must leave the earlier result off the page.
        edit.setText("火星");
        idle(10);
        assertFalse(shows(root(search), "阿海"));
    }

    /** The experience search (opened by its Intent) lists the products whose names hold the keyword. */
    @Test
    public void experienceSearchListsMatchingProducts() {
        // The search is opened directly, so the home area code is saved first, as the home tab
        // would have.
        SharedPrefs.putStringPref(RuntimeEnvironment.getApplication(), "areacode_home", "460000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserSearchLcActivity.class);
        intent.putExtra("search_type", 1);
        Activity search = open(intent);
        EditText edit = (EditText) search.findViewById(R.id.titlebar_search_editText);
        edit.setText("三亚");
        idle(10);
        shown(root(search), "三亚潜水一日体验");

        edit.setText("火星");
        idle(10);
        assertFalse(shows(root(search), "三亚潜水一日体验"));
        // The no-match page still shows the typed keyword.
        shown(root(search), "火星");
    }

    /** The campaign page (opened by its Intent) shows its layout. */
    @Test
    public void campaignPageOpens() {
        Activity campaign = open(new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class));
        View content = campaign.findViewById(android.R.id.content);
        // The content must be laid out with a height and the screen must not have finished itself.
        assertTrue(content.isShown());
        assertTrue(content.getHeight() > 0);
        assertFalse(campaign.isFinishing());
    }

    /** Taps the nearest view with a click listener around the shown text. */
    static void clickText(View root, String text) {
        // Climbs from the text to the first view with a click listener; if no ancestor has one,
        // view ends null and that is passed to Tap.on.
        View view = shown(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Tap.on(view);
        idle(2);
    }
}
