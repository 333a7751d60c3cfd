/*
 * Holds four mutable text buffers that callers append to in place; final fixes each buffer, not
 * its contents.
 */
package com.tortetec.youyoujourney.ui.activity.product;

/**
 * 体验发布页的四段富文本内容：policy 须知，detail 行程详情，cost 费用包含，intro 简介
 */
class ProductTextHolder {
    final StringBuilder policy = new StringBuilder();
    final StringBuilder detail = new StringBuilder();
    final StringBuilder cost = new StringBuilder();
    final StringBuilder intro = new StringBuilder();
}
