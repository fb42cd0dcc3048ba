/*
 * Declares the wallpaper service and gives the app a way to broadcast a mute request within its
 * own package.
 */
package cn.norterex.frame.service;

import android.content.Context;
import android.content.Intent;
import android.service.wallpaper.WallpaperService;

/**
 * The live video wallpaper. The app only asks it to mute.
 */
public class VideoWallpaper extends WallpaperService {
    public static final String ACTION_VOICE_SILENCE = "cn.norterex.frame.VOICE_SILENCE";

    public static void setVoiceSilence(Context context) {
        // setPackage limits delivery to receivers inside this app.
        context.sendBroadcast(new Intent(ACTION_VOICE_SILENCE).setPackage(context.getPackageName()));
    }

    @Override
    public Engine onCreateEngine() {
        // Returns a plain Engine with no drawing code of its own.
        return new Engine();
    }
}
