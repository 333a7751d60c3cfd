/*
 * Plain holder for one comment: author name and photo, content, publish time, and the ids plus
 * replyId and replyName.
 */
package com.tortetec.youyoujourney.domain;

public class CommentBean {

    public String photo;
    public String publishTime;
    public String id;
    public String replyName;
    public String username;
    public String replyId;
    public String content;
    public String commentId;
}
