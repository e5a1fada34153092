/*
 * Exposes account operations to the UI, including login, logout, registration, verification codes,
 * phone binding, password reset, profile updates and avatar upload, by forwarding each call to the
 * shared UserRepository.INSTANCE singleton. Results of the asynchronous calls arrive through the
 * UserCallback the caller passes in. The current user can be read synchronously with getUser or
 * observed through getUserLiveData, both backed by the same repository.
 */
package com.velsanex.pinit.model.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.velsanex.pinit.model.data.entity.UserBean;
import com.velsanex.pinit.model.repository.UserRepository;

import java.util.Map;

public class UserViewModel extends ViewModel {
    public UserBean getUser(){
        return UserRepository.INSTANCE.getUser();
    }

    public LiveData<UserBean> getUserLiveData() {
        return UserRepository.INSTANCE.getUserLiveData();
    }

    public void login(String account, String password, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.login(account, password, callback);
    }

    public void logout(UserRepository.UserCallback callback){
        UserRepository.INSTANCE.logout(callback);
    }

    /**
     * The type code is passed through unchanged; checkCode takes the same kind of type value
     * alongside the mobile number and code.
     */
    public void getCode(String number, int type, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.getCode(number, type, callback);
    }

    public void checkCode(String mobile, String code, int type, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.checkCode(mobile, code, type, callback);
    }

    public void regist(String mobile, String password, String code,UserRepository.UserCallback callback){
        UserRepository.INSTANCE.regist(mobile, password, code, callback);
    }

    public void bindMobile(String mobile, String code, String password,UserRepository.UserCallback callback){
        UserRepository.INSTANCE.bindMobile(mobile, code, password, callback);
    }

    public void setMobile(String mobile, String password, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.setMobile(mobile, password, callback);
    }

    public void updateUserInfo(Map<String, String> userInfo, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.updateUserInfo(userInfo,callback);
    }

    /**
     * The image travels as a base64 string together with its file name, so the caller must encode
     * the file before calling.
     */
    public void uploadUserIcon(String userId,String fileName,String base64,UserRepository.UserCallback callback){
        UserRepository.INSTANCE.uploadUserIcon(userId,fileName,base64, callback);
    }

    public void getCurrent(String id,UserRepository.UserCallback callback){
        UserRepository.INSTANCE.getCurrent(id, callback);
    }

    /**
     * Takes a map of user fields instead of an account and password, and it reports through the
     * same callback type as login.
     */
    public void thirdLogin(Map<String,String> userInfo, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.thirdLogin(userInfo, callback);
    }

    public void resetPassword(String mobile, String password, String code, UserRepository.UserCallback callback){
        UserRepository.INSTANCE.resetPassword(mobile, password, code, callback);
    }
}
