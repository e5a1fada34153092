/*
 * Fixed server addresses kept as interface constants. The three share links build on SERVER_URL
 * and end in '=', so callers append ids or categories.
 */
package com.velsanex.pinit.base;

public interface PinitUrl {
    String PIC_BASE_URL = "http://r.studio.example/";
    String SERVER_URL = "www.studio.example";
    String BASE_URL = "https://studio.example/api/";
    //百叶窗分享地址
    String SHARE_PRODUCTS_URL = "https://" + SERVER_URL + "/share.html?ids=";
    //模板分享地址
    String SHARE_CATEGORY_URL = "https://" + SERVER_URL + "/share.html?cats=";
    //大图分享地址
    String SHOW_URL = "https://" + SERVER_URL + "/Pinshow.html?id=";
}
