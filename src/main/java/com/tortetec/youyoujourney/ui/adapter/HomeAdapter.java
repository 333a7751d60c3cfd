/*
 * Feeds the home screen list: position 0 is the header row holding the ad card, its dot row and
 * two selection cards, and later positions are module rows showing local, product or theme lists.
 * setHomeBean rebinds every row and setAdList only the header. getItemCount counts rows and also
 * records in shared flags which module lists are non-empty; bindSecondItem calls it before reading
 * those flags to map a position to a module.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.HomeBean;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.widget.RecycleViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	HomeBean homeBean;
	List<DdrAdBean.DatasEntity.AdlistEntity> adList;

	/**
	 * Distinct view type for position 0; it only has to differ from the default type the module
	 * rows get.
	 */
	private final int ITEM_AD = 0x1218;
	/**
	 * These three flags are written only by getItemCount and read by bindSecondItem to decide
	 * which module a position shows.
	 */
	private boolean hasLocalList;
	private boolean hasProductList;
	private boolean hasTypeList;
	private boolean dataReady;
	/**
	 * Shared by every header bind: addDots empties and refills it, so the pager receives the dots
	 * of the latest bind.
	 */
	private List<View> dotViews = new ArrayList<>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		switch (viewType) {
			case ITEM_AD:
				holder = new HomeADViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.home_recommend_item_head, parent, false));

				break;
			default:
				holder = new HomeSecondViewHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.home_second_listdivision, parent, false));
				break;
		}
		return holder;
	}

	/**
	 * Rebuilds the dot row for length pages: 8dp dots, the first drawn selected, the rest
	 * unselected with an 11dp left gap; e.g. 3 ads give 3*8 + 2*11 = 46dp of dots.
	 */
	private void addDots(int length, LinearLayout mDotsLl) {
		mDotsLl.removeAllViews();
		dotViews.clear();
		for (int i = 0; i < length; i++) {
			View view = new View(AppUtils.getAppContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.dpToPx(8), AppUtils.dpToPx(8));
			if (i == 0) {
				view.setBackgroundResource(R.drawable.shape_dots_selected);
			} else {
				params.leftMargin = AppUtils.dpToPx(11);
				view.setBackgroundResource(R.drawable.shape_dots);
			}
			view.setLayoutParams(params);
			mDotsLl.addView(view);
			dotViews.add(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (getItemViewType(position)) {

			case ITEM_AD:
				bindAdHolder((HomeADViewHolder) holder);
				break;
			default:
				bindSecondItem((HomeSecondViewHolder) holder, position);
		}
	}

	private void bindAdHolder(final HomeADViewHolder holder) {
		// With no ads the ad card is hidden, but the service and journey cards below still get
		// their click listeners.
		if (adList == null || adList.isEmpty()) {
			holder.cvAd.setVisibility(View.GONE);
		} else {
			holder.cvAd.setVisibility(View.VISIBLE);
			addDots(adList.size(), holder.dotsLl);
			if (dotViews != null && dotViews.size() > 0) {
				holder.viewPager.setViews(dotViews);
			}
			// One image address per ad, in list order, built by appending each photo path to a
			// server address.
			ArrayList<String> images = new ArrayList<>();
			for (int i = 0; i < adList.size(); i++) {
				images.add(ServerConfig.getBaseUrl() + adList.get(i).photo);
			}
			holder.viewPager.startAutoPlay(AppUtils.getAppContext(), images);
			holder.viewPager.setOnPageClickListener(new AdItemClickListener(this));
		}
		holder.cvSelectService.setOnClickListener(new SelectServiceClickListener(this, holder));
		holder.cvSelectJourney.setOnClickListener(new SelectJourneyClickListener(this, holder));
	}

	private void bindSecondItem(HomeSecondViewHolder holder, int position) {
		// A holder may have shown another module before a refresh, so each bind starts from the
		// layout's own state: no title or description text, description and look-more link shown,
		// and no padding under the list.
		holder.tvModuleTitle.setText("");
		holder.tvModuleDesc.setText("");
		holder.tvModuleDesc.setVisibility(View.VISIBLE);
		holder.tvLookMore.setVisibility(View.VISIBLE);
		holder.recyclerView.setPadding(0, 0, 0, 0);
		// getItemCount() - 1 is the number of module rows, and the call also refreshes the flags
		// read below; e.g. an empty locallist, a prodlist of 3 and a typelist of 2 give 3 - 1 = 2
		// rows.
		switch (getItemCount() - 1) {
			case 1:// 只有1个分页的情况，先判断有没有上当地列表,如果有显示当地的,如果没有再看有没有商品列表,如果有显示商品
				// Theme is the last fallback when neither local nor product items exist.
				if (hasLocalList) {
					bindLocalModule(holder);
				} else if (hasProductList) {
					bindProductModule(holder);
				} else if (hasTypeList) {
					bindThemeModule(holder);
				}
				break;
			case 2://有两个分页有3种可能,1当地加商品,2当地加主题,3商品加主题
				if (hasLocalList) {
					switch (position) {
						case 1:
							bindLocalModule(holder);
							break;
						case 2:
							if (hasProductList) {
								bindProductModule(holder);
							} else {
								bindThemeModule(holder);
							}
							break;
						default:
							break;
					}
					break;
				}
				// Without local items, two module rows can only be product then theme.
				switch (position) {
					case 1:
						bindProductModule(holder);
						break;
					case 2:
						bindThemeModule(holder);
						break;
					default:
						break;
				}
				break;
			// All three lists are non-empty, so the order is fixed: local, product, theme.
			case 3:
				switch (position) {
					case 1:
						bindLocalModule(holder);
						break;
					case 2:
						bindProductModule(holder);
						break;
					case 3:
						bindThemeModule(holder);
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Shows a horizontal theme list under a fixed title, with the description gone, the look-more
	 * link invisible so it still takes up space, and 100 pixels of padding below the list.
	 */
	private void bindThemeModule(HomeSecondViewHolder holder) {
		holder.tvLookMore.setVisibility(View.INVISIBLE);
		if (homeBean != null) {
			holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
			holder.recyclerView.setPadding(0, 0, 0, 100);
			holder.tvModuleDesc.setVisibility(View.GONE);
			HomeTypeAdapter adapter = new HomeTypeAdapter();
			holder.recyclerView.setAdapter(adapter);
			holder.tvModuleTitle.setText("特色主题");
			adapter.setTypes(homeBean.datas.typelist, 1);
		}
	}

	/**
	 * Binds only when the product list is non-empty, setting title, description, a vertical list
	 * and a look-more listener; with an empty list the row keeps the cleared state from
	 * bindSecondItem.
	 */
	private void bindProductModule(HomeSecondViewHolder holder) {
		if (homeBean != null && homeBean.datas != null && homeBean.datas.prodlist != null && !homeBean.datas.prodlist.isEmpty()) {
			holder.tvModuleTitle.setText("当地体验");
			holder.tvModuleDesc.setText(" —— 新鲜玩法、在地文化");
			holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
			HomeSecondProductAdapter adapter = new HomeSecondProductAdapter();
			holder.recyclerView.setAdapter(adapter);
			adapter.setItems(homeBean.datas.prodlist);
			holder.tvLookMore.setOnClickListener(new MoreProductClickListener(this, holder));
		}
	}

	/**
	 * Same steps as bindProductModule but for locallist; it sets no title or description, so those
	 * stay as bindSecondItem cleared them.
	 */
	private void bindLocalModule(HomeSecondViewHolder holder) {
		if (homeBean != null && homeBean.datas != null && homeBean.datas.locallist != null && !homeBean.datas.locallist.isEmpty()) {
			holder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
			HomeSecondProductAdapter adapter = new HomeSecondProductAdapter();
			holder.recyclerView.setAdapter(adapter);
			adapter.setItems(homeBean.datas.locallist);
			holder.tvLookMore.setOnClickListener(new MoreFishClickListener(this, holder));
		}
	}

	/**
	 * Replacing the data rebinds every row, and the next getItemCount recomputes the module flags.
	 */
	public void setHomeBean(HomeBean homeBean) {
		this.homeBean = homeBean;
		notifyDataSetChanged();
	}

	/**
	 * Only the header row is rebound; module rows are left as they are.
	 */
	public void setAdList(List<DdrAdBean.DatasEntity.AdlistEntity> adlist) {
		this.adList = adlist;
		notifyItemChanged(0);
	}

	// ad header plus one row per non-empty module
	@Override
	public int getItemCount() {
		// Without homeBean the list is empty, not even the header; e.g. a locallist of 2, an empty
		// prodlist and a null typelist give 1 + 1 = 2 rows.
		int count = 0;
		if (homeBean != null) {
			count = 1;
			if (homeBean.datas.locallist.size() > 0) {
				count++;
				hasLocalList = true;
			} else {
				hasLocalList = false;
			}
			if (homeBean.datas.prodlist.size() > 0) {
				count++;
				hasProductList = true;
			} else {
				hasProductList = false;
			}
			if (homeBean.datas.typelist != null && homeBean.datas.typelist.size() > 0) {
				count++;
				hasTypeList = true;
			} else {
				hasTypeList = false;
			}
			dataReady = true;
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		int itemType;
		// Position 0 is the header; every other position gets RecyclerView's default type, so all
		// module rows share one type and one recycling pool.
		switch (position) {
			case 0:
				itemType = ITEM_AD;
				break;

			default:
				itemType = super.getItemViewType(position);
				break;
		}
		return itemType;
	}

	static class HomeADViewHolder extends RecyclerView.ViewHolder {

		@Bind(R.id.vp_home_top_foot)
		RecycleViewPager viewPager;
		@Bind(R.id.ll_home_recommend_pager)
		LinearLayout dotsLl;
		@Bind(R.id.cv_ad)
		CardView cvAd;
		@Bind(R.id.cv_select_service)
		CardView cvSelectService;
		@Bind(R.id.cv_select_journey)
		CardView cvSelectJourney;

		public HomeADViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * One holder type serves all three modules, which is why bindSecondItem resets its views on
	 * each bind.
	 */
	static class HomeSecondViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_module_title)
		TextView tvModuleTitle;
		@Bind(R.id.tv_module_desc)
		TextView tvModuleDesc;
		@Bind(R.id.recyclerView)
		RecyclerView recyclerView;
		@Bind(R.id.tv_look_more)
		TextView tvLookMore;

		public HomeSecondViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	static class HomeViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.cv_list_division)
		CardView cvListDivision;
		@Bind(R.id.ll_look_more)
		LinearLayout llLookMore;
		@Bind(R.id.tv_module_title)
		TextView tvModuleTitle;
		@Bind(R.id.tv_more)
		TextView tvMore;
		@Bind(R.id.recyclerView)
		RecyclerView recyclerView;
		@Bind(R.id.ll_module_division)
		LinearLayout llModuleDivision;

		protected HomeViewHolder() {
			super(null);
		}
	}
}
