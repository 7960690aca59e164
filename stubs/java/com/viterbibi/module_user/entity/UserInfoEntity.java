// Stand-in for the sign-in service (module_user): the user record, as the pay server sends it.
package com.viterbibi.module_user.entity;

public class UserInfoEntity {
    private String token;
    private UserInfo userInfo;
    private int vip_type;
    private boolean vip;

    public UserInfoEntity(String token, String nickname) {
        this.token = token;
        userInfo = new UserInfo();
        userInfo.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public int getVip_type() {
        return vip_type;
    }

    public boolean isVip() {
        return vip;
    }

    public static class UserInfo {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
