/*
 * Carries an article post: appVersion, sign, token and mobile sit beside a nested Article holding
 * type, headline, description, content, one image and user id.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class ArticleModel implements Serializable {
        public String appVersion;
        public Article article;
        public String sign;
        public String token;
        public int mobile;

        public class Article {
            public String articleType;
            public String headline;
            public String describe;
            public String content;
            public String image1;
            public String userId;
        }
    }
