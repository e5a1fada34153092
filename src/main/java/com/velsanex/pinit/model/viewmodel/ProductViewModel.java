/*
 * Gives the UI access to product data by forwarding calls to the shared ProductRepository.INSTANCE
 * singleton, so the cached list and its LiveData are common to all ProductViewModel instances.
 * Asynchronous work reports through a ProductCallBack, or through a MutableLiveData the caller
 * supplies. Lookups by id are the exception: they binary-search the cached product list here. When
 * the product is not cached, the lookup starts a fetch by pid that delivers into the caller's
 * LiveData.
 */
package com.velsanex.pinit.model.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.model.repository.ProductRepository;

import java.util.List;
import java.util.Map;

public class ProductViewModel extends ViewModel {
    public LiveData<List<ProductBean>> getListLiveData() {
        return ProductRepository.INSTANCE.getListLiveData();
    }

    public void firstQuery(ProductRepository.ProductCallBack callBack) {
        ProductRepository.INSTANCE.firstQuery(callBack);
    }

    public void refresh(ProductRepository.ProductCallBack callBack) {
        ProductRepository.INSTANCE.refresh(callBack);
    }

    public void loadMore(ProductRepository.ProductCallBack callBack) {
        ProductRepository.INSTANCE.loadMore(callBack);
    }

    public void createProduct(String idEntry, String categoryId, int position, String title, String imgPath, String description, ProductRepository.ProductCallBack callBack) {
        ProductRepository.INSTANCE.createProduct(idEntry, categoryId, position, title, imgPath,description, callBack);
    }

    public void deletePin(ProductBean productBean,String pinId, ProductRepository.ProductCallBack callBack) {
        ProductRepository.INSTANCE.deletePin(productBean,pinId, callBack);
    }

    public void clear() {
        ProductRepository.INSTANCE.clear();
    }

    public List<ProductBean> getProductList() {
        return ProductRepository.INSTANCE.getProductList();
    }

    public void updateProduct(ProductBean product, Map<String, String> modified, ProductRepository.ProductCallBack productCallBack) {
        ProductRepository.INSTANCE.updateProduct(product, modified, productCallBack);
    }

    public void refreshProduct(ProductBean product, ProductRepository.ProductCallBack callback) {
        ProductRepository.INSTANCE.refreshProduct(product, callback);
    }

    public void deleteProducts(String products, ProductRepository.ProductCallBack callback) {
        ProductRepository.INSTANCE.deleteProducts(products, callback);
    }

    /**
     * Relies on the cached list being sorted by numeric id in descending order, and returns -1
     * when the id is absent or the list is empty.
     */
    public int findProductPositionById(String id) {
        return search(getProductList(),id);
    }

    public void getProductByPid(String pId, MutableLiveData<ProductBean> data, ProductRepository.ProductCallBack callback) {
        ProductRepository.INSTANCE.getProductByPid(pId, data, callback);
    }

    /**
     * A null return means the product was not cached. A fetch has been started with a null
     * callback, so the result only appears in data.
     */
    public ProductBean findProductById(String id, MutableLiveData<ProductBean> data) {
        int position = findProductPositionById(id);
        if (position == -1){
            getProductByPid(id,data,null);
            return null;
        }else {
            return getProductList().get(position);
        }
    }

    public void queryProductInCategory(String mCategoryId, String afterId, int select, int position, MutableLiveData<List<ProductBean>> liveData, ProductRepository.ProductCallBack callback) {
        ProductRepository.INSTANCE.queryProductInCategory(mCategoryId,afterId,select,position,liveData,callback);
    }

    /**
     * 二分查找，列表按 id 降序排列
     * @param productList 用于寻找的数组
     * @param goal      要寻找的目标值
     * @return 目标值在数组中的位置
     */
    private int search(List<ProductBean> productList, String goal) {
        int low = 0;
        int high = productList.size() - 1;
        int mid = -1;
        while (low <= high) {
            mid = (low + high) / 2;
            // The list is in descending order, so a goal smaller than the middle id lies to the
            // right and the search moves low up. With ids [8,5,3] and goal "3", mid=1 gives 5, low
            // becomes 2, and mid=2 matches.
            if (Integer.valueOf(goal) < Integer.valueOf(productList.get(mid).getId())) {
                low = mid + 1;
            } else if (Integer.valueOf(goal) > Integer.valueOf(productList.get(mid).getId())) {
                high = mid - 1;
            } else {
                break;
            }
        }
        // A search that ends without a match leaves mid at the last probed index, so a string
        // comparison confirms the hit. An empty list keeps mid at -1.
        if (mid != -1 && productList.get(mid).getId().equals(goal)) {
            return mid;
        }

        return -1;
    }
}
