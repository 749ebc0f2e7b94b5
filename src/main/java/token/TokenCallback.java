/*
 * Receives the outcome of a token request, either the token or a failure.
 */
package token;

import com.dravator.intelligentspeech.token.Token;

public interface TokenCallback<T extends Token> {

    void onTokenReceived(T tokenRequestInfo);

    void onTokenFailed();

}
