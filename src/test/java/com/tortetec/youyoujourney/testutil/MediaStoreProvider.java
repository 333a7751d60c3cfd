/*
 * Serves a fake image store for the picker through a content provider registered under
 * MediaStore's authority. pictures writes n one-pixel PNG files into the app's files directory,
 * replaces the shared static rows with one row per file and registers the provider. query then
 * builds each cursor from those rows. Because rows is static, each pictures call wipes what an
 * earlier call left, and it must run before the code under test queries.
 */
package com.tortetec.youyoujourney.testutil;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/** The device's media store for the image picker: rows of path, date added and mime type, newest first. */
public class MediaStoreProvider extends ContentProvider {
    public static final List<String[]> rows = new ArrayList<>();

    /** A 1x1 PNG. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** Puts n PNG pictures named prefix + i on the device as the only rows of the store; returns their paths. */
    public static List<String> pictures(String prefix, int n) throws IOException {
        rows.clear();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), prefix + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(PNG);
            out.close();
            paths.add(file.getAbsolutePath());
            // The date added falls with i, so the first picture is newest: n = 3 gives 1000, 999
            // and 998. query ignores sortOrder, so this list order is the order the picker sees.
            rows.add(new String[]{file.getAbsolutePath(), String.valueOf(1000 - i), "image/png"});
        }
        // Registration makes resolver queries to MediaStore URIs reach this provider; query
        // ignores the Uri itself.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        return paths;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // projection must not be null, since its length sizes every row below.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] row : rows) {
            // selectionArgs act as the allowed mime types: null keeps every row, and
            // {"image/jpeg"} drops all of these PNG rows.
            if (selectionArgs == null || Arrays.asList(selectionArgs).contains(row[2])) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only the DATA column gets the path; every other requested column gets the
                    // date-added string, so the mime type only filters and is never returned.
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
