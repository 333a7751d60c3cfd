/*
 * Maps a fragment-type enum to a new fragment instance for the user screens.
 */
package com.tortetec.youyoujourney.ui.fragment;

import com.tortetec.youyoujourney.ui.activity.indicator.AbstractFragmentActivity.F_TYPE;
import com.tortetec.youyoujourney.ui.fragment.base.BaseImplFragment;

/**
 * 用户页面BaseFragment生成工厂
 */
public class UserFragmentFactory {


    public static BaseImplFragment getFragmentByPositionAndType(Enum fragmentType, int position) {

        // Compares by identity against six F_TYPE constants in turn. Any other value, including
        // null, yields null, and position is not consulted.
        return fragmentType == F_TYPE.F_SALE ? new UserHasSaleFragment() :
                fragmentType == F_TYPE.F_DISCOUNT ? new UserDisCountFragment2() :
                        fragmentType == F_TYPE.F_NEW_ACCOMPANY ? new UserNewAccompanyFragment() :
                                fragmentType == F_TYPE.F_NEW_JOURNEY ? new UserNewJourneyFragment() :
                                        fragmentType == F_TYPE.F_COLLECTION ? new UserNewCollectionFragment() :
                                                fragmentType == F_TYPE.F_SEARCH ? new UserBaseSearchFragment() : null;
    }
}
