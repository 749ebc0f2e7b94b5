/*
 * Room entity for one row of manuscript_draft_table that can also be passed between Android
 * components as a Parcelable. Most columns are plain strings and ints, while each of the two
 * picture lists is turned into a single column value by the type converter named on it.
 * writeToParcel, the Parcel constructor and readFromParcel all walk the same fixed field order, so
 * a Parcel reads back correctly only when writer and reader agree field for field. CREATOR
 * rebuilds drafts from a Parcel, while Room and other callers can use the empty constructor plus
 * the setters.
 */
package com.dravator.rmcb.dao.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.dravator.rmcb.dao.model.response.work.FastFileData;
import com.dravator.rmcb.dao.model.response.work.PhotoBean;
import com.dravator.rmcb.dao.model.work.converter.FastFileDateTypeConverter;
import com.dravator.rmcb.dao.model.work.converter.PhoneBeanTypeConverter;

import java.util.List;

/**
 * 稿箱草稿
 */
@Entity(tableName = "manuscript_draft_table")
public class ManuscriptDraftEntity implements Parcelable {
    /**
     * Room fills this key in on insert while it is still 0, which is the value every newly
     * constructed instance holds; Room then matches rows on it.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    @ColumnInfo(name = "contentId")
    private String contentId;
    /**
     * Kept as text, so this class neither checks nor parses any date format.
     */
    @ColumnInfo(name = "createTime")
    private String createTime;/**新建时间*/
    @ColumnInfo(name = "userId")
    private String userId;
    /**
     * Defaults to 0 when never set, because int columns cannot hold null; checkType, wordcount and
     * operate behave the same way.
     */
    @ColumnInfo(name = "type")
    private int type;
    @ColumnInfo(name = "channelId")
    private String channelId;
    @ColumnInfo(name = "channelName")
    private String channelName;
    @ColumnInfo(name = "exclusiveLesseeId")
    private String exclusiveLesseeId;
    @ColumnInfo(name = "exclusiveType")
    private String exclusiveType;
    @ColumnInfo(name = "author")
    private String author;
    @ColumnInfo(name = "editor")
    private String editor;
    @ColumnInfo(name = "source")
    private String source;
    @ColumnInfo(name = "checkType")
    private int checkType;
    @ColumnInfo(name = "org")
    private String org;
    @ColumnInfo(name = "accessoryId")
    private String accessoryId;
    @ColumnInfo(name = "title")
    private String title;
    @ColumnInfo(name = "content")
    private String content;
    /**
     * Stored exactly as set; nothing in this class counts the words of content.
     */
    @ColumnInfo(name = "wordcount")
    private int wordcount;
    @ColumnInfo(name = "filePath")
    private String filePath;
    @ColumnInfo(name = "localFilePath")
    private String localFilePath;
    @ColumnInfo(name = "coverPath")
    private String coverPath;
    @ColumnInfo(name = "fileName")
    private String fileName;
    @ColumnInfo(name = "operate")
    private int operate;
    @ColumnInfo(name = "describe")
    private String describe;
    @ColumnInfo(name = "approve")
    private String approve;
    @ColumnInfo(name = "relationFileArrStr")
    private String relationFileArrStr;
    /**
     * Stored in one column: the named converter turns the list into a column value on write and
     * back into a list on read.
     */
    @ColumnInfo(name = "picList")
    @TypeConverters({PhoneBeanTypeConverter.class})
    private List<PhotoBean> picList;
    /**
     * Stored in one column like picList, but through a separate converter written for FastFileData
     * elements.
     */
    @ColumnInfo(name = "listPictureList")
    @TypeConverters({FastFileDateTypeConverter.class})
    private List<FastFileData> listPictureList;
    @ColumnInfo(name = "contentLabelStr")
    private String contentLabelStr;

    public void setType(int type) {
        this.type = type;
    }

    public int getOperate() {
        return operate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWordcount(int wordcount) {
        this.wordcount = wordcount;
    }

    public String getOrg() {
        return org;
    }

    /**
     * Returns the held list itself, so changes made through it show up in this entity; it is null
     * when nothing was set or a null list was parcelled.
     */
    public List<PhotoBean> getPicList() {
        return picList;
    }

    public String getRelationFileArrStr() {
        return relationFileArrStr;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public int getWordcount() {
        return wordcount;
    }

    /**
     * Rebuilds drafts when a Parcel is unpacked: createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ManuscriptDraftEntity> CREATOR = new Creator<ManuscriptDraftEntity>() {
        @Override
        public ManuscriptDraftEntity createFromParcel(Parcel source) {
            return new ManuscriptDraftEntity(source);
        }

        @Override
        public ManuscriptDraftEntity[] newArray(int size) {
            return new ManuscriptDraftEntity[size];
        }
    };

    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance using the same read sequence as the Parcel constructor. The
     * Parcel must be positioned at the start of a draft written by writeToParcel, otherwise every
     * later field is read from the wrong offset. The parameter name shadows the source field,
     * which is why fields are assigned through this.
     */
    public void readFromParcel(Parcel source){
        this.id = source.readLong();
        this.contentId = source.readString();
        this.createTime = source.readString();
        this.userId = source.readString();
        this.type = source.readInt();
        this.channelId = source.readString();
        this.channelName = source.readString();
        this.exclusiveLesseeId = source.readString();
        this.exclusiveType = source.readString();
        this.author = source.readString();
        this.editor = source.readString();
        this.source = source.readString();
        this.checkType = source.readInt();
        this.org = source.readString();
        this.accessoryId = source.readString();
        this.title = source.readString();
        this.content = source.readString();
        this.wordcount = source.readInt();
        this.filePath = source.readString();
        this.localFilePath = source.readString();
        this.coverPath = source.readString();
        this.fileName = source.readString();
        this.operate = source.readInt();
        this.describe = source.readString();
        this.approve = source.readString();
        this.relationFileArrStr = source.readString();
        // createTypedArrayList returns null when writeTypedList recorded a null list, so either
        // list can come back null rather than empty.
        this.picList = source.createTypedArrayList(PhotoBean.CREATOR);
        this.listPictureList = source.createTypedArrayList(FastFileData.CREATOR);
        this.contentLabelStr = source.readString();

    }
    /**
     * Writes every field in declaration order and ignores flags; a new field must be added here
     * and at the same position in both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.contentId);
        dest.writeString(this.createTime);
        dest.writeString(this.userId);
        // Ints go through writeInt; strings go through writeString, which also accepts null and
        // reads it back as null.
        dest.writeInt(this.type);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.exclusiveLesseeId);
        dest.writeString(this.exclusiveType);
        dest.writeString(this.author);
        dest.writeString(this.editor);
        dest.writeString(this.source);
        dest.writeInt(this.checkType);
        dest.writeString(this.org);
        dest.writeString(this.accessoryId);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.wordcount);
        dest.writeString(this.filePath);
        dest.writeString(this.localFilePath);
        dest.writeString(this.coverPath);
        dest.writeString(this.fileName);
        dest.writeInt(this.operate);
        dest.writeString(this.describe);
        dest.writeString(this.approve);
        dest.writeString(this.relationFileArrStr);
        // Writes the list length followed by each element through that element's own
        // writeToParcel; a null list is recorded so that it reads back as null.
        dest.writeTypedList(this.picList);
        dest.writeTypedList(this.listPictureList);
        dest.writeString(this.contentLabelStr);

    }

    /**
     * Called through CREATOR; reads in exactly the order writeToParcel wrote, for example a long
     * for id first, then contentId, createTime and userId as strings, then type as an int.
     */
    public ManuscriptDraftEntity(Parcel in) {
        this.id = in.readLong();
        this.contentId = in.readString();
        this.createTime = in.readString();
        this.userId = in.readString();
        this.type = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.exclusiveLesseeId = in.readString();
        this.exclusiveType = in.readString();
        this.author = in.readString();
        this.editor = in.readString();
        this.source = in.readString();
        this.checkType = in.readInt();
        this.org = in.readString();
        this.accessoryId = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.wordcount = in.readInt();
        this.filePath = in.readString();
        this.localFilePath = in.readString();
        this.coverPath = in.readString();
        this.fileName = in.readString();
        this.operate = in.readInt();
        this.describe = in.readString();
        this.approve = in.readString();
        this.relationFileArrStr = in.readString();
        this.picList = in.createTypedArrayList(PhotoBean.CREATOR);
        this.listPictureList = in.createTypedArrayList(FastFileData.CREATOR);
        this.contentLabelStr = in.readString();
    }

    public void setAccessoryId(String accessoryId) {
        this.accessoryId = accessoryId;
    }

    public void setApprove(String approve) {
        this.approve = approve;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAccessoryId() {
        return accessoryId;
    }

    public void setContentLabelStr(String contentLabelStr) {
        this.contentLabelStr = contentLabelStr;
    }

    public String getApprove() {
        return approve;
    }

    public String getAuthor() {
        return author;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setExclusiveLesseeId(String exclusiveLesseeId) {
        this.exclusiveLesseeId = exclusiveLesseeId;
    }

    public String getContent() {
        return content;
    }

    public void setExclusiveType(String exclusiveType) {
        this.exclusiveType = exclusiveType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentLabelStr() {
        return contentLabelStr;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    /**
     * A nonzero id set before insert is used as the key instead of a generated one.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setListPictureList(List<FastFileData> listPictureList) {
        this.listPictureList = listPictureList;
    }

    public String getDescribe() {
        return describe;
    }

    public String getEditor() {
        return editor;
    }

    public String getExclusiveLesseeId() {
        return exclusiveLesseeId;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getExclusiveType() {
        return exclusiveType;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getId() {
        return id;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public List<FastFileData> getListPictureList() {
        return listPictureList;
    }

    /**
     * Keeps the caller's list reference; no copy is made.
     */
    public void setPicList(List<PhotoBean> picList) {
        this.picList = picList;
    }

    public void setRelationFileArrStr(String relationFileArrStr) {
        this.relationFileArrStr = relationFileArrStr;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves every field at its default of null or 0; Room can build rows through this constructor
     * and the setters, since every column has one.
     */
    public ManuscriptDraftEntity() {
    }
}
