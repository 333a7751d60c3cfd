package com.tortetec.youyoujourney.ui.activity.product;

/**
 * 体验发布页的四段富文本内容：a 须知(policy)，b 行程详情(detail)，c 费用包含(cost)，d 简介(intro)
 */
class ProductTextHolder {
    final StringBuilder a = new StringBuilder();
    final StringBuilder b = new StringBuilder();
    final StringBuilder c = new StringBuilder();
    final StringBuilder d = new StringBuilder();
}
