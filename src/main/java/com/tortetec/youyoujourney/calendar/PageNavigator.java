/*
 * Moves a month pager one page back or forward from a given page index.
 */
package com.tortetec.youyoujourney.calendar;

interface PageNavigator {
    void showPreviousPage(int position);

    void showNextPage(int position);
}
