package app.local;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;

/**
 * A data source over one Retrofit interface, created from the app's RetrofitManager.
 */
public class BaseApiService<T> {

    protected final Context context;
    protected T api;

    public BaseApiService(Context context) {
        this.context = context;
    }

    public BaseApiService(Context context, Class<T> service) {
        this(context);
        this.api = RetrofitManager.getInstance().create(service);
    }
}
