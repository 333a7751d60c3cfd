/*
 * Place search screen: the user types a keyword, gets suggestions in the text box, and sees paged
 * city-search POI results in a list. onCreate sets up both search clients, then the views, then
 * reads the start keyword and city from the intent and searches at once. doSearch handles every
 * POI request: a new keyword clears the list and restarts at page 0, while the same keyword
 * fetches the current pageNum, which onScroll raises by one. Suggestion results replace the text
 * box's adapter, and POI results and list taps go to listener objects that work on this activity's
 * fields.
 */
package com.tortetec.youyoujourney.ui.activity.example;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseActivity;
import com.tortetec.youyoujourney.ui.adapter.LocationPoiAdapter;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.DialogUtils;

import java.util.ArrayList;
import java.util.List;

//使用activity-result-for搜索PoiSearch&搜索联想
public class LocationSearchActivity extends BaseActivity implements AbsListView.OnScrollListener, OnGetSuggestionResultListener {

    @Bind(R.id.et_content)//输入内容
            AutoCompleteTextView auto_complete;
    @Bind(R.id.list_view)
    ListView list_view;
    @Bind(R.id.load_empty)
    View load_empty;

    /** local variables **/
    private LocationSearchAdapter suggestionAdapter = null;
    LocationPoiAdapter resultAdapter;
    /**
     * Replaced rather than changed in place by onGetSuggestionResult, which is why a new adapter
     * is made each time.
     */
    List<String> suggestions = new ArrayList<>();
    SuggestionSearch suggestionSearch = null;
    private PoiSearch poiSearch;
    private LocationPoiSearchListener poiResultListener;
    /**
     * Page sent with the next request; reset to 0 when the keyword changes and raised by one in
     * onScroll.
     */
    private int pageNum;

    /**
     * Created on first need and reused afterwards; shown only while the result list is empty.
     */
    Dialog loadingDialog;

    /**
     * whether has more result data
     */
    boolean hasMore = true;
    /**
     * Starts true; onScroll clears it before each page request, so one visible footer does not
     * send many requests.
     */
    boolean canLoadMore = true;

    /**
     * Lets the first doSearch take its input as lastKeyword without counting it as a keyword
     * change that resets the list.
     */
    private boolean firstSearch = true;
    /**
     * Keyword of the rows now in the list; every request, further pages included, searches with
     * it.
     */
    private String lastKeyword;
    /**
     * City from the intent's city_name extra, used as the required city in every POI search.
     */
    String searchCity;
    // footer for loading-more
    private View footerView;
    private TextView footerText;
    private ProgressBar footerProgress;

    /**
     * read the keyword and city from the intent and search at once
     */
    private void unsubscribeAll() {
       // searchInfo must be present because its length is read; LocationExampleActivity always
       // puts a string there, empty when nothing is selected. doSearch then sends nothing for an
       // empty keyword.
       if(getIntent() != null){
           String search_keyword = getIntent().getStringExtra("searchInfo");
           searchCity = getIntent().getStringExtra("city_name");

           //获取并设置输入的文字
           auto_complete.setText(search_keyword);
           auto_complete.setSelection(search_keyword.length());
           // do the search immediately
           doSearch();
       }

    }

    private void initSearch() {
        // Must run before unsubscribeAll, because the doSearch call there sends its request
        // through poiSearch.
        poiSearch = PoiSearch.newInstance();
        poiResultListener = new LocationPoiSearchListener(this);
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }
    private void initViews() {
        footerView = View.inflate(this, R.layout.item_pager_lv_footer, null);
        footerText = (TextView) footerView.findViewById(R.id.tv_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.progressbar);
        list_view.addFooterView(footerView);

       resultAdapter = new LocationPoiAdapter(new ArrayList<PoiInfo>());
       list_view.setAdapter(resultAdapter);

        suggestionAdapter = new LocationSearchAdapter(this, suggestions);
        auto_complete.setAdapter(suggestionAdapter);
        // The suggestion list drops down after one typed character.
        auto_complete.setThreshold(1);
        auto_complete.addTextChangedListener(new SuggestionTextWatcher(this));
        auto_complete.setOnEditorActionListener(new SearchEditorActionListener(this));
        auto_complete.setOnItemClickListener(new SuggestionItemClickListener(this));
        list_view.setOnScrollListener(this);
        list_view.setOnItemClickListener(new PoiResultItemClickListener(this));
        // update the footer and the empty view
        updateFooter();
        // At start the adapter has no rows, so the empty view is shown and the list is hidden.
        updateEmptyState();
    }
    /**
     * request a 1-page poi-search
     */
    private void searchPoi(String keyword) {
        poiSearch.searchInCity((new PoiCitySearchOption())
                .city(searchCity)//必填
                .keyword(keyword)//必填
                .pageNum(pageNum));
    }

    final void updateEmptyState() {
        // The check uses the adapter's row count, which leaves the footer out, so an empty result
        // shows load_empty even though the list holds a footer.
        if (resultAdapter.getCount() > 0) {
            load_empty.setVisibility(View.GONE);
            list_view.setVisibility(View.VISIBLE);
        } else {
            load_empty.setVisibility(View.VISIBLE);
            list_view.setVisibility(View.GONE);
        }
    }
    final void doSearch() {
        // close soft-input
        CommonUtils.hideSoftKeyboard(this, auto_complete);

        // Blank or empty input sends nothing and leaves the list as it is.
        String input = auto_complete.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            if (firstSearch) {
                firstSearch = false;

                // init the last-keyword
                this.lastKeyword = input;
            }
            // Example: the list holds results for A at pageNum 2, and the user now searches B, so
            // the list is cleared and page 0 of B is requested; searching A again would request
            // page 2 of A instead.
            if (!input.equals(lastKeyword)) {
                // first clear the last list
                lastKeyword = input;
                resultAdapter.clear();
                updateEmptyState();

                // set the poi-search param
                pageNum = 0;
            }

            // show the progress-dialog for the first-search
            showLoadingDialog();

            // POI-SEARCH
            searchPoi(lastKeyword);
        }
    }
    private void showLoadingDialog(){
        // Further pages for a list that already has rows load without the dialog.
        if (resultAdapter.getCount() == 0) {
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createMessageProgressDialog(this, "搜索中，请稍候...");
                loadingDialog.setCancelable(true);
            }
            loadingDialog.show();
        }

    }
    /**
     * update the footer-view
     */
    final void updateFooter() {
        // list_view.getCount() includes the footer. Example: at pageNum 0, 10 rows plus the footer
        // give 11, and 11 is at least 11, so loading shows while hasMore is true; with 21 items,
        // 11 is less than 21, and the footer says done.
        if (list_view.getCount() > 0) {
            // keep updating the count of the list-view
            if (((pageNum + 1) * 10) + 1 >= list_view.getCount() && hasMore) {
                footerProgress.setVisibility(View.VISIBLE);
                footerText.setText("加载中...");
            } else {
                footerProgress.setVisibility(View.GONE);
                footerText.setText("加载完成");
            }
        }
    }


    @OnClick({R.id.ibtn_back, R.id.btn_search})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ibtn_back:
                finish();
                break;
            case R.id.btn_search:
                // The same keyword with results already shown is not requested again.
                if (resultAdapter.getCount() == 0
                        || !auto_complete.getText().toString().trim().equals(lastKeyword)) {
                    doSearch();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        ButterKnife.bind(this);

        // Search clients come first, then views, then the intent, because the doSearch call in
        // unsubscribeAll needs both the clients and the result adapter.
        initSearch();
        initViews();
        unsubscribeAll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both search clients are released, and an open loading dialog is dismissed so its window
        // does not outlive the activity.
        suggestionSearch.destroy();
        poiSearch.destroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // do-nothing currently
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        // A null result or a null suggestion list leaves the current suggestions in place.
        if (result == null || result.getAllSuggestions() == null) {
            return;
        }
        // A new list is built from the non-null keys only; the adapter made in initViews still
        // holds the old list, so it is replaced as well.
        suggestions = new ArrayList<String>();
        for (SuggestionResult.SuggestionInfo info: result.getAllSuggestions()) {
            if (info.key != null)
                suggestions.add(info.key);
        }

        suggestionAdapter = new LocationSearchAdapter(this, suggestions);
        auto_complete.setAdapter(suggestionAdapter);
        suggestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page when the last item is visible
        if (canLoadMore && hasMore && (list_view.getLastVisiblePosition() + 1 == totalItemCount)) {
            // reset to not loading-more
            canLoadMore = false;
            // totalItemCount includes the footer, so this fires once the footer row is visible.
            // doSearch reads the text now in the box: if it differs from lastKeyword, the list is
            // cleared and page 0 of the new text is requested instead of the next page.
            pageNum++;
            doSearch();
        }
    }

}
