package com.tortetec.youyoujourney.parts.webpages;

import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertShown;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.assertStarts;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.bridge;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.call;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.open;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.tap;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.uid;
import static com.tortetec.youyoujourney.parts.webpages.WebPage.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.h5.UserCommonWebActivity;
import com.tortetec.youyoujourney.h5.user.BaseH5WebActivity;
import com.tortetec.youyoujourney.h5.webpage.productdetail.ProductDetailActivity;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.MainActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserLocalServiceActivity2;
import com.tortetec.youyoujourney.ui.voice.VoiceMessageView;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.VoicePlayListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

/** Rules the web pages rest on: which bridge a page gets (isAppHost) and how webCallClient dispatches goType and type. */
@RunWith(RobolectricTestRunner.class)
public class BridgeRulesTest {

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        AppRunner.freshPrefs();
    }

    /** goType names go first; without one the top-level type decides; unknown, zero and broken messages open nothing; pay needs money. */
    @Test
    public void webCallClientDispatchesGoTypeThenType() {
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Activity page = open(tap(main, R.id.my_command));
        Object client = bridge(page, R.id.h5_content, "client");

        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goUserInfo:\",\"uid\":\"7\",\"username\":\"阿海\"}}");
        Intent user = shadowOf(page).getNextStartedActivity();
        assertStarts(user, UserDetailActivity.class);
        assertEquals("7", user.getStringExtra("uid"));
        // a product link that names its kind "type" instead of "productType"
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goProductDetail:\",\"pid\":\"1002\",\"type\":\"2\"}}");
        Intent product = shadowOf(page).getNextStartedActivity();
        assertStarts(product, ProductDetailActivity.class);
        assertEquals("2", product.getStringExtra("type"));
        call(client, "webCallClient", "{\"status\":1,\"data\":{\"goType\":\"goBack:\"}}");
        assertStarts(shadowOf(page).getNextStartedActivity(), MainActivity.class);

        // no goType: the top-level type
        call(client, "webCallClient", "{\"type\":1,\"data\":{\"uid\":\"8\",\"username\":\"小云\"}}");
        assertEquals("8", shadowOf(page).getNextStartedActivity().getStringExtra("uid"));
        call(client, "webCallClient", "{\"type\":7,\"data\":{\"pid\":\"1003\",\"productType\":\"1\"}}");
        Intent seven = shadowOf(page).getNextStartedActivity();
        assertStarts(seven, ProductDetailActivity.class);
        assertEquals("1003", seven.getStringExtra("pid"));
        call(client, "webCallClient", "{\"type\":8,\"data\":{}}");
        assertStarts(shadowOf(page).getNextStartedActivity(), MainActivity.class);

        // an unknown goType falls through to the type; type 0, a type this page does not know, and broken text open nothing
        call(client, "webCallClient", "{\"type\":1,\"data\":{\"goType\":\"goNowhere:\",\"uid\":\"9\",\"username\":\"椰子\"}}");
        assertEquals("9", shadowOf(page).getNextStartedActivity().getStringExtra("uid"));
        call(client, "webCallClient", "{\"type\":0,\"data\":{\"uid\":\"9\",\"username\":\"椰子\"}}");
        call(client, "webCallClient", "{\"type\":115,\"data\":{}}");
        call(client, "webCallClient", "{\"type\":1}");
        call(client, "webCallClient", "not json");
        call(client, "webCallClient", "");
        assertNull(shadowOf(page).getNextStartedActivity());

        // pay: an order with no money is refused
        call(client, "webCallClient", "{\"type\":102,\"data\":{\"orderNo\":\"Y1\",\"orderName\":\"三亚潜水一日体验\",\"orderMoney\":\"0\","
                + "\"orderDate\":\"2030-01-01\",\"orderPid\":\"1001\"}}");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("订单信息异常，请稍候重试", AppRunner.toast());
        page.finish();
        main.finish();
    }

    /** isAppHost: pages on the app's host get "client" and the user's id; other hosts get "contact" and their address as given. */
    @Test
    public void onlyTheAppsHostGetsTheClientBridge() {
        // a traveller who is no guide: the guide application page is on the app's web site, not its H5 host
        AppRunner.login("17000000009", "123456").finish();
        MainActivity main = WebPage.meTab();
        Intent fishIntent = tap(main, R.id.my_local_service);
        assertStarts(fishIntent, BaseH5WebActivity.class);
        Activity fish = open(fishIntent);
        assertEquals("https://www.travelapp.example/fish/fish3.html", url(fish, R.id.h5_content));
        assertNull(bridge(fish, R.id.h5_content, "client"));
        assertNotNull(bridge(fish, R.id.h5_content, "contact"));
        fish.finish();

        Activity comments = open(tap(main, R.id.my_command));
        assertEquals("https://m.travelapp.example/DetailPages?c=MyCommentList&client=android&uid=" + uid(), url(comments, R.id.h5_content));
        assertNotNull(bridge(comments, R.id.h5_content, "client"));
        assertNull(bridge(comments, R.id.h5_content, "contact"));
        comments.finish();
        main.finish();
    }

    /** isAppHost: a guide's identity check is a common page on the app's host: "client" bridge, which knows the guide. */
    @Test
    public void guideIdentityPageGetsTheClientBridge() {
        AppRunner.login("17000000001", "123456").finish();
        MainActivity main = WebPage.meTab();
        Intent center = tap(main, R.id.my_local_service);
        assertStarts(center, UserLocalServiceActivity2.class);
        Activity service = open(center);
        // the guide center's rows are its own layout, activity_user_local_service_2
        Tap.on(service.findViewById(R.id.tv_identity_verify));
        Intent identity = WebPage.started(service);
        assertStarts(identity, UserCommonWebActivity.class);
        Activity page = open(identity);
        assertShown(page.findViewById(R.id.title));
        String given = "https://m.travelapp.example/webapp.php/Others?c=IndentityCode&a=index&client=android&uid=" + uid();
        assertEquals(given, identity.getStringExtra("msgUrl"));
        assertEquals(given, url(page, R.id.h5_content));
        assertNull(bridge(page, R.id.h5_content, "contact"));
        call(bridge(page, R.id.h5_content, "client"), "tobeLocalPerson");
        assertStarts(shadowOf(page).getNextStartedActivity(), UserLocalServiceActivity2.class);
        page.finish();
        service.finish();
        main.finish();
    }

    /** The voice clip that clickVoice plays: a failed download reports the error and leaves no empty file behind. */
    @Test
    public void failedVoiceDownloadReportsAndLeavesNoEmptyFile() throws IOException {
        String url = "http://127.0.0.1:8866/Data/attachment/user/voice/1.amr";
        File cache = clipFile(url);
        cache.getParentFile().mkdirs();
        cache.createNewFile();
        VoiceMessageView voice = new VoiceMessageView(url, new ImageView(RuntimeEnvironment.getApplication()));
        String[] result = outcome(voice);
        voice.onFailure(null, new IOException("offline"));
        AppRunner.idle(100);
        assertEquals("error", result[0]);
        assertFalse(cache.exists());
    }

    /** A clip the server does not have (404): the error is reported and the error page is not kept as the clip. */
    @Test
    public void missingVoiceClipReportsAndIsNotCached() {
        String url = "http://127.0.0.1:8866/Data/attachment/user/voice/3.amr";
        assertEquals("error", tapVoice(url));
        assertFalse(clipFile(url).exists());
    }

    /** The connection drops halfway through a clip: the error is reported and the cut-off file is not kept. */
    @Test
    public void voiceClipCutOffReportsAndIsNotCached() throws IOException {
        final java.net.ServerSocket socket = new java.net.ServerSocket(0);
        new Thread(() -> {
            try (java.net.Socket client = socket.accept()) {
                client.getInputStream().read(new byte[4096]);
                client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n#!AMR\n".getBytes("UTF-8"));
            } catch (IOException ignored) {
            }
        }).start();
        String url = "http://127.0.0.1:" + socket.getLocalPort() + "/4.amr";
        String outcome = tapVoice(url);
        socket.close();
        assertEquals("error", outcome);
        assertFalse(clipFile(url).exists());
    }

    /** Taps a voice clip of url and waits for its listener: "error" or "finish". */
    static String tapVoice(String url) {
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        VoiceMessageView voice = new VoiceMessageView(url, icon);
        String[] result = outcome(voice);
        voice.onClick(icon);
        WebPage.await(() -> result[0] != null);
        return result[0];
    }

    /** The cache file VoiceMessageView keeps the clip of url in. */
    static File clipFile(String url) {
        return new File(AppPaths.voiceDir, CommonUtils.md5(url) + ".amr");
    }

    /** Listens to the clip: the returned cell becomes "error" or "finish" when the listener hears. */
    static String[] outcome(VoiceMessageView voice) {
        final String[] result = {null};
        voice.setPlayResultListener(new VoicePlayListener() {
            @Override
            public void onError() {
                result[0] = "error";
            }

            @Override
            public void onFinish() {
                result[0] = "finish";
            }
        });
        return result;
    }

    /** A clip that a tap started can be stopped again: its playing indicator is an animation that stopping halts. */
    @Test
    public void aStartedVoiceClipStops() throws IOException {
        String url = "http://127.0.0.1:8866/Data/attachment/user/voice/2.amr";
        File cache = clipFile(url);
        cache.getParentFile().mkdirs();
        java.nio.file.Files.write(cache.toPath(), new byte[]{1});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cache.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ImageView icon = new ImageView(RuntimeEnvironment.getApplication());
        VoiceMessageView voice = new VoiceMessageView(url, icon);
        voice.onClick(icon);
        AppRunner.idle(1000);
        voice.pausePlaying();
        assertFalse(((AnimationDrawable) icon.getDrawable()).isRunning());
    }
}
