/*
 * Binds a RecyclerView list of guides. Each row shows the guide's avatar, name, sex and age, first
 * service types, brief and a rating summary, and tapping it opens that guide's detail screen
 * through GuideClickListener. Every position uses view type 0, so onCreateViewHolder builds a
 * GuideViewHolder from guide_item and onBindViewHolder fills it from the guides list at the same
 * position. Setting ads or the local list replaces the stored list and asks the list to redraw.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.DdrAdBean;
import com.tortetec.youyoujourney.domain.RecommendFishBean;
import com.tortetec.youyoujourney.domain.ServiceListBean;
import com.tortetec.youyoujourney.ui.adapter.base.BaseListAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class ServiceGuideAdapter
		extends BaseListAdapter {
	private Context context;
	private List<View> views = new ArrayList<>();
	private List<DdrAdBean.DatasEntity.AdlistEntity> ads;
	private List<ServiceListBean.DatasBean.GuideslistBean> guides;
	private List<RecommendFishBean.DatasBean.LocallistBean> localList;
	private boolean ready = false;
	private String userId;

	private ServiceGuideAdapter(Context context, List<ServiceListBean.DatasBean.GuideslistBean> datas) {
		super(context, datas);
	}

	public ServiceGuideAdapter(Context context, List<ServiceListBean.DatasBean.GuideslistBean> datas,
							   List<DdrAdBean.DatasEntity.AdlistEntity> ads) {
		this(context, datas);
		// Read once here, so a sign-in or sign-out after construction is not reflected in this
		// field.
		userId = SharedPrefs.getStringPref("userid", "");
		this.context = context;
		this.guides = datas;
		this.ads = ads;
	}

	/**
	 * A null entry at the position leaves the holder's views showing whatever they last held.
	 */
	private void bindGuide(GuideViewHolder holder, int position) {
		ServiceListBean.DatasBean.GuideslistBean guide = this.guides.get(position);
		if (guide == null) {
			return;
		}
		String avatarUrl = guide.photo;
		// Asks for the medium image instead of the small one, e.g. photo "a/b_s.jpg" gives base
		// URL + "Data/attachment/user" + "a/b_m.jpg".
		if (!TextUtils.isEmpty(avatarUrl)) {
			avatarUrl = avatarUrl.replace("_s.", "_m.");
		}
		avatarUrl = ServerConfig.getBaseUrl() + "Data/attachment/user" + avatarUrl;
		ImageLoader2.loadAvatarNormal(avatarUrl, holder.avatar);
		holder.nameView.setText(guide.username);
		if (TextUtils.isEmpty(guide.sex)) {
			// INVISIBLE rather than GONE keeps the row's layout space when sex is missing.
			holder.sexAgeLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.sexAgeLayout.setVisibility(View.VISIBLE);
			holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(guide.sex));
		}
		if (TextUtils.isEmpty(guide.birthday)) {
			holder.sexAgeLayout.setAge("");
		} else {
			// Age is the number of years from the birthday to now, shown as plain digits.
			holder.sexAgeLayout.setAge("" + CommonUtils.getYearsSince(guide.birthday, System.currentTimeMillis()));
		}
		// Joins the first name from type2list and the first from typelist, e.g. "A" and "B" give
		// "A │ B"; each part counts only when its count field parses above 0 and its list is
		// non-empty.
		String strType = "";
		if (CommonUtils.parseIntSafe(guide.counttype2) > 0) {
			if (guide.type2list.size() > 0) {
				strType += guide.type2list.get(0).name;
			}

		}
		if (CommonUtils.parseIntSafe(guide.counttype1) > 0) {
			if (guide.typelist.size() > 0) {
				if (!TextUtils.isEmpty(strType)) {
					strType += " │ ";
				}
				strType += guide.typelist.get(0).name;
			}

		}

		if (TextUtils.isEmpty(strType)) {
			// With no type names at all, the type label is removed from the layout.
			holder.typeView.setVisibility(View.GONE);
		} else {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText(strType);
		}
		holder.briefView.setText(guide.brief);
		// Builds text such as "career/4.5分/12条评论". A part is skipped when it is empty or not
		// positive, so a missing career gives "/4.5分". With no parts at all, scoreView's text is
		// cleared.
		String scoreText = "";
		if (!TextUtils.isEmpty(guide.career)) {
			scoreText = scoreText + guide.career;
		}
		if ((!TextUtils.isEmpty(guide.totalscore)) && (CommonUtils.parseDoubleSafe(guide.totalscore) > 0.0D)) {
			scoreText = scoreText + "/" + guide.totalscore + "分";
		}
		if ((!TextUtils.isEmpty(guide.evalcount)) && (CommonUtils.parseIntSafe(guide.evalcount) > 0)) {
			scoreText = scoreText + "/" + guide.evalcount + "条评论";
		}
		if (!TextUtils.isEmpty(scoreText)) {
			holder.scoreView.setText(scoreText);
		} else {
			holder.scoreView.setText("");
		}
		// A new listener per bind, so a recycled holder always opens the guide now bound to it.
		holder.itemView.setOnClickListener(new GuideClickListener(this, guide));
	}

	public GuideViewHolder createGuideViewHolder(ViewGroup parent, int viewType) {
		GuideViewHolder holder = null;
		// Only type 0 builds a holder; any other type returns null.
		switch (viewType) {
			case 0:
				holder = new GuideViewHolder(this, viewType, LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_item, parent, false));
				break;
		}
		return holder;
	}

	public void bindGuideViewHolder(GuideViewHolder holder, int position) {
		bindGuide(holder, position);
	}


	/**
	 * Both setters replace the stored list and redraw every row.
	 */
	public void setAds(List<DdrAdBean.DatasEntity.AdlistEntity> ads) {
		this.ads = ads;
		notifyDataSetChanged();
	}

	public void setLocalList(List<RecommendFishBean.DatasBean.LocallistBean> localList) {
		this.localList = localList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// The row count comes from BaseListAdapter, with no extra rows added here.
		return 0 + super.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		// Every row is a guide row, so onBindViewHolder can always cast to GuideViewHolder.
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindGuideViewHolder((GuideViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createGuideViewHolder(parent, viewType);
	}
}
