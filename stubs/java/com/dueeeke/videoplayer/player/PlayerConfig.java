/* Stand-in for dkplayer's PlayerConfig (com.dueeeke.videoplayer), which no registry serves: playback options. */
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    final boolean mLooping;

    private PlayerConfig(Builder builder) {
        mLooping = builder.mLooping;
    }

    public static class Builder {
        private boolean mLooping;

        public Builder setLooping() {
            mLooping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
