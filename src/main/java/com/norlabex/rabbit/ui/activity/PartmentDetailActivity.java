/*
 * Shows one Partment passed in through the launching Intent: a picture banner, its title, its
 * price with the last two characters restyled, a summary, the check-in time, the address and
 * remarks. initViews reads the Partment first, and the steps after it use it without checks, so
 * the "partment" extra must be present. One onClick handles all clicks: back closes the screen,
 * confirm offers to dial the configured contact, the address opens a map chooser, and the message
 * button opens a feedback dialog for a logged-in user, fetching user info first when the session
 * lacks it.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.stetho.common.ArrayListAccumulator;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.Partment;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.views.FoodFeedbackDialog;
import com.jianke.ui.widget.banner.AdsLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PartmentDetailActivity extends BaseActivity {
    @BindView(R.id.titlebarLl)
    LinearLayout titlebarLl;
    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.backRL)
    RelativeLayout backRL;
    @BindView(R.id.titleIV)
    ImageView titleIV;
    @BindView(R.id.backTV)
    TextView backTV;
    @BindView(R.id.secondTitleTv)
    TextView secondTitleTv;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.nextIV)
    ImageView nextIV;
    @BindView(R.id.backIV)
    ImageView backIV;
    @BindView(R.id.nextTV)
    TextView nextTV;
    @BindView(R.id.nextRL)
    LinearLayout nextRL;
    @BindView(R.id.titleSearchET)
    EditText titleSearchET;
    @BindView(R.id.titleSearchDeleteIV)
    ImageView titleSearchDeleteIV;
    @BindView(R.id.titleSearchLL)
    LinearLayout titleSearchLL;
    @BindView(R.id.titleDividerView)
    View titleDividerView;
    @BindView(R.id.titleRL)
    RelativeLayout titleRL;
    @BindView(R.id.banner)
    AdsLooper banner;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.inTimeTv)
    TextView inTimeTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.contactBtn)
    TextView contactBtn;
    @BindView(R.id.messageBtn)
    TextView messageBtn;
    @BindView(R.id.SenextTV)
    TextView SenextTV;
    @BindView(R.id.ownerTv)
    TextView ownerTv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.moreMoneyTv)
    TextView moreMoneyTv;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.searchTV)
    TextView searchTV;

    /**
     * Set only by handleIntent. initTitleBar, initInfo and initBanner call methods on it without a
     * null check, while the message branch of onClick and showMap do check it first.
     */
    private Partment partment;

    /**
     * Puts the Partment into the Intent as a Serializable extra under "partment", the same key
     * that handleIntent reads.
     */
    public static void startPartmentDetailActivity(Context context, Partment partment) {
        Intent intent = new Intent(context, PartmentDetailActivity.class);
        intent.putExtra("partment", partment);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partment_detail;
    }

    /**
     * The order matters: handleIntent must run before the other three calls, because all of them
     * read partment.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        handleIntent();
        initTitleBar();
        initBanner();
        initInfo();
    }

    private void initInfo() {
        String price = partment.getCost_amount();
        // An empty or null price leaves priceTv showing whatever text the layout gives it.
        if (!TextUtils.isEmpty(price)) {
            SpannableString ss = new SpannableString(price);
            // The last two characters of the price are styled. For "3500.00" that is indices 5 to
            // 7 ("00"), in black at 90% size. A price shorter than two characters is styled
            // whole.
            ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_text_black)), Math.max(0, price.length() - 2), price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(0.9f), Math.max(0, price.length() - 2), price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            priceTv.setText(ss);
        }
        descTv.setText(partment.getDigest());
        // String concatenation turns a null work time into the word "null" after the separator.
        inTimeTv.setText("入住时间" + "   |   " + partment.getWork_time());
        addressTv.setText(partment.getAddress());
        moreMoneyTv.setText(partment.getRemarks());
    }


    private void handleIntent() {
        partment = (Partment) getIntent().getSerializableExtra("partment");
    }

    private void initTitleBar() {
        titleTV.setText(partment.getTitle());
    }

    private void initBanner() {
        final PartmentDetailActivity activity = this;
        // Tapping a banner picture opens it in PhotoShowActivity, passing that picture's uri.
        banner.setOnGalleryClickListener(adsEntity -> PhotoShowActivity.startPhotoShowActivity(activity, adsEntity.getUri()));
        banner.setAdsLooperPicLoadListener((picUrl, imageContainer) -> {
            // Loads through the application context, so these Glide requests are not tied to this
            // activity's lifecycle. Each image shows a placeholder while loading and is
            // center-cropped.
            Glide.with(activity.getApplicationContext())
                    .setDefaultRequestOptions(new RequestOptions().placeholder(R.mipmap.default_image_middle).centerCrop())
                    .load(picUrl)
                    .into(imageContainer);
        });
        List<String> data = partment.getImgs();
        // With no image urls the banner gets no data, but both listeners above are still
        // installed.
        if (data == null || data.size() <= 0) {
            return;
        }
        // Used here only as a List. It gets one entry per url, in the same order as getImgs.
        List<AdsLooper.AdsEntity> datas = new ArrayListAccumulator<>();
        for (String url : data) {
            AdsLooper.AdsEntity entity = new AdsLooper.AdsEntity();
            entity.setUri(url);
            datas.add(entity);
        }
        banner.setDatas(datas);
    }

    @OnClick({R.id.addressLl, R.id.backIV, R.id.messageBtn, R.id.confirmBtn})
    public void onClick(View view) {
        // Read once for each click; the back and address cases ignore it.
        final BaseConfig baseConfig = mSession.getBaseConfig();
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            case R.id.confirmBtn:
                // Without a base config in the session, the confirm button does nothing.
                if (baseConfig != null)
                    showCallDialog(baseConfig.getContact());
                break;
            case R.id.addressLl:
                showMap();
                break;
            case R.id.messageBtn:
                final UserLogin userLogin = mSession.getUserLogin();
                final UserInfo userInfo = mSession.getUserInfo();
                // A logged-out user is sent to LoginActivity, and this click ends without showing
                // the dialog.
                if (userLogin == null) {
                    LoginActivity.startLoginActivity(PartmentDetailActivity.this);
                    return;
                }

                // If partment or the base config is missing, the click ends silently.
                if (partment == null) return;
                if (baseConfig == null) return;
                // Without cached user info, it is fetched first. onNext stores the result in the
                // session and then opens the dialog, so later taps skip the request. onError is
                // empty, so a failed fetch shows nothing at all.
                if (userInfo == null) {
                    ApiClient.getApi()
                            .userInfo()
                            .map(ApiClient::map)
                            .subscribe(new Subscriber<UserInfo>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(UserInfo fetchedInfo) {
                                    Session.getSession().setUserInfo(fetchedInfo);
                                    showDialog(baseConfig, userLogin, fetchedInfo);
                                }
                            });
                } else {
                    showDialog(baseConfig, userLogin, userInfo);
                }


                break;
        }
    }

    /**
     * The dialog is built with the contact and the partment title. Its submit sends a note made of
     * the logged-in mobile, the user's nick name, type 1, the entered text and the partment title.
     */
    private void showDialog(BaseConfig baseConfig, UserLogin userLogin, UserInfo userInfo) {
        FoodFeedbackDialog dialog = new FoodFeedbackDialog(PartmentDetailActivity.this, baseConfig.getContact(), partment.getTitle()) {
            @Override
            protected void submit(String content) {
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", userLogin.getMobile());
                map.put("name", userInfo.getNick_name());
                map.put("type", 1);
                map.put("content", content);
                map.put("data_name", partment.getTitle());
                // Only a reply is reported, as a toast of the server's message. A failed request
                // gives the user no feedback.
                ApiClient.getApi().addNote(map).subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        ShowMessage.showToast(PartmentDetailActivity.this, baseResponse.getMsg());
                    }
                });
            }
        };
        dialog.show();
    }


    /**
     * number is concatenated as it is, both into the message and into the tel: uri, so a null
     * contact shows and dials the text "null".
     */
    private void showCallDialog(String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PartmentDetailActivity.this);
        //    设置对话框标题
        builder.setTitle("联系客服");
        //    设置对话框显示的内容
        builder.setMessage("拨打这个号码" + number + "？");
        //    设置对话框的按钮
        builder.setPositiveButton("确定", (dialogInterface, i) -> {
            // ACTION_DIAL only opens the dialer with the number filled in. The user places the
            // call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        builder.setNegativeButton("取消", null);
        //   获取对话框对象 ，作用：获取到对话框的按钮，设置文本的颜色
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton gives usable buttons only once the dialog has been shown, which is why the
        // colors are set after show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
    }

    /**
     * Builds a geo: uri with 0,0 coordinates and the URL-encoded address as the query, so map apps
     * search by the address text. For example, "1 Main St" becomes geo:0,0?q=1%20Main%20St.
     */
    public void showMap() {
        if (partment == null) return;
        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(partment.getAddress()));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        Intent chooser = Intent.createChooser(mapIntent, "请选择地图软件");
        mapIntent.setData(gmmIntentUri);
        // Attempt to start an activity that can handle the Intent
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }

    }
}
