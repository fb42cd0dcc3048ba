/*
 * Robolectric tests of the material tab, a list of posts loaded page by page from the local
 * server, each with copy and share actions. openTab launches the main screen, clicks the third
 * bottom tab and takes the rl_menu list from the MaterialFragment's view. row() scrolls a position
 * into view and waits for it to be bound, and data() reads the adapter's posts. The tests check
 * paging, the copied text for the logged-in user, saving of shared images, and decoration count
 * after rebinding.
 */
package cn.norterex.frame.module.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.norterex.basic.utils.CopyUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.main.activity.MainActivity;
import cn.norterex.frame.utils.GlideDownloadUtils;

@RunWith(RobolectricTestRunner.class)
public class MaterialFragmentTest {
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void openTab() throws Exception {
        TestApp.startServer();
        main = TestApp.launchMain();
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(2).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // If there is more than one MaterialFragment, the last one found is used.
            if (f instanceof MaterialFragment) rv = f.getView().findViewById(R.id.rl_menu);
        }
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
    }

    private View row(int position) throws Exception {
        // Scrolls first, because an off-screen position is never bound and the wait would time
        // out.
        rv.scrollToPosition(position);
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private List<HomeDataInfoGoods> data() {
        return ((BaseQuickAdapter<HomeDataInfoGoods, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void feedShowsPageOneThenAppendsPageTwo() throws Exception {
        ViewGroup row = (ViewGroup) row(0);
        assertEquals("好物推荐 券后19.90元", ((TextView) row.findViewById(R.id.tv_top_tag)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Page 1 holds 5 posts.
        assertEquals(5, data().size());

        // Reaching the last row makes the list load page 2, which brings the total to 10.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        TestApp.waitUntil(() -> data().size() == 10);
        assertEquals("6100001", data().get(0).getTao_id());
        assertEquals("6200001", data().get(6).getTao_id());
    }

    @Test
    public void copyPutsEachPostsChangeUrlTextOnTheClipboardAndShareSavesItsImagesAndOpensTheSheet() throws Exception {
        // Logging in as user 7 makes the copied token carry "U7".
        TestApp.loginAs(7);
        row(0).findViewById(R.id.ll_copy).performClick();
        // Copying waits for the converted text, a token built from the post's tao id and the user.
        TestApp.waitUntil(() -> CopyUtils.copyToText().contains("￥16100001U7￥"));
        assertTrue(CopyUtils.copyToText().startsWith("新款碎花雪纺连衣裙\n【在售价】19.90元"));

        row(1).findViewById(R.id.ll_copy).performClick();
        TestApp.waitUntil(() -> CopyUtils.copyToText().contains("￥16100003U7￥"));

        row(1).findViewById(R.id.ll_share).performClick();
        TestApp.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("BottomDialog") != null);
        // Sharing leaves the clipboard empty.
        assertEquals("", CopyUtils.copyToText());
        File saved = new File(Environment.getExternalStorageDirectory(), "仙女头像");
        // The number of images expected is the count of pipe-separated entries in small_images,
        // and the test waits until the save folder holds that many files.
        int images = data().get(1).getSmall_images().split("\\|").length;
        TestApp.waitUntil(() -> saved.list() != null && saved.list().length == images);
    }

    @Test
    public void reboundPostsKeepOneSpacingAndAFailedImageSaveSaysSo() throws Exception {
        // After a full rebind, the nested image list must still have one decoration, not one more
        // per bind.
        rv.getAdapter().notifyDataSetChanged();
        assertEquals(1, ((RecyclerView) row(0).findViewById(R.id.rv)).getItemDecorationCount());

        File missing = new File(main.getCacheDir(), "missing.png");
        // A failed download shows a toast and writes nothing into the save folder.
        GlideDownloadUtils.saveFile(main, missing, "http://img.example/missing.png");
        TestApp.settle();
        assertEquals("图片下载失败", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "仙女头像");
        assertEquals(0, saved.list().length);
    }
}
