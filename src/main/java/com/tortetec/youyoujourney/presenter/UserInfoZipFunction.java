/*
 * Combines one user details reply and one album reply into a list of two single-element lists, the
 * shape UserInfoSubscriber unpacks by index.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

class UserInfoZipFunction implements Func2 {
  final UserInfoPresenter presenter;

  UserInfoZipFunction(UserInfoPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The casts follow the argument order of the zip call: user details first, album second.
   */
  @Override public Object call(Object o, Object o2) {
    return combineUserAndAlbum((UserInfoDetatilBean) o, (MyAlbumBean) o2);
  }

  public List<List> combineUserAndAlbum(UserInfoDetatilBean user, MyAlbumBean album) {
    List<List> result = new ArrayList<>();
    List<UserInfoDetatilBean> userList = new ArrayList<>();
    userList.add(user);
    List<MyAlbumBean> albumList = new ArrayList<>();
    albumList.add(album);
    result.add(userList);
    result.add(albumList);
    return result;
  }
}
