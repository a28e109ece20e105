// Stand-in for RongCloud IMKit (a cloud service, not rebuildable): where user info comes from.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        /** May return null and hand the answer later to RongIM.refreshUserInfoCache. */
        UserInfo getUserInfo(String userId);
    }
}
