/*
 * Order form for a single goods item: it shows the item, a quantity from 1 to 99 with its total,
 * and a delivery address, then creates the order on the server and starts WeChat payment. The
 * goods arrive in the Intent from nav. The address arrives later as a SelectAdddressEvent on the
 * EventBus, after the address screen has been opened. Quantity and address changes redraw the form
 * through setPiceText and setAddressText. Submitting requires an address before clientorder sends
 * the stored total.
 */
package cn.norterex.frame.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norterex.basic.core.mvp.MvpPresenter;
import cn.norterex.frame.R;
import cn.norterex.frame.common.TinkApp;
import cn.norterex.frame.event.SelectAdddressEvent;
import cn.norterex.frame.module.base.BaseActivity;
import cn.norterex.frame.module.home.bean.AddressInfo;
import cn.norterex.frame.module.home.bean.HomeDataInfoGoods;
import cn.norterex.frame.module.login.activity.LoginActivity;
import cn.norterex.frame.okgo.callback.JsonCallback;
import cn.norterex.frame.okgo.model.BaseResponse;
import cn.norterex.frame.pay.WeChatOrderEntry;
import cn.norterex.frame.pay.WeChatPay;
import cn.norterex.frame.utils.ImageLoader;
import cn.norterex.frame.utils.ToastUtil;
import cn.norterex.frame.utils.UserUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.view.text.TagTextView;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 填写订单
 */
public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.shopcar_tvTotalPrice)
    TextView shopcar_tvTotalPrice;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tagTextView)
    TagTextView tagTextView;
    @BindView(R.id.tv_now_money)
    TextView tv_now_money;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shopcart_etNum)
    TextView tv_shopcart_etNum;
    @BindView(R.id.no_tv)
    TextView no_tv;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;

    private HomeDataInfoGoods info=null;
    private int shoppingNumber = 1;
    /**
     * Two fixed decimal places for the total, so 59.7 shows as "59.70".
     */
    private DecimalFormat df=new DecimalFormat("0.00");


    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Formatted total set by setPiceText; the same string is sent as the order price.
     */
    private String mAllPice="";
    @BindView(R.id.tv_page_name)
    TextView tvPageName;

    /**
     * Null until an address event arrives; submit refuses to order while it is null.
     */
    private AddressInfo mAddressInfo;
    private IWXAPI mIWXAPI;

    /**
     * Users who are not logged in get the login screen instead, and this code does not open the
     * order form afterwards.
     */
    public static void nav(Context context, HomeDataInfoGoods bean) {
        if (!UserUtils.getInstance().isLogin()){
            context.startActivity(new Intent(context, LoginActivity.class));
        }else {
            Intent starter = new Intent(context, OrderConfirmActivity.class);
            starter.putExtra("goods",bean);
            context.startActivity(starter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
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
     * Must stay true so that selectAddressEvent is subscribed and the chosen address can arrive.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        tvPageName.setText("填写订单");
        // info must be present, as nav always puts it; every later price and order step
        // dereferences it.
        info= (HomeDataInfoGoods) getIntent().getSerializableExtra("goods");
        ImageLoader.show(image,info.getPict_url());
        tagTextView.setText(info.getTitle());
        // The platform icon is shown as a tag before the title only when the application has one
        // for this platform type.
        Drawable drawable = TinkApp.getApplication().getShopIcon(info.getPlat_type());
        if (drawable != null) {
            tagTextView.setTextTag(new Drawable[]{drawable});
        }
        tv_now_money.setText("￥"+info.getPrice_new());

        setAddressText();
        setPiceText();

        // API object registered once here and passed to WeChatPay when the order reply comes back.
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");

    }

    private void setAddressText() {
        if (mAddressInfo==null){
            address_ll.setVisibility(View.GONE);
            no_tv.setVisibility(View.VISIBLE);
        }else {
            address_ll.setVisibility(View.VISIBLE);
            no_tv.setVisibility(View.GONE);
            tv_name.setText(mAddressInfo.getTrue_name());
            tv_phone.setText(mAddressInfo.getMob_phone());
            tv_address.setText(mAddressInfo.getArea_info()+"  "+mAddressInfo.getAddress());
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.iv_back, R.id.list_shopcart_btnAdd, R.id.list_shopcart_btnDel,R.id.select_address_ll,
            R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.list_shopcart_btnAdd:
                // Quantity is held between 1 and 99, and each change recomputes the total.
                shoppingNumber += 1;
                if (shoppingNumber > 99) {
                    shoppingNumber = 99;
                }
                setPiceText();
                break;
            case R.id.list_shopcart_btnDel:
                shoppingNumber -= 1;
                if (shoppingNumber <= 1) {
                    shoppingNumber = 1;
                }
                setPiceText();
                break;
            case R.id.select_address_ll:
                AddressInfoActivity.nav(OrderConfirmActivity.this);
                break;
            case R.id.submit_bt:
                if(mAddressInfo==null){
                    ToastUtil.show(mActivity,"请添加收货地址！",Toast.LENGTH_SHORT);
                    return;
                }

                if (shoppingNumber<1){
                    ToastUtil.show(mActivity,"请选择购买数量！",Toast.LENGTH_SHORT);
                    return;
                }
                // 创建订单，提起支付
                clientorder();

                break;

        }
    }

    private void setPiceText() {
            tv_shopcart_etNum.setText(""+shoppingNumber);
            // price_new is a decimal string parsed as a double and multiplied by the quantity,
            // e.g. "19.9" × 3 = 59.699999999999996, which formats to "59.70".
            mAllPice= df.format((Double.valueOf(info.getPrice_new())*shoppingNumber));

        shopcar_tvTotalPrice.setText("￥"+mAllPice);
    }

    /**
     * Runs on the main thread, so it can update the address views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddressEvent(SelectAdddressEvent event) {
        mAddressInfo = event.info;
        setAddressText();
    }


    private void clientorder(){
        showLoadingDialog();
        GetRequest request = OkGo.get("https://api.example/api/do.aspx")
                .params("type", "ClientOrder")
                .params("orderno", System.currentTimeMillis()+""+UserUtils.getInstance().getUserId())
                .params("taoid", info.getTao_id())
                .params("image", info.getPict_url())
                .params("title",info.getTitle())
                .params("num", shoppingNumber)
                .params("price", mAllPice)
                .params("address", mAddressInfo.getArea_info()+" "+mAddressInfo.getAddress())
                .params("username", mAddressInfo.getTrue_name())
                .params("phone",mAddressInfo.getMob_phone());
        request.execute(new JsonCallback<BaseResponse<WeChatOrderEntry>>() {
            @Override
            public void onSuccess(Response<BaseResponse<WeChatOrderEntry>> response) {
                dismissLoadingDialog();
                // code 1 means the order was created: its payment data goes to WeChatPay and the
                // form closes. Any other code shows the server's message and leaves the form open
                // for another try.
                if (response.body().code==1){
                    new WeChatPay().pay(mActivity,response.body().data,mIWXAPI);
                    finish();
                }else {
                    ToastUtil.show(mActivity,response.body().msg,Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Response<BaseResponse<WeChatOrderEntry>> response) {
                super.onError(response);
                // Dismisses the loading dialog on failure too, so the form stays usable.
                dismissLoadingDialog();
            }
        });
    }
}
