// Stand-in for RongCloud IM's client library (a cloud service, not rebuildable): the connection
// state (the user id taken from the token) and the message store. Conversations and messages are
// kept on this device only, in SharedPreferences "rong_im_<userId>" as JSON: a message sent here
// reaches no other device.
package io.rong.imlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {
    private static final Gson GSON = new Gson();
    private static String sUserId = "";

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    /** "" when not connected. */
    public static String getCurrentUserId() {
        return sUserId;
    }

    public static void setCurrentUserId(String userId) {
        sUserId = userId;
    }

    /** Newest first. */
    public static List<Conversation> getConversationList(Context context) {
        return read(context, "conversations", new TypeToken<List<Conversation>>() {
        }.getType());
    }

    /** Oldest first. */
    public static List<Message> getMessages(Context context, String targetId) {
        return read(context, "messages_" + targetId, new TypeToken<List<Message>>() {
        }.getType());
    }

    /** Stores a text from the current user to targetId and makes it the conversation's last message. */
    public static Message sendMessage(Context context, Conversation.ConversationType type, String targetId, String text) {
        Message message = new Message(targetId, sUserId, text, System.currentTimeMillis());
        List<Message> messages = getMessages(context, targetId);
        messages.add(message);
        List<Conversation> conversations = getConversationList(context);
        conversations.removeIf(conversation -> conversation.getTargetId().equals(targetId));
        conversations.add(0, new Conversation(type, targetId, text, message.getSentTime()));
        prefs(context).edit().putString("messages_" + targetId, GSON.toJson(messages))
                .putString("conversations", GSON.toJson(conversations)).apply();
        return message;
    }

    private static <T> List<T> read(Context context, String key, Type type) {
        return GSON.fromJson(prefs(context).getString(key, "[]"), type);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rong_im_" + sUserId, Context.MODE_PRIVATE);
    }
}
