/*
 * Shows the detail page for one service, whose int id arrives as the "id" intent extra, and lets
 * the user buy it, collect or uncollect it, open its provider and call support. initViews reads
 * the id, builds the fixed tag row and fires the detail request; its callback fills the title,
 * price, guarantee rows, banner pager, provider card, case list and the HTML body in the WebView.
 * The callback also stores the reply in mData, which most click handlers and both popups read
 * afterwards, so those handlers expect the request to have succeeded first. A single onClick
 * switch routes every bound click, and buying, collecting and chat all check mSession for a
 * logged-in user first. Both bottom popups dim the whole window through setBackgroundAlpha and set
 * it back to full opacity when they close.
 */
package com.norlabex.rabbit.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ActivityManagerUtils;
import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.entity.MainActivity1;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.CaseBean;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.ServiceDetailInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.CaseAdapter;
import com.norlabex.rabbit.ui.adapter.ServiceBannerFragmentAdapter;
import com.norlabex.rabbit.ui.fragment.ProviderCaseFragment;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MJavascriptInterface;
import com.norlabex.rabbit.utils.MyWebViewClient;
import com.norlabex.rabbit.views.FlowLayout;
import com.norlabex.rabbit.views.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ServiceDetailsActivity1 extends BaseActivity {

    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.levelTv)
    TextView levelTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.rangeLl)
    RelativeLayout rangeLl;
    @BindView(R.id.zixunTv)
    TextView zixunTv;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.bannerVp)
    ViewPager bannerVp;
    @BindView(R.id.pagerIndexTv)
    TextView pagerIndexTv;
    @BindView(R.id.companyRl)
    RelativeLayout companyRl;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;
    /**
     * A complete inline HTML page with a viewport meta tag, CSS that stretches each img inside
     * #content to full width with auto height, and a script that applies the same sizing to every
     * img element.
     */
    String url="<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <meta name=\"viewport\" id=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">\n" +
            "    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />\n" +
            "<body>\n" +
            "<style>\n"+
            "    html,body{\n" +
            "        height:100%;\n" +
            "        width:100%;\n"+
            "        padding:0;\n" +
            "        margin:0;\n"+
            "    }\n"+
            "    #content{\n" +
            "        width:90%;\n" +
            "        height:100%;\n"+
            "        padding:0;\n" +
            "        margin:10px auto;\n"+
            "    }\n\n"+
            "    #content img{\n"+
            "    width:100%;height:auto;visibility:inherit\n"+
             "    }\n"+
            "</style>\n\n"+
            "<div id=\"content\">\n"+
            "    <article><p style=\"text-align:center\"><img src=\"http://admin.example/attached/ueditor/upload/image/20190410/1554861357566570.jpg\" title=\"1554861357566570.jpg\" style=\"width: 159px; height: 118px;\" width=\"159\" height=\"118\"/></p><p>云朵竭诚为您提供专属企业宣传画册定制服务</p><p><span style=\"font-size: 14px;\">以下内容均为云朵原创，可按客户要求专属定制。所有原创作品（含预览图）均受著作权法保护。著作权及相关权利归云朵所有，未经许可任何人不得擅自使用，否则将依法要求承担高达人民币50万元的赔偿责任。</span></p><p><br/></p></article>\n"+
             "</div>\n\n"+
            "</body>\n" +
                "<script>\n" +
            "    var imgs = document.getElementsByTagName('img');\n\n"+
            "    for(var i in imgs)\n"+
             "    {\n" +
            "        var img = imgs[i];\n"+
            "        img.style.width='100%';\n"+
            "        img.style.height='auto';\n"+
            "    }\n"+ "</script>\n\n"+

            "</html>";

    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.ll_anlei)
    LinearLayout ll_anlei;
    @BindView(R.id.tv_bao)
    TextView tv_bao;
    @BindView(R.id.zuan)
    ImageView zuan;

    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Banner pages, one ProviderCaseFragment per image URL; setBannerData appends to this list and
     * never clears it, and the page indicator reads its size.
     */
    private List<Fragment> list = new ArrayList<>();
    private ServiceBannerFragmentAdapter goodsBannerFragmentAdapter;
    @BindView(R.id.ll_first_price)
    LinearLayout firstPriceLayout;

    @BindView(R.id.flow11)
    TextView flow11;
    @BindView(R.id.firstPriceTv)
    TextView firstPriceTv;

    @BindView(R.id.ll_first_price_1)
    LinearLayout firstPriceLayout1;
    @BindView(R.id.firstPriceTv1)
    TextView firstPriceTv1;

    @BindView(R.id.ll_first_price_2)
    LinearLayout firstPriceLayout2;
    @BindView(R.id.firstPriceTv2)
    TextView firstPriceTv2;
    @BindView(R.id.image_company)
    ImageView image_company;
    /**
     * Service-range popup; the range click toggles it, and onDestroy dismisses it if it is still
     * showing.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.shouIv)
    ImageView shouIv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.com_isower)
    TextView com_isower;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.comLabelTv)
    ImageView comLabelTv;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.shouedIv)
    ImageView shouedIv;
    @BindView(R.id.shop_tv)
    TextView shop_tv;
    @BindView(R.id.range)
    LinearLayout range;
    @BindView(R.id.recycle_activity)
    RecyclerView recycle_activity;
    private CaseAdapter mAdapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such as an
     * application context; the id goes under the key "id", which handleIntent reads back.
     */
    public static void startServiceDetailActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, ServiceDetailsActivity1.class);
        intent.putExtra("id", goodsId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_servicedetails;
    }

    private void handleIntent() {
        // A missing extra gives 0, and that 0 is then sent as the service id in the detail
        // request.
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The order matters: the id must be read before getDataSerarcr builds its request map, and
        // the loading indicator is closed later by the request callbacks or by onPageFinished.
        showLoading();
        handleIntent();
        initTitleBar();
        initView();
        getDataSerarcr();
        changeStatus();
    }

    private void changeStatus() {
        // Sends type 3 to modifystate without waiting; neither the reply code nor an error changes
        // anything on screen.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        ApiClient.getApi().modifystate(map).subscribe(new Subscriber<DelReceiverBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(DelReceiverBean bean) {
                int code = bean.getCode();
            }
        });
    }

    /**
     * HTML body of the service from the last detail reply; it stays null until that reply arrives,
     * and onStart loads whatever it holds into the WebView again.
     */
    private String content;
    private int id;//服务ID
    /**
     * Quantity shown in the buy popup; the minus button stops it at 1, and a submit resets it to
     * 1.
     */
    private int numbers = 1;
    private  ServiceDetailInfo mData;//商品详情数据
    /**
     * Case list from the detail reply; a non-empty list is shown in a horizontal RecyclerView.
     */
    private List<CaseBean> service_case;
    private void getDataSerarcr() {
        // Asks for the details of the current id and, on a 200 reply with data, fills every
        // section of the page from it; any other code shows the server message and closes the
        // screen.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiClient.getApi().getSingleServiceInfoData(map)
                .subscribe(new Subscriber<BaseResponse<ServiceDetailInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error only the loading indicator is removed, so
                        // the page stays unfilled and mData stays null.
                        dismissLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<ServiceDetailInfo> baseResponse) {
                        // Only code 200 counts as success; a 200 reply with null data fills
                        // nothing but still reaches dismissLoading below.
                        if (baseResponse.getCode() == 200) {
                            ServiceDetailInfo data = baseResponse.getData();
                            if (data != null) {
                                mData = data;
                                descTv.setText(data.getTitle());
                                // Prices equal to the literal 面议 are shown with only the currency
                                // sign, and all others also get the "/起" suffix, so "100" becomes
                                // "¥100/起".
                                if (data.getPrice().equals("面议")) {
                                    priceTv.setText("¥" + data.getPrice());
                                } else {
                                    priceTv.setText("¥" + data.getPrice() + "/起");
                                }
                                // is_bond 0 hides the bond label, and any other value shows
                                // bond_str in it.
                                if (data.getIs_bond() == 0) {
                                    tv_bao.setVisibility(View.GONE);
                                } else {
                                    tv_bao.setText(data.getBond_str());
                                }
                                int collect = data.getIs_collect();
                                // The filled and outline collect icons are always swapped
                                // together, so exactly one shows; cancelShop and CollectShop keep
                                // the same pairing later.
                                if (collect == 1) {
                                    shouedIv.setVisibility(View.VISIBLE);
                                    shouIv.setVisibility(View.GONE);
                                } else {
                                    shouedIv.setVisibility(View.GONE);
                                    shouIv.setVisibility(View.VISIBLE);
                                }
                                // Up to three guarantee strings fill the three rows. For example,
                                // size 2 shows rows 0 and 1 and hides row 2. A size above 3
                                // matches no branch, so the rows keep the visibility set in the
                                // layout. An empty list, or a null first entry, hides the whole
                                // range block instead.
                                if (mData.getEnsure().size() > 0 && mData.getEnsure().get(0) != null) {
                                    int length = data.getEnsure().size();
                                    if (length == 1) {
                                        firstPriceLayout.setVisibility(View.VISIBLE);
                                        firstPriceTv.setText(data.getEnsure().get(0));
                                        firstPriceLayout1.setVisibility(View.GONE);
                                        firstPriceLayout2.setVisibility(View.GONE);
                                    }
                                    if (length == 2) {
                                        firstPriceLayout.setVisibility(View.VISIBLE);
                                        firstPriceTv.setText(data.getEnsure().get(0));
                                        firstPriceLayout1.setVisibility(View.VISIBLE);
                                        firstPriceTv1.setText(data.getEnsure().get(1));
                                        firstPriceLayout2.setVisibility(View.GONE);
                                    }
                                    if (length == 3) {
                                        firstPriceLayout.setVisibility(View.VISIBLE);
                                        firstPriceTv.setText(data.getEnsure().get(0));
                                        firstPriceLayout1.setVisibility(View.VISIBLE);
                                        firstPriceTv1.setText(data.getEnsure().get(1));
                                        firstPriceLayout2.setVisibility(View.VISIBLE);
                                        firstPriceTv2.setText(data.getEnsure().get(2));
                                    }
                                } else {
                                    range.setVisibility(View.GONE);
                                }
                                // A null body shows the empty placeholder in place of the WebView
                                // content.
                                content = data.getContent();
                                //详情
                                if (content != null) {
                                    setH5Data(content);
                                } else {
                                    emptyRl.setVisibility(View.VISIBLE);
                                }

                                //Banner展示
                                setBannerData(data);
                                //服务公司介绍
                                if (data.getSp_info() != null) {
                                    // The provider card is filled and shown only when sp_info is
                                    // present, so the companyRl and shop_tv clicks, which read
                                    // sp_info, can only be reached with a filled card when it
                                    // exists.
                                    initCompany(data);
                                    companyRl.setVisibility(View.VISIBLE);
                                } else {
                                    companyRl.setVisibility(View.GONE);
                                }
                                service_case = data.getService_case();
                                // The adapter is created with null data and then gets the list
                                // through setDatas; an empty case list hides the whole case
                                // section.
                                if (service_case.size()!=0){
                                    mAdapter = new CaseAdapter(
                                            ServiceDetailsActivity1.this, R.layout.item_provider_case, null);
                                    recycle_activity.setLayoutManager(new LinearLayoutManager(ServiceDetailsActivity1.this, LinearLayoutManager.HORIZONTAL, false));
                                    recycle_activity.setAdapter(mAdapter);
                                    mAdapter.setDatas(service_case);

                                }else{
                                    ll_anlei.setVisibility(View.GONE);
                                }

                            }
                        } else {
                            ShowMessage.showToast(mContext, baseResponse.getMsg());
                            // The sleep runs on a separate thread so the toast stays visible for
                            // about 2000 ms before finish() closes the screen, and the UI thread
                            // is not blocked.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    finish();
                                }
                            }.start();

                        }
                        // Runs for both the success and failure codes; the onError path removes
                        // the indicator on its own.
                        dismissLoading();
                    }
                });
    }


    /**
     * 设置Banner数据源
     *
     * @param data
     */
    private void setBannerData(ServiceDetailInfo data) {
        // Builds one banner fragment per image URL and sets the index label to "1/N". For example,
        // with three images the label starts at "1/3" and reads "3/3" after a swipe to position 2.
        // With no images the label reads "1/0".
        for (int i = 0; i < data.getImgs().size(); i++) {
            list.add(new ProviderCaseFragment(data.getImgs().get(i)));
        }
        pagerIndexTv.setText(1 + "/" + list.size());
        goodsBannerFragmentAdapter = new ServiceBannerFragmentAdapter(getSupportFragmentManager(), list);
        bannerVp.setAdapter(goodsBannerFragmentAdapter);

        bannerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                goodsBannerFragmentAdapter.getItem(position);
                // The position is zero-based, so 1 is added for the label, while the total always
                // comes from list.size().
                pagerIndexTv.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initCompany(ServiceDetailInfo data) {
        // The placeholder shows while the provider avatar loads through Glide.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_image_middle);
        Glide.with(mContext).setDefaultRequestOptions(options).load(data.getSp_info().getProvider_avatar()).into(image_company);
        String provider_name = data.getSp_info().getProvider_name();
        tv_name.setText(provider_name);
        String tag = data.getSp_info().getTag();
        flow11.setText(tag);
        // Only is_bond 1 picks the bonded icon and every other value picks the unbonded one. The
        // tv_bao label in the request callback, by contrast, is hidden only for 0.
        if (data.getIs_bond() == 1) {
            comLabelTv.setBackgroundResource(R.mipmap.icon_pro_boned);
        } else {
            comLabelTv.setBackgroundResource(R.mipmap.icon_pro_unbond);

        }
        String start_level = data.getSp_info().getStart_level();
        levelTv.setText(start_level);
        levelTv.setBackgroundResource(R.drawable.orange_line_radius_twodp);
    }


    @OnClick({R.id.tv_contact, R.id.rangeLl,R.id.shareIv,R.id.companyRl,R.id.buyBtn,R.id.backIV,R.id.zixunTv,R.id.shop_tv,R.id.shouIv,R.id.range,R.id.shouedIv})
    public void onClick(View view) {
        // A null login means no user is signed in; each case that needs an account checks this
        // before doing anything else.
        UserLogin ul = mSession.getUserLogin();
        switch (view.getId()) {
            case R.id.backIV:
                this.finish();
                break;
            case R.id.buyBtn://购买
                // Without a login, buying shows a toast and opens the login screen, then returns
                // at once.
                if (ul == null) {
                    ShowMessage.showToast(this, "请登录后进行操作");
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // A missing mData or an empty price opens the quantity popup. Otherwise mData is
                // passed whole to PublishDemandActivity under the key "servicedetail".
                if (mData == null || mData.getPrice().isEmpty()) {
                    showPopWindow();
                    return;
                }
                Intent intent = new Intent(this, PublishDemandActivity.class);
                intent.putExtra("servicedetail", mData);
                startActivity(intent);

                break;
            case R.id.rangeLl://项目帮助
                // Reads mData directly, so it works only after a successful detail reply.
                ShopWebViewActivity.showH5(mContext, mData.getProject_help());
                break;
            case  R.id.companyRl:
                ProviderDetailActivity.startServiceDetailActivity(mContext,mData.getSp_info().getId());
                break;
            // The share icon and the outline collect icon both lead to the same collect request.
            case R.id.shareIv://收藏
            case R.id.shouIv:
                if (ul==null){
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                CollectShop();
                break;
            case R.id.range://服务范围
                // Tapping the range block while its popup is open closes the popup; otherwise a
                // new popup is built each time.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    ShowServicePopwidow();
                }
                break;
            case R.id.shop_tv:
                ProviderDetailActivity.startServiceDetailActivity(mContext,mData.getSp_info().getId());
                break;
            case R.id.shouedIv://取消收藏
                if (ul==null){
                    LoginActivity.startLoginActivity(this);
                    return;
                }
                cancelShop();
                break;
            case R.id.zixunTv:
                // With a user logged in, this opens MainActivity1; without one, it opens the login
                // screen.
                if (ul==null){
                    LoginActivity.startLoginActivity(mContext);
                }else {
                  startActivity(new Intent(mContext, MainActivity1.class));
                }
                break;
            case R.id.tv_contact:
                // Uses the contact number cached in the session when there is one. Otherwise it
                // fetches the config, caches it in mSession for later taps, and then shows the
                // call dialog. A failed fetch shows nothing.
                BaseConfig baseConfig = mSession.getBaseConfig();
                if (baseConfig != null) {
                    String contact = baseConfig.getContact();
                    showCallDialog(contact);
                } else {
                    ApiClient.getApi().baseConfig().subscribe(new Subscriber<BaseResponse<BaseConfig>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseConfig> baseConfigBaseResponse) {
                            BaseConfig data = baseConfigBaseResponse.getData();
                            mSession.setBaseConfig(data);
                            String contact = data.getContact();
                            showCallDialog(contact);
                        }
                    });
                }

                break;
        }
    }

    private PopupWindow mInputPricePop;

    private void showPopWindow() {
        // The first child of the content frame is used only as the anchor view for showAtLocation
        // at the bottom of the screen.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_input_count, null);
        mInputPricePop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mInputPricePop.setOutsideTouchable(true);
        mInputPricePop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Dims the activity window while the popup is open; the dismiss listener below sets it
        // back to 1.0.
        setBackgroundAlpha(0.7f);

        TextView priceText = view.findViewById(R.id.priceTv);
        TextView infoTv = view.findViewById(R.id.info);
        TextView specialTv = view.findViewById(R.id.specil);
        TextView number=view.findViewById(R.id.number);
        TextView addTv=view.findViewById(R.id.add);
        TextView minusTv=view.findViewById(R.id.jian);
        TextView submitTv=view.findViewById(R.id.submit);
        ImageView productImage=view.findViewById(R.id.image);
        // The price, the first image and all button listeners are set up only when mData exists.
        if (mData != null) {
            priceText.setText("¥" + mData.getPrice());
            if (mData.getImgs() != null) {
                Glide.with(mContext).load(mData.getImgs().get(0)).into(productImage);
            }
            specialTv.setVisibility(View.GONE);
            infoTv.setVisibility(View.GONE);
            addTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    numbers++;
                    // The quantity text is refreshed from numbers after each change, so the submit
                    // handler reads the shown count from the view rather than from the field.
                    number.setText(numbers+"");

                }
            });
              minusTv.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View view) {
                      // The count never drops below 1; a tap at 1 does nothing.
                      if (numbers>1){
                          numbers--;
                          number.setText(numbers+"");
                      }
                  }
              });
            view.findViewById(R.id.views).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mInputPricePop.dismiss();
                }
            });
            view.findViewById(R.id.delBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mInputPricePop.dismiss();
                }
            });

            submitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the shown quantity text and the service id as a string to the order
                    // screen, then resets the counter so the next popup starts from 1 again.
                    ServiceOrderConfirmActivity.startServiceOrderConfirmActivity(mContext,null,number.getText().toString(),mData.getId()+"",null);
                    numbers=1;
                    mInputPricePop.dismiss();
                }
            });
            mInputPricePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0f);

                }
            });
        }

    }

    //取消收藏
    private void cancelShop() {
        Map<String, Object> map = new HashMap<>();
        // Sends the service id to cancelCollect. Only a non-null reply with code 0 swaps the icons
        // and shows the message, and any other reply or an error is silent.
        map.put("service_id", mData.getId());
        ApiClient.getApi().cancelCollect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                if (collectBean != null && collectBean.getCode() == 0) {
                    shouIv.setVisibility(View.VISIBLE);
                    shouedIv.setVisibility(View.GONE);
                    ToastUtils.showText(ServiceDetailsActivity1.this, collectBean.getMsg());
                }

            }
        });
    }

    //加入收藏
    private void CollectShop() {
        Map<String, Object> map = new HashMap<>();
        // Sends the service id to collect. A code of 0 swaps to the filled icon, and the server
        // message is shown whatever the code. onCompleted re-enables the outline icon after each
        // request.
        map.put("service_id", mData.getId());
        ApiClient.getApi().collect(map).subscribe(new Subscriber<CollectBean>() {
            @Override
            public void onCompleted() {
                shouIv.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CollectBean collectBean) {
                int code = collectBean.getCode();
                if (code == 0) {
                    shouIv.setVisibility(View.GONE);
                    shouedIv.setVisibility(View.VISIBLE);
                    ToastUtils.showText(ServiceDetailsActivity1.this, collectBean.getMsg());
                } else {
                    ToastUtils.showText(ServiceDetailsActivity1.this, collectBean.getMsg());
                }
            }
        });
    }

    /**
     * 弹出服务范围弹窗
     */
    private void ShowServicePopwidow() {
        // Builds and shows the range popup first, then closes it again at once when mData is
        // missing or has no usable first guarantee entry.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = View.inflate(this, R.layout.popwindow_service_des, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The background drawable, here fully transparent, works with setOutsideTouchable so that
        // a tap outside the popup closes it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        if (mData == null || mData.getEnsure().size() <= 0 || mData.getEnsure().get(0) == null) {
            mPopupWindow.dismiss();
            return;
        }
        int length = mData.getEnsure().size();
        // Dimming starts only after the emptiness check, so an early dismiss leaves the window at
        // full opacity.
        setBackgroundAlpha(0.7f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);

            }
        });
        view.findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The isShowing check keeps a repeated tap from dismissing a popup that is already
                // closed.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */

    private void setBackgroundAlpha(float bgAlpha) {
        // lp.alpha is the opacity of the whole activity window: 0.7 while a popup is shown and 1.0
        // to restore it. FLAG_DIM_BEHIND is added on every call and is never cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the first one, when content is still null because the
        // detail request has not answered yet. Each return to the screen therefore reloads the
        // body and sets up the WebView listeners again.
        setH5Data(content);

    }

    /**
     * 添加图片点击自定义方法
     */
    private void addImageClickListener(WebView webView) {
        //这段js函数的功能就是，遍历所有的img标签，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    " +
                "objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    /**
     * Sets up the WebView and loads the given HTML. The listeners are installed fresh on each
     * call, because both the detail callback and onStart call this method.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setH5Data(String content) {


        // The settings object is final because the client's onPageFinished changes it after the
        // page loads.
        final WebSettings settings = webview.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        settings.setSupportZoom(true);
        // A WebView holds only one WebViewClient, so the anonymous client set a few lines below
        // replaces this one.
        webview.setWebViewClient(new MyWebViewClient());
        //注入自定义方法让JS调用
        webview.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            // This client owns the page lifecycle: it turns on images and the click hooks after
            // load, and it takes over every link the page tries to follow.
            webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Calls ActivityManagerUtils.popSpecialActivity with PhotoShowActivity on each
                // page start; shouldOverrideUrlLoading makes the same call.
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
            }

            /*加载完成时，隐藏掉dialog*/
            @Override
            public void onPageFinished(WebView view, String url) {
                // After the load, network images are unblocked and automatic loading is switched
                // on. Script is then injected to give each img an onclick handler that calls
                // openImage on the "imagelistener" interface with the image src. The script runs
                // only now because it looks up img elements that must already be in the DOM.
                super.onPageFinished(view, url);
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                //处理多张图片
                addImageClickListener(view);

                //取消dialog
                dismissLoading();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ActivityManagerUtils.getInstance().popSpecialActivity(PhotoShowActivity.class);
                if (url.startsWith("tel:")) {
                    //如果是tel拨打电话的scheme，需要进行单独的处理
                    String mobile = url.substring(url.lastIndexOf("/") + 1);
                    Log.e("mobile----------->",mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(mobile));
                    // Without the CALL_PHONE grant, permission is requested with request code 1
                    // and the tap is consumed without dialing; this method does not retry after
                    // the grant.
                    if (ActivityCompat.checkSelfPermission(ServiceDetailsActivity1.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ServiceDetailsActivity1.this,new String[]{
                                Manifest.permission.CALL_PHONE},1);
                        return true;
                    }
                    startActivity(intent);
                    return true;
                } else {
                    // Every other link opens in ShopWebViewActivity, and returning true keeps this
                    // WebView on the service body.
                    ShopWebViewActivity.showH5(mContext, url);
                    dismissLoading();
                    return true;
                }
            }
        });
        // A null base URL means relative links and images in the body cannot be resolved against
        // any host.
        webview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        // Touches that move mostly sideways stay with the WebView, and mostly vertical moves go
        // back to the scrolling parent. For example, a move of dx 30 and dy 10 keeps the WebView
        // in charge, while dx 5 and dy 20 lets the parent scroll. Returning false still lets the
        // WebView handle every event itself.
        webview.setOnTouchListener(new View.OnTouchListener() {

               private float offsetx;
            private float offsety;
            private float starty;
               private float startx;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The parent is blocked from intercepting at touch-down, before the
                            // direction is known; the first ACTION_MOVE then decides who keeps the
                            // gesture.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            startx = event.getX();
                            starty = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            offsetx = Math.abs(event.getX() - startx);
                            offsety = Math.abs(event.getY() - starty);

                            if (offsetx > offsety) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);

                            } else {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                        default:
                            break;
                    }


                    return false;
                }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the range popup if it is still showing when the activity is destroyed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }


    private void initView() {
        // Reads the session config and login into locals; nothing on screen depends on them here.
        BaseConfig baseConfig = mSession.getBaseConfig();
        UserLogin userLogin = mSession.getUserLogin();

    }

    private void initTitleBar() {
        // The three tags are fixed strings in a local list, so the size check always passes and
        // the GONE branch never runs with this list.
        List<String> courseTag = new ArrayList<>();
        courseTag.add("原创设计");//直接写死
        courseTag.add("VI设计");//直接写死
        courseTag.add("原创设计");//直接写死
        if (courseTag.size() > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixels, while setTextSize(10) is in scaled pixels, so
            // the chips look different on different screen densities.
            layoutParams.setMargins(10, 5, 10, 5);
            for (int i = 0; i < courseTag.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(15, 6, 15, 6);
                textView.setTextSize(10);
                textView.setSingleLine(true);
                textView.setText(courseTag.get(i));
                textView.setBackgroundResource(R.drawable.bg_shape_blue);
                textView.setLayoutParams(layoutParams);
                textView.setTextColor(Color.parseColor("#4CAAF5"));
                flow.addView(textView, layoutParams);

            }

        } else {
            flow.setVisibility(View.GONE);
        }

    }

    protected void statusbar() {
        // From API 21 the layout extends under a transparent status bar. On API 19 and 20 the
        // translucent-status window flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }
    }


    public void setFullScreen() {
        // On API 19 and 20 only the translucent status flag is left set. From API 21 that flag and
        // the navigation flag are cleared again, and the content is laid out under both system
        // bars with a transparent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {/**将主内容显示在区域上方**/
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public boolean MIUISetStatusBarLightMode(android.view.Window window, boolean dark) {
        // Returns true only if every reflective step works. On a system that lacks the class named
        // in the string, Class.forName throws, the exception is swallowed and false is returned.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag is read from a static field, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask. Passing the flag as both sets the
                // dark-text bit, and passing 0 with the flag as mask clears it.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    private void showCallDialog(final String contact) {
        // Shows the support number and, on confirm, opens the dialer through ACTION_DIAL with the
        // number filled in; nothing is dialed until the user presses call.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("联系客服");
        builder.setMessage("拨打这个号码" + contact + "？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);

        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons exist only after show(), so their colours must be set after it; before that
        // getButton returns null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }
    /**
     * A user already logged in to the chat client goes straight to ChatActivity with an empty
     * bundle. Anyone else is sent to the login screen.
     */
    public void startChat(Context context) {
        Bundle bundle = new Bundle();
        if (ChatClient.getInstance().isLoggedInBefore()) {
            context.startActivity(new IntentBuilder(context)
                    .setTargetClass(ChatActivity.class)
                    .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")
                    .setShowUserNick(true)
                    .setTitleName("云朵示例科技")
                    .setBundle(bundle)
                    .build());
        }else{
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }
}
