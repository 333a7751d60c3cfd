/*
 * Robolectric tests drive the travel-post screens end to end against a fake server whose state
 * they read back through TravelFlow.store(), which holds the travels map of post JSON objects, the
 * follows map keyed by follower id and the uploaded files. Each test starts from the reset in
 * fresh(), signs in as GUIDE or TRAVELLER, then taps views and idles the looper. It then asserts
 * on the intent the screen started, on the text shown, or on the stored JSON. Server replies
 * arrive asynchronously, so tests poll with TravelFlow.until or untilSize before asserting, and
 * call settle to let the remaining work finish.
 */
package com.tortetec.youyoujourney.parts.travelposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.PublishDataBean;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.LikeListActivity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.activity.TravelListPagerActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListMessageActivity2;
import com.tortetec.youyoujourney.ui.activity.product.JourneyTodayActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserJourneyActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserWhoCanSeeActivity;
import com.tortetec.youyoujourney.widget.FollowLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The travel posts: Discover → travel notes → a post's detail → comment, like, likers, share, tag list;
 * the pen → publish with pictures, tags and who-can-see → the upload service's broadcast; my notes; messages.
 * Seed: the traveller 17000000009 (旅行者小林) wrote 「第一次潜水…」 (海边 潜水) and 「骑楼老街…」; the guide 17000000001 is 阿海.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPostJobsTest {

    /**
     * Both accounts sign in with the password 123456. GUIDE is not the author of the two seeded
     * posts the tests open, so following or commenting as GUIDE targets another user's post.
     * Signing in as TRAVELLER makes those posts one's own, which the self-follow and my-notes
     * tests depend on.
     */
    private static final String GUIDE = "17000000001";
    private static final String TRAVELLER = "17000000009";

    @Before
    public void fresh() {
        // The server is reset first so that every test sees only the seeded posts, with empty
        // comments, zans and follows arrays. Forgetting the current screen keeps TravelFlow.next
        // and open from picking up an activity left over from the previous test.
        TravelFlow.freshServer();
        AppRunner.forgetCurrentScreen();
        // Clearing the preferences drops any stored userid, so each test starts signed out;
        // followAfterSigningInFromTheRow depends on that.
        AppRunner.freshPrefs();
    }

    private static String uid() {
        // Returns "" when nobody is signed in. After a login, this id is the one the server writes
        // as uid into comments, replies, follows and published posts, which lets the assertions
        // compare against it.
        return com.tortetec.youyoujourney.uitls.SharedPrefs.getStringPref(RuntimeEnvironment.getApplication(), "userid", "");
    }

    /**
     * Matches on a substring of postcontent and returns the first hit in map order, or null when
     * no post matches. Callers pass fragments that occur in only one post, so that order does not
     * matter.
     */
    private static JsonObject travel(String text) {
        // Tests read arrays such as comments or zans from the returned object before acting and
        // then poll their size, so they rely on the server writing into this same stored object.
        for (JsonObject t : TravelFlow.store().travels.values()) {
            if (t.get("postcontent").getAsString().contains(text)) {
                return t;
            }
        }
        return null;
    }

    /** A tag on a post opens the list of posts with that tag; its back icon closes it. */
    @Test
    public void tagOnAPostListsThePostsWithThatTag() {
        AppRunner.login(GUIDE, "123456").finish();
        Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "第一次潜水");
        // The tag on the detail is shown without a '#', unlike the hot tags on the notes screen.
        Tap.on(Views.clickable(Views.findShownText(TravelFlow.decor(detail), "海边")));
        // The idle lets the click's queued work run, including the startActivity call, before
        // TravelFlow.next reads the started intent.
        AppRunner.idle(100);
        Intent next = TravelFlow.next(detail);
        assertEquals(TravelListPagerActivity.class.getName(), next.getComponent().getClassName());
        // The search extra carries the bare tag. The list screen adds the '#' when it shows the
        // tag as its title, as the next assertion checks.
        assertEquals("海边", next.getStringExtra("mSearchKeyWords"));

        Activity list = TravelFlow.open(next);
        View screen = TravelFlow.decor(list);
        assertTrue(Views.showsText(screen, "#海边"));
        assertTrue(Views.showsText(screen, "第一次潜水"));
        // The other seeded post has no 海边 tag, so its absence shows that the list is filtered
        // rather than showing every post.
        assertFalse(Views.showsText(screen, "骑楼老街"));
        Tap.on(list.findViewById(R.id.lefticon));
        AppRunner.idle(100);
        assertTrue(list.isFinishing());
    }

    /** A hot tag at the top of the travel notes opens the list of posts with that tag. */
    @Test
    public void hotTagOnTheNotesListsThePostsWithThatTag() {
        AppRunner.login(GUIDE, "123456").finish();
        Activity notes = TravelFlow.travelNotes();
        TextView tag = Views.findShownText(TravelFlow.decor(notes), "#海边");
        assertNotNull(tag);
        Tap.on(Views.clickable(tag));
        AppRunner.idle(100);
        Intent next = TravelFlow.next(notes);
        assertEquals(TravelListPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("海边", next.getStringExtra("mSearchKeyWords"));
        assertTrue(Views.showsText(TravelFlow.decor(TravelFlow.open(next)), "第一次潜水"));
    }

    /** A signed-in guide follows a post's author from its row on a tag list, unfollows from the travel notes, follows from the post. */
    @Test
    public void followAPostsAuthorFromItsRow() {
        AppRunner.login(GUIDE, "123456").finish();
        // findViewById returns the first layout_follow in the hierarchy, which is the button on
        // the first row of the tag list.
        FollowLayout follow = (FollowLayout) tagList("海边").findViewById(R.id.layout_follow);
        assertEquals("关注", follow.followText.getText().toString());
        // The author id is read from the store rather than hard-coded, so the follows check below
        // compares like with like.
        final String author = travel("第一次潜水").get("uid").getAsString();
        tapFollow(follow);
        assertEquals("已关注", follow.followText.getText().toString());
        // follows maps the follower's uid to the collection of ids they follow.
        assertTrue(TravelFlow.store().follows.get(uid()).contains(author));

        Activity notes = TravelFlow.travelNotes();
        // The notes screen is a fresh activity, so its 已关注 state must come from the server's
        // record rather than from the button tapped on the tag list.
        FollowLayout onNotes = (FollowLayout) Views.row(TravelFlow.reveal(TravelFlow.decor(notes), "第一次潜水"))
                .findViewById(R.id.follow_layout);
        assertEquals("已关注", onNotes.followText.getText().toString());
        tapFollow(onNotes);
        assertEquals("关注", onNotes.followText.getText().toString());
        assertFalse(TravelFlow.store().follows.get(uid()).contains(author));

        // The detail screen uses a different view id for its follow button. This third toggle
        // brings the follow back.
        FollowLayout onDetail = (FollowLayout) TravelFlow.openPost(notes, "第一次潜水").findViewById(R.id.travel_detail_follow);
        tapFollow(onDetail);
        assertEquals("已关注", onDetail.followText.getText().toString());
        assertTrue(TravelFlow.store().follows.get(uid()).contains(author));
    }

    /** Signed out, a row's follow button opens the login; signed in from there, the same row follows. */
    @Test
    public void followAfterSigningInFromTheRow() {
        Activity list = tagList("海边");
        FollowLayout follow = (FollowLayout) list.findViewById(R.id.layout_follow);
        // A plain tap is used here instead of tapFollow: signed out, the tap only opens the login
        // screen, and there is no request to wait for.
        Tap.on(follow);
        assertEquals(UserLoginActivity2.class.getName(), TravelFlow.next(list).getComponent().getClassName());
        // The tag list activity and its button are reused after signing in, so the button has to
        // check the login state when it is tapped, not when it was bound.
        AppRunner.login(GUIDE, "123456").finish();
        tapFollow(follow);
        assertEquals("已关注", follow.followText.getText().toString());
    }

    /** The server refuses a follow of one's own post: the button stops loading and still says 关注. */
    @Test
    public void followingOneselfIsRefusedAndTheButtonSettles() {
        AppRunner.login(TRAVELLER, "123456").finish();
        FollowLayout follow = (FollowLayout) tagList("海边").findViewById(R.id.layout_follow);
        tapFollow(follow);
        // After the refusal, the icon is visible again and the text has not changed to 已关注. A
        // button stuck mid-load or a wrong optimistic toggle would fail one of these two
        // assertions.
        assertEquals(View.VISIBLE, follow.iconView.getVisibility());
        assertEquals("关注", follow.followText.getText().toString());
    }

    /** Taps a follow button and waits until its request is answered and it stops loading. */
    private static void tapFollow(final FollowLayout follow) {
        Tap.on(follow);
        // Waiting on the progress bar rather than on the store also covers a refused request,
        // which leaves the store unchanged.
        TravelFlow.until(() -> follow.progressBar.getVisibility() == View.GONE);
    }

    /** The list of posts with the tag, opened from the hot tag at the top of the travel notes. */
    private static Activity tagList(String tag) {
        Activity notes = TravelFlow.travelNotes();
        // The hot tags at the top of the notes are shown with a '#' prefix, so the prefix is added
        // before the text search.
        Tap.on(Views.clickable(Views.findShownText(TravelFlow.decor(notes), "#" + tag)));
        AppRunner.idle(100);
        return TravelFlow.open(TravelFlow.next(notes));
    }

    /** The detail shows the post; an empty comment is not sent, a written one is stored and listed. */
    @Test
    public void commentOnAPost() {
        AppRunner.login(GUIDE, "123456").finish();
        final Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        View screen = TravelFlow.decor(detail);
        assertTrue(Views.showsText(screen, "骑楼老街的清补凉真好吃"));
        assertTrue(Views.showsText(screen, "旅行者小林"));
        final JsonArray comments = travel("骑楼老街").getAsJsonArray("comments");

        EditText box = (EditText) detail.findViewById(R.id.et_comment_content);
        // A comment made only of spaces counts as empty.
        box.setText("   ");
        Tap.on(detail.findViewById(R.id.tv_send));
        TravelFlow.settle();
        // Nothing was stored, yet the box is still cleared and its hint reset to say_something, as
        // the next two assertions check.
        assertEquals(0, comments.size());
        assertEquals("", box.getText().toString());
        assertEquals(detail.getString(R.string.say_something), box.getHint().toString());

        box.setText("看起来很好吃");
        Tap.on(detail.findViewById(R.id.tv_send));
        // The condition waits for both effects, the cleared box and the stored comment, because
        // either one can finish first.
        TravelFlow.until(new TravelFlow.Check() {
            @Override
            public boolean ok() {
                return ((EditText) detail.findViewById(R.id.et_comment_content)).length() == 0 && comments.size() == 1;
            }
        });
        TravelFlow.settle();
        assertEquals(uid(), comments.get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals("看起来很好吃", comments.get(0).getAsJsonObject().get("content").getAsString());
        // Comments sit further down the detail's list than the post itself, so the list is
        // scrolled before searching. The commenter's display name must show beside the text.
        RecyclerView list = TravelFlow.scrollDetail(detail, 3);
        assertTrue(Views.showsText(list, "看起来很好吃"));
        assertTrue(Views.showsText(list, "阿海"));
    }

    /** A long press on another user's reply offers 回复, which answers its author in the same comment. */
    @Test
    public void replyToAnotherUsersReply() {
        AppRunner.login(TRAVELLER, "123456").finish();
        Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        final JsonArray comments = travel("骑楼老街").getAsJsonArray("comments");
        // The traveller first comments on their own post, so that the guide later has someone
        // else's reply to answer.
        send(detail, "欢迎来吃");
        TravelFlow.untilSize(comments, 1);
        TravelFlow.settle();
        // Tapping the comment's row sets the next send to reply inside that comment. The reply
        // then lands in that comment's replys array, not as a new comment.
        Tap.on(Views.row(Views.findShownText(TravelFlow.scrollDetail(detail, 3), "欢迎来吃")));
        AppRunner.idle(100);
        final JsonArray replys = comments.get(0).getAsJsonObject().getAsJsonArray("replys");
        send(detail, "老街口那家");
        TravelFlow.untilSize(replys, 1);
        // The detail is closed before switching accounts, so the guide's session opens a fresh
        // detail bound to the guide.
        detail.finish();

        AppRunner.login(GUIDE, "123456").finish();
        detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        TextView reply = Views.findShownText(TravelFlow.scrollDetail(detail, 3), "老街口那家");
        Tap.reachable(reply);
        // The long press opens a popup menu. Robolectric's latest popup window is that menu.
        reply.performLongClick();
        AppRunner.idle(100);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The reply belongs to the traveller, so the signed-in guide is offered no delete.
        assertFalse(Views.showsText(menu, "删除"));
        Tap.on(menu.findViewById(R.id.subtitle));
        AppRunner.idle(100);
        // The hint names the author of the reply being answered.
        assertEquals("回复旅行者小林：", ((EditText) detail.findViewById(R.id.et_comment_content)).getHint().toString());
        send(detail, "谢谢推荐");
        TravelFlow.untilSize(replys, 2);
        TravelFlow.settle();
        JsonObject answer = replys.get(1).getAsJsonObject();
        assertEquals("谢谢推荐", answer.get("content").getAsString());
        assertEquals(uid(), answer.get("uid").getAsString());
        // replyuid is the uid of the reply that was long-pressed. The answer joins the same replys
        // array, making it the second entry.
        assertEquals(replys.get(0).getAsJsonObject().get("uid").getAsString(), answer.get("replyuid").getAsString());
        assertTrue(Views.showsText(TravelFlow.scrollDetail(detail, 3), "谢谢推荐"));
    }

    /**
     * Does not wait; callers poll the stored array they expect to grow.
     */
    private static void send(Activity detail, String text) {
        ((EditText) detail.findViewById(R.id.et_comment_content)).setText(text);
        Tap.on(detail.findViewById(R.id.tv_send));
    }

    /** The share icon offers the platforms; sharing to one closes the menu. */
    @Test
    public void shareAPost() {
        AppRunner.login(GUIDE, "123456").finish();
        Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        Tap.on(detail.findViewById(R.id.righticon));
        AppRunner.idle(100);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        View content = menu.getContentView();
        // The platform name is passed as the assertion message, so a failure says which platform
        // is missing.
        for (String platform : new String[]{"微信", "朋友圈", "微博", "QQ"}) {
            assertTrue(platform, Views.showsText(content, platform));
        }
        assertTrue(Views.showsText(content, "分享给好友"));
        GridView platforms = (GridView) content.findViewById(R.id.gv_share);
        // Tapping any platform should dismiss the share menu, and the test checks this with the
        // first item.
        Tap.item(platforms, 0);
        AppRunner.idle(100);
        assertFalse(menu.isShowing());
    }

    /** A like shows in the likes row; the row opens the list of users who liked the post. */
    @Test
    public void likersOfAPost() {
        AppRunner.login(GUIDE, "123456").finish();
        Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        final JsonArray zans = travel("骑楼老街").getAsJsonArray("zans");
        Tap.on(detail.findViewById(R.id.ib_like));
        // The like is stored on the post's zans array; polling it waits for the server reply.
        TravelFlow.untilSize(zans, 1);
        TravelFlow.settle();
        RecyclerView list = TravelFlow.scrollDetail(detail, 1);
        // The likes row shows the count of likes, so after one like it reads 1人点赞.
        TextView likes = Views.findShownText(list, "1人点赞");
        assertNotNull(likes);
        Tap.on(Views.clickable(likes));
        AppRunner.idle(100);
        Intent next = TravelFlow.next(detail);
        assertEquals(LikeListActivity.class.getName(), next.getComponent().getClassName());

        Activity likers = TravelFlow.open(next);
        assertTrue(Views.showsText(TravelFlow.decor(likers), "点赞的人"));
        // The guide just liked the post, so the guide's display name must appear in the likers
        // list.
        assertTrue(Views.showsText(TravelFlow.decor(likers), "阿海"));
    }

    /** The pen opens the publish screen; two pictures, two tags and 粉丝可见 go to the upload service. */
    @Test
    public void publishTodaysPost() throws Exception {
        AppRunner.login(GUIDE, "123456").finish();
        Activity today = TravelFlow.pen(TravelFlow.travelNotes());
        assertEquals(JourneyTodayActivity.class, today.getClass());
        ((EditText) today.findViewById(R.id.today_content_edit)).setText("海边看日落");
        TravelFlow.pickPictures(today, TravelFlow.picture("a.jpg", 0xff3366cc), TravelFlow.picture("b.jpg", 0xffcc6633));
        // The container holds one more child than the number of pictures picked: two pictures give
        // three children.
        assertEquals(3, ((android.view.ViewGroup) today.findViewById(R.id.today_image_container)).getChildCount());
        Dialog dialog = TravelFlow.tags(today, "海边", "日落");
        assertFalse(dialog.isShowing());
        // Chosen tags are joined with a comma after each one, including the last, and the same
        // string goes to the service.
        assertTrue(Views.showsText(TravelFlow.decor(today), "海边,日落,"));
        Activity chooser = TravelFlow.whoCanSee(today);
        Tap.on(chooser.findViewById(R.id.item_fans));
        AppRunner.idle(100);
        // TravelFlow.returnTo hands the chooser's result back to the publish screen. Without it,
        // the label would not change.
        TravelFlow.returnTo(today, chooser);
        assertTrue(Views.showsText(TravelFlow.decor(today), "粉丝可见"));

        Intent service = TravelFlow.publish(today);
        assertEquals("海边看日落", service.getStringExtra("databean_content"));
        assertEquals("海边,日落,", service.getStringExtra("databean_tag"));
        // 粉丝可见 is sent as "3"; the chooser test shows 私密 as 1.
        assertEquals("3", service.getStringExtra("databean_whocansee"));
        assertEquals(2, ((PublishDataBean) service.getParcelableExtra("databean_list")).imageList.size());
        assertTrue(today.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(today).getResultCode());
        // A fans-only post is not public, so the result marks is_public false. The default of true
        // means a missing extra would fail this check.
        assertFalse(shadowOf(today).getResultIntent().getBooleanExtra("is_public", true));
    }

    /** After a picture is removed from the publish screen, tapping a later one opens the viewer on it. */
    @Test
    @SuppressWarnings("unchecked")
    public void viewerOpensTheTappedPictureAfterOneIsRemoved() throws Exception {
        AppRunner.login(GUIDE, "123456").finish();
        Activity today = TravelFlow.pen(TravelFlow.travelNotes());
        String last = TravelFlow.picture("c.jpg", 0xff33cc66);
        // Three pictures are picked, and the last one's path is kept for the final check.
        TravelFlow.pickPictures(today, TravelFlow.picture("a.jpg", 0xff3366cc), TravelFlow.picture("b.jpg", 0xffcc6633), last);
        android.view.ViewGroup images = (android.view.ViewGroup) today.findViewById(R.id.today_image_container);
        // The long press on the first thumbnail shows its delete button, which the next line taps.
        Tap.reachable(images.getChildAt(0));
        images.getChildAt(0).performLongClick();
        Tap.on(((com.tortetec.youyoujourney.view.MyImageView) images.getChildAt(0)).getDeleteButton());
        AppRunner.idle(100);
        // After the first picture is removed, the children run b.jpg, c.jpg, so child 1 is c.jpg.
        // A viewer that kept the indexes from before the removal would open the wrong picture.
        Tap.on(images.getChildAt(1));
        Intent viewer = TravelFlow.next(today);
        java.util.List<com.tortetec.youyoujourney.domain.ImagePathBean> shown =
                (java.util.List<com.tortetec.youyoujourney.domain.ImagePathBean>) viewer.getSerializableExtra("imgurls");
        // The position extra indexes the imgurls list. If it were missing, the default of -1 would
        // make get throw.
        assertEquals(last, shown.get(viewer.getIntExtra("position", -1)).imagePath);
    }

    /** Who-can-see lists its four choices; a choice comes back to the publish screen, back keeps it. */
    @Test
    public void chooseWhoCanSee() {
        AppRunner.login(GUIDE, "123456").finish();
        Activity today = TravelFlow.pen(TravelFlow.travelNotes());
        Activity chooser = TravelFlow.whoCanSee(today);
        assertEquals(UserWhoCanSeeActivity.class, chooser.getClass());
        for (String choice : new String[]{"公开", "私密", "朋友可见", "粉丝可见"}) {
            assertTrue(choice, Views.showsText(TravelFlow.decor(chooser), choice));
        }
        // With no choice passed in, the indicator starts on 公开.
        assertTrue(chooser.findViewById(R.id.item_anyone).findViewById(R.id.img_see_indicator).isShown());
        Tap.on(chooser.findViewById(R.id.item_personal));
        AppRunner.idle(100);
        // 私密 comes back as 1 in the chooser's result.
        assertEquals(1, shadowOf(chooser).getResultIntent().getIntExtra("who_can_see", -1));
        TravelFlow.returnTo(today, chooser);
        assertTrue(Views.showsText(TravelFlow.decor(today), "私密"));

        Activity again = TravelFlow.whoCanSee(today);
        // The publish screen passes its current choice when it reopens the chooser, so the
        // indicator starts on that choice.
        assertEquals(1, again.getIntent().getIntExtra("who_can_see", -1));
        assertTrue(again.findViewById(R.id.item_personal).findViewById(R.id.img_see_indicator).isShown());
        Tap.on(again.findViewById(R.id.lefticon));
        AppRunner.idle(100);
        assertTrue(again.isFinishing());
        // Going back still returns the current choice rather than resetting it, so the label stays
        // 私密.
        assertEquals(1, shadowOf(again).getResultIntent().getIntExtra("who_can_see", -1));
        TravelFlow.returnTo(today, again);
        assertTrue(Views.showsText(TravelFlow.decor(today), "私密"));
    }

    /** An open tag list receives the upload service's broadcast, says so and lists the new post. */
    @Test
    public void tagListReceivesThePublishBroadcast() throws Exception {
        AppRunner.login(GUIDE, "123456").finish();
        Activity notes = TravelFlow.travelNotes();
        Activity detail = TravelFlow.openPost(notes, "第一次潜水");
        Tap.on(Views.clickable(Views.findShownText(TravelFlow.decor(detail), "海边")));
        AppRunner.idle(100);
        Activity tagList = TravelFlow.open(TravelFlow.next(detail));
        // The new post's text is checked absent first, so the later assertion proves the list was
        // updated by the broadcast.
        assertFalse(Views.showsText(TravelFlow.decor(tagList), "浪花一朵朵"));

        // Publishes a public post with the tag 海边, so it belongs on the open tag list. The 0 is
        // the value stored as isvisual, as the upload test shows.
        TravelFlow.publishPost(notes, "浪花一朵朵", 0, "海边");
        assertTrue(Views.toastSaid("发布成功"));
        assertTrue(Views.showsText(TravelFlow.decor(tagList), "浪花一朵朵"));
    }

    /** A tag list's row keeps its post's time when it comes back into view and is bound again. */
    @Test
    public void tagListRowKeepsItsTimeWhenBoundAgain() throws Exception {
        AppRunner.login(GUIDE, "123456").finish();
        Activity notes = TravelFlow.travelNotes();
        // Publishing first gives the tag list two posts, so the seeded post's row can leave the
        // screen and come back.
        TravelFlow.publishPost(notes, "浪花一朵朵", 0, "海边");
        Activity detail = TravelFlow.openPost(notes, "第一次潜水");
        Tap.on(Views.clickable(Views.findShownText(TravelFlow.decor(detail), "海边")));
        AppRunner.idle(100);
        Activity tagList = TravelFlow.open(TravelFlow.next(detail));
        RecyclerView list = (RecyclerView) tagList.findViewById(R.id.recy_view);
        // as in a longer list: a row that leaves the screen is bound again when it comes back
        list.setItemViewCacheSize(0);
        // The test treats the tv_username text as the row's time and needs it to be non-empty, so
        // an empty string from a rebind cannot pass as equal.
        String time = postTime(tagList, "第一次潜水");
        assertFalse(time.isEmpty());
        // Scrolling to the top moves the row away. With no cached views, postTime then has to
        // reveal it again, and the row is bound anew.
        list.scrollToPosition(0);
        AppRunner.idle(100);
        assertEquals(time, postTime(tagList, "第一次潜水"));
    }

    private static String postTime(Activity list, String post) {
        // Returns the text of the first tv_username inside the row that holds the post.
        View row = Views.row(TravelFlow.reveal(TravelFlow.decor(list), post));
        return ((TextView) row.findViewById(R.id.tv_username)).getText().toString();
    }

    /** The upload service sends pictures and text, the server keeps the post, the broadcast names it. */
    @Test
    public void uploadServiceBroadcastsTheResult() throws Exception {
        AppRunner.login(GUIDE, "123456").finish();
        Activity notes = TravelFlow.travelNotes();
        Intent broadcast = TravelFlow.publishPost(notes, "椰林树影", 0, "椰林", "沙滩");
        // Listeners match on this action string to receive the result.
        assertEquals("com.tortetec.youyoujourney.publishtoday", broadcast.getAction());
        assertTrue(broadcast.getBooleanExtra("publish_result", false));
        // A post stored with isvisual "0" is reported as public through the whocansee extra.
        assertTrue(broadcast.getBooleanExtra("whocansee", false));

        // The broadcast's travel id is the key of the new post in the store's travels map.
        JsonObject stored = TravelFlow.store().travels.get(broadcast.getStringExtra("publish_travel_id"));
        assertEquals("椰林树影", stored.get("postcontent").getAsString());
        assertEquals(uid(), stored.get("uid").getAsString());
        assertEquals("0", stored.get("isvisual").getAsString());
        // The tags are stored exactly as sent, with the trailing comma.
        assertEquals("椰林,沙滩,", stored.get("label").getAsString());
        assertEquals(2, stored.getAsJsonArray("photos").size());
        for (JsonElement photo : stored.getAsJsonArray("photos")) {
            // Each photo value is a key in the store's files, so every picture is uploaded before
            // the post refers to it.
            assertTrue(TravelFlow.store().files.containsKey(photo.getAsString()));
        }
        // The travel notes reload their latest posts on a public post's broadcast.
        assertTrue(Views.showsText(TravelFlow.decor(notes), "椰林树影"));
    }

    /** My travel notes list my posts by day, newest first; a post opens its detail as mine. */
    @Test
    public void myTravelNotes() {
        AppRunner.login(TRAVELLER, "123456").finish();
        Activity mine = TravelFlow.open(new Intent(RuntimeEnvironment.getApplication(), UserJourneyActivity2.class));
        View screen = TravelFlow.decor(mine);
        TextView newest = Views.findShownText(screen, "第一次潜水");
        TextView older = Views.findShownText(screen, "骑楼老街");
        assertNotNull(newest);
        assertNotNull(older);
        // Each array receives the x and y of a text view in the window. The y values in a[1] and
        // b[1] give the order on screen, with the newer post higher up.
        int[] a = new int[2];
        int[] b = new int[2];
        newest.getLocationInWindow(a);
        older.getLocationInWindow(b);
        assertTrue(a[1] < b[1]);
        assertTrue(Views.showsText(screen, "共2张"));
        // an older day's first post carries its day box (today's posts stand under the publish row)
        String day = new SimpleDateFormat("dd", Locale.ROOT).format(
                new Date(Long.parseLong(travel("骑楼老街").get("creationdate").getAsString()) * 1000L));
        assertTrue(Views.showsText(Views.row(older), day));

        Tap.on(Views.row(older));
        AppRunner.idle(100);
        Intent next = TravelFlow.next(mine);
        assertEquals(TravelDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is opened by travelId, and isMine marks the post as the signed-in user's own.
        assertEquals(travel("骑楼老街").get("travelid").getAsString(), next.getStringExtra("travelId"));
        assertTrue(next.getBooleanExtra("isMine", false));
    }

    /** A comment on my post shows in my travel-note messages; the message opens the post. */
    @Test
    public void travelNoteMessages() {
        AppRunner.login(GUIDE, "123456").finish();
        Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        // The guide comments on the traveller's post, which gives the traveller a message to
        // receive.
        send(detail, "老街在哪里");
        final JsonArray comments = travel("骑楼老街").getAsJsonArray("comments");
        TravelFlow.untilSize(comments, 1);
        detail.finish();

        AppRunner.login(TRAVELLER, "123456").finish();
        // The messages screen is opened directly, signed in as the post's author.
        Activity messages = TravelFlow.open(new Intent(RuntimeEnvironment.getApplication(), UserListMessageActivity2.class));
        View screen = TravelFlow.decor(messages);
        // The message shows the commenter's display name and the comment text.
        assertTrue(Views.showsText(screen, "阿海"));
        TextView message = Views.findShownText(screen, "老街在哪里");
        assertNotNull(message);
        Tap.on(Views.row(message));
        AppRunner.idle(100);
        Intent next = TravelFlow.next(messages);
        assertEquals(TravelDetailActivity.class.getName(), next.getComponent().getClassName());
        // The message opens the post it belongs to, passing the same travelId extra that the
        // my-notes list passes.
        assertEquals(travel("骑楼老街").get("travelid").getAsString(), next.getStringExtra("travelId"));
    }
}
