/*
 * Base class for the list responses, holding a success flag, a response code and raw text
 * alongside status, message and result, and parceling all six in a fixed order. Both list
 * subclasses call super.writeToParcel before appending their own data and super(in) before reading
 * it, so this layout leads theirs.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UarBaseResponse implements Parcelable {
    /**
     * Starts true, so a response built without setting it counts as successful.
     */
    public boolean _success = true;
    public int _responseCode;
    public String _response;

    private int status;
    private String msg;
    private String result;

    public String getMsg() {
        return msg;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UarBaseResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false. The constructor treats any
        // nonzero byte as true.
        dest.writeByte(this._success ? (byte) 1 : (byte) 0);
        dest.writeInt(this._responseCode);
        dest.writeString(this._response);
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeString(this.result);
    }

    public UarBaseResponse(Parcel in) {
        this._success = in.readByte() != 0;
        this._responseCode = in.readInt();
        this._response = in.readString();
        this.status = in.readInt();
        this.msg = in.readString();
        this.result = in.readString();
    }

    /**
     * Builds only a plain UarBaseResponse, so the subclasses declare their own CREATOR to have
     * their extra fields read too.
     */
    public static final Parcelable.Creator<UarBaseResponse> CREATOR = new Parcelable.Creator<UarBaseResponse>() {
        @Override
        public UarBaseResponse createFromParcel(Parcel source) {
            return new UarBaseResponse(source);
        }

        @Override
        public UarBaseResponse[] newArray(int size) {
            return new UarBaseResponse[size];
        }
    };
}
