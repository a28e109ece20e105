// Stand-in for RongCloud IM (a cloud service, not rebuildable): a text message kept on the device.
package io.rong.imlib.model;

public class Message {
    private String targetId;
    private String senderUserId;
    private String content;
    private long sentTime;

    public Message(String targetId, String senderUserId, String content, long sentTime) {
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
