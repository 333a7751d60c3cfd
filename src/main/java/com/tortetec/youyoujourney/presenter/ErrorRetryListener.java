/*
 * Click handler behind the city list reload prompt. A click calls loadPage on the error action's
 * presenter with refresh true and an empty Bundle.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.view.View;

class ErrorRetryListener implements View.OnClickListener {
    final CityListErrorAction errorAction;
    ErrorRetryListener(CityListErrorAction errorAction){
        super();
        this.errorAction=errorAction;
    }

    @Override
    public void onClick( View v) {
        errorAction.presenter.loadPage(true,new Bundle());
    }
}
