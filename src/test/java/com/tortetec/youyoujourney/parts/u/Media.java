package com.tortetec.youyoujourney.parts.u;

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
import java.util.Base64;
import java.util.List;

/** The device's media store for the image picker: PNG files on the device, newest first. */
public class Media extends ContentProvider {
    static final List<String> paths = new ArrayList<>();

    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    /** Puts n pictures on the device. */
    static void pictures(int n) throws IOException {
        paths.clear();
        for (int i = 0; i < n; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM_" + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(PNG);
            out.close();
            paths.add(file.getAbsolutePath());
        }
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        long date = 1000;
        for (String path : paths) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                row[i] = MediaStore.Images.Media.DATA.equals(projection[i]) ? path : String.valueOf(date);
            }
            cursor.addRow(row);
            date--;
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
