/*
 * Drives the Me tab end to end under Robolectric against a stub server: one test goes from a
 * visitor's login prompt through login to the user's own page, and the other walks the
 * become-a-local form from an H5 page's script bridge to a stored application. Each test starts
 * the main screen with ProfileSteps, follows the intents that each tap starts, launches them by
 * hand, and passes results back with ProfileSteps.returnResult. Robolectric only records started
 * activities and does not run them. The server is started once for the class, while the
 * preferences cache and the remembered screen are reset before every test.
 */
package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserFishExampleActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserChooseProvinceActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.view.PublishItemLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.StubServer;

/** From the Me tab: the profile header, becoming a local. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        ProfileSteps.fresh();
    }

    /** The Me tab asks a visitor to log in, then shows the user and opens the user's own page. */
    @Test
    public void meTabAsksForLoginThenShowsTheUserAndOpensTheirPage() {
        MainActivity main = ProfileSteps.main(R.id.main_tab_me);
        // A visitor's name field shows the login prompt; shown() skips hidden views that reuse the
        // same id.
        assertEquals("请登录", ProfileSteps.text(ProfileSteps.shown(main, R.id.tv_user_name)));
        ProfileSteps.tap(main, R.id.rl_user_info);
        // Waits, with a limit of 5000 (shorter than the 8000 that ProfileSteps.next allows), for
        // the intent the tap recorded.
        Intent login = AppRunner.awaitNextStarted(main, 5000);
        assertEquals(UserLoginActivity2.class.getName(), login.getComponent().getClassName());

        // Launches the recorded login intent itself so its extras reach the login screen, then
        // logs in with the fixed password.
        ProfileSteps.loginOn(login, ProfileSteps.TRAVELLER);
        // The header fills in only after the login answer is handled, so this polls instead of
        // asserting at once.
        ProfileSteps.await("name in header", () -> "旅行者小林".equals(ProfileSteps.text(ProfileSteps.shown(main, R.id.tv_user_name))));
        assertTrue(ProfileSteps.text(ProfileSteps.shown(main, R.id.tv_user_yy_id)).startsWith("朋游号："));
        ProfileSteps.tap(main, R.id.rl_user_info);
        Intent page = AppRunner.awaitNextStarted(main, 5000);
        assertEquals(UserDetailActivity.class.getName(), page.getComponent().getClassName());
        // The page is keyed by the uid extra, which must equal the uid the stub store holds for
        // this user.
        assertEquals(ProfileSteps.user(ProfileSteps.TRAVELLER).uid, page.getStringExtra("uid"));
    }

    /**
     * A user applies to become a local from the Me tab's page: an empty real name is refused,
     * two service places are picked (province, then city), the introduction comes from its editor, and the server
     * holds the application in review.
     */
    @Test
    public void userAppliesToBecomeALocalWithTwoServicePlaces() throws Exception {
        AppRunner.login(ProfileSteps.PLAIN, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_me);
        ProfileSteps.tap(main, R.id.my_local_service);
        BaseH5WebActivity h5 = (BaseH5WebActivity) ProfileSteps.next(main, BaseH5WebActivity.class);
        // the page's script calls the bridge
        Object client = ShadowWebView.class.cast(shadowOf((android.webkit.WebView) findWebView(h5))).getJavascriptInterface("contact");
        // getMethod finds only a public no-argument method; setAccessible lets the call through
        // even if the bridge's class is not public.
        java.lang.reflect.Method bridge = client.getClass().getMethod("tobeLocalPerson");
        bridge.setAccessible(true);
        bridge.invoke(client);
        // Lets the work posted by the bridge run, so the form has been started before next() looks
        // for it.
        AppRunner.idle(300);
        UserToBeLocalActivity form = (UserToBeLocalActivity) ProfileSteps.next(h5, UserToBeLocalActivity.class);
        assertEquals("提交审核", ProfileSteps.text(form.findViewById(R.id.btn_commit)));

        // Every field is still empty, so the first check, the real name, refuses the form.
        ProfileSteps.tap(form, R.id.btn_commit);
        ProfileSteps.assertToasted(form.getString(R.string.error_fish_real_name));

        ((PublishItemLayout) form.findViewById(R.id.pub_real_name)).input.setText("林小路");
        ((PublishItemLayout) form.findViewById(R.id.pub_phone)).input.setText("17000000008");
        ((PublishItemLayout) form.findViewById(R.id.pub_career)).input.setText("摄影师");
        pickPlace(form, "海南", "三亚");
        pickPlace(form, "云南", "丽江");
        // The count is read from the form class's static selectedAreas, because pickPlace hands no
        // result to the form itself.
        assertEquals(2, UserToBeLocalActivity.selectedAreas.size());

        ProfileSteps.tap(form, R.id.pub_person_introduce);
        Intent editorIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(UserFishExampleActivity.class.getName(), editorIntent.getComponent().getClassName());
        Activity editor = AppRunner.launch(editorIntent);
        ((android.widget.EditText) editor.findViewById(R.id.et_signture))
                .setText("喜欢在海边拍日出，也熟悉丽江古城的小巷，愿意带大家去看当地人才知道的风景和美食，拍下最好看的旅行照片。");
        // The header's action text saves; the text above runs to about 50 characters, which is
        // enough for the editor's length check.
        ProfileSteps.tap(((com.tortetec.youyoujourney.view.PublicHeadLayout) editor.findViewById(R.id.title)).actionText);
        // returnResult asserts that the editor has finished, then gives its result code and intent
        // to the form.
        ProfileSteps.returnResult(form, editorIntent, editor);

        ProfileSteps.tap(form, R.id.btn_commit);
        // Polls the stub store's guides map, keyed by uid, until the application's turename field
        // holds the name entered above.
        ProfileSteps.await("application stored", () -> {
            JsonObject g = StubServer.running().store().guides.get(ProfileSteps.user(ProfileSteps.PLAIN).uid);
            return g != null && "林小路".equals(g.get("turename").getAsString());
        });
        JsonObject g = StubServer.running().store().guides.get(ProfileSteps.user(ProfileSteps.PLAIN).uid);
        assertEquals("摄影师", g.get("career").getAsString());
        assertEquals("0", ProfileSteps.user(ProfileSteps.PLAIN).state);
    }

    private static android.view.View findWebView(Activity a) {
        return find(a.getWindow().getDecorView(), android.webkit.WebView.class);
    }

    /**
     * Searches depth-first, parent before children, and returns the first match or null when
     * nothing under the view matches.
     */
    private static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = find(g.getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the service-place row, picks a province, then a city in the picker's second page. */
    static void pickPlace(UserToBeLocalActivity form, String province, String city) {
        ProfileSteps.tap(form, R.id.ll_choose_location);
        Activity provinces = ProfileSteps.next(form, UserChooseProvinceActivity.class);
        assertEquals("选择服务地", ProfileSteps.text(((com.tortetec.youyoujourney.view.PublicHeadLayout) provinces.findViewById(R.id.title)).title));
        clickRow(provinces, R.id.listview_des, province);
        // Picking a province starts the city page from the province screen, not from the form.
        Intent second = AppRunner.awaitNextStarted(provinces, 5000);
        Activity cities = AppRunner.launch(second);
        // Gives the city list time to fill its rows before clickRow searches them.
        AppRunner.idle(500);
        clickRow(cities, R.id.listview_des, city);
        assertTrue(cities.isFinishing());
        // The province screen finishes only after the city page has finished and its result has
        // reached it, as the next line checks.
        ProfileSteps.returnResult(provinces, second, cities);
        assertTrue(provinces.isFinishing());
    }

    static void clickRow(Activity a, int listId, String name) {
        // Waits until the list exists, has an adapter and holds the named row, since rows can
        // arrive after the screen opens.
        ProfileSteps.await("row " + name, () -> a.findViewById(listId) != null && ((ListView) a.findViewById(listId)).getAdapter() != null
                && position((ListView) a.findViewById(listId), name) >= 0);
        ListView list = (ListView) a.findViewById(listId);
        int pos = position(list, name);
        Tap.item(list, pos);
        AppRunner.idle(300);
    }

    /**
     * A linear scan of the adapter: CityItem rows compare by getName, any other item by
     * String.valueOf, and -1 means no row matches, for example a city sought on the province page.
     */
    private static int position(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            String s = item instanceof com.tortetec.youyoujourney.user.location.CityItem
                    ? ((com.tortetec.youyoujourney.user.location.CityItem) item).getName() : String.valueOf(item);
            if (name.equals(s)) {
                return i;
            }
        }
        return -1;
    }
}
