/*
 * Plays a vertical feed of goods videos inside VideoDetailActivity, one full item view per
 * HomeDataInfoGoods. Binding gives a holder a proxied stream URL and the goods overlay, then
 * records it in holderMap under its adapter position. play looks the chosen holder up there,
 * releases the previous player, shows that row's cover again and starts the new player with
 * looping. The shared videoListener hides the selected cover once frames render. onResume, onPause
 * and onDestroy forward to whichever player play last started, and play can only start a position
 * that has already been bound.
 */
package cn.norterex.frame.module.home.adapter;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.home.activity.GoodsInfoActivity;
import cn.norterex.frame.module.home.activity.VideoDetailActivity;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.utils.ImageLoader;

import com.dueeeke.videoplayer.listener.VideoListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.PlayerConfig;
import com.view.text.TagTextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TiktokAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int VIDEO_TYPE = 0;
    private int AD_TYPE = 1;

    private IjkVideoView nowAVPlayer;
    /**
     * -1 means no video is selected yet. play sets this to the requested position even when no
     * holder is bound there.
     */
    private int selectPosition = -1;
    private List<HomeDataInfoGoods> mVideoBeans;
    private VideoDetailActivity mActivity;
    /**
     * Maps adapter positions to holders and is filled in onBindViewHolder. Entries are added or
     * overwritten but never removed, so one recycled holder can sit under several positions.
     */
    private Map<Integer, MyViewHolder> holderMap = new HashMap<>();
    private Set<HomeDataInfoGoods> loveSet = new HashSet<>();
    private HomeDataInfoGoods downloadVideo;
    private boolean isVoiceOn = true;
    private boolean isDetail;
    /**
     * Controls whether the right and bottom overlays show. It is applied on every bind and toggled
     * by tapping the video.
     */
    private boolean isShowOtherView = true;
    private int stype;

    public TiktokAdapter(final VideoDetailActivity mActivity, List<HomeDataInfoGoods> mVideoBeans,
                         boolean isDetail, int stype) {
        this.mActivity = mActivity;
        this.mVideoBeans = mVideoBeans;
        this.isDetail = isDetail;
        this.stype = stype;
    }


    /**
     * Precondition: play must have set selectPosition first, since get(-1) on the list throws
     * IndexOutOfBoundsException.
     */
    public HomeDataInfoGoods getSelect() {
        return mVideoBeans.get(selectPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is a video row, so the cast to MyViewHolder in onBindViewHolder always
        // holds and onCreateViewHolder ignores viewType.
        return VIDEO_TYPE;
    }

    @Override
    public int getItemCount() {
        return mVideoBeans != null ? mVideoBeans.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        holder.itemView.getContext();
        final HomeDataInfoGoods item = mVideoBeans.get(position);
        if (holder.getItemViewType() == VIDEO_TYPE) {
            final MyViewHolder vh = (MyViewHolder) holder;
            // The player gets the address that the app's proxy returns for the completed mp4 URL,
            // not the raw URL.
            String playUrl = TinkApp.getProxy(vh.player.getContext())
                    .getProxyUrl(ImageLoader.completeUrl(item.getMp4_url()));
            vh.player.setUrl(playUrl);
            // The cover shows the goods picture over the player until rendering starts, when
            // videoListener hides it.
            ImageLoader.show(vh.cover, item.getPict_url());
            // Recording the holder here is what lets play, updateVoice and setOtherViewShow reach
            // this row later.
            holderMap.put(holder.getAdapterPosition(), vh);
            ImageLoader.show(vh.image, item.getPict_url());
            vh.tagTextView.setText(item.getTitle());
            Drawable mark = TinkApp.getApplication().getShopIcon(item.getPlat_type());
            if (mark != null) {
                vh.tagTextView.setTextTag(mark);
            }

            vh.tv_now_money.setText("￥" + item.getPrice_new());
            vh.tv_share_money.setText(" 预估赚: ￥" + item.getTkfee() + " ");

            // Discount text takes priority. Otherwise a coupon amount that is non-empty and not
            // exactly "0" is shown: "5" becomes the coupon label, while "0" hides the view.
            if (!TextUtils.isEmpty(item.getDiscount())) {
                vh.tv_coupon_money.setText(item.getDiscount());
                vh.tv_coupon_money.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(item.getCoupon_money()) && !item.getCoupon_money().equals("0")) {
                vh.tv_coupon_money.setText(" 券 ￥" + item.getCoupon_money() + "元 ");
                vh.tv_coupon_money.setVisibility(View.VISIBLE);
            } else {
                vh.tv_coupon_money.setVisibility(View.GONE);
            }

            // Reapplies the current overlay choice so a recycled holder matches the rest of the
            // feed.
            if (isShowOtherView) {
                vh.right.setVisibility(View.VISIBLE);
                vh.bottom.setVisibility(View.VISIBLE);
            } else {
                vh.right.setVisibility(View.GONE);
                vh.bottom.setVisibility(View.GONE);
            }
            vh.bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsInfoActivity.start(mActivity, item);
                }
            });
            // The download, share and cart views pass codes 1, 2 and 3 to the activity's
            // gotoInfoChange, with true as the third argument.
            vh.lin_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActivity != null) {
                        mActivity.gotoInfoChange(1, item, true);
                    }
                }
            });
            vh.lin_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActivity != null) {
                        mActivity.gotoInfoChange(2, item, true);
                    }
                }
            });
            vh.ll_goto_car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mActivity != null) {
                        mActivity.gotoInfoChange(3, item, true);
                    }
                }
            });
            // av_player is the same view as player, so tapping the video toggles the overlays on
            // every tracked row.
            vh.av_player.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setOtherViewShow(!isShowOtherView);
                }
            });
        }

    }

    /**
     * Updates the flag for future binds and, through holderMap, every holder already bound.
     */
    public void setOtherViewShow(boolean show) {
        this.isShowOtherView = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        for (Integer key : holderMap.keySet()) {
            MyViewHolder holder = holderMap.get(key);
            holder.right.setVisibility(visibility);
            holder.bottom.setVisibility(visibility);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Returns false without restarting when the position is already selected. Otherwise it returns
     * true, even if no holder is bound there yet.
     */
    public boolean play(int position) {
        if (selectPosition == position) {
            return false;
        }
        // Releases both the last started player and the previously selected holder's player. It
        // then shows that holder's cover again, so its next play begins behind the picture.
        if (nowAVPlayer != null) {
            nowAVPlayer.release();
        }
        if (selectPosition >= 0) {
            holderMap.get(selectPosition).player.release();
            holderMap.get(selectPosition).cover.setVisibility(View.VISIBLE);
        }
        selectPosition = position;
        if (holderMap.get(position) != null) {
            // Looping and screen scale are set again before start, matching what the holder
            // constructor set.
            PlayerConfig config = new PlayerConfig.Builder().setLooping().build();
            holderMap.get(position).player.setPlayerConfig(config);
            holderMap.get(position).player.setScreenScale(2);
            holderMap.get(position).player.start();
            nowAVPlayer = holderMap.get(position).player;
            // Volume is applied after nowAVPlayer is set, so a newly started video follows the
            // current voice setting.
            updateVoice();
        }


        return true;
    }

    public void updateVoice() {
        // Reads the selected holder from holderMap, so a bound selection is required; isVoiceOn is
        // applied to that player only.
        if (isVoiceOn) {
            holderMap.get(selectPosition).player.setVoiceOn();
        } else {
            holderMap.get(selectPosition).player.setVoiceOff();
        }
        for (Integer k : holderMap.keySet()) {
            MyViewHolder vh = holderMap.get(k);
        }

    }

    /**
     * nowAVPlayer stays null until play finds a bound holder, so these lifecycle calls do nothing
     * before then.
     */
    public void onResume() {
        if (nowAVPlayer != null) {
            nowAVPlayer.resume();
        }
    }

    public void onPause() {
        if (nowAVPlayer != null) {
            nowAVPlayer.pause();
        }
    }

    public void onDestroy() {
        if (nowAVPlayer != null) {
            nowAVPlayer.release();
        }
    }

    public void download() {

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public IjkVideoView player;
        public boolean isDownload = false;
        public ImageView cover, voice, like, image;
        public TextView likeCount, content, tv_like, tv_nickname, tv_content,
                tv_coupon_money, tv_share_money, tv_now_money;
        public RecyclerView tagListView;
        public View lin_download, lin_share, ll_goto_car, av_player;
        public View lin_window_bg, lin_test, lin_ring_av, lin_ring_music, lin_like;
        public ImageView iv_avatar;
        public View right, bottom;
        TagTextView tagTextView;

        /**
         * Configures looping, screen scale and the shared listener once per holder. It also stores
         * the holder as the item view's tag, so code holding only the view can get the holder
         * back.
         */
        MyViewHolder(View itemView) {
            super(itemView);

            player = itemView.findViewById(R.id.av_player);
            image = itemView.findViewById(R.id.image);
            tv_now_money = itemView.findViewById(R.id.tv_now_money);
            tv_coupon_money = itemView.findViewById(R.id.tv_coupon_money);
            tv_share_money = itemView.findViewById(R.id.tv_share_money);
            tagTextView = itemView.findViewById(R.id.tagTextView);
            tv_content = itemView.findViewById(R.id.tv_content);
            cover = itemView.findViewById(R.id.iv_cover);
            right = itemView.findViewById(R.id.lin_right);
            bottom = itemView.findViewById(R.id.lin_bottom);
            lin_download = itemView.findViewById(R.id.lin_download);
            lin_share = itemView.findViewById(R.id.lin_share);
            ll_goto_car = itemView.findViewById(R.id.ll_goto_car);
            av_player = itemView.findViewById(R.id.av_player);
            content = itemView.findViewById(R.id.tv_content);
            tagListView = itemView.findViewById(R.id.rv_list_tag);
            PlayerConfig config = new PlayerConfig.Builder().setLooping().build();
            player.setPlayerConfig(config);
            player.setScreenScale(2);
            player.setVideoListener(videoListener);
            itemView.setTag(this);
        }
    }

    /**
     * One listener serves every holder's player, so onInfo acts on the selected row rather than on
     * the player that sent the event.
     */
    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onInfo(int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {//开始播放
                // Hides the selected row's cover once its first frame renders, so the picture
                // stays in place until then.
                holderMap.get(selectPosition).cover.setVisibility(View.GONE);

            }
        }

        @Override
        public void onError() {

        }
    };

    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout item;
        public int mPosition;

        AdViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
        }
    }

}
