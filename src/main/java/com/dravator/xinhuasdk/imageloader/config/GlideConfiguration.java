/*
 * Registers Glide components at startup from the shared ConfigBuilder singleton. Network images
 * load through its OkHttp client when one is set, and SVG decoding is added only when SVG support
 * is enabled. Manifest module parsing is off, and builder options stay at Glide's defaults.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import imageconfig.ConfigBuilder;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
  @Override
  public boolean isManifestParsingEnabled() {
    // Returning false stops Glide from also scanning the manifest for older-style modules, so only
    // annotated modules apply.
    return false;
  }

  @Override public void applyOptions(Context context, GlideBuilder builder) {
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    ConfigBuilder configBuilder = ConfigBuilder.getInstance();
    OkHttpClient okClient = configBuilder.getOkHttpClient();
    // Load network images through the configured OkHttp client when one is set
    if (okClient != null) {
      registry.replace(GlideUrl.class, InputStream.class,
          new OkHttpUrlLoader.Factory(okClient));
    }
    if (configBuilder.isSvgEnabled()) {
      // The decoder turns an InputStream into an SVG, and the transcoder turns that SVG into a
      // PictureDrawable, so SVG files load as drawables.
      registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder()).append(InputStream.class, SVG.class, new SvgDecoder());
    }
  }
}
