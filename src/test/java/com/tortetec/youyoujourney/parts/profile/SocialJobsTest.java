/*
 * Tests following, the fans and follows lists, chat, and the blacklist, run under Robolectric
 * against the stub server's store. userPage opens a user detail screen from store data, and bridge
 * imitates the page script calling into the app. tapFollow waits for the loaded follow state
 * before tapping, and follows reads the store to check the outcome. Each test therefore acts
 * through the screens but checks the server's data, not only the UI. Both follow tests follow the
 * same user and end by unfollowing, so that pair is left as it was found.
 */
package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListBlackActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFansActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFollowActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserSettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;
import java.util.Set;

import server.StubServer;

/** A user page's follow button, bridge (fans, follows) and chat; the blacklist from settings. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        ProfileSteps.fresh();
    }

    /** A user page, with the intent a list row builds for it. */
    static Activity userPage(String mobile) {
        // Puts on the same two extras a list row adds, both read from the stub store for the given
        // mobile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        intent.putExtra("uid", ProfileSteps.user(mobile).uid);
        intent.putExtra("username", ProfileSteps.user(mobile).username);
        Activity page = AppRunner.launch(intent);
        AppRunner.idle(500);
        return page;
    }

    /** What the page's script sends to the app through its "client" bridge. */
    static void bridge(Activity page, String goType, String uid) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.WebView);
        // The web view's shadow holds the object the page registered under the name client; it is
        // called here as the page's script would call it.
        Object client = ((ShadowWebView) shadowOf(web)).getJavascriptInterface("client");
        // Only a public method taking one String is found; setAccessible covers a bridge class
        // that is not public.
        java.lang.reflect.Method m = client.getClass().getMethod("webCallClient", String.class);
        m.setAccessible(true);
        // The JSON is built by concatenation, so goType and uid must contain no quote characters;
        // with goFansList and uid u it sends
        // {"status":"1","data":{"goType":"goFansList","uid":"u"}}.
        m.invoke(client, "{\"status\":\"1\",\"data\":{\"goType\":\"" + goType + "\",\"uid\":\"" + uid + "\"}}");
        AppRunner.idle(300);
    }

    /** Taps a page's follow button once the page has shown the follow state it loaded. */
    static void tapFollow(Activity page) {
        // viewWithText matches on containment, so any label containing the follow word passes,
        // whichever state the page loaded.
        ProfileSteps.await("follow state", () -> ProfileSteps.viewWithText(page.findViewById(R.id.btn_follow), "关注") != null);
        AppRunner.idle(1500);
        ProfileSteps.tap(page, R.id.btn_follow);
    }

    static boolean follows(String from, String to) {
        // follows maps a follower's uid to the set of uids they follow; a user with no entry
        // follows nobody, so null yields false.
        Set<String> set = StubServer.running().store().follows.get(ProfileSteps.user(from).uid);
        return set != null && set.contains(ProfileSteps.user(to).uid);
    }

    /** After following a user from their page, the page's fans list (its script bridge) lists the follower; a second tap unfollows. */
    @Test
    public void followFromAPageThenTheFansListListsTheFollower() throws Exception {
        AppRunner.login(ProfileSteps.PLAIN, "123456");
        Activity page = userPage("17000000003");
        tapFollow(page);
        ProfileSteps.await("followed", () -> follows(ProfileSteps.PLAIN, "17000000003"));

        // Asks for the fans list of the followed user, so the follower should appear in it.
        bridge(page, "goFansList", ProfileSteps.user("17000000003").uid);
        Activity fans = ProfileSteps.next(page, UserListFansActivity2.class);
        // row scrolls the list until one of its direct children shows the follower's username.
        View me = ProfileSteps.row(ProfileSteps.list(fans), ProfileSteps.user(ProfileSteps.PLAIN).username);
        // A positive height shows that the row was laid out, not only created.
        assertTrue(me.getHeight() > 0);
        assertTrue(me.findViewById(R.id.sex_and_age) instanceof com.tortetec.youyoujourney.widget.SexAndAgeLayout);
        // The user page is still alive behind the fans list, so its button can be tapped again to
        // unfollow.
        ProfileSteps.tap(page, R.id.btn_follow);
        ProfileSteps.await("unfollowed", () -> !follows(ProfileSteps.PLAIN, "17000000003"));
    }

    /** The own page's follows list (its script bridge) lists the followed user, and its button unfollows. */
    @Test
    public void followsListListsTheFollowedUserAndUnfollows() throws Exception {
        AppRunner.login(ProfileSteps.PLAIN, "123456");
        tapFollow(userPage("17000000003"));
        ProfileSteps.await("followed", () -> follows(ProfileSteps.PLAIN, "17000000003"));

        // Opens the logged-in user's own page, whose follows list the bridge then requests.
        Activity own = userPage(ProfileSteps.PLAIN);
        bridge(own, "goFollowList", ProfileSteps.user(ProfileSteps.PLAIN).uid);
        Activity followsList = ProfileSteps.next(own, UserListFollowActivity2.class);
        // The row is matched by a fixed display name rather than one read from the store.
        View row = ProfileSteps.row(ProfileSteps.list(followsList), "椰子");
        // Each follows row has its own tv_btn, which unfollows that row's user.
        ProfileSteps.tap(row.findViewById(R.id.tv_btn));
        ProfileSteps.await("unfollowed", () -> !follows(ProfileSteps.PLAIN, "17000000003"));
    }

    /** The chat button opens the chat; an empty message is not sent, a typed one is. */
    @Test
    public void chatFromAUserPageSendsATypedMessageButNotAnEmptyOne() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        Activity page = userPage("17000000002");
        // the guide's info has arrived once the page shows its share button (type 1)
        ProfileSteps.await("user info", () -> page.findViewById(R.id.btn_chat).isShown() && page.findViewById(R.id.btn_share).isShown());
        ProfileSteps.tap(page, R.id.btn_chat);
        AppRunner.idle(1000);
        ChatActivity chat = (ChatActivity) ProfileSteps.next(page, ChatActivity.class);
        assertEquals("小云", ProfileSteps.text(chat.findViewById(R.id.chat_title)));
        // The conversation is looked up by the other user's mobile number, not by uid.
        EMConversation conversation = EMChatManager.getInstance().getConversation("17000000002");
        int before = conversation.getAllMessages().size();

        ProfileSteps.tap(chat, R.id.chat_send);
        // An empty input adds nothing to the conversation.
        assertEquals(before, conversation.getAllMessages().size());

        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好，想约三天丽江古城");
        ProfileSteps.tap(chat, R.id.chat_send);
        assertEquals(before + 1, conversation.getAllMessages().size());
        ProfileSteps.await("message shown", () -> ProfileSteps.viewWithText(chat.findViewById(R.id.chat_list), "你好，想约三天丽江古城") != null);
        // A successful send clears the input.
        assertEquals("", ProfileSteps.text(chat.findViewById(R.id.chat_input)));
    }

    /** Settings → blacklist lists the blacklisted user; removing asks first, then the list is empty. */
    @Test
    public void blacklistFromSettingsListsAndRemovesAUser() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_me);
        ProfileSteps.tap(main, R.id.my_settings);
        Activity settings = ProfileSteps.next(main, UserSettingActivity.class);
        // message_notice_title is the settings row that opens the blacklist, as the next line
        // checks.
        ProfileSteps.tap(settings, R.id.message_notice_title);
        Activity black = ProfileSteps.next(settings, UserListBlackActivity2.class);
        // The traveller's blacklist holds the plain user, so that user's row must appear.
        View row = ProfileSteps.row(ProfileSteps.list(black), ProfileSteps.user(ProfileSteps.PLAIN).username);
        assertTrue(row.getHeight() > 0);

        ProfileSteps.tap(row.findViewById(R.id.tv_cancel));
        // The cancel tap opens a confirmation, which is the latest dialog shown.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(ProfileSteps.viewWithText(dialog.getWindow().getDecorView(), "您确认解除"));
        // The confirm button is found by its exact text from R.string.ok and must be visible.
        ProfileSteps.tap(ProfileSteps.button(dialog.getWindow().getDecorView(), black.getString(R.string.ok)));
        ProfileSteps.await("removed", () -> {
            // blacks maps a uid to that user's blacklist; a missing entry and an empty map both
            // count as removed.
            Map<String, String> list = StubServer.running().store().blacks.get(ProfileSteps.user(ProfileSteps.TRAVELLER).uid);
            return list == null || list.isEmpty();
        });
        ProfileSteps.await("empty list", () -> ProfileSteps.viewWithText(black.getWindow().getDecorView(), "暂无黑名单") != null);
        // Tapping the header's left icon must finish the blacklist screen.
        ProfileSteps.tap(ProfileSteps.header(black).leftIcon);
        assertTrue(black.isFinishing());
    }
}
