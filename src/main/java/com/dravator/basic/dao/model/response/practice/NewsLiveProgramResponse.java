/*
 * Describes a live program with a channel id and a name, and holds a list of further
 * NewsLiveProgramResponse objects, so the type nests within itself. Parcelling recurses: each
 * nested element writes its own base fields, channel id, list and name. Each element is rebuilt by
 * this same CREATOR.
 */
package com.dravator.basic.dao.model.response.practice;

import java.util.List;
import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveProgramResponse extends BaseResponse {
    private String channelId;
    /**
     * Each element is a full response with its own BaseResponse fields and possibly its own list.
     * A null list ends the nesting at that level.
     */
    private List<NewsLiveProgramResponse> list;
    private String liveProgramName;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public void setList(List<NewsLiveProgramResponse> list) {
        this.list = list;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public NewsLiveProgramResponse() {
    }

    protected NewsLiveProgramResponse(Parcel in) {
        super(in);
        this.channelId = in.readString();
        // The list sits between the two strings on both sides. The channel id is read before all
        // nested elements and the name after them.
        this.list = in.createTypedArrayList(NewsLiveProgramResponse.CREATOR);
        this.liveProgramName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeTypedList(this.list);
        dest.writeString(this.liveProgramName);
    }

    public static final Parcelable.Creator<NewsLiveProgramResponse> CREATOR = new Parcelable.Creator<NewsLiveProgramResponse>() {
        @Override
        public NewsLiveProgramResponse createFromParcel(Parcel source) {
            return new NewsLiveProgramResponse(source);
        }

        @Override
        public NewsLiveProgramResponse[] newArray(int size) {
            return new NewsLiveProgramResponse[size];
        }
    };
}
