/*
 * Zip function that merges the user detail and album replies into one untyped List<List>.
 * Consumers read it by position, e.g. get(0).get(0) is the UserInfoDetatilBean and get(1).get(0)
 * the MyAlbumBean.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * 将Detail和Album两个请求的结果合并
 */
class UserAlbumZipFunc implements Func2<UserInfoDetatilBean, MyAlbumBean, List<List>> {

        final UserInfoPresenter2 presenter;

        UserAlbumZipFunc(UserInfoPresenter2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public List<List> call(UserInfoDetatilBean userInfoDetatilBean, MyAlbumBean myAlbumBean) {
            return combineUserAlbum(userInfoDetatilBean, myAlbumBean);
        }

        public List<List> combineUserAlbum(UserInfoDetatilBean detailBean, MyAlbumBean albumBean) {
            // 每个结果各自包装成一个List，按detail、album的顺序放入
            List<List> zippedList = new ArrayList<>();
            List detailList = new ArrayList();
            // Beans are stored as they arrive, so a null reply appears as a null element in its
            // inner list.
            detailList.add(detailBean);
            List albumList = new ArrayList();
            albumList.add(albumBean);
            zippedList.add(detailList);
            zippedList.add(albumList);

            return zippedList;
        }
    }
