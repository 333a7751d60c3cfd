/*
 * Serializable holder for a chat partner's icon, name, uid and contact number.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

public class ChatUserInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits to this class.
     */
    private static final long serialVersionUID = 0xf000L;
    public String toIcon;
    public String userName;
    public String toUid;
    public String contactNum;
}
