/*
 * Starts the picker with the extras its callers pass, over a media store of four test images plus
 * a video and a missing file. Each test taps grid cells and reads the path list the activity
 * returns. Cell 0 is the camera, so cell n shows images.get(n - 1). The tests cover multi-pick
 * with deselect, single mode, the nine-pick limit with preset choices, the thirty-photo album
 * limit, and the camera cell counting toward that limit.
 */
package com.tortetec.youyoujourney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.MediaStoreProvider;
import com.tortetec.youyoujourney.testutil.Tap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The image picker as the publish, album and diary screens start it: lists the media store's images and returns the picks. */
@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    /**
     * An instance field, so JUnit's new instance per test starts it empty; deviceImages fills it.
     */
    private final List<String> images = new ArrayList<>();

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void deviceImages() throws IOException {
        AppRunner.freshPrefs();
        Application app = RuntimeEnvironment.getApplication();
        // The tests assume the grid lists these four picture paths in this order.
        images.addAll(MediaStoreProvider.pictures("IMG_", 4));
        // 非图片与已删除的文件不列出
        MediaStoreProvider.rows.add(new String[]{new File(app.getFilesDir(), "clip.mp4").getPath(), "10", "video/mp4"});
        MediaStoreProvider.rows.add(new String[]{new File(app.getFilesDir(), "gone.jpg").getPath(), "5", "image/jpeg"});
    }

    private static Activity start(Intent intent) {
        // setClass keeps the extras the test built and only sets the target class.
        return AppRunner.launch(intent.setClass(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class));
    }

    private static GridView grid(Activity activity) {
        return (GridView) ((MultiImageSelectorActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.image_grid).getView();
    }

    /** Taps grid cell position (the camera takes cell 0). */
    private static void tap(Activity activity, int position) {
        GridView grid = grid(activity);
        Tap.item(grid, position);
        AppRunner.idle(10);
    }

    private static ArrayList<String> result(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringArrayListExtra("select_result");
    }

    @Test
    public void picksImagesFromTheGridAndReturnsThemOnDone() {
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("select_count_mode", 1));
        // Five cells: the camera plus four images, with the video and the missing file left out.
        assertEquals(1 + images.size(), grid(activity).getAdapter().getCount());

        // Picks images 2, 0 and 1 in that order. Tapping cell 2 again removes image 1, leaving
        // [image 2, image 0] in pick order.
        tap(activity, 3);
        tap(activity, 1);
        tap(activity, 2);
        tap(activity, 2); // 再点一次取消选中
        Tap.on(activity.findViewById(R.id.commit));

        assertEquals(Arrays.asList(images.get(2), images.get(0)), result(activity));
    }

    @Test
    public void singleModeReturnsTheTappedImageAtOnce() {
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("extra_remote_count", 2)
                .putExtra("select_count_mode", 0));
        // Mode 0 returns on the first tap: cell 2 is image 1, even with extra_remote_count set.
        tap(activity, 2);
        assertEquals(Collections.singletonList(images.get(1)), result(activity));
    }

    @Test
    public void aTenthPickWithEightAlreadyChosenIsRefused() {
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            chosen.add("/sdcard/DCIM/chosen" + i + ".jpg");
        }
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("select_count_mode", 1)
                .putStringArrayListExtra("default_list", new ArrayList<>(chosen)));
        // Cell 1 makes nine picks together with the eight defaults. Cell 2 would be the tenth, so
        // it is refused with the limit toast.
        tap(activity, 1);
        tap(activity, 2);
        assertEquals(activity.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());
        Tap.on(activity.findViewById(R.id.commit));

        chosen.add(images.get(0));
        // The defaults come first, followed by the new pick.
        assertEquals(chosen, result(activity));
    }

    @Test
    public void anAlbumTakesNoMoreThanThirtyPhotos() {
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("select_count_mode", 1)
                .putExtra("choose_album", true).putExtra("present_count", 28));
        // 28 photos already in the album plus two picks reach thirty, so the third tap is refused.
        tap(activity, 1);
        tap(activity, 2);
        tap(activity, 3);
        assertEquals(activity.getString(R.string.msg_album_amount_limit), ShadowToast.getTextOfLatestToast());
        Tap.on(activity.findViewById(R.id.commit));

        assertEquals(Arrays.asList(images.get(0), images.get(1)), result(activity));
    }

    /** The camera cell counts too: with the album one photo short of thirty and one photo picked, it opens no camera. */
    @Test
    public void aFullAlbumOpensNoCamera() {
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("select_count_mode", 1)
                .putExtra("choose_album", true).putExtra("present_count", 29));
        tap(activity, 1);
        // With 29 photos plus one pick the album is full, so tapping the camera cell shows the
        // album toast and starts nothing.
        tap(activity, 0);
        assertEquals(activity.getString(R.string.msg_album_amount_limit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
