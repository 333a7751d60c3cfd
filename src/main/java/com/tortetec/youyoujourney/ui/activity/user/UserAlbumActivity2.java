/*
 * Album screen that lists photos in a two-column staggered grid, paged through
 * BaseRefreshDataActivity with UserAlbumPresenter, for the stored userid or a passed uid.
 * createAdapter reads isFromOther and isMine, so they take effect only if getIntentForExtras has
 * run before it. On the own album the header's right text starts an upload: a permission check,
 * then the multi-image picker, whose result on request 3 goes to UploadFileService while upload
 * events arrive through mRxManager. pictureCount enforces the 30-photo cap and feeds the footer,
 * and layout_operator holds a delete bar that also intercepts back.
 */
package com.tortetec.youyoujourney.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.presenter.UserAlbumPresenter;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.service.UploadFileService;
import com.tortetec.youyoujourney.ui.activity.base.BaseRefreshDataActivity;
import com.tortetec.youyoujourney.ui.adapter.UserAlbumAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.ui.view.PagedListView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.dialog.LoadingDialog;
import com.tortetec.youyoujourney.widget.recyleview.PullToRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class UserAlbumActivity2 extends BaseRefreshDataActivity<MyAlbumBean.AlbumlistEntity> implements PagedListView<MyAlbumBean.AlbumlistEntity> {
    UserAlbumAdapter albumAdapter;
    private TextView cancelButton;
    private TextView deleteButton;
    /**
     * Set from the isFrome extra. When true, it hides the upload action, sends userId as the
     * request uid and shows only the total in the footer.
     */
    private boolean isFromOther;
    private boolean isMine;
    private UserAlbumPresenter albumPresenter;
    /**
     * Checked against the 30-photo cap and shown in the footer. showPageSize sets it from the page
     * size, and showCurrentPage with operator 3 sets it from the adapter's item count.
     */
    private int pictureCount = 0;
    private ArrayList<String> selectedPhotos;
    private String userId;

    public UserAlbumActivity2() {
        this.isFromOther = false;
    }

    private void uploadPhotos(ArrayList<String> selectedPhotos) {
        // A null or empty list starts nothing; otherwise the service gets the paths and the stored
        // userid under fishId.
        if (selectedPhotos != null && selectedPhotos.size() != 0) {
            Intent uploadService = new Intent(this, UploadFileService.class);
            uploadService.putExtra("photoList", selectedPhotos);
            uploadService.putExtra("fishId", getValue("userid"));
            startService(uploadService);
        }
    }

    private void registerUploadEvents(PublicHeadLayout headLayout) {
        // Subscribed only from the own-album branch of initHeadLayout; each action is given the
        // header layout.
        this.mRxManager.subscribe("rx_picture_upload_start", new AlbumCountAction(this, headLayout));
        this.mRxManager.subscribe("rx_picture_upload_pic", new AlbumTitleAction(this, headLayout));
        this.mRxManager.subscribe("rx_picture_upload_pic_finish", new AlbumUploadResultAction(this, headLayout));
    }

    @Override
    @OnClick({R.id.actionText, R.id.bt_call})
    public void onCall(View view) {
        switch (view.getId()) {
            case R.id.bt_call:
                onBackPressed();
                break;
            case R.id.actionText:
                onAddPhotoClick();
                break;
        }
    }

    private void onAddPhotoClick() {
        // Under the cap, the permission check runs and afterAllRightGranted then opens the picker;
        // at the cap a notice dialog appears instead.
        if (canAddMore()) {
            checkReadExternalAndCameraPermission();
        } else {
            new LoadingDialog(this, 3).setTitle("").setMessage("每条鱼暂时只能上传照片30张，谢谢谅解！").setConfirmListener(new AlbumLimitDialogDismissListener(this)).setConfirmText(R.string.i_know).show();
        }
    }

    private boolean canAddMore() {
        // Strictly below 30: 29 photos still allow another pick, 30 do not.
        return 30 > this.pictureCount;
    }

    private void openPhotoPicker() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("choose_album", true);
        // present_count tells the picker how many photos already exist; request code 3 is the one
        // onActivityResult checks.
        intent.putExtra("present_count", this.pictureCount);
        startActivityForResult(intent, 3);
    }

    final void onDeleteClick() {
        // With at most one selected item the adapter deletes at once and the bar closes; more than
        // one goes through the confirm dialog.
        if (this.albumAdapter.isSelectionAtMostOne()) {
            this.albumAdapter.deleteSelected();
            hideOperatorBar();
            return;
        }
        showDeleteConfirm();
    }

    final void hideOperatorBar() {
        this.layout_operator.setVisibility(View.GONE);
        // The adapter leaves select mode together with the bar, so the two stay in step.
        this.albumAdapter.setSelectMode(false);
    }

    private void showDeleteConfirm() {
        new LoadingDialog(this, 3).setTitle(R.string.delete_dialog_title).setMessage("您确认删除选中的照片吗？").setConfirmText(R.string.i_know).setCancelText(R.string.cancel).setConfirmListener(new AlbumDialogConfirmListener(this)).setCancelListener(new AlbumDeleteDialogCancelListener(this)).show();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The presenter is built here and createPresenter returns the same field, so
        // createPresenter yields null unless createAdapter ran first.
        this.albumPresenter = new UserAlbumPresenter(this);
        this.albumPresenter.attachAlbumView(this);
        this.albumPresenter.setFlags(this.isFromOther, this.isMine);
        this.albumAdapter = new UserAlbumAdapter(this, this.isFromOther, this.albumPresenter);
        return this.albumAdapter;
    }

    @Override
    protected BaseListPresenter createPresenter() {
        return this.albumPresenter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two spans, with orientation 1 being StaggeredGridLayoutManager.VERTICAL.
        return new StaggeredGridLayoutManager(2, 1);
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        if (intent != null) {
            this.userId = intent.getStringExtra("uid");
            // Missing extras default to false, which means the own album.
            this.isFromOther = intent.getBooleanExtra("isFrome", false);
            this.isMine = intent.getBooleanExtra("isMine", false);
        }
    }

    @Override
    public void initHeadLayout(PublicHeadLayout headLayout) {
        // For another user's album the title comes from isMine, the upload action is hidden and no
        // upload events are registered; otherwise the screen gets the own title, the upload action
        // and the subscriptions.
        if (this.isFromOther) {
            if (this.isMine) {
                headLayout.setTitle(R.string.mine_album);
            } else {
                headLayout.setTitle(R.string.reporter_album);
            }
            headLayout.rightText.setVisibility(View.GONE);
            return;
        }
        headLayout.setTitle(R.string.mine_album);
        headLayout.rightText.setVisibility(View.VISIBLE);
        headLayout.rightText.setText(R.string.start_upload);
        registerUploadEvents(headLayout);
    }

    @Override
    protected void onRecyclerViewReady(PullToRecyclerView mRecyView) {
        mRecyView.setBackgroundResource(R.color.bg_gray);
    }

    @Override
    public void showCurrentPage(int operator) {
        // Operator 3 resyncs pictureCount with the adapter, 1 and 4 reload, and other values are
        // ignored.
        if (operator == 3) {
            this.pictureCount = this.albumAdapter.getItemCount();
        }
        if (operator == 1 || operator == 4) {
            onRefresh();
        }
    }

    @Override
    public void showPageSize(int pageSize) {
        this.pictureCount = pageSize;
    }

    @Override
    public void showLoadMore() {
        showWaitDialog(R.string.refresh_later);
    }

    @Override
    public void hideLoadMore() {
        hideWaitDialog();
    }

    @Override
    public void showNoMoreData() {
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        // The footer gets 2dp margins on the left, right and bottom; load-more stays off until
        // refresh turns it back on.
        int margin = AppUtils.dpToPx(2);
        layoutParams.setMargins(margin, 0, margin, margin);
        this.mRecyView.addEndView(initRecyclerView(), layoutParams);
        this.mRecyView.onNoMoreData();
        setLoadMoreEnabled(false);
    }

    protected TextView initRecyclerView() {
        TextView tv = new TextView(this);
        // Example: 12 own photos give 共12张图片,还可以上传18张 since 30 − 12 = 18. At 30 or more the fixed
        // full text is used, and for another user's album only the total shows.
        if (this.isFromOther) {
            tv.setText("----共" + this.pictureCount + "张图片----");
        } else if (this.pictureCount < 30) {
            tv.setText("----共" + this.pictureCount + "张图片" + ",还可以上传" + (30 - this.pictureCount) + "张----");
        } else {
            tv.setText("----30张图片已加载完成----");
        }
        return tv;
    }

    @Override
    public void showTotalPages(int errorCode) {
        // -1 is an upload failure, -2 a description failure and -3 or -4 a delete failure; each
        // shows a toast and reloads, and other codes are ignored.
        if (errorCode == -1) {
            showToast("上传失败，请稍候再试！");
            onRefresh();
        } else if (errorCode == -2) {
            showToast("照片描述上传失败，请刷新重试");
            onRefresh();
        } else if (errorCode == -3 || errorCode == -4) {
            showToast("照片删除失败，请刷新重试");
            onRefresh();
        }
    }

    public void showNetworkError() {
        // Acts only while the bar is hidden. The operator view is inflated and added once, and
        // each later opening reuses the cached buttons and sets fresh listeners on them.
        if (this.layout_operator.getVisibility() == View.GONE) {
            this.layout_operator.setVisibility(View.VISIBLE);
            if (this.layout_operator.getChildCount() == 0) {
                View view = View.inflate(this, R.layout.view_delete_operator, null);
                this.cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
                this.deleteButton = (TextView) view.findViewById(R.id.tv_delete);
                this.layout_operator.addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            this.deleteButton.setOnClickListener(new AlbumOkClickListener(this));
            this.cancelButton.setOnClickListener(new AlbumDeleteClickListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Upload starts only for request 3 with RESULT_OK and non-null data.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            // The select_result extra holds the chosen paths, which are also kept in
            // selectedPhotos.
            this.selectedPhotos = data.getStringArrayListExtra("select_result");
            uploadPhotos(this.selectedPhotos);
        }
    }

    @Override
    public void onBackPressed() {
        // While the operator bar is visible, back only closes the bar and the screen stays open.
        if (this.layout_operator.getVisibility() == View.VISIBLE) {
            hideOperatorBar();
            return;
        }
        Intent intent = new Intent();
        // Leaving returns the adapter's preview photos under photo_list with RESULT_OK.
        intent.putExtra("photo_list", this.albumAdapter.getPreviewPhotos());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void refresh(boolean isClear, List<MyAlbumBean.AlbumlistEntity> list) {
        super.refresh(isClear, list);
        // Each refresh re-enables the load-more that showNoMoreData turned off.
        setLoadMoreEnabled(true);
    }

    @Override
    protected Bundle createRequestBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("action", "user_user_albums");
        bundle.putInt("page", this.firstPage);
        // The page comes from firstPage; uid is the passed userId for another user's album,
        // otherwise the stored userid.
        bundle.putString("uid", this.isFromOther ? this.userId : getValue("userid"));
        return bundle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // albumPresenter stays null if createAdapter never ran.
        if (this.albumPresenter != null) {
            this.albumPresenter.unBindView();
        }
    }

    @Override
    protected void afterAllRightGranted(int requestCode) {
        // requestCode is not checked, so every fully granted request opens the picker.
        openPhotoPicker();
    }
}
