/*
 * Converts the UserAreaBean response of an area-list request into CityItem rows, copying name,
 * code and zimu from each area.
 */
package com.tortetec.youyoujourney.presenter.user;

import com.tortetec.youyoujourney.domain.UserAreaBean;
import com.tortetec.youyoujourney.user.location.CityItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class AreaListMapper implements Func1 {
    final AreaPresenter owner;
    /**
     * Chooses the source list: true reads datas.arealist and false reads datas.destlist.
     * AreaPresenter passes the same flag it used to pick the request action, so the two stay
     * paired.
     */
    final boolean firstPage;

    AreaListMapper(AreaPresenter owner, boolean firstPage) {
        this.owner = owner;
        this.firstPage = firstPage;
    }

    public List<CityItem> mapAreas(UserAreaBean bean) {
        // The result is never null: a null bean, null datas, or a null or empty area list all
        // yield an empty list.
        List<CityItem> list = new ArrayList<>();
        if (bean != null && bean.datas != null) {
            List<UserAreaBean.Area> arealist;
            if (this.firstPage) {
                arealist = bean.datas.arealist;
            } else {
                arealist = bean.datas.destlist;
            }

            if (arealist != null && !arealist.isEmpty()) {
                for (UserAreaBean.Area area : arealist) {
                    CityItem item = new CityItem();
                    item.setAreaName(area.areaname);
                    item.setAreaCode(area.areacode);
                    item.setZimu(area.zimu);
                    list.add(item);
                }
            }
        }

        return list;
    }

    @Override
    public Object call(Object o) {
        return this.mapAreas((UserAreaBean) o);
    }
}
