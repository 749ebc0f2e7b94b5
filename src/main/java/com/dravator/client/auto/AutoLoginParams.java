package com.dravator.client.auto;

/** A client page's sign-in request: the page to return to once the user is signed in. */
public class AutoLoginParams {
    private String redirectUrl;

    public AutoLoginParams() {
    }

    public AutoLoginParams(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
