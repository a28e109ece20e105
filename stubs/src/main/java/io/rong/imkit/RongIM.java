// Stand-in for RongCloud IMKit (a cloud service, not rebuildable): connecting succeeds with any
// non-empty token, the user id being the token's first run of digits (or the whole token); an empty
// token fails. Messages stay on this device (see RongIMClient).
package io.rong.imkit;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to set up: there is no cloud to reach. */
    public static void init(Application application, String appKey) {
    }

    /** Answers on the main thread. */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(token)) {
                callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            Matcher digits = Pattern.compile("\\d+").matcher(token);
            RongIMClient.setCurrentUserId(digits.find() ? digits.group() : token);
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(RongIMClient.getCurrentUserId());
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfo(userInfo);
    }

    public void logout() {
        RongIMClient.setCurrentUserId("");
    }
}
