/*
 * Shows the older order-confirmation screen for one goods item and keeps only local UI state. The
 * invoice toggle, the full-payment choice and the WeChat/Alipay choice live only in the selected
 * state of their views, and openCheckout does not pass them on. initViews needs a logged-in
 * session before anything is shown, then fills in the quantity from the "number" extra. Every
 * click that is not handled locally ends in openCheckout. It forwards the same intent extras to
 * GoodsDetermineOrderPageCopyActivity and closes this screen, so address, invoice details and
 * payment are entered there.
 */
package com.norlabex.rabbit.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.views.CustomExpandableListView;

/**
 * 确认订单（旧版）：展示订单选项，下单与支付交给 GoodsDetermineOrderPageCopyActivity
 */
public class GoodsDetermineOrderPageActivity extends BaseActivity {

    /**
     * The invoice detail panel: initViews hides it, and it is shown only while isTikectIv is
     * selected.
     */
    @BindView(R.id.ticketInfoLL)
    LinearLayout ticketInfoLL;
    /**
     * Its selected state is the invoice on/off flag; onClick flips it and sets ticketInfoLL's
     * visibility to match.
     */
    @BindView(R.id.isTikectIv)
    ImageView isTikectIv;
    @BindView(R.id.titleTV)
    TextView mTitieTv;
    @BindView(R.id.consigneeTV)
    TextView mPsersonTv;
    @BindView(R.id.mobileTV)
    TextView mobileTV;
    @BindView(R.id.addressTV)
    TextView mAddressTv;
    @BindView(R.id.addressRl)
    RelativeLayout addressRl;
    @BindView(R.id.addAddressLl)
    LinearLayout addAddressLl;
    @BindView(R.id.payDiscountTv)
    TextView payDiscountTv;
    /**
     * allPayIv and noAllpayIv form a two-way choice: each click on either one, or on its row,
     * selects it and clears the other.
     */
    @BindView(R.id.allPayIv)
    ImageView allPayIv;
    @BindView(R.id.noAllpayIv)
    ImageView noAllpayIv;
    @BindView(R.id.companyNameEt)
    EditText companyNameEt;
    @BindView(R.id.shuihaoEt)
    EditText shuihaoEt;
    @BindView(R.id.parentLl)
    LinearLayout parentLl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.searchTV)
    TextView searchTV;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.updateAddressIV)
    ImageView updateAddressIV;
    @BindView(R.id.beizhuEt)
    EditText beizhuEt;
    @BindView(R.id.payTv)
    TextView payTv;
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;
    @BindView(R.id.quankuanLl)
    LinearLayout quankuanLl;
    @BindView(R.id.ticktLl)
    LinearLayout ticktLl;
    @BindView(R.id.pointsLl)
    LinearLayout pointsLl;
    @BindView(R.id.pointCountTv)
    TextView pointCountTv;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_total_price1)
    TextView tv_total_price1;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.allpay1)
    LinearLayout allpay1;
    @BindView(R.id.allpay)
    LinearLayout allpay;
    @BindView(R.id.ll_fapiao)
    LinearLayout ll_fapiao;
    @BindView(R.id.tv_lijian)
    TextView tv_lijian;
    @BindView(R.id.elv_shopping_car)
    CustomExpandableListView elvShoppingCar;
    @BindView(R.id.jifen)
    RelativeLayout jifen;
    @BindView(R.id.zhifu)
    RelativeLayout zhifu1;
    @BindView(R.id.jifenzhifu)
    RelativeLayout jifenzhifu;
    @BindView(R.id.discountRls)
    RelativeLayout discountRls;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.numjifen)
    TextView numjifen;
    @BindView(R.id.jiage)
    TextView jiage;
    /**
     * Paired with mSelectAliPay; each pay-method row click selects one of the two icons and clears
     * the other.
     */
    @BindView(R.id.iv_select_weixin)
    ImageView mSelectWxPay;
    @BindView(R.id.iv_select_alipay)
    ImageView mSelectAliPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_determine_order_page;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitieTv.setText("确认订单");
        // Checked before any extras are read; without a logged-in session the login screen opens,
        // this page finishes, and the return skips the rest.
        if (mSession.getUserLogin() == null) {
            LoginActivity.startLoginActivity(mContext);
            finish();
            return;
        }
        // A missing "number" extra defaults to 1, so the label reads "x1"; with number 3 it reads
        // "x3".
        num.setText("x" + getIntent().getIntExtra("number", 1));
        ticketInfoLL.setVisibility(View.GONE);
    }

    /** 旧版确认订单：地址、发票等仍在新版确认订单页填写与支付 */
    private void openCheckout() {
        // The extras are read again from this activity's intent with the same defaults (0 for
        // module type, goods id and sku id, 1 for quantity), so the target page gets exactly what
        // this page was started with.
        GoodsDetermineOrderPageCopyActivity.startGoodsDetermineOrderPageCopyActivity(this,
                getIntent().getIntExtra("module_type", 0),
                getIntent().getIntExtra("goods_id", 0),
                getIntent().getIntExtra("sku_id", 0),
                getIntent().getIntExtra("number", 1));
        // Finishing removes this page from the back stack, so pressing back on the checkout page
        // skips it.
        finish();
    }

    @OnClick({R.id.isTikectIv, R.id.addressRl, R.id.addAddressLl, R.id.allPayIv, R.id.noAllpayIv, R.id.backIV, R.id.tv_zhifu, R.id.payTv, R.id.tv_confirm_order, R.id.allpay1, R.id.allpay, R.id.ll_fapiao, R.id.discountRls, R.id.tv_zhifu1, R.id.ll_select_pay_weixin, R.id.ll_select_pay_alipay})
    public void onClick(View clicked) {
        switch (clicked.getId()) {
            case R.id.backIV:
                finish();
                break;
            // The invoice icon and its whole row both toggle the flag, and the new selected state
            // decides whether the invoice panel is visible.
            case R.id.isTikectIv:
            case R.id.ll_fapiao:
                isTikectIv.setSelected(!isTikectIv.isSelected());
                ticketInfoLL.setVisibility(isTikectIv.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.allPayIv:
            case R.id.allpay:
                allPayIv.setSelected(true);
                noAllpayIv.setSelected(false);
                break;
            case R.id.noAllpayIv:
            case R.id.allpay1:
                allPayIv.setSelected(false);
                noAllpayIv.setSelected(true);
                break;
            case R.id.ll_select_pay_weixin:
                mSelectWxPay.setSelected(true);
                mSelectAliPay.setSelected(false);
                break;
            case R.id.ll_select_pay_alipay:
                mSelectWxPay.setSelected(false);
                mSelectAliPay.setSelected(true);
                break;
            // The address rows, discount row, pay buttons and confirm button all land here, so
            // each of them only hands over to the newer checkout page.
            default:
                openCheckout();
                break;
        }
    }
}
