/*
 * JSON payload for an article share, carrying only the article id plus a businessID tag that Gson
 * writes along with the other fields.
 */
package com.by.im.message;

import java.io.Serializable;

public class ImArticleMessage implements Serializable {
    public String businessID = "custom_article_message";
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
