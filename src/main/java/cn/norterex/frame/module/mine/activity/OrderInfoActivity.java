/*
 * Shows one order, passed in as a serialized MyZGOrderBean, and lets the buyer pay for it through
 * WeChat while it awaits payment. initView fills the views from the bean, hides optional rows with
 * empty text, and registers a WeChat API handle. The pay button requests a payment order for the
 * bean's id and hands the result to WeChatPay with that handle. The bean is read only from the
 * intent, so the screen must be started through nav.
 */
package cn.norterex.frame.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.basic.utils.InputMethodUtils;
import cn.norterex.frame.R;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.mine.bean.MyZGOrderBean;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.pay.WeChatOrderEntry;
import cn.norterex.frame.pay.WeChatPay;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.text.TagTextView;

public class OrderInfoActivity extends BaseActivity {

    @BindView(R.id.order_type_name_tv)
    TextView order_type_name_tv;//订单状态
    @BindView(R.id.tv_name)
    TextView tv_name;//买家名字
    @BindView(R.id.tv_phone)
    TextView tv_phone;//买家电话
    @BindView(R.id.tv_address)
    TextView tv_address;// 地址
    @BindView(R.id.tv_page_name)
    TextView tvPageName;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tx2_2)
    TextView tx2_2;
    @BindView(R.id.tv_number)
    TextView tv_number;//商品数量
    @BindView(R.id.tagTextView)
    TagTextView tagTextView;//商品标题
    @BindView(R.id.order_confirm_relative)
    RelativeLayout order_confirm_relative;//待付款时显示
    @BindView(R.id.add_time_tv)
    TextView addTimeTv;//创建时间
    @BindView(R.id.payment_time_tv)
    TextView paymentTimeTv;//支付时间
    @BindView(R.id.order_number_tv)
    TextView order_number_tv;//订单编号

    private MyZGOrderBean orderBean;

    /**
     * The bean travels as a Serializable extra under "bean", the key that initView reads back.
     */
    public static void nav(Context context, MyZGOrderBean orderBean) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("bean", orderBean);
        context.startActivity(intent);
    }

    /**
     * Left empty because every value shown comes from the intent in initView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected boolean isSetImmersionBar() {
        return true;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    /**
     * Created in initView and later passed to WeChatPay, so payment relies on initView having run.
     */
    private IWXAPI mIWXAPI;

    @Override
    protected void initView() {
        tvPageName.setText("订单详情");

        orderBean = (MyZGOrderBean) getIntent().getSerializableExtra("bean");
        order_type_name_tv.setText(orderBean.getState());
        tv_name.setText(orderBean.getSperson());
        tv_phone.setText(orderBean.getPhone());
        tv_address.setText(orderBean.getAddress());

        ImageLoader.show(image, orderBean.getSimage());
        tagTextView.setText(orderBean.getStitle());
        // The price text is shown as returned, with a yuan sign prepended.
        tx2_2.setText("￥" + orderBean.getSprice());
        tv_number.setText(orderBean.getSnum());

        // Creation time, payment time and order number rows are hidden when their value is null or
        // empty; for example, an order with no pay time shows no payment row.
        setTextAndVisibility(addTimeTv, orderBean.getAddtime(), "创建时间：");
        setTextAndVisibility(paymentTimeTv, orderBean.getPaytime(), "支付时间：");
        setTextAndVisibility(order_number_tv, orderBean.getOrderno(), "订单编号：");

        // The pay area shows only for the state 待付款; any other state hides it.
        order_confirm_relative.setVisibility(orderBean.getState().equals("待付款") ? View.VISIBLE : View.GONE);

        // The handle is created and registered with the app id before any payment call can use it.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both hide the view. Otherwise the label and
     * value are joined, as in "订单编号：" followed by the order number.
     */
    private void setTextAndVisibility(TextView view, String text, String label) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(label + text);
        }
    }

    @OnClick({R.id.iv_back, R.id.submit_bt})
    public void onViewClicked(View view) {
        InputMethodUtils.hide(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit_bt:
                clientorder();
                break;
        }
    }

    /**
     * 创建微信支付订单并调起支付
     */
    private void clientorder() {

        // The dialog closes on both success and error.
        showLoadingDialog();
        OkGo.<BaseResponse<WeChatOrderEntry>>get("https://shop.example/api/do.aspx")//
                .params("type","CreateWxPay")
                .params("orderid", orderBean.getId())
                .execute(new JsonCallback<BaseResponse<WeChatOrderEntry>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<WeChatOrderEntry>> response) {
                        dismissLoadingDialog();
                        // Only a response code of 1 goes on to payment; any other code shows the
                        // server's msg as a toast and keeps the screen open.
                        if (response.body().code == 1) {
                            WeChatPay weChatPay = new WeChatPay();
                            weChatPay.pay(mActivity, response.body().data, mIWXAPI);
                            // The screen closes right after payment is launched, so the payment
                            // result is not handled here.
                            finish();
                        } else {
                            ToastUtil.show(mActivity, response.body().msg, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponse<WeChatOrderEntry>> response) {
                        super.onError(response);
                        dismissLoadingDialog();
                    }
                });
    }
}
