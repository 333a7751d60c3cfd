/*
 * Binds one user's profile into a two-row list: row 0 is a header with avatar, name, score and
 * follow and fan counts, and row 1 is the body with signature, albums, experiences, destinations
 * and travel photos. The adapter holds the DatasEntity and album list the caller passes in. Setter
 * methods change fields on that entity and call notifyDataSetChanged, so getView reads the new
 * values. Which controls are shown and clickable is decided at each bind by canEdit, isSelf,
 * isTypeZero and the two user_edit_flag checks. Clicks on bound views come back to onClick, which
 * maps the view id to one callback on the UserInfoActionListener set through setListener.
 */
package com.tortetec.youyoujourney.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.MyAlbumBean.AlbumlistEntity;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean.DatasEntity;
import com.tortetec.youyoujourney.ui.activity.user.UserToBeLocalActivity;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.RecyclableImageView;
import com.tortetec.youyoujourney.widget.CustomRatingbar;
import com.tortetec.youyoujourney.widget.FollowLayoutForInfo;
import com.tortetec.youyoujourney.widget.SexAndAgeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for most of its own views, so one switch in onClick handles them all;
 * views given a null listener at bind time lose their handler until the next bind.
 */
public class ProfileAdapter extends BaseAdapter implements OnClickListener {
	private final Context context;
	private UserInfoDetatilBean.DatasEntity data;
	private List<MyAlbumBean.AlbumlistEntity> albums;
	private final int viewMode;
	private String followsNum;
	private String fansNum;
	private String currentUserId;
	private boolean isOwnerMode;
	private boolean following = false;
	/**
	 * Set from data.userinfo each time row 0 is bound. isSelf, canEdit and onClick read its uid,
	 * so they rely on row 0 having been bound at least once.
	 */
	UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;
	UserInfoActionListener listener;
	/**
	 * Rebuilt on each bind of row 1 for users who are not type zero; callers can read the three
	 * destination names from it.
	 */
	public List<String> destinations = new ArrayList<String>();

	public ProfileAdapter(Context context, DatasEntity data, List<AlbumlistEntity> albums, int mode, boolean isOwner) {
		this.context = context;
		this.data = data;
		this.albums = albums;
		this.viewMode = mode;
		// An empty stored id makes isSelf and canEdit return false.
		currentUserId = SharedPrefs.getStringPref("userid", "");
		this.isOwnerMode = isOwner;
	}

	/**
	 * Used when travelpps is null or empty. The message depends on the viewer: owner mode with a
	 * matching id, a matching id only, or anyone else.
	 */
	private void showEmptyHint(UserInfoViewHolder holder) {
		holder.layoutFooter1.setVisibility(View.INVISIBLE);
		holder.tvBottom.setVisibility(View.VISIBLE);
		if (canEdit()) {
			holder.tvBottom.setText("用相机记录下旅行中的美好风景吧~");
		} else if (isSelf()) {
			holder.tvBottom.setText("您还没有发布旅图哦~");
		} else {
			holder.tvBottom.setText("TA还没有发布旅图记~");
		}
	}

	/**
	 * Stored as the int's decimal string; row 1 shows 女 for 0 and 男 for any other value.
	 */
	public void setSex(int sex) {
		data.userinfo.sex = String.valueOf(sex);
		notifyDataSetChanged();
	}

	public void setListener(UserInfoActionListener listener) {
		this.listener = listener;
	}

	/**
	 * getView turns "_s." into "." in this path and then prefixes it with the base URL and
	 * "Data/attachment/user".
	 */
	public void setPhoto(String imagePath) {
		data.userinfo.photo = imagePath;
		notifyDataSetChanged();
	}

	/**
	 * Shown in row 1 only for type-zero users, as the province, a full-width space, then the city.
	 */
	public void setLocation(String province, String city) {
		data.userinfo.provincename = province;
		data.userinfo.locationname = city;
		notifyDataSetChanged();
	}

	/**
	 * A null or empty list switches row 1 to the no-album hint; otherwise at most the first four
	 * albums are shown.
	 */
	public void setAlbums(List<AlbumlistEntity> albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}

	/**
	 * Integer.valueOf requires a non-empty type to be numeric. For example "0" gives true, while
	 * "2" and "" give false. When true, row 1 hides most of its sections and row 0 hides its
	 * bottom divider.
	 */
	public boolean isTypeZero() {
		if (!TextUtils.isEmpty(data.userinfo.type)
				&& Integer.valueOf(data.userinfo.type) == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Row 0 shortens names longer than 16 characters.
	 */
	public void setUsername(String username) {
		data.userinfo.username = username;
		notifyDataSetChanged();
	}

	/**
	 * Unlike canEdit this ignores owner mode, so a user viewing their own profile outside owner
	 * mode gets the "you have not..." texts instead of the editing prompts.
	 */
	public boolean isSelf() {
		return !TextUtils.isEmpty(currentUserId) && currentUserId.equals(userInfo.uid);
	}

	/**
	 * getView trims the signature, so a whitespace-only value is treated as empty and shows a
	 * placeholder.
	 */
	public void setSignature(String signature) {
		data.userinfo.signature = signature;
		notifyDataSetChanged();
	}

	/**
	 * Needs both the constructor's owner flag and a stored id equal to the shown uid. It gates the
	 * edit prompts, the edit markers and most click handlers.
	 */
	public boolean canEdit() {
		if(isOwnerMode && !TextUtils.isEmpty(currentUserId) && currentUserId.equals(userInfo.uid) ){
			return true;
		}else{
			return false;
		}
	}

	public void setIntroduction(String introduction) {
		data.userinfo.introduction = introduction;
		notifyDataSetChanged();
	}

	/**
	 * The stored value, default "11", needs at least one character or ch[0] throws. For example
	 * "10" gives true here.
	 */
	public boolean canEditPhoto() {
		// user_edit_flag 的第一位为 "1" 时可编辑
		String userEditPermission = SharedPrefs.getStringPref("user_edit_flag", "11");
		char[] ch = userEditPermission.toCharArray();
		String flag = "" + ch[0];
		if ("1".equals(flag)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Appended to the summary line in row 1 when non-empty.
	 */
	public void setBrief(String brief) {
		data.userinfo.brief = brief;
		notifyDataSetChanged();
	}

	/**
	 * Reads the same flag as canEditPhoto, but its second character, so a stored value shorter
	 * than two characters throws. For example "10" gives false, which hides the marker on
	 * layout_album7 and makes onClick skip onSettingsClick.
	 */
	public boolean canEditAlbum() {
		// user_edit_flag 的第二位为 "1" 时可编辑
		String userEditPermission = SharedPrefs.getStringPref("user_edit_flag", "11");
		char[] ch = userEditPermission.toCharArray();
		String flag = "" + ch[1];
		if ("1".equals(flag)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copies the areas selected in UserToBeLocalActivity's static list into the three destination
	 * slots. When that list is empty, nothing changes and no refresh is made.
	 */
	public void updateDestinations() {
		if (UserToBeLocalActivity.selectedAreas.size() > 0) {
			ArrayList<String> selectedDestiName = new ArrayList<String>();
			ArrayList<String> selectedDestiCode = new ArrayList<String>();
			for (AreaBean area : UserToBeLocalActivity.selectedAreas) {
				selectedDestiName.add(area.areaName);
				selectedDestiCode.add(area.areaCode);
			}
			// Slots the selection does not reach are cleared to "". For example, areas A and B
			// give destiname A, destiname1 B and destiname2 "". More than three areas match no
			// case, so the fields keep their old values but the list still refreshes.
			switch (selectedDestiName.size()) {
				case 1:
					data.userinfo.destiname = selectedDestiName.get(0);
					data.userinfo.destiname1 = "";
					data.userinfo.destiname2 = "";
					data.userinfo.desti = selectedDestiCode.get(0);
					data.userinfo.desti1 = "";
					data.userinfo.desti2 = "";
					break;
				case 2:
					data.userinfo.destiname = selectedDestiName.get(0);
					data.userinfo.destiname1 = selectedDestiName.get(1);
					data.userinfo.destiname2 = "";
					data.userinfo.desti = selectedDestiCode.get(0);
					data.userinfo.desti1 = selectedDestiCode.get(1);
					data.userinfo.desti2 = "";
					break;
				case 3:
					data.userinfo.destiname = selectedDestiName.get(0);
					data.userinfo.destiname1 = selectedDestiName.get(1);
					data.userinfo.destiname2 = selectedDestiName.get(2);
					data.userinfo.desti = selectedDestiCode.get(0);
					data.userinfo.desti1 = selectedDestiCode.get(1);
					data.userinfo.desti2 = selectedDestiCode.get(2);
					break;
				default:
					break;
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Shown in row 1 only for users who are not type zero.
	 */
	public void setCareer(String career) {
		data.userinfo.career = career;
		notifyDataSetChanged();
	}

	/**
	 * Re-reads the stored id, for example after a login, so canEdit and isSelf are recomputed at
	 * the next bind.
	 */
	public void refreshUserId() {
		currentUserId = SharedPrefs.getStringPref("userid", "");
		notifyDataSetChanged();
	}

	/**
	 * Shown in row 1 only for users who are not type zero.
	 */
	public void setLabel(String label) {
		data.userinfo.label = label;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Always two rows: the header at position 0 and the body at position 1. getItem and
		// getItemId return fixed placeholders.
		return 2;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		// BaseAdapter's default is 1, so this reports two types, which matches the two values of
		// getItemViewType. ListView uses this count to keep recycled header and body views apart.
		return super.getViewTypeCount() + 1;
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfoViewHolder holder;
		int viewType = getItemViewType(position);
		switch (viewType) {
			case 0:
				if (convertView == null) {
					convertView = AppUtils.inflateView(R.layout.layout_profile_header);
					holder = new UserInfoViewHolder();
					holder.ivAvatar = (RecyclableImageView) convertView.findViewById(R.id.iv_avatar);
					holder.tvAlbumTitle4 = (TextView) convertView.findViewById(R.id.tv_album_title4);
					holder.layoutScore = (LinearLayout) convertView.findViewById(R.id.layout_score);
					holder.ratingBar = (CustomRatingbar) convertView.findViewById(R.id.rating_bar);
					holder.tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
					holder.tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
					holder.layoutFans = (LinearLayout) convertView.findViewById(R.id.layout_fans);
					holder.layoutInfo2 = (LinearLayout) convertView.findViewById(R.id.layout_info2);
					holder.tvAge = (TextView) convertView.findViewById(R.id.tv_age);
					holder.tvGender = (TextView) convertView.findViewById(R.id.tv_gender);
					holder.sexAgeLayout = (SexAndAgeLayout) convertView.findViewById(R.id.layout_sex_and_age);
					holder.bottomDivider = convertView.findViewById(R.id.divider_bottom);
					convertView.setTag(holder);
				}
				holder = (UserInfoViewHolder) convertView.getTag();
				// Assigning userInfo here must come before any canEdit or isSelf call in either
				// row.
				userInfo = data.userinfo;
				if (userInfo != null) {
					if (isTypeZero()) {
						holder.bottomDivider.setVisibility(View.GONE);
					} else {
						holder.bottomDivider.setVisibility(View.VISIBLE);
					}
					String photo = data.userinfo.photo;
					if (!TextUtils.isEmpty(photo)) {
						// For example "a_s.jpg" becomes "a.jpg", so the path without the "_s" part
						// is requested.
						photo = photo.replace("_s.", ".");
					}
					holder.ivAvatar.setPressEffectEnabled(false);
					// The gif check looks at the unmodified path. Such avatars show a bundled
					// drawable through Glide instead of the remote file.
					if (data.userinfo.photo != null && data.userinfo.photo.contains("gif")) {
						Glide.with(context)
								.load(R.drawable.img_drop_down_default)
								.asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE)
								.into(holder.ivAvatar);
					} else {
						ImageLoader2.loadImageNormal(ServerConfig.getBaseUrl() + "Data/attachment/user" + photo, holder.ivAvatar, R.drawable.dft_header);
					}
					if (canEdit()) {
						holder.tvAlbumTitle4.setVisibility(View.VISIBLE);
						holder.ivAvatar.setOnClickListener(this);
					} else {
						holder.tvAlbumTitle4.setVisibility(View.GONE);
						holder.ivAvatar.setOnClickListener(null);
					}
					if (canEdit()) {
						// Bounds are set from the drawable's minimum size because
						// setCompoundDrawables needs drawables whose bounds are already set.
						Drawable levelIcon = context.getResources().getDrawable(R.drawable.icon_level);
						if (levelIcon != null) {
							levelIcon.setBounds(0, 0, levelIcon.getMinimumWidth(), levelIcon.getMinimumHeight());
						}
						holder.tvLevel.setCompoundDrawables(null, null, levelIcon, null);
						holder.tvLevel.setOnClickListener(this);
					} else {
						holder.tvLevel.setOnClickListener(null);
					}
					// username must be non-null. Over 16 characters it shows the first 10 plus
					// "...", so a 20-character name shows 13 characters. From 11 to 16 characters
					// it shows the full name at 16sp, and at 10 or fewer the full name. The text
					// size is set only in the middle branch.
					if (userInfo.username.length() > 16) {
						holder.tvLevel.setText(String.valueOf(userInfo.username.substring(0, 10) + "..."));
					} else if (userInfo.username.length() > 10) {
						holder.tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
						holder.tvLevel.setText(userInfo.username);
					} else {
						holder.tvLevel.setText(userInfo.username);
					}
					//设置性别和年龄数据
					if (TextUtils.isEmpty(userInfo.sex)) {
						holder.sexAgeLayout.setVisibility(View.INVISIBLE);
					} else {
						holder.sexAgeLayout.setVisibility(View.VISIBLE);
						holder.sexAgeLayout.setSex(CommonUtils.parseIntSafe(userInfo.sex));
					}
					if (TextUtils.isEmpty(userInfo.birthday)) {
						holder.sexAgeLayout.setAge("");
					} else {
						// The age is computed from the birthday against the current time; an empty
						// birthday gives an empty age.
						holder.sexAgeLayout.setAge(CommonUtils.getYearsSince(userInfo.birthday, System.currentTimeMillis()));
					}
					if ((holder.ratingBar != null) && (userInfo != null)) {
						// A non-empty totalscore must parse as a double. "0" or "" hides the
						// score. "0.3" is set on the bar, but all three score views stay hidden.
						// "4.5" shows the bar and the text "4.5".
						if ((!TextUtils.isEmpty(userInfo.totalscore)) && Double.valueOf(userInfo.totalscore) != 0) {
							holder.ratingBar.setRating(Double.valueOf(userInfo.totalscore));
							if (Double.valueOf(userInfo.totalscore) < 0.5) {
								holder.ratingBar.setVisibility(View.INVISIBLE);
								holder.tvNickname.setVisibility(View.INVISIBLE);
								holder.layoutScore.setVisibility(View.INVISIBLE);
							} else {
								holder.tvNickname.setVisibility(View.VISIBLE);
								holder.ratingBar.setVisibility(View.VISIBLE);
								holder.layoutScore.setVisibility(View.VISIBLE);
								holder.tvNickname.setText(userInfo.totalscore);
							}
						} else {
							holder.ratingBar.setVisibility(View.INVISIBLE);
							holder.ratingBar.setRating(0);
							holder.tvNickname.setVisibility(View.INVISIBLE);
							holder.layoutScore.setVisibility(View.INVISIBLE);
						}
					}
					// The counts are shown as received, with no formatting; both tappable areas
					// route back to onClick.
					followsNum = data.userinfo.followsnum;
					fansNum = data.userinfo.fansnum;
					holder.tvAge.setText(followsNum);
					holder.tvGender.setText(fansNum);
					holder.layoutFans.setOnClickListener(this);
					holder.layoutInfo2.setOnClickListener(this);
				}
				break;
			case 1:
				if (convertView == null) {
					holder = new UserInfoViewHolder();
					convertView = AppUtils.inflateView(R.layout.layout_profile);
					holder.followArea = convertView.findViewById(R.id.layout_follow_area);
					holder.btnFollow = (Button) convertView.findViewById(R.id.btn_follow);
					holder.followLayout = (FollowLayoutForInfo) convertView.findViewById(R.id.layout_follow);
					holder.tvLocation = (TextView) convertView.findViewById(R.id.tv_location);
					holder.layoutHeader = (RelativeLayout) convertView.findViewById(R.id.layout_header);
					holder.ivBadge = (RecyclableImageView) convertView.findViewById(R.id.iv_badge);
					holder.tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
					holder.layoutInfo1 = (LinearLayout) convertView.findViewById(R.id.layout_info1);
					holder.layoutFooter2 = (LinearLayout) convertView.findViewById(R.id.layout_footer2);
					holder.tvFooter1 = (TextView) convertView.findViewById(R.id.tv_footer1);
					holder.layoutTags = (LinearLayout) convertView.findViewById(R.id.layout_tags);
					holder.tvSignature = (TextView) convertView.findViewById(R.id.tv_signature);
					holder.layoutBottom = (LinearLayout) convertView.findViewById(R.id.layout_photos_bottom);
					holder.ivCover = (RecyclableImageView) convertView.findViewById(R.id.iv_cover);
					holder.ivPhoto2 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo2);
					holder.ivPhoto3 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo3);
					holder.ivPhoto4 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo4);
					holder.layoutInfo4 = (LinearLayout) convertView.findViewById(R.id.layout_info4);
					holder.tvBottom = (TextView) convertView.findViewById(R.id.tv_bottom);
					holder.layoutFooter1 = (LinearLayout) convertView.findViewById(R.id.layout_footer1);
					holder.ivPhoto5 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo5);
					holder.ivPhoto6 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo6);
					holder.ivPhoto7 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo7);
					holder.ivPhoto8 = (RecyclableImageView) convertView.findViewById(R.id.iv_photo8);
					holder.layoutAlbum3 = (LinearLayout) convertView.findViewById(R.id.layout_album3);
					holder.tvAlbumTitle8 = (TextView) convertView.findViewById(R.id.tv_album_title8);
					holder.layoutAlbum2 = (LinearLayout) convertView.findViewById(R.id.layout_album2);
					holder.tvAlbumCount1 = (TextView) convertView.findViewById(R.id.tv_album_count1);
					holder.tvAreaNames = (TextView) convertView.findViewById(R.id.tv_area_names);
					holder.flAlbum2 = (FrameLayout) convertView.findViewById(R.id.fl_album2);
					holder.itemPublish1 = (PublishItemLayout) convertView.findViewById(R.id.item_publish1);
					holder.layoutAlbum5 = (LinearLayout) convertView.findViewById(R.id.layout_album5);
					holder.tvAlbumTitle5 = (TextView) convertView.findViewById(R.id.tv_album_title5);
					holder.flAlbum6 = (FrameLayout) convertView.findViewById(R.id.fl_album6);
					holder.itemPublish3 = (PublishItemLayout) convertView.findViewById(R.id.item_publish3);
					holder.tvUserSign = (TextView) convertView.findViewById(R.id.tv_user_sign);
					holder.flAlbum1 = (FrameLayout) convertView.findViewById(R.id.fl_album1);
					holder.layoutAlbum1 = (LinearLayout) convertView.findViewById(R.id.layout_album1);
					holder.layoutAlbum6 = (LinearLayout) convertView.findViewById(R.id.layout_album6);
					holder.tvAlbumTitle6 = (TextView) convertView.findViewById(R.id.tv_album_title6);
					holder.flAlbum7 = (FrameLayout) convertView.findViewById(R.id.fl_album7);
					holder.itemPublish2 = (PublishItemLayout) convertView.findViewById(R.id.item_publish2);
					holder.layoutAlbum4 = (LinearLayout) convertView.findViewById(R.id.layout_album4);
					holder.tvAlbumTitle3 = (TextView) convertView.findViewById(R.id.tv_album_title3);
					holder.flAlbum3 = (FrameLayout) convertView.findViewById(R.id.fl_album3);
					holder.layoutAlbum7 = (LinearLayout) convertView.findViewById(R.id.layout_album7);
					holder.tvAlbumTitle7 = (TextView) convertView.findViewById(R.id.tv_album_title7);
					holder.flAlbum8 = (FrameLayout) convertView.findViewById(R.id.fl_album8);
					convertView.setTag(holder);
				}
				holder = (UserInfoViewHolder) convertView.getTag();
				// signature must be non-null because trim is called on it; a whitespace-only
				// signature counts as empty.
				holder.itemPublish3.setInputText(CommonUtils.formatSecondsAsDateTimeNullable(data.userinfo.regdate));
				String signature = data.userinfo.signature.trim();
				if (!TextUtils.isEmpty(signature)) {
					holder.tvUserSign.setTextColor(Color.parseColor("#525252"));
					holder.tvUserSign.setText(signature);
				} else {
					holder.tvUserSign.setTextColor(Color.parseColor("#A2A2A2"));
					if (canEdit()) {
						holder.tvUserSign.setText("让更多的人了解你");
					} else if (isSelf()) {
						holder.tvUserSign.setText("您还没有留下签名哦~");
					} else {
						holder.tvUserSign.setText("TA很懒，什么都没有留下~");
					}
				}
				holder.btnFollow.setOnClickListener(this);
				if (canEdit()) {
					holder.flAlbum1.setVisibility(View.VISIBLE);
					holder.layoutAlbum1.setOnClickListener(this);
				} else {
					holder.flAlbum1.setVisibility(View.INVISIBLE);
				}
				// 查看自己的资料时不显示关注区域
				if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(userInfo.uid)) {
					holder.followArea.setVisibility(View.GONE);
					holder.layoutHeader.setPadding(AppUtils.dpToPx(12), AppUtils.dpToPx(30), AppUtils.dpToPx(24), AppUtils.dpToPx(30));
				} else {
					holder.followArea.setVisibility(View.VISIBLE);
					// The follow state is copied into userinfo so callbacks that receive userInfo
					// see it. "0" or "" means not following, and any other integer means
					// following; a non-numeric value throws in Integer.valueOf.
					data.userinfo.cur_user_follow = data.cur_user_follow;
					following = !TextUtils.isEmpty(data.cur_user_follow) && 0 != Integer.valueOf(data.cur_user_follow);
					holder.followLayout.bind(following, userInfo.uid, currentUserId);
				}
				// A new UserInfoItemClickListener is attached on every bind and replaces the
				// previous one.
				holder.followLayout.setOnClickListener(new UserInfoItemClickListener(this, holder));
				holder.itemPublish2.tvContent.setText(data.userinfo.yyid);
				// The gender text shows 女 for "0" and 男 for any other value, including an empty
				// one.
				if (!TextUtils.isEmpty(data.userinfo.sex)) {
					holder.tvAlbumTitle3.setText(CommonUtils.parseIntSafe(data.userinfo.sex) == 0 ? "女" : "男");
				} else {
					holder.tvAlbumTitle3.setText("男");
				}
				holder.layoutTags.setOnClickListener(this);
				// Type-zero users get a reduced layout: the summary header, tags, evaluation,
				// experience and two album rows are hidden, and the area row shows the home
				// location.
				if (isTypeZero()) {
					holder.layoutTags.setVisibility(View.GONE);
					holder.tvLocation.setVisibility(View.GONE);
					holder.layoutHeader.setVisibility(View.GONE);
					holder.layoutInfo1.setVisibility(View.GONE);
					holder.layoutAlbum3.setVisibility(View.GONE);
					holder.itemPublish1.setVisibility(View.GONE);
					holder.layoutAlbum6.setVisibility(View.GONE);
					holder.layoutAlbum5.setVisibility(View.GONE);
					// The marker and the click on layout_album4 need both owner editing and the
					// first user_edit_flag character.
					if (!canEdit() || !canEditPhoto()) {
						holder.flAlbum3.setVisibility(View.GONE);
					} else {
						holder.flAlbum3.setVisibility(View.VISIBLE);
						holder.layoutAlbum4.setOnClickListener(this);
					}
					// The birthday row is shown only to an editing owner. Its marker and click
					// also need the second flag character, which onClick checks again.
					if (!canEdit()) {
						holder.layoutAlbum7.setVisibility(View.GONE);
					} else {
						holder.layoutAlbum7.setVisibility(View.VISIBLE);
						holder.tvAlbumTitle7.setText(data.userinfo.birthday);
						if (canEditAlbum()) {
							holder.flAlbum8.setVisibility(View.VISIBLE);
							holder.layoutAlbum7.setOnClickListener(this);
						} else {
							holder.flAlbum8.setVisibility(View.INVISIBLE);
						}
					}
					holder.tvAlbumCount1.setText("所在地");
					holder.tvAreaNames.setText(data.userinfo.provincename + "　" + data.userinfo.locationname);
				} else {
					// Users who are not type zero get the full profile, and the two type-zero-only
					// markers are hidden.
					holder.flAlbum3.setVisibility(View.GONE);
					holder.flAlbum8.setVisibility(View.GONE);
					holder.tvAlbumTitle7.setText(data.userinfo.birthday);
					if (albums == null || albums.isEmpty()) {
						holder.tvSignature.setVisibility(View.VISIBLE);
						holder.layoutBottom.setVisibility(View.INVISIBLE);
						if (canEdit()) {
							holder.tvSignature.setText("上传自己生活照或者旅途风景照吧~");
						} else if (isSelf()) {
							holder.tvSignature.setText("您还有上传相册哦~");
						} else {
							holder.tvSignature.setText("TA还没有上传相册~");
						}
					} else {
						holder.tvSignature.setVisibility(View.INVISIBLE);
						holder.layoutBottom.setVisibility(View.VISIBLE);
						// Fills at most four views. With two albums, only the cover and the second
						// view are loaded, and the other two are not touched here.
						ImageView[] ivList = new ImageView[]{holder.ivCover, holder.ivPhoto2, holder.ivPhoto3, holder.ivPhoto4};
						for (int i = 0; i < Math.min(ivList.length, albums.size()); i++) {
							AlbumlistEntity album = albums.get(i);
							// The last dot gets "_m" in front of it, so "a.jpg" becomes "a_m.jpg".
							String photo = CommonUtils.insertBeforeExtension(album.photo, "_m");
							ImageLoader2.loadImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + photo, ivList[i]);
						}
					}
					holder.layoutAlbum5.setVisibility(View.VISIBLE);
					holder.layoutAlbum6.setVisibility(View.VISIBLE);
					if (canEdit()) {
						holder.flAlbum6.setVisibility(View.VISIBLE);
						holder.flAlbum7.setVisibility(View.VISIBLE);
						holder.layoutAlbum6.setOnClickListener(this);
						holder.layoutAlbum5.setOnClickListener(this);
					} else {
						holder.flAlbum6.setVisibility(View.GONE);
						holder.flAlbum7.setVisibility(View.GONE);
					}
					holder.tvLocation.setVisibility(View.VISIBLE);
					holder.layoutHeader.setVisibility(View.VISIBLE);
					holder.tvAlbumTitle5.setText(data.userinfo.career);
					// Summary line. For example, username Amy, sex "0", birthday 1990-01-01 and
					// brief hi give "Amy，女，1990-01-01，hi". An empty birthday or brief is left out
					// along with its separator.
					StringBuilder sb = new StringBuilder();
					sb.append(data.userinfo.username); // 昵称
					sb.append("，");
					sb.append(CommonUtils.parseIntSafe(data.userinfo.sex) == 0 ? "女" : "男");
					if (!TextUtils.isEmpty(data.userinfo.birthday)) {
						sb.append("，");
						sb.append(data.userinfo.birthday);
					}
					if (TextUtils.isEmpty(data.userinfo.brief)) {
						holder.tvLocation.setText(sb.toString());
					} else {
						sb.append("，").append(data.userinfo.brief);
						holder.tvLocation.setText(sb.toString());
					}
					holder.layoutHeader.setOnClickListener(this);
					holder.layoutInfo1.setVisibility(View.VISIBLE);
					holder.layoutAlbum3.setVisibility(View.VISIBLE);
					// A nonzero count shows, for example, 3 as "3条用户评价" in the darker color. Zero
					// shows a grey prompt that differs on the user's own profile.
					if (data.prod_eval_count != 0) {
						holder.tvAlbumTitle8.setTextColor(Color.parseColor("#525252"));
						if (isSelf()) {
							holder.tvAlbumTitle8.setText(data.prod_eval_count + "条用户评价");
						} else {
							holder.tvAlbumTitle8.setText(data.prod_eval_count + "条用户评价");
						}
					} else {
						holder.tvAlbumTitle8.setTextColor(Color.parseColor("#a2a2a2"));
						if (isSelf()) {
							holder.tvAlbumTitle8.setText("好的服务态度才会有更高的+评价哦~");
						} else {
							holder.tvAlbumTitle8.setText("还没有用户给TA评价哦~");
						}
					}
					holder.itemPublish1.setVisibility(View.VISIBLE);
					holder.layoutInfo1.setOnClickListener(this);
					holder.layoutAlbum3.setOnClickListener(this);
					//是否有体验
					if (Integer.valueOf(data.prodcount) > 0) {
						holder.tvFooter1.setVisibility(View.GONE);
						holder.layoutFooter2.setVisibility(View.VISIBLE);
						//体验信息
						DatasEntity.ProdlistEntity prodlist = data.prodlist.get(0);
						if (prodlist != null) {
							ImageLoader2.loadImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + prodlist.mainphoto, holder.ivBadge);
							holder.tvInfo.setText(prodlist.productname);
						}
					} else {
						holder.layoutFooter2.setVisibility(View.INVISIBLE);
						holder.tvFooter1.setVisibility(View.VISIBLE);
						if (canEdit()) {
							holder.tvFooter1.setText("去鱼服务中发布属于自己的独特体验吧~");
						} else if (isSelf()) {
							holder.tvFooter1.setText("您还没有上传体验哦~");
						} else {
							holder.tvFooter1.setText("TA还没有上传体验，一起期待吧~");
						}
					}
					//服务地
					destinations.clear();
					// Destinations are shown only when the first code is set. The three names are
					// joined with full-width spaces, so empty slots leave trailing spaces.
					if (!TextUtils.isEmpty(data.userinfo.desti)) {
						holder.tvAlbumCount1.setText("服务地　");
						holder.tvAreaNames.setText(data.userinfo.destiname + "　" + data.userinfo.destiname1 + "　" + data.userinfo.destiname2);
						// Each bind appends all three slot names, empty ones included, after the
						// list is cleared above.
						destinations.add(data.userinfo.destiname);
						destinations.add(data.userinfo.destiname1);
						destinations.add(data.userinfo.destiname2);
					}
					//真实姓名
					if (!TextUtils.isEmpty(data.userinfo.turename)) {
						// Written only when non-empty, so an empty name leaves the view's earlier
						// text in place.
						holder.itemPublish1.tvContent.setText(data.userinfo.turename);
					}
					//个人标签
					holder.tvAlbumTitle6.setText(data.userinfo.label);
				}
				// Travel photos are bound for both user types: at most four, each with "_m"
				// inserted before the extension as for the albums. A null or empty list shows the
				// hint from showEmptyHint.
				if (data.travelpps != null) {
					if (data.travelpps.size() > 0) {
						ImageView[] ivList = new ImageView[]{holder.ivPhoto5, holder.ivPhoto6, holder.ivPhoto7, holder.ivPhoto8};
						holder.tvBottom.setVisibility(View.INVISIBLE);
						holder.layoutFooter1.setVisibility(View.VISIBLE);
						for (int i = 0; i < ivList.length; i++) {
							if (i < data.travelpps.size()) {
								String photo = data.travelpps.get(i).photo;
								photo = CommonUtils.insertBeforeExtension(photo, "_m");
								ImageLoader2.loadImage(ServerConfig.getBaseUrl() + "Data/attachment/user" + photo, ivList[i]);
							}
						}
					} else {
						showEmptyHint(holder);
					}
				} else {
					showEmptyHint(holder);
				}
				// The album edit marker and its click handler exist only for an editing owner;
				// layout_info4 is clickable for everyone.
				if (canEdit()) {
					holder.flAlbum2.setVisibility(View.VISIBLE);
					holder.layoutAlbum2.setOnClickListener(this);
				} else {
					holder.flAlbum2.setVisibility(View.GONE);
				}
				holder.layoutInfo4.setOnClickListener(this);
				break;
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Routes by view id. The listener must be set through setListener before any bound view is
		// clicked. Most callbacks receive the userInfo from the last bind of row 0.
		switch (v.getId()) {
			case R.id.layout_info1:
				listener.onEditClick(userInfo);
				break;
			case R.id.layout_album1:
				listener.onAddFriendClick(userInfo);
				break;
			case R.id.layout_album2:
				listener.onMoreClick(userInfo);
				break;
			case R.id.layout_album3:
				listener.onLikeClick(userInfo);
				break;
			case R.id.layout_album4:
				listener.onGenderClick(userInfo);
				break;
			case R.id.layout_album5:
				listener.onCallClick(userInfo);
				break;
			case R.id.layout_album6:
				listener.onMessageClick(userInfo);
				break;
			case R.id.layout_album7:
				// Checked again at click time, because the flag may have changed since the bind.
				if(canEditAlbum()){
					listener.onSettingsClick(userInfo);
				}
				break;
			case R.id.layout_info4:
				listener.onChatClick(userInfo);
				break;
			case R.id.layout_fans:
				listener.onFansClick(userInfo);
				break;
			case R.id.tv_level:
				listener.onUserLoaded(userInfo);
				break;
			case R.id.iv_avatar:
				// The avatar gets this handler only when canEdit held at bind time, and this
				// callback passes no user.
				listener.onLoadStart();
				break;
			case R.id.layout_tags:
				// Passes the canEdit result computed at click time along with the user.
				listener.onUserLoadedWithFlag(userInfo,canEdit());
				break;
			case R.id.layout_info2:
				listener.onFollowClick(userInfo);
				break;
			case R.id.btn_follow:
				listener.onBlockClick(userInfo);
				break;
			case R.id.layout_header:
				listener.onShareClick(userInfo);
				break;
			case R.id.tv_location:
				listener.onReportClick(userInfo);
				break;
		}
	}

	/**
	 * Shown as is in the birthday row, and appended to the summary line when non-empty.
	 */
	public void setBirthday(String birthday) {
		data.userinfo.birthday = birthday;
		notifyDataSetChanged();
	}
}
