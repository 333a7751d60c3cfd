/*
 * Binds travel posts from one shared list into recycled rows and wires each row's taps to small
 * listener classes that read this adapter's package-private fields. bindHolder drives each row:
 * bindItem fills text, avatar, tags and the product strip and sets currentItem, bindPhotos fills
 * the photo grid, and bindListeners attaches listeners for currentItem, so that order must be
 * kept. useItemUser chooses whether author details come from each post or from the one userInfo
 * passed in. The adapter is also the share callback and a Handler.Callback; handleMessage ends a
 * share by dismissing loadingDialog.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.Image;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean;
import com.tortetec.youyoujourney.domain.TraverListInfoBean.DatasEntity.TravlelistEntity;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.share.SharePopupWindow;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.ToastUtils;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleGridlayout;
import com.tortetec.youyoujourney.widget.freestyleview.FreeStyleImageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TravelListAdapter extends BaseListAdapter implements Handler.Callback, PlatformActionListener {


	/**
	 * The same list object goes to the base constructor, and addTop and removeTop change it in
	 * place.
	 */
	private List<TraverListInfoBean.DatasEntity.TravlelistEntity> travelList;
	/**
	 * Author shown on every row when useItemUser is false; while it is null, those rows bind
	 * nothing.
	 */
	private UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;
	/**
	 * Package-private so the listeners can start screens from it; the item and comment listeners
	 * cast it to TravelListPagerActivity.
	 */
	Context context;
	private String travelId;
	private int viewType;
	private int pageType;
	/**
	 * True reads author details from each post's userinfo; false uses userInfo for all rows.
	 */
	private boolean useItemUser;
	boolean isZanned;
	/**
	 * Passed as the isMine extra when a row opens the detail screen; set through setMine.
	 */
	boolean isMine;

	/**
	 * The popup used during share
	 */
	SharePopupWindow loadingDialog;
	/**
	 * Kept from the constructor; createHolder inflates its own views and does not read it.
	 */
	View rootView;
	/**
	 * the current user Id;
	 */
	String userId;



	/**
	 * Only delegates to the base adapter; the public constructor calls it first, then fills the
	 * fields.
	 */
	private TravelListAdapter(Context context, List<TravlelistEntity> travelList) {
		super(context, travelList);
	}

	/**
	 * Reads the signed-in user id once here; the follow and like listeners read it again from the
	 * prefs when clicked and write it back to userId.
	 */
	public TravelListAdapter(View rootView,
			Context context, List<TravlelistEntity> travelList,
			UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo,
			int viewType, int pageType, boolean useItemUser) {
		this(context, travelList);
		this.rootView = rootView;
		this.context = context;
		this.travelList = travelList;
		this.userInfo = userInfo;
		this.userId = SharedPrefs.getStringPref("userid", "");

		this.viewType = viewType;
		this.pageType = pageType;
		this.useItemUser = useItemUser;
	}


	/**
	 * Builds the full-screen viewer intent: one ImagePathBean per image, holding the size and
	 * window position of the matching grid cell, plus the tapped position. The grid must have a
	 * child at every index of images, in the same order.
	 */
	final Intent createImageIntent(List<Image> images,
			FreeStyleGridlayout photoGrid, int position) {
		Intent intent = new Intent(AppUtils.getAppContext(), ShowBigImageActivity.class);
		ArrayList<ImagePathBean> imgurls = new ArrayList<>();
		for (int i = 0; i < images.size(); i++) {
			String imgurl = images.get(i).getUrl();
			ImagePathBean bean = new ImagePathBean();
			View childAt = photoGrid.getChildAt(i);
			int imageViewWidth = childAt.getWidth();
			int imageViewHeight = childAt.getHeight();
			bean.imageViewWidth = imageViewWidth;
			bean.imageViewHeight = imageViewHeight;
			int[] location = new int[2];
			childAt.getLocationInWindow(location);
			bean.imageViewX = location[0];
			// The status bar occupy heights
			int statusBarHeight = CommonUtils.getStatusBarHeight(context);
			// A cell at window y 300 under a 60-pixel status bar gets y 240.
			bean.imageViewY = location[1] - statusBarHeight;
			bean.imagePath = imgurl;
			// A path containing "storage" is a device file and is marked local; the rest are
			// server URLs.
			if (imgurl.contains("storage")) {
				bean.imagePath = imgurl;
				bean.isLocalFile = true;
			}
			else if (imgurl.contains("_m.")) {
				// Removes the _m marker, so ".../pic_m.jpg" becomes ".../pic.jpg".
				bean.imagePath = imgurl.replace("_m.", ".");
			}
			imgurls.add(bean);
			// The extras are written on each pass; the last pass leaves the complete list and the
			// tapped position.
			intent.putExtra("imgurls", imgurls);
			intent.putExtra("position", position);
			// isUser follows only the first image's local flag.
			if (imgurls.get(0).isLocalFile) {
				intent.putExtra("isUser", true);
			}
		}
		return intent;
	}



	/**
	 * Convert entities to image object
	 * */
	private List<Image> toImageList(List<TravlelistEntity.PhotosEntity> photos) {
		// Used off WiFi. A server path is prefixed with the base URL and the user attachment
		// folder after CommonUtils.insertBeforeExtension adds "_m"; a path containing "storage" is
		// kept as it is. Each photo string must be non-null.
		List<Image> images = new ArrayList<Image>();
		for (TravlelistEntity.PhotosEntity p : photos) {
			String photo = p.photo;
			if (!photo.contains("storage")) {
				photo = ServerConfig.getBaseUrl() + "Data/attachment/user" + CommonUtils.insertBeforeExtension(photo, "_m");
			}
			images.add(new Image(photo, 800, 600));
		}
		return images;
	}


	/**
	 * photos must not be null; an empty list hides the grid, and any other list rebuilds the
	 * grid's adapter.
	 */
	private void bindPhotos(int position, FreeStyleGridlayout photoGrid) {
		List<TraverListInfoBean.DatasEntity.TravlelistEntity.PhotosEntity> photos = travelList.get(position).photos;
		if (photos.isEmpty() || photos.isEmpty()) {
			photoGrid.setVisibility(View.GONE);
		}
		else {
			photoGrid.setVisibility(View.VISIBLE);
			setupGrid(photoGrid, photos);
		}
	}

	/**
	 * Row last bound. bindItem sets it, bindCounters and bindListeners read it straight after, and
	 * TravelProductClickListener reads it when tapped.
	 */
	TraverListInfoBean.DatasEntity.TravlelistEntity currentItem;



	/**
	 * Reads currentItem, so it runs only after bindItem sets that field. likeText shows the
	 * comment count and likeCountText the like count. A blank or "0" value shows nothing, and a
	 * non-numeric one makes Integer.valueOf throw NumberFormatException.
	 */
	private void bindCounters(TravelListViewHolder holder) {

		String comment = currentItem.commentnum;
		String zannum = currentItem.zannum;
		String curUserZan = currentItem.cur_user_zan;

		// Set the ID;
		travelId = currentItem.travelid;
		if (TextUtils.isEmpty(comment) || Integer.valueOf(comment) == 0) {
			holder.likeText.setText("");
		} else {
			holder.likeText.setText(comment);
		}

		// Inspection was like not like, if already praised
		if (TextUtils.isEmpty(curUserZan) || Integer.valueOf(curUserZan) == 0) {
			// A blank or "0" cur_user_zan means not liked by the current user; any other number
			// takes the highlighted branch.
			Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_down);
			if (drawable != null) {
				// setCompoundDrawables draws nothing without bounds, so the icon is sized to its
				// own minimum size.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			}
			holder.likeCountText.setTextColor(context.getResources()
					.getColor(R.color.defaultTextColor));
			holder.likeCountText.setCompoundDrawables(drawable, null, null, null);
			// isZanned is shared by all rows; TravelListZanClickListener recomputes it from the entity
			// before use.
			isZanned = false;
		} else {
			Drawable drawable = context.getResources().getDrawable(R.drawable.icon_like_up);
			if (drawable != null) {
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			}
			holder.likeCountText.setTextColor(context.getResources()
					.getColor(R.color.text_green_enabled));
			holder.likeCountText.setCompoundDrawables(drawable, null, null, null);
			isZanned = true;
		}

		if (TextUtils.isEmpty(zannum) || Integer.valueOf(zannum) == 0) {
			holder.likeCountText.setText("");
		} else {
			// Parsing and printing again normalises the count, so "007" shows as "7".
			Integer praiseCount = Integer.valueOf(zannum);
			holder.likeCountText.setText(String.valueOf(praiseCount));
		}

	}


	/**
	 * Makes new listeners on every bind, each holding this row's entity or holder, so a recycled
	 * view drops the previous post's handlers. Nothing is attached while the list is null or
	 * empty.
	 */
	private void bindListeners(TravelListViewHolder holder, final TraverListInfoBean.DatasEntity.TravlelistEntity entity) {
		if (travelList != null && travelList.size() > 0) {

			// Click Item to see the details of page
			holder.itemView.setOnClickListener(new TravelItemClickListener(this, entity));


			// Click the avatar to see the user details
			holder.avatar.setOnClickListener(new UserAvatarClickListener(this, entity));

			// The follow button follows or unfollows the post's author on behalf of the signed-in user.
			holder.followLayout.setFollowInfo("1".equals(entity.cur_user_follow), entity.uid, userId);
			// The follow state is true only when cur_user_follow is exactly "1"; the gate re-reads
			// the user id at tap time, since setFollowInfo got the bind-time value.
			holder.followLayout.setOnClickListener(new LoginGateClickListener(this, holder));


			// Viewing comments
			holder.likeText.setOnClickListener(new TravelListCommentClickListener(this, entity));
			// 点赞
			holder.likeCountText.setOnClickListener(new TravelListZanClickListener(this, entity, holder));
			holder.commentCountText.setOnClickListener(new TravelListShareClickListener(this, entity));

		}
	}

	/**
	 * On WiFi the grid loads paths without the _m marker; on any other network type it uses
	 * toImageList. The same images list goes to the tap listener, so tap index and image index
	 * match.
	 */
	private void setupGrid(FreeStyleGridlayout photoGrid,
			List<TravlelistEntity.PhotosEntity> photos) {
		List<Image> images;
		if (CommonUtils.getNetworkType(AppUtils.getAppContext()) == ConnectivityManager.TYPE_WIFI) {
			images = toLocalImageList(photos);
		} else {
			images = toImageList(photos);
		}

		photoGrid.setAdapter(new FreeStyleImageAdapter(context, images));
		photoGrid.setOnChildClickListener(new TravelListPhotoItemClickListener(this, images, photoGrid));
	}


	/**
	 * Convert entities to image object
	 * */
	private List<Image> toLocalImageList(List<TravlelistEntity.PhotosEntity> photos) {
		// Same as toImageList without the _m marker; despite its name this is the WiFi branch and
		// still builds server URLs.
		List<Image> images = new ArrayList<Image>();
		for (TravlelistEntity.PhotosEntity p : photos) {
			String photo = p.photo;
			if (!photo.contains("storage")) {
				photo = ServerConfig.getBaseUrl() + "Data/attachment/user" + photo;
			}
			images.add(new Image(photo, 800, 600));
		}
		return images;
	}





	/**
	 * Both paths set currentItem and end with bindCounters, but only when their post and author
	 * data are non-null.
	 */
	private void bindItem(TravelListViewHolder holder, int position) {
        if (useItemUser) {
            bindItemWithUser(holder, position);
        } else {
            bindItemWithAdapterUser(holder, position);
        }
	}

	/**
	 *  Bind data
	 *  && use the user in travlelist
	 */
	private void bindItemWithUser(TravelListViewHolder holder, int position) {

		// A null post or null userinfo leaves the row as it was, counters included.
		currentItem = travelList.get(position);
		if (currentItem != null) {
            // creationdate is taken as seconds, and appending "000" turns it into milliseconds,
            // e.g. "1460000000" becomes "1460000000000". The entity keeps the raw value, so a row
            // bound again formats it again.
            String creationdate = currentItem.creationdate+"000";
            String formatDate = CommonUtils.formatRelativeNow(creationdate);
			TraverListInfoBean.UserInfo userinfo = currentItem.userinfo;
			if (userinfo != null) {
				// The name
				if (userinfo.username.length() >= 10) {
					holder.locationText.setText(String.valueOf(userinfo.username.substring(0, 10) + "..."));
				} else {
					holder.locationText.setText(userinfo.username);
				}
				// Avatar
				String avatar = ServerConfig.getBaseUrl() + "Data/attachment/user" + userinfo.photo;
				ImageLoader2.loadImageWithError(avatar, holder.avatar, R.drawable.mine_default_head);
				// Does it have star labels?
				if (TextUtils.isEmpty(userinfo.type) || Integer.valueOf(userinfo.type) == 0) {
					// The star tag
					holder.topAvatar.setVisibility(View.GONE);
				} else {
					holder.topAvatar.setVisibility(View.VISIBLE);
				}

				// Sex and age
				if (TextUtils.isEmpty(userinfo.sex)) {
					holder.sexAgeLayout.setVisibility(View.VISIBLE);
					holder.sexAgeLayout.setSex(1);
				} else {
					holder.sexAgeLayout.setVisibility(View.VISIBLE);
					holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(userinfo.sex));
				}
				// To calculate age
				if (TextUtils.isEmpty(userinfo.birthday)) {
					holder.sexAgeLayout.setAge("");
				} else {
					holder.sexAgeLayout.setAge("" + CommonUtils.getYearsSince(userinfo.birthday, System.currentTimeMillis()));
				}

				// With no formatted date the text is cleared, but the progress bar keeps whatever
				// state it had.
				if (TextUtils.isEmpty(formatDate)) {
					holder.usernameText.setText("");
				}  else {
					holder.progressBar.setVisibility(View.INVISIBLE);
					holder.usernameText.setVisibility(View.VISIBLE);
					holder.usernameText.setTextColor(context.getResources().getColor(R.color.text_color_g));
					holder.usernameText.setText(formatDate);
				}


				// The second line position
				holder.dateText.setText(currentItem.position);

				// The content is empty and it is not displayed
				if (TextUtils.isEmpty(currentItem.postcontent)) {
					holder.contentText.setVisibility(View.GONE);
				} else {
					holder.contentText.setVisibility(View.VISIBLE);
					holder.contentText.setContent(currentItem.postcontent);
				}

				// The label
				if (TextUtils.isEmpty(currentItem.label)) {
					holder.footerLayout.setVisibility(View.GONE);
				} else {
					holder.footerLayout.setVisibility(View.VISIBLE);
					// Labels are split on single spaces, so "beach food" gives two tags. A new
					// layout manager and ColorTagAdapter are made on each bind, and this path sets
					// no tag tap callback.
					String[] labels = currentItem.label.split(" ");
					holder.commentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
					ColorTagAdapter adapter = new ColorTagAdapter(context);
					holder.commentList.setAdapter(adapter);
					adapter.setTags(labels);

				}

				if (currentItem.prodinfo == null) {
					holder.zanLayout.setVisibility(View.GONE);
				} else {
					holder.zanLayout.setVisibility(View.VISIBLE);
					String zanImgUrl = ServerConfig.getBaseUrl() + "Data/attachment/user" + currentItem.prodinfo.mainphoto;
					ImageLoader2.loadImageNormal(zanImgUrl, holder.zanIcon, R.drawable.error_bg);
					holder.zanCountText.setText(currentItem.prodinfo.productname);
					// A collect value that parses to 0 hides the interest line; otherwise a fixed
					// suffix follows the raw count.
					if (CommonUtils.parseIntSafe(currentItem.prodinfo.collect) == 0) {
						holder.ageText.setVisibility(View.GONE);
					} else {
						holder.ageText.setVisibility(View.VISIBLE);
						holder.ageText.setText(String.valueOf(currentItem.prodinfo.collect + "人感兴趣"));
					}

					if (CommonUtils.parseIntSafe(currentItem.prodinfo.isend) == 0) {
						holder.shareText.setText(R.string.youyou_word_how_to_order);
						holder.shareText.setTextColor(Color.parseColor("#0AC3BC"));
					} else {
						holder.shareText.setText(R.string.youyou_word_sell_stop);
						holder.shareText.setTextColor(Color.parseColor("#A2A2A2"));
					}
					// Here the product tap goes to ActionClickListener; the adapter-user path uses
					// TravelProductClickListener.
					holder.zanLayout.setOnClickListener(new ActionClickListener(this));
				}
				bindCounters(holder);
			}
		}


	}

    /**
     *  The user info is from the adapter
     */

    private void bindItemWithAdapterUser(TravelListViewHolder holder, int position) {
        // Lays out rows the same way as bindItemWithUser, but uses the adapter's userInfo for
        // every row and shows creationdate exactly as stored. A null post or null userInfo binds
        // nothing.
        currentItem = travelList.get(position);
        if (currentItem != null && userInfo != null) {
            // The name
            if (userInfo.username.length() >= 10) {
                holder.locationText.setText(String.valueOf(userInfo.username.substring(0, 10) + "..."));
            } else {
                holder.locationText.setText(userInfo.username);
            }
            // Avatar
            String avatar = ServerConfig.getBaseUrl() + "Data/attachment/user" + userInfo.photo;
            ImageLoader2.loadImageWithError(avatar, holder.avatar, R.drawable.mine_default_head);
            // Does it have star labels?
            if (TextUtils.isEmpty(userInfo.type) || Integer.valueOf(userInfo.type) == 0) {
                // The star tag
                holder.topAvatar.setVisibility(View.GONE);
            } else {
                holder.topAvatar.setVisibility(View.VISIBLE);
            }

            // Sex and age
            if (TextUtils.isEmpty(userInfo.sex)) {
                holder.sexAgeLayout.setVisibility(View.VISIBLE);
                holder.sexAgeLayout.setSex(1);
            } else {
                holder.sexAgeLayout.setVisibility(View.VISIBLE);
                holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(userInfo.sex));
            }
            // To calculate age
            if (TextUtils.isEmpty(userInfo.birthday)) {
                holder.sexAgeLayout.setAge("");
            } else {
                holder.sexAgeLayout.setAge("" + CommonUtils.getYearsSince(userInfo.birthday, System.currentTimeMillis()));
            }

            if (TextUtils.isEmpty(currentItem.creationdate)) {
                holder.usernameText.setText("");
            } else if ("正在发布中".equals(currentItem.creationdate)) {
                holder.usernameText.setVisibility(View.INVISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
            } else {
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.usernameText.setVisibility(View.VISIBLE);
                holder.usernameText.setTextColor(context.getResources().getColor(R.color.text_color_g));
                holder.usernameText.setText(currentItem.creationdate);
            }


            // The second line position
            holder.dateText.setText(currentItem.position);

            // The content is empty and it is not displayed
            if (TextUtils.isEmpty(currentItem.postcontent)) {
                holder.contentText.setVisibility(View.GONE);
            } else {
                holder.contentText.setVisibility(View.VISIBLE);
                holder.contentText.setContent(currentItem.postcontent);
            }

            // The label
            if (TextUtils.isEmpty(currentItem.label)) {
                holder.footerLayout.setVisibility(View.GONE);
            } else {
                holder.footerLayout.setVisibility(View.VISIBLE);
                String[] labels = currentItem.label.split(" ");
                holder.commentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                ColorTagAdapter adapter = new ColorTagAdapter(context);
                holder.commentList.setAdapter(adapter);
                adapter.setTags(labels);
                // Only this path wires tag taps, handing them to SearchCallback.
                adapter.setOnTagClickCallback(new SearchCallback(this));
            }

            if (currentItem.prodinfo == null) {
                holder.zanLayout.setVisibility(View.GONE);
            } else {
                holder.zanLayout.setVisibility(View.VISIBLE);
                String zanImgUrl = ServerConfig.getBaseUrl() + "Data/attachment/user" + currentItem.prodinfo.mainphoto;
                ImageLoader2.loadImageNormal(zanImgUrl, holder.zanIcon, R.drawable.error_bg);
                holder.zanCountText.setText(currentItem.prodinfo.productname);
                if (CommonUtils.parseIntSafe(currentItem.prodinfo.collect) == 0) {
                    holder.ageText.setVisibility(View.GONE);
                } else {
                    holder.ageText.setVisibility(View.VISIBLE);
                    holder.ageText.setText(String.valueOf(currentItem.prodinfo.collect + "人感兴趣"));
                }

                if (CommonUtils.parseIntSafe(currentItem.prodinfo.isend) == 0) {
                    holder.shareText.setText(R.string.youyou_word_how_to_order);
                    holder.shareText.setTextColor(Color.parseColor("#0AC3BC"));
                } else {
                    holder.shareText.setText(R.string.youyou_word_sell_stop);
                    holder.shareText.setTextColor(Color.parseColor("#A2A2A2"));
                }
                // The listener reads currentItem when tapped, not when this row is bound.
                holder.zanLayout.setOnClickListener(new TravelProductClickListener(this));
            }
            bindCounters(holder);
        }
    }


	/**
	 * Inflates a new home_list_item per holder; attachToRoot is false so the RecyclerView adds it
	 * to parent itself.
	 */
	public TravelListViewHolder createHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.home_list_item, parent, false);
        return new TravelListViewHolder(rootView);
	}
	// /////////////////////////////////////////////////////////////
	// 编辑
	// /////////////////////////////////////////////////////////////
	public void removeTop() {
		// Throws IndexOutOfBoundsException on an empty list. The first row is reported removed, so
		// the list's count follows.
		travelList.remove(0);
		notifyItemRemoved(0);
	}

	public void addTop(TravlelistEntity entity) {
		// The new first row is reported inserted, so the list's count follows.
		travelList.add(0, entity);
		notifyItemInserted(0);
	}

	/**
	 * bindItem must run first because bindListeners takes currentItem, which bindItem sets;
	 * bindPhotos reads the list by position.
	 */
	public void bindHolder(TravelListViewHolder holder, int position) {
		bindItem(holder, position);
		bindPhotos(position, holder.photoGrid);
		bindListeners(holder, currentItem);
	}

	/**
	 * Affects only taps made after the call, since listeners read isMine when clicked.
	 */
	public void setMine(boolean isMine) {
		this.isMine = isMine;
	}

	/**
	 * Only code 1 shows the share-complete toast; every code dismisses loadingDialog when one is
	 * set. Returning false lets the Handler's own handleMessage run as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			String tips = context.getResources().getString(R.string.share_complete);
			ToastUtils.showBottomShortToast(context, tips);

		}
		// Finishing share
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		return false;
	}


	/**
	 * Holders come from createHolder, so the cast to TravelListViewHolder holds.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((TravelListViewHolder)holder, position);
	}

	/**
	 * Code 0 marks a cancelled share; handleMessage gives it no toast.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel the share
		Message msg = new Message();
		msg.what = 0;
		com.mob.tools.utils.k.a(msg, this);
	}


	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// Code 1 is the only one handleMessage answers with a toast; action and platform travel in
		// arg2 and obj, but handleMessage reads neither.
		Message msg = new Message();
		msg.what = 1;
		msg.arg2 = action;
		msg.obj = platform;
		com.mob.tools.utils.k.a(msg, this);
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}


	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Code 2 carries no error details; handleMessage only dismisses the dialog for it.
		Message msg = new Message();
		msg.what = 2;
		com.mob.tools.utils.k.a(msg, this);
	}
}
