/*
 * Shows keyword or user search suggestions, chosen by searchType. Type 0 binds labels with
 * thumbnails and opens a travel detail screen; other values bind usernames with round avatars and
 * open a user detail screen. Rows of view type 1 are recent searches that can be deleted, type 2
 * are recommendations, 3 is a section header and 4 a status row. Clicking a recommendation while
 * the inherited loading flag is set copies it into the recent rows, at most five, before opening
 * it.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.SearchRecommendBean;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.ui.adapter.base.SearchResultAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.util.List;

public class SearchRecommendAdapter extends SearchResultAdapter<SearchRecommendBean.TaglistEntity> {
	//0：关键字(旅图)，其他：用户
	int searchType;

	public SearchRecommendAdapter(Context context, int type) {
		super(context);
		searchType = type;
	}

	@Override
	protected int getItemType(SearchRecommendBean.TaglistEntity entity) {
		return entity.itemType;
	}

	@Override
	protected void bindItem(final RecyclerViewHolder holder, final SearchRecommendBean.TaglistEntity entity,
	                        final int position) {
		int viewType = holder.getItemViewType();
		switch (viewType) {
			case 4:
				// A non-negative result (the row showError puts up while a keyword search runs)
				// shows the searching hint, and -1 the empty hint. The -2 row of a default-list
				// reload stays hidden.
				holder.setVisible(R.id.item_root, entity.result != -2);
				holder.setHtmlText(R.id.text_hint, entity.result > -1 ? getLoadingHint() : getEmptyHint());
				break;
			case 3:
				// Header text and icon follow searchType, and the top spacer is hidden only for a
				// header in the first row.
				holder.setText2(R.id.text_search_type, searchType == 0 ? "关键字" : "用户");
				holder.setImageRes(R.id.iv_tag_image, searchType == 0 ? R.drawable.ico_pencil : R.drawable
						.ico_user_name);
				holder.setVisible(R.id.margin_top_view, position != 0);
				break;
			case 1:
				// The unused image view is set gone so a recycled holder does not keep the other
				// mode's picture.
				if (searchType == 0) {
					holder.setText2(R.id.tv_user_name, CommonUtils.ellipsize(entity.label, 12));
					holder.setGone(R.id.user_icon_circle, true);
					holder.setVisible(R.id.user_icon, true);
					holder.loadThumbnail(R.id.user_icon, entity.photo);
				} else {
					holder.setText2(R.id.tv_user_name, CommonUtils.ellipsize(entity.username, 12));
					holder.setGone(R.id.user_icon, true);
					holder.setVisible(R.id.user_icon_circle, true);
					holder.loadImageFromPath(R.id.user_icon_circle, entity.photo);
				}
				holder.setVisible(R.id.iv_delete, true);
				bindUserInfo(holder, entity);
				holder.setOnClickListener2(R.id.iv_delete, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						removeEntity(entity, position);
					}
				});
				holder.setItemClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openDetail(entity);
					}
				});
				break;
			case 2:
				if (searchType == 0) {
					holder.setText2(R.id.tv_user_name, CommonUtils.ellipsize(entity.label, 12));
					holder.setGone(R.id.user_icon_circle, true);
					holder.setVisible(R.id.user_icon, true);
					holder.loadThumbnail(R.id.user_icon, entity.photo);
				} else {
					holder.setText2(R.id.tv_user_name, CommonUtils.ellipsize(entity.username, 12));
					holder.setGone(R.id.user_icon, true);
					holder.setVisible(R.id.user_icon_circle, true);
					holder.loadImageFromPath(R.id.user_icon_circle, entity.photo);
				}
				holder.setText2(R.id.tv_user_name, CommonUtils.ellipsize(searchType == 0 ? entity.label :
						entity.username, 12));
				holder.setVisible(R.id.iv_delete, false);
				bindUserInfo(holder, entity);
				holder.setItemClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// While loading is set, a copy goes to recordClick, which also opens the
						// detail; otherwise the detail opens directly. Copying keeps this
						// recommendation row unchanged when recordClick sets itemType to 1.
						if (loading) {
							recordClick(copyEntity(entity));
						} else {
							openDetail(entity);
						}
						startRefresh(entity);
					}
				});
				break;
		}
	}

	private void removeEntity(SearchRecommendBean.TaglistEntity entity, int position) {
		final int size = items.size();
		int foundPosition = -1;
		for (int i = 0; i < size; i++) {
			SearchRecommendBean.TaglistEntity item = items.get(i);
			// Null rows are skipped. Recent rows need a non-null label in keyword mode and a
			// non-null username in user mode, since those are what is compared.
			if (item != null && item.itemType == 1) {
				if (searchType == 0) {
					if (item.label.equals(entity.label)) {
						foundPosition = i;
						break;
					}
				} else {
					if (item.username.equals(entity.username)) {
						foundPosition = i;
						break;
					}
				}
			}
		}
		if (foundPosition >= 0) {
			items.remove(foundPosition);
			notifyItemRemoved(foundPosition);
			// Rebinds the row that moved into the gap, e.g. a header now at row 0 hides its top
			// spacer.
			if (foundPosition < items.size()) {
				//同时更新相邻布局
				notifyItemChanged(foundPosition);
			}
		}
		if (searchType == 0) {
		}
	}

	private void bindUserInfo(RecyclerViewHolder holder, SearchRecommendBean.TaglistEntity entity) {
		if (searchType == 1) {
			holder.setVisible(R.id.sex_layout, true);
			holder.setSexAndAge(R.id.sex_layout, CommonUtils.parseIntSafe(entity.sex), CommonUtils
					.getYearsSince(entity.birthday, 0L));
		} else {
			holder.setGone(R.id.sex_layout, true);
		}
	}

	private void openDetail(SearchRecommendBean.TaglistEntity entity) {
		if (searchType == 0) {
			Intent intent = new Intent(context, TravelDetailActivity.class);
			intent.putExtra("travelId", entity.travelid);
			intent.putExtra("isMine", false);
			AppUtils.startIntentSafely(intent);
		} else {
			Intent intent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
			intent.putExtra("uid", entity.uid);
			intent.putExtra("username", entity.username);
			AppUtils.startIntentSafely(intent);
		}
	}

	private void recordClick(SearchRecommendBean.TaglistEntity entity) {
		int position = -1;
		//查找最近搜索中是否包含重复元素
		for (SearchRecommendBean.TaglistEntity taglistEntity : items) {
			if (taglistEntity.itemType != 1) {
				continue;
			}
			boolean isExisted = false;
			if (searchType == 0) {
				isExisted = entity.label.equals(taglistEntity.label);
			} else {
				isExisted = entity.username.equals(taglistEntity.username);
			}
			if (isExisted) {
				position = 0;
				break;
			}
		}
		if (position == -1) {
			entity.itemType = 1;
			// With five recent rows the last one is dropped first. For example, with a header at 0
			// and recents at 1 to 5, row 5 goes and the new entry becomes row 0.
			if (isRecentFull(items)) {
				final int index = findLastRecentIndex(items);
				if (index >= 0) {
					items.remove(index);
					notifyItemRemoved(index);
				}
				items.add(0, entity);
				notifyItemInserted(0);
			} else {
				items.add(0, entity);
				notifyItemInserted(0);
			}
		}
		// The detail opens whether or not the entry was added.
		openDetail(entity);
	}

	private boolean isRecentFull(List<SearchRecommendBean.TaglistEntity> items) {
		final int count = items.size();
		int itemCount = 0;
		// The loop stops once the count passes five, since only reaching five matters.
		for (int i = 0; i < count && itemCount <= 5; i++) {
			if (items.get(i).itemType == 1) {
				itemCount++;
			}
		}
		return itemCount >= 5;
	}

	private int findLastRecentIndex(List<SearchRecommendBean.TaglistEntity> items) {
		final int count = items.size();
		int index = -1;
		// Scanning stops right after a recent row at position 5 or later is recorded, so recents
		// at 1 to 5 give 5; -1 means no recent row.
		for (int i = 0; i < count && index < 5; i++) {
			if (items.get(i).itemType == 1) {
				index = i;
			}
		}
		return index;
	}

	private void startRefresh(SearchRecommendBean.TaglistEntity entity) {
		new Thread() {
			@Override
			public void run() {
				if (searchType == 0) {
				}
			}
		}.start();
	}

	@Override
	protected String getEmptyHint() {
		String type = searchType == 0 ? "旅图" : "用户";
		return "暂时没有关于 <font color='red'>" + TextUtils.htmlEncode(String.valueOf(keyword)) + "</font> 的" + type;
	}

	/**
	 * All three placeholders are itemType 4 and differ only in result. The loading item uses -2
	 * and stays hidden, the empty item -1. The error item leaves result unset.
	 */
	@Override
	protected Object createLoadingItem() {
		return createErrorItem2();
	}

	@Override
	protected Object createEmptyItem() {
		return checkSupport();
	}

	@Override
	protected Object createErrorItem() {
		return createDefaultSupport();
	}

	protected SearchRecommendBean.TaglistEntity createDefaultSupport() {
		SearchRecommendBean.TaglistEntity entity = new SearchRecommendBean.TaglistEntity();
		entity.itemType = 4;
		return entity;
	}

	protected SearchRecommendBean.TaglistEntity checkSupport() {
		SearchRecommendBean.TaglistEntity entity = new SearchRecommendBean.TaglistEntity();
		entity.itemType = 4;
		entity.result = -1;
		return entity;
	}

	protected SearchRecommendBean.TaglistEntity createErrorItem2() {
		SearchRecommendBean.TaglistEntity taglistEntity = new SearchRecommendBean.TaglistEntity();
		taglistEntity.itemType = 4;
		taglistEntity.result = -2;
		return taglistEntity;
	}

	/**
	 * sex and birthday are not carried over, so a recorded row binds with the copy's own values
	 * for them.
	 */
	final SearchRecommendBean.TaglistEntity copyEntity(SearchRecommendBean.TaglistEntity entity) {
		SearchRecommendBean.TaglistEntity recommend = new SearchRecommendBean.TaglistEntity();
		recommend.itemType = entity.itemType;
		recommend.label = entity.label;
		recommend.username = entity.username;
		recommend.photo = entity.photo;
		recommend.id = entity.id;
		recommend.type = entity.type;
		recommend.uid = entity.uid;
		recommend.travelid = entity.travelid;
		return recommend;
	}
}
