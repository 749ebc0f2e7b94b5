/*
 * Thirteen fields travel through a Parcel, which keeps no field names. For that reason
 * writeToParcel and the Parcel constructor must list the fields in the same order, and a mismatch
 * shifts every later value. Each field also has a plain getter and setter for building or reading
 * the message outside a Parcel.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/** A push message that the splash screen hands on to the main screen, which opens its content. */
public class NotifyMessage implements Parcelable {

    private int id;
    private String title;
    private int contentType;
    /**
     * listpattern and isChild are ints here, while PushCustomBean keeps mListpattern and isChild
     * as strings, so filling this object from a push needs a conversion.
     */
    private int listpattern;
    private int isChild;
    private String pubUrl;
    private String msgType;
    private String msgCode;
    private String messageId;
    private String content;
    private String type;
    private String createtime;
    private String pushId;

    /**
     * The no-arg constructor leaves the ints at 0 and the strings null until the setters fill
     * them.
     */
    public NotifyMessage() {
    }

    /**
     * Reads ints with readInt and strings with readString, in exactly the order writeToParcel
     * uses. Reading an int where a string was written would misread every field after it.
     */
    protected NotifyMessage(Parcel in) {
        id = in.readInt();
        title = in.readString();
        contentType = in.readInt();
        listpattern = in.readInt();
        isChild = in.readInt();
        pubUrl = in.readString();
        msgType = in.readString();
        msgCode = in.readString();
        messageId = in.readString();
        content = in.readString();
        type = in.readString();
        createtime = in.readString();
        pushId = in.readString();
    }

    /**
     * Android finds CREATOR by name when it unparcels a NotifyMessage. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is written first, as an int. A new field must be appended here and at the same
        // position in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(contentType);
        dest.writeInt(listpattern);
        dest.writeInt(isChild);
        dest.writeString(pubUrl);
        dest.writeString(msgType);
        dest.writeString(msgCode);
        dest.writeString(messageId);
        dest.writeString(content);
        dest.writeString(type);
        dest.writeString(createtime);
        dest.writeString(pushId);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getListpattern() {
        return listpattern;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
