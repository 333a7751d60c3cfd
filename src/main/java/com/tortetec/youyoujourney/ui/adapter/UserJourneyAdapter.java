/*
 * Shows a user's travels as one RecyclerView list with three kinds of rows, each chosen by
 * ItemTypeResolver from the bean's itemType. setData and addData regroup the incoming travels. A
 * year header bean goes before each travel whose year differs from the travel before it. A
 * travel's day and month labels show only when its date differs from its predecessor's, through
 * flags that showDateHeader and hideDateHeader set and bindItem reads. removeTravel, checkSupport
 * and markTravelPublished change the list in place after it has been loaded.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.NewTravelBean;
import com.tortetec.youyoujourney.ui.activity.TravelDetailActivity;
import com.tortetec.youyoujourney.ui.activity.user.UserJourneyActivity2;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewRecyclerAdapter;
import com.tortetec.youyoujourney.ui.adapter.base.MultiViewSupport;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.uitls.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//在原来的基础上对数据进行分组
public class UserJourneyAdapter extends MultiViewRecyclerAdapter<NewTravelBean> {
	/**
	 * Host screen. It starts the detail and add screens so that their results come back to it.
	 */
	UserJourneyActivity2 activity;

	public UserJourneyAdapter(UserJourneyActivity2 context) {
		super(context, createTypeResolver());
		activity = context;
	}

	/**
	 * Beans with no travelid are skipped, such as a row that markTravelPublished has not yet
	 * filled. Otherwise the detail opens as the owner and expects a result under request code 86.
	 */
	void openTravelDetail(NewTravelBean entity) {
		if (TextUtils.isEmpty(entity.travelid)) {
			return;
		}
		Intent intent = new Intent(activity, TravelDetailActivity.class);
		intent.putExtra("travelId", entity.travelid);
		intent.putExtra("isMine", true);
		activity.startActivityForResult(intent, 86);
	}

	/**
	 * Groups one travel against the one just before it in the incoming list. If year, month and
	 * day all match, its labels are hidden; any other difference shows them. A different year also
	 * adds a year header bean, built from 2 and the year, ahead of the travel. The travel's year,
	 * month and day must not be null.
	 */
	private void appendGroupedTravel(List<NewTravelBean> mergedList, int i,
			NewTravelBean travel, NewTravelBean last) {
		if (travel.year.equals(last.year)) {
			if (travel.month.equals(last.month)) {
				if (travel.day.equals(last.day)) {
					hideDateHeader(travel);
				} else {
					showDateHeader(travel);
				}
			} else {
				showDateHeader(travel);
			}
			mergedList.add(travel);
		} else {
			showDateHeader(travel);
			NewTravelBean yearTravelBean = new NewTravelBean(
					2, travel.year);
			mergedList.add(yearTravelBean);
			mergedList.add(travel);
		}
	}

	private static MultiViewSupport createTypeResolver() {
		return new ItemTypeResolver();
	}

	/**
	 * Removes the first bean that has no travelid, is not finished and has itemType 3. Beans that
	 * have an id or are already finished are skipped, and if no bean matches, the list is left
	 * unchanged.
	 */
	public void checkSupport() {
		boolean isHas = false;
		int index = 0;
		NewTravelBean mNewTravelBean = null;
		for (NewTravelBean newTravelBean : items) {
			if (!TextUtils.isEmpty(newTravelBean.travelid))
				continue;
			if (newTravelBean.finished) {
				continue;
			}
			if (newTravelBean.itemType == 3) {
				isHas = true;
				index = 1;
				mNewTravelBean = newTravelBean;
				break;
			}
		}
		if (isHas) {
			items.remove(mNewTravelBean);
			notifyItemRemoved(index);
		}
	}

	/**
	 * The position must run from 0 to the current size, or the list throws
	 * IndexOutOfBoundsException.
	 */
	public void insertItem(NewTravelBean entity, int position) {
		items.add(position, entity);
		notifyItemInserted(position);
	}

	@Override
	protected void bindItem(RecyclerViewHolder holder, NewTravelBean entity,
			int position) {
		// Dispatches on the holder's view type, which ItemTypeResolver took from itemType. Any
		// other type binds nothing.
		int type = holder.getItemViewType();
		switch (type) {
		case 3:
			// These flags come from setData, addData or removeTravel, so the row's date block
			// follows its grouping with the row before it.
			holder.setGone(R.id.day_top_layer, !entity.showTopLayer);
			holder.setVisible(R.id.tv_day, entity.showDay);
			holder.setVisible(R.id.tv_month, entity.showMonth);
			holder.setText2(R.id.tv_day, entity.day);
			holder.setText2(R.id.tv_month,
					CommonUtils.toChineseMonth(entity.month));
			holder.setText2(R.id.tv_username, entity.postcontent);
			holder.setGone(R.id.tv_building_tag, entity.finished);

			if (entity.photos != null && entity.photos.size() > 0) {
				String photoPath = entity.photos.get(0).photo;
				// The first photo path is tried as a local file first. If no file exists at that
				// path, it is loaded as a thumbnail path.
				File localPhoto = new File(photoPath);
				if (localPhoto.exists()) {
					holder.loadImageFile(R.id.iv_brand_small_pic, localPhoto);
				} else {
					holder.loadThumbnail(R.id.iv_brand_small_pic, photoPath);
				}
				// The count label is set only for more than one photo, so three photos put 3 into
				// the label. A single photo clears it, so a recycled row shows no stale count.
				if (entity.photos.size() > 1) {
					holder.setText2(R.id.tv_more_pic,
							"共" + entity.photos.size() + "张");
				} else {
					holder.setText2(R.id.tv_more_pic, "");
				}
			} else {
				// With no photos, the default image is shown and the count is cleared, so nothing
				// from a recycled row remains.
				holder.setImageRes(R.id.iv_brand_small_pic,
						R.drawable.default_image);
				holder.setText2(R.id.tv_more_pic, "");
			}
			holder.setItemClickListener(new TravelOpenClickListener(this, entity));
			break;
		case 1:
            holder.setOnClickListener2(R.id.item_title_tv, new AddJourneyClickListener(this));
			break;
		case 2:
			holder.setText2(R.id.tv_year, entity.year);
			break;
		}
	}

    /**
     * Gives the first itemType 3 bean that has no travelid the new id and marks it finished. On
     * rebind this hides its building tag, and openTravelDetail will now open it. Unlike
     * checkSupport, it does not skip finished beans.
     */
    public void markTravelPublished(String travelid) {
        boolean isHas = false;
        int index = 0;
        NewTravelBean mNewTravelBean = null;
        for (NewTravelBean newTravelBean : items) {
            if (!TextUtils.isEmpty(newTravelBean.travelid))
                continue;
            if (newTravelBean.itemType == 3) {
                isHas = true;
                index = 1;
                mNewTravelBean = newTravelBean;
                break;
            }
        }
        if (isHas) {
            mNewTravelBean.travelid = travelid;
            mNewTravelBean.finished = true;
            notifyItemChanged(index);
        }
    }

	private void showDateHeader(NewTravelBean travel) {
		travel.showTopLayer = true;
		travel.showMonth = true;
		travel.showDay = true;
	}

	private void hideDateHeader(NewTravelBean travel) {
		travel.showTopLayer = false;
		travel.showMonth = false;
		travel.showDay = false;
	}

	@Override
	public void setData(List<NewTravelBean> list) {
		List<NewTravelBean> mergedList = new ArrayList<NewTravelBean>();
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				NewTravelBean travel = list.get(0);
				showDateHeader(travel);
				mergedList.add(travel);
			} else {
				NewTravelBean travel = list.get(i);
				NewTravelBean last = list.get(i - 1);
				appendGroupedTravel(mergedList, i, travel, last);
			}
		}
		super.setData(mergedList);
	}

	/**
	 * A null or empty id returns at once. Otherwise the loop finds the first row whose travelid
	 * equals the id.
	 */
	public void removeTravel(final String travelId) {
        if (TextUtils.isEmpty(travelId))
            return;

		int removalIndex = 0;
		NewTravelBean entity;
		for (int i = 0, len = items.size(); i < len; i++) {
			entity = items.get(i);
			if (travelId.equals(entity.travelid)) {
				removalIndex = i;
				break;
			}
		}

        // Position 0 is never removed, and an id that is not found also leaves the index at 0, so
        // both cases return without change.
        if (removalIndex < 1)
            return;

        //最后一条数据
        if (removalIndex == items.size() - 1) {
            // The last row has no row after it whose labels might need to be shown again.
            items.remove(removalIndex);
            notifyItemRemoved(removalIndex);
        } else {
            // 非最后一条数据
            // 1.当前日期显示，则移除当前数据，并设置下一条数据的日期显示
            // 2.否则只需要移除该条数据
            if (items.get(removalIndex).showDay) {
                // The removed row was showing the date labels. For example, if two travels share a
                // day, the second has its labels hidden, so removing the first must show them on
                // the second.
                items.remove(removalIndex);
                notifyItemRemoved(removalIndex);

                // After the removal, the same index holds the former next row, because remove
                // shifts every later row down by one.
                NewTravelBean travelBean = items.get(removalIndex);
                showDateHeader(travelBean);
                notifyItemChanged(removalIndex);
            } else {
                items.remove(removalIndex);
                notifyItemRemoved(removalIndex);
            }
        }
    }

	@Override
	public void addData(List<NewTravelBean> list) {
		// Returns without change when there is nothing to add, or when there is no shown row to
		// compare the first new travel with; an empty adapter must be filled by setData first.
		if (CommonUtils.isCollectionEmpty(list)) {
			return;
		}

		if (CommonUtils.isCollectionEmpty(items)) {
			return;
		}

		List<NewTravelBean> mergedList = new ArrayList<NewTravelBean>();
		int size = items.size();
		// The last row already shown is what the first new travel is grouped against.
		NewTravelBean existLast = items.get(size - 1);

		NewTravelBean travel = list.get(0);
		// When the year changes across the page boundary, a year header bean goes in ahead of the
		// new page.
		if (!travel.year.equals(existLast.year)) {
			NewTravelBean yearTravelBean = new NewTravelBean(
					2, travel.year);
			mergedList.add(yearTravelBean);
		}

		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				travel = list.get(0);
				// The labels are hidden only if year, month and day all match the last shown row.
				// Same year and month but a different day shows them. The year header for this
				// case was already added above.
				if (existLast.year.equals(travel.year)
						&& existLast.month.equals(travel.month)) {
					if (existLast.day.equals(travel.day)) {
						hideDateHeader(travel);
					} else {
						showDateHeader(travel);
					}
				} else {
					showDateHeader(travel);
				}
				mergedList.add(travel);
			} else {
				travel = list.get(i);
				NewTravelBean last = list.get(i - 1);
				appendGroupedTravel(mergedList, i, travel, last);
			}
		}
		super.addData(mergedList);
	}

}
