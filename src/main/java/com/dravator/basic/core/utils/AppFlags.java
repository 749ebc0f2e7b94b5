package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Context;
import android.location.Address;

import androidx.annotation.Nullable;

import com.dravator.basic.common.location.LocationHelper;
import com.dravator.basic.dao.model.response.AddressInfo;

/**
 * Finds where the user is for the local channel: the device's position through LocationHelper,
 * handed on as an AddressInfo whose code is the address's postal code.
 */
public class AppFlags {

    public interface AddressCallback {
        /** The area found, or null when there is no permission, position or code. */
        void onAddressInfo(@Nullable AddressInfo addressInfo);
    }

    private final Context context;

    private AppFlags(Context context) {
        this.context = context;
    }

    /** The context must be the page's activity, which the location service asks for. */
    public static AppFlags getInstance(Context context) {
        return new AppFlags(context);
    }

    public void startLocation(AddressCallback callback) {
        if (!(context instanceof Activity)) {
            callback.onAddressInfo(null);
            return;
        }
        LocationHelper.getInstance().startLocation((Activity) context, new LocationHelper.LocationCallback() {
            @Override
            public void onNoPermission() {
                callback.onAddressInfo(null);
            }

            @Override
            public void onLocationResult(@Nullable Address address) {
                if (address == null || address.getPostalCode() == null) {
                    callback.onAddressInfo(null);
                    return;
                }
                AddressInfo info = new AddressInfo();
                info.setAddressCode(address.getPostalCode());
                callback.onAddressInfo(info);
            }
        });
    }
}
