// Stand-in for RongCloud IM (a cloud service, not rebuildable): a conversation kept on the device,
// with its last message and time.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE
    }

    private ConversationType conversationType;
    private String targetId;
    private String latestContent;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId, String latestContent, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.latestContent = latestContent;
        this.sentTime = sentTime;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getLatestContent() {
        return latestContent;
    }

    public long getSentTime() {
        return sentTime;
    }
}
