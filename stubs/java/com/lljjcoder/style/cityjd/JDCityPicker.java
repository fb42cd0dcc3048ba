/* Stand-in for citypicker's JD-style JDCityPicker (com.lljjcoder), which no registry serves: a bottom
 * sheet that picks province, then city, then district from the small list below, with tabs to step
 * back a level, and reports the three to the listener (closing it reports onCancel). */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/**
 * Only the six provinces in AREAS can be picked; citypicker's JDCityPicker offers its full list of
 * Chinese areas.
 */
public class JDCityPicker {
    /** Each row: the province, then "city:district,district" per city. */
    private static final String[][] AREAS = {
            {"北京市", "北京市:东城区,西城区,朝阳区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"广东省", "广州市:天河区,越秀区", "深圳市:南山区,福田区"},
            {"浙江省", "杭州市:西湖区,上城区", "宁波市:海曙区,江北区"},
            {"江苏省", "南京市:玄武区,鼓楼区", "苏州市:姑苏区,吴中区"},
            {"四川省", "成都市:锦江区,武侯区", "绵阳市:涪城区,游仙区"},
    };
    private static final int ACCENT = Color.parseColor("#E93B3D");

    private Context mContext;
    private OnCityItemClickListener mListener;
    private Dialog mDialog;
    private final TextView[] mTabs = new TextView[3];
    private ArrayAdapter<String> mAdapter;
    /** The level being picked (0 province, 1 city, 2 district) and the rows picked above it. */
    private int mLevel;
    private int mProvince, mCity;

    public void init(Context context) {
        mContext = context;
    }

    /**
     * The config is ignored here, so the picker always goes down to the district. In citypicker,
     * JDCityConfig sets options such as whether picking stops at the city or goes on to the
     * district.
     */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mDialog == null) build();
        showLevel(0);
        mDialog.show();
    }

    private void build() {
        float dp = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(mContext);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = text("所在地区", pad);
        title.setTextColor(Color.BLACK);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text("×", pad);
        close.setTextSize(20);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        header.addView(close);
        root.addView(header);

        LinearLayout tabs = new LinearLayout(mContext);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mTabs[i] = text("", pad);
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabs.addView(mTabs[i]);
        }
        root.addView(tabs);

        ListView list = new ListView(mContext);
        mAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (320 * dp)));

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) mListener.onCancel();
            }
        });
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private TextView text(String s, int pad) {
        TextView tv = new TextView(mContext);
        tv.setText(s);
        tv.setTextSize(15);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void pick(int position) {
        if (mLevel == 0) {
            mProvince = position;
            showLevel(1);
        } else if (mLevel == 1) {
            mCity = position;
            showLevel(2);
        } else {
            String[] city = AREAS[mProvince][mCity + 1].split(":");
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onSelected(new ProvinceBean(AREAS[mProvince][0]), new CityBean(city[0]),
                        new DistrictBean(city[1].split(",")[position]));
            }
        }
    }

    /** Lists the choices of a level; the tabs show the rows picked above it, then "请选择". */
    private void showLevel(int level) {
        mLevel = level;
        mAdapter.clear();
        if (level == 0) {
            for (String[] p : AREAS) mAdapter.add(p[0]);
        } else if (level == 1) {
            for (int i = 1; i < AREAS[mProvince].length; i++) mAdapter.add(AREAS[mProvince][i].split(":")[0]);
        } else {
            for (String d : AREAS[mProvince][mCity + 1].split(":")[1].split(",")) mAdapter.add(d);
        }
        String[] picked = {AREAS[mProvince][0], AREAS[mProvince][Math.min(mCity + 1, AREAS[mProvince].length - 1)].split(":")[0]};
        for (int i = 0; i < 3; i++) {
            mTabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
            mTabs[i].setText(i < level ? picked[i] : "请选择");
            mTabs[i].setTextColor(i < level ? Color.BLACK : ACCENT);
        }
    }
}
