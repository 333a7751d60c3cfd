package com.tortetec.youyoujourney.parts.t;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.ui.activity.listrequest2.UserListMessageActivity2;
import com.tortetec.youyoujourney.ui.activity.user.UserJourneyActivity2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Explore3Test {
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    @Test
    public void mine() throws Exception {
        JsonObject t = server.StubServer.start(server.StubServer.PORT).store().travels.get("5003");
        JsonObject c = new JsonObject();
        c.addProperty("id", "77"); c.addProperty("travelid", "5003"); c.addProperty("uid", "1606010001");
        c.addProperty("content", "好吃吗"); c.addProperty("commentdate", String.valueOf(System.currentTimeMillis() / 1000));
        c.add("replys", new JsonArray());
        t.getAsJsonArray("comments").add(c);
        AppRunner.login("17000000009", "123456").finish();
        Activity mine = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserJourneyActivity2.class));
        for (int k = 0; k < 5; k++) AppRunner.idle(300);
        System.out.println(Views.dump(mine.getWindow().getDecorView()));
        Activity msgs = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), UserListMessageActivity2.class));
        for (int k = 0; k < 5; k++) AppRunner.idle(300);
        System.out.println(Views.dump(msgs.getWindow().getDecorView()));
    }
}
