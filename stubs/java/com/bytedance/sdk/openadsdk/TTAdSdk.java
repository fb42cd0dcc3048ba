/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: a plain
 * stand-in for an ad service that can't run here. No ad is ever served: splash and
 * express requests report "no ad" through onError; a rewarded video "plays" at once and verifies
 * its reward, so the app's code after the reward runs. All callbacks arrive on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    /** Error code passed to onError when a request gets no ad. */
    private static final int NO_AD = -1;
    private static final String NO_AD_MESSAGE = "no ad: ad stand-in";

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative();
        }
    };

    private TTAdSdk() {
    }

    /** Starts the SDK for the app and returns its ad manager; nothing needs starting here. */
    public static TTAdManager init(Context context) {
        return MANAGER;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class AdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            // The timeout is ignored and onTimeout is never called here, while the Pangle SDK
            // calls onTimeout when no splash ad loads within that many milliseconds.
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
            post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            final RewardVideoAd ad = new RewardVideoAd(adSlot);
            post(() -> {
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }
    }

    private static final class RewardVideoAd implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;

        RewardVideoAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        /** The video "plays" through: shown, completed, reward verified, closed. */
        @Override
        public void showRewardVideoAd(Activity activity) {
            final RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            post(() -> {
                l.onAdShow();
                l.onVideoComplete();
                l.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                l.onAdClose();
            });
        }
    }
}
