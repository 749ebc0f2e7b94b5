package app.dialog;

import android.os.Parcelable;

/**
 * What every reply of a request carries besides its data: whether it got through, the HTTP or
 * error code, and the raw reply or error text.
 */
public abstract class ResponseData implements Parcelable {
    public boolean _success;
    public int _responseCode;
    public String _response;
}
