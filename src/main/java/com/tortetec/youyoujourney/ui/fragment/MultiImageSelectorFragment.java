/*
 * Lists the device's jpeg and png images in a three-column grid and reports picks to the host
 * activity through Callback. onAttach requires the activity to implement Callback. onCreateView
 * then reads the arguments, seeds selected from default_result in multi mode, builds the grid and
 * calls loadImages. A click goes to showCameraAction for the camera cell and to selectImage
 * otherwise; both check the count limits first, and the photo comes back through onActivityResult.
 * images and selected are shared with ImageGridAdapter, which redraws from them on each
 * notifyDataSetChanged.
 */
package com.tortetec.youyoujourney.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 多图选择的图片网格：列出系统媒体库中的图片（新的在前），首格可拍照。
 * 参数（由 MultiImageSelectorActivity 传入）：
 * select_count_mode 0 单选（点图即返回）/ 1 多选；show_camera 是否显示拍照格；
 * extra_remote_count 已有的云端图片数；default_result 已选中的本地图片；
 * choose_album 为相册上传（相册总数上限 30，present_count 为相册已有张数）。
 * 多选时本次所选加云端图片最多 9 张，超过时提示并不选中。
 */
public class MultiImageSelectorFragment extends Fragment {

    /**
     * 选择结果回调，宿主 Activity 实现。
     */
    public interface Callback {
        /**
         * Used only in single mode, once per tapped image; the fragment keeps no selection in that
         * mode.
         */
        void onSingleImageSelected(String path);

        /**
         * Called right after path is added to selected, so the host and the fragment list the same
         * picks.
         */
        void onImageSelected(String path);

        void onImageUnselected(String path);

        /**
         * Gets the file the camera was told to write; it is passed on any RESULT_OK without
         * checking its size.
         */
        void onCameraShot(File imageFile);
    }

    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    /** 多选时本次所选加云端图片的上限 */
    public static final int MAX_COUNT = 9;
    /** 相册图片总数上限 */
    public static final int ALBUM_MAX_COUNT = 30;

    /**
     * Matched in onActivityResult to pick out the camera result.
     */
    private static final int REQUEST_CAMERA = 100;

    private Callback callback;
    private int mode;
    private boolean showCamera;
    private int remoteCount;
    private boolean chooseAlbum;
    private int presentCount;

    /**
     * Media store paths, newest first; with showCamera on, the adapter reads them one cell
     * shifted.
     */
    final ArrayList<String> images = new ArrayList<>();
    /**
     * Local paths picked in multi mode. loadImages clears only images, so the selection survives a
     * reload.
     */
    final ArrayList<String> selected = new ArrayList<>();
    private ImageGridAdapter adapter;
    /**
     * Set just before the camera is launched and read back in onActivityResult.
     */
    private File cameraFile;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing here means callback is set in every later method, which is why selectImage calls
        // it unchecked.
        if (activity instanceof Callback) {
            callback = (Callback) activity;
        } else {
            throw new ClassCastException("The Activity must implement MultiImageSelectorFragment.Callback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments fall back to an empty Bundle: multi mode, camera cell shown, no remote
        // images, no album limit.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mode = args.getInt("select_count_mode", MODE_MULTI);
        showCamera = args.getBoolean("show_camera", true);
        remoteCount = args.getInt("extra_remote_count", 0);
        chooseAlbum = args.getBoolean("choose_album", false);
        presentCount = args.getInt("present_count", 0);
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        // default_result is ignored in single mode, where nothing stays selected.
        if (mode == MODE_MULTI && defaults != null) {
            selected.addAll(defaults);
        }

        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        // 2 dp in pixels, truncated; at density 3.0 the spacing is 6 px.
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        gridView.setHorizontalSpacing(spacing);
        gridView.setVerticalSpacing(spacing);
        gridView.setBackgroundColor(Color.BLACK);
        adapter = new ImageGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera cell shown, position 0 is the camera and position n is images[n
                // - 1].
                if (showCamera && position == 0) {
                    showCameraAction();
                } else {
                    selectImage(adapter.getItem(position));
                }
            }
        });
        // The query runs synchronously, before the grid is returned.
        loadImages();
        return gridView;
    }

    /**
     * 查询媒体库中的 jpeg / png 图片，按添加时间倒序；只保留仍存在的文件。
     */
    void loadImages() {
        // Clearing first keeps a repeated call from listing each path twice.
        images.clear();
        Cursor cursor = null;
        try {
            cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    // Rows whose file is gone from disk are skipped, so only files present at load
                    // time are listed.
                    if (path != null && new File(path).exists()) {
                        images.add(path);
                    }
                }
            }
        } catch (SecurityException e) {
            // 没有读取权限时列表为空
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after finally even when the query failed, so the grid then shows an empty list or
        // only the camera cell.
        adapter.notifyDataSetChanged();
    }

    /**
     * 单选时直接返回；多选时切换选中状态，超过上限时提示并拒绝。
     */
    void selectImage(String path) {
        // null is what getItem returns for the camera cell.
        if (path == null) {
            return;
        }
        if (mode == MODE_SINGLE) {
            callback.onSingleImageSelected(path);
            return;
        }
        // Tapping a selected image unselects it with no limit check, so the user can always get
        // back under the limit.
        if (selected.contains(path)) {
            selected.remove(path);
            callback.onImageUnselected(path);
        } else {
            // Album mode counts against the album total: with presentCount 28, two picks are
            // allowed and a third (2 + 28 >= 30) is refused.
            if (chooseAlbum && selected.size() + presentCount >= ALBUM_MAX_COUNT) {
                Toast.makeText(getActivity(), R.string.msg_album_amount_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            // Otherwise remote images share the limit: with remoteCount 4, five picks are allowed
            // and a sixth (5 + 4 >= 9) is refused.
            if (!chooseAlbum && selected.size() + remoteCount >= MAX_COUNT) {
                Toast.makeText(getActivity(), R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
            callback.onImageSelected(path);
        }
        // Redraws the checkmarks after a change; a refused pick has already returned.
        adapter.notifyDataSetChanged();
    }

    /**
     * 拍照：照片存到公共图片目录，返回后交给 Callback.onCameraShot。
     */
    void showCameraAction() {
        // The same limits as selectImage apply before shooting, since the photo would add one more
        // image; single mode has no limit.
        if (mode == MODE_MULTI && chooseAlbum && selected.size() + presentCount >= ALBUM_MAX_COUNT) {
            Toast.makeText(getActivity(), R.string.msg_album_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mode == MODE_MULTI && !chooseAlbum && selected.size() + remoteCount >= MAX_COUNT) {
            Toast.makeText(getActivity(), R.string.msg_amount_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // Names follow IMG_yyyyMMdd_HHmmss.jpg, so two shots in the same second get the same name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        cameraFile = new File(dir, name);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes straight to cameraFile, so onActivityResult never reads the
        // returned intent's data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        try {
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null && callback != null) {
                    callback.onCameraShot(cameraFile);
                }
            } else if (cameraFile != null && cameraFile.exists() && cameraFile.length() == 0) {
                cameraFile.delete();
            }
        }
    }

    /**
     * 图片网格：首格（可选）为拍照，其余为图片，多选时右上角显示选中标记。
     */
    class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera: 20 images with showCamera give 21 cells.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            if (showCamera) {
                return position == 0 ? null : images.get(position - 1);
            }
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cell height is a third of the grid width, or of the screen width while the grid is
            // still unmeasured; 1080 px gives 360 px cells.
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : getResources().getDisplayMetrics().widthPixels / 3;
            // convertView is not reused, so each call builds a new cell and reloads its image.
            FrameLayout cell = new FrameLayout(getActivity());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            String path = getItem(position);
            if (path == null) {
                TextView camera = new TextView(getActivity());
                camera.setText("拍照");
                camera.setTextColor(Color.WHITE);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.GRAY);
            cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.getInstance().loadImage(path, imageView);
            if (mode == MODE_MULTI) {
                TextView check = new TextView(getActivity());
                boolean isSelected = selected.contains(path);
                check.setText(isSelected ? "✔" : "");
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(isSelected ? Color.parseColor("#ff9a36") : Color.parseColor("#66000000"));
                // The mark's side is a fifth of the cell and its margins a quarter of that: a 360
                // px cell gives a 72 px mark with 18 px margins.
                int mark = size / 5;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END);
                params.topMargin = mark / 4;
                params.rightMargin = mark / 4;
                cell.addView(check, params);
                // Puts the whole cell in the selected state, in addition to the mark's colour.
                cell.setSelected(isSelected);
            }
            return cell;
        }
    }
}
