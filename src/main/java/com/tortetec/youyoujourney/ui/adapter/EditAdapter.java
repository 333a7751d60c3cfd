/*
 * Shows one user's profile as an editable RecyclerView list backed by a single shared user record.
 * setUserInfo must supply that record first, because every other setter writes one field into it
 * and then calls notifyDataSetChanged. getItemCount gives six rows when the user type parses to 0
 * and ten otherwise. getItemViewType sends row 1 to the avatar layout and every other row to the
 * text layout, and onBindViewHolder dispatches to bindIconItem or bindCommonItem to match. Each
 * row gets a click listener built with this adapter, and the sex row's listener also depends on
 * isEditEnabled.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.widget.CircleImageView;

public class EditAdapter extends RecyclerView.Adapter {

    /**
     * Callback set through setListener; it is package-private, so other classes in this package
     * can reach it through the adapter.
     */
    EditCallback listener;
    /**
     * The one record that every row reads and every setter mutates; it stays null until
     * setUserInfo, which keeps getItemCount at 0.
     */
    private UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo;


    /**
     * Fills a text row by position. For type-0 users, rows 0, 2, 3, 4 and 5 are nickname,
     * signature, sex, birth month and location. For everyone else, rows 0 and 2 to 9 are nickname,
     * album, career, voice, introduction, label, signature, sex and birth month. Row 1 never
     * reaches here because it is always the avatar type.
     */
    private void bindCommonItem(CommonViewHolder commonViewHolder, int position) {
        // Re-applies the drawables saved when the holder was created. The sex row clears them when
        // editing is disabled, and without this step a recycled holder would carry the cleared
        // state into another row.
        Drawable[] d = commonViewHolder.contentDrawables;
        commonViewHolder.tvContent.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        // Users of type 0 get a shorter list of editable rows
        if (!TextUtils.isEmpty(userInfo.type)&&CommonUtils.parseIntSafe(userInfo.type) == 0) {
            switch (position) {
                case 0:
                    // Each title is padded with full-width spaces to four characters, so the
                    // content columns line up with the four-character titles.
                    commonViewHolder.tvItemTitle.setText("昵称　　");
                    commonViewHolder.tvContent.setText(userInfo.username);
                    commonViewHolder.itemView.setOnClickListener(new BasicNicknameClickListener(EditAdapter.this));
                    break;
                case 2:
                    commonViewHolder.tvItemTitle.setText("个性签名");
                    commonViewHolder.tvContent.setText(userInfo.signature);
                    commonViewHolder.itemView.setOnClickListener(new BasicSignatureClickListener(EditAdapter.this));
                    break;
                case 3:
                    commonViewHolder.tvItemTitle.setText("性别　　");
                    // A parsed value of 0 shows the female label; any other value, such as 1,
                    // shows male.
                    int sex = CommonUtils.parseIntSafe(userInfo.sex);
                    commonViewHolder.tvContent.setText(sex == 0 ? "女" : "男");
                    // When editing is disabled the row gets no click listener and no drawables, so
                    // it both looks and acts read-only.
                    if (isEditEnabled()) {
                        commonViewHolder.itemView.setOnClickListener(new BasicSexClickListener(EditAdapter.this));
                    } else {
                        commonViewHolder.itemView.setOnClickListener(null);
                        commonViewHolder.tvContent.setCompoundDrawables(null, null, null, null);
                    }
                    break;
                case 4:
                    commonViewHolder.tvItemTitle.setText("出生年月");
                    // Keeps only year and month: "1990-05-12" splits into three parts and shows
                    // "1990-05", while a value with no "-" has one part and is shown unchanged.
                    String[] birthArr = userInfo.birthday.split("-");
                    if (birthArr.length >= 2) {
                        commonViewHolder.tvContent.setText(birthArr[0] + "-" + birthArr[1]);
                    } else {
                        commonViewHolder.tvContent.setText(userInfo.birthday);
                    }
                    commonViewHolder.itemView.setOnClickListener(new BasicBirthdayClickListener(EditAdapter.this));
                    break;
                case 5:
                    commonViewHolder.tvItemTitle.setText("所在地　");
                    commonViewHolder.tvContent.setTextColor(Color.parseColor("#525252"));
                    // Province and city are joined by one full-width space.
                    commonViewHolder.tvContent.setText(userInfo.provincename+"　"+userInfo.locationname);
                    commonViewHolder.itemView.setOnClickListener(new LocationClickListener(EditAdapter.this));
                    break;
            }
            return;
        }

        switch (position) {
            case 0:
                commonViewHolder.tvItemTitle.setText("昵称　　");
                commonViewHolder.tvContent.setText(userInfo.username);
                commonViewHolder.itemView.setOnClickListener(new FullNicknameClickListener(EditAdapter.this));
                break;
            case 2:
                commonViewHolder.tvItemTitle.setText("相册　　");
                commonViewHolder.tvContent.setText("");
                commonViewHolder.itemView.setOnClickListener(new AlbumClickListener(EditAdapter.this));
                break;
            case 3:
                commonViewHolder.tvItemTitle.setText("职业　　");
                commonViewHolder.tvContent.setText(userInfo.career);
                commonViewHolder.itemView.setOnClickListener(new CareerClickListener(EditAdapter.this));
                break;
            case 4:
                commonViewHolder.tvItemTitle.setText("语音　　");
                // A length that parses to 0 shows the record prompt. Otherwise the parsed length
                // goes to CommonUtils.formatMinuteSecond; for example, after updateVoice(75, url)
                // the stored "75" is formatted.
                if (CommonUtils.parseIntSafe(userInfo.voicelength) == 0) {
                    commonViewHolder.tvContent.setText("录制语音");
                } else {
                    commonViewHolder.tvContent.setText(CommonUtils.formatMinuteSecond(CommonUtils.parseIntSafe(userInfo.voicelength)));
                }
                commonViewHolder.itemView.setOnClickListener(new VoiceClickListener(EditAdapter.this));
                break;
            case 5:
                commonViewHolder.tvItemTitle.setText("个人介绍");
                commonViewHolder.tvContent.setText(userInfo.introduction);
                commonViewHolder.itemView.setOnClickListener(new IntroductionClickListener(EditAdapter.this));
                break;
            case 6:
                commonViewHolder.tvItemTitle.setText("标签　　");
                // A label that is blank after trimming shows empty text with the no-label hint
                // instead.
                if (!TextUtils.isEmpty(userInfo.label.trim())) {
                    commonViewHolder.tvContent.setText(userInfo.label);
                } else {
                    commonViewHolder.tvContent.setText("");
                    commonViewHolder.tvContent.setHint(R.string.no_label_for_mine);
                }
                commonViewHolder.itemView.setOnClickListener(new EditLabelClickListener(EditAdapter.this));
                break;
            case 7:
                commonViewHolder.tvItemTitle.setText("个性签名");
                commonViewHolder.tvContent.setText(userInfo.signature);
                commonViewHolder.itemView.setOnClickListener(new FullSignatureClickListener(EditAdapter.this));
                break;
            case 8:
                commonViewHolder.tvItemTitle.setText("性别　　");
                int sex = CommonUtils.parseIntSafe(userInfo.sex);
                commonViewHolder.tvContent.setText(sex == 0 ? "女" : "男");
                if (isEditEnabled()) {
                    commonViewHolder.itemView.setOnClickListener(new FullSexClickListener(EditAdapter.this));
                } else {
                    commonViewHolder.itemView.setOnClickListener(null);
                    commonViewHolder.tvContent.setCompoundDrawables(null, null, null, null);
                }
                break;
            case 9:
                commonViewHolder.tvItemTitle.setText("出生年月");
                String[] birthArr = userInfo.birthday.split("-");
                if (birthArr.length >= 2) {
                    commonViewHolder.tvContent.setText(birthArr[0] + "-" + birthArr[1]);
                } else {
                    commonViewHolder.tvContent.setText(userInfo.birthday);
                }
                commonViewHolder.itemView.setOnClickListener(new FullBirthdayClickListener(EditAdapter.this));
                break;
        }
    }

    /**
     * A photo path containing "gif" shows a bundled GIF resource instead of the user's picture.
     * Any other path is appended to the server's attachment base URL and loaded with an error placeholder.
     */
    private void bindIconItem(IconViewHolder iconViewHolder) {
        if (userInfo.photo != null && userInfo.photo.contains("gif")) {
            // Loads the bundled uploading GIF instead of a network image; the SOURCE strategy
            // caches the original data on disk.
            Glide.with(iconViewHolder.itemView.getContext())
                    .load(Integer.valueOf(R.drawable.ic_avatar_uploading)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iconViewHolder.ivUserIcon);
        } else {
            // Strip the size suffixes to load the full-size picture
            if (userInfo!=null&&!TextUtils.isEmpty(userInfo.photo)){
                // This rewrites userInfo.photo in place, so later binds see the stripped path,
                // e.g. "/a_s.jpg" becomes "/a.jpg". Only the size suffix before the extension is removed.
                userInfo.photo = userInfo.photo.replace("_s.",".").replace("_m.",".");
            }
            // The photo path is appended right after "Data/attachment/user", so it has to begin
            // with its own separator, as in "/a.jpg".
            ImageLoader2.loadImageWithError(ServerConfig.getBaseUrl() + "Data/attachment/user"+userInfo.photo, iconViewHolder.ivUserIcon, 2130837741);
        }
        // The click listener is set on every bind, whichever image branch ran.
        iconViewHolder.itemView.setOnClickListener(new IconClickListener(EditAdapter.this));
    }


    /**
     * Stores the length as a decimal string so the voice row's parseIntSafe can read it back; the
     * voice row is row 4 of the ten-row layout.
     */
    public void updateVoice(long voicelength,String musicurl){
        userInfo.voicelength = String.valueOf(voicelength);
        userInfo.musicurl = musicurl;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's object itself, so later setters change that same object in place.
     */
    public void setUserInfo(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo) {
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }


    public void setListener(EditCallback listener) {
        this.listener = listener;
    }

    /**
     * Like every setter below, this needs setUserInfo to have supplied a record, and it rebinds
     * all rows rather than only the changed one.
     */
    public void setBrief(String brief) {
        userInfo.brief = brief;
        notifyDataSetChanged();
    }

    public void setLocation(String provincename,String locationname){
        userInfo.provincename = provincename;
        userInfo.locationname = locationname;
        notifyDataSetChanged();
    }

    /**
     * Reads the user_edit_flag preference, which defaults to "11", and returns true only when its
     * first character is '1'. "11" and "10" give true; "01" and an empty string give false.
     */
    public boolean isEditEnabled() {
        String flag = SharedPrefs.getStringPref("user_edit_flag", "11");
        if (flag.toCharArray().length > 0) {
            char first = flag.toCharArray()[0];
            return "1".equals(first + "");
        }
        return false;
    }

    public void empty() {

    }

    public void setLabel(String label) {
        userInfo.label = label;
        notifyDataSetChanged();
    }

    public void setCareer(String career) {
        userInfo.career = career;
        notifyDataSetChanged();
    }

    /**
     * On the next avatar bind, a path containing "gif" shows the uploading animation; any other
     * path has its size suffix stripped before loading.
     */
    public void setPhoto(String photo) {
        userInfo.photo = photo;
        notifyDataSetChanged();
    }

    public void setUsername(String username) {
        userInfo.username = username;
        notifyDataSetChanged();
    }

    public void setSignature(String signature) {
        userInfo.signature = signature;
        notifyDataSetChanged();
    }

    public void setBirthday(String birthday) {
        userInfo.birthday = birthday;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no record there are no rows, so no binding runs before setUserInfo.
        if (userInfo != null) {
            // Rows 0 to 5 for type-0 users; rows 0 to 9 when the type is empty or parses to
            // anything else.
            if (!TextUtils.isEmpty(userInfo.type)&&CommonUtils.parseIntSafe(userInfo.type) == 0) {
                return 6;
            } else {
                return 10;
            }
        } else {
            return 0;
        }
    }

    // Position 1 is the avatar row (4438); every other row is a text row (4440)
    @Override
    public int getItemViewType(int position) {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.type)&&CommonUtils.parseIntSafe(userInfo.type) == 0) {
                switch (position) {
                    case 1:
                        return 4438;
                    default:
                        return 4440;
                }
            } else {
                switch (position) {
                    case 1:
                        return 4438;
                    default:
                        return 4440;
                }
            }
        }
        // Reached only when there is no record, and then the item count is 0.
        return super.getItemViewType(position);
    }

    public void setIntroduction(String introduction) {
        userInfo.introduction = introduction;
        notifyDataSetChanged();
    }

    public void setSex(String sex){
        userInfo.sex = sex;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch uses the same getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case 4438:
                bindIconItem((IconViewHolder) viewHolder);
                break;
            default:
                bindCommonItem((CommonViewHolder) viewHolder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // 4438 inflates the avatar layout; every other type, including the default from super,
        // gets the text row.
        switch (viewType) {
            case 4438:
                viewHolder = new IconViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_icon, viewGroup, false));
                break;
            default:
                viewHolder = new CommonViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_common, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    static class CommonViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvItemTitle)
        TextView tvItemTitle;
        @Bind(R.id.tvContent)
        TextView tvContent;
        /**
         * Snapshot of tvContent's compound drawables as inflated from the layout, restored at the
         * start of every text-row bind.
         */
        Drawable[] contentDrawables;

        public CommonViewHolder(View itemView) {
            super(itemView);
            // The @Bind fields are null until this runs, so it has to come before tvContent is
            // read on the next line.
            ButterKnife.bind(this, itemView);
            // Captured before any bind can clear the drawables, so it always holds the layout's
            // original set.
            contentDrawables = tvContent.getCompoundDrawables();
        }
    }

    static class IconViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvItemTitle)
        TextView tvItemTitle;
        @Bind(R.id.ivUserIcon)
        CircleImageView ivUserIcon;

        public IconViewHolder(View itemView) {
            super(itemView);
            // Fills tvItemTitle and ivUserIcon, which bindIconItem needs.
            ButterKnife.bind(this, itemView);
        }
    }
}
