package com.tortetec.youyoujourney.parts.homediscover;

import static com.tortetec.youyoujourney.parts.homediscover.Screens.idle;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.open;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.root;
import static com.tortetec.youyoujourney.parts.homediscover.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.presenter.CityLocationPresenter2;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.fragment.ServiceFragment;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the home jobs rest on: the location-change decision, the letter grouping of the area picker,
 * the search's switch between suggestions and results. (The first-launch/ad branch of the start: StartChainTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
        AppRunner.forgetCurrentScreen();
        System.setProperty("baidu.location.city", "三亚");
        System.setProperty("baidu.location.latitude", "18.25");
        System.setProperty("baidu.location.longitude", "109.51");
    }

    @After
    public void place() {
        System.clearProperty("baidu.location.city");
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    /** A located city other than the saved one asks first; confirming loads the home of the located city. */
    @Test
    public void aNewCityIsOfferedAndConfirmingLoadsItsHome() {
        MainActivity main = Screens.main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        shown(dialog.getWindow().getDecorView(), "三亚");
        HomeJobsTest.clickText(dialog.getWindow().getDecorView(), "确定");
        idle(10);
        assertEquals("三亚", ((TextView) main.findViewById(R.id.tv_destination)).getText().toString());
        shown(root(main), "阿海");
    }

    /** The saved city equal to the located one: no question. */
    @Test
    public void theSavedCityIsNotOfferedAgain() {
        SharedPrefs.putStringPref(RuntimeEnvironment.getApplication(), "latitude_name", "三亚");
        Screens.main();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /**
     * The pickers group cities by initial: the home area picker shows three fixed groups, then one group per initial in
     * letter order; the destination picker lists each letter before its cities.
     */
    @Test
    public void pickersGroupCitiesByInitial() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.tv_destination));
        idle(1);
        Activity picker = open(shadowOf(main).getNextStartedActivityForResult().intent);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recycler_view);
        List<String> titles = new ArrayList<String>();
        for (int i = 3; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(1);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String title = shown(row, "").getText().toString();
            titles.add(title);
            if ("H".equals(title)) {
                shown(row, "海南");
                shown(row, "海口");
                shown(row, "杭州");
            }
            if ("S".equals(title)) {
                shown(row, "三亚");
            }
        }
        assertEquals("[B, C, H, K, L, S, X, Y]", titles.toString());
        picker.finish();

        // the destination picker of the local-guide list: a letter row, then the cities under it
        Tap.on(main.findViewById(R.id.main_tab_find));
        idle(5);
        Tap.on(((RecyclerView) main.findViewById(R.id.find_list)).findViewHolderForAdapterPosition(1).itemView);
        idle(2);
        Activity guides = open(Screens.started(main));
        Tap.on(guides.findViewById(R.id.value));
        idle(2);
        Activity destinations = open(shadowOf(guides).getNextStartedActivityForResult().intent);
        ListView cities = (ListView) destinations.findViewById(R.id.listView);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            cities.setSelection(i);
            idle(1);
            View row = cities.getChildAt(i - cities.getFirstVisiblePosition());
            assertTrue(row.isShown() && row.getHeight() > 0);
            rows.add(((TextView) row).getText().toString());
        }
        // the cities where local guides serve, each under its initial
        assertEquals("[H, 海口, L, 丽江, S, 三亚]", rows.toString());
    }

    /** A current-city lookup of the services page, let go of before its answer comes, is cancelled (the answer went on to no page). */
    @Test
    public void aCityLookupLetGoBeforeItsAnswerReachesNoPage() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.cv_select_service));
        idle(3);
        android.support.v4.app.FragmentActivity page = (android.support.v4.app.FragmentActivity) open(Screens.started(main));
        ServiceFragment services = null;
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceFragment) {
                services = (ServiceFragment) f;
            }
        }
        String city = SharedPrefs.getStringPref(page, "areacode_service", "");
        CityLocationPresenter2 presenter = new CityLocationPresenter2(page);
        presenter.bindView(services);
        presenter.updateLocation(18.25, 109.51);
        presenter.unBindView();
        idle(10);
        assertEquals(city, SharedPrefs.getStringPref(page, "areacode_service", ""));
    }

    /** The home search shows suggestions (the guides opened before) while empty, the result pages once a keyword is typed. */
    @Test
    public void searchSwitchesBetweenSuggestionsAndResults() {
        MainActivity main = Screens.main();
        Tap.on(main.findViewById(R.id.cv_search));
        idle(1);
        Activity search = open(Screens.started(main));
        View suggestions = search.findViewById(R.id.base_recycler_view);
        View results = search.findViewById(R.id.bottom_layout);
        assertTrue(suggestions.isShown());
        assertTrue(!results.isShown());

        EditText edit = (EditText) search.findViewById(R.id.search_edit_text);
        edit.setText("潜水");
        idle(10);
        assertTrue(results.isShown());
        assertTrue(!suggestions.isShown());
        HomeJobsTest.clickText(results, "阿海");
        assertEquals(UserDetailActivity.class.getName(), Screens.started(search).getComponent().getClassName());

        edit.setText("");
        idle(5);
        assertTrue(suggestions.isShown());
        assertTrue(!results.isShown());
        shown(suggestions, "阿海");
    }
}
