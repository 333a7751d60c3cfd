/*
 * Pairs a parsed home response with a DdrAdBean so the two travel together as one object.
 */
package com.tortetec.youyoujourney.domain;

public class HomeParserBean {
    public HomeBean homeBean;
    public DdrAdBean adBean;
}
