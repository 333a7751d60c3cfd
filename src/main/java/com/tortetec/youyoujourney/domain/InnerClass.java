/*
 * A serializable key and value pair of two strings, either of which may be null.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

public  class InnerClass implements Serializable{
    public String key;
    public String value;
}
