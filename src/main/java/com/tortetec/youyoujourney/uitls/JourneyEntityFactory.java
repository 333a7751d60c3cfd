/*
 * Builds a TravellistEntity locally for a journey post that is still being published. The author's
 * identity and profile fields and the chosen location come from SharedPrefs, and each image path
 * becomes one PhotosEntity.
 */
package com.tortetec.youyoujourney.uitls;

import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity.PhotosEntity;
import com.tortetec.youyoujourney.domain.JourneyPhotoBean.DatasEntity.TravellistEntity.UserinfoEntity;

import java.util.ArrayList;

public class JourneyEntityFactory {

    public static TravellistEntity buildJourneyEntity(String labelText, String postcontent, ArrayList<String> imagePaths) {
        TravellistEntity journeyEntity = new TravellistEntity();

        // getStringPref decrypts userid and user_type, so uid holds the plain value, or an empty
        // string if decryption fails.
        journeyEntity.uid = getPreferenceString("userid");
        journeyEntity.commentnum = "";
        journeyEntity.travelid = "";
        // Fields a server would assign stay empty, and the creation date holds a fixed "being
        // published" label instead of a date.
        journeyEntity.creationdate = "正在发布中";
        journeyEntity.label = labelText;
        journeyEntity.zannum = "";
        journeyEntity.postcontent = postcontent;

        UserinfoEntity userInfoEntity = new UserinfoEntity();
        userInfoEntity.username = getPreferenceString("user_username");
        userInfoEntity.photo = getPreferenceString("user_photo");
        userInfoEntity.uid = getPreferenceString("userid");
        userInfoEntity.yyid = getPreferenceString("user_yyid");
        userInfoEntity.type = getPreferenceString("user_type");
        userInfoEntity.sex = getPreferenceString("user_sex");
        userInfoEntity.birthday = getPreferenceString("user_birthday");
        userInfoEntity.mobile = getPreferenceString("user_mobile");

        journeyEntity.userinfo = userInfoEntity;

        ArrayList<PhotosEntity> photoEntities = new ArrayList<PhotosEntity>();
        // The order of imagePaths is kept; an empty list gives an empty photos list.
        for (int i = 0; i < imagePaths.size(); i++) {
            PhotosEntity photoEntity = new PhotosEntity();
            photoEntity.photo = imagePaths.get(i);
            photoEntities.add(photoEntity);
        }
        journeyEntity.photos = photoEntities;

        String address = SharedPrefs.getStringPref("user_publish_to_tay_location_str", "");
        journeyEntity.position = address;

        return journeyEntity;
    }

    /**
     * A missing key comes back as the empty default.
     */
    public static String getPreferenceString(String key) {
        return SharedPrefs.getStringPref(key, "");
    }

}
