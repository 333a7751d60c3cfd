/*
 * Drives the user profile screen as one RecyclerView. It shows a single loading or error row until
 * data arrives, then five section rows: a header with the introduction, products, the first
 * review, the photo album and basic info. setData supplies the profile and album beans and works
 * out whether the profile is an agency and whether it belongs to the viewer. Those two flags
 * choose between visitor and owner layouts and hint texts across the sections. The album and
 * basic-info rows each host a nested adapter that shares the profile's objects, so update methods
 * write into the bean and then refresh the affected row. setPresenter must run before loaded data
 * is set or bound, because the presenter builds the introduction and decides both flags.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.JourneyCommentBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.presenter.UserInfoPresenter2;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.ViewAnimUtils;
import com.tortetec.youyoujourney.widget.ServiceLayout;
import com.tortetec.youyoujourney.widget.UserInfoProductLayout;

import java.util.ArrayList;
import java.util.List;

public class UserDetailInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type constants only need to be distinct. Each maps to one holder class in
     * onCreateViewHolder and one bind method in onBindViewHolder.
     */
    public static final int TYPE_COMMENT = 0x140;
    private static final int TYPE_NETSTATE = 0x135;
    private static final int TYPE_PRODUCT = 0x139;
    private static final int TYPE_ALBUM = 0x142;
    private static final int TYPE_COMMON = 0x143;
    private static final int TYPE_LOCATION = 0x138;

    /**
     * detail must be set through setData before the list is laid out, because getItemCount reads
     * its isLoading flag without a null check.
     */
    public UserInfoDetatilBean detail;
    /**
     * album is replaced only when setData receives loaded data; a loading or error call keeps the
     * previous album.
     */
    private MyAlbumBean album;
    private UserInfoPresenter2 briefPresenter;

    /**
     * listener receives the viewer intents built by the nested album adapter. hasListener checks
     * it before the retry click is installed.
     */
    UserDetailListener listener;
    final Context context;
    /**
     * Rebuilt on every bind of the album row. removeAlbumItems and refreshAlbumItems call it
     * directly, so the album row must have been bound at least once before either is called.
     */
    UserDetailInfoAdapter$AlbumAdapter albumAdapter;
    private RecyclerView albumRecyclerView;

    private UserDetailInfoAdapter$CommonAdapter commonAdapter;

    /**
     * Stays false until the header row has been attached once, so the first attachment skips the
     * collapse toggle.
     */
    private boolean firstLayoutDone = false;

    /**
     * The collapsed brief height is briefOffset plus three briefLineHeight, so 12 + 3 × 40 = 132
     * pixels; the expanded height is briefMaxHeight.
     */
    int spareOffset;
    int briefOffset;
    int briefLineHeight;
    int briefMaxHeight;

    /**
     * These flags hold the current expand state of each collapsible block, and the toggle methods
     * pass them to the height animation.
     */
    boolean serviceExpanded = false;
    boolean journeyExpanded = false;
    boolean briefExpanded = false;

    /**
     * setData and refreshBasicInfo recompute isSelf and isAgency from the userinfo uid and type.
     */
    private boolean isSelf;
    public boolean isAgency;

    boolean introChanged = false;

    public UserDetailInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One row while loading and five once loaded. This must match the cases in getItemViewType
        // and the range given to notifyItemRangeChanged.
        return detail.isLoading ? 1 : 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the position switch, so position 0 becomes the loading row rather than
        // the header.
        if (detail.isLoading) {
            return TYPE_NETSTATE;
        }
        switch (position) {
            case 0:
                return TYPE_LOCATION;
            case 1:
                return TYPE_PRODUCT;
            case 2:
                return TYPE_COMMENT;
            case 3:
                return TYPE_ALBUM;
            case 4:
                return TYPE_COMMON;
        }
        // Positions beyond 4 fall back to the base type 0. No create case matches 0, so
        // onCreateViewHolder would build a header holder.
        return super.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type getItemViewType returns, so each cast matches the holder
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case TYPE_LOCATION:
                bindLocation((UserDetailInfoAdapter$LocationViewHolder) holder);
                break;
            case TYPE_COMMENT:
                bindComment((UserDetailInfoAdapter$CommentViewHolder) holder);
                break;
            case TYPE_COMMON:
                bindCommon((UserDetailInfoAdapter$CommonViewHolder) holder);
                break;
            case TYPE_ALBUM:
                bindAlbum((UserDetailInfoAdapter$AlbumViewHolder) holder);
                break;
            case TYPE_NETSTATE:
                bindNetState((UserDetailInfoAdapter$NetStateViewHolder) holder);
                break;
            case TYPE_PRODUCT:
                bindProduct((UserDetailInfoAdapter$ProductViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOCATION:
                return createLocationHolder(parent);
            case TYPE_COMMENT:
                return createCommentHolder(parent);
            case TYPE_COMMON:
                return createCommonHolder(parent);
            case TYPE_ALBUM:
                return createAlbumHolder(parent);
            case TYPE_NETSTATE:
                return createNetStateHolder(parent);
            case TYPE_PRODUCT:
                return createProductHolder(parent);
        }
        // Unknown view types fall back to a header holder.
        return createLocationHolder(parent);
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof UserDetailInfoAdapter$LocationViewHolder) {
            UserDetailInfoAdapter$LocationViewHolder h = (UserDetailInfoAdapter$LocationViewHolder) holder;
            // after the first layout, collapse the brief again each time the header is re-attached
            if (firstLayoutDone && detail != null) {
                // The flag is reset before the toggle. The toggle receives it together with the
                // three-line height briefOffset + 3 × briefLineHeight and the full height
                // briefMaxHeight.
                briefExpanded = false;
                toggleBriefExpand(h.tvBrief, h.ivLookMoreBrief,
                        briefOffset + 3 * briefLineHeight, briefMaxHeight);
            }
            // Set after the check, so only re-attachments reach the collapse.
            firstLayoutDone = true;
        }
    }

    private RecyclerView.ViewHolder createLocationHolder(ViewGroup parent) {
        return new UserDetailInfoAdapter$LocationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_userinfo_location, parent, false));
    }

    private RecyclerView.ViewHolder createNetStateHolder(ViewGroup parent) {
        return new UserDetailInfoAdapter$NetStateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_userinfo_netstate, parent, false));
    }

    private RecyclerView.ViewHolder createProductHolder(ViewGroup parent) {
        return new UserDetailInfoAdapter$ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_userinfo_product2, parent, false));
    }

    private RecyclerView.ViewHolder createAlbumHolder(ViewGroup parent) {
        return new UserDetailInfoAdapter$AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_userinfo_album, parent, false));
    }

    private RecyclerView.ViewHolder createCommonHolder(ViewGroup parent) {
        return new UserDetailInfoAdapter$CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_userinfo_common, parent, false));
    }

    private RecyclerView.ViewHolder createCommentHolder(ViewGroup parent) {
        return new UserDetailInfoAdapter$CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_usercomment_review, parent, false));
    }

    private void bindLocation(UserDetailInfoAdapter$LocationViewHolder holder) {
        UserInfoDetatilBean.DatasEntity item = detail.datas;
        // briefPresenter must be set by now, because it composes the introduction text from the
        // whole datas entity.
        holder.tvBrief.setText(briefPresenter.buildIntroduction(item));
        // measure(0, 0) runs an unspecified-size pass at once, so the text view has a measured
        // size before layout.
        holder.tvBrief.measure(0, 0);
        // A new global layout listener is added on every bind, and it receives this adapter and
        // the holder.
        holder.tvBrief.getViewTreeObserver().addOnGlobalLayoutListener(new BriefLayoutListener(this, holder));
        holder.ivLookMoreBrief.setOnClickListener(new BriefMoreClickListener(this, holder));
    }

    private void bindProduct(UserDetailInfoAdapter$ProductViewHolder holder) {
        int serviceCount = 0;
        int journeyCount = 0;
        List<UserInfoDetatilBean.DatasEntity.ProdlistEntity> productList = detail.datas.prodlist;
        // The section is filled when there are products or the viewer owns the profile. Otherwise
        // the whole product container is hidden.
        if (productList.size() > 0 || isSelf) {
            // The containers are emptied first because a rebind would otherwise add the product
            // layouts a second time.
            holder.llServiceContainer.removeAllViews();
            holder.llJourneyContainer.removeAllViews();
            if (productList.size() > 0) {
                for (UserInfoDetatilBean.DatasEntity.ProdlistEntity item : productList) {
                    // Products of type 2 go to the service list, and every other type goes to the
                    // journey list.
                    if (CommonUtils.parseIntSafe(item.type) == 2) {
                        ServiceLayout layout = new ServiceLayout(holder.itemView.getContext());
                        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        layout.setProduct(item);
                        holder.llServiceContainer.addView(layout);
                        serviceCount++;
                    } else {
                        UserInfoProductLayout layout = new UserInfoProductLayout(holder.itemView.getContext());
                        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        layout.setProduct(item);
                        holder.llJourneyContainer.addView(layout);
                        journeyCount++;
                    }
                }
            }
            // With no services, visitors lose the service card, while the owner sees the hint for
            // code 5010.
            if (serviceCount == 0) {
                if (!isSelf) {
                    holder.cvServiceContainer.setVisibility(View.GONE);
                } else {
                    holder.tvNoService.setVisibility(View.VISIBLE);
                    setStatusText(5010, holder.tvNoService);
                }
            } else {
                // Only lists longer than two get the toggle. The height pair assumes every child
                // is as tall as the second, so 5 services with a 120-pixel second child give
                // twoItem 240 and manyItems 600.
                if (serviceCount > 2) {
                    View secondChild = holder.llServiceContainer.getChildAt(1);
                    // Unspecified measure passes give the child and the container measured heights
                    // before layout has run.
                    secondChild.measure(0, 0);
                    holder.llServiceContainer.measure(0, 0);
                    int twoItem = 2 * secondChild.getMeasuredHeight();
                    int manyItems = serviceCount * secondChild.getMeasuredHeight();
                    // The current serviceExpanded flag is passed in, so a rebind uses the state
                    // kept in that field.
                    toggleServiceExpand(holder.llServiceContainer, holder.ivShowMoreService, twoItem, manyItems);
                    holder.ivShowMoreService.setVisibility(View.VISIBLE);
                    // The click listener carries the same two heights, so later toggles use the
                    // values measured at this bind.
                    holder.ivShowMoreService.setOnClickListener(new ProductServiceMoreClickListener(this, holder, twoItem, manyItems));
                }
            }
            // Journeys follow the same rules as services, with hint code 313 and the
            // journeyExpanded flag.
            if (journeyCount == 0) {
                if (!isSelf) {
                    holder.cvJourneyContainer.setVisibility(View.GONE);
                } else {
                    holder.tvNoProduct.setVisibility(View.VISIBLE);
                    setStatusText(313, holder.tvNoProduct);
                }
            } else {
                if (journeyCount > 2) {
                    View secondChild = holder.llJourneyContainer.getChildAt(1);
                    secondChild.measure(0, 0);
                    holder.llJourneyContainer.measure(0, 0);
                    int twoItem = 2 * secondChild.getMeasuredHeight();
                    int manyItems = journeyCount * secondChild.getMeasuredHeight();
                    toggleJourneyExpand(holder.llJourneyContainer, holder.ivShowMoreProduct, twoItem, manyItems);
                    holder.ivShowMoreProduct.setVisibility(View.VISIBLE);
                    holder.ivShowMoreProduct.setOnClickListener(new ProductMoreClickListener(this, holder, twoItem, manyItems));
                }
            }
            // For the owner only, the section titles switch to the owner's resource strings and
            // both manage buttons appear with click listeners.
            if (isSelf) {
                holder.tvServiceIndexName.setText(R.string.service_product);
                holder.tvJourneyIndexName.setText(R.string.activity_product);
                holder.btnManagerJourney.setVisibility(View.VISIBLE);
                holder.btnManagerJourney.setOnClickListener(new ServiceTabClickListener(this));
                holder.btnManagerService.setVisibility(View.VISIBLE);
                holder.btnManagerService.setOnClickListener(new TravelTabClickListener(this));
            }
        } else {
            holder.llProductContainer.setVisibility(View.GONE);
        }
    }

    private void bindComment(UserDetailInfoAdapter$CommentViewHolder holder) {
        // With no reviews, a visitor's row gets a bottom margin of product_padding and its
        // llComment block is hidden. The owner instead sees the hint for code 320.
        if (detail.datas.prod_eval_count == 0) {
            if (!isSelf) {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, (int) holder.itemView.getContext().getResources().getDimension(R.dimen.product_padding));
                holder.llComment.setVisibility(View.GONE);
            } else {
                holder.appraiseLayout.setVisibility(View.GONE);
                holder.tvLookMoreRight.setVisibility(View.GONE);
                holder.tVNoComment.setVisibility(View.VISIBLE);
                setStatusText(320, holder.tVNoComment);
            }
        } else {
            holder.tVNoComment.setVisibility(View.GONE);
            // The look-more label appears only when there is more than one review, because the row
            // shows just one.
            if (detail.datas.prod_eval_count > 1) {
                holder.tvLookMoreRight.setVisibility(View.VISIBLE);
            } else {
                holder.tvLookMoreRight.setVisibility(View.GONE);
            }
            holder.appraiseLayout.setVisibility(View.VISIBLE);
            // Only the first entry of evallist is shown, so the list must hold at least one entry
            // when it is non-null.
            if (detail.datas.evallist != null) {
                JourneyCommentBean.DatasEntity.EvallistEntity data = detail.datas.evallist.get(0);
                // Avatar and product photo paths here always get the server base and the user
                // attachment folder in front, unlike album photos, which may be local.
                ImageLoader2.displayAvatar(ServerConfig.getBaseUrl() + "Data/attachment/user" + data.photo, holder.ivUserIcon);
                holder.tvTitle.setText(data.username);
                holder.tvContent.setText(data.content);
                if (TextUtils.isEmpty(data.commentdate)) {
                    holder.tvTime.setText("");
                } else {
                    // An empty commentdate clears the time text instead of formatting it.
                    holder.tvTime.setText(CommonUtils.formatSecondsAsDateTimeSafe(data.commentdate));
                }
                holder.serviceScore.setText(data.service);
                holder.abilityScore.setText(data.ablity);
                holder.routeScore.setText(data.xingcheng);
                // 设置服务和回复
                holder.llReplyView.setVisibility(View.GONE);
                holder.rlProView.setVisibility(View.VISIBLE);
                ImageLoader2.displayImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + data.mainphoto, holder.ivProductMainPic);
                holder.tvProductTitle.setText(data.productname);
                // The listeners receive the review shown here, so clicks act on that entry.
                holder.rlProView.setOnClickListener(new CommentReplyClickListener(this, data));
                holder.ivUserIcon.setOnClickListener(new CommentProfileClickListener(this, data));
                holder.tvLookMoreRight.setOnClickListener(new CommentLookMoreClickListener(this));
            }
        }
    }

    private void bindNetState(UserDetailInfoAdapter$NetStateViewHolder holder) {
        // On error, the retry click and the error panel are set only when a listener exists.
        // Without one, the views are left as they were.
        if (detail.error) {
            if (hasListener()) {
                holder.itemView.setOnClickListener(new NetRetryClickListener(this, holder));
                holder.pb.setVisibility(View.GONE);
                holder.llNetError.setVisibility(View.VISIBLE);
            }
        } else {
            // No error means loading is still in progress, so the progress bar shows.
            holder.pb.setVisibility(View.VISIBLE);
            holder.llNetError.setVisibility(View.GONE);
        }
    }

    private void bindAlbum(UserDetailInfoAdapter$AlbumViewHolder holder) {
        // Follows the same empty and non-empty split as reviews, with hint code 322.
        // album.datas.albumlist must be non-null.
        if (album.datas.albumlist.size() == 0) {
            if (!isSelf) {
                ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).setMargins(0, 0, 0, (int) holder.itemView.getContext().getResources().getDimension(R.dimen.product_padding));
                holder.llAlbumContainer.setVisibility(View.GONE);
            } else {
                holder.recyclerViewAlbum.setVisibility(View.GONE);
                holder.tvLookMoreRight.setVisibility(View.GONE);
                holder.tvNoAlbum.setVisibility(View.VISIBLE);
                setStatusText(322, holder.tvNoAlbum);
            }
        } else {
            if (!isSelf) {
                // Visitors get a fixed title text, while the owner keeps the layout's own title.
                holder.tvAlbumTitle.setText("TA的相册");
            }
            holder.tvNoAlbum.setVisibility(View.GONE);
            holder.tvLookMoreRight.setVisibility(View.VISIBLE);
            holder.recyclerViewAlbum.setVisibility(View.VISIBLE);
            // Nested scrolling is turned off so the horizontal strip does not take part in the
            // outer list's nested scrolling.
            holder.recyclerViewAlbum.setNestedScrollingEnabled(false);
            LinearLayoutManager albumLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.recyclerViewAlbum.setLayoutManager(albumLayoutManager);
            // A new nested adapter is built on every bind around the same albumlist object.
            // Changes made through addAlbumPhotos or removeAlbumItems therefore appear after the
            // next rebind of this row.
            albumAdapter = new UserDetailInfoAdapter$AlbumAdapter(this, album.datas.albumlist);
            albumRecyclerView = holder.recyclerViewAlbum;
            holder.recyclerViewAlbum.setAdapter(albumAdapter);

            holder.rlLookMoreAlbum.setOnClickListener(new DetailClickListener(this));

        }

        // The publish button is shown for the owner whether or not the album is empty.
        if (isSelf) {
            holder.btnPublishAlbum.setVisibility(View.VISIBLE);
            holder.btnPublishAlbum.setOnClickListener(new MediaClickListener(this));
        }
    }

    private void bindCommon(UserDetailInfoAdapter$CommonViewHolder holder) {
        // A new vertical layout manager and a new CommonAdapter are made on each bind. The adapter
        // gets detail.datas.userinfo itself, so it and this class edit one object.
        LinearLayoutManager commonLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.recyclerViewCommon.setLayoutManager(commonLayoutManager);
        holder.recyclerViewCommon.setNestedScrollingEnabled(false);
        // commonAdapter stays null until the basic-info row is bound, which is why the update
        // methods check it.
        commonAdapter = new UserDetailInfoAdapter$CommonAdapter(this, detail.datas.userinfo);
        holder.recyclerViewCommon.setAdapter(commonAdapter);
    }

    private void toggleJourneyExpand(LinearLayout childLayout, ImageView ivLookMore, int offset, int wrapHeight) {
        // The current journeyExpanded flag, the collapsed and full heights, and a listener holding
        // the look-more image are passed to the height animation.
        ViewAnimUtils.animateHeightRange(childLayout, journeyExpanded, offset, wrapHeight,
                new ExpandToggleAnimListener(this, ivLookMore));
    }

    private void toggleBriefExpand(TextView tvBrief, ImageView ivLookMore, int offset, int wrapHeight) {
        ViewAnimUtils.animateHeightRange(tvBrief, briefExpanded, offset, wrapHeight,
                new CollapseToggleAnimListener(this, ivLookMore));
    }

    final void toggleServiceExpand(LinearLayout childLayout, ImageView ivLookMore, int offset, int wrapHeight) {
        // Package-visible, unlike the other two toggles, so helper classes can call it directly
        // instead of through a static bridge.
        ViewAnimUtils.animateHeightRange(childLayout, serviceExpanded, offset, wrapHeight,
                new OrderToggleAnimListener(this, ivLookMore));
    }

    // Helpers living in their own classes reach the private methods through these.
    static void setStatusText(UserDetailInfoAdapter adapter, int type, TextView tv) {
        adapter.setStatusText(type, tv);
    }

    static void toggleBriefExpand(UserDetailInfoAdapter adapter, TextView tvBrief, ImageView ivLookMore, int offset, int wrapHeight) {
        adapter.toggleBriefExpand(tvBrief, ivLookMore, offset, wrapHeight);
    }

    static void toggleJourneyExpand(UserDetailInfoAdapter adapter, LinearLayout childLayout, ImageView ivLookMore, int offset, int wrapHeight) {
        adapter.toggleJourneyExpand(childLayout, ivLookMore, offset, wrapHeight);
    }

    // Empty-state hint of a section; the profile's owner sees a different text than visitors.
    private void setStatusText(int type, TextView tv) {
        // The codes used by the shown callers are 5010 for services, 313 for journeys, 320 for
        // reviews, 322 for the album and 325 for the signature. Each case picks an owner string or
        // a visitor string, and any other code leaves the text unchanged.
        switch (type) {
            case 5010:
                if (isSelf) {
                    tv.setText(R.string.niderousuan);
                } else {
                    tv.setText(R.string.nimeiyou);
                }
                break;
            case 320:
                if (isSelf) {
                    tv.setText(R.string.nochatachengyineihe);
                } else {
                    tv.setText(R.string.ratanoappraseInfo);
                }
                break;
            case 313:
                if (isSelf) {
                    tv.setText(R.string.nochatacherouneirong);
                } else {
                    tv.setText(R.string.ratanoroute);
                }
                break;
            case 324:
                if (isSelf) {
                    tv.setText(R.string.no_label_for_mine);
                } else {
                    tv.setText(R.string.no_label_for_other);
                }
                break;
            case 325:
                if (isSelf) {
                    tv.setText(R.string.signature_tips2);
                } else {
                    tv.setText(R.string.signature_tips1);
                }
                break;
            case 322:
                if (isSelf) {
                    tv.setText(R.string.noalbum);
                } else {
                    tv.setText(R.string.txiangceMeiYO);
                }
                break;
        }

    }

    public void refreshBasicInfo() {
        // Recomputes both flags from the current userinfo and rebinds all five loaded rows, so
        // detail must already hold loaded data.
        isAgency = briefPresenter.isAgency(detail.datas.userinfo.type);
        isSelf = briefPresenter.isCurrentUser(detail.datas.userinfo.uid);
        notifyItemRangeChanged(0, 5);
    }

    public void removeAlbumItems(int length) {
        // The nested adapter removes entries from the shared albumlist. Row 3 is then rebound,
        // which builds a fresh nested adapter over the shorter list.
        albumAdapter.removeFirstItems(length);
        notifyItemChanged(3);
    }

    public void setData(UserInfoDetatilBean data, MyAlbumBean albumData) {
        // Loading and error states only replace detail and redraw. The flags and album are kept
        // from before, because the single network-state row needs neither.
        if (data.isLoading || data.error) {
            this.detail = data;
            notifyDataSetChanged();
        } else {
            this.detail = data;
            this.album = albumData;
            // Both flags must be known before notifyDataSetChanged leads to the bind methods that
            // read them.
            isAgency = briefPresenter.isAgency(detail.datas.userinfo.type);
            isSelf = briefPresenter.isCurrentUser(detail.datas.userinfo.uid);
            notifyDataSetChanged();
        }
    }

    public void setPresenter(UserInfoPresenter2 briefPresenter) {
        this.briefPresenter = briefPresenter;
    }

    public void setListener(UserDetailListener listener2) {
        listener = listener2;
    }

    final boolean hasListener() {
        return listener != null;
    }

    public void updateSignature(String signature) {
        // The userinfo object is shared with commonAdapter, which writes the same value again and
        // refreshes its own row.
        detail.datas.userinfo.signature = signature;
        if (commonAdapter != null) {
            commonAdapter.updateSignature(signature);
        }
    }

    public void updateLocation(String provinceName, String cityName) {
        detail.datas.userinfo.provincename = provinceName;
        detail.datas.userinfo.locationname = cityName;
        if (commonAdapter != null) {
            commonAdapter.updateLocation(provinceName, cityName);
        }
    }

    public void updateDestinations() {
        // Copies up to three areas from the static selection, in the order held there. A size
        // above three matches no case, so no field changes, but row 0 is still refreshed. An empty
        // selection changes nothing.
        if (UserToBeLocalActivity.selectedAreas.size() > 0) {
            List<String> areaList = new ArrayList<>();
            List<String> areaCodeList = new ArrayList<>();
            for (AreaBean bean : UserToBeLocalActivity.selectedAreas) {
                areaList.add(bean.areaName);
                areaCodeList.add(bean.areaCode);
            }
            switch (areaList.size()) {
                case 1:
                    detail.datas.userinfo.destiname = areaList.get(0);
                    detail.datas.userinfo.destiname1 = "";
                    detail.datas.userinfo.destiname2 = "";
                    detail.datas.userinfo.desti = areaCodeList.get(0);
                    detail.datas.userinfo.desti1 = "";
                    detail.datas.userinfo.desti2 = "";
                    break;
                case 2:
                    detail.datas.userinfo.destiname = areaList.get(0);
                    detail.datas.userinfo.destiname1 = areaList.get(1);
                    detail.datas.userinfo.destiname2 = "";
                    detail.datas.userinfo.desti = areaCodeList.get(0);
                    detail.datas.userinfo.desti1 = areaCodeList.get(1);
                    detail.datas.userinfo.desti2 = "";
                    break;
                case 3:
                    detail.datas.userinfo.destiname = areaList.get(0);
                    detail.datas.userinfo.destiname1 = areaList.get(1);
                    detail.datas.userinfo.destiname2 = areaList.get(2);
                    detail.datas.userinfo.desti = areaCodeList.get(0);
                    detail.datas.userinfo.desti1 = areaCodeList.get(1);
                    detail.datas.userinfo.desti2 = areaCodeList.get(2);
                    break;
            }
            // Row 0 is the header, whose introduction bindLocation rebuilds from datas.
            notifyItemChanged(0);
        }
    }

    public void updateBirthday(String birthDay) {
        detail.datas.userinfo.birthday = birthDay;
        // Refreshes the header as well as the birthday row of the nested list.
        notifyItemChanged(0);
        if (commonAdapter != null) {
            commonAdapter.updateBirthday(birthDay);
        }
    }

    public void setTravelpps(List<UserInfoDetatilBean.DatasEntity.TravelppsEntity> list) {
        // Only stores the list; no row is refreshed.
        detail.datas.travelpps = list;
    }

    public void updateSex(String sex) {
        detail.datas.userinfo.sex = sex;
        notifyItemChanged(0);
        if (commonAdapter != null) {
            commonAdapter.updateSex(sex);
        }
    }

    public void addAlbumPhotos(List<MyAlbumBean.AlbumlistEntity> addList) {
        // New photos go in at the front of the shared list, and the album row is rebound with a
        // fresh nested adapter.
        album.datas.albumlist.addAll(0, addList);
        notifyItemChanged(3);
    }

    public void updateLabel(String name) {
        // Label and career are only stored; the nested adapter refreshes no row for them.
        detail.datas.userinfo.label = name;
        if (commonAdapter != null) {
            commonAdapter.updateLabel(name);
        }
    }

    public void refreshAlbumItems(List<MyAlbumBean.AlbumlistEntity> needList) {
        // Delegates to the nested adapter, which clears progress flags by index on the first
        // needList.size() entries.
        albumAdapter.markPhotosLoaded(needList);
    }

    public void updateCareer(String career) {
        detail.datas.userinfo.career = career;
        if (commonAdapter != null) {
            commonAdapter.updateCareer(career);
        }
    }

    public void updateBrief(String jianjie) {
        // briefExpanded is set to true before row 0 is rebound with the new text.
        markBriefChanged();
        detail.datas.userinfo.brief = jianjie;
        notifyItemChanged(0);
    }

    public void updateIntroduction(String jianjie) {
        markBriefChanged();
        detail.datas.userinfo.introduction = jianjie;
        notifyItemChanged(0);
    }

    /**
     * Shared by updateBrief and updateIntroduction, and sets the brief's expand flag.
     */
    private void markBriefChanged() {
        briefExpanded = true;
    }

}
