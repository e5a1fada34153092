/*
 * Gives the UI access to category data by forwarding nearly every call to the shared
 * CategoryRepository.INSTANCE singleton, so all CategoryViewModel instances see the same cached
 * list and the same LiveData. Asynchronous operations take a CategoryCallBack that is passed
 * through unchanged, and list changes also reach observers through getListLiveData. Only
 * findProductById has logic of its own. It looks a product up inside a cached category by binary
 * search, and on a miss it asks ProductRepository to fetch the product into the caller's
 * MutableLiveData.
 */
package com.velsanex.pinit.model.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.repository.CategoryRepository;
import com.velsanex.pinit.model.repository.ProductRepository;

import java.util.List;
import java.util.Map;

public class CategoryViewModel extends ViewModel {
    public LiveData<List<CategoryBean>> getListLiveData() {
        return CategoryRepository.INSTANCE.getListLiveData();
    }

    public void firstQuery(CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.firstQuery(callBack);
    }

    public void refresh(CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.refresh(callBack);
    }

    public void loadMore(CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.loadMore(callBack);
    }

    public void loadMoreInCategory(int i, CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.loadMoreInCategory(i, callBack);
    }

    public void firstQueryInCategory(int i, CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.firstQueryInCategory(i, callBack);
    }

    public void refreshInCategory(int i, CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.refreshInCategory(i, callBack);
    }

    public void removeProductFromCategory(int position, String categoryId, CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.removeProductFromCategory(position, categoryId, callBack);
    }

    public void moveProductToCategorys(String productId, String categorys, CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.moveProductToCategory(productId, categorys, callBack);
    }

    public void createCategory(int position, String categoryName, int defaultIndex, int password,CategoryRepository.CategoryCallBack callBack) {
        CategoryRepository.INSTANCE.createCategory(position, categoryName, defaultIndex, password,callBack);
    }

    public void clear() {
        CategoryRepository.INSTANCE.clear();
    }

    public List<CategoryBean> getCategoryList() {
        return CategoryRepository.INSTANCE.getCategoryList();
    }

    public void updateCategory(Map<String,String> map, CategoryRepository.CategoryCallBack callback) {
        CategoryRepository.INSTANCE.updateCategory(map, callback);
    }

    public void deleteCategory(String categoryId, CategoryRepository.CategoryCallBack callback) {
        CategoryRepository.INSTANCE.deleteCategory(categoryId, callback);
    }

    public int findCategoryPositionById(String id) {
        return CategoryRepository.INSTANCE.findCategoryPositionById(id);
    }

    public List<CategoryBean> findCategorysByIds(String ids){
        return CategoryRepository.INSTANCE.findCategorysByIds(ids);
    }

    /**
     * Returns the cached product at once, or null after starting a fetch whose result arrives
     * later in liveData. The category id must match a cached category, because the first entry of
     * the result is used unchecked and an empty result throws IndexOutOfBoundsException.
     */
    public ProductBean findProductById(String categoryId, String productId, MutableLiveData<ProductBean> liveData) {
        List<CategoryBean> beans = findCategorysByIds(categoryId);
        CategoryBean categoryBean = beans.get(0);
        List<ProductBean> productBeans = categoryBean.getProductionList();
        // The binary search only works if the category's product list is kept sorted by numeric id
        // in descending order.
        int position = search(productBeans, productId);
        if (position == -1) {
            // The callback is null, so the only sign of completion is the update to liveData.
            ProductRepository.INSTANCE.getProductByPid(productId, liveData, null);
            return null;
        }
        return productBeans.get(position);

    }

    /**
     * 二分查找，列表按 id 降序排列
     * @param productList 用于寻找的数组
     * @param goal      要寻找的目标值
     * @return 目标值在数组中的位置
     */
    private int search(List<ProductBean> productList, String goal) {
        // The ids are parsed with Integer.valueOf, so a non-numeric goal or id throws
        // NumberFormatException. Example with ids [9,7,4,2] and goal "4": mid=1 gives 7, and since
        // 4<7 the search moves right with low=2; mid=2 gives 4, which matches, so the result is 2.
        int low = 0;
        int high = productList.size() - 1;
        // Starts at -1 so an empty list, where high is -1 and the loop never runs, falls through
        // to return -1.
        int mid = -1;
        while (low <= high) {
            mid = (low + high) / 2;
            if (Integer.valueOf(goal) < Integer.valueOf(productList.get(mid).getId())) {
                low = mid + 1;
            } else if (Integer.valueOf(goal) > Integer.valueOf(productList.get(mid).getId())) {
                high = mid - 1;
            } else {
                break;
            }
        }
        // After the loop, mid is the last index probed, so it is confirmed by string equality.
        // With ids [9,7,4,2] and goal "5", the search ends with mid=2, where "4" is not "5", so
        // the result is -1.
        if (mid != -1 && productList.get(mid).getId().equals(goal)) {
            return mid;
        }

        return -1;
    }
}
