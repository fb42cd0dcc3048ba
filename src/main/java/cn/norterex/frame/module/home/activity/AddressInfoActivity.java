/*
 * Collects a new delivery address from a form and hands it back through the event bus, without
 * saving it anywhere here. The region is picked with a province-city-district picker and the other
 * fields are typed. Tapping save runs addAddress, which validates the fields in a fixed order and,
 * on success, posts a SelectAdddressEvent carrying an AddressInfo before closing the screen.
 * Whoever needs the address must be subscribed to that event before this activity posts it.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.InputMethodUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.event.SelectAdddressEvent;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.bean.AddressInfo;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.style.cityjd.JDCityConfig;
import com.lljjcoder.style.cityjd.JDCityPicker;

import org.greenrobot.eventbus.EventBus;

public class AddressInfoActivity extends BaseActivity {
    @BindView(R.id.et_recieve_name)
    EditText etRecieveName;
    @BindView(R.id.et_recieve_phone)
    EditText etRecievePhone;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_page_name)
    TextView tvPageName;

    /**
     * Starts the screen with a plain intent; nothing is passed in to prefill the form.
     */
    public static void nav(Context context) {
        context.startActivity(new Intent(context, AddressInfoActivity.class));
    }

    @Override
    protected void initView() {
        tvPageName.setText("新建收货地址");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_info;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @OnClick({R.id.iv_back, R.id.tv_choose_address, R.id.tv_save})
    public void onViewClicked(View view) {
        // Back, region and save all route here; the binding class attaches this method to those
        // three ids.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_choose_address:
                InputMethodUtils.hide(etRecieveName);
                JDCityPicker jdCityPicker = new JDCityPicker();

                JDCityConfig jdCityConfig = new JDCityConfig.Builder()
                        .build();

                // Set after build, so the picker offers three levels: province, city and district.
                jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
                jdCityPicker.init(this);
                jdCityPicker.setConfig(jdCityConfig);
                jdCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                    @Override
                    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                        // The names are joined with hyphens, e.g. A, B and C give "A-B-C";
                        // addAddress later reads this text as the region and stores it as
                        // area_info.
                        tvChooseAddress.setText(province.getName() + "-" + city.getName() + "-" + district.getName());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                jdCityPicker.showCityPicker();
                break;
            case R.id.tv_save:
                addAddress();
                break;
        }
    }

    private void addAddress() {
        // Checks run in order and stop at the first failure with a toast: name present, phone
        // present, phone exactly 11 characters, detail present, region present, detail at most 50
        // characters. Every value is trimmed first, so input made only of spaces counts as empty.
        String name = etRecieveName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入收货人!");
            return;
        }

        String phone = etRecievePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入收货人电话!");
            return;
        }
        // Only the length is checked, e.g. 10 or 12 characters are rejected.
        if (phone.length() != 11) {
            showToast("请输入正确的手机号码!");
            return;
        }

        String detailAddress = etDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("请输入详细地址!");
            return;
        }

        String addressTips = tvChooseAddress.getText().toString().trim();
        // The region counts as chosen once the picker has put text in this view.
        if (TextUtils.isEmpty(addressTips)) {
            showToast("请选择单位地址!");
            return;
        }
        if (detailAddress.length() > 50) {
            showToast("地址信息太长请重新输入!");
            return;
        }

        AddressInfo addressInfo = new AddressInfo();
        addressInfo.setAddress(detailAddress);
        addressInfo.setTrue_name(name);
        addressInfo.setMob_phone(phone);
        addressInfo.setArea_info(addressTips);

        // The address leaves this screen only through this event, and finish follows so the screen
        // closes once the event is posted.
        EventBus.getDefault().post(new SelectAdddressEvent(addressInfo));
        this.finish();
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }
}
