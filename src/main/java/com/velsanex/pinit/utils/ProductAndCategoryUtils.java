/*
 * Prepares product and category lists for display by marking each item selected when its id
 * appears in a comma-separated id string. It also inserts date header entries between products
 * from different days, joins a product's category ids into that same comma form, copies bean
 * fields onto existing objects and resolves a product's image address. All methods are static and
 * change the passed beans in place rather than copying them.
 */
package com.velsanex.pinit.utils;

import android.text.TextUtils;

import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.data.entity.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class ProductAndCategoryUtils {

    /**
     * Returns a new list that starts with a date header and holds every product in input order,
     * with another header before each product whose first ten createdDate characters differ from
     * the previous product's; for example, keys A, A, B give header A, p0, p1, header B, p2. Each
     * createdDate must be at least ten characters long, or substring throws. A null input gives a
     * new empty list, while an empty input is returned as is.
     */
    public static List<ProductBean> getProductionList(List<ProductBean> products, String seletedProductIs) {
        if (products == null) {
            return new ArrayList<>();
        }
        if (products.isEmpty()) {
            return products;
        }
        List<ProductBean> productList = new ArrayList<>();
        // A header is a bare ProductBean carrying only the date key and disType 0; the real
        // products keep whatever disType they already have.
        ProductBean product = new ProductBean();
        product.setCreatedDate(products.get(0).getCreatedDate().substring(0, 10));
        product.setDisType(0);
        productList.add(product);
        // The loop stops one short of the end because it compares each product with the next one,
        // so the last product is marked and added after the loop.
        for (int i = 0; i < products.size() - 1; i++) {
            if (TextUtils.isEmpty(seletedProductIs)) {
                products.get(i).setProductSelected(false);
            } else if (("," + seletedProductIs + ",").contains("," + products.get(i).getId() + ",")) {
                products.get(i).setProductSelected(true);
            } else {
                products.get(i).setProductSelected(false);
            }
            productList.add(products.get(i));

            // insert a date header whenever the day changes
            if (!products.get(i).getCreatedDate().substring(0, 10).equals(products.get(i + 1).getCreatedDate().substring(0, 10))) {
                ProductBean product1 = new ProductBean();
                product1.setCreatedDate(products.get(i + 1).getCreatedDate().substring(0, 10));
                product1.setDisType(0);
                productList.add(product1);
            }
        }
        // Same selection test as in the loop, applied to the last product, which the loop never
        // reaches.
        if (TextUtils.isEmpty(seletedProductIs)) {
            products.get(products.size() - 1).setProductSelected(false);
        } else if (("," + seletedProductIs + ",").contains("," + products.get(products.size() - 1).getId() + ",")) {
            products.get(products.size() - 1).setProductSelected(true);
        } else {
            products.get(products.size() - 1).setProductSelected(false);
        }
        productList.add(products.get(products.size() - 1));
        return productList;
    }

    /**
     * Applies the comma-delimited selection test to every product and returns the same list
     * object, with no headers added; a null or empty selection string clears every flag.
     */
    public static List<ProductBean> getSelectedProductionList(List<ProductBean> products, String seletedProductIs) {
        if (products == null) {
            return new ArrayList<>();
        }

        for (int i = 0; i < products.size(); i++) {
            if (TextUtils.isEmpty(seletedProductIs)) {
                products.get(i).setProductSelected(false);
            } else if (("," + seletedProductIs + ",").contains("," + products.get(i).getId() + ",")) {
                products.get(i).setProductSelected(true);
            } else {
                products.get(i).setProductSelected(false);
            }
        }
        return products;
    }

    /**
     * Same selection marking for categories, but there is no null check, so a null list throws
     * here.
     */
    public static List<CategoryBean> getCategoryList(List<CategoryBean> categoryList, String seletedCategoryIs) {
        for (int i = 0; i < categoryList.size(); i++) {
            if (TextUtils.isEmpty(seletedCategoryIs)) {
                categoryList.get(i).setCategorySelected(false);
            } else if (("," + seletedCategoryIs + ",").contains("," + categoryList.get(i).getId() + ",")) {
                categoryList.get(i).setCategorySelected(true);
            } else {
                categoryList.get(i).setCategorySelected(false);
            }
        }
        return categoryList;
    }

    /**
     * Joins the ids of the product's categories with commas, for example ids 4 and 9 give "4,9",
     * which is the form the selection methods parse. A null or empty category list gives an empty
     * string.
     */
    public static String getProductCategorys(ProductBean productBean) {
        List<ProductBean.CategorysBean> categorysList = productBean.getCategorys();
        if (categorysList == null || categorysList.isEmpty()) {
            return "";
        }
        StringBuilder categoryIds = new StringBuilder();
        for (int i = 0; i < categorysList.size(); i++) {
            categoryIds.append(categorysList.get(i).getId()).append(",");
        }
        // Drops the trailing comma that the loop appends after the last id; the early return above
        // guarantees the builder is not empty here.
        categoryIds.deleteCharAt(categoryIds.length() - 1);
        return categoryIds.toString();
    }

    /**
     * Overwrites the listed fields of the existing target bean with the source's values, so any
     * holder of the target sees the change; fields not listed here, such as the selection flag,
     * are left as they were.
     */
    public static void copyCategory(CategoryBean newCategoryBean, CategoryBean oldCategoryBean) {
        newCategoryBean.setName(oldCategoryBean.getName());
        newCategoryBean.setSequence(oldCategoryBean.getSequence());
        newCategoryBean.setDeleted(oldCategoryBean.getDeleted());
        newCategoryBean.setCreatedDate(oldCategoryBean.getCreatedDate());
        newCategoryBean.setUpdatedDate(oldCategoryBean.getUpdatedDate());
        newCategoryBean.setOwner(oldCategoryBean.getOwner());
        newCategoryBean.setId(oldCategoryBean.getId());
        newCategoryBean.setHidden(oldCategoryBean.getHidden());
        newCategoryBean.setType(oldCategoryBean.getType());
        newCategoryBean.setIcon(oldCategoryBean.getIcon());
        newCategoryBean.setCount(oldCategoryBean.getCount());
        newCategoryBean.setPrefix(oldCategoryBean.getPrefix());
        newCategoryBean.setThumbs(oldCategoryBean.getThumbs());
    }

    /**
     * Field-by-field overwrite of an existing product bean from another one, so references to the
     * target stay valid.
     */
    public static void copyProduct(ProductBean newProductBean, ProductBean oldProductBean) {
        newProductBean.setCategorys(oldProductBean.getCategorys());
        newProductBean.setUploadGeo(oldProductBean.getUploadGeo());
        newProductBean.setHeight(oldProductBean.getHeight());
        newProductBean.setPrefix(oldProductBean.getPrefix());
        newProductBean.setThumbPath(oldProductBean.getThumbPath());
        newProductBean.setThumbPathY(oldProductBean.getThumbPathY());
        newProductBean.setOwner(oldProductBean.getOwner());
        newProductBean.setFrontWidth(oldProductBean.getFrontWidth());
        newProductBean.setId(oldProductBean.getId());
        newProductBean.setUploadLocation(oldProductBean.getUploadLocation());
        newProductBean.setPercent(oldProductBean.getPercent());
        newProductBean.setWidth(oldProductBean.getWidth());
        newProductBean.setHidden(oldProductBean.getHidden());
        newProductBean.setType(oldProductBean.getType());
        newProductBean.setDescription(oldProductBean.getDescription());
        newProductBean.setDeleted(oldProductBean.getDeleted());
        newProductBean.setCompleted(oldProductBean.getCompleted());
        newProductBean.setRemoveBack(oldProductBean.isRemoveBack());
        newProductBean.setFileSize(oldProductBean.getFileSize());
        newProductBean.setCreatedDate(oldProductBean.getCreatedDate());
        newProductBean.setFrontPath(oldProductBean.getFrontPath());
        newProductBean.setName(oldProductBean.getName());
        newProductBean.setTrafficType(oldProductBean.getTrafficType());
        newProductBean.setUpdatedDate(oldProductBean.getUpdatedDate());
        newProductBean.setFrontHeight(oldProductBean.getFrontHeight());
        newProductBean.setUploadDone(oldProductBean.getUploadDone());
        newProductBean.setPins(oldProductBean.getPins());
    }


    /**
     * A frontPath containing "http" is returned unchanged as a full address; otherwise the bean's
     * prefix, or a fixed default prefix when it is empty, is put in front of it. frontPath must
     * not be null.
     */
    public static String getPicpath(ProductBean namelessBean) {
        if (namelessBean.getFrontPath().contains("http")){
            return namelessBean.getFrontPath();
        }
        String prefix = namelessBean.getPrefix();
        if (TextUtils.isEmpty(prefix)) {
            prefix = "http://r.images.example/";
        } else {
            prefix = namelessBean.getPrefix();
        }
        return prefix + namelessBean.getFrontPath();
    }
}
