/*
 * Launches ShowBigImageActivity with three local image beans under "imgurls" and a start index
 * under "position", then checks its ViewPager. images() writes the same PNG bytes to three files
 * and builds the beans. spinning() counts pages whose progress view is still visible, and the
 * first test polls it against a deadline. The save test pages to the last image, opens the
 * long-press popup, taps its message view and waits for that view to be enabled again. It then
 * checks the toast, the saved file's bytes and the last broadcast intent.
 */
package com.tortetec.youyoujourney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.adapter.ImagePagerAdapter;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

/** The image viewer as the publish and detail screens start it: pages through the images and saves the shown one. */
@RunWith(RobolectricTestRunner.class)
public class ShowBigImageActivityTest {

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /**
     * Runs once before any test in the class, so the server started here is shared by every test
     * below.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() {
        // Called before every test method, so each test gets whatever freshPrefs resets, while the
        // class-wide server stays up.
        AppRunner.freshPrefs();
    }

    /** The shown page and the neighbours built with it each stop their own spinner once their image is in. */
    @Test
    public void everyBuiltPageStopsItsSpinner() throws IOException {
        // The beans point at files, so they are written before the activity is launched and tries
        // to load them.
        ArrayList<ImagePathBean> list = images();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class);
        // The cast picks the Serializable overload of putExtra; the ArrayList travels as one
        // extra.
        intent.putExtra("imgurls", (Serializable) list);
        // Index 1 is the middle of three, so the shown page has a neighbour on each side.
        intent.putExtra("position", 1);
        ViewPager pager = (ViewPager) AppRunner.launch(intent).findViewById(R.id.view_pager);
        // Three children means the middle page and both neighbours were built, which is what lets
        // the loop below check all their spinners.
        assertEquals(3, pager.getChildCount());
        // A ten-second wall-clock deadline: the loop idles the looper 100 ms a pass until no
        // spinner is visible or time runs out.
        long end = System.currentTimeMillis() + 10000;
        while (spinning(pager) > 0 && System.currentTimeMillis() < end) {
            AppRunner.idle(100);
        }
        // Re-checked after the loop so a timeout fails here instead of passing silently.
        assertEquals(0, spinning(pager));
    }

    /** "View original" swaps the shown image's path and keeps every image in the pager. */
    @Test
    public void viewingTheOriginalKeepsTheImages() throws IOException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class);
        intent.putExtra("imgurls", (Serializable) images());
        intent.putExtra("position", 1);
        ShowBigImageActivity activity = (ShowBigImageActivity) AppRunner.launch(intent);
        Tap.on(activity.findViewById(R.id.tv_original));
        // Lets the work the tap posted run before the pager is inspected.
        AppRunner.idle(100);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * A child counts only when its own imgLoadingProgress is VISIBLE; GONE and INVISIBLE both
     * count as stopped.
     */
    private static int spinning(ViewPager pager) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.imgLoadingProgress).getVisibility() == View.VISIBLE) {
                n++;
            }
        }
        return n;
    }

    private static ArrayList<ImagePathBean> images() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ImagePathBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Fixed names, so each call overwrites photo0.png to photo2.png with identical bytes.
            File file = new File(app.getFilesDir(), "photo" + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(PNG);
            out.close();
            ImagePathBean bean = new ImagePathBean();
            bean.isLocalFile = true;
            bean.imagePath = file.getAbsolutePath();
            bean.imageViewWidth = 100;
            bean.imageViewHeight = 100;
            list.add(bean);
        }
        return list;
    }

    @Test
    public void pagesToAnImageAndSavesTheShownOneFromTheLongPressMenu() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<ImagePathBean> list = images();
        Intent intent = new Intent(app, ShowBigImageActivity.class);
        intent.putExtra("imgurls", (Serializable) list);
        intent.putExtra("isUser", true);
        intent.putExtra("position", 1);
        ShowBigImageActivity activity = (ShowBigImageActivity) AppRunner.launch(intent);

        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        TextView index = (TextView) activity.findViewById(R.id.tv_image_index);
        assertEquals(1, pager.getCurrentItem());
        // The index label is 1-based current over total: start position 1 of 3 shows "2/3".
        assertEquals("2/3", index.getText().toString());

        // false jumps without a smooth scroll, and the idle after it lets the page-change handling
        // update the label to "3/3".
        pager.setCurrentItem(2, false);
        AppRunner.idle(100);
        assertEquals("3/3", index.getText().toString());

        // 长按大图弹出菜单，点“保存”
        View image = ((ImagePagerAdapter) pager.getAdapter()).getCurrentImageView();
        Tap.reachable(image);
        image.performLongClick();
        Tap.on(activity.popup.messageView);
        // The expected copy is named by the md5 of the third bean's path plus ".png", because the
        // pager now shows index 2.
        File saved = new File(AppPaths.pengyouDir, CommonUtils.md5(list.get(2).imagePath) + ".png");
        long end = System.currentTimeMillis() + 10000;
        // The test treats the message view becoming enabled again as the end of the save, polling
        // up to ten seconds.
        while (!activity.popup.messageView.isEnabled() && System.currentTimeMillis() < end) {
            AppRunner.idle(100);
        }
        // The toast uses a custom view, so its text is read from the R.id.message child, not from
        // the toast itself.
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
        assertTrue(toast, toast.contains("已保存"));
        assertTrue(saved.getPath(), saved.isFile());
        // Byte-for-byte equal to the source PNG, so the saved copy is the unchanged file.
        assertTrue(Arrays.equals(PNG, java.nio.file.Files.readAllBytes(saved.toPath())));
        // the gallery is asked to scan the saved file, not its folder
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan targets the saved file's own path.
        assertEquals(saved.getPath(), scan.getData().getPath());
    }
}
