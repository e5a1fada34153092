package com.velsanex.pinit.model.repository;

import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velsanex.pinit.PinitApplication;
import com.velsanex.pinit.base.PinitUrl;
import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.utils.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account calls and the signed-in user. The user is held here for the whole process: every other
 * repository reads its sessionID synchronously while building a request, so getUser() never
 * returns null. Before login (and after logout) it is an empty user; at construction it carries
 * the sessionID kept in the preferences, so a restarted process can go on with that session.
 * Replies arrive on OkHttp threads; a user from the server is stored before the callback runs and
 * is posted to the LiveData for the screens that follow it.
 */
public enum UserRepository {
    INSTANCE;

    private static final String NETWORK_FAILURE = "获取数据失败，请检查网络状态或者稍后再试";

    private volatile UserBean user;
    private MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();

    UserRepository() {
        user = new UserBean();
        user.setSessionID(PinitApplication.getString("sessionID", ""));
    }

    /**
     * The current user; an empty user (with the stored sessionID, if any) when nobody is signed
     * in.
     */
    public UserBean getUser() {
        return user;
    }

    public MutableLiveData<UserBean> getUserLiveData() {
        return userLiveData;
    }

    /**
     * 密码登录
     */
    public void login(String account, String password, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", account)
                .add("password", password)
                .build();
        post("user/login", formBody, callback, true, null);
    }

    /**
     * 第三方登录. Every entry of the map is sent as it is (uid, platform, openid, nickname, ...).
     */
    public void thirdLogin(Map<String, String> userInfo, final UserCallback callback) {
        post("user/thirdLogin", formOf(userInfo).build(), callback, true, null);
    }

    /**
     * 注册
     */
    public void regist(String mobile, String password, String code, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", password)
                .add("code", code)
                .build();
        post("user/regist", formBody, callback, true, null);
    }

    /**
     * 第三方登录后绑定手机号, for the current session.
     */
    public void bindMobile(String mobile, String code, String password, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("code", code)
                .add("password", password)
                .add("sessionID", sessionID())
                .build();
        post("user/bindMobile", formBody, callback, true, null);
    }

    /**
     * 更换手机号. The second argument is the SMS code the user received on the new number.
     */
    public void setMobile(final String mobile, String code, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("code", code)
                .add("sessionID", sessionID())
                .build();
        post("user/setMobile", formBody, callback, false, mobile);
    }

    /**
     * 获取短信验证码. type: 0 register, 1 bind or change mobile, 2 reset password.
     */
    public void getCode(String number, int type, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", number)
                .add("type", String.valueOf(type))
                .build();
        post("user/getCode", formBody, callback, false, null);
    }

    /**
     * 校验短信验证码
     */
    public void checkCode(String mobile, String code, int type, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("code", code)
                .add("type", String.valueOf(type))
                .build();
        post("user/checkCode", formBody, callback, false, null);
    }

    /**
     * 重置密码
     */
    public void resetPassword(String mobile, String password, String code, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("mobile", mobile)
                .add("password", password)
                .add("code", code)
                .build();
        post("user/resetPassword", formBody, callback, false, null);
    }

    /**
     * 修改用户信息. Every entry of the map is sent (nickname, sessionID).
     */
    public void updateUserInfo(Map<String, String> userInfo, final UserCallback callback) {
        post("user/update", formOf(userInfo).build(), callback, false, null);
    }

    /**
     * 上传头像, sent as multipart: the picture file, the new nickname when there is one, and the
     * session.
     *
     * @param iconPath  path of the cropped picture on the device
     * @param nickname  the changed nickname, or "" to keep the current one
     * @param sessionID the session of the signed-in user
     */
    public void uploadUserIcon(String iconPath, String nickname, String sessionID, final UserCallback callback) {
        File file = iconPath == null ? null : new File(iconPath);
        if (file == null || !file.isFile()) {
            if (callback != null) {
                callback.onFailure("失败：头像文件不存在");
            }
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("file/*"), file));
        if (!TextUtils.isEmpty(nickname)) {
            builder.addFormDataPart("nickname", nickname);
        }
        builder.addFormDataPart("sessionID", sessionID == null ? "" : sessionID);
        post("user/uploadAvatar", builder.build(), callback, false, null);
    }

    /**
     * 获取当前用户, for a stored session.
     */
    public void getCurrent(final String sessionID, final UserCallback callback) {
        FormBody formBody = new FormBody.Builder()
                .add("sessionID", sessionID == null ? "" : sessionID)
                .build();
        post("user/current", formBody, callback, false, null);
    }

    /**
     * 退出登录. The local user is cleared at once, whatever the server answers; the server is then
     * told to end the session.
     */
    public void logout(final UserCallback callback) {
        String sessionID = sessionID();
        UserBean empty = new UserBean();
        empty.setSessionID("");
        user = empty;
        userLiveData.postValue(empty);
        FormBody formBody = new FormBody.Builder()
                .add("sessionID", sessionID)
                .build();
        post("user/logout", formBody, callback, false, null);
    }

    private String sessionID() {
        String sessionID = user.getSessionID();
        return sessionID == null ? "" : sessionID;
    }

    private static FormBody.Builder formOf(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                // FormBody rejects null values; an absent value is left out.
                if (value != null) {
                    builder.add(key, value);
                }
            }
        }
        return builder;
    }

    /**
     * Sends one POST under PinitUrl.BASE_URL and answers the callback. A user in the reply's data
     * becomes the current user before the callback runs.
     *
     * @param userOverload true for the calls whose callers take the user (onSuccess(UserBean)),
     *                     false for those that take onSuccess()
     * @param newMobile    the mobile to set on the current user when the reply brings no user
     */
    private void post(String path, RequestBody body, final UserCallback callback,
                      final boolean userOverload, final String newMobile) {
        Request request = new Request.Builder()
                .url(PinitUrl.BASE_URL + path)
                .post(body)
                .build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(NETWORK_FAILURE);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept for the error message below.
                String content = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getBoolean("result")) {
                        UserBean bean = null;
                        if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                            Object data = jsonObject.get("data");
                            if (data instanceof JSONObject) {
                                bean = new Gson().fromJson(data.toString(), UserBean.class);
                            }
                        }
                        if (bean != null) {
                            storeUser(bean);
                        } else if (newMobile != null) {
                            user.setMobile(newMobile);
                            userLiveData.postValue(user);
                        }
                        if (callback != null) {
                            if (userOverload) {
                                callback.onSuccess(user);
                            } else {
                                callback.onSuccess();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure("失败：" + jsonObject.getString("errorInfo"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onFailure("失败：" + content);
                    }
                }
            }
        });
    }

    /**
     * Makes the server's user the current one. A reply without a sessionID keeps the session in
     * use.
     */
    private void storeUser(UserBean bean) {
        if (TextUtils.isEmpty(bean.getSessionID())) {
            bean.setSessionID(sessionID());
        }
        user = bean;
        userLiveData.postValue(bean);
    }

    /**
     * Every method is empty, so a caller overrides only what it needs. Calls that sign a user in
     * (login, thirdLogin, regist, bindMobile) answer onSuccess(UserBean) with the stored user; the
     * others answer onSuccess(). Failures carry a text that can be shown as it is.
     */
    public static abstract class UserCallback {
        public void onSuccess() {
        }

        public void onSuccess(UserBean user) {
        }

        public void onFailure(String message) {
        }
    }
}
