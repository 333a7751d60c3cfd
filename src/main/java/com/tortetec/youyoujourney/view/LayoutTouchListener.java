package com.tortetec.youyoujourney.view;

/**
 * RelativePublishItemLayout 的多行输入框：与 CustomEditItemView 的相同，见 EditTouchListener
 */
class LayoutTouchListener extends EditTouchListener {

    LayoutTouchListener(RelativePublishItemLayout owner) {
        super();
    }
}
