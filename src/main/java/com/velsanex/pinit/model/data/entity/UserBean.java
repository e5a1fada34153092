package com.velsanex.pinit.model.data.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * The signed-in user as the server sends it (JSON names = field names). Observable, because the
 * personal and account screens bind mobile, nickname and avatar. A fresh instance stands for "no
 * user": every field is null until the server fills it.
 */
public class UserBean extends BaseObservable {
    private String id;
    private String sessionID;
    private String mobile;
    private String nickname;
    private String avatar;

    public UserBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    // property id 64: mobile
    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(64);
    }

    // property id 56: nickname
    @Bindable
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        notifyPropertyChanged(56);
    }

    // property id 66: avatar
    @Bindable
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        notifyPropertyChanged(66);
    }
}
