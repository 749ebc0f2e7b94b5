/*
 * Declares three no-argument hooks that implementers receive for authorization-related events.
 */
package app.me.dialog;

public interface AuthorizationCallback {
	void onAuthorizationCallback();
	void onAuthorizationStatusCallback();
	void onPromptCallback();
}
