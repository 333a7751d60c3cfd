package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserFishExampleActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLoginActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.ui.adapter.InputAdapter;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.widget.dialog.input.TagDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The user screens' rules: the become-a-local form's checks, its tag editor's fields, and follow/unfollow from a user page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        ProfileSteps.fresh();
    }

    private static void submitExpecting(UserToBeLocalActivity form, int message) {
        int shown = ProfileSteps.toasts().size();
        ProfileSteps.tap(form, R.id.btn_commit);
        assertTrue(ProfileSteps.toasts().size() > shown);
        assertEquals(form.getString(message), ProfileSteps.toasts().get(ProfileSteps.toasts().size() - 1));
    }

    /**
     * The form checks in order: real name, an 11-digit phone starting with 1, career, a service place (at most three),
     * then an introduction, whose editor wants some text and at least 40 characters.
     */
    @Test
    public void becomeALocalFormChecksEachFieldInTurn() {
        AppRunner.login(ProfileSteps.TRAVELLER, "123456");
        UserToBeLocalActivity form = (UserToBeLocalActivity) AppRunner.launch(
                new Intent(RuntimeEnvironment.getApplication(), UserToBeLocalActivity.class));
        AppRunner.idle(500);
        ((PublishItemLayout) form.findViewById(R.id.pub_real_name)).input.setText("林小路");
        ((PublishItemLayout) form.findViewById(R.id.pub_phone)).input.setText("2700000000");
        submitExpecting(form, R.string.error_fish_user_phone);
        ((PublishItemLayout) form.findViewById(R.id.pub_phone)).input.setText("17000000009");
        submitExpecting(form, R.string.error_fish_career);
        ((PublishItemLayout) form.findViewById(R.id.pub_career)).input.setText("摄影师");
        submitExpecting(form, R.string.error_fish_server_place);
        for (String[] place : new String[][]{{"海南", "三亚"}, {"海南", "海口"}, {"云南", "昆明"}}) {
            ProfileJobsTest.pickPlace(form, place[0], place[1]);
        }
        ProfileSteps.tap(form, R.id.ll_choose_location);
        ProfileSteps.assertToasted("服务地最多为3个！");
        submitExpecting(form, R.string.error_fish_person_introduce);

        ProfileSteps.tap(form, R.id.pub_person_introduce);
        Activity editor = AppRunner.launch(shadowOf(form).getNextStartedActivity());
        PublicHeadLayout head = (PublicHeadLayout) editor.findViewById(R.id.title);
        ((EditText) editor.findViewById(R.id.et_signture)).setText("");
        ProfileSteps.tap(head.actionText);
        ProfileSteps.assertToasted("您可是啥都没写哦～");
        ((EditText) editor.findViewById(R.id.et_signture)).setText("喜欢拍照");
        ProfileSteps.tap(head.actionText);
        ProfileSteps.assertToasted("还多写点吧，字数有些不够哦~");
        assertFalse(editor.isFinishing());
        form.finish();
    }

    /** The tag editor's fields, bound from the last row up and one bound again, are read back once each in row order. */
    @Test
    public void tagFieldsAreReadBackOncePerRowInOrder() {
        InputAdapter adapter = new InputAdapter(RuntimeEnvironment.getApplication());
        adapter.setTexts(new ArrayList<>(Arrays.asList("海边", "美食", "摄影")));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder[] rows = new RecyclerView.ViewHolder[3];
        for (int i = 2; i >= 0; i--) {
            rows[i] = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(rows[i], i);
        }
        adapter.onBindViewHolder(rows[1], 1);
        List<String> read = new ArrayList<>();
        for (AppCompatEditText field : adapter.getInputs()) {
            read.add(field.getText().toString());
        }
        assertEquals(Arrays.asList("海边", "美食", "摄影"), read);
    }

    /** A blank tag field bound into a field that showed a tag shows no text and reads back nothing. */
    @Test
    public void blankTagFieldDropsTheRecycledText() {
        InputAdapter adapter = new InputAdapter(RuntimeEnvironment.getApplication());
        adapter.setTexts(new ArrayList<>(Arrays.asList("海边", TagDialog.class.toString())));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", adapter.getInputs().get(0).getText().toString());
    }

    /** A guide who removes a service place from the local profile is asked before leaving, so the edit is not lost. */
    @Test
    public void removingAServicePlaceAsksBeforeLeavingTheLocalProfile() {
        AppRunner.login(ProfileSteps.GUIDE, "123456");
        UserToBeLocalActivity form = (UserToBeLocalActivity) AppRunner.launch(
                new Intent(RuntimeEnvironment.getApplication(), UserToBeLocalActivity.class));
        ProfileSteps.await("profile loaded", () -> UserToBeLocalActivity.selectedAreas.size() == 1);
        android.view.ViewGroup places = (android.view.ViewGroup) form.findViewById(R.id.mLocationContainer);
        ProfileSteps.tap(((com.tortetec.youyoujourney.view.LocationItem) places.getChildAt(0)).locateIcon);
        assertEquals(0, UserToBeLocalActivity.selectedAreas.size());
        form.onBackPressed();
        AppRunner.idle(300);
        assertFalse(form.isFinishing());
    }

    /** Follow and unfollow from a user page's button: the server follows, then no longer; a visitor is sent to log in. */
    @Test
    public void followButtonFollowsThenUnfollowsAndAsksAVisitorToLogIn() {
        Activity visitorPage = SocialJobsTest.userPage("17000000002");
        ProfileSteps.await("state", () -> ProfileSteps.viewWithText(visitorPage.findViewById(R.id.btn_follow), "关注") != null);
        ProfileSteps.tap(visitorPage, R.id.btn_follow);
        assertEquals(UserLoginActivity2.class.getName(), shadowOf(visitorPage).getNextStartedActivity().getComponent().getClassName());

        AppRunner.login(ProfileSteps.PLAIN, "123456");
        Activity page = SocialJobsTest.userPage("17000000002");
        SocialJobsTest.tapFollow(page);
        ProfileSteps.await("followed", () -> SocialJobsTest.follows(ProfileSteps.PLAIN, "17000000002"));
        // the text comes back (in place of the spinner) once the answer is handled
        ProfileSteps.await("answer shown", () -> page.findViewById(R.id.btn_follow).findViewById(R.id.tvFollowText).isShown()
                && ProfileSteps.viewWithText(page.findViewById(R.id.btn_follow), "关注") == null);
        ProfileSteps.tap(page, R.id.btn_follow);
        ProfileSteps.await("unfollowed", () -> !SocialJobsTest.follows(ProfileSteps.PLAIN, "17000000002"));
    }
}
