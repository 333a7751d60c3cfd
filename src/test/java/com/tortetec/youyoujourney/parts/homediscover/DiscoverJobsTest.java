/*
 * Robolectric tests that drive the discover tab of the main screen and the screens it starts,
 * against a stub server started once for the class. Each test begins from reset preferences and a
 * forgotten current screen, opens each next screen from the intent the previous one started, and
 * checks shown text, intent extras, saved preferences and the server's store. Picker results are
 * handed back with receiveResult, and a started upload service is built and run by hand. The
 * server's store is shared by all tests, so the follow test reads the current state before it
 * taps.
 */
package com.tortetec.youyoujourney.parts.homediscover;

import static com.tortetec.youyoujourney.parts.homediscover.Screens.idle;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.open;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.root;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.shown;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.shows;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.listShows;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.shownInList;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.DestinationActivity;
import com.tortetec.youyoujourney.ui.activity.FindSecondActivity;
import com.tortetec.youyoujourney.ui.activity.FindSubjectActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserSearchFishActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserSearchLtActivity;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.FollowLayout;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;

import com.tortetec.youyoujourney.service.PublishTodayService;
import com.tortetec.youyoujourney.ui.activity.product.JourneyTodayActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The discover tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    /**
     * Runs once before any test here; all tests talk to this one server, and its store keeps what
     * earlier tests changed.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        // Runs before each test so saved preferences and the tracked screen from an earlier test
        // do not carry over; the server's store is not reset here.
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
    }

    /**
     * Opens the main screen and switches to the discover tab; idle(5) gives the tab's lists time
     * to load before callers look up rows in R.id.find_list.
     */
    private static MainActivity discover() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.main_tab_find));
        idle(5);
        return main;
    }

    /**
     * Returns the item view at an adapter position; findViewHolderForAdapterPosition returns null
     * for a row that is not laid out, so callers only ask for rows 0 and 1 at the top.
     */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The discover tab lists the subjects; a subject opens the journeys of its area. */
    @Test
    public void discoverListsSubjectsAndASubjectShowsItsJourneys() {
        MainActivity main = discover();
        shown(root(main), "精彩专题");
        shown(root(main), "海岛时光");
        shown(root(main), "亲子出游");
        // clickText taps the nearest ancestor with a click listener, so the subject card itself is
        // tapped, not just its title.
        HomeJobsTest.clickText(root(main), "海岛时光");
        Intent intent = started(main);
        assertEquals(FindSubjectActivity.class.getName(), intent.getComponent().getClassName());
        // The subject screen is told which subject to show only through the sid extra.
        assertEquals("001", intent.getStringExtra("sid"));

        Activity subject = open(intent);
        View list = subject.findViewById(R.id.recy_view);
        shownInList(list, "三亚潜水一日体验");
        shownInList(list, "海口骑楼老街亲子游");
        // A journey from another area must be absent, showing the list is filtered to the subject.
        assertFalse(listShows(list, "丽江古城纳西文化体验"));
    }

    /** A subject's journeys come in one answer: after a pull to refresh, reaching the end adds no row twice. */
    @Test
    public void aRefreshedSubjectListRepeatsNoJourney() {
        // Opens the subject screen directly with the same sid extra the discover tab puts in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindSubjectActivity.class);
        intent.putExtra("sid", "001");
        Activity subject = open(intent);
        RecyclerView list = (RecyclerView) subject.findViewById(R.id.recy_view);
        // Row count after the first load; refresh, then scroll to the last row to reach the end of
        // the list, and the count must not change, so neither step may append rows a second time.
        int rows = list.getAdapter().getItemCount();
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) subject).onRefresh();
        idle(5);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(5);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** On a subject's journey list a signed-in traveller follows the guide of a journey from its row. */
    @Test
    public void followAJourneysGuideFromASubject() {
        // Logs in and closes the login screen so the follow request is made for a signed-in user.
        AppRunner.login("17000000009", "123456").finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindSubjectActivity.class);
        intent.putExtra("sid", "001");
        View row = shownInList(open(intent).findViewById(R.id.recy_view), "三亚潜水一日体验");
        // Climbs from the matched title to the RecyclerView's direct child, the row that holds the
        // follow control.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        FollowLayout follow = (FollowLayout) row.findViewById(R.id.groupFollow);
        Tap.on(follow);
        idle(5);
        // The label must switch to the followed text after the server answers.
        assertEquals("已关注", follow.followText.getText().toString());
        String guide = null;
        // Looks up the journey's guide uid in the store by product name; if several products
        // shared the name, the last one would win.
        for (JsonObject p : StubServer.running().store().products.values()) {
            if ("三亚潜水一日体验".equals(p.get("productname").getAsString())) {
                guide = p.get("uid").getAsString();
            }
        }
        // The store's follow set for the user id saved in preferences must hold that guide,
        // proving the tap reached the server and did not only change the label.
        assertTrue(StubServer.running().store().follows.get(SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), "userid", "")).contains(guide));
    }

    /** The two discover entries open the travel-note feed and the local-guide list, whose sex filter finds
     * nobody here.
     */
    @Test
    public void discoverEntriesOpenTravelNotesAndLocalGuides() {
        MainActivity main = discover();
        // Row 0 opens the travel-note feed; row 1 (below and in later tests) opens the local-guide
        // list; both start FindSecondActivity.
        Tap.on(row(main, R.id.find_list, 0));
        idle(2);
        Intent notes = started(main);
        assertEquals(FindSecondActivity.class.getName(), notes.getComponent().getClassName());
        Activity notesPage = open(notes);
        shown(root(notesPage), "最新");
        shown(root(notesPage), "骑楼老街的清补凉真好吃");
        notesPage.finish();

        Tap.on(row(main, R.id.find_list, 1));
        idle(2);
        Activity guidesPage = open(started(main));
        View list = Screens.loadedList(guidesPage);
        shownInList(list, "阿海");
        shownInList(list, "椰子");

        // the filter panel: only women; none serve here, so the list says so and falls back to the default area
        Tap.on(guidesPage.findViewById(R.id.do_select));
        idle(3);
        Tap.on(shown(guidesPage.findViewById(R.id.item_select_sex), "女"));
        idle(10);
        // The toast uses a layout with a message view, so its text is read from that view and must
        // equal the default-area string.
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals(guidesPage.getString(R.string.default_fish_journey), toast.getText().toString());
        // After the empty result the list falls back to the default area, so the default area's
        // guide shows again.
        shownInList(list, "阿海");
    }

    /** Leaving the local-guide list while its sort panel is still opening; the opening's end finds no view. */
    @Test
    public void leavingWhileTheSortPanelOpensDoesNotCrash() {
        MainActivity main = discover();
        Tap.on(row(main, R.id.find_list, 1));
        idle(2);
        // Built with a controller rather than open so the test can itself drive pause, stop and
        // destroy.
        org.robolectric.android.controller.ActivityController<FindSecondActivity> guides =
                Robolectric.buildActivity(FindSecondActivity.class, started(main)).setup();
        Screens.loadedList(guides.get());
        // The sort tap starts the panel opening; back and destroy follow at once, before the
        // opening ends.
        Tap.on(guides.get().findViewById(R.id.do_rank));
        guides.get().onBackPressed();
        guides.pause().stop().destroy();
        // Idling lets the opening end after the screen is destroyed; the test passes if nothing
        // throws.
        idle(5);
    }

    /** The local-guide list's city opens the destination picker; a hot city returned filters the guides. */
    @Test
    public void destinationPickerChangesTheGuideCity() {
        MainActivity main = discover();
        Tap.on(row(main, R.id.find_list, 1));
        idle(2);
        Activity guides = open(started(main));
        Tap.on(guides.findViewById(R.id.value));
        idle(2);
        // The city view starts the picker for a result, which is taken from the shadow so it can
        // be answered below.
        ShadowActivity.IntentForResult request = shadowOf(guides).getNextStartedActivityForResult();
        assertEquals(DestinationActivity.class.getName(), request.intent.getComponent().getClassName());

        Activity picker = open(request.intent);
        GridView hot = (GridView) picker.findViewById(R.id.gridView);
        assertTrue(hot.isShown());
        shown(hot, "三亚");
        View lijiang = shown(hot, "丽江");
        // Climbs to the grid's direct child so getPositionForView returns the cell's adapter
        // position.
        while (lijiang.getParent() != hot) {
            lijiang = (View) lijiang.getParent();
        }
        int position = hot.getPositionForView(lijiang);
        Tap.item(hot, position);
        idle(2);
        assertTrue(picker.isFinishing());
        Intent data = shadowOf(picker).getResultIntent();
        // The picked city comes back in the areacode extra, and the picker has finished itself.
        assertEquals("530700", data.getStringExtra("areacode"));

        // The picker's result is handed to the guide list by hand, as if the finished picker had
        // returned it.
        shadowOf(guides).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle(10);
        shown(guides.findViewById(R.id.head), "丽江");
        // The new code is saved under areacode_local and the list reloads with that city's guides
        // only.
        assertEquals("530700", SharedPrefs.getStringPref(guides, "areacode_local", ""));
        shownInList(guides.findViewById(R.id.recycler_lv), "小云");
        assertFalse(listShows(guides.findViewById(R.id.recycler_lv), "阿海"));
    }

    /** From the service list: its header label shows the area and opens the destination picker for it. */
    @Test
    public void serviceListLabelShowsTheAreaAndOpensThePicker() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.cv_select_service));
        idle(3);
        Activity services = open(started(main));
        // The header exposes its label as a field; the label must show the area and is itself the
        // tap target.
        TextView label = ((PublicHeadLayout) services.findViewById(R.id.headLayout)).label;
        assertEquals("海南", shown(label, "海南").getText().toString());
        Tap.on(label);
        idle(2);
        ShadowActivity.IntentForResult request = shadowOf(services).getNextStartedActivityForResult();
        assertEquals(DestinationActivity.class.getName(), request.intent.getComponent().getClassName());
        // The service list asks the picker with type extra 2; a missing extra would read as the
        // default 0 and fail.
        assertEquals(2, request.intent.getIntExtra("type", 0));

        Activity picker = open(request.intent);
        GridView hot = (GridView) picker.findViewById(R.id.gridView);
        View lijiang = shown(hot, "丽江");
        while (lijiang.getParent() != hot) {
            lijiang = (View) lijiang.getParent();
        }
        Tap.item(hot, hot.getPositionForView(lijiang));
        idle(2);
        assertTrue(picker.isFinishing());
        shadowOf(services).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle(10);
        // The service list saves the picked city's name under areaname_service.
        assertEquals("丽江", SharedPrefs.getStringPref(services, "areaname_service", ""));
    }

    /** The guide search (from the local-guide list) finds guides by nickname and by tag. */
    @Test
    public void guideSearchFindsByNicknameAndTag() {
        MainActivity main = discover();
        Tap.on(row(main, R.id.find_list, 1));
        idle(2);
        Activity guides = open(started(main));
        Tap.on(guides.findViewById(R.id.actionLabel));
        idle(1);
        Intent intent = started(guides);
        assertEquals(UserSearchFishActivity.class.getName(), intent.getComponent().getClassName());
        // The header action opens the guide search with search_type 3.
        assertEquals(3, intent.getIntExtra("search_type", 0));

        Activity search = open(intent);
        EditText edit = (EditText) search.findViewById(R.id.titlebar_search_editText);
        // No submit is pressed: setting the text starts the search, and idle(10) waits for the
        // reply.
        edit.setText("椰子");
        idle(10);
        shown(root(search), "椰子");
        assertFalse(shows(root(search), "阿海"));

        // A tag keyword finds a guide whose nickname does not hold it and hides the earlier match.
        edit.setText("潜水");
        idle(10);
        shown(root(search), "阿海");
        assertFalse(shows(root(search), "椰子"));
    }

    /** On the local-guide list a signed-in traveller follows and unfollows a guide: the button says so each time. */
    @Test
    public void followAndUnfollowAGuideFromTheList() {
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = discover();
        Tap.on(row(main, R.id.find_list, 1));
        idle(2);
        Activity guides = open(started(main));
        // Waits for the guide list to load and returns it, so the rows below are in place.
        View list = Screens.loadedList(guides);
        View guide = shownInList(list, "阿海");
        // Climbs to the list's direct child, the guide's row, which holds its follow button.
        while (guide.getParent() != list) {
            guide = (View) guide.getParent();
        }
        TextView follow = (TextView) guide.findViewById(R.id.tv_follow);
        // Other tests may have left this traveller following the guide on the shared server.
        boolean followed = "已关注".equals(follow.getText().toString());
        Tap.on(follow);
        idle(5);
        // Each tap must flip the label from whatever state the shared server left, so the test
        // holds either way.
        assertEquals(followed ? "关注" : "已关注", follow.getText().toString());
        Tap.on(follow);
        idle(5);
        assertEquals(followed ? "已关注" : "关注", follow.getText().toString());
        // The score view in the same row must never show the follow label.
        assertFalse("关注".equals(((TextView) guide.findViewById(R.id.tv_score)).getText().toString()));
    }

    /**
     * The travel-note search (from the feed's search) finds the tags that hold the keyword; a tag row opens a
     * public note that carries the tag.
     */
    @Test
    public void travelNoteSearchFindsTags() {
        MainActivity main = discover();
        Tap.on(row(main, R.id.find_list, 0));
        idle(2);
        Activity notes = open(started(main));
        // The feed's header action opens the travel-note search.
        Tap.on(notes.findViewById(R.id.actionText));
        idle(1);
        Intent intent = started(notes);
        assertEquals(UserSearchLtActivity.class.getName(), intent.getComponent().getClassName());

        Activity search = open(intent);
        EditText edit = (EditText) search.findViewById(R.id.searchEdit);
        edit.setText("古");
        idle(10);
        // A one-character keyword must match the tag holding it and leave out a tag without it.
        shownInList(search.findViewById(R.id.recy_view), "古城");
        assertFalse(listShows(search.findViewById(R.id.recy_view), "老街"));

        View row = shownInList(search.findViewById(R.id.recy_view), "古城");
        while (row.getParent() != search.findViewById(R.id.recy_view)) {
            row = (View) row.getParent();
        }
        Tap.on(row);
        idle(2);
        Intent detail = started(search);
        assertEquals(TravelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tag row must open a note; its travelId extra is the note's key in the store.
        String travelId = detail.getStringExtra("travelId");
        assertNotNull("the tag row opens no note", travelId);
        JsonObject travel = StubServer.running().store().travels.get(travelId);
        // The opened note must be public (isvisual "0") and carry the searched tag in its label.
        assertEquals("0", travel.get("isvisual").getAsString());
        assertTrue(travel.get("label").getAsString().contains("古城"));
        Activity note = open(detail);
        shown(root(note), "雨后的古城");
        // The note's title must load and the load-failure text must not appear.
        assertFalse(shows(root(note), "加载失败"));
    }

    /**
     * A travel note published from the feed is uploaded by the publish service; its broadcast makes the feed
     * reload its latest page, which then shows the new note.
     */
    @Test
    public void publishedNoteReachesTheLatestFeedThroughTheBroadcast() throws Exception {
        AppRunner.login("17000000001", "123456").finish();
        MainActivity main = discover();
        Tap.on(row(main, R.id.find_list, 0));
        idle(2);
        Activity notes = open(started(main));
        // The TabLayout's first child is its tab strip; child 1 of the strip is the latest tab,
        // the page the broadcast reloads.
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) notes.findViewById(R.id.travel_pager_tab);
        Tap.on(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        idle(5);
        // The floating button starts the write screen for a result.
        Tap.on(notes.findViewById(R.id.writedeit_fab));
        idle(2);
        ShadowActivity.IntentForResult write = shadowOf(notes).getNextStartedActivityForResult();
        assertEquals(JourneyTodayActivity.class.getName(), write.intent.getComponent().getClassName());

        // Permissions are granted before the write screen opens so the add-photo tap goes on to
        // start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        Activity today = open(write.intent);
        Tap.on(today.findViewById(R.id.today_image_container).findViewWithTag("item_add"));
        idle(3);
        ShadowActivity.IntentForResult pick = shadowOf(today).getNextStartedActivityForResult();
        // Writes a real 8×8 PNG to the cache directory so the upload has a file to read.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent picked = new Intent();
        // Answers the photo picker with the file's path in the select_result list.
        picked.putStringArrayListExtra("select_result", new ArrayList<String>(Arrays.asList(photo.getPath())));
        shadowOf(today).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        idle(2);
        ((EditText) today.findViewById(R.id.today_content_edit)).setText("椰林里的日落");
        // The header's right button publishes; the screen must finish and leave the upload service
        // started.
        Tap.on(((PublicHeadLayout) today.findViewById(R.id.today_head)).rightButton);
        idle(2);
        assertTrue(today.isFinishing());

        // Skips other started services until the publish service; if it never started, upload ends
        // null and the check below fails.
        Intent upload = shadowOf(today).getNextStartedService();
        while (upload != null && !PublishTodayService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(today).getNextStartedService();
        }
        assertEquals(PublishTodayService.class.getName(), upload.getComponent().getClassName());
        // Only the start was recorded, so the service is built and run here: create, then one
        // start command with flags 0 and startId 1.
        Robolectric.buildService(PublishTodayService.class, upload).create().startCommand(0, 1);
        idle(20);
        // Child 1 of the pager holds the latest list, which must now show the note after the
        // broadcast made it reload.
        View latest = ((ViewPager) notes.findViewById(R.id.travel_pager)).getChildAt(1);
        shownInList(latest.findViewById(R.id.recycler_lv), "椰林里的日落");
    }
}
