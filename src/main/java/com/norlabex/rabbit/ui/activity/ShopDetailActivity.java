/*
 * Shows the detail page for one shop listing. It is started with a serialized ShopChooseBean and a
 * type string, requests that shop's details by id, and fills the bound text, image and pager views
 * when the response carries data. The response is kept in mDetails, which the share, collect and
 * uncollect actions read later. The type string picks the label on the rent row and the numeric
 * note type sent with a left message. The two star icons are shown one at a time to reflect
 * whether the shop is collected. Other clicks open a call dialog for the configured contact
 * number, a message form, or close the page.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.model.ShopChooseDetailBean;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.ViewpageAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.ReqFeedbackDialog;
import com.norlabex.rabbit.views.ShareBottomDialog;
import com.norlabex.rabbit.views.ToastUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/*
 * 店铺详情
 */
public class ShopDetailActivity extends BaseActivity {

  @BindView(R.id.viewpager) ViewPager viewpager;//轮播图
  @BindView(R.id.name) TextView name;
  @BindView(R.id.tv_address) TextView tv_address;//店铺地址
  @BindView(R.id.tv_address_img) ImageView tv_address_img;//地址图片
  @BindView(R.id.type) TextView type;//店铺类型
  @BindView(R.id.tv_name) TextView Nametv;
  @BindView(R.id.tv_price) TextView Pricetv;//租金
  @BindView(R.id.tv_money) TextView Moneytv;//租金
  @BindView(R.id.tv_size) TextView Sizetv;//面积
  @BindView(R.id.type_money) TextView Moneytype;//租金类型
  @BindView(R.id.type_zufang) TextView Zufangtype;//租方类型
  @BindView(R.id.descTv) TextView descTv;//简介
  @BindView(R.id.shareIv) ImageView shareIv;//分享
  @BindView(R.id.shouIv) ImageView shouIv;//收藏
  @BindView(R.id.shouedIv) ImageView shouedIv;//已收藏
  /**
   * Only its id is used, as the key of the detail request.
   */
  private ShopChooseBean shopChoose;
  /**
   * Session configuration read once in initViews. It supplies the phone number for the consult
   * button.
   */
  private BaseConfig mBaseConfig;
  /**
   * Assigned only when a detail response has non-null data, and null until then. The share and
   * collect paths read the shop id and share data from it.
   */
  private ShopChooseDetailBean mDetails;
  /**
   * Compared against "select", "transfer" and "closeStreet". It changes the rent label and the
   * note type sent with messages.
   */
  private String shoptype;
  private NewShopBean newShopBean;

  /**
   * These extra keys must match the ones initViews reads. The bean travels as a Serializable and
   * is cast back on arrival.
   */
  public static void startShopDetailActivity(Context context, ShopChooseBean Bean,String type) {
    Intent intent = new Intent(context, ShopDetailActivity.class);
    intent.putExtra("shopChooseBean", Bean);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_shop_detail;
  }

  /**
   * Shows the loading indicator before the detail request. It is dismissed at the end of that
   * request's onNext, or in its onError.
   */
  @Override protected void initViews(Bundle savedInstanceState) {
    showLoading();
    mBaseConfig = mSession.getBaseConfig();
    setImmersiveStatusBar();
    // The extra is cast back to ShopChooseBean, so the caller must have put that type under this
    // key.
    shopChoose = (ShopChooseBean) getIntent().getSerializableExtra("shopChooseBean");
    newShopBean = (NewShopBean) getIntent().getSerializableExtra("newShopBean");
    shoptype = getIntent().getStringExtra("type");
    // initViews needs the "type" extra. For "select", the label is changed to read daily rent.
    if(shoptype.equals("select")){
            name.setText("日租金");
    }
    // The request is asynchronous, so the views stay empty until onNext fills them.
    getDataFor();
  }

  private void getDataFor() {
    Map<String, Object> map = new HashMap<>();
    map.put("id", shopChoose.getId());
    ApiClient.getApi()
        .shopsDetail(map)
        .subscribe(new Subscriber<ShopChooseDetailBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // On failure, only a load-failed toast is shown, and mDetails stays null.
            dismissLoading();
            ToastUtil.show(mContext, "加载失败", Toast.LENGTH_SHORT);
          }

          @Override public void onNext(ShopChooseDetailBean bean) {

            // When data is null, the server's msg is shown instead and no view is filled. Loading
            // is dismissed at the end either way.
            if(bean.getData()!=null){
              mDetails = bean;
              // The share icon is hidden when there is no share data. The share click reads
              // share_data fields, so this keeps that path off null data.
              if(mDetails.getData().getShare_data()==null){
                shareIv.setVisibility(View.GONE);
              }

                // An is_collect value of 1 shows the collected icon; any other value shows the
                // collect icon. Exactly one of the two is ever visible.
                if (bean.getData().getIs_collect() == 1) {
                    shouedIv.setVisibility(View.VISIBLE);
                    shouIv.setVisibility(View.GONE);
                } else {
                    shouedIv.setVisibility(View.GONE);
                    shouIv.setVisibility(View.VISIBLE);
                }

                if(bean.getData().getTitle()!=null){
                  Nametv.setText(bean.getData().getTitle());
                }

                if(  bean.getData().getTitle()!=null){
                Nametv.setText(bean.getData().getTitle());
                }
                // Numbers are joined with a unit suffix. For example, day_price 120 gives "120/日",
                // price 3000 gives "3000/月", and rent 3 gives "3月起租".
                Moneytv.setText(bean.getData().getDay_price()+"/日");

                tv_address.setText(bean.getData().getAddress());
                Glide.with(mContext)
                        .load(bean.getData().getAddressImg())
                        .into(tv_address_img);

                Moneytype.setText(bean.getData().getPay_type());
                type.setText(bean.getData().getShop_type());

                descTv.setText(bean.getData().getDesc());
                Zufangtype.setText(bean.getData().getRent()+"月起租");

                Pricetv.setText(bean.getData().getPrice()+"/月");
                Sizetv.setText(bean.getData().getRoom_area()+"/㎡");

                // A new adapter is built over this response's image list each time details arrive.
                ViewpageAdapter adapter =
                        new ViewpageAdapter(bean.getData().getImages(),mContext);
                viewpager.setAdapter(adapter);
                int currentItem = viewpager.getCurrentItem();
                viewpager.setCurrentItem(currentItem);

            }else{
                ToastUtil.show(mContext, bean.getMsg(),Toast.LENGTH_SHORT);
            }
            dismissLoading();
          }
        });
  }

  @OnClick({
      R.id.backIv, R.id.shareIv, R.id.shouIv, R.id.shouedIv, R.id.btn_wen,
      R.id.btn_msg
  })
  public void onClick(View v) {
    // Read on each click. A null value means no user is logged in, and only the collect cases act
    // on it.
    UserLogin mUseBean = mSession.getUserLogin();
    switch (v.getId()) {
      case R.id.btn_msg:
        // The dialog collects the mobile, name and content fields and passes them to this override
        // when the user submits.
        new ReqFeedbackDialog(ShopDetailActivity.this) {
          /**
           * 提交留言
           *
           * @param mobile
           * @param userName
           * @param content
           */
          @Override protected void submit(String mobile, String userName, String content) {
            //请求留言接口
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("name", userName);
                  // Maps the type string to a note type: "select" gives 13, "transfer" gives 14,
                  // and "closeStreet" gives 16. Any other string sends no "type" key.
                  if(shoptype .equals("select") ){
                      map.put("type", 13);
                  }
                  if(shoptype .equals("transfer") ){
                      map.put("type", 14);
                  }
                  if(shoptype .equals("closeStreet") ){
                      map.put("type", 16);
                  }

            map.put("content", content);
            // Only a response produces feedback, a toast with the server's msg shown through the
            // application context.
            ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {

              }

              @Override public void onNext(BaseResponse<String> response) {
                ShowMessage.showToast(ShopDetailActivity.this.getApplicationContext(), response.getMsg());
              }
            });
          }
        }.show();
        break;
      case R.id.btn_wen:
        // The consult button does nothing until the session has a base configuration.
        if (mBaseConfig != null) {
          // 咨询
            showCallDialog(mBaseConfig.getContact());
        }


        break;
      case R.id.shareIv:
        // mDetails is null until details load, so a share tap before then is ignored.
        if (mDetails != null) {
          new ShareBottomDialog(ShopDetailActivity.this, mDetails.getData()
                  .getShare_data().getUrl(),mDetails.getData()
                  .getShare_data().getTitle(),mDetails.getData()
                  .getShare_data().getDesc()) .show();
        }

        break;
      case R.id.backIv:
        finish();
        break;
      case R.id.shouIv:
        // A user who is not logged in is sent to login, and no collect request is made.
        if (mUseBean == null) {
          LoginActivity.startLoginActivity(ShopDetailActivity.this);
        } else {
          CollectShop();
        }
        break;
      case R.id.shouedIv:
        if (mUseBean == null) {
          LoginActivity.startLoginActivity(ShopDetailActivity.this);
        } else {
          cancelShop();
        }
        break;
    }
  }

  /**
   * Sends the shop id taken from mDetails, so this relies on details having loaded.
   */
  private void  cancelShop(){
    Map<String, Object> map = new HashMap<>();
    map.put("shops_id",mDetails.getData().getId());

    ApiClient.getApi()
            .cancelCollect(map)
            .subscribe(new Subscriber<CollectBean>() {
              @Override public void onCompleted() {

              }

              @Override public void onError(Throwable e) {

              }

              @Override public void onNext(CollectBean bean) {
                if (bean != null) {
                  // A code of 0 means success: the collect icon comes back and the server's
                  // message is shown. Other codes leave the icons unchanged.
                  if (bean.getCode() == 0) {
                    shouIv.setVisibility(View.VISIBLE);
                    shouedIv.setVisibility(View.GONE);
                    ToastUtils.showText(ShopDetailActivity.this, bean.getMsg());
                  }
                }
              }
            });
  };

  private void CollectShop() {

    Map<String, Object> map = new HashMap<>();
    map.put("shops_id",mDetails.getData().getId());

    ApiClient.getApi()
            .collect(map)
            .subscribe(new Subscriber<CollectBean>() {
              @Override public void onCompleted() {
                shouIv.setEnabled(true);
              }

              @Override public void onError(Throwable e) {

              }

              @Override public void onNext(CollectBean bean) {
                // Any nonzero code shows the server's message and leaves the icons as they were.
                if (bean.getCode() == 0) {
                  shouIv.setVisibility(View.GONE);
                  shouedIv.setVisibility(View.VISIBLE);
                  ToastUtils.showText(ShopDetailActivity.this, bean.getMsg());

                } else {
                  ToastUtils.showText(ShopDetailActivity.this, bean.getMsg());
                }
              }

            });


  }

  /**
   * On Lollipop and later, the layout extends under a transparent status bar. On KitKat, the
   * translucent status flag is set instead. Older versions are left unchanged.
   */
  private void setImmersiveStatusBar() {
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      Window window = getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
      // OR-ing keeps the window's existing flags while adding the translucent status flag.
      attributes.flags |= flagTranslucentStatus;
      window.setAttributes(attributes);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind fills the @BindView fields and wires the @OnClick ids by looking under the
    // window's decor view, so the layout must already be set.
    ButterKnife.bind(this);
  }

  /**
   * 显示联系客服
   */
  private void showCallDialog(final String phone) {
    AlertDialog.Builder builder = new AlertDialog.Builder(ShopDetailActivity.this);
    builder.setTitle("联系客服");
    builder.setMessage("拨打这个号码" + phone + "？");
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
    builder.setPositiveButton("确定", (dialogInterface, which) -> {
      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    });
    //点击取消后对应的监听器
    builder.setNegativeButton("取消", null);
    AlertDialog dialog = builder.create();
    dialog.show();
    // getButton returns the buttons only after the dialog has been shown, which is why the colors
    // are set after show().
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);///设置dialog颜色
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);///设置dialog颜色

  }

  /**
   * If the chat client has logged in before, opens ChatActivity with user nicknames shown and an
   * empty bundle. Otherwise it opens LoginActivity.
   */
  public void startChat(Context context) {
    //启动会话界面
    Bundle bundle = new Bundle();
    if (ChatClient.getInstance().isLoggedInBefore()) {
      context.startActivity(new IntentBuilder(context)
          .setTargetClass(ChatActivity.class)
          .setShowUserNick(true)
          .setServiceIMNumber("YOUR_SERVICE_IM_NUMBER")//每个企业都一个专属的ID
          .setBundle(bundle)
          .build());
    } else {
      Log.e("TAG", "11: q");
      Intent intent = new Intent();
      intent.setClass(context, LoginActivity.class);
      context.startActivity(intent);

    }
  }
}
