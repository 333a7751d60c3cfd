/*
 * Flattens a search response into one list: all taglist entries, then all namelist entries, each
 * marked itemType 2, returned inside a single-item Observable. A null bean, null datas or a null
 * sublist gives an empty or partial list rather than an error.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.domain.SearchRecommendBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 把服务器返回的标签（taglist）和用户（namelist）取出来，标记为搜索结果（itemType 2）。
 */
class TagListMapper implements Func1<SearchRecommendBean, Observable<List<SearchRecommendBean.TaglistEntity>>> {
    final SearchTagPresenter presenter;

    TagListMapper(SearchTagPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Observable<List<SearchRecommendBean.TaglistEntity>> call(SearchRecommendBean bean) {
        List<SearchRecommendBean.TaglistEntity> result = new ArrayList<>();
        if (bean != null && bean.datas != null) {
            addResults(result, bean.datas.taglist);
            addResults(result, bean.datas.namelist);
        }
        return Observable.just(result);
    }

    private void addResults(List<SearchRecommendBean.TaglistEntity> result,
                            List<SearchRecommendBean.TaglistEntity> list) {
        if (list == null) {
            return;
        }
        for (SearchRecommendBean.TaglistEntity entity : list) {
            // The entities are changed in place, so the response bean's own lists also carry
            // itemType 2 afterwards.
            entity.itemType = 2;
            result.add(entity);
        }
    }
}
