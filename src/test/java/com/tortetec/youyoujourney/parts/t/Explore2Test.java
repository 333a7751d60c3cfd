package com.tortetec.youyoujourney.parts.t;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.FindSecondActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class Explore2Test {
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    static String picture(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        FileOutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f.getAbsolutePath();
    }

    @Test
    public void publish() throws Exception {
        AppRunner.login("17000000001", "123456").finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FindSecondActivity.class);
        i.putExtra("fragment_position_tag", 0);
        Activity second = AppRunner.launch(i);
        AppRunner.idle(500);
        second.findViewById(R.id.writedeit_fab).performClick();
        Intent t = ExploreTest.next(second, 3000);
        System.out.println("START " + t);
        Activity today = AppRunner.launch(t);
        AppRunner.idle(300);
        System.out.println(Views.dump(today.getWindow().getDecorView()));
        ViewGroup images = (ViewGroup) today.findViewById(R.id.today_image_container);
        images.findViewWithTag("item_add").performClick();
        AppRunner.idle(300);
        Intent pick = ExploreTest.next(today, 3000);
        System.out.println("START " + pick + " " + pick.getExtras());
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(picture("a.jpg", 0xff3366cc));
        chosen.add(picture("b.jpg", 0xffcc6633));
        Intent result = new Intent();
        result.putStringArrayListExtra("select_result", chosen);
        shadowOf(today).receiveResult(pick, Activity.RESULT_OK, result);
        for (int k = 0; k < 5; k++) AppRunner.idle(300);
        System.out.println(Views.dump(images));
        today.findViewById(R.id.today_tag_layout).performClick();
        AppRunner.idle(300);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d + " " + (d != null && d.isShowing()));
        if (d != null) System.out.println(Views.dump(d.getWindow().getDecorView()));
        android.support.v7.widget.RecyclerView rvTags = (android.support.v7.widget.RecyclerView) d.findViewById(R.id.rv_tags);
        ((android.widget.EditText) rvTags.getChildAt(0).findViewById(R.id.edit_text)).setText("海边");
        ((android.widget.EditText) rvTags.getChildAt(1).findViewById(R.id.edit_text)).setText("日落");
        d.findViewById(R.id.btn_confirm).performClick();
        AppRunner.idle(300);
        System.out.println("TAGS " + ((android.widget.TextView) today.findViewById(R.id.today_tag_text)).getText() + " showing " + d.isShowing());
        today.findViewById(R.id.today_who_can_see_layout).performClick();
        AppRunner.idle(300);
        Intent see = ExploreTest.next(today, 3000);
        System.out.println("START " + see + " " + see.getExtras());
        Activity seeA = Robolectric.buildActivity(com.tortetec.youyoujourney.ui.activity.user.UserWhoCanSeeActivity.class, see).setup().get();
        System.out.println(Views.dump(seeA.getWindow().getDecorView()));
        seeA.findViewById(R.id.item_fans).performClick();
        System.out.println("SEE finishing " + seeA.isFinishing() + " " + shadowOf(seeA).getResultCode() + " " + shadowOf(seeA).getResultIntent().getExtras());
        shadowOf(today).receiveResult(see, shadowOf(seeA).getResultCode(), shadowOf(seeA).getResultIntent());
        AppRunner.idle(100);
        System.out.println("SEE TEXT " + ((android.widget.TextView) today.findViewById(R.id.today_who_can_see_text)).getText());
        ((android.widget.EditText) today.findViewById(R.id.today_content_edit)).setText("看海去");
        today.findViewById(R.id.actionText).performClick();
        AppRunner.idle(300);
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (svc != null && !svc.getComponent().getClassName().contains("PublishToday")) svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        System.out.println("SERVICE " + svc + " " + svc.getExtras() + " result " + shadowOf(today).getResultCode() + " finishing " + today.isFinishing());
        org.robolectric.android.controller.ServiceController<com.tortetec.youyoujourney.service.PublishTodayService> sc = Robolectric.buildService(com.tortetec.youyoujourney.service.PublishTodayService.class, svc).create().startCommand(0, 1);
        for (int k = 0; k < 20; k++) AppRunner.idle(300);
        for (Intent b : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) System.out.println("BROADCAST " + b + " " + b.getExtras());
        System.out.println("STORE " + server.StubServer.start(server.StubServer.PORT).store().travels.values());
    }
}
