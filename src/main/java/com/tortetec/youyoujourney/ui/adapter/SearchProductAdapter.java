/*
 * Shows product search results, history rows, a summary header and a status row in one list,
 * choosing each row's layout from searchType (1 history, 2 result, 3 header, 4 status). Tapping a
 * result or history row opens the product and writes it to the history store on a new thread.
 * Tapping a history row also moves it to the top. Its delete control removes the row and the
 * stored entry. Each list edit is followed by notifyItemChanged on the shifted neighbour, so
 * position-based bindings refresh.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.SearchProductBean;
import com.tortetec.youyoujourney.ui.adapter.base.RecyclerViewHolder;
import com.tortetec.youyoujourney.ui.adapter.base.SearchResultAdapter;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.CommonUtils;

public class SearchProductAdapter extends SearchResultAdapter {

    /**
     * Mode 1 shows activity prices and the service history title; mode 0 picks the first word of
     * the empty hint. Any other value takes the non-matching branch of each test.
     */
    int mode;

    public SearchProductAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    protected SearchProductBean createDefaultSupport() {
        SearchProductBean prod = new SearchProductBean();
        prod.searchType = 4;
        return prod;
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.search_overall_header;
    }

    protected SearchProductBean checkSupport() {
        SearchProductBean prod = new SearchProductBean();
        prod.searchType = 4;
        prod.result = -1;
        return prod;
    }

    protected SearchProductBean createFailedEntry() {
        SearchProductBean prod = new SearchProductBean();
        prod.searchType = 4;
        prod.result = -2;
        return prod;
    }

    @Override
    protected String getEmptyHint() {
        // htmlEncode escapes the keyword, so a keyword containing < or & shows as text instead of
        // being read as markup by setHtmlText. A null keyword prints as "null".
        return "暂时没有名称包含 " + "<font color='red'>" + TextUtils.htmlEncode(String.valueOf(keyword)) + "</font>" + " 的"
                + (mode == 0 ? "体验" : "服务");
    }

    @Override
    protected Object createLoadingItem() {
        // The loading slot gets the result -2 entry, which case 4 shows as the empty-history hint.
        // The empty slot gets -1, shown as the empty-search hint. The error slot gets an entry
        // whose result keeps its default. Any result above -1 shows the loading hint.
        return createFailedEntry();
    }

    @Override
    protected Object createEmptyItem() {
        return checkSupport();
    }

    @Override
    protected Object createErrorItem() {
        return createDefaultSupport();
    }

    protected int getProductType(SearchProductBean product) {
        return product.searchType;
    }

    @Override
    protected int getViewType(Object item) {
        return getProductType((SearchProductBean)item);
    }

    protected void bindProduct(RecyclerViewHolder viewHolder, SearchProductBean product, int position) {
        switch (viewHolder.getItemViewType()) {
            case 1:
                viewHolder.setText2(R.id.product_name, product.productname);
                viewHolder.loadThumbnail(R.id.product_avatar, product.mainphoto);
                viewHolder.setVisible(R.id.delete_history, true);
                viewHolder.setOnClickListener2(R.id.delete_history, new SearchItemClickListener(this, product));
                viewHolder.setItemClickListener(new SearchItemRemoveListener(this, product));
                break;

            case 2:
                viewHolder.loadImageUrl(R.id.product_image, product.mainphoto);
                viewHolder.setText2(R.id.product_title, product.productname);
                viewHolder.setText2(R.id.product_price, "￥" + (mode == 1 ?
                    CommonUtils.trimAfterDot(product.actprice) : CommonUtils.trimAfterDot(product.price)));
                viewHolder.setItemClickListener(new SearchItemRecordListener(this, product));
                break;

            case 3:
                viewHolder.setTextRes(R.id.summary_title, mode == 1 ? R.string.service_title_my_footmarks :
                        R.string.experience_title_my_footmarks);
                viewHolder.setImageRes(R.id.nav_icon, R.drawable.ic_nav_close);
                // The header's nav container is hidden only at position 0, so the edits below
                // rebind whichever row shifts into or out of positions 0 and 1.
                viewHolder.setVisible(R.id.nav_container, position != 0);
                break;

            case 4:
                if (product.result == -2) {
                    viewHolder.setTextRes(R.id.search_status, R.string.empty_search_product_history_hint);
                    viewHolder.setVisible(R.id.msg_entry, false);
                } else {
                    viewHolder.setHtmlText(R.id.search_status, product.result > -1 ? getLoadingHint() : getEmptyHint());
                    viewHolder.setVisible(R.id.msg_entry, product.result > -1);
                }
                break;
        }
    }

    @Override
    protected void bindItem(RecyclerViewHolder holder, Object item, int position) {
        bindProduct(holder, (SearchProductBean)item, position);
    }

    void saveHistory(SearchProductBean product) {
        int i, size;
        // Finds the first history row with the same name. If none matches, the loop ends with i ==
        // size.
        for (i = 0, size = items.size(); i < size; i++) {
            SearchProductBean p = (SearchProductBean)items.get(i);
            if (p != null && p.searchType == 1 &&
                    p.productname.equals(product.productname)) {
                break;
            }
        }
        if (i < size) {
            items.remove(i);
            notifyItemRemoved(i);
            // Rebinds the row that slid into slot i. For example, removing a history row at 0
            // moves a header from 1 to 0, and this rebind hides its nav container.
            if (i < items.size()) notifyItemChanged(i);
        }

        // The stored entry is removed on a new thread whether or not a row was found.
        new Thread(new ProductViewTask(this, product)).start();
    }

    private int lastHistoryIndex() {
        // Returns the index of the last history row, or 0 if there is none. Its only caller runs
        // once at least five history rows exist.
        int i, size, idx = 0;
        for (i = 0, size = items.size(); i < size; i++) {
            SearchProductBean prod = (SearchProductBean)items.get(i);
            if (prod.searchType == 1) {
                idx = i;
            }
        }
        return idx;
    }

    // History holds at most five entries
    private boolean isHistoryFull() {
        int i, c;
        for (i = 0, c = 0; i < items.size(); i++) {
            SearchProductBean prod = (SearchProductBean)items.get(i);
            // Counting stops at the fifth history row, so six history rows still return true and
            // four return false.
            if (prod.searchType == 1 && ++c >= 5) {
                break;
            }
        }
        return c >= 5;
    }

    void updateHistory(SearchProductBean product) {
        SearchProductBean prod = copyAsHistory(product);

        int i = indexOfProduct(product);
        // If the same name is already in history, it is removed and the copy is reinserted at the
        // top. Tapping the third history row therefore makes it first, with no duplicate.
        if (i >= 0) {
            items.remove(i);
            notifyItemRemoved(i);
            items.add(0, prod);
            notifyItemInserted(0);
            notifyItemChanged(1);
        } else if (isHistoryFull()) {
            i = lastHistoryIndex();
            items.remove(i);
            notifyItemRemoved(i);
            items.add(0, prod);
            notifyItemInserted(0);
            notifyItemChanged(1);
        } else {
            items.add(0, prod);
            notifyItemInserted(0);
            // Every branch rebinds position 1, the row pushed down by the insert. A header moving
            // from 0 to 1, for example, shows its nav container again.
            notifyItemChanged(1);
        }
        // The original product is opened and recorded, not the history copy, so its price fields
        // are kept.
        onProductSelected(product);
    }

    private int indexOfProduct(SearchProductBean product) {
        int idx = -1;
        // Matches by name among history rows only, not by reference, so a result with the same
        // name finds its history entry.
        for (Object item : this.items) {
            SearchProductBean prod = (SearchProductBean)item;
            idx++;
            if (prod.searchType == 1 &&
                    prod.productname.equals(product.productname)) {
                return idx;
            }

        }
        return -1;
    }

    /**
     * Only the listed fields are copied, so prices stay at their defaults on the history
     * row.
     */
    private SearchProductBean copyAsHistory(SearchProductBean product) {
        SearchProductBean prod = new SearchProductBean();
        prod.searchType = 1;
        prod.type = product.type;
        prod.id = product.id;
        prod.mainphoto = product.mainphoto;
        prod.pid = product.pid;
        prod.productname = product.productname;
        prod.username = product.username;
        return prod;
    }

    final void onProductSelected(SearchProductBean product) {
        // Opens the detail screen by type and pid first, then starts the history write on a new
        // thread, so the write does not block the tap.
        saveLocalHistory(product);
        uploadHistory(product);
    }

    private void uploadHistory(SearchProductBean product) {
        new Thread(new ProductHistoryTask(this, product)).start();
    }

    private void saveLocalHistory(SearchProductBean product) {
        AppUtils.openProductDetail(product.type, product.pid);
    }
}
