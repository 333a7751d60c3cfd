/*
 * Wraps a String map in a Serializable holder; the map instance must be serializable too, as
 * HashMap is.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.Map;

/**
 * 在 Intent 中整体传递一组请求参数
 */
public class ParcelableMap implements Serializable {

    public Map<String, String> map;
}
