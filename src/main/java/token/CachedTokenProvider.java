/*
 * Hands out a stored token if one exists and has not expired. Otherwise it asks the loader, stores
 * any non-null result under the same preference key, and then passes it on. The key is fixed, so
 * all instances share a single cached token.
 */
package token;

import android.content.Context;

import com.dravator.intelligentspeech.token.Token;

/**
 * 1、本地缓存的Token
 * 2、加载器获取的 Token
 * 3、统一对外
 */
public class CachedTokenProvider<T extends Token> implements TokenSupplier<T> {

    public TokenLoader<T> tokenLoader;
    public Context context;

    public CachedTokenProvider(Context context, TokenLoader<T> tokenLoader) {
        this.context = context;
        this.tokenLoader = tokenLoader;
    }

    @Override
    public void requestToken(TokenCallback<T> callback) {

        // With a null loader or a null callback the request does nothing.
        if (tokenLoader != null && callback != null) {

            // 获取 本地Token
            final Token token = TokenPrefs.getObject(context, "TOKEN_LOCAL_KEY");

            if (token == null || token.isExpired()) { // Token - NULL 或者 已过期

                //需要重新获取
                tokenLoader.loadToken(new TokenResultCallback<T>() {
                    @Override
                    public void onResult(T result) { // 加载器返回的 token内容

                        // A null result is neither stored nor reported, so the callback receives
                        // nothing; onTokenFailed is not called here.
                        if (result != null) {
                            //缓存到本地
                            TokenPrefs.putObject(context, "TOKEN_LOCAL_KEY", result);
                            callback.onTokenReceived(result);
                        }
                    }
                });

            } else {
                // Unchecked cast: a stored token of another Token subtype fails only when the
                // caller uses it as T.
                callback.onTokenReceived((T) token);
            }
        }
    }
}
