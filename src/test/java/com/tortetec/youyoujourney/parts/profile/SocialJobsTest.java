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
        U.fresh();
    }

    /** A user page, with the intent a list row builds for it. */
    static Activity userPage(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class);
        intent.putExtra("uid", U.user(mobile).uid);
        intent.putExtra("username", U.user(mobile).username);
        Activity page = AppRunner.launch(intent);
        AppRunner.idle(500);
        return page;
    }

    /** What the page's script sends to the app through its "client" bridge. */
    static void bridge(Activity page, String goType, String uid) throws Exception {
        WebView web = (WebView) page.findViewById(R.id.WebView);
        Object client = ((ShadowWebView) shadowOf(web)).getJavascriptInterface("client");
        java.lang.reflect.Method m = client.getClass().getMethod("webCallClient", String.class);
        m.setAccessible(true);
        m.invoke(client, "{\"status\":\"1\",\"data\":{\"goType\":\"" + goType + "\",\"uid\":\"" + uid + "\"}}");
        AppRunner.idle(300);
    }

    /** Taps a page's follow button once the page has shown the follow state it loaded. */
    static void tapFollow(Activity page) {
        U.await("follow state", () -> U.viewWithText(page.findViewById(R.id.btn_follow), "关注") != null);
        AppRunner.idle(1500);
        U.tap(page, R.id.btn_follow);
    }

    static boolean follows(String from, String to) {
        Set<String> set = StubServer.running().store().follows.get(U.user(from).uid);
        return set != null && set.contains(U.user(to).uid);
    }

    /** After following a user from their page, the page's fans list (its script bridge) lists the follower; a second tap unfollows. */
    @Test
    public void followFromAPageThenTheFansListListsTheFollower() throws Exception {
        AppRunner.login(U.PLAIN, "123456");
        Activity page = userPage("17000000003");
        tapFollow(page);
        U.await("followed", () -> follows(U.PLAIN, "17000000003"));

        bridge(page, "goFansList", U.user("17000000003").uid);
        Activity fans = U.next(page, UserListFansActivity2.class);
        View me = U.row(U.list(fans), U.user(U.PLAIN).username);
        assertTrue(me.getHeight() > 0);
        assertTrue(me.findViewById(R.id.sex_and_age) instanceof com.tortetec.youyoujourney.widget.SexAndAgeLayout);
        U.tap(page, R.id.btn_follow);
        U.await("unfollowed", () -> !follows(U.PLAIN, "17000000003"));
    }

    /** The own page's follows list (its script bridge) lists the followed user, and its button unfollows. */
    @Test
    public void followsListListsTheFollowedUserAndUnfollows() throws Exception {
        AppRunner.login(U.PLAIN, "123456");
        tapFollow(userPage("17000000003"));
        U.await("followed", () -> follows(U.PLAIN, "17000000003"));

        Activity own = userPage(U.PLAIN);
        bridge(own, "goFollowList", U.user(U.PLAIN).uid);
        Activity followsList = U.next(own, UserListFollowActivity2.class);
        View row = U.row(U.list(followsList), "椰子");
        U.tap(row.findViewById(R.id.tv_btn));
        U.await("unfollowed", () -> !follows(U.PLAIN, "17000000003"));
    }

    /** The chat button opens the chat; an empty message is not sent, a typed one is. */
    @Test
    public void chatFromAUserPageSendsATypedMessageButNotAnEmptyOne() {
        AppRunner.login(U.TRAVELLER, "123456");
        Activity page = userPage("17000000002");
        // the guide's info has arrived once the page shows its share button (type 1)
        U.await("user info", () -> page.findViewById(R.id.btn_chat).isShown() && page.findViewById(R.id.btn_share).isShown());
        U.tap(page, R.id.btn_chat);
        AppRunner.idle(1000);
        ChatActivity chat = (ChatActivity) U.next(page, ChatActivity.class);
        assertEquals("小云", U.text(chat.findViewById(R.id.chat_title)));
        EMConversation conversation = EMChatManager.getInstance().getConversation("17000000002");
        int before = conversation.getAllMessages().size();

        U.tap(chat, R.id.chat_send);
        assertEquals(before, conversation.getAllMessages().size());

        ((EditText) chat.findViewById(R.id.chat_input)).setText("你好，想约三天丽江古城");
        U.tap(chat, R.id.chat_send);
        assertEquals(before + 1, conversation.getAllMessages().size());
        U.await("message shown", () -> U.viewWithText(chat.findViewById(R.id.chat_list), "你好，想约三天丽江古城") != null);
        assertEquals("", U.text(chat.findViewById(R.id.chat_input)));
    }

    /** Settings → blacklist lists the blacklisted user; removing asks first, then the list is empty. */
    @Test
    public void blacklistFromSettingsListsAndRemovesAUser() {
        AppRunner.login(U.TRAVELLER, "123456");
        MainActivity main = U.main(R.id.main_tab_me);
        U.tap(main, R.id.my_settings);
        Activity settings = U.next(main, UserSettingActivity.class);
        U.tap(settings, R.id.message_notice_title);
        Activity black = U.next(settings, UserListBlackActivity2.class);
        View row = U.row(U.list(black), U.user(U.PLAIN).username);
        assertTrue(row.getHeight() > 0);

        U.tap(row.findViewById(R.id.tv_cancel));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(U.viewWithText(dialog.getWindow().getDecorView(), "您确认解除"));
        U.tap(U.button(dialog.getWindow().getDecorView(), black.getString(R.string.ok)));
        U.await("removed", () -> {
            Map<String, String> list = StubServer.running().store().blacks.get(U.user(U.TRAVELLER).uid);
            return list == null || list.isEmpty();
        });
        U.await("empty list", () -> U.viewWithText(black.getWindow().getDecorView(), "暂无黑名单") != null);
        U.tap(U.header(black).leftIcon);
        assertTrue(black.isFinishing());
    }
}
