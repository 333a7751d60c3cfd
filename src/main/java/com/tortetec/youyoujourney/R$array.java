/*
 * Six named int constants fill 2131492864 to 2131492869 without repeats; example_title is declared
 * last but holds the lowest.
 */
package com.tortetec.youyoujourney;

public final class R$array {
    public static final int sex_choice = 2131492867;
    public static final int tab_names = 2131492869;
    public static final int report_choice = 2131492866;
    public static final int journey_tab_names = 2131492865;
    public static final int str_super_message = 2131492868;
    public static final int example_title = 2131492864;
}
