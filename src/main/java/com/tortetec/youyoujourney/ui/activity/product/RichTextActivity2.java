/*
 * Hosts a WebView rich-text editor for one section of a product description, with the section
 * chosen by an input type passed in the intent. At startup the screen reads the intent extras and
 * builds the Icarus editor and its toolbar over the WebView. It then sets the header title and
 * visible buttons from the input type, creates the upload presenter and requests section
 * templates, which are shown in a bottom popup. Adding an image goes from a permission check
 * through a picker and a second selection screen to presenter compression. getFilterMap builds the
 * multipart upload and showFilteredList inserts the returned URL. Saving and back navigation both
 * read the editor content asynchronously through callbacks.
 */
package com.tortetec.youyoujourney.ui.activity.product;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.MultiImageSelectorActivity;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.domain.AreaBean;
import com.tortetec.youyoujourney.domain.TitleExampleBean;
import com.tortetec.youyoujourney.presenter.UploadPresenter;
import com.tortetec.youyoujourney.presenter.user.UserChooseAndDeleteActivity;
import com.tortetec.youyoujourney.ui.activity.base.BaseImplPresenterActivity;
import com.tortetec.youyoujourney.ui.view.FilterView;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.PublicHeadLayout;
import com.tortetec.youyoujourney.widget.richtext.Icarus;
import com.tortetec.youyoujourney.widget.richtext.Options;
import com.tortetec.youyoujourney.widget.richtext.TextViewToolbar;
import com.tortetec.youyoujourney.widget.richtext.button.TextViewButton;
import com.tortetec.youyoujourney.widget.richtext.pop.ExamplePopupWindow;
import com.tortetec.youyoujourney.widget.richtext.pop.ExamplePopupWindow.onLoadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RichTextActivity2 extends BaseImplPresenterActivity
        implements FilterView, onLoadListener {

    @Bind(R.id.parent_layout)
    LinearLayout parent_layout;
    /**
     * Holds the HTML passed in as mhtmlContent. When it is empty the editor gets a placeholder
     * instead of initial content.
     */
    StringBuilder content = new StringBuilder();
    @Bind(R.id.title)
    PublicHeadLayout title;
    @Bind(R.id.editor)
    WebView editor;
    @Bind(R.id.button_bold)
    TextView button_bold;
    @Bind(R.id.button_italic)
    TextView button_italic;
    @Bind(R.id.button_underline)
    TextView button_underline;
    @Bind(R.id.button_list_ol)
    TextView button_list_ol;
    @Bind(R.id.button_list_ul)
    TextView button_list_ul;
    @Bind(R.id.button_blockquote)
    TextView button_blockquote;
    @Bind(R.id.button_image)
    TextView button_image;
    @Bind(R.id.button_hr)
    TextView button_hr;
    @Bind(R.id.button_align_left)
    TextView button_align_left;
    @Bind(R.id.button_align_center)
    TextView button_align_center;
    @Bind(R.id.button_math)
    TextView button_math;
    @Bind(R.id.button_strike_through)
    TextView button_strike_through;
    @Bind(R.id.button_indent)
    TextView button_indent;
    @Bind(R.id.button_align_right)
    TextView button_align_right;
    @Bind(R.id.button_outdent)
    TextView button_outdent;

    /**
     * Section selector from the intent. Values 0 to 3 pick the template key, the title overrides
     * and how many toolbar buttons appear.
     */
    private int inputType;
    /**
     * Null until the first template response arrives; it is handed to each new popup as is.
     */
    private List<TitleExampleBean.TemplatesEntity> templates = null;
    private ExamplePopupWindow popupWindow;
    private TextView[] toolbarButtons;
    protected Icarus richEditor;
    /**
     * Set true when a template request either succeeds or fails, and passed to the popup together
     * with templates.
     */
    private boolean templatesLoaded;
    private String productType;
    private HashSet<AreaBean> areaList;
    private UploadPresenter presenter;

    /**
     * Loads the icon font and wraps each mapped TextView in a TextViewButton named after its
     * action, registering it with the toolbar. The map is a HashMap, so buttons are added in no
     * fixed order. Views not found in the layout are skipped.
     */
    private void setupToolbar(TextViewToolbar toolbar, Icarus editor) {
        Typeface font = Typeface
                .createFromAsset(getAssets(), "editor/styles/Simditor.ttf");
        Map<String, Integer> actions = new HashMap<String, Integer>();
        actions.put("bold", R.id.button_bold);
        actions.put("italic", R.id.button_italic);
        actions.put("underline", R.id.button_underline);
        actions.put("strikethrough", R.id.button_strike_through);
        actions.put("ol", R.id.button_list_ol);
        actions.put("ul", R.id.button_list_ul);
        actions.put("blockquote", R.id.button_blockquote);
        actions.put("code", R.id.button_math);
        actions.put("hr", R.id.button_hr);
        actions.put("alignLeft", R.id.button_align_left);
        actions.put("alignCenter", R.id.button_align_center);
        actions.put("alignRight", R.id.button_align_right);
        actions.put("indent", R.id.button_indent);
        actions.put("outdent", R.id.button_outdent);

        TextViewButton btn;
        TextView temp;
        for (String name : actions.keySet()) {
            temp = (TextView) findViewById(actions.get(name));
            if (temp != null) {
                temp.setTypeface(font);
                btn = new TextViewButton(temp, editor);
                btn.setName(name);
                toolbar.addButton(btn);
            }
        }
        ((TextView) findViewById(R.id.button_image)).setTypeface(font);
        ((TextView) findViewById(R.id.button_undo)).setTypeface(font);
        ((TextView) findViewById(R.id.button_redo)).setTypeface(font);
    }

    /***
     * 在编辑器中插入图片
     *
     * @param image
     */
    private void insertImage(final String image) {
        richEditor.addImageBean(image);
    }

    /**
     * Makes the first count entries of toolbarButtons visible, so the array order in setupHeader
     * decides which buttons each section gets. count must not exceed the array length of 15.
     */
    private void showToolbarButtons(int count) {
        for (int i = 0; i < count; i++) {
            toolbarButtons[i].setVisibility(View.VISIBLE);
        }
        button_bold.setVisibility(View.VISIBLE);
    }

    private void loadEditorContent() {
        // Posting queues the task on the WebView's thread to run later rather than inside
        // initViewsAndEvents.
        editor.post(new RichTextFocusTask(this));
    }

    /**
     * Requests templates for this section, using the getTypeKey value as title and an area code in
     * each protype[i]. For product type 2 a single fixed protype[0] is sent. Otherwise the indices
     * follow areaList's iteration order, so two areas yield protype[0] and protype[1], and
     * areaList must be non-null on that path.
     */
    private void loadTemplates() {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "guide_product_typetemp2");
        params.put("title", getTypeKey());
        if (CommonUtils.parseIntSafe(productType) == 2) {
            params.put("protype" + "[" + 0 + "]", "s90001");
        } else {
            int i = 0;
            for (AreaBean area : areaList) {
                params.put("protype" + "[" + i + "]", area.areaCode);
                i++;
            }
        }
        presenter.postParams(params);
    }

    /**
     * Input types outside 0 to 3 fall through and return the empty key.
     */
    private String getTypeKey() {
        String key = "";
        switch (inputType) {
            case 0:
                key = "merits";
                break;
            case 1:
                key = "cost";
                break;
            case 2:
                key = "detail";
                break;
            case 3:
                key = "policy";
                break;
        }
        return key;
    }

    private void initPresenter() {
        presenter = new UploadPresenter(this);
        presenter.attachView(this);
    }

    /**
     * inputType indexes the section-name array directly, so it must be a valid index there. For
     * product type 2 the titles of types 0, 2 and 3 are replaced, while type 1 keeps the array
     * entry.
     */
    private void setupHeader() {
        title.actionText.setVisibility(View.VISIBLE);
        title.setTitle(getResources().getStringArray(
                R.array.product_section_names)[inputType]);
        if (CommonUtils.parseIntSafe(productType) == 2) {
            if (inputType == 0) {
                title.setTitle("服务简介");
            } else if (inputType == 2) {
                title.setTitle("详情");
            } else if (inputType == 3) {
                title.setTitle("提醒");
            }
        }
        // Order matters because showToolbarButtons reveals a prefix of this array. Type 0 shows
        // bold through strikethrough, types 1 and 3 show up to hr, and type 2 shows all fifteen
        // including image. Any other type shows only bold.
        toolbarButtons = new TextView[]{button_bold, button_italic,
                button_underline, button_strike_through, button_list_ol,
                button_list_ul, button_blockquote, button_math, button_hr,
                button_align_left, button_align_center, button_align_right,
                button_indent, button_outdent, button_image};
        if (inputType == 0) {
            showToolbarButtons(4);
        } else if (inputType == 1 || inputType == 3) {
            showToolbarButtons(9);
        } else if (inputType == 2) {
            showToolbarButtons(toolbarButtons.length);
        }
    }

    /**
     * Content is applied only after render and only when non-empty. When it is empty, the
     * placeholder is set on the options beforehand.
     */
    private void initEditor() {
        TextViewToolbar toolbar = new TextViewToolbar();
        Options options = new Options();
        if (TextUtils.isEmpty(content.toString())) {
            options.setPlaceholder("快快编辑吧...");
        }
        options.addAllowedAttributes("img", Arrays.asList("data-type",
                "data-id", "class", "src", "alt", "width", "height",
                "data-non-image"));
        options.addAllowedAttributes("iframe", Arrays.asList("data-type",
                "data-id", "class", "src", "width", "height"));
        options.addAllowedAttributes("a", Arrays.asList("data-type",
                "data-id", "class", "href", "target", "title"));
        richEditor = new Icarus(toolbar, options, editor);
        setupToolbar(toolbar, richEditor);
        richEditor.render();
        if (!TextUtils.isEmpty(content.toString())) {
            richEditor.setContent(content.toString());
        }
    }

    /**
     * A new popup is created on each click and given the current templates, which may still be
     * null, plus the loaded flag. The field keeps only the latest popup, so later responses can
     * refresh it while it is showing.
     */
    private void showTemplatePopup() {
        CommonUtils.hideSoftKeyboard(this, parent_layout);
        popupWindow = new ExamplePopupWindow(this, areaList);
        popupWindow.setProductType(productType);
        popupWindow.setAdapter(templates, inputType, this, templatesLoaded);
        popupWindow.setOnLoadListener(this);
        popupWindow.showAtLocation(parent_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick({R.id.button_image, R.id.button_done, R.id.button_example,
            R.id.button_expand, R.id.button_redo, R.id.button_undo})
    public void onCallBack(View view) {
        // button_image starts the permission check rather than the picker. afterAllRightGranted is
        // what opens the picker.
        switch (view.getId()) {
            case R.id.button_done: // 保存
                saveContent();
                break;
            case R.id.button_example:
                showTemplatePopup();
                break;
            case R.id.button_expand:
                onBackPressed();
                break;
            case R.id.button_redo:
                richEditor.htmlRedo();
                break;
            case R.id.button_undo:
                richEditor.htmlUndo();
                break;
            case R.id.button_image:
                checkReadExternalAndCameraPermission();
                break;
        }
    }

    /**
     * Opens the picker for any requestCode; the only permission request in this class comes from
     * the image button.
     */
    @Override
    protected void afterAllRightGranted(int requestCode) {
        openPicture();
    }

    private void saveContent() {
        richEditor.getContent(new RichTextSaveCallback(this));
    }

    /**
     * super is not called, so the default back handling does not run here and what follows is up
     * to the content callback. button_expand also routes through this method.
     */
    @Override
    public void onBackPressed() {
        richEditor.getContent(new RichTextBackCallback(this));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rich_text2;
    }

    @Override
    protected void getIntentForExtras(Intent mIntent) {
        // With a null intent the defaults stay: inputType 0, productType null and areaList null. A
        // missing input_type extra defaults to 1.
        if (mIntent != null) {
            String mhtmlContent = mIntent.getStringExtra("mhtmlContent");
            if (mhtmlContent != null) {
                content.append(mhtmlContent);
            }
            inputType = mIntent.getIntExtra("input_type", 1);
            productType = mIntent.getStringExtra("productType");
            areaList = (HashSet<AreaBean>) mIntent
                    .getSerializableExtra("mAreaList");
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return parent_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        button_bold.setVisibility(View.VISIBLE);
        initEditor();
        setupHeader();
        initPresenter();
        loadTemplates();
        loadEditorContent();
    }

    @Override
    public void showTitleExample(TitleExampleBean bean) {
        // Marks templates as loaded and refreshes the popup only if it is showing. Otherwise the
        // next showTemplatePopup picks up the stored list.
        templatesLoaded = true;
        templates = bean.datas.templates;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setAdapter(templates, inputType, this, templatesLoaded);
        }
    }

    @Override
    public void showFilteredList(String url, int index, boolean isCompressed) {
        // Empty URLs are dropped, so nothing is inserted for them.
        if (!TextUtils.isEmpty(url)) {
            insertImage(url);
        }
    }

    @Override
    public Map<String, RequestBody> getFilterMap(String path,
                                                 int index,
                                                 boolean isCompressed) {
        Map<String, String> params = new HashMap<String, String>();
        params.putAll(CommonParams.buildCommonParams());
        params.put("enctype", "form");
        params.put("action", "guide_product_upimg");
        params.put("uid", getValue("userid"));
        // pid is always sent as the string 0.
        params.put("pid", 0 + "");
        Map<String, RequestBody> maps = CommonUtils.buildTextParts(params);
        // For a path ending in a.jpg the key becomes uploadimg"; filename="a.jpg, which puts both
        // a name and a filename into the part header.
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        // The part name carries the file name into the multipart header
        String key = "uploadimg\"; filename=\"" + file.getName();
        maps.put(key, body);
        return maps;
    }


    @Override
    public void showTabIndex(int index) {
        // Any response ends loading. An index of -1 signals failure and switches an open popup to
        // its error state.
        templatesLoaded = true;
        if (index == -1) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.setRequestError();
            }
        }
    }

    @Override
    public void showLoading3() {
        showWaitDialog(R.string.please_wait);
    }

    @Override
    public void hideLoading2() {
        hideWaitDialog();
    }

    @Override
    public void showTabState(int index, boolean state) {
        // Shows the network error toast whatever index and state are.
        showToast(R.string.net_error);
    }

    @Override
    public void onReLoad() {
        // Re-sends the template request and calls setRequestState on an open popup.
        loadTemplates();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.setRequestState();
        }
    }

    /**
     * Single-image picker with the camera option. Its result returns under request code 100.
     */
    private void openPicture() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent data) {
        // Two-step flow: code 100 carries the picker's selection into UserChooseAndDeleteActivity
        // under code 52, and code 52 hands the final list to presenter compression. Results that
        // are not OK or have null data are ignored.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            ArrayList<String> image_list = data
                    .getStringArrayListExtra("select_result");
            Intent mIntent = new Intent(this, UserChooseAndDeleteActivity.class);
            mIntent.putExtra("list_pic", image_list);
            startActivityForResult(mIntent, 52);
        } else if (resultCode == RESULT_OK && requestCode == 52
                && data != null) {
            ArrayList<String> list_pic = data.getStringArrayListExtra("pic_list");
            presenter.compressImages(list_pic);
        }
    }
}
