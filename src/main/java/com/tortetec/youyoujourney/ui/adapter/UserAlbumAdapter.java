/*
 * Shows a user's album photos in a RecyclerView and drives rename, delete and multi-select.
 * onBindViewHolder fetches the item at the position, then calls bindContent for looks and
 * bindListeners for clicks. In viewOnly mode the edit, delete and checkmark controls are hidden
 * and only the image and edit-icon listeners are set. Selection lives in selectedIds:
 * setSelectMode and selectAll change it, bindContent reads it to draw checkmarks and masks, and
 * deleteSelected turns it into a delete request. Rename and delete both go through
 * presenter.submitRequest, with common params plus an action, using method 2 for edit and 4 for
 * delete.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.presenter.UserAlbumPresenter;
import com.tortetec.youyoujourney.ui.activity.user.UserAlbumActivity2;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.dialog.input.InputDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Comment:用户或达人的相册界面的 Adapter
 */
public class UserAlbumAdapter extends BaseListAdapter<MyAlbumBean.AlbumlistEntity, UserAlbumAdapter$AlbumViewHolder> {
    /**
     * When true and not viewOnly, every row shows its checkmark. setSelectMode changes it and also
     * empties the selection.
     */
    boolean selectMode;// 多选模式
    /**
     * Ids of selected photos, compared with item.id on each bind. Created in the constructor, so
     * the null checks elsewhere never trigger in this code.
     */
    Set<String> selectedIds;

    private boolean viewOnly;// 只有查看模式（点击图片放大），不能编辑和删除
    private UserAlbumPresenter presenter;
    /**
     * Owner of both dialogs. The constructor takes it by casting the context.
     */
    UserAlbumActivity2 activity;

    public UserAlbumAdapter(Context context, boolean viewOnly, UserAlbumPresenter presenter) {
        super(context, new ArrayList<MyAlbumBean.AlbumlistEntity>());
        this.viewOnly = viewOnly;
        // The cast throws ClassCastException if the context is not a UserAlbumActivity2.
        activity = (UserAlbumActivity2) context;
        this.presenter = presenter;
        selectedIds = new HashSet<>();
    }

    /**
     * 删除选中的相册项并提交删除请求
     * @param method 请求类型（编辑：2，删除：4）
     * @param ids 相册项的 ID
     */
    void deleteAlbums(int method, String... ids) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        // Each id gets its own indexed key, e.g. ids "a","b" give "ids[0]"="a" and "ids[1]"="b".
        // With no ids, no ids keys are sent.
        for(int i = 0; i<ids.length; i++) {
            params.put("ids[" + i + "]", ids[i]);
        }
        params.put("uid", nullToEmpty("userid"));
        params.put("action", "user_user_delalbum");
        // method is passed through unchanged, so the presenter can tell a delete (4) from an edit
        // (2).
        presenter.submitRequest(params, method);
    }

    /**
     * 显示删除确认框
     */
    void showDeleteConfirm(final MyAlbumBean.AlbumlistEntity item) {
        new LoadingDialog(activity, 3)
                .setContentText("您确定删除本照片吗？")
                .setConfirmText("是")
                .setCancelText("否")
                .setConfirmListener(new AlbumRemoveConfirmListener(this, item))
                .setCancelListener(new AlbumDialogDismissListener(this))
                .show();
    }

    /**
     * 显示修改照片名称对话框
     */
    void showPhotoOptions(final MyAlbumBean.AlbumlistEntity item, final int position) {
        InputDialog dialog = new InputDialog(activity);
        dialog.setTitleRes(R.string.str_picture_title);
        dialog.setHintRes(R.string.str_picture_des);
        // Trims the old name only to prefill the dialog; an empty or null name leaves the input
        // blank.
        if(!TextUtils.isEmpty(item.photoname)) {
            dialog.setInitialText(item.photoname.trim());
        }
        dialog.hideTip();
        dialog.setInputConfig(InputType.TYPE_TEXT_FLAG_MULTI_LINE, 6);
        // The confirm listener receives the dialog itself, so it can read the typed text.
        dialog.setConfirmListener(new AlbumRenameListener(this, dialog, item, position))
                .setCancelListener(new DialogCancelListener(this))
                .build().showDialog();
    }

    /**
     * Sends a rename for one photo. Unlike deleteAlbums, the single id goes under the plain "ids"
     * key, and the method is fixed at 2.
     */
    void updatePhotoName(MyAlbumBean.AlbumlistEntity item, String name) {
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("photoname", name);
        params.put("ids", item.id);
        params.put("action", "user_user_editalbum");
        params.put("uid", nullToEmpty("userid"));
        presenter.submitRequest(params, 2);
    }

    /**
     * 绑定内容到控件（内容和点击效果）
     */
    private void bindContent(UserAlbumAdapter$AlbumViewHolder holder, MyAlbumBean.AlbumlistEntity item) {
        ViewGroup.LayoutParams layoutParams = holder.parent_layout.getLayoutParams();
        // Changes the height on the existing LayoutParams object; the same url always gives the
        // same height, so a row keeps its size across rebinds.
        layoutParams.height = getItemHeight(item.photo);

        // 照片
        ImageLoader2.loadImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + item.photo, holder.iv_image);
        holder.iv_image.setPressEffectEnabled(true);
        //试下，应该是描述是空时，这个view占满整个bottom
        holder.view_temp.setVisibility(View.GONE);
        // 描述
        if(TextUtils.isEmpty(item.photoname)) {
            holder.tv_desc.setText("暂无描述");
        } else {
            holder.tv_desc.setText(item.photoname);
        }

        // 不同模式
        if(this.viewOnly) {
            // 查看者，图片放大
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_edit_content.setVisibility(View.GONE);//这控制编辑图标
            holder.checkmark.setVisibility(View.GONE);//这个是多选删除时的对号

            if (TextUtils.isEmpty(item.photoname)){
                // In view-only mode an empty name hides the whole description bar and shows
                // view_temp in its place. In edit mode desc_layout visibility is never set here.
                holder.view_temp.setVisibility(View.VISIBLE);
                holder.desc_layout.setVisibility(View.GONE);
            }else{
                holder.desc_layout.setVisibility(View.VISIBLE);
                holder.view_temp.setVisibility(View.GONE);
            }

        } else {
            // 编辑和选择模式
            if(selectMode) {
                holder.checkmark.setVisibility(View.VISIBLE);
            } else {
                holder.checkmark.setVisibility(View.GONE);
            }

            //多选后，选中的图有对勾
            if(selectedIds.contains(item.id)) {
                holder.checkmark.setImageResource(R.drawable.ic_album_checked);
                holder.mask.setVisibility(View.VISIBLE);
            } else {
                holder.checkmark.setImageResource(R.drawable.ic_album_unchecked);
                holder.mask.setVisibility(View.GONE);
            }
            // A new listener is built on each bind, so it always points at the item currently
            // shown in the row.
            holder.checkmark.setOnClickListener(new AlbumToggleClickListener(this, item));
        }
    }

    /**
     * 给控件绑定监听器
     */
    private void bindListeners(UserAlbumAdapter$AlbumViewHolder holder, MyAlbumBean.AlbumlistEntity item, int position) {
        // The image click is wired in both modes. The edit-icon listener is also set in viewOnly
        // mode, even though that icon is hidden there.
        holder.iv_image.setOnClickListener(new AlbumImageClickListener(this, holder, position));
        holder.iv_edit_content.setOnClickListener(new UserAlbumItemClickListener(this, item, position));
        if(!viewOnly) {
            holder.tv_desc.setOnClickListener(new AlbumPhotoClickListener(this, item, position));
            holder.iv_delete.setOnClickListener(new AlbumEntryClickListener(this, item));
            // Long press is only wired in edit mode, and since viewOnly is fixed at construction,
            // rows never switch between the two listener sets.
            holder.iv_image.setOnLongClickListener(new AlbumLongClickListener(this));
        }
    }

    /**
     * 获取指定相册项在列表的位置
     * @param entity 指定的相册项
     * @return 在列表中相应的索引，如果不存在返回 -1
     */
    int indexOfEntity(MyAlbumBean.AlbumlistEntity entity) {
        for(int i=0; i<items.size(); i++) {
            // Compares by reference, so an equal but separate copy of an entry returns -1.
            if(entity == items.get(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 计算显示在相应 item 的高度
     */
    private int getItemHeight(String url) {
        // hashCode can be negative, so the remainder ranges from -199 to 199. On a 1920-pixel
        // screen the base is 640, so heights fall between 441 and 839.
        return CommonUtils.md5(url).hashCode() % 200 + AppUtils.getScreenHeight() / 3;
    }

    /**
     * 获取预览照片
     *
     * @return 预览照片列表
     */
    public ArrayList<String> getPreviewPhotos() {
        ArrayList<String> photos = new ArrayList<>();
        if (items != null) {
            // Takes up to the first four raw photo paths, without the base url: 10 items give 4
            // paths, 2 items give 2.
            int count = Math.min(items.size(), 4);
            for (int i = 0; i < count; i++) {
                photos.add(items.get(i).photo);
            }
        }
        return photos;
    }

    // ----------------------- 继承的方法 -----------------------

    @Override
    public UserAlbumAdapter$AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new UserAlbumAdapter$AlbumViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_album, parent, false));
    }

    @Override
    public void onBindViewHolder(UserAlbumAdapter$AlbumViewHolder holder, int position) {
        // Skips binding when the list is empty, leaving the holder's views as they were.
        if(!CommonUtils.isCollectionEmpty(items)) {
            MyAlbumBean.AlbumlistEntity item = items.get(position);
            bindContent(holder, item);
            bindListeners(holder, item, position);
        }
    }

    // ----------------------- 公开的方法 -----------------------

    /**
     * 设置是否为多选模式
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // The selection is emptied both when entering and when leaving select mode, and every row
        // is rebound to show or hide checkmarks.
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * 选中的内容是否少于和等于 1（无或者 1），包含设置 null 的情况
     */
    public boolean isSelectionAtMostOne() {
        // True for zero or one selected id. The null and isEmpty checks add nothing beyond size()
        // <= 1 except guarding against null.
        return selectedIds == null || selectedIds.isEmpty() || selectedIds.size() <= 1;
    }

    /**
     * 删除选中的照片项
     */
    public void deleteSelected() {
        if(selectedIds == null || selectedIds.size() == 0) {
            return;
        }
        // The ids are copied before clearing, since clearing first would send an empty request.
        // The selection is gone even if the request later fails.
        String[] array = CommonUtils.collectionToArray(selectedIds);
        selectedIds.clear();
        deleteAlbums(4, array);
    }

    /**
     * 选择所有的照片
     */
    public void selectAll() {
        // Clears first so ids of items no longer in the list are dropped. Duplicate ids collapse
        // in the set; selectMode is not changed.
        selectedIds.clear();
        for(MyAlbumBean.AlbumlistEntity entity : items) {
            selectedIds.add(entity.id);
        }
        notifyDataSetChanged();
    }

}
