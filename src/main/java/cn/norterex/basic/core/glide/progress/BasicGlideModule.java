/*
 * Registers the app-wide Glide module. Turning manifest parsing off stops Glide from scanning the
 * manifest for older-style modules at start.
 */
package cn.norterex.basic.core.glide.progress;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Glide's annotation processor generates GlideApp beside it.
 */
@GlideModule
public final class BasicGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
