/*
 * Runs the main screen's category tab against the test server. It checks the children of the first
 * category, switches to another category and checks that the grid reloads, then opens one child's
 * goods list. Rows are read through their view holders. A holder exists only after its row is laid
 * out, so every read waits for the holder first.
 */
package cn.norterex.frame.module.classify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.norterex.frame.R;
import cn.norterex.frame.TestApp;
import cn.norterex.frame.module.home.activity.HomeGoodsMoreActivity;
import cn.norterex.frame.module.main.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ClassifyFregmentTest {

    /**
     * Reads the text of view id in the row at position. findViewHolderForAdapterPosition returns
     * null until RecyclerView has laid that row out, which is why the wait comes first.
     */
    private static String text(RecyclerView rv, int position, int id) throws Exception {
        TestApp.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryShowsItsChildrenAndAChildOpensItsGoods() throws Exception {
        TestApp.startServer();
        MainActivity main = TestApp.launchMain();
        ((ViewGroup) main.findViewById(R.id.ll_tab)).getChildAt(1).performClick();
        Fragment tab = null;
        // Keeps the last ClassifyFregment found. The test relies on one being present, because tab
        // is dereferenced next.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ClassifyFregment) tab = f;
        RecyclerView left = tab.getView().findViewById(R.id.rv_1);
        RecyclerView grid = tab.getView().findViewById(R.id.rv_2);

        assertEquals("女装", text(left, 0, R.id.tv_name));
        assertEquals("连衣裙", text(grid, 0, R.id.service_name));
        assertEquals(4, left.getAdapter().getItemCount());

        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The old children stay in the grid until the new answer arrives, so the wait is on the
        // first grid text turning into the second category's first child.
        TestApp.waitUntil(() -> "零食".equals(text(grid, 0, R.id.service_name)));
        assertEquals("茶饮", text(grid, 2, R.id.service_name));
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The grid click starts the goods list screen, and launchNext hands back that started
        // activity.
        HomeGoodsMoreActivity list = TestApp.launchNext(HomeGoodsMoreActivity.class);
        assertEquals("零食", ((TextView) list.findViewById(R.id.tv_page_name)).getText().toString());
        RecyclerView goods = list.findViewById(R.id.rl_menu);
        assertTrue(text(goods, 0, R.id.tagTextView).endsWith("升级版每日坚果混合装"));
        assertEquals(5, ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size());
    }
}
