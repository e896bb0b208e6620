/*
 * Sets up Glide from the app module GlideConfig, which supplies the options and the
 * manifest-parsing answer unchanged. Component registration runs the AoGlideModule library module
 * first and then GlideConfig, both on the same registry. The GlideConfig built in the constructor
 * is reused by every later call.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.auto.lite.glide.GlideConfig;
import com.bytedance.awemeopen.infra.plugs.glide.AoGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written in the form Glide's annotation processor generates: the app's module (GlideConfig) with the library
 * modules it includes.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final GlideConfig appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new GlideConfig();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    // The library module registers first, so GlideConfig sees a registry that already holds the
    // library's components.
    new AoGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @NonNull
  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set excludes no module.
    return Collections.emptySet();
  }
}
