// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), not served by Maven Central:
// hands every request error to one ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    private RxErrorHandler(Builder builder) {
        context = builder.context;
        // A missing listener becomes the no-op EMPTY one here, so errors are dropped without
        // notice; the library's builder instead refuses to build without a listener.
        listener = builder.listener == null ? ResponseErrorListener.EMPTY : builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        listener.handleResponseError(context, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        private Builder() {
        }

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) throw new IllegalStateException("Context is required");
            return new RxErrorHandler(this);
        }
    }
}
