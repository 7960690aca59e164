// Stand-in for the sign-in service (module_user): the signed-in user, kept in memory.
package com.viterbibi.module_user.utils;

import com.viterbibi.module_user.entity.UserInfoEntity;

public class UserInfoUtils {
    private static final UserInfoUtils INSTANCE = new UserInfoUtils();
    private UserInfoEntity userInfoEntity;

    public static UserInfoUtils getInstance() {
        return INSTANCE;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public int getVipType() {
        return userInfoEntity.getVip_type();
    }

    public boolean isVip() {
        return userInfoEntity != null && userInfoEntity.isVip();
    }
}
