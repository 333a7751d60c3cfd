/*
 * Tests SharedPrefs against the raw "config" preferences file. It checks that a user id is stored
 * in a different form but reads back unchanged, and that a stored user id that cannot be read back
 * gives an empty string.
 */
package com.tortetec.youyoujourney.uitls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.tortetec.youyoujourney.testutil.AppRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A login is kept as the stored user id: encrypted on disk, and it must read back. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Before
    public void fresh() {
        // Empties the preferences before each test, so no value from an earlier test is read.
        AppRunner.freshPrefs();
    }

    @Test
    public void storedUserIdIsEncryptedAndReadsBack() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefs.putStringPref(context, "userid", "10086");
        assertEquals("10086", SharedPrefs.getStringPref(context, "userid", ""));
        // Reading the file directly, past SharedPrefs, shows the form on disk, which must not
        // contain the plain id.
        String raw = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userid", "");
        assertFalse(raw.contains("10086"));
    }

    @Test
    public void unreadableUserIdCountsAsLoggedOut() {
        Context context = RuntimeEnvironment.getApplication();
        // A key other than userid is written and read back as is, so only the user id goes through
        // the unreadable-value path below.
        SharedPrefs.putStringPref(context, "name", "plain");
        assertEquals("plain", SharedPrefs.getStringPref(context, "name", ""));
        // The value is not valid Base64, since '-' and '!' are not in its alphabet. commit writes
        // synchronously, so the next read sees it.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("userid", "not-base64!").commit();
        // The caller's default "x" is not returned; an unreadable id yields "", the logged-out
        // value.
        assertEquals("", SharedPrefs.getStringPref(context, "userid", "x"));
    }
}
