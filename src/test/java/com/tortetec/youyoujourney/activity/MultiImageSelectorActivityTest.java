package com.tortetec.youyoujourney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.testutil.AppRunner;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

/** The image picker as the publish, album and diary screens start it: lists the media store's images and returns the picks. */
@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    /** The device's media store: rows of path, date added and mime type, newest first. */
    public static class MediaProvider extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                if (selectionArgs == null || Arrays.asList(selectionArgs).contains(row[2])) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? row[0] : row[1];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    private final List<String> images = new ArrayList<>();

    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void deviceImages() throws IOException {
        AppRunner.freshPrefs();
        Application app = RuntimeEnvironment.getApplication();
        MediaProvider.rows.clear();
        for (int i = 0; i < 4; i++) {
            File file = new File(app.getFilesDir(), "IMG_" + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(PNG);
            out.close();
            images.add(file.getAbsolutePath());
            MediaProvider.rows.add(new String[]{file.getAbsolutePath(), String.valueOf(1000 - i), "image/png"});
        }
        // 非图片与已删除的文件不列出
        MediaProvider.rows.add(new String[]{new File(app.getFilesDir(), "clip.mp4").getPath(), "10", "video/mp4"});
        MediaProvider.rows.add(new String[]{new File(app.getFilesDir(), "gone.jpg").getPath(), "5", "image/jpeg"});
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private static Activity start(Intent intent) {
        return AppRunner.launch(intent.setClass(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class));
    }

    private static GridView grid(Activity activity) {
        return (GridView) ((MultiImageSelectorActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.image_grid).getView();
    }

    /** Taps grid cell position (the camera takes cell 0). */
    private static void tap(Activity activity, int position) {
        GridView grid = grid(activity);
        grid.performItemClick(grid.getChildAt(position), position, position);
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
        assertEquals(1 + images.size(), grid(activity).getAdapter().getCount());

        tap(activity, 3);
        tap(activity, 1);
        tap(activity, 2);
        tap(activity, 2); // 再点一次取消选中
        activity.findViewById(R.id.commit).performClick();

        assertEquals(Arrays.asList(images.get(2), images.get(0)), result(activity));
    }

    @Test
    public void singleModeReturnsTheTappedImageAtOnce() {
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("extra_remote_count", 2)
                .putExtra("select_count_mode", 0));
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
        tap(activity, 1);
        tap(activity, 2);
        assertEquals(activity.getString(R.string.msg_amount_limit), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.commit).performClick();

        chosen.add(images.get(0));
        assertEquals(chosen, result(activity));
    }

    @Test
    public void anAlbumTakesNoMoreThanThirtyPhotos() {
        Activity activity = start(new Intent().putExtra("show_camera", true).putExtra("select_count_mode", 1)
                .putExtra("choose_album", true).putExtra("present_count", 28));
        tap(activity, 1);
        tap(activity, 2);
        tap(activity, 3);
        assertEquals(activity.getString(R.string.msg_album_amount_limit), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.commit).performClick();

        assertEquals(Arrays.asList(images.get(0), images.get(1)), result(activity));
    }
}
