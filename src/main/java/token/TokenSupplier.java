/*
 * Entry point for callers that want a token delivered through a callback.
 */
package token;

import com.dravator.intelligentspeech.token.Token;

public interface TokenSupplier<T extends Token> {

    void requestToken(TokenCallback<T> callback);

}
