/*
 * Shows user search results in four view types: 1 recent-history rows with a delete button, 2
 * result rows, 3 a section header, and 4 a status row whose result field picks the hint. Clicking
 * a result opens the user detail screen and then writes that user to search history on a new
 * thread. Clicking a recent row puts a copy at the top, keeping at most five type-1 rows, and
 * opens the same screen. Delete drops the row and removes the user from history on a new thread.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.SearchFish;
import com.tortetec.youyoujourney.h5.webpage.userdetail.UserDetailActivity;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.ui.adapter.base.SearchResultAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.db.SearchHistory;

public class SearchFishAdapter extends SearchResultAdapter<SearchFish> {
	public SearchFishAdapter(Context context) {
		super(context);
	}

	@Override protected int getItemType(final SearchFish item) {
		return item.type;
	}

	@Override
	protected void bindItem(final RecyclerViewHolder viewHolder, final SearchFish item, final int position) {
		switch(viewHolder.getItemViewType()) {
			case 1:{
				viewHolder.setGone(R.id.user_icon, true);
				viewHolder.setVisible(R.id.user_icon_circle, true);
				viewHolder.loadImageFromPath(R.id.user_icon_circle, item.photo);
				viewHolder.setText2(R.id.tv_user_name, CommonUtils.ellipsize(item.username, 12));
				viewHolder.setVisible(R.id.sex_layout, true);
				viewHolder.setSexAndAge(R.id.sex_layout, CommonUtils.parseIntSafe(item.sex), CommonUtils
						.getYearsSince(item.birthday, 0L));
				viewHolder.setVisible(R.id.iv_delete, true);
				viewHolder.setOnClickListener2(R.id.iv_delete, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						removeFishAndSave(item);
					}
				});
				viewHolder.setItemClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						moveFishToTop(item);
					}
				});
				break;
			}
			case 2: {
				viewHolder.loadImageUrl(R.id.iv_icon, item.photo);
				viewHolder.setText2(R.id.tv_name, item.username);
				// textBuffer is shared across binds, so it is cleared before this row's summary is
				// built.
				textBuffer.setLength(0);
				String summary = CommonUtils.getYearsSince(item.birthday, 0L);
				textBuffer.append(summary);
				if (!TextUtils.isEmpty(item.career)) {
					if (!TextUtils.isEmpty(summary)) {
						textBuffer.append(" / ");
					}
					textBuffer.append(item.career);
				}
				// The score appears only when it parses above zero. For example, summary "24",
				// career "Designer" and score "4.5" give "24 / Designer / <font
				// color='#FF9933'>4.5</font>分", rendered as HTML.
				if (CommonUtils.parseDoubleSafe(item.totalscore) > 0) {
					textBuffer.append(" / ");
					textBuffer.append("<font color='#FF9933'>").append(item.totalscore).append("</font>");
					textBuffer.append("分");
				}
				viewHolder.setHtmlText(R.id.tv_other, textBuffer.toString());
				if (TextUtils.isEmpty(item.typealias) && TextUtils.isEmpty(item.typealias2)) {
					viewHolder.setGone(R.id.tv_alias, true);
				} else {
					// typealias2 comes first, then typealias after a bar, so "A" and "B" give "A |
					// B". With only typealias set, the text starts with the bar.
					textBuffer.setLength(0);
					if (!TextUtils.isEmpty(item.typealias2)) {
						textBuffer.append(item.typealias2);
					}
					if (!TextUtils.isEmpty(item.typealias)) {
						textBuffer.append(" | ").append(item.typealias);
					}
					String typealias = textBuffer.toString();
					viewHolder.setVisible(R.id.tv_alias, true);
					viewHolder.setText2(R.id.tv_alias, typealias);
				}
				viewHolder.setItemClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						openFishDetail(item);
					}
				});
				break;
			}
			case 3: {
				viewHolder.setTextRes(R.id.text_search_type, R.string.user);
				viewHolder.setImageRes(R.id.iv_tag_image, R.drawable.ic_search_type_user);
				viewHolder.setVisible(R.id.margin_top_view, position != 0);
				break;
			}
			case 4: {
				// -2 comes from createLoadingItem: the failure text is set but the row is hidden.
				// A non-negative result shows the loading hint in a visible row. -1, the empty
				// item, sets the empty hint and hides item_root.
				if (item.result == -2) {
					viewHolder.setTextRes(R.id.text_hint, R.string.search_tools_fail);
					viewHolder.setVisible(R.id.item_root, false);
				} else {
					viewHolder.setHtmlText(R.id.text_hint, item.result > -1 ? getLoadingHint() : getEmptyHint());
					viewHolder.setVisible(R.id.item_root, item.result > -1);
				}
				break;
			}
		}
	}

	protected SearchFish createDefaultSupport() {
		SearchFish item = new SearchFish();
		item.type = 4;
		return item;
	}

	@Override
	protected int getDefaultLayoutId() {
		return R.layout.item_search_result;
	}

	protected SearchFish checkSupport() {
		SearchFish item = new SearchFish();
		item.type = 4;
		item.result = -1;
		return item;
	}

	/**
	 * Loading uses the -2 item from createErrorItem3 and empty uses the -1 item from checkSupport.
	 * The error item from createDefaultSupport leaves result as SearchFish initialises it.
	 */
	@Override
	protected Object createLoadingItem() {
		return createErrorItem3();
	}

	@Override
	protected Object createEmptyItem() {
		return checkSupport();
	}

	@Override
	protected Object createErrorItem() {
		return createDefaultSupport();
	}

	protected SearchFish createErrorItem3() {
		SearchFish item = new SearchFish();
		item.type = 4;
		item.result = -2;
		return item;
	}

	final void openFishDetail(SearchFish item) {
		Intent userIntent = new Intent(AppUtils.getAppContext(), UserDetailActivity.class);
		// The detail screen gets uid and username; once the start is requested, the user is
		// recorded in history in the background.
		userIntent.putExtra("uid", item.uid);
		userIntent.putExtra("username", item.username);
		AppUtils.startIntentSafely(userIntent);
		uploadFish(item);
	}

	@Override
	protected String getEmptyHint() {
		return "暂时没有找到昵称中含 <font color='red'>" + TextUtils.htmlEncode(String.valueOf(keyword)) + "</font> 的鱼";
	}

	private void removeFishAndSave(final SearchFish item) {
		int size = items.size();
		int index = -1;
		// Only recent-history rows (type 1) are matched, by uid, and the first match wins.
		for (int i = 0; i < size; i++) {
			SearchFish fish = items.get(i);
			if (fish.type == 1 && item.uid.equals(fish.uid)) {
				index = i;
				break;
			}
		}
		if (index >= 0) {
			items.remove(index);
			notifyItemRemoved(index);
			//更新几个特殊情况
			if (index < items.size()) {
				// For example, if a header slides into row 0 it rebinds and hides its top spacer.
				notifyItemChanged(index);
			}
		}
		// History removal runs even when no row matched, and any exception from it is swallowed.
		new Thread(new Runnable() {
			@Override public void run() {
				try {
					SearchHistory.removeUser(item.uid, 2, 1);
				} catch (Exception ignore) {
				}
			}
		}).start();
	}

	/**
	 * 1. 有 -> 置顶
	 * 2. 无，已满 -> 末尾删除，头部插入 (更新尾部，查看更多)
	 * 3. 无，未满 -> 头部插入 (隐藏头部header，尾部更多设为可见)<更新可见性>
	 */
	private void moveFishToTop(SearchFish fish) {
		// The copy is always type 1 and carries only name, photo, uid, birthday and sex, which is
		// all a recent row binds.
		final SearchFish entity = copyFish(fish);
		int position = indexOfFish(fish);
		if (position >= 0) {
			items.remove(position);
			notifyItemRemoved(position);
			items.add(0, entity);
			notifyItemInserted(0);
		} else {
			if (isRecentFull()) {
				// Full means five type-1 rows, so the last of them is dropped before the insert
				// and the count stays at five.
				position = lastRecentIndex();
				items.remove(position);
				notifyItemRemoved(position);
				items.add(0, entity);
				notifyItemInserted(0);
			} else {
				items.add(0, entity);
				notifyItemInserted(0);
				//recent为空时头部需要隐藏
				notifyItemChanged(1);
			}
		}
		openFishDetail(fish);
	}

	private void uploadFish(final SearchFish item) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					SearchHistory.addUserFromFish(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private SearchFish copyFish(SearchFish fish) {
		SearchFish entity = new SearchFish();
		entity.type = 1;
		entity.username = fish.username;
		entity.photo = fish.photo;
		entity.uid = fish.uid;
		entity.birthday = fish.birthday;
		entity.sex = fish.sex;
		return entity;
	}

	private int indexOfFish(SearchFish fish) {
		int index = -1;
		// index counts every row, not only type 1, so the result is a position in items.
		for (SearchFish recommend : items) {
			index++;
			if (recommend.type == 1 && recommend.uid.equals(fish.uid)) {
				return index;
			}
		}
		return -1;
	}

	private boolean isRecentFull() {
		int count = 0;
		for (SearchFish fish : items) {
			if (fish.type == 1) {
				if ((++count) >= 5) {
					return true;
				}
			}
		}
		return count >= 5;
	}

	private int lastRecentIndex() {
		int size = items.size();
		// Starts at 0, so with no type-1 row the result is 0; it is called only after isRecentFull
		// has found five.
		int index = 0;
		for (int i = 0; i < size; i++) {
			if (items.get(i).type == 1) {
				index = i;
			}
		}
		return index;
	}
}
