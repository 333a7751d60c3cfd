/*
 * Func2 combiner that returns a new list holding every element of first followed by every element
 * of second. Neither input list is modified, and the presenter field is not used.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * 合并两个标签列表：先 first 的全部，再 second 的全部。
 */
class TagListMerger implements Func2<List<SearchRecommendBean.TaglistEntity>,
        List<SearchRecommendBean.TaglistEntity>, List<SearchRecommendBean.TaglistEntity>> {
    final SearchTagPresenter presenter;

    TagListMerger(SearchTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<SearchRecommendBean.TaglistEntity> call(List<SearchRecommendBean.TaglistEntity> first,
                                                        List<SearchRecommendBean.TaglistEntity> second) {
        List<SearchRecommendBean.TaglistEntity> merged = new ArrayList<>();
        // Neither argument is checked for null; addAll throws a NullPointerException if either
        // list is null.
        merged.addAll(first);
        merged.addAll(second);
        return merged;
    }
}
