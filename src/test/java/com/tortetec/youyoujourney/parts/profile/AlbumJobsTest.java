/*
 * Tests the user's own photo album as reached from the profile editor: picking pictures in the
 * multi-image picker, uploading them with the upload service, deleting them one by one or all at
 * once, opening them in the full-size viewer and saving them, and the image download service.
 * Pictures come from MediaStoreProvider, which writes the local pictures the picker lists before
 * each test. A test opens the album, picks photos, takes the upload service Intent the album
 * starts and runs that service itself with Robolectric's service controller. Results are read back
 * from the stub server's store (its albums and files maps), always polled with ProfileSteps.await,
 * because uploads and deletions finish after the call that starts them.
 */
package com.tortetec.youyoujourney.parts.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.service.UploadFileService;
import com.tortetec.youyoujourney.testutil.AppRunner;
import com.tortetec.youyoujourney.testutil.MediaStoreProvider;
import com.tortetec.youyoujourney.testutil.Tap;
import com.tortetec.youyoujourney.ui.activity.EditUserInfoActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The album from the profile editor, its picker, upload service, viewer and delete. */
@RunWith(RobolectricTestRunner.class)
public class AlbumJobsTest {

    /**
     * The server starts once for the whole class, so album rows left by one test can still be
     * there in the next; tests therefore count from the current size instead of from zero.
     */
    @BeforeClass
    public static void server() {
        AppRunner.startServer();
    }

    @Before
    public void fresh() throws Exception {
        // Each test gets fresh profile state and three newly written pictures for the picker to
        // list.
        ProfileSteps.fresh();
        MediaStoreProvider.pictures("DCIM_", 3);
        // the user allows the picker's permissions
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
    }

    /**
     * Collects the ids of every album entry whose uid is the given user's, in the map's iteration
     * order.
     */
    static List<String> albumIds(String mobile) {
        List<String> ids = new ArrayList<>();
        // Reads under the store's monitor, as this class's other reads of albums and files do, so
        // the entries are not iterated while a write under the same lock is in progress.
        synchronized (StubServer.running().store()) {
            for (JsonObject a : StubServer.running().store().albums.values()) {
                if (ProfileSteps.user(mobile).uid.equals(a.get("uid").getAsString())) {
                    ids.add(a.get("id").getAsString());
                }
            }
        }
        return ids;
    }

    /** The first photo row shown in the album's list, or null. */
    static View firstPhoto(UserAlbumActivity2 album) {
        RecyclerView list = (RecyclerView) ProfileSteps.list(album);
        // Only attached children are scanned, so a photo row scrolled out of view is not found;
        // rows without a visible iv_header are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View photo = list.getChildAt(i).findViewById(R.id.iv_header);
            if (photo != null && photo.isShown()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The profile editor's album row opens the own album. */
    static UserAlbumActivity2 openAlbum(String mobile) {
        // The editor opens the album for a result; the isMine extra is what gives the album its
        // upload and delete controls used below.
        EditUserInfoActivity editor = ProfileEditJobsTest.openEditor(mobile).get();
        ProfileSteps.tap(ProfileSteps.row((RecyclerView) editor.findViewById(R.id.recycler_view), "相册"));
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(UserAlbumActivity2.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isMine", false));
        UserAlbumActivity2 album = (UserAlbumActivity2) AppRunner.launch(intent);
        // The album loads its list after starting, so the idle lets the first load settle before
        // callers read it.
        AppRunner.idle(500);
        return album;
    }

    /** Picks two pictures in the picker the album opens, hands them back and runs the upload service it starts. */
    static void addTwoPhotos(UserAlbumActivity2 album) {
        // startCommand(0, 1) runs the service's start with flags 0 and start id 1; the upload
        // itself can finish later, so callers await the server's album count.
        Robolectric.buildService(UploadFileService.class, pickTwoPhotos(album)).create().startCommand(0, 1);
    }

    /** Picks two pictures in the picker the album opens and hands them back; returns the upload service's Intent. */
    static Intent pickTwoPhotos(UserAlbumActivity2 album) {
        com.tortetec.youyoujourney.view.PublicHeadLayout head = ProfileSteps.header(album);
        // The header's right text must read the start-upload label, since that is the control that
        // opens the picker.
        assertEquals(album.getString(R.string.start_upload), ProfileSteps.text(head.rightText));
        ProfileSteps.tap(head.rightText);
        Intent toPicker = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        MultiImageSelectorActivity picker = (MultiImageSelectorActivity) AppRunner.launch(toPicker);
        AppRunner.idle(300);
        GridView grid = (GridView) picker.getSupportFragmentManager().findFragmentById(R.id.image_grid).getView();
        // The picker loads pictures in the background, so its grid is polled until at least the
        // three written pictures are listed.
        ProfileSteps.await("pictures", () -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 3);
        // Grid positions 1 and 2 are tapped, picking two of the three listed entries; the result
        // must then hold exactly two paths under select_result.
        for (int pos : new int[]{1, 2}) {
            Tap.item(grid, pos);
            AppRunner.idle(50);
        }
        ProfileSteps.tap(picker, R.id.commit);
        assertEquals(2, shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").size());
        // Hands the picker's result back to the album, which then starts the upload service; its
        // Intent is returned instead of run.
        ProfileSteps.returnResult(album, toPicker, picker);
        return ProfileSteps.startedService(UploadFileService.class);
    }

    /** The album's upload service, asked twice before its first upload is done, sends every picked photo once. */
    @Test
    public void twoUploadsInARowSendEveryPhoto() {
        UserAlbumActivity2 album = openAlbum("17000000003");
        int before = albumIds("17000000003").size();
        Intent first = pickTwoPhotos(album);
        Intent second = pickTwoPhotos(album);
        // The same service instance gets both Intents, the second with start id 2 right after the
        // first, before the first upload is done.
        Robolectric.buildService(UploadFileService.class, first).create().startCommand(0, 1).withIntent(second).startCommand(0, 2);
        // Two picks of two photos make four new entries; the extra idle then gives a duplicate
        // upload time to show, which the repeated equality check would catch.
        ProfileSteps.await("uploaded", () -> albumIds("17000000003").size() == before + 4);
        AppRunner.idle(1000);
        assertEquals(before + 4, albumIds("17000000003").size());
        assertTrue(ProfileSteps.toasts().stream().noneMatch(t -> t.contains("上传失败")));
    }

    /** The upload service sends a 2000x1500 landscape photo shrunk to a quarter of each side, as it does a portrait one. */
    @Test
    public void landscapePhotoIsUploadedAtAQuarterOfItsSides() throws Exception {
        java.awt.image.BufferedImage landscape = new java.awt.image.BufferedImage(2000, 1500, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Every picture the picker can list is overwritten with a 2000x1500 PNG, so whichever two
        // are picked are landscape.
        for (String path : MediaStoreProvider.pictures("DCIM_", 3)) {
            javax.imageio.ImageIO.write(landscape, "png", new java.io.File(path));
        }
        UserAlbumActivity2 album = openAlbum("17000000003");
        int before = albumIds("17000000003").size();
        addTwoPhotos(album);
        ProfileSteps.await("uploaded", () -> albumIds("17000000003").size() == before + 2);
        // Takes the first entry after the old ones, then reads the stored file bytes through the
        // album entry's photo key.
        String id = albumIds("17000000003").get(before);
        byte[] sent;
        synchronized (StubServer.running().store()) {
            sent = StubServer.running().store().files.get(StubServer.running().store().albums.get(id).get("photo").getAsString()).bytes;
        }
        java.awt.image.BufferedImage photo = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(sent));
        // A quarter of each side: 2000 / 4 = 500 wide and 1500 / 4 = 375 high.
        assertEquals(500, photo.getWidth());
        assertEquals(375, photo.getHeight());
    }

    /**
     * Two pictures picked in the picker are uploaded and listed; a deleted
     * photo leaves the server and the list; the select bar's select-all then delete empties the album.
     */
    @Test
    public void addTwoPhotosThenDeleteOne() {
        UserAlbumActivity2 album = openAlbum("17000000003");
        int before = albumIds("17000000003").size();
        addTwoPhotos(album);
        ProfileSteps.await("uploaded", () -> albumIds("17000000003").size() == before + 2);
        // The list fills after the server has the entries, so both are awaited separately before
        // rows are read.
        ProfileSteps.await("listed", () -> ProfileSteps.list(album) != null && ((RecyclerView) ProfileSteps.list(album)).getAdapter().getItemCount() >= before + 2);
        RecyclerView list = (RecyclerView) ProfileSteps.list(album);
        AppRunner.idle(1000);
        ProfileSteps.await("photo shown", () -> firstPhoto(album) != null);
        View first = firstPhoto(album);
        assertTrue(first.getHeight() > 0);

        // The row count and last id are taken before deleting; the test expects the first shown
        // row to be the entry with the last id in the store.
        int rows = list.getAdapter().getItemCount();
        String gone = albumIds("17000000003").get(albumIds("17000000003").size() - 1);
        ProfileSteps.tap(first.findViewById(R.id.iv_delete));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ProfileSteps.viewWithText(dialog.getWindow().getDecorView(), "您确定删除本照片吗？") != null);
        // Deleting must remove exactly that one entry on the server and one row from the list.
        ProfileSteps.tap(ProfileSteps.button(dialog.getWindow().getDecorView(), "是"));
        ProfileSteps.await("deleted", () -> albumIds("17000000003").size() == before + 1 && !albumIds("17000000003").contains(gone));
        ProfileSteps.await("list follows", () -> ProfileSteps.list(album) != null && ((RecyclerView) ProfileSteps.list(album)).getAdapter().getItemCount() == rows - 1);

        // a long press opens the select bar; select all, then delete (a single photo goes without asking)
        UserAlbumActivity2 again = (UserAlbumActivity2) AppRunner.launch(album.getIntent());
        // A new album screen from the same Intent reloads the list from the server instead of
        // reusing the old one.
        ProfileSteps.await("photos listed", () -> firstPhoto(again) != null);
        AppRunner.idle(500);
        firstPhoto(again).findViewById(R.id.iv_header).performLongClick();
        AppRunner.idle(300);
        ProfileSteps.tap(again, R.id.tv_cancel);
        ProfileSteps.tap(again, R.id.tv_delete);
        // Worked cases: before 0 leaves one photo, which is deleted without a dialog; before 2
        // leaves three, so the confirmation must appear and its i_know button is tapped.
        if (before > 0) {
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(ProfileSteps.viewWithText(confirm.getWindow().getDecorView(), "您确认删除选中的照片吗？") != null);
            ProfileSteps.tap(ProfileSteps.button(confirm.getWindow().getDecorView(), again.getString(R.string.i_know)));
        }
        // Select-all then delete must leave the user with no album entries at all on the server.
        ProfileSteps.await("all deleted", () -> albumIds("17000000003").isEmpty());
    }

    /** An uploaded album photo shows in the album, opens in the viewer and saves from its menu. */
    @Test
    public void uploadedPhotoOpensInTheViewerAndSaves() throws Exception {
        UserAlbumActivity2 album = openAlbum("17000000002");
        int before = albumIds("17000000002").size();
        addTwoPhotos(album);
        ProfileSteps.await("uploaded", () -> albumIds("17000000002").size() == before + 2);
        ProfileSteps.await("listed", () -> ProfileSteps.list(album) != null && ((RecyclerView) ProfileSteps.list(album)).getAdapter().getItemCount() >= before + 2);
        AppRunner.idle(1000);
        ProfileSteps.await("photo row", () -> firstPhoto(album) != null);
        android.widget.ImageView photo = (android.widget.ImageView) firstPhoto(album).findViewById(R.id.iv_header);
        // The row's image is loaded after layout, so the test waits for a drawable before tapping
        // it.
        ProfileSteps.await("photo shown", () -> photo.getDrawable() != null);
        ProfileSteps.tap(photo);
        // The viewer gets every listed photo as imgurls, each an address on the stub server, so it
        // loads from there.
        Intent viewer = ProfileSteps.started(ShowBigImageActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<ImagePathBean> urls = (ArrayList<ImagePathBean>) viewer.getSerializableExtra("imgurls");
        assertEquals(before + 2, urls.size());
        assertTrue(urls.get(0).imagePath, urls.get(0).imagePath.startsWith(StubServer.running().baseUrl()));

        ShowBigImageActivity big = (ShowBigImageActivity) AppRunner.launch(viewer);
        AppRunner.idle(500);
        // The index label reads position over total, starting at 1 for the tapped first photo.
        assertEquals("1/" + (before + 2), ProfileSteps.text(big.findViewById(R.id.tv_image_index)));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) big.findViewById(R.id.view_pager);
        ((com.tortetec.youyoujourney.adapter.ImagePagerAdapter) pager.getAdapter()).getCurrentImageView().performLongClick();
        // The save menu is held in a private field, so reflection reads it; tapping its message
        // view saves the shown image.
        java.lang.reflect.Field popupField = ShowBigImageActivity.class.getDeclaredField("popup");
        popupField.setAccessible(true);
        com.tortetec.youyoujourney.widget.DismissablePopup popup = (com.tortetec.youyoujourney.widget.DismissablePopup) popupField.get(big);
        Tap.on(popup.messageView);
        ProfileSteps.await("saved", () -> ProfileSteps.toasts().stream().anyMatch(t -> t.contains("已保存")));
        java.io.File dir = new java.io.File(com.tortetec.youyoujourney.uitls.AppPaths.pengyouDir);
        // The saved file's name starts with the md5 of the image address; its bytes must equal
        // MediaStoreProvider.PNG.
        String name = com.tortetec.youyoujourney.uitls.CommonUtils.md5(urls.get(0).imagePath);
        boolean saved = false;
        // Any one matching file in the folder is enough, since |= keeps a true once found.
        for (java.io.File f : dir.listFiles()) {
            saved |= f.getName().startsWith(name) && java.util.Arrays.equals(MediaStoreProvider.PNG, java.nio.file.Files.readAllBytes(f.toPath()));
        }
        assertTrue(saved);
    }

    /** The image download service, opened by its Intent, saves an uploaded photo and tells so in its notification. */
    @Test
    public void imageLoadServiceSavesAnUploadedPhotoWithItsNotification() throws Exception {
        UserAlbumActivity2 album = openAlbum("17000000002");
        int before = albumIds("17000000002").size();
        addTwoPhotos(album);
        ProfileSteps.await("uploaded", () -> albumIds("17000000002").size() == before + 2);
        String photo = StubServer.running().store().albums.get(albumIds("17000000002").get(before)).get("photo").getAsString();
        // The download address is the server's attachment path joined with the entry's stored
        // photo value.
        String address = StubServer.running().baseUrl() + "Data/attachment/user" + photo;

        Intent intent = new Intent(album, com.tortetec.youyoujourney.service.ImageLoadService.class);
        intent.putExtra("loadUrl", address);
        // The service is built and started with the same controller calls the upload tests use.
        Robolectric.buildService(com.tortetec.youyoujourney.service.ImageLoadService.class, intent).create().startCommand(0, 1);
        java.io.File dir = new java.io.File(com.tortetec.youyoujourney.uitls.AppPaths.downloadDir);
        ProfileSteps.await("saved", () -> ProfileSteps.toasts().contains("图片下载完成"));
        // Passes when any .png file in the download folder has the same bytes as
        // MediaStoreProvider.PNG.
        boolean saved = false;
        for (java.io.File f : dir.listFiles()) {
            saved |= f.getName().endsWith(".png") && java.util.Arrays.equals(MediaStoreProvider.PNG, java.nio.file.Files.readAllBytes(f.toPath()));
        }
        assertTrue(saved);
        android.app.NotificationManager nm = (android.app.NotificationManager) album.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notification id 15 is the one the download service is expected to post, titled with the
        // same text as its toast.
        android.app.Notification n = shadowOf(nm).getNotification(15);
        assertEquals("图片下载完成", shadowOf(n).getContentTitle().toString());
    }
}
