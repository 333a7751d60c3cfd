package com.tortetec.youyoujourney.parts.travelposts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.LikeListBean;
import com.tortetec.youyoujourney.domain.TravelCommentListBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.RowReports;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.user.UserJourneyActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.adapter.LikeAvatarAdapter;
import com.tortetec.youyoujourney.ui.adapter.TravelDetailAdapter;
import com.tortetec.youyoujourney.ui.adapter.TravelListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules the travel-post jobs rest on: who sees a post (isvisual 0 = public), the like/unlike toggle, and the
 * rows the detail's likers and comments and the travel list report to their lists.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPostRulesTest {

    @Before
    public void fresh() {
        TravelFlow.freshServer();
        AppRunner.forgetCurrentScreen();
        AppRunner.freshPrefs();
    }

    /** Public posts (isvisual 0) reach other users; a private post reaches only its author. */
    @Test
    public void privatePostsReachOnlyTheirAuthor() throws Exception {
        AppRunner.login("17000000001", "123456").finish();
        Activity notes = TravelFlow.travelNotes();
        TravelFlow.publishPost(notes, "只有我能看", 1, "海边");
        Activity mine = TravelFlow.open(new Intent(RuntimeEnvironment.getApplication(), UserJourneyActivity2.class));
        assertNotNull(TravelFlow.reveal(TravelFlow.decor(mine), "只有我能看"));
        notes.finish();
        mine.finish();

        // 小云 sees the traveller's public posts, but not the guide's private one, neither in the notes nor by tag.
        AppRunner.login("17000000002", "123456").finish();
        Activity others = TravelFlow.travelNotes();
        assertNotNull(TravelFlow.reveal(TravelFlow.decor(others), "骑楼老街"));
        assertNull(TravelFlow.reveal(TravelFlow.decor(others), "只有我能看"));
        Activity detail = TravelFlow.openPost(others, "第一次潜水");
        Tap.on(Views.clickable(Views.findShownText(TravelFlow.decor(detail), "海边")));
        AppRunner.idle(100);
        Activity tagList = TravelFlow.open(TravelFlow.next(detail));
        assertNotNull(TravelFlow.reveal(TravelFlow.decor(tagList), "第一次潜水"));
        assertNull(TravelFlow.reveal(TravelFlow.decor(tagList), "只有我能看"));
    }

    /** A fans-only post reaches a user once he follows its author; a friends-only one needs both to follow. */
    @Test
    public void fansOnlyPostsReachFollowers() throws Exception {
        AppRunner.login("17000000001", "123456").finish();
        final String guide = TravelFlow.store().userByMobile("17000000001").uid;
        Activity notes = TravelFlow.travelNotes();
        TravelFlow.publishPost(notes, "粉丝才能看", 3, "海岛");
        TravelFlow.publishPost(notes, "朋友才能看", 2, "海岛");
        Activity post = TravelFlow.openPost(notes, "骑楼老街");
        final JsonArray zans = travel("骑楼老街").getAsJsonArray("zans");
        Tap.on(post.findViewById(R.id.ib_like));
        TravelFlow.untilSize(zans, 1);
        notes.finish();
        post.finish();

        // The traveller follows the guide from the likers of his own post.
        AppRunner.login("17000000009", "123456").finish();
        final String traveller = TravelFlow.store().userByMobile("17000000009").uid;
        Activity before = TravelFlow.travelNotes();
        assertNull(TravelFlow.reveal(TravelFlow.decor(before), "粉丝才能看"));
        Activity detail = TravelFlow.openPost(before, "骑楼老街");
        Tap.on(Views.clickable(Views.findShownText(TravelFlow.scrollDetail(detail, 1), "1人点赞")));
        AppRunner.idle(100);
        Activity likers = TravelFlow.open(TravelFlow.next(detail));
        Tap.on(Views.row(Views.findShownText(TravelFlow.decor(likers), "阿海")).findViewById(R.id.follow_layer));
        TravelFlow.until(new TravelFlow.Check() {
            @Override
            public boolean ok() {
                return TravelFlow.store().follows.containsKey(traveller)
                        && TravelFlow.store().follows.get(traveller).contains(guide);
            }
        });
        before.finish();
        detail.finish();
        likers.finish();

        Activity after = TravelFlow.travelNotes();
        assertNotNull(TravelFlow.reveal(TravelFlow.decor(after), "粉丝才能看"));
        assertNull(TravelFlow.reveal(TravelFlow.decor(after), "朋友才能看"));
    }

    /** Like needs a login; a like turns the heart on and lists the liker, a second tap takes both back. */
    @Test
    public void likeAndUnlikeToggle() {
        Activity detail = TravelFlow.openPost(TravelFlow.travelNotes(), "骑楼老街");
        Tap.on(detail.findViewById(R.id.ib_like));
        AppRunner.idle(100);
        assertEquals(UserLoginActivity2.class.getName(), TravelFlow.next(detail).getComponent().getClassName());

        AppRunner.login("17000000001", "123456").finish();
        final JsonArray zans = travel("骑楼老街").getAsJsonArray("zans");
        ImageButton like = (ImageButton) detail.findViewById(R.id.ib_like);
        Tap.on(like);
        TravelFlow.untilSize(zans, 1);
        TravelFlow.settle();
        assertEquals(R.drawable.ic_travel_liked, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertNotNull(Views.findShownText(TravelFlow.scrollDetail(detail, 1), "1人点赞"));

        Tap.on(like);
        TravelFlow.untilSize(zans, 0);
        TravelFlow.settle();
        assertEquals(R.drawable.ic_travel_not_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertFalse(Views.showsText(TravelFlow.scrollDetail(detail, 1), "人点赞"));
        assertTrue(travel("骑楼老街").getAsJsonObject("zandates").entrySet().isEmpty());
    }

    /** The likers' avatar row (at most 8) tells its list which rows went and came when the likers change. */
    @Test
    public void likeAvatarsReportTheRowsThatWentAndCame() {
        LikeAvatarAdapter adapter = new LikeAvatarAdapter(RuntimeEnvironment.getApplication());
        int[] reported = RowReports.tally(adapter);
        adapter.setLikes(likers(12));
        adapter.setLikes(likers(3));
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, reported[0]);
    }

    /** A comment posted on the detail is reported as a row inserted above the older comments. */
    @Test
    public void aNewCommentIsReportedAsAnInsertedRow() {
        TravelDetailAdapter adapter = new TravelDetailAdapter(RuntimeEnvironment.getApplication());
        List<TravelCommentListBean.DatasEntity.CmtlistEntity> older = new ArrayList<>();
        older.add(new TravelCommentListBean.DatasEntity.CmtlistEntity());
        adapter.setComments(older);
        int[] reported = RowReports.tally(adapter);
        adapter.addComment(new TravelCommentListBean.DatasEntity.CmtlistEntity());
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, reported[0]);
    }

    /** The travel list's first post, taken off and put back, is reported as a row removed and then inserted. */
    @Test
    public void travelListTopRowIsReportedGoneAndBack() {
        List<TraverListInfoBean.DatasEntity.TravlelistEntity> posts = new ArrayList<>();
        posts.add(new TraverListInfoBean.DatasEntity.TravlelistEntity());
        posts.add(new TraverListInfoBean.DatasEntity.TravlelistEntity());
        TravelListAdapter adapter = new TravelListAdapter(null, RuntimeEnvironment.getApplication(), posts, null, 0, 0, true);
        int[] reported = RowReports.tally(adapter);
        adapter.removeTop();
        assertEquals(-1, reported[0]);
        adapter.addTop(new TraverListInfoBean.DatasEntity.TravlelistEntity());
        assertEquals(0, reported[0]);
    }

    private static List<LikeListBean.DatasEntity.ZanlistEntity> likers(int n) {
        List<LikeListBean.DatasEntity.ZanlistEntity> likers = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            likers.add(new LikeListBean.DatasEntity.ZanlistEntity());
        }
        return likers;
    }

    private static JsonObject travel(String text) {
        for (JsonObject t : TravelFlow.store().travels.values()) {
            if (t.get("postcontent").getAsString().contains(text)) {
                return t;
            }
        }
        return null;
    }
}
