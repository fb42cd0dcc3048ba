/*
 * Shows a list of MyZGOrderBean rows handed in by the caller and loads nothing itself. The rows
 * live in the fragment's arguments under "list": create stores them, search replaces them, and
 * showList reads them back into mList and the adapter. A tap uses its position to look up the row
 * in mList and opens OrderInfoActivity for it. initView must run before showList, because showList
 * uses the adapter and loadingLayout that initView creates.
 */
package cn.norterex.frame.module.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.norterex.basic.core.base.BaseFragment;
import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.core.page.LoadingLayout;
import cn.norterex.frame.R;
import cn.norterex.frame.module.mine.activity.OrderInfoActivity;
import cn.norterex.frame.module.mine.adapter.MyOrderAdapter;
import cn.norterex.frame.module.mine.bean.MyZGOrderBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's own orders of one state, as handed over by MyOrderActivity. A row opens the order.
 */
public class MyZGOrderFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Stays null until initView builds it.
     */
    private MyOrderAdapter adapter = null;
    private LoadingLayout loadingLayout;
    /**
     * The rows shown last. Click positions index into it, so it must match the adapter's list
     * entry for entry.
     */
    private ArrayList<MyZGOrderBean> mList = new ArrayList<>();

    public static MyZGOrderFragment create(List<MyZGOrderBean> list) {
        MyZGOrderFragment fragment = new MyZGOrderFragment();
        Bundle bundle = new Bundle();
        // Stores a copy, so later changes to the caller's list do not reach this fragment's rows.
        bundle.putSerializable("list", new ArrayList<>(list));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_info_goods;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // With the list wrapped, showEmpty can put an empty view in place of the rows.
        loadingLayout = LoadingLayout.wrap(rv);
        // Pull-to-refresh is off, so the rows change only through search.
        refreshLayout.setEnableRefresh(false);
        adapter = new MyOrderAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes mList, which showList always fills together with the adapter,
                // so the two stay in step.
                OrderInfoActivity.nav(getContext(), mList.get(position));
            }
        });
    }

    @Override
    protected void loadData() {
        showList();
    }

    /**
     * Replaces the rows. The activity refills its own list later, so a copy is kept.
     */
    public void search(List<MyZGOrderBean> list) {
        // Needs the arguments that create set. The new rows are stored even when there is no view
        // yet.
        getArguments().putSerializable("list", new ArrayList<>(list));
        // Without a view the rows wait in the arguments until the next showList, which loadData
        // calls.
        if (getView() != null) {
            showList();
        }
    }

    @SuppressWarnings("unchecked")
    private void showList() {
        // Reads back the list that create or search last stored.
        mList = (ArrayList<MyZGOrderBean>) getArguments().getSerializable("list");
        // Copying the rows into an ArrayList<MultiItemEntity> gives the element type the adapter
        // accepts.
        adapter.setList(new ArrayList<MultiItemEntity>(mList));
        // With no rows the LoadingLayout shows its empty state instead of the list.
        if (mList.size() == 0) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }
}
