// Stand-in for RongCloud IMKit's routes (a cloud service, not rebuildable): the app registers its
// conversation screen, which routeToConversationActivity starts with "ConversationType" (the
// type's name in lower case), "targetId" and the bundle's extras. With none registered nothing opens.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    private static final Map<RongActivityType, Class<? extends Activity>> ACTIVITIES = new EnumMap<>(RongActivityType.class);

    public enum RongActivityType {
        ConversationActivity
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        ACTIVITIES.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId, Bundle bundle) {
        Class<? extends Activity> activityClass = ACTIVITIES.get(RongActivityType.ConversationActivity);
        if (activityClass == null) {
            return;
        }
        Intent intent = new Intent(context, activityClass)
                .putExtra("ConversationType", type.name().toLowerCase(Locale.ROOT))
                .putExtra("targetId", targetId);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
