package com.lantavel.picture_edit;

import java.io.File;

/**
 * Told by KLuBanUtil.compressImage when the compressed image file is ready and when the
 * compression has finished, whether it succeeded or not.
 */
public interface ItemDivider {
    void onCompressed(File file);

    void onCompletion();
}
