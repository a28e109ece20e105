// Stand-in for RongCloud IMKit (a cloud service, not rebuildable): the in-memory user info cache.
// A user not cached is asked of the provider once; its answer (now or through
// RongIM.refreshUserInfoCache) is cached and the chat views are told to redraw.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();
    private final Set<String> asked = new HashSet<>();
    private final Set<Runnable> observers = new LinkedHashSet<>();
    private UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in always caches, in memory. */
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        asked.clear();
    }

    /** Null while unknown. */
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = cache.get(userId);
        if (userInfo == null && provider != null && asked.add(userId)) {
            userInfo = provider.getUserInfo(userId);
            if (userInfo != null) {
                cache.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    public void refreshUserInfo(UserInfo userInfo) {
        cache.put(userInfo.getUserId(), userInfo);
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    /** Run on each refresh until removed. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }
}
