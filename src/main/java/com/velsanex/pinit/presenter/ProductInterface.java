/*
 * Declares product operations along with their share and release type codes. Callers pass these
 * codes as the type argument to release and shareProductsTo.
 */
package com.velsanex.pinit.presenter;

public interface ProductInterface {
    int SHARE_TYPE_WEIXIN = 0;
    int SHARE_TYPE_QQ = 1;
    int SHARE_TYPE_PYQ = 2;
    int SHARE_TYPE_WEIBO = 3;
    int SHARE_TYPE_QQ_ZONE = 4;
    int SHARE_TYPE_EMAIL = 5;

    int RELEASE_TYPE_JD = 0;
    int RELEASE_TYPE_TAOBAO = 1;

    void release(int type, String productIds);
    void deleteProducts(String productIds);
    void shareProductsTo(int type, String productIds);

}
