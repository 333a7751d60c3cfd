/*
 * Time and price picker that, on schema type 114 or 117, posts the journey or accompany
 * price-choose event heard by UserH5OrderPageActivity and closes itself.
 */
package com.tortetec.youyoujourney.h5.user;

import org.json.JSONObject;

public class UserH5OrderTimeChooseActivity extends BaseH5WebActivity {

    @Override
    protected void gotoSubSwitchTypes(int schemaClassType, JSONObject jsonObject) {
        switch (schemaClassType) {
            case 114:
                mRxManager.post("h5_journey_price_choose", "");
                finish();
                break;
            case 117:
                mRxManager.post("h5_accompany_price_choose", "");
                finish();
                break;
        }
    }
}
