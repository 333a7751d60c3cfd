/*
 * Lets the user write a product title under a live character limit and shows title examples
 * fetched for the chosen areas. Intent extras supply the page title, any existing text, a product
 * type that sets the limit and hint, and the area set; initViewsAndEvents then fills the form and
 * posts the area codes through an UploadPresenter while a handler-driven loading notice runs.
 * showTitleExample builds one example view per returned template, and on failure showTabIndex
 * turns the notice into a retry prompt. Confirming returns the trimmed title as the "mContent"
 * result.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.presenter.UploadPresenter;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.view.FilterView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.view.TitleExampleView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 标题示例
 */
public class TitleExampleActivity extends BaseImplPresenterActivity implements FilterView {
    /**
     * Character limit for the title: 40 for product type 1, lowered to 20 for any other type in
     * initViewsAndEvents.
     */
    private int maxLength = 40;
    private String pageTitle;
    private String content;
    /**
     * Areas picked by the caller; never null after getIntentForExtras, and each area's code is
     * both sent with the request and used to label the matching examples.
     */
    private HashSet<AreaBean> areaSet;
    private UploadPresenter presenter;
    private int productType;

    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.layout_content)
    LinearLayout layout_content;
    @Bind(R.id.et_title)
    EditText et_title;
    @Bind(R.id.iv_delete)
    ImageView iv_delete;
    @Bind(R.id.tv_word_count)
    TextView tv_word_count;
    @Bind(R.id.tv_notify_data)
    TextView tv_notify_data;
    @Bind(R.id.layout_example)
    LinearLayout layout_example;

    /**
     * Scans areaSet for the first area whose areaCode equals the template's code; with no match it
     * returns "", so the section title becomes just "示例".
     */
    private String findAreaName(TitleExampleBean.TemplatesEntity data) {
        if (areaSet != null) {
            Iterator<AreaBean> it = areaSet.iterator();
            while (it.hasNext()) {
                AreaBean bean = it.next();
                if (bean.areaCode.equals(data.code)) {
                    return bean.areaName;
                }
            }
        }
        return "";
    }

    /**
     * The FilterView callbacks here do nothing, and getFilterMap returns null.
     */
    @Override
    public void showFilteredList(String path, int id, boolean success) {
    }

    @Override
    public Map<String, RequestBody> getFilterMap(String path, int id, boolean success) {
        return null;
    }

    @Override
    public void showTabState(int resultCode, boolean commit) {

    }

    Handler handler = new LoadingAnimationHandler(this);

    @Override
    public void showLoading3() {
    }

    @Override
    public void hideLoading2() {
    }

    /**
     * Posts only when areaSet has entries; with none, no request is made and presenter stays null,
     * so onDestroy skips unBindView.
     */
    final void requestExamples() {
        if (!CommonUtils.isCollectionEmpty(areaSet)) {
            Map<String, String> map = new HashMap<>();
            map.putAll(CommonParams.buildCommonParams());
            map.put("action", "guide_product_typetemp2");
            map.put("title", "productname");
            // Areas become indexed keys protype[0], protype[1], ... in the set's iteration order,
            // e.g. two areas give protype[0] and protype[1]; HashSet fixes no order, and
            // findAreaName matches replies by code rather than index.
            int index = 0;
            Iterator<AreaBean> it = areaSet.iterator();
            while (it.hasNext()) {
                AreaBean area = it.next();
                map.put("protype[" + index + "]", area.areaCode);
                index++;
            }
            // A new presenter is made per call, and attachView runs before postParams so the view
            // is set before the request goes out.
            presenter = new UploadPresenter(this);
            presenter.attachView(this);
            presenter.postParams(map);
        }
    }

    int templateCount = 0;

    @Override
    public void showTitleExample(TitleExampleBean data) {
        // The loading notice is hidden whatever the result; a null reply or status 0 counts as
        // failure and goes to showTabIndex without touching the list.
        hideNotify();
        if (data == null || data.status == 0) {
            showTabIndex(-1);
            return;
        }
        // Old example views are removed first, so a second successful load replaces the list
        // instead of appending to it.
        layout_example.removeAllViews();
        for (TitleExampleBean.TemplatesEntity templatesEntity : data.datas.templates) {
            TitleExampleView view = new TitleExampleView(this);
            // Each section title is the area name followed by "示例", or only "示例" when no area code
            // matches.
            view.setTitle(findAreaName(templatesEntity) + "示例");
            view.setExampleText(templatesEntity.ask);
            view.setExamples(templatesEntity.example);
            layout_example.addView(view);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rewrite_title_example;
    }

    @Override
    protected void getIntentForExtras(Intent intent) {
        pageTitle = intent.getStringExtra("mTitle");
        content = intent.getStringExtra("mContent");
        // Type defaults to 1 when the extra is absent, which selects the 40-character limit and
        // the line-title hint.
        productType = intent.getIntExtra("mProductType", 1);
        // A missing area list becomes an empty set, so later emptiness checks see an empty
        // collection rather than null.
        areaSet = (HashSet<AreaBean>) intent.getSerializableExtra("mAreaList");
        if (areaSet == null) {
            areaSet = new HashSet<>();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return layout_content;
    }

    @Override
    protected void initViewsAndEvents() {
        title.title.setText(pageTitle);
        et_title.setHint(productType == 1 ? R.string.line_title_hint : R.string.title_scenic_example_hint);
        // maxLength must be final before setText below, since text changes are checked against it,
        // and before the counter is drawn.
        if (productType != 1) {
            maxLength = 20;
        }
        // Existing text is placed with the cursor at its end; the counter then reads e.g. "12/40"
        // for 12 characters under the default limit.
        if (!TextUtils.isEmpty(content)) {
            et_title.setText(content);
            et_title.setSelection(content.length());
        }
        tv_word_count.setText(et_title.getText().toString().length() + "/" + maxLength);
        requestExamples();
        // Starts the loading animation when a request was sent, otherwise hides the notice.
        // hideNotify, showTabIndex and onDestroy all clear the handler's messages to stop it.
        if (CommonUtils.isCollectionEmpty(areaSet)) {
            hideNotify();
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending messages keeps any queued loading step from running after destroy;
        // unBindView runs only if a request was made.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.unBindView();
        }
    }

    private void submitTitle() {
        // Text is trimmed, so empty or whitespace-only input shows a toast and keeps the screen
        // open.
        String title = et_title.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("亲，您还没填写标题哦");
        } else {
            Intent intent = new Intent();
            // Newlines become tabs, e.g. "a\nb" is returned as "a\tb", so the result holds no line
            // breaks.
            intent.putExtra("mContent", title.replaceAll("\n", "\t"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void hideNotify() {
        handler.removeCallbacksAndMessages(null);
        tv_notify_data.setVisibility(View.GONE);
    }

    /**
     * Called with -1 on a failed reply; the argument is not read. A toast is shown, the handler's
     * queue is cleared, and the notice becomes a retry prompt with RetryLoadClickListener
     * attached.
     */
    @Override
    public void showTabIndex(int visibility) {
        showToast("示例加载失败");
        handler.removeCallbacksAndMessages(null);
        tv_notify_data.setText("点击重新获取示例");
        tv_notify_data.setOnClickListener(new RetryLoadClickListener(this));
    }

    @OnTextChanged(value = R.id.et_title, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence text, int start, int before, int count) {
        // The delete icon shows only when the trimmed text is non-empty; INVISIBLE keeps its space
        // in the layout.
        iv_delete.setVisibility(TextUtils.isEmpty(et_title.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);
        tv_word_count.setText(et_title.getText().toString().length() + "/" + maxLength);
        // Over-long input, e.g. 45 characters with a limit of 40, is cut to the first 40 and the
        // cursor moved to the end; setText fires the text-change callbacks again, and at exactly
        // 40 characters this branch is skipped.
        if (text.length() > maxLength) {
            et_title.setText(text.toString().substring(0, maxLength));
            et_title.setSelection(et_title.getText().length());
        }
    }

    @OnClick({R.id.iv_customize_back, R.id.iv_delete, R.id.btn_ok})
    public void toCall(View v) {
        // One handler for the three @OnClick views: back closes without a result, delete clears
        // the text, and OK validates and returns it.
        switch (v.getId()) {
            case R.id.iv_customize_back:
                finish();
                break;
            case R.id.iv_delete:
                et_title.setText("");
                break;
            case R.id.btn_ok:
                submitTitle();
                break;
        }
    }
}
