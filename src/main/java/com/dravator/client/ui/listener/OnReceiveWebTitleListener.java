package com.dravator.client.ui.listener;

/** Told the title of the page that a client web view has loaded. */
public interface OnReceiveWebTitleListener {
    void onReceiveWebTitle(String title);
}
