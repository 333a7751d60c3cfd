/*
 * Lays out a discovery screen in a RecyclerView, driven by the list held in subjects. It shows two
 * fixed banner rows and a title row, followed either by one row per subject or by loading/error
 * rows. setData or replaceData swap the list and redraw everything. getItemCount and
 * getItemViewType then map positions to the four view types, and onCreateViewHolder and
 * onBindViewHolder dispatch on that type. Flags on the first subject (noData, showError,
 * showLoading) decide how many rows there are and what layout the rows after the title take. Click
 * handlers are attached only when a listener was set before binding, and span sizes change only
 * under a GridLayoutManager.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.HotSubject;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.ButterKnife;

public class
        FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Distinct ids for the four row layouts; getSpanSize matches the first three by their decimal
     * values 65382, 65383 and 65384.
     */
    private static final int VIEW_TYPE_BANNER = 0xFF66;
    private static final int VIEW_TYPE_TITLE = 0xFF67;
    private static final int VIEW_TYPE_NETSTATE = 0xFF68;
    private static final int VIEW_TYPE_SUBJECT = 0xFF69;
    /**
     * The adapter owns this list and refills it from the caller's list, so later edits to the
     * passed list don't show until setData or replaceData runs again.
     */
    private ArrayList<HotSubject.DatasBean.ProdlistBean> subjects = new ArrayList<>();
    /**
     * Optional; while null, no row gets a click handler.
     */
    FindAdapterListener listener;

    /**
     * Must be set before rows are bound: handlers are only attached during binding, so rows bound
     * earlier stay without one until rebound.
     */
    public FindAdapter setListener(FindAdapterListener listener) {
        this.listener = listener;
        return this;
    }

    private RecyclerView.ViewHolder createBannerViewHolder(ViewGroup parent) {
        return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_banner, parent, false));
    }

    private RecyclerView.ViewHolder createTitleViewHolder(ViewGroup parent) {
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_title, parent, false));
    }

    private RecyclerView.ViewHolder createNetStateViewHolder(ViewGroup parent) {
        return new NetStateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_net_state, parent, false));
    }

    private RecyclerView.ViewHolder createSubjectViewHolder(ViewGroup parent) {
        return new SubjectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_subject, parent, false));
    }

    /**
     * Returns the adapter so the call can be chained with setListener.
     */
    public FindAdapter setData(List<HotSubject.DatasBean.ProdlistBean> subjects) {
        this.subjects.clear();
        this.subjects.addAll(subjects);

        // The whole range is notified, since the row count may change.
        notifyDataSetChanged();
        return this;
    }

    /**
     * Same refill as setData, without the chaining return.
     */
    public void replaceData(ArrayList<HotSubject.DatasBean.ProdlistBean> list) {
        subjects.size();
        subjects.clear();


        subjects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * An empty list, or noData on the first subject, gives 2 rows: just the banners, with no
     * title. Otherwise there are two banners, the title, and one row per subject. For example, 5
     * subjects give 3 + 5 = 8 rows.
     */
    @Override
    public int getItemCount() {
        int count;
        if (subjects.size() > 0) {
            if (subjects.get(0).noData)
                count = 2;
            else
                count = 3 + subjects.size();
        } else {
            count = 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Positions 0 and 1 share the banner type and are told apart only in bindBannerViewHolder.
        switch (position) {
            case 0:
            case 1:
                viewType = VIEW_TYPE_BANNER;
                break;
            case 2:
                viewType = VIEW_TYPE_TITLE;
                break;
            default:
                // From position 3 on, the type comes from the first subject, not the subject at
                // that row. A showError or showLoading flag on it turns every row past the title
                // into a net state row.
                int subjectPosition = 0;
                HotSubject.DatasBean.ProdlistBean subject = subjects.get(subjectPosition);
                if (subject.showError || subject.showLoading) {
                    viewType = VIEW_TYPE_NETSTATE;
                } else {
                    viewType = VIEW_TYPE_SUBJECT;
                }
                break;
        }
        return viewType;
    }

    /**
     * Only a GridLayoutManager gets a span lookup, built from this adapter and the manager; other
     * layout managers are left as they are.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new FindSpanSizeLookup(this, gridLayoutManager));
        }
    }

    // Banner, title and net state items keep the given span size; subjects take one span.
    int getSpanSize(int position, int defaultSize) {
        int spanSize;
        switch (getItemViewType(position)) {
            // These literals equal the banner, title and net state constants (0xFF66 = 65382, and
            // so on), so changing a constant means changing its literal here too.
            case 65382:
                spanSize = defaultSize;
                break;
            case 65383:
                spanSize = defaultSize;
                break;
            case 65384:
                spanSize = defaultSize;
                break;
            case VIEW_TYPE_SUBJECT:
                spanSize = 1;
                break;
            default:
                spanSize = 1;
                break;
        }
        return spanSize;

    }

    /**
     * Each cast relies on onCreateViewHolder having built the holder for the same type; an unknown
     * type binds nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case VIEW_TYPE_BANNER:

                bindBannerViewHolder((BannerViewHolder) holder, position);
                break;
            case VIEW_TYPE_TITLE:
                bindTitleViewHolder((TitleViewHolder) holder, position);
                break;
            case VIEW_TYPE_NETSTATE:
                bindNetStateViewHolder((NetStateViewHolder) holder, position);
                break;
            case VIEW_TYPE_SUBJECT:
                bindSubjectViewHolder((SubjectViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_BANNER:
                holder = createBannerViewHolder(parent);
                break;
            case VIEW_TYPE_TITLE:
                holder = createTitleViewHolder(parent);
                break;
            case VIEW_TYPE_NETSTATE:
                holder = createNetStateViewHolder(parent);
                break;
            case VIEW_TYPE_SUBJECT:
                holder = createSubjectViewHolder(parent);
                break;
            // An unknown type still gets a view, a banner holder.
            default:
                holder = createBannerViewHolder(parent);
                break;
        }
        return holder;
    }

    /**
     * Position 0 shows the fresh tip, gap and line with its own label. Position 1 shows the second
     * gap, swaps in the fish drawable and sets its own label.
     */
    private void bindBannerViewHolder(BannerViewHolder holder, final int position) {

        // The handler is built from the adapter and this row's position.
        if (hasListener())
            holder.itemView.setOnClickListener(new FindTopNavClickListener(this, position));
        switch (position) {
            case 0:
                holder.flFreshTip.setVisibility(View.VISIBLE);
                holder.gap.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.tvBannerTypeName.setText("旅图");
                break;
            case 1:
                holder.gap2.setVisibility(View.VISIBLE);
                holder.bannerIcon.setImageResource(R.drawable.ic_find_banner_fish);
                holder.tvBannerTypeName.setText("鱼");
                break;
        }
    }


    private boolean hasListener() {
        return listener != null;
    }

    /**
     * Only position 2 has the title type, so only that case sets the fixed section heading.
     */
    private void bindTitleViewHolder(TitleViewHolder holder, int position) {
        switch (position) {
            case 2:
                holder.tvTitle.setText("精彩专题");
                break;
        }
    }

    /**
     * The state comes from the first subject. With showError, the progress bar hides, the error
     * layout shows, and a handler is built from the adapter and this holder. Otherwise only the
     * progress bar shows. An empty list leaves the views as inflated.
     */
    private void bindNetStateViewHolder(NetStateViewHolder holder, int position) {
        if (subjects.size() > 0) {
            boolean error = subjects.get(0).showError;
            if (error) {
                if (hasListener()) {
                    holder.itemView.setOnClickListener(new FindNetErrorClickListener(this, holder));
                }
                holder.pb.setVisibility(View.GONE);
                holder.llNetError.setVisibility(View.VISIBLE);
            } else {
                holder.pb.setVisibility(View.VISIBLE);
                holder.llNetError.setVisibility(View.GONE);
            }
        }
    }

    private void bindSubjectViewHolder(SubjectViewHolder holder, int position) {
        if (subjects.size() > 0) {
            // Subject rows start after the two banners and the title, so position 3 maps to index
            // 0, position 4 to index 1, and so on.
            HotSubject.DatasBean.ProdlistBean subject = subjects.get(position - 3);

            // The photo value is appended to the server's attachment prefix and loaded into the icon.
            ImageLoader2.loadImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + subject.photo, holder.subjectIcon);
            holder.tvSubjectTypeName.setText(subject.title);
            if (hasListener()) {
                // The handler is built from the subject itself rather than its position.
                holder.itemView.setOnClickListener(new FindSubjectClickListener(this, subject));
            }
        }
    }

    /**
     * ButterKnife fills these fields from the inflated view in the constructor, so each id must
     * exist in item_find_banner; the other holders work the same way with their layouts.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_banner_type_name)
        TextView tvBannerTypeName;
        @Bind(R.id.banner_icon)
        ImageView bannerIcon;
        @Bind(R.id.fl_fresh_tip)
        FrameLayout flFreshTip;
        @Bind(R.id.iv_fresh_icon)
        ImageView ivFreshIcon;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.gap)
        View gap;
        @Bind(R.id.gap2)
        View gap2;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NetStateViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.pb)
        ProgressBar pb;
        @Bind(R.id.ll_net_error)
        LinearLayout llNetError;

        public NetStateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class SubjectViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_subject_type_name)
        TextView tvSubjectTypeName;
        @Bind(R.id.subject_icon)
        ImageView subjectIcon;

        public SubjectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
