/*
 * Turns the city service reply into list rows and passes them to the view's refresh(true, list).
 * Cities with both desti and destiname become type 1 rows, flagged as chosen when the view's
 * preselected names contain the matching name. A single type 0 footer row always ends the list.
 */
package com.tortetec.youyoujourney.presenter;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.UserServicePlaceBean;
import com.tortetec.youyoujourney.ui.view.HeaderParamsView;
import com.tortetec.youyoujourney.domain.UserServicePlaceBean.CitylistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

class CityListSubscriber implements Action1<UserServicePlaceBean>{
    final CityListPresenter presenter;
    CityListSubscriber(CityListPresenter presenter){
        super();
        this.presenter=presenter;
    }

    public void handleCityList(UserServicePlaceBean res){
        presenter.getMvpView().hideLoading();
        List list=new ArrayList();
        // A null reply or null datas still yields a list holding only the footer. citylist itself
        // must be non-null when datas is.
        if(res!=null&& res.datas!=null){
            Iterator iter= res.datas.citylist.iterator();

            while(iter.hasNext()){
                CitylistEntity entity =(CitylistEntity)iter.next();
                if(!TextUtils.isEmpty(entity.desti)&&!TextUtils.isEmpty(entity.destiname)){
                    entity.type=1;
                    // Choose type 1 matches the province name and any other type matches the city
                    // name. With type 1 and preselected names [P], every city of province P is
                    // marked chosen.
                    entity.isChoose=(((HeaderParamsView) presenter.getMvpView()).getChooseType()==1?((HeaderParamsView) presenter.getMvpView()).getPreselectedNames().contains(entity.provname):((HeaderParamsView) presenter.getMvpView()).getPreselectedNames().contains(entity.destiname));
                    list.add(entity);
                }
            }
        }

        CitylistEntity footer=new CitylistEntity();
        footer.type=0;
        list.add(footer);
        ((HeaderParamsView) presenter.getMvpView()).refresh(true, list);
    }

    @Override
    public void call(UserServicePlaceBean o) {
        handleCityList(o);
    }
}
