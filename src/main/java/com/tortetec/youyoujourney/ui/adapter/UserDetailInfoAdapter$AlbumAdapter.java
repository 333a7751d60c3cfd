/*
 * Feeds the horizontal album strip inside the profile list and shows at most ten cells from a list
 * it shares with the outer adapter. A bound cell shows a photo, its optional caption and a
 * progress overlay driven by the entry's showPb flag. The cell at index 9 shows a look-more
 * overlay instead. Tapping a photo builds an intent for the large-image viewer from the whole list
 * and hands it to the owner's listener. The owner also calls in to drop leading entries or to
 * clear progress flags.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.YyApplication;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

class UserDetailInfoAdapter$AlbumAdapter extends RecyclerView.Adapter<UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder> {
    final UserDetailInfoAdapter owner;
    /**
     * The constructor replaces this with its argument, so the strip works on the caller's list
     * object rather than a copy.
     */
    private List<MyAlbumBean.AlbumlistEntity> albumList = new ArrayList<>();

    public UserDetailInfoAdapter$AlbumAdapter(UserDetailInfoAdapter adapter, List albumList) {
        owner = adapter;
        this.albumList = albumList;
    }

    @Override
    public UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userinfo_album, parent, false));
    }

    /**
     * Removes len entries from the front. With [a, b, c] and len 2 the list becomes [c], and rows
     * 0 and 1 are reported removed. A len larger than the list size makes remove(0) throw
     * IndexOutOfBoundsException.
     */
    public void removeFirstItems(int len) {
        for (int i = 0; i < len; i++) {
            albumList.remove(0);
        }
        notifyItemRangeRemoved(0, len);
    }

    @Override
    public void onBindViewHolder(UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder holder, int position) {
        bindAlbumItem(holder, position);
    }

    public void bindAlbumItem(UserDetailInfoAdapter$AlbumAdapter$AlbumViewHolder holder, int position) {
        if (position < albumList.size()) {
            // Index 9 is the last cell getItemCount allows, and it becomes the look-more entry. So
            // at most nine entries are drawn as photos.
            if (position != 9) {
                holder.lookMore.setVisibility(View.GONE);
                MyAlbumBean.AlbumlistEntity albumItem = albumList.get(position);
                if (albumItem.showPb) {
                    holder.pb.setVisibility(View.VISIBLE);
                } else {
                    holder.pb.setVisibility(View.GONE);
                }
                String path = albumItem.photo;
                // Paths containing "storage" are used as they are. Any other value gets the server
                // base and the user attachment folder in front, so "/x/p_m.jpg" becomes base +
                // "Data/attachment/user/x/p_m.jpg".
                if (!path.contains("storage")) {
                    path = ServerConfig.getBaseUrl() + "Data/attachment/user" + albumItem.photo;
                }
                ImageLoader2.displayImage(path, holder.ivPhoto);
                if (TextUtils.isEmpty(albumItem.photoname)) {
                    holder.tvDesc.setVisibility(View.GONE);
                } else {
                    holder.tvDesc.setVisibility(View.VISIBLE);
                    holder.tvDesc.setText(albumItem.photoname);
                }
                holder.itemView.setOnClickListener(new UserDetailAlbumItemClickListener(this, holder, position));
            } else {
                holder.lookMore.setVisibility(View.VISIBLE);
                holder.lookMore.setOnClickListener(new AlbumAddClickListener(this));
            }
        }
    }

    private void openPhotoViewer(View v, int position) {
        Intent intent = new Intent(owner.context, ShowBigImageActivity.class);
        ArrayList<ImagePathBean> imglist = new ArrayList<>();
        for (int i = 0; i < albumList.size(); i++) {
            String photo = albumList.get(i).photo;
            if (!photo.contains("storage")) {
                photo = ServerConfig.getBaseUrl() + "Data/attachment/user" + photo;
            }
            ImagePathBean imagePathBean = new ImagePathBean();
            // Every entry gets the size and window position of the tapped view, not of its own
            // cell. The y value is measured from below the status bar.
            imagePathBean.imageViewWidth = v.getWidth();
            imagePathBean.imageViewHeight = v.getHeight();
            int[] location = new int[2];
            v.getLocationInWindow(location);
            imagePathBean.imageViewX = location[0];
            imagePathBean.imageViewY = location[1] - CommonUtils.getStatusBarHeight(YyApplication.instance);
            imagePathBean.imagePath = photo;
            // Local paths are flagged as local files. Remote paths lose their "_m." marker, so
            // ".../p_m.jpg" is passed as ".../p.jpg".
            if (photo.contains("storage")) {
                imagePathBean.imagePath = photo;
                imagePathBean.isLocalFile = true;
            } else if (photo.contains("_m.")) {
                photo = photo.replace("_m.", ".");
                imagePathBean.imagePath = photo;
            }
            imglist.add(imagePathBean);
            // The extras are rewritten on each pass. What remains after the loop is the full list,
            // the tapped position and, when the first entry is local, the isUser flag.
            intent.putExtra("imgurls", imglist);
            intent.putExtra("position", position);
            if (imglist.get(0).isLocalFile) {
                intent.putExtra("isUser", true);
            }
        }
        owner.listener.onIntentReady(intent);
    }

    // Lets the item click listener reach the private viewer launcher.
    static void openPhotoViewer(UserDetailInfoAdapter$AlbumAdapter adapter, View v, int position) {
        adapter.openPhotoViewer(v, position);
    }

    public void markPhotosLoaded(List<MyAlbumBean.AlbumlistEntity> needList) {
        // Clears showPb by index on the first needList.size() entries, without comparing them to
        // needList. For three entries, rows 0 to 2 change. The list must be at least that long.
        for (int i = 0; i < needList.size(); i++) {
            MyAlbumBean.AlbumlistEntity item = albumList.get(i);
            item.showPb = false;
        }
        owner.albumAdapter.notifyItemRangeChanged(0, needList.size());
    }

    @Override
    public int getItemCount() {
        // Caps the strip at ten cells: 4 photos give 4 cells, and 15 photos give 10.
        return albumList.size() < 10 ? albumList.size() : 10;
    }

}
