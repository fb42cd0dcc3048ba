/*
 * Robolectric tests for the video pages opened from the video goods list, and for the heart toggle
 * in VideoActivity, all run against a local server. setUp starts the server, logs in user 1 and
 * installs a MediaPlayer info provider. Every source then reports a rendering-start event 10 ms
 * in, so players can reach a playing state. openFromList builds the list activity, taps a row and
 * returns the VideoDetailActivity the tap starts. page() finds a page view by adapter position,
 * and video() reads the application's video list, whose index the tests match to pager positions.
 */
package cn.norterex.frame.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.IjkVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.main.activity.WebviewActivity;
import localserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    /**
     * Kept so tests can build expected URLs from server.url().
     */
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.loginAs(1);
        // The placeholder video "plays" under Robolectric's MediaPlayer, showing its first frame after 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The MediaInfo arguments are a duration of 60000 ms and a preparation delay of 0, so
            // prepare finishes at once.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            info.scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
    }

    /** Opens the video goods list (feed "video") and taps its row at the position. */
    private VideoDetailActivity openFromList(int position) throws Exception {
        // The extras choose the list's feed: udata "video" selects the video goods, as the javadoc
        // above says, and the other extras are the title, colour and type the list screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeGoodsMoreActivity.class)
                .putExtra("title", "视频").putExtra("orienratioin", 0).putExtra("udata", "video")
                .putExtra("color", "#ffffff").putExtra("type", 0);
        HomeGoodsMoreActivity list = Robolectric.buildActivity(HomeGoodsMoreActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rl_menu);
        // Rows are bound after setup, so the test waits for the holder; clicking before then would
        // dereference null.
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return TestApp.launchNext(VideoDetailActivity.class);
    }

    private static View page(VideoDetailActivity activity, int position) throws Exception {
        // The pager keeps its pages in a RecyclerView at child 0, so a page is found by its
        // adapter position there.
        RecyclerView pages = (RecyclerView) activity.viewPager.getChildAt(0);
        TestApp.waitUntil(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean playing(View page) {
        return ((IjkVideoView) page.findViewById(R.id.av_player)).isPlaying();
    }

    private static HomeDataInfoGoods video(int position) {
        // The index is the same position used for the pager, so video(2) is the goods shown on
        // page 2.
        return (HomeDataInfoGoods) TinkApp.getApplication().getVideos().get(position);
    }

    @Test
    public void opensAtTheTappedVideoWithItsCardAndBuysThroughChangeUrl() throws Exception {
        VideoDetailActivity activity = openFromList(2);
        HomeDataInfoGoods goods = video(2);
        // By the id pattern "6" + plat + "0000" + i built in HomeFragmentTest, 6200001 is the
        // first goods of plat 2, which is the plat that appears in the buy URL below.
        assertEquals("6200001", goods.getTao_id());
        // The pager opens at the tapped row, not at 0.
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(goods.getTitle(), activity.tv_page_name.getText().toString());
        View page = page(activity, 2);
        // The title follows the platform tag.
        assertTrue(((TextView) page.findViewById(R.id.tagTextView)).getText().toString().endsWith(goods.getTitle()));
        // The price is shown as the raw price_new string with a ￥ prefix.
        assertEquals("￥" + goods.getPrice_new(), ((TextView) page.findViewById(R.id.tv_now_money)).getText().toString());
        // Waits for playback before the buy click, so that click happens on a page that is already
        // playing.
        TestApp.waitUntil(() -> playing(page));

        // JD (plat_type 2) is not installed: the converted buy link opens in the app's web page.
        page.findViewById(R.id.ll_goto_car).performClick();
        // The start can come after a server round trip, so the test waits for it rather than
        // reading at once.
        TestApp.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = TestApp.nextStarted();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // Expected form: server base + /item/{plat}/{tao_id}?uid={user}. Here that is
        // /item/2/6200001?uid=1, with the 1 coming from loginAs(1).
        assertEquals(server.url() + "/item/2/6200001?uid=1", web.getStringExtra("url"));
    }

    @Test
    public void swipingPlaysTheNextVideoAndBackAgainShowsTheFirstTitle() throws Exception {
        VideoDetailActivity activity = openFromList(0);
        View first = page(activity, 0);
        // The cover is hidden only once the first frame shows, which the provider schedules at 10
        // ms.
        TestApp.waitUntil(() -> playing(first) && first.findViewById(R.id.iv_cover).getVisibility() == View.GONE);

        activity.viewPager.setCurrentItem(1);
        View second = page(activity, 1);
        TestApp.waitUntil(() -> playing(second));
        // Moving to page 1 stops page 0's player and shows its cover again, while the header title
        // follows the new page.
        assertFalse(playing(first));
        assertEquals(video(1).getTitle(), activity.tv_page_name.getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_cover).getVisibility());

        activity.viewPager.setCurrentItem(0);
        TestApp.waitUntil(() -> playing(first));
        assertEquals(video(0).getTitle(), activity.tv_page_name.getText().toString());
    }

    private static int heart(VideoActivity activity) {
        // The heart state is compared through the resource id its drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.love_iv)).getDrawable()).getCreatedFromResId();
    }

    private VideoActivity openVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("path", server.url() + "/video/6100001.mp4").putExtra("id", 7);
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    @Test
    public void heartInVideoActivityTogglesAndIsCheckedOnOpen() throws Exception {
        VideoActivity activity = openVideo();
        // Settles first, so the check made on open has answered before the heart is read.
        TestApp.settle();
        assertEquals(R.mipmap.ic_love_new, heart(activity));
        activity.findViewById(R.id.ll_love).performClick();
        TestApp.waitUntil(() -> heart(activity) == R.mipmap.ic_love_red_new);

        // A second screen for the same id must open red, which shows the like was stored by the
        // server and not only on the first view.
        VideoActivity again = openVideo();
        TestApp.waitUntil(() -> heart(again) == R.mipmap.ic_love_red_new);
        again.findViewById(R.id.ll_love).performClick();
        TestApp.waitUntil(() -> heart(again) == R.mipmap.ic_love_new);
    }
}
