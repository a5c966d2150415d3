/*
 * Holds a message type code and an optional downloading flag as a plain value object; Exitapp and
 * CheckApp are the two type codes defined here.
 */
package com.util;

public class EventMessage {

    public final static int Exitapp = 17;
    public final static int CheckApp = 18;

    int MessageType;
    /**
     * Stays false when the one-argument constructor is used.
     */
    boolean  DownLoading=false;


    public EventMessage(int messageType) {
        MessageType = messageType;
    }

    public EventMessage(int messageType,boolean DownLoading) {
        MessageType = messageType;
        this.DownLoading=DownLoading;
    }


    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public boolean isDownLoading() {
        return DownLoading;
    }

    public void setDownLoading(boolean downLoading) {
        DownLoading = downLoading;
    }
}
