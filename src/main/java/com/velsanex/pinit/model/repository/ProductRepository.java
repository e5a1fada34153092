/*
 * Holds the app's shared product list and calls the product and pin endpoints. Every request
 * method builds an OkHttp request, most of them tagged with the current user's session ID from
 * UserRepository, and enqueues it. The response handler parses a JSON envelope whose result flag
 * picks success or failure. List queries sort by creation date and post to a LiveData, either
 * replacing or merging into the list it holds. Single-product calls return an id, update a passed
 * bean in place, or post to a caller's LiveData. Outcomes reach callers through ProductCallBack on
 * OkHttp's background thread.
 */
package com.velsanex.pinit.model.repository;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single enum constant gives one process-wide instance, so every screen reads the same list
 * LiveData and shares the paging fields below.
 */
public enum  ProductRepository {
    INSTANCE;

    /**
     * Holds the product list shown by list screens. Its value is null until the first post, which
     * is why refresh and the merge paths check for null. Handlers post from OkHttp threads, so
     * writes use postValue.
     */
    private MutableLiveData<List<ProductBean>> listLiveData = new MutableLiveData<>();
    /**
     * Paging state is shared by all list queries. firstQuery, loadMore and refresh overwrite it
     * before each request and pass it to the list query as call arguments.
     */
    private int start;
    private int size;
    /**
     * Page size used by firstQuery and loadMore, and the smallest size refresh will request.
     */
    public static final int REFRESH_SIZE = 30;
    /**
     * Largest size refresh will request, so a long list reloads at most 90 items in one call.
     */
    public static final int REFRESH_MAX_SIZE = 90;
    /**
     * Starts over from start 0, so the response replaces the whole list rather than merging.
     * completed is always 1 for these paging helpers.
     */
    public void firstQuery(ProductCallBack callback){
        this.start = 0;
        this.size = REFRESH_SIZE;
        queryProductionsByPage(start,size,1,callback);
    }


    public void loadMore(ProductCallBack callback) {
        // size is reset first because the division below depends on it.
        this.size = REFRESH_SIZE;
        // Derives start from how many items are held. With 60 items, 60/30 gives 2, so the
        // response is merged in. With fewer than 30 items the result is 0, which takes the replace
        // path instead.
        this.start = getProductList().size()/size;
        queryProductionsByPage(start,size,1, callback);
    }

    /**
     * Re-fetches from start 0 as many items as are currently held, so the list is rebuilt in one
     * request and replaced rather than merged.
     */
    public void refresh(ProductCallBack callback) {
       this.start = 0;
       if(getProductList()==null || getProductList().isEmpty()){
           this.size = REFRESH_SIZE;
       }else {
           this.size = getProductList().size();
           // Clamps to the range 30..90: 12 items asks for 30, 45 asks for 45, and 120 asks for
           // 90.
           if(this.size < REFRESH_SIZE){
               this.size = REFRESH_SIZE;
           }else if(this.size>REFRESH_MAX_SIZE){
               this.size = REFRESH_MAX_SIZE;
           }
       }
       queryProductionsByPage(start,size,1, callback);
    }


    public MutableLiveData<List<ProductBean>> getListLiveData() {
        return listLiveData;
    }

    /**
     * Fetches one page of products and posts the result to listLiveData. Whether it merges or
     * replaces depends on the start argument.
     */
    public void queryProductionsByPage(int start, int size, int completed, ProductCallBack callback) {
        String url;
        // If either value is -1, both paging parameters are dropped, so the request carries only
        // completed and the session ID.
        if (start == -1 || size==-1) {
            url = "https://api.service.example/api/product/list?" + "completed=" + completed + "&sessionID="+ UserRepository.INSTANCE.getUser().getSessionID();
        } else {
            url = "https://api.service.example/api/product/list?" + "start=" + start +
                    "&size=" + size + "&completed=" + completed + "&sessionID="+ UserRepository.INSTANCE.getUser().getSessionID();
        }
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        // The call runs asynchronously and this method returns at once. The callbacks below run on
        // an OkHttp worker thread.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            // Transport errors such as a lost connection reach the caller through the no-argument
            // onFailure, without a message.
            @Override
            public void onFailure(Call call, IOException e) {
                if(callback!=null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string once. It is reused in the failure message when it
                // is not valid JSON.
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // A missing or non-boolean result field throws JSONException and lands in the
                    // catch block below.
                    if (jsonObject.getBoolean("result")){
                        String data = jsonObject.getString("data");
                        List<ProductBean> list = new Gson().fromJson(data,new TypeToken<List<ProductBean>>(){}.getType());
                        // paging state is read from the call arguments, not from the repository
                        if(start > 0){
                            // An empty page leaves the list untouched, yet onSuccess still fires
                            // below.
                            if(!list.isEmpty()){
                                List<ProductBean> currentList = getProductList();
                                if(currentList!=null){
                                    // Merging through a HashSet keeps one copy of items that
                                    // ProductBean's equals and hashCode treat as equal, but loses
                                    // the order, hence the sort that follows.
                                    Set<ProductBean> tempSet = new HashSet<>();
                                    tempSet.addAll(currentList);
                                    tempSet.addAll(list);
                                    ArrayList<ProductBean> temp  = new ArrayList<>(tempSet);
                                    // Negating compareTo sorts by createdDate descending, newest
                                    // first.
                                    Collections.sort(temp,(o1, o2) -> -o1.getCreatedDate().compareTo(o2.getCreatedDate()));
                                    listLiveData.postValue(temp);
                                }else {
                                    listLiveData.postValue(list);
                                }
                            }
                        }else{
                            // Start 0, or the -1 unpaged form, replaces the held list with the
                            // sorted page.
                            Collections.sort(list,(o1, o2) -> -o1.getCreatedDate().compareTo( o2.getCreatedDate() ) );
                            listLiveData.postValue( list);
                        }
                        if (callback != null) {
                            // List queries report success with an empty string. The data itself
                            // arrives through listLiveData.
                            callback.onSuccess("");
                        }
                    }else {
                        if (callback != null) {
                            // Server-side failure messages are the errorInfo field behind a fixed
                            // prefix.
                            callback.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    // Unparseable JSON reports the raw body behind the same prefix.
                    e.printStackTrace();
                    if(callback!=null) {
                        callback.onFailure("失败："+body);
                    }
                }

            }
        });
    }



    /**
     * Posts the new product's fields as a form and reports the id of the product the server
     * returns. listLiveData is not touched, so the list shows the product only after a later
     * query.
     */
    public void createProduct(String  name,String description,int hidden,String uploadLocaion,String uploadGeo,String cats,ProductCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("name",name).add("description",description)
                .add("hidden",hidden+"")
                .add("uploadLocaion",uploadLocaion)
                .add("uploadGeo",uploadGeo).add("sessionID", UserRepository.INSTANCE.getUser().getSessionID());
        // cats is sent only when it is non-null and non-empty; otherwise the form omits it
        // entirely.
        if(!TextUtils.isEmpty(cats)){
            builder.add("cats",cats);
        }
        FormBody formBody = builder.build();

        Request request = new Request.Builder()
                .url("https://api.service.example/api/product/create?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        String data = jsonObject.getString("data");
                        ProductBean product = new Gson().fromJson(data,ProductBean.class);
                        if(callBack!=null) {
                            // onSuccess receives the created product's id here, unlike the other
                            // methods, which pass an empty string.
                            callBack.onSuccess(product.getId());
                        }
                    }else {
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }






    /**
     * Reloads one product by id and writes the server's copy into the given bean through
     * ProductAndCategoryUtils.copyProduct. Every holder of that same object sees the update
     * without a LiveData post. No session ID is sent.
     */
    public void refreshProduct(ProductBean product, ProductCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id",product.getId())
                .build();
        Request request = new Request.Builder()
                .url("https://api.service.example/api/product/get?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        String data = jsonObject.getString("data");
                        ProductBean result = new Gson().fromJson(data,ProductBean.class);
                        ProductAndCategoryUtils.copyProduct(product,result);
                        if(callBack!=null) {
                            callBack.onSuccess("");
                        }
                    } else{
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * Sends each map entry as a form field, then the product id and session ID. On success the
     * server's version is copied into the passed bean, as in refreshProduct.
     */
    public void updateProduct(ProductBean product, Map<String,String> updatePairs, ProductCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        for(String key:updatePairs.keySet()) {
            builder.add(key, updatePairs.get(key));
        }
        // Added after the map entries, so a map key also named id or sessionID is sent as an extra
        // field rather than replacing these.
        builder.add("id",product.getId());
        builder.add("sessionID", UserRepository.INSTANCE.getUser().getSessionID());
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.service.example/api/product/update?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        String data = jsonObject.getString("data");
                        ProductBean result = new Gson().fromJson(data,ProductBean.class);
                        // The passed bean is overwritten only after the server confirms. On any
                        // failure it keeps the caller's values.
                        ProductAndCategoryUtils.copyProduct(product,result);
                        if(callBack!=null) {
                            callBack.onSuccess("");
                        }
                    } else {
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * Deletes a pin by pinId on the server and, on success, removes it from the passed product
     * bean so the local object matches.
     */
    public void deletePin(ProductBean product, String pinId, ProductCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("id",pinId)
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID())
                .build();
        Request request = new Request.Builder()
                .url("https://api.service.example/api/pin/delete?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        // removePin changes only this in-memory bean. Observers of listLiveData
                        // get no new post.
                        product.removePin(pinId);
                        if(callBack!=null) {
                            callBack.onSuccess("");
                        }
                    } else {
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * proIds is one comma-separated string such as "a,b". It is sent unchanged as ids and split
     * again on success to drop those products from the held list.
     */
    public void deleteProducts(String proIds, ProductCallBack callBack) {
        FormBody formBody = new FormBody.Builder()
                .add("ids",proIds)
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID())
                .build();
        Request request = new Request.Builder()
                .url("https://api.service.example/api/product/delete?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        List<ProductBean> deleteProductList = new ArrayList<>();
                        // Builds beans carrying only an id. removeAll then drops held products
                        // that ProductBean's equals treats as equal to one of them; "a,b" yields
                        // two such beans.
                        for(String id:proIds.split(",")){
                            deleteProductList.add(new ProductBean(id));
                        }
                        List<ProductBean> currentList = ProductRepository.INSTANCE.getProductList();
                        // If no list is held yet, nothing is posted, but success is still
                        // reported.
                        if(currentList!=null){
                            List<ProductBean> remaining = new ArrayList<>(currentList);
                            remaining.removeAll(deleteProductList);
                            // A copy without the deleted items is posted in place of the current
                            // list.
                            listLiveData.postValue(remaining);
                        }
                        if(callBack!=null) {
                            callBack.onSuccess("");
                        }
                    } else {
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * Fetches one product by id without a session ID and posts it to the caller's own LiveData,
     * leaving listLiveData alone.
     */
    public void getProductByPid(String productId, MutableLiveData<ProductBean> liveData, ProductCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("id",productId);
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.service.example/api/product/get?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        String data = jsonObject.getString("data");
                        ProductBean result = new Gson().fromJson(data,ProductBean.class);
                        // postValue is used because this runs on an OkHttp worker thread. The
                        // value reaches observers later, on the main thread.
                        liveData.postValue(result);
                        if(callBack!=null) {
                            callBack.onSuccess("");
                        }
                    } else {
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }


    /**
     * Searches by keyword, optionally inside one category, with paging sent in the form body.
     * Results go to the caller's LiveData rather than listLiveData, so search results never
     * overwrite the main list.
     */
    public void queryProductInCategory(String categoryId, String keyword,int start ,int size , MutableLiveData<List<ProductBean>> liveData, ProductCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("kw",keyword).add("start",start+"").add("size",size+"").add("sessionID",UserRepository.INSTANCE.getUser().getSessionID());
        // An empty or null categoryId omits catID, so the request carries no category.
        if(!TextUtils.isEmpty(categoryId))
            builder.add("catID",categoryId);
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.service.example/api/product/query?")
                .post(formBody)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if(callBack!=null) {
                    callBack.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    if (jsonObject.getBoolean("result")){
                        String data = jsonObject.getString("data");
                        List<ProductBean> list = new Gson().fromJson(data,new TypeToken<List<ProductBean>>(){}.getType());
                        // Like queryProductionsByPage, this branch uses the start argument. Any
                        // start above 0 merges into the caller's current list, and 0 replaces it.
                        if(start > 0){
                            if(!list.isEmpty()){
                                List<ProductBean> currentList = liveData.getValue();
                                if(currentList!=null){
                                    Set<ProductBean> tempSet = new HashSet<>();
                                    tempSet.addAll(currentList);
                                    tempSet.addAll(list);
                                    ArrayList<ProductBean> temp  = new ArrayList<>(tempSet);
                                    Collections.sort(temp,(o1, o2) -> -o1.getCreatedDate().compareTo( o2.getCreatedDate() ) );
                                    liveData.postValue(temp);
                                }else {
                                    liveData.postValue(list);
                                }
                            }
                        }else{
                            Collections.sort(list,(o1, o2) -> -o1.getCreatedDate().compareTo( o2.getCreatedDate() ) );
                            liveData.postValue(list);
                        }
                        if(callBack!=null) {
                            callBack.onSuccess("");
                        }
                    }else {
                        if(callBack!=null) {
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(callBack!=null) {
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }



    /**
     * Returns the LiveData's current value. This is null before the first post and may lag behind
     * a postValue still waiting for the main thread.
     */
    public List<ProductBean> getProductList(){
        return listLiveData.getValue();
    }

    /**
     * Posts an empty list rather than null, so a following loadMore computes start 0 and refresh
     * falls back to 30.
     */
    public void clear() {
        listLiveData.postValue(new ArrayList<>());
    }

    /**
     * Every method has an empty default, so callers override only the outcomes they need. All of
     * them are called from OkHttp's worker thread, not the main thread.
     */
    public abstract static class ProductCallBack {
        public void onSuccess(String data){};
        public void onFailure(){};
        public void onFailure(String err){};

    }

}
