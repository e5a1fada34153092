/*
 * Routes product and category operations to the product and category view models. Each
 * model-backed operation silently does nothing when its model is null, and the setters let a
 * caller attach or replace a model after construction. Rename packs the id and new name into a map
 * under the keys catID and name before calling the model.
 */
package com.velsanex.pinit.presenter;

import com.velsanex.pinit.model.viewmodel.CategoryViewModel;
import com.velsanex.pinit.model.viewmodel.ProductViewModel;

import java.util.HashMap;
import java.util.Map;

public class ProductAndCategoryControl implements ProductInterface, CategoryInterface {
    /**
     * These carry the same values as ProductInterface's constants and hide them inside this class.
     */
    public static final int RELEASE_TYPE_JD = 0;
    public static final int RELEASE_TYPE_TAOBAO = 1;
    public static final int SHARE_TYPE_EMAIL = 5;
    public static final int SHARE_TYPE_PYQ = 2;
    public static final int SHARE_TYPE_QQ = 1;
    public static final int SHARE_TYPE_QQ_ZONE = 4;
    public static final int SHARE_TYPE_WEIBO = 3;
    public static final int SHARE_TYPE_WEIXIN = 0;
    private ProductViewModel productModel;
    private CategoryViewModel categoryModel;

    public ProductAndCategoryControl(ProductViewModel productModel, CategoryViewModel categoryModel) {
        this.productModel = productModel;
        this.categoryModel = categoryModel;
    }

    @Override
    public void deleteProducts(String productIds) {
        // The id string is passed through unchanged, and the second argument is always null.
        if(productModel != null)
            productModel.deleteProducts(productIds, null);
    }

    @Override
    public void shareProductsTo(int type, String productIds) {
        switch (type) {
            case SHARE_TYPE_EMAIL:
            case SHARE_TYPE_QQ_ZONE:
            case SHARE_TYPE_WEIBO:
            case SHARE_TYPE_QQ:
            case SHARE_TYPE_PYQ:
            case SHARE_TYPE_WEIXIN:
                break;
        }
    }

    @Override
    public void release(int type, String productIds) {
        switch (type) {
            case RELEASE_TYPE_JD:
                break;

            case RELEASE_TYPE_TAOBAO:
                break;
        }
    }

    @Override
    public void shareCategoryTo(int type, String categoryIds, String shareContent) {

    }

    @Override
    public void renameCategory(String newName, String categoryId) {
        if(categoryModel != null) {
            Map<String, String> map = new HashMap<>();
            map.put("catID", categoryId);
            map.put("name", newName);
            categoryModel.updateCategory(map, null);
        }
    }

    @Override
    public void addCategory(String name) {
        if(categoryModel != null)
            categoryModel.createCategory(1, name, 0, 1, null);
    }

    @Override
    public void deleteCategorys(String categoryIds) {
        if(categoryModel != null)
            categoryModel.deleteCategory(categoryIds, null);
    }

    public void setProductModel(ProductViewModel productModel) {
        this.productModel = productModel;
    }

    /**
     * Replacing a model triggers nothing by itself; later calls use the new reference.
     */
    public void setCategoryModel(CategoryViewModel categoryModel) {
        this.categoryModel = categoryModel;
    }
}
