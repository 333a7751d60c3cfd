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

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        U.fresh();
    }

    static int messages(String mobile, String type, boolean unreadOnly) {
        int n = 0;
        for (JsonObject m : StubServer.running().store().messages) {
            if (U.user(mobile).uid.equals(m.get("uid").getAsString()) && type.equals(m.get("msgtype").getAsString())
                    && !m.has("deleted") && (!unreadOnly || !"1".equals(m.get("readstate").getAsString()))) {
                n++;
            }
        }
        return n;
    }

    /** The Messages tab lists the four kinds of notices, and its chat page lists a conversation with its last message, which opens the chat. */
    @Test
    public void messagesTabListsNoticeKindsAndChatSessions() {
        AppRunner.login(U.TRAVELLER, "123456");
        EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        in.setFrom("17000000003");
        in.setTo(U.TRAVELLER);
        in.addBody(new TextMessageBody("老街那边今天有集市"));
        EMChatManager.getInstance().importMessage(in, true);

        MainActivity main = U.main(R.id.main_tab_msg);
        for (int id : new int[]{R.id.frg_activity, R.id.frg_remind, R.id.frg_attention, R.id.frg_admire}) {
            assertTrue(main.findViewById(id).isShown());
        }
        openChatFromChatPage(main, "老街那边今天有集市");
    }

    /** The notices list shows the system notice and marks it read. */
    @Test
    public void noticesListShowsTheSystemNoticeAndMarksItRead() {
        AppRunner.login(U.TRAVELLER, "123456");
        MainActivity main = U.main(R.id.main_tab_msg);
        U.tap(main, R.id.frg_activity);
        Activity notices = U.next(main, XxActivityActivity2.class);
        View row = U.row(U.list(notices), "欢迎来到旅行社区");
        assertTrue(row.getHeight() > 0);
        U.await("read", () -> messages(U.TRAVELLER, "activity", false) > 0 && messages(U.TRAVELLER, "activity", true) == 0);
    }

    /** The reminders list shows the seeded reminders; "清空" asks, then clears them on the server. */
    @Test
    public void remindersListShowsRemindersAndClearsThem() {
        AppRunner.login(U.TRAVELLER, "123456");
        MainActivity main = U.main(R.id.main_tab_msg);
        U.tap(main, R.id.frg_remind);
        Activity reminders = U.next(main, XxRemindActivity2.class);
        ViewGroup list = U.list(reminders);
        assertTrue(U.row(list, "您的账号已完成实名信息登记。").getHeight() > 0);
        assertTrue(U.row(list, "出行前请留意目的地天气").getHeight() > 0);

        U.tap(U.header(reminders).subtitle);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(U.viewWithText(dialog.getWindow().getDecorView(), "您确定要清空信息吗?"));
        U.tap(U.button(dialog.getWindow().getDecorView(), "确定"));
        U.await("cleared", () -> messages(U.TRAVELLER, "remind", false) == 0);
        U.await("done", () -> U.toasts().contains("清空完成"));
        assertNull(U.viewWithText(reminders.getWindow().getDecorView(), "出行前请留意目的地天气"));
    }

    /** A new follower shows in the follow notices; its delete removes the notice. */
    @Test
    public void newFollowerShowsInFollowNoticesAndIsDeleted() {
        AppRunner.login(U.PLAIN, "123456");
        Activity page = SocialJobsTest.userPage(U.GUIDE);
        SocialJobsTest.tapFollow(page);
        U.await("follow notice", () -> messages(U.GUIDE, "follow", false) > 0);
        String follower = U.user(U.PLAIN).username;

        AppRunner.login(U.GUIDE, "123456");
        MainActivity main = U.main(R.id.main_tab_msg);
        U.tap(main, R.id.frg_attention);
        Activity attention = U.next(main, XxAttentionActivity2.class);
        View row = U.row(U.list(attention), follower);
        assertNotNull(U.viewWithText(row, "关注了你"));
        int before = messages(U.GUIDE, "follow", false);
        U.tap(row.findViewById(R.id.tv_xx_delete));
        U.await("deleted", () -> messages(U.GUIDE, "follow", false) == before - 1);
    }

    /** Rule: the main screen's badge counts unread chat messages; once the chat is opened from the chat page it counts them no more. */
    @Test
    public void unreadChatMessagesShowOnTheBadgeUntilTheChatIsRead() {
        AppRunner.login(U.TRAVELLER, "123456");
        int earlier = EMChatManager.getInstance().getUnreadMsgsCount();
        for (String text : new String[]{"在吗？", "明天可以出发"}) {
            EMMessage in = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
            in.setFrom(U.GUIDE);
            in.setTo(U.TRAVELLER);
            in.addBody(new TextMessageBody(text));
            EMChatManager.getInstance().importMessage(in, true);
        }
        MainActivity main = U.main(R.id.main_tab_msg);
        android.widget.TextView badge = (android.widget.TextView) main.findViewById(R.id.tv_unread_count);
        U.await("badge", () -> badge.isShown() && String.valueOf(earlier + 2).equals(U.text(badge)));

        openChatFromChatPage(main, "明天可以出发");
        assertEquals(0, EMChatManager.getInstance().getConversation(U.GUIDE).getUnreadMsgCount());
        MainActivity again = U.main(R.id.main_tab_msg);
        View after = again.findViewById(R.id.tv_unread_count);
        assertTrue(earlier == 0 ? after.getVisibility() != View.VISIBLE : String.valueOf(earlier).equals(U.text(after)));
    }

    /** Swipes to the Messages tab's chat page and taps the conversation showing the text; the chat opens and reads it. */
    static Activity openChatFromChatPage(MainActivity main, String text) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        AppRunner.idle(500);
        U.await("conversation", () -> U.viewWithText(pager, text) != null);
        View row = U.row(U.find(pager, android.support.v7.widget.RecyclerView.class) != null
                ? U.find(pager, android.support.v7.widget.RecyclerView.class) : (ViewGroup) U.find(pager, android.widget.ListView.class), text);
        U.tap(row);
        Activity chat = AppRunner.launch(U.started(ChatActivity.class));
        U.await("shown", () -> U.viewWithText(chat.findViewById(R.id.chat_list), text) != null);
        chat.finish();
        return chat;
    }

    /** A like on the user's travel post shows in the travel-post notices; its delete removes the notice. */
    @Test
    public void likeOnATravelPostShowsInTravelNoticesAndIsDeleted() {
        String travelId = null;
        String text = null;
        for (JsonObject t : StubServer.running().store().travels.values()) {
            if (U.user(U.TRAVELLER).uid.equals(t.get("uid").getAsString())) {
                travelId = t.get("travelid").getAsString();
                text = t.get("postcontent").getAsString();
            }
        }
        String shown = text.substring(0, Math.min(6, text.length()));
        AppRunner.login(U.PLAIN, "123456");
        android.content.Intent toDetail = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.tortetec.youyoujourney.ui.activity.TravelDetailActivity.class);
        toDetail.putExtra("travelId", travelId);
        Activity detail = AppRunner.launch(toDetail);
        U.await("detail", () -> detail.findViewById(R.id.ib_like) != null && detail.findViewById(R.id.ib_like).isShown()
                && U.viewWithText(detail.getWindow().getDecorView(), shown) != null);
        AppRunner.idle(300);
        int before = messages(U.TRAVELLER, "travle", false);
        U.tap(detail, R.id.ib_like);
        U.await("like notice", () -> messages(U.TRAVELLER, "travle", false) == before + 1);

        AppRunner.login(U.TRAVELLER, "123456");
        MainActivity main = U.main(R.id.main_tab_msg);
        U.tap(main, R.id.frg_admire);
        Activity travels = U.next(main, com.tortetec.youyoujourney.ui.activity.listrequest2.XxAdmireMeActivity2.class);
        View row = U.row(U.list(travels), "赞了你的旅图");
        assertNotNull(U.viewWithText(row, U.user(U.PLAIN).username));
        U.tap(row.findViewById(R.id.layout_delete));
        U.await("deleted", () -> messages(U.TRAVELLER, "travle", false) == before);
    }
}
