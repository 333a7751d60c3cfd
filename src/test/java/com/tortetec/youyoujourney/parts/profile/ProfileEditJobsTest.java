/*
 * Robolectric tests of the profile editor, opened along the Me tab → own page → edit button path
 * against the stub server. openEditor logs in, follows that path and checks that the started
 * intent targets EditUserInfoActivity. editor then builds the activity from that intent and waits
 * until its loading dialog closes, so a test's edits come after the profile has loaded. Each test
 * taps a row in the editor's RecyclerView and enters a value in a dialog or a child activity.
 * Child results are handed back with ProfileSteps.returnResult, and each test waits for the stub
 * server's store to hold the new value before checking the list.
 */
package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.AboutMeActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.EditUserInfoActivity;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.example.UserExampleDetailActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserChooseCityActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserChooseProvinceActivity;
import com.tortetec.youyoujourney.view.PublicHeadLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** The profile editor that the user's own page opens (nickname, place, introduction). */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditJobsTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        ProfileSteps.fresh();
    }

    /** Me tab → own page → its edit button: the profile editor, as the page starts it. */
    static ActivityController<EditUserInfoActivity> openEditor(String phone) {
        AppRunner.login(phone, "123456");
        MainActivity main = ProfileSteps.main(R.id.main_tab_me);
        ProfileSteps.tap(main, R.id.rl_user_info);
        Activity page = ProfileSteps.next(main, UserDetailActivity.class);
        ProfileSteps.tap(page, R.id.btn_msg);
        Intent intent = AppRunner.awaitNextStarted(page, 5000);
        assertEquals(EditUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        return editor(intent);
    }

    /** The profile editor started by the intent, once it has loaded the profile from the server. */
    private static ActivityController<EditUserInfoActivity> editor(Intent intent) {
        // setup() takes the editor through create, start and resume, and the loading dialog is
        // then the latest one shown.
        ActivityController<EditUserInfoActivity> c = Robolectric.buildActivity(EditUserInfoActivity.class, intent).setup();
        // the editor loads the profile behind a loading dialog; a late answer would overwrite an edit made meanwhile
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        ProfileSteps.await("profile loaded", () -> !loading.isShowing());
        return c;
    }

    private static RecyclerView rows(Activity editor) {
        return (RecyclerView) editor.findViewById(R.id.recycler_view);
    }

    /**
     * Expects the latest dialog to be a showing AlertDialog with an EditText R.id.content. It sets
     * the text, taps the positive button and idles 300 ms so the reaction is processed.
     */
    private static void typeInDialogAndConfirm(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.content)).setText(text);
        Tap.on(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRunner.idle(300);
    }

    /** An empty nickname is refused, a new one is saved on the server and shown in the list. */
    @Test
    public void nicknameEditRefusesAnEmptyNameAndSavesANewOne() {
        ActivityController<EditUserInfoActivity> c = openEditor(ProfileSteps.PLAIN);
        EditUserInfoActivity editor = c.get();
        ProfileSteps.tap(ProfileSteps.row(rows(editor), "昵称"));
        // An empty name must only raise the toast. The row is then opened again for a real name.
        typeInDialogAndConfirm("");
        ProfileSteps.assertToasted("还是填上昵称吧");

        ProfileSteps.tap(ProfileSteps.row(rows(editor), "昵称"));
        typeInDialogAndConfirm("阿飞在路上");
        // The name is checked on the server first, then in the editor's list.
        ProfileSteps.await("name saved", () -> "阿飞在路上".equals(ProfileSteps.user(ProfileSteps.PLAIN).username));
        ProfileSteps.await("name shown", () -> ProfileSteps.viewWithText(rows(editor), "阿飞在路上") != null);
    }

    /**
     * The place row opens the province list, then the cities of the picked province; back on the
     * editor the place is saved, the row shows province and city, and so does the editor opened again.
     */
    @Test
    public void placeRowPicksAProvinceThenACityAndSavesThePlace() {
        ActivityController<EditUserInfoActivity> c = openEditor(ProfileSteps.PLAIN);
        EditUserInfoActivity editor = c.get();
        // Scrolls to position 5 and idles so the lower rows are bound before one is searched for
        // by its label.
        rows(editor).scrollToPosition(5);
        AppRunner.idle(200);
        ProfileSteps.tap(ProfileSteps.row(rows(editor), "所在地"));
        Activity provinces = ProfileSteps.next(editor, UserChooseProvinceActivity.class);
        assertEquals("选择省份", ProfileSteps.text(((PublicHeadLayout) provinces.findViewById(R.id.title)).title));
        ProfileJobsTest.clickRow(provinces, R.id.listview_des, "海南");
        // The province list starts the city list itself, so that intent is awaited, checked and
        // launched by hand.
        Intent toCities = AppRunner.awaitNextStarted(provinces, 5000);
        assertEquals(UserChooseCityActivity.class.getName(), toCities.getComponent().getClassName());
        Activity cities = AppRunner.launch(toCities);
        AppRunner.idle(500);
        ProfileJobsTest.clickRow(cities, R.id.city_list, "海口");
        // Hands the city page's result back to the province page, which must then be finishing.
        ProfileSteps.returnResult(provinces, toCities, cities);
        assertTrue(provinces.isFinishing());

        // Takes the editor through the calls of coming back to the foreground before waiting for
        // the save.
        c.pause().stop().restart().start().resume();
        // The place is stored on the server as this code, not as the names shown.
        ProfileSteps.await("place saved", () -> "460100".equals(ProfileSteps.user(ProfileSteps.PLAIN).location));
        ProfileSteps.await("place shown", () -> ProfileSteps.viewWithText(rows(editor), "海口") != null);
        // The row shows province and city separated by a full-width space.
        assertEquals("海南　海口", ProfileSteps.text(ProfileSteps.row(rows(editor), "所在地").findViewById(R.id.tvContent)));

        // The editor is destroyed and rebuilt from the same intent, so the place shown next comes
        // from the reloaded profile.
        c.pause().stop().destroy();
        EditUserInfoActivity reopened = editor(editor.getIntent()).get();
        rows(reopened).scrollToPosition(5);
        AppRunner.idle(200);
        assertEquals("海南　海口", ProfileSteps.text(ProfileSteps.row(rows(reopened), "所在地").findViewById(R.id.tvContent)));
    }

    /** The introduction editor edits the story, returns it, and the profile editor saves it. */
    @Test
    public void introductionEditorReturnsTheNewStoryWhichIsSaved() {
        // This number's profile is read back from the store's guides map, so its introduction is
        // checked there.
        ActivityController<EditUserInfoActivity> c = openEditor("17000000003");
        EditUserInfoActivity editor = c.get();
        rows(editor).scrollToPosition(5);
        AppRunner.idle(200);
        ProfileSteps.tap(ProfileSteps.row(rows(editor), "个人介绍"));
        // Started for result, and this intent is what returnResult needs later.
        Intent toAbout = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(AboutMeActivity.class.getName(), toAbout.getComponent().getClassName());
        Activity about = AppRunner.launch(toAbout);
        AppRunner.idle(200);

        // The tip text opens the example detail page.
        ProfileSteps.tap(about, R.id.tv_tip_content);
        assertEquals(UserExampleDetailActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        // The same button switches between editing ("完成") and viewing ("编辑"), and the text is
        // typed while it reads "完成".
        ProfileSteps.tap(about, R.id.tv_introduction_edit_button);
        assertEquals("完成", ProfileSteps.text(about.findViewById(R.id.tv_introduction_edit_button)));
        ((EditText) about.findViewById(R.id.et_signature)).setText("骑楼老街和火山口，我都带孩子们走过很多遍。");
        ProfileSteps.tap(about, R.id.tv_introduction_edit_button);
        assertEquals("编辑", ProfileSteps.text(about.findViewById(R.id.tv_introduction_edit_button)));
        // The left header icon must finish the page with RESULT_OK.
        ProfileSteps.tap(((PublicHeadLayout) about.findViewById(R.id.public_head_layout)).leftIcon);
        assertTrue(about.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());

        // Passing the result back makes the profile editor save the story. The wait reads it from
        // the guide's introduction in the store.
        ProfileSteps.returnResult(editor, toAbout, about);
        ProfileSteps.await("story saved", () -> "骑楼老街和火山口，我都带孩子们走过很多遍。".equals(
                StubServer.running().store().guides.get(ProfileSteps.user("17000000003").uid).get("introduction").getAsString()));
    }
}
