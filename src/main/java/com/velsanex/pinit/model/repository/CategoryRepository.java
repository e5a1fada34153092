/*
 * Keeps the app's category list in one LiveData and syncs it with a remote category API over
 * OkHttp. Each public operation builds a GET URL or a form POST carrying the current user's
 * session id and enqueues it. The background callback then parses a JSON envelope: when result is
 * true the data field is decoded with Gson and the local list or a category's product list is
 * updated; otherwise errorInfo or the raw body goes to the caller's CategoryCallBack. The list
 * queries share the page and size fields, and several operations chain into refresh or
 * refreshCategory after success. Lookups by id assume the list is sorted by numeric id in
 * descending order.
 */
package com.velsanex.pinit.model.repository;

import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velsanex.pinit.model.data.entity.CategoryBean;
import com.velsanex.pinit.model.data.entity.ProductBean;
import com.velsanex.pinit.utils.ProductAndCategoryUtils;
import com.velsanex.pinit.utils.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类信息管理仓库
 */

public enum CategoryRepository {
    /**
     * Single enum constant, so every caller shares one category list, one set of paging fields and
     * one LiveData.
     */
    INSTANCE;

    /**
     * Upper bound for the request size used by refresh and refreshInCategory, so reloading a long
     * list asks for at most 90 items at once.
     */
    private static final int REFRESH_MAX_SIZE = 90;
    /**
     * Default page size, and also the lower bound when a refresh sizes its request from the
     * current list length.
     */
    private static final int REFRESH_SIZE = 30;
    /**
     * Holds the current category list for observers. List updates post a whole new list, because
     * responses arrive on OkHttp worker threads and postValue hands the value to the main thread.
     */
    private MutableLiveData<List<CategoryBean>> listLiveData=new MutableLiveData<>();
    /**
     * Shared by firstQuery, loadMore and refresh.
     */
    private int page;
    /**
     * Page size of the last list query. loadMore resets it to 30 before dividing by it, so a
     * larger size left behind by refresh does not skew the page index.
     */
    private int size;

    /**
     * Starts from page zero with the default size, so the response replaces the whole list. All
     * three list loaders pass type -1 unchanged to the query.
     */
    public void firstQuery(final CategoryCallBack callBack){
        page = 0;
        size = REFRESH_SIZE;
        queryCategoryByPage(page,size,-1,callBack);
    }

    /**
     * Derives the next page from how many categories are loaded: with 65 items, integer division
     * gives 65 / 30 = 2, so page 2 is requested. Items already held are removed from the response
     * before appending.
     */
    public void loadMore(final CategoryCallBack callBack){
        size = REFRESH_SIZE;
        page = getCategoryList().size()/size;
        queryCategoryByPage(page,size,-1,callBack);
    }

    /**
     * Reloads from page zero with a size that covers what is already shown, clamped to 30..90. An
     * empty list uses 30; 12 items become 30, 45 stay 45, and 120 become 90. Because page is zero
     * the response replaces the list, so anything past the requested size is no longer in it.
     */
    public void refresh(final CategoryCallBack callBack){
        page = 0;
        if (getCategoryList()==null||getCategoryList().isEmpty()){
            size = REFRESH_SIZE;
        }else {
            size = getCategoryList().size();
            if (size<REFRESH_SIZE){
                size = REFRESH_SIZE;
            }else if (size>REFRESH_MAX_SIZE){
                size = REFRESH_MAX_SIZE;
            }
        }
        queryCategoryByPage(page,size,-1,callBack);
    }

    /**
     * 分页查询分类
     *
     * @param page
     * @param size
     * @param type
     * @param callBack
     */
    public void queryCategoryByPage(final int page, int size, int type, final CategoryCallBack callBack) {
        // The page parameter shadows the field, so the response handler uses the value passed to
        // this call even if another query changes the field meanwhile. The page index is sent as
        // the start parameter, and the session id is read from the current user when the request
        // is built.
        String url = "https://app.example/api/category/list?type=" + type + "&start=" + page + "&size=" + size + "&sessionID=" + UserRepository.INSTANCE.getUser().getSessionID();
        Request request = new Request.Builder().get().url(url).build();
        // enqueue returns at once, and both callback methods run later on an OkHttp worker thread,
        // not on the caller's thread.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers transport errors such as a missing connection, all with the same fixed
                // message; a null callBack means no notice is given.
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string, so it can also be quoted in the failure
                // message if JSON parsing fails.
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getBoolean throws JSONException when result is missing or not a boolean,
                    // which lands in the catch below and reports the raw body.
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        String data = jsonObject.getString("data");
                        // The TypeToken keeps the List element type, so Gson builds CategoryBean
                        // items rather than generic maps.
                        List<CategoryBean> list = new Gson().fromJson(data, new TypeToken<List<CategoryBean>>(){}.getType());
                        // Append or replace is decided by the page argument of this call. A page
                        // above zero appends the items not already present to a copy of the current
                        // list; page zero replaces the list with the result.
                        if (page >0){
                            // Copying first leaves the list currently held by the LiveData
                            // untouched until the new list is posted.
                            List<CategoryBean> categoryList = new ArrayList<>(getCategoryList());
                            // Removal uses CategoryBean.equals to drop entries already held; if
                            // nothing new remains, nothing is posted at all.
                            list.removeAll(categoryList);
                            if (!list.isEmpty()){
                                categoryList.addAll(list);
                                listLiveData.postValue(categoryList);
                            }
                        }else {
                            listLiveData.postValue(list);
                        }
                        // Success is reported right after postValue is called, so observers may
                        // receive the new list slightly after the callback runs.
                        if (callBack!=null) callBack.onSuccess("");
                    }else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    // Also reached when the body is JSON but lacks data or errorInfo; the body
                    // text is then shown after the prefix.
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * 创建分类
     *
     * @param type
     * @param name
     * @param hidden
     * @param sequence
     * @param callBack
     */
    public void createCategory(int type, String name, int hidden, int sequence, final CategoryCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        // hidden, type and sequence are sent as decimal strings, alongside the name and the
        // session id.
        builder.add("name",name)
                .add("hidden",String.valueOf(hidden))
                .add("type",String.valueOf(type))
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID());
        if (!"".equals(sequence)) builder.add("sequence",String.valueOf(sequence));
        FormBody formBody = builder.build();
        // POST requests carry the session id in the form body, while the GET queries put it in the
        // URL.
        Request request = new Request.Builder().url("https://app.example/api/category/create?").post(formBody).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        String data = jsonObject.getString("data");
                        // The callback fires with "added" before the new category is inserted and
                        // posted, so a caller reading getCategoryList inside onSuccess still sees
                        // the old list.
                        if (callBack!=null) callBack.onSuccess("added");
                        CategoryBean categoryBean = new Gson().fromJson(data,CategoryBean.class);
                        // getCategoryList returns an empty list rather than null when nothing is
                        // loaded, so the first category created still gets a list to join.
                        List<CategoryBean> categoryList = new LinkedList<>(getCategoryList());
                        if (categoryList==null){
                            categoryList = new LinkedList<>();
                        }
                        // The new category goes at the front of a copy of the list, and posting
                        // makes observers see it.
                        categoryList.add(0,categoryBean);
                        listLiveData.postValue(categoryList);
                    }else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * 更新分类
     *
     * @param params
     * @param callBack
     */
    public void updateCategory(Map<String, String> params, final CategoryCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one form field, so the caller chooses which category fields are
        // sent; sessionID is appended after them.
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }
        builder.add("sessionID",UserRepository.INSTANCE.getUser().getSessionID());
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url("https://app.example/api/category/update?").post(formBody).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        String data = jsonObject.getString("data");
                        // The returned category is matched in the list through CategoryBean.equals
                        // and put back at the same index, which keeps the list's order.
                        CategoryBean categoryBean = new Gson().fromJson(data,CategoryBean.class);
                        List<CategoryBean> categoryList = new ArrayList<>(getCategoryList());
                        int index = categoryList.indexOf(categoryBean);
                        // When no match is found the list is left as it is, and success is still
                        // reported below.
                        if (index!=-1){
                            categoryList.remove(index);
                            categoryList.add(index,categoryBean);
                            listLiveData.postValue(categoryList);
                        }
                        if (callBack!=null) callBack.onSuccess("");
                    } else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * 删除分类
     *
     * @param ids
     * @param callBack
     */
    public void deleteCategory(final String ids, final CategoryCallBack callBack) {
        // ids is sent as given, and the same string is split on commas after success to remove the
        // entries locally.
        FormBody formBody = new FormBody.Builder()
                .add("ids",ids)
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID())
                .build();
        Request request = new Request.Builder().url("https://app.example/api/category/delete?").post(formBody).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        List<CategoryBean> idsList = new ArrayList<>();
                        // A CategoryBean is built from each id string so that removeAll can match
                        // list entries through CategoryBean.equals.
                        for (String s : ids.split(",")) {
                            idsList.add(new CategoryBean(s));
                        }
                        List<CategoryBean> categoryList = new ArrayList<>(getCategoryList());
                        categoryList.removeAll(idsList);
                        // When exactly five categories remain after removal, a full refresh from
                        // page zero is started instead of posting the trimmed list. It passes a
                        // null callback, so its outcome is not reported to anyone.
                        if (categoryList.size()==5){
                            refresh(null);
                        }else {
                            listLiveData.postValue(categoryList);
                        }
                        if (callBack!=null) callBack.onSuccess("");
                    } else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * position indexes the current category list, and get throws IndexOutOfBoundsException when it
     * is out of range. Loads the first product page of that category with the default size,
     * replacing its product list.
     */
    public void firstQueryInCategory(int position,final CategoryCallBack callBack){
        queryProductInCategoryByPage(getCategoryList().get(position),position,0,REFRESH_SIZE,1,callBack);
    }

    public void loadMoreInCategory(int position,final CategoryCallBack callBack){
        CategoryBean categoryBean = getCategoryList().get(position);
        // start is a page index: with 45 products loaded, 45 / 30 = 1. A null product list gives
        // 0, which the query treats as a replace rather than an append.
        int start = categoryBean.getProductionList()==null?0:categoryBean.getProductionList().size()/REFRESH_SIZE;
        queryProductInCategoryByPage(categoryBean,position,start,REFRESH_SIZE,1,callBack);
    }

    /**
     * Sizes the reload the way refresh does for categories, clamped between 30 and 90. It always
     * starts at zero, so the category's product list is replaced.
     */
    public void refreshInCategory(int position,final CategoryCallBack callBack){
        CategoryBean categoryBean = getCategoryList().get(position);
        int size;
        if (categoryBean.getProductionList()==null||categoryBean.getProductionList().isEmpty()){
            size = REFRESH_SIZE;
        }else {
            size = categoryBean.getProductionList().size();
            if (size<REFRESH_SIZE){
                size = REFRESH_SIZE;
            }else if (size>REFRESH_MAX_SIZE){
                size = REFRESH_MAX_SIZE;
            }
        }
        queryProductInCategoryByPage(categoryBean,position,0,size,1,callBack);
    }
    /**
     * 查询分类下的产品
     *
     * @param categoryBean
     * @param position     刷新的是哪个分类
     * @param size
     * @param af
     * @param callBack
     */
    public void queryProductInCategoryByPage(final CategoryBean categoryBean, final int position, final int start, final int size, final int af, final CategoryCallBack callBack) {
        // af is passed through unchanged, and the three in-category loaders always send 1. Results
        // are written onto the given bean and are not posted to listLiveData, so observers of that
        // LiveData are not notified by this method.
        String url = "https://app.example/api/category/products?catID=" + categoryBean.getId() + "&af=" + af + "&start=" + start + "&size=" + size + "&sessionID=" + UserRepository.INSTANCE.getUser().getSessionID();
        Request request = new Request.Builder().get().url(url).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException{
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result) {
                        String data = jsonObject.getString("data");
                        List<ProductBean> list = new Gson().fromJson(data, new TypeToken<List<ProductBean>>() {
                        }.getType());
                        // Start above zero appends results not already present to the category's
                        // existing product list. Start zero replaces that list outright.
                        if (start >0) {
                            // Products already held are filtered out through ProductBean.equals
                            // before appending; if none are new, the bean is left unchanged.
                            list.removeAll(categoryBean.getProductionList());
                            if (!list.isEmpty()) {
                                List<ProductBean> productBeanList = categoryBean.getProductionList();
                                productBeanList.addAll(list);
                                categoryBean.setProductionList(productBeanList);
                            }
                        }else {
                            categoryBean.setProductionList(list);
                        }
                        if (callBack!=null) callBack.onSuccess("");
                    } else {
                        if (callBack!=null){
                            callBack.onFailure("失败：" + jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    if (callBack!=null){
                        callBack.onFailure("失败：" + body);
                    }
                }
            }
        });
    }


    /**
     * 将产品从其所在分类中移除
     *
     * @param position
     * @param pids
     * @param callBack
     */
    public void removeProductFromCategory(int position, final String pids, final CategoryCallBack callBack) {
        // The category and its product list are captured before the request is sent, so the
        // response updates these objects even if listLiveData is replaced meanwhile.
        CategoryBean categoryBean = getCategoryList().get(position);
        final List<ProductBean> productList = categoryBean.getProductionList();
        FormBody formBody = new FormBody.Builder()
                .add("catID",categoryBean.getId())
                .add("pids",pids)
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID())
                .build();
        Request request = new Request.Builder().url("https://app.example/api/category/remove?").post(formBody).build();
        final CategoryBean theCategoryBean = categoryBean;
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        List<ProductBean> idsList = new ArrayList<>();
                        // Each removed product id is wrapped in a ProductBean so removeAll can
                        // match entries in the captured list through ProductBean.equals.
                        for (String s : pids.split(",")) {
                            idsList.add(new ProductBean(s));
                        }
                        productList.removeAll(idsList);
                        theCategoryBean.setProductionList(productList);
                        // After trimming the list locally, the category is fetched again from the
                        // server with no callback. The caller's onSuccess fires without waiting
                        // for that fetch.
                        CategoryRepository.this.refreshCategory(theCategoryBean,null);
                        if (callBack!=null) callBack.onSuccess("");
                    } else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }


    /**
     * 将产品添加至分类
     *
     * @param cats
     * @param pids
     * @param callBack
     */
    public void moveProductToCategory(final String cats, String pids, final CategoryCallBack callBack) {
        // cats may hold one category id or several separated by commas; the response handler
        // branches on this.
        FormBody formBody = new FormBody.Builder()
                .add("cats",cats)
                .add("pids",pids)
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID())
                .build();
        Request request = new Request.Builder().url("https://app.example/api/category/add?").post(formBody).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("获取数据失败，请检查网络状态或者稍后再试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        // With a single target category, only that category is fetched again,
                        // found by binary search on its id. With several ids, the whole list is
                        // refreshed from page zero. Neither follow-up passes a callback, and
                        // success is reported right after it starts.
                        if (!cats.contains(",")) {
                            int position = findCategoryPositionById(cats);
                            CategoryBean categoryBean = getCategoryList().get(position);
                            refreshCategory(categoryBean, null);
                        }else {
                            CategoryRepository.this.refresh(null);
                        }
                        if (callBack!=null){
                            callBack.onSuccess("添加成功");
                        }
                    }else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }


    /**
     * 刷新一个分类，设置为引用
     *
     * @param categoryBean 需要刷新的分类对象
     */
    public void refreshCategory(final CategoryBean categoryBean, final CategoryCallBack callBack) {
        // Fetches one category by its id through a form POST and applies the result to the bean
        // passed in.
        FormBody formBody = new FormBody.Builder()
                .add("id",categoryBean.getId())
                .add("sessionID",UserRepository.INSTANCE.getUser().getSessionID())
                .build();
        Request request = new Request.Builder().url("https://app.example/api/category/get?").post(formBody).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack!=null){
                    callBack.onFailure("刷新失败，请重试");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    boolean result = jsonObject.getBoolean("result");
                    if (result){
                        String data = jsonObject.getString("data");
                        CategoryBean newCategoryBean = new Gson().fromJson(data, CategoryBean.class);
                        // The bean passed in and the freshly parsed one both go to copyCategory.
                        // Nothing is posted to listLiveData here, and the list keeps the same bean
                        // object.
                        ProductAndCategoryUtils.copyCategory(categoryBean,newCategoryBean);
                        if (callBack!=null) callBack.onSuccess("");
                    } else {
                        if (callBack!=null){
                            callBack.onFailure("失败："+jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack!=null){
                        callBack.onFailure("失败："+body);
                    }
                }
            }
        });
    }

    /**
     * Splits the comma-separated ids and looks each one up with the binary search, returning the
     * beans in the order the ids were given. It therefore relies on the list being in descending
     * id order.
     */
    public List<CategoryBean> findCategorysByIds(String ids){
        List<CategoryBean> list = new ArrayList<>();
        String[] strings = ids.split(",");
        for (int i = 0; i < strings.length; i++) {
            list.add(getCategoryList().get(findCategoryPositionById(strings[i])));
        }
        return list;
    }

    /**
     * Returns the index found by the descending-order binary search below; see search for what
     * comes back when the id is absent.
     */
    public int findCategoryPositionById(String id){
        return search(getCategoryList(),id);
    }

    // 二分查找，列表按id降序排列
    private int search(List<CategoryBean> categoryList, String key) {
        // Ids are compared as integers in descending order. For example, with ids 9, 7, 4, 2 and
        // key 4: low 0, high 3, mid 1 holds 7, and 4 < 7 moves low to 2. Then mid (2+3)/2 = 2
        // holds 4, so 2 is returned. Integer.valueOf throws NumberFormatException for a
        // non-numeric key or id.
        int low = 0;
        int high = categoryList.size() - 1;
        int mid = -1;
        while (low <= high) {
            mid = (low + high) / 2;
            if (Integer.valueOf(key) < Integer.valueOf(categoryList.get(mid).getId())) {
                // 比中间的值小，向右查
                low = mid + 1;
            } else if (Integer.valueOf(key) > Integer.valueOf(categoryList.get(mid).getId())) {
                // 比中间的值大，向左查
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // When no id matches, the last probed mid is returned instead of a negative value. Only an
        // empty list gives -1, since the loop never runs.
        return mid;
    }

    /**
     * 获取现有分类列表
     *
     * @return
     */
    public List<CategoryBean> getCategoryList() {
        // The fresh empty LinkedList is not stored, so anything added to it is lost. Because
        // postValue is asynchronous, a value posted moments ago may not be returned yet.
        if (listLiveData.getValue()==null){
            return new LinkedList<>();
        }
        return listLiveData.getValue();
    }

    /**
     * Hands out the same mutable instance the repository posts to, so UI code can observe it.
     */
    public MutableLiveData<List<CategoryBean>> getListLiveData() {
        return listLiveData;
    }

    /**
     * Posts an empty list rather than null, so observers and later getCategoryList calls see an
     * empty list once the post is delivered.
     */
    public void clear(){
        listLiveData.postValue(new ArrayList<CategoryBean>());
    }

    /**
     * Both methods have empty bodies, so callers override only the outcome they care about. Every
     * method here checks for a null callback before notifying; info carries a user-facing message
     * on failure and a short or empty string on success.
     */
    public static abstract class CategoryCallBack {
        public void onSuccess(String info){}
        public void onFailure(String info){}
    }
}
