/*
 * Receives a loaded token from a loader; the token may be null.
 */
package token;

import com.dravator.intelligentspeech.token.Token;

public interface TokenResultCallback<T extends Token> {
    void onResult(T token);
}
