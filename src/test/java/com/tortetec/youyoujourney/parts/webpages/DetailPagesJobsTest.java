/*
 * Robolectric checks of what the product and user detail pages start when their script bridges are
 * called, run against a stub server started once per class, with preferences wiped before each
 * test. Each test opens a detail page and fetches a bridge object registered by name on its web
 * view. It then calls that object's methods with the JSON the page script would send, reads the
 * started intent from the activity's shadow, and often opens it to go one screen deeper. Where the
 * page itself would talk to the server, the test sends that request and checks the stub store.
 * Uids and follow state are read from the running stub's store, so they need not be hard-coded.
 */
package com.tortetec.youyoujourney.parts.webpages;

import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertShown;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertStarts;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.bridge;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.call;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.open;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.text;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.uid;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.webpage.comment.CommentListActivity;
import com.tortetec.youyoujourney.h5.webpage.comment.OtherCommentListActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.CollectListActivity;
import com.tortetec.youyoujourney.ui.activity.DetailMapActivity;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFansActivity2;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListFollowActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** What the product and user pages open through their script bridges. */
@RunWith(RobolectricTestRunner.class)
public class DetailPagesJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    /**
     * Looks up the guide account's uid in the stub server's store by its mobile number, so the
     * tests use whatever uid the store holds for that account.
     */
    static String guideUid() {
        return StubServer.running().store().userByMobile("17000000001").uid;
    }

    /**
     * True when the store's follow map lists other under uid; a user with no entry yet yields a
     * null set, which counts as not following.
     */
    static boolean follows(String uid, String other) {
        java.util.Set<String> set = StubServer.running().store().follows.get(uid);
        return set != null && set.contains(other);
    }

    /**
     * Depth-first search for the first TextView whose text equals label exactly. A view is checked
     * before its children, and children in index order; the result is null when none matches.
     * Dialog buttons are found this way, by their text rather than an id.
     */
    static View button(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = button(((android.view.ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Collecting through the product page, then the page's list of people interested in it. */
    @Test
    public void collectedProductListsItsCollector() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1003", "1");
        // Cast to ImageView so its drawable's resource can be checked after the bridge callback.
        ImageView collect = (ImageView) detail.findViewById(R.id.iv_collect);
        assertShown(collect);
        Tap.on(collect);
        AppRunner.idle(200);
        // the app asks the page to collect; the page asks the server, then reports back
        assertEquals("javascript:collectBtnClick(\"" + uid() + "\",\"0\")", url(detail, R.id.mWebView));
        // Plays the page's part: the collect request the page would send goes to the server from
        // here, and the reply must hold the success text.
        assertTrue(WebPage.pageRequest("action=user_product_collect&pid=1003&uid=" + uid()).contains("收藏成功"));
        Object client = bridge(detail, R.id.mWebView, "client");
        // attentionBack with isCollect yes is the page's report back. It switches the icon to the
        // collected mipmap, whose resource id the drawable's shadow gives.
        call(client, "attentionBack", "{\"status\":1,\"data\":{\"isCollect\":\"yes\"}}");
        assertEquals(R.mipmap.product_save_y, shadowOf(collect.getDrawable()).getCreatedFromResId());

        // webCallClient type 3 with a pid asks the app for the list of the product's collectors.
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"type\":3,\"pid\":\"1003\"}}");
        Intent listIntent = shadowOf(detail).getNextStartedActivity();
        assertStarts(listIntent, CollectListActivity.class);
        Activity list = open(listIntent);
        // The list fills over the network, so the loop idles in 200 ms steps, for up to 5 seconds,
        // until the RecyclerView has rows.
        long end = System.currentTimeMillis() + 5000;
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recy_view);
        while (System.currentTimeMillis() < end && rows.getChildCount() == 0) {
            AppRunner.idle(200);
        }
        assertShown(rows);
        TextView name = (TextView) rows.getChildAt(0).findViewById(R.id.name);
        assertShown(name);
        // The first row must carry the logged-in traveller's name, the one who just collected.
        assertEquals("旅行者小林", name.getText().toString());
        list.finish();
        detail.finish();
    }

    /** The product page names the guide in the title, opens the comments and the meeting place. */
    @Test
    public void productPageOpensCommentsAndMap() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1002", "2");
        // asking the guide opens a chat with him
        View consult = detail.findViewById(R.id.btn_consult);
        assertShown(consult);
        Tap.on(consult);
        // The chat receives the guide's uid and his mobile number as userId.
        Intent chat = WebPage.started(detail);
        assertStarts(chat, com.tortetec.youyoujourney.hx.yychatroom.act.ChatActivity.class);
        assertEquals(guideUid(), chat.getStringExtra("uid"));
        assertEquals("17000000001", chat.getStringExtra("userId"));
        Object client = bridge(detail, R.id.mWebView, "client");
        // showName is how the page names the guide; the app puts the name into the header title.
        call(client, "showName", "阿海");
        assertEquals("阿海", text(detail, R.id.tv_head_tile));

        // Type 4 opens the product's comment list, whose web view loads the comment page for that
        // pid.
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"type\":4,\"pid\":\"1002\"}}");
        Intent commentsIntent = shadowOf(detail).getNextStartedActivity();
        assertStarts(commentsIntent, CommentListActivity.class);
        Activity comments = open(commentsIntent);
        assertEquals("https://m.travelapp.example//DetailPages?c=UserCommentList&pid=1002&client=Android", url(comments, R.id.mWebView));
        // In the comment list, type 1 with a uid opens that user's detail page.
        call(bridge(comments, R.id.mWebView, "client"), "webCallClient",
                "{\"status\":1,\"data\":{\"type\":1,\"uid\":\"" + uid() + "\",\"username\":\"旅行者小林\"}}");
        Intent author = shadowOf(comments).getNextStartedActivity();
        assertStarts(author, UserDetailActivity.class);
        assertEquals(uid(), author.getStringExtra("uid"));
        comments.finish();

        // Type 2 carries the meeting place's coordinates and names; the map screen takes destiName
        // as its title.
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"type\":2,\"x\":\"18.25\",\"y\":\"109.51\","
                + "\"destiName\":\"三亚\",\"meetLocation\":\"第一市场\"}}");
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertStarts(mapIntent, DetailMapActivity.class);
        Activity map = open(mapIntent);
        assertEquals("三亚", text(map, R.id.title));
        assertShown(map.findViewById(R.id.title));
        assertShown(map.findViewById(R.id.nearby_map));
        // no position known yet: a travel mode first asks to locate
        View car = map.findViewById(R.id.nav_car);
        assertShown(car);
        Tap.on(car);
        AppRunner.idle(200);
        // ShadowDialog.getLatestDialog returns the last dialog shown, here the request to locate
        // the user.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        // accepting locates the user, then the drive there is planned and summed up in a popup
        Tap.on(button(ask.getWindow().getDecorView(), "接受"));
        // Locating and planning the route finish asynchronously, so the test waits through
        // WebPage.await until a popup exists before reading it.
        WebPage.await(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.PopupWindow route = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(route);
        assertTrue(route.isShowing());
        // The route popup's first item names the driving mode that was tapped.
        assertEquals("驾车", ((TextView) route.getContentView().findViewById(R.id.pop_item1)).getText().toString());
        map.finish();
        detail.finish();
    }

    /** The guide's page from a product: follow, album, fans and follows. */
    @Test
    public void guidePageFollowsAndOpensAlbumAndFans() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1001", "1");
        // Type 1 with the guide's uid and name opens his user page from the product page.
        call(bridge(detail, R.id.mWebView, "client"), "webCallClient",
                "{\"status\":1,\"data\":{\"type\":1,\"uid\":\"" + guideUid() + "\",\"username\":\"阿海\"}}");
        Intent userIntent = shadowOf(detail).getNextStartedActivity();
        assertStarts(userIntent, UserDetailActivity.class);
        Activity user = open(userIntent);
        // The follow label arrives with the user data, so the loop waits up to 5 seconds for
        // tvFollowText to have text.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && text(user, R.id.tvFollowText).length() == 0) {
            AppRunner.idle(200);
        }
        assertEquals("https://m.travel.example//personalCenter?c=index&uid=" + uid() + "&targetId=" + guideUid() + "&client=android",
                url(user, R.id.WebView));
        assertEquals("阿海", text(user, R.id.tv_title_actionbar));
        // The follow state is read from the store first, because earlier runs may already have
        // left a follow. The expected label and the toggle check both follow from it, so the test
        // passes from either start.
        boolean following = follows(uid(), guideUid());
        assertEquals(following ? "取消关注" : "关注", text(user, R.id.tvFollowText));
        assertShown(user.findViewById(R.id.tvFollowText));
        View follow = user.findViewById(R.id.btn_follow);
        assertShown(follow);
        assertShown(user.findViewById(R.id.btn_chat));
        Tap.on(follow);
        // The follow request completes asynchronously; waiting for the store to change shows the
        // tap reached the server.
        WebPage.await(() -> follows(uid(), guideUid()) != following);
        assertEquals(!following, follows(uid(), guideUid()));

        Object client = bridge(user, R.id.WebView, "client");
        // The user page's bridge messages name their target in goType, not in the type numbers the
        // product page uses.
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goPhoto\",\"uid\":\"" + guideUid() + "\"}}");
        Intent album = shadowOf(user).getNextStartedActivity();
        assertStarts(album, UserAlbumActivity2.class);
        assertEquals(guideUid(), album.getStringExtra("uid"));
        // The default of true means this passes only if isMine was sent and is false.
        assertFalse(album.getBooleanExtra("isMine", true));
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goFansList\",\"uid\":\"" + guideUid() + "\"}}");
        Intent fans = shadowOf(user).getNextStartedActivity();
        assertStarts(fans, UserListFansActivity2.class);
        // The fans list takes the target user as tgId rather than uid.
        assertEquals(guideUid(), fans.getStringExtra("tgId"));
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goFollowList\",\"uid\":\"" + guideUid() + "\"}}");
        assertStarts(shadowOf(user).getNextStartedActivity(), UserListFollowActivity2.class);
        user.finish();
        detail.finish();
    }

    /** The guide's page opens the comments about the guide, which open a product and a commenter. */
    @Test
    public void commentsAboutAGuideOpenProductAndCommenter() {
        AppRunner.login("17000000009", "123456").finish();
        Activity detail = WebPage.productDetail("1001", "1");
        call(bridge(detail, R.id.mWebView, "client"), "webCallClient",
                "{\"status\":1,\"data\":{\"type\":1,\"uid\":\"" + guideUid() + "\",\"username\":\"阿海\"}}");
        // The user page is opened straight from the intent that the product page's type 1 call
        // started.
        Activity user = open(shadowOf(detail).getNextStartedActivity());
        // goMoreEvaluation opens the list of comments about the guide.
        call(bridge(user, R.id.WebView, "client"), "webCallClient",
                "{\"status\":1,\"data\":{\"goType\":\"goMoreEvaluation\",\"uid\":\"" + guideUid() + "\"}}");
        Intent commentsIntent = shadowOf(user).getNextStartedActivity();
        assertStarts(commentsIntent, OtherCommentListActivity.class);
        Activity comments = open(commentsIntent);
        assertEquals("https://m.travelapp.example/ListPages?c=Localpeople&a=index&uid=" + guideUid() + "&client=Android",
                url(comments, R.id.mWebView));
        Object client = bridge(comments, R.id.mWebView, "client");
        // Here status is quoted, while the other calls send a number; the product page still
        // starts with the given pid and type.
        call(client, "webCallClient", "{\"status\":\"1\",\"data\":{\"goType\":\"goProductDetail\",\"pid\":\"1002\",\"type\":\"2\"}}");
        Intent product = shadowOf(comments).getNextStartedActivity();
        assertStarts(product, ProductDetailActivity.class);
        assertEquals("1002", product.getStringExtra("pid"));
        assertEquals("2", product.getStringExtra("type"));
        // goUserInfo opens the commenter's detail page and passes the name on as username.
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goUserInfo\",\"uid\":\"" + uid() + "\",\"username\":\"旅行者小林\"}}");
        Intent commenter = shadowOf(comments).getNextStartedActivity();
        assertStarts(commenter, UserDetailActivity.class);
        assertEquals("旅行者小林", commenter.getStringExtra("username"));
        comments.finish();
        user.finish();
        detail.finish();
    }
}
