/*
 * Robolectric tests drive the Messages tab against a stub server that is started once for the
 * class. The messages helper counts notice records in the stub server's store, so a test can check
 * what a tap changed on the server and not only on screen. Chat messages are imported straight
 * into EMChatManager, and openChatFromChatPage swipes to the chat page, opens the conversation
 * that shows a given text and waits for the chat to show it. Some tests log in as one user to
 * cause a notice, then log in as another user to see it.
 */
package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.JsonObject;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxActivityActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxAttentionActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.XxRemindActivity2;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** From the Messages tab: the notice lists and the unread chat count. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Runs once per class, so every test in the class talks to the same running stub server and
     * its store.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        ProfileSteps.fresh();
    }

    /**
     * Counts the store's messages whose uid is the uid of the user with this mobile and whose
     * msgtype equals type, leaving out any that have a "deleted" key. With unreadOnly it also
     * leaves out those whose readstate is "1". Example: two "activity" messages, one with
     * readstate "1" and one with "0", give 2 without unreadOnly and 1 with it.
     */
    static int messages(String mobile, String type, boolean unreadOnly) {
        int n = 0;
        for (JsonObject m : StubServer.running().store().messages) {
            // Each message must carry uid and msgtype as strings. Because of the short-circuit,
            // readstate is read only when unreadOnly is true.
            if (ProfileSteps.user(mobile).uid.equals(m.get("uid").getAsString()) && type.equals(m.get("msgtype").getAsString())
                    && !m.has("deleted") && (!unreadOnly || !"1".equals(m.get("readstate").getAsString()))) {
                n++;
            }
        }
        return n;
    }

    /** The Messages tab lists the four kinds of notices, and its chat page lists a conversation with its last message, which opens the chat. */
    @Test
    public void messagesTabListsNoticeKindsAndChatSessions() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        // A received message from another number is imported before the main screen opens, so the
        // chat page has a conversation to list without going through the server.
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("17000000003");
        in.setTo(ProfileSteps.TRAVELLER);
        in.addBody(new TextMessageBody("老街那边今天有集市"));
        EMChatManager.getInstance().importMessage(in, true);

        MainActivity main = ProfileSteps.main(R.id.main_tab_msg);
        // All four notice entries must be visible on the tab, not merely present in the layout.
        for (int id : new int[]{R.id.frg_activity, R.id.frg_remind, R.id.frg_attention, R.id.frg_admire}) {
            assertTrue(main.findViewById(id).isShown());
        }
        openChatFromChatPage(main, "老街那边今天有集市");
    }

    /** The notices list shows the system notice and marks it read. */
    @Test
    public void noticesListShowsTheSystemNoticeAndMarksItRead() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_msg);
        ProfileSteps.tap(main, R.id.frg_activity);
        Activity notices = ProfileSteps.next(main, XxActivityActivity2.class);
        View row = ProfileSteps.row(ProfileSteps.list(notices), "欢迎来到旅行社区");
        assertTrue(row.getHeight() > 0);
        // Passes only once at least one "activity" notice exists and none of them is unread.
        // Opening the list must therefore have marked them read on the server, and the wait allows
        // for that request to finish.
        ProfileSteps.await("read", () -> messages(ProfileSteps.TRAVELLER, "activity", false) > 0 && messages(ProfileSteps.TRAVELLER, "activity", true) == 0);
    }

    /** The reminders list shows the seeded reminders; "清空" asks, then clears them on the server. */
    @Test
    public void remindersListShowsRemindersAndClearsThem() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_msg);
        ProfileSteps.tap(main, R.id.frg_remind);
        Activity reminders = ProfileSteps.next(main, XxRemindActivity2.class);
        ViewGroup list = ProfileSteps.list(reminders);
        assertTrue(ProfileSteps.row(list, "您的账号已完成实名信息登记。").getHeight() > 0);
        assertTrue(ProfileSteps.row(list, "出行前请留意目的地天气").getHeight() > 0);

        // The header's subtitle is the clear action. The dialog it raises is then picked up as the
        // latest dialog.
        ProfileSteps.tap(ProfileSteps.header(reminders).subtitle);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(ProfileSteps.viewWithText(dialog.getWindow().getDecorView(), "您确定要清空信息吗?"));
        ProfileSteps.tap(ProfileSteps.button(dialog.getWindow().getDecorView(), "确定"));
        // The clear is checked on the server first, then the toast, and only after that is the
        // list checked for the missing row.
        ProfileSteps.await("cleared", () -> messages(ProfileSteps.TRAVELLER, "remind", false) == 0);
        ProfileSteps.await("done", () -> ProfileSteps.toasts().contains("清空完成"));
        assertNull(ProfileSteps.viewWithText(reminders.getWindow().getDecorView(), "出行前请留意目的地天气"));
    }

    /** A new follower shows in the follow notices; its delete removes the notice. */
    @Test
    public void newFollowerShowsInFollowNoticesAndIsDeleted() {
        // PLAIN follows GUIDE from GUIDE's user page, which should create a "follow" notice for
        // GUIDE in the store.
        AppRunner.login(ProfileSteps.PLAIN, "123456");
        Activity page = SocialJobsTest.userPage(ProfileSteps.GUIDE);
        SocialJobsTest.tapFollow(page);
        ProfileSteps.await("follow notice", () -> messages(ProfileSteps.GUIDE, "follow", false) > 0);
        // The follower's username is the text that finds the row in GUIDE's follow notices.
        String follower = ProfileSteps.user(ProfileSteps.PLAIN).username;

        AppRunner.login(ProfileSteps.GUIDE, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_msg);
        ProfileSteps.tap(main, R.id.frg_attention);
        Activity attention = ProfileSteps.next(main, XxAttentionActivity2.class);
        View row = ProfileSteps.row(ProfileSteps.list(attention), follower);
        assertNotNull(ProfileSteps.viewWithText(row, "关注了你"));
        // Taken just before the delete, so the wait expects exactly one notice fewer and no other
        // change.
        int before = messages(ProfileSteps.GUIDE, "follow", false);
        ProfileSteps.tap(row.findViewById(R.id.tv_xx_delete));
        ProfileSteps.await("deleted", () -> messages(ProfileSteps.GUIDE, "follow", false) == before - 1);
    }

    /** Rule: the main screen's badge counts unread chat messages; once the chat is opened from the chat page it counts them no more. */
    @Test
    public void unreadChatMessagesShowOnTheBadgeUntilTheChatIsRead() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        // Unread messages may already exist after login, so the badge is expected to show this
        // count plus the two imported below.
        int earlier = EMChatManager.getInstance().getUnreadMsgsCount();
        for (String text : new String[]{"在吗？", "明天可以出发"}) {
            EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            in.setFrom(ProfileSteps.GUIDE);
            in.setTo(ProfileSteps.TRAVELLER);
            in.addBody(new TextMessageBody(text));
            EMChatManager.getInstance().importMessage(in, true);
        }
        MainActivity main = ProfileSteps.main(R.id.main_tab_msg);
        android.widget.TextView badge = (android.widget.TextView) main.findViewById(R.id.tv_unread_count);
        // For example, with earlier 0 the badge must be visible and read "2".
        ProfileSteps.await("badge", () -> badge.isShown() && String.valueOf(earlier + 2).equals(ProfileSteps.text(badge)));

        openChatFromChatPage(main, "明天可以出发");
        // Opening the chat must leave no unread message in the conversation with GUIDE.
        assertEquals(0, EMChatManager.getInstance().getConversation(ProfileSteps.GUIDE).getUnreadMsgCount());
        // A fresh main screen is opened so the badge is read again from the current unread count.
        MainActivity again = ProfileSteps.main(R.id.main_tab_msg);
        View after = again.findViewById(R.id.tv_unread_count);
        // When earlier was 0 the badge must not be visible. Otherwise it shows only the earlier
        // count, for example "3" when earlier was 3.
        assertTrue(earlier == 0 ? after.getVisibility() != View.VISIBLE : String.valueOf(earlier).equals(ProfileSteps.text(after)));
    }

    /** Swipes to the Messages tab's chat page and taps the conversation showing the text; the chat opens and reads it. */
    static Activity openChatFromChatPage(MainActivity main, String text) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager);
        // Page 1 of the pager is the chat page. The idle gives the swipe and the list time to
        // settle before it is searched.
        pager.setCurrentItem(1);
        AppRunner.idle(500);
        ProfileSteps.await("conversation", () -> ProfileSteps.viewWithText(pager, text) != null);
        // The chat page may hold a RecyclerView or a ListView. The RecyclerView is used when one
        // is found, otherwise the ListView.
        View row = ProfileSteps.row(ProfileSteps.find(pager, android.support.v7.widget.RecyclerView.class) != null
                ? ProfileSteps.find(pager, android.support.v7.widget.RecyclerView.class) : (ViewGroup) ProfileSteps.find(pager, android.widget.ListView.class), text);
        ProfileSteps.tap(row);
        // The tap only records the started intent, so the chat is launched from it here.
        Activity chat = AppRunner.launch(ProfileSteps.started(ChatActivity.class));
        ProfileSteps.await("shown", () -> ProfileSteps.viewWithText(chat.findViewById(R.id.chat_list), text) != null);
        // The chat is closed once its list shows the text, so the caller gets back an activity
        // that is already finishing.
        chat.finish();
        return chat;
    }

    /** A like on the user's travel post shows in the travel-post notices; its delete removes the notice. */
    @Test
    public void likeOnATravelPostShowsInTravelNoticesAndIsDeleted() {
        String travelId = null;
        String text = null;
        // Picks a travel post owned by the traveller. If several match, the last one iterated
        // wins.
        for (JsonObject t : StubServer.running().store().travels.values()) {
            if (ProfileSteps.user(ProfileSteps.TRAVELLER).uid.equals(t.get("uid").getAsString())) {
                travelId = t.get("travelid").getAsString();
                text = t.get("postcontent").getAsString();
            }
        }
        // The detail page is recognised by up to the first six characters of the post, for example
        // all 4 characters of a 4-character post or the first 6 of a 10-character one.
        String shown = text.substring(0, Math.min(6, text.length()));
        AppRunner.login(ProfileSteps.PLAIN, "123456");
        android.content.Intent toDetail = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.tortetec.youyoujourney.ui.activity.TravelDetailActivity.class);
        toDetail.putExtra("travelId", travelId);
        Activity detail = AppRunner.launch(toDetail);
        ProfileSteps.await("detail", () -> detail.findViewById(R.id.ib_like) != null && detail.findViewById(R.id.ib_like).isShown()
                && ProfileSteps.viewWithText(detail.getWindow().getDecorView(), shown) != null);
        // A short idle after the detail shows, so the like tap reaches a page that has settled.
        AppRunner.idle(300);
        // The notice type is the literal "travle" as stored. The like must add exactly one such
        // notice for the traveller.
        int before = messages(ProfileSteps.TRAVELLER, "travle", false);
        ProfileSteps.tap(detail, R.id.ib_like);
        ProfileSteps.await("like notice", () -> messages(ProfileSteps.TRAVELLER, "travle", false) == before + 1);

        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_msg);
        ProfileSteps.tap(main, R.id.frg_admire);
        Activity travels = ProfileSteps.next(main, com.tortetec.youyoujourney.ui.activity.listrequest2.XxAdmireMeActivity2.class);
        View row = ProfileSteps.row(ProfileSteps.list(travels), "赞了你的旅图");
        assertNotNull(ProfileSteps.viewWithText(row, ProfileSteps.user(ProfileSteps.PLAIN).username));
        ProfileSteps.tap(row.findViewById(R.id.layout_delete));
        // The delete is done once the count is back to what it was before the like.
        ProfileSteps.await("deleted", () -> messages(ProfileSteps.TRAVELLER, "travle", false) == before);
    }
}
