// Stand-in for RongCloud IMLib: conversation kinds.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }
}
