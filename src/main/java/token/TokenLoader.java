/*
 * Fetches a fresh token and hands it to the given callback.
 */
package token;

import com.dravator.intelligentspeech.token.Token;

public interface TokenLoader<T extends Token> {

    void loadToken(TokenResultCallback<T> callback);

}
