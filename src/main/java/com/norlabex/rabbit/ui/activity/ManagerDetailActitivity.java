/*
 * Shows one manager's detail page. The ManagerListBean passed in the "data" extra supplies the id,
 * managerDetails is fetched with it, and the response fills the header, the counts, the category
 * tags and a horizontal case list. The like icons toggle on the screen and report the new state
 * through laudManager, whose reply rewrites the like count. The cooperate button hands the
 * received manager back to the caller as an EventBus post and as result code 100, which
 * ManagerListActivity treats as a signal to close itself too. handleIntent must run before any
 * request, since both requests read mManager's id.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.ManagerDetailBean;
import com.norlabex.rabbit.model.ManagerListBean;
import com.norlabex.rabbit.model.PriseBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.BafterCaseAdapter;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.views.FlowLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/*--------------------------------------- 项目经理佳作详情----------------------------------*/
public class ManagerDetailActitivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_back)
    ImageView Backimage;
    @BindView(R.id.img_unprise)
    ImageView img_unprise;
    @BindView(R.id.img_prise)
    ImageView img_prise;
    @BindView(R.id.prisenum)
    TextView prisenum;
    @BindView(R.id.image_manager_hear)
    ImageView HearimageManager;
    @BindView(R.id.tv_manager_name)
    TextView NametvManager;
    @BindView(R.id.tv_years)
    TextView Yearstv;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.tv_duty)
    TextView Dutytv;
    @BindView(R.id.tv_manyi)
    TextView Manyitv;
    @BindView(R.id.tv_servicer)
    TextView Servicertv;
    @BindView(R.id.tv_prisenum)
    TextView Prisenumtv;
    @BindView(R.id.descTv)
    TextView descTv;
    @BindView(R.id.flow)
    FlowLayout flow;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.tv_hezuo)
    TextView hezuoTv;
    private BafterCaseAdapter mBafterCaseAdapter;
    /**
     * Holds the list object that the last detail response delivered; onNext reads case ids from it
     * at the same index it uses for managerListBeans.
     */
    private List<ManagerDetailBean.DataBean> mManagerDetailBeans = new ArrayList<>();
    /**
     * Only ever holds the one manager read from the intent; the cooperate click posts its entries.
     */
    private List<ManagerListBean> mManagerList = new ArrayList<>();
    /**
     * Set once by handleIntent; both requests read its id, so it must be set before either one
     * runs.
     */
    private ManagerListBean mManager;
    private int mId;
    /**
     * Last like_total seen in a detail response; here it is only logged.
     */
    int likes;

    /**
     * Starts this screen with the bean in the "data" extra, the key handleIntent reads back;
     * ManagerListActivity uses the same key when it starts this screen for a result.
     */
    public static void startServiceDetailActivity(Context context, ManagerListBean service) {
        Intent intent = new Intent(context, ManagerDetailActitivity.class);
        intent.putExtra("data", service);
        context.startActivity(intent);
    }

    /**
     * The order matters. The loading indicator goes up first, the status bar is made translucent
     * over the header image with alpha 0, the intent is read, and only then is the request sent,
     * because getDataFromServer needs mManager.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        handleIntent();
        getDataFromServer();
    }

    private void handleIntent() {
        // The bean comes back as a Serializable extra, so this cast needs the sender to have
        // stored a ManagerListBean under "data".
        mManager = (ManagerListBean) getIntent().getSerializableExtra("data");
        mManagerList.add(mManager);


    }

    /**
     * Sends the manager id, turns the response into a list through ApiClient.map and draws it. The
     * loading indicator is dismissed in onError and at the end of onNext; onCompleted does
     * nothing.
     */
    private void getDataFromServer() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mManager.getId());
        ApiClient.getApi().managerDetails(params)
                .map(ApiClient::map)
                .subscribe(new Subscriber<List<ManagerDetailBean.DataBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Only a toast is shown; the views keep their layout defaults.
                        ShowMessage.showToast(ManagerDetailActitivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(final List<ManagerDetailBean.DataBean> managerListBeans) {
                        // Assigned before the null check, so a null response also replaces the
                        // stored list.
                        mManagerDetailBeans = managerListBeans;
                        if (managerListBeans != null) {
                            // Each entry writes to the same views, so with two entries the second
                            // one's name, counts and tags are what stay on screen.
                            for (int i = 0; i < managerListBeans.size(); i++) {

                                //经理头像
                                Glide.with(mContext)
                                        .setDefaultRequestOptions(new RequestOptions()
                                                .placeholder(R.mipmap.default_image_middle)
                                                .centerCrop())
                                        .load(managerListBeans.get(i).getAvatar())
                                        .into(HearimageManager);
                                // Copy of the loop index for the click listener, which can only
                                // capture an effectively final local.
                                int finalI = i;
                                HearimageManager.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PhotoShowActivity.startPhotoShowActivity(ManagerDetailActitivity.this, managerListBeans.get(finalI).getAvatar());
                                    }

                                });
                                likes = managerListBeans.get(i).getLike_total();
                                Log.e("likes", likes + "");
                                NametvManager.setText(managerListBeans.get(i).getName());
                                // Example: a year value of 5 shows as "5年工作经验".
                                Yearstv.setText(managerListBeans.get(i).getYear() + "年工作经验");
                                Dutytv.setText(managerListBeans.get(i).getPosition());
                                Servicertv.setText(managerListBeans.get(i).getService() + "");
                                // Example: a favorable_rate of 98 shows as "98%".
                                Manyitv.setText(managerListBeans.get(i).getFavorable_rate() + "%");
                                Prisenumtv.setText(managerListBeans.get(i).getPv() + "");
                                prisenum.setText(managerListBeans.get(i).getLike_total() + "");
                                // Only a value of 1 shows the filled icon; 0 or any other value
                                // shows the empty one.
                                if (managerListBeans.get(i).getIs_laud() == 1) {
                                    img_unprise.setVisibility(View.GONE);
                                    img_prise.setVisibility(View.VISIBLE);
                                } else {
                                    img_unprise.setVisibility(View.VISIBLE);
                                    img_prise.setVisibility(View.GONE);
                                }
                                descTv.setText(managerListBeans.get(i).getDigest());

                                // An empty category list hides the tag row entirely.
                                if (managerListBeans.get(i).getCate_name().size() != 0) {
                                    flow.setVisibility(View.VISIBLE);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    // One LayoutParams object is shared by every tag, and its
                                    // margins are in pixels.
                                    params.setMargins(0, 5, 10, 5);

                                    if (flow != null) {
                                        // Clears tags left by an earlier entry or an earlier
                                        // response so they do not pile up.
                                        flow.removeAllViews();
                                    }
                                    for (int j = 0; j < managerListBeans.get(i).getCate_name().size(); j++) {
                                        TextView textView = new TextView(mContext);
                                        // Padding is in pixels, and setTextSize with a bare number
                                        // is taken as sp.
                                        textView.setPadding(15, 6, 15, 6);
                                        textView.setTextSize(10);//字体大小
                                        textView.setSingleLine(true);
                                        textView.setText(managerListBeans.get(i).getCate_name().get(j));

                                        textView.setBackgroundResource(R.drawable.bg_manager_cate);
                                        textView.setLayoutParams(params);
                                        textView.setTextColor(Color.parseColor("#0092FF"));
                                        flow.addView(textView, params);
                                    }

                                } else {
                                    flow.setVisibility(View.GONE);
                                }
                                //案例内容
                                mBafterCaseAdapter = new BafterCaseAdapter(ManagerDetailActitivity.this, R.layout.item_case_beafter, mManagerDetailBeans.get(i).getCase_ids());
                                // The case adapter is rebuilt for each entry from that entry's
                                // case ids and laid out as a horizontal row.
                                mRecyclerView.setAdapter(mBafterCaseAdapter);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(ManagerDetailActitivity.this, LinearLayoutManager.HORIZONTAL, false));
                            }

                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Handles the four bound clickable views. The like icons flip before the server answers.
     */
    @OnClick({R.id.image_back, R.id.tv_hezuo, R.id.img_unprise, R.id.img_prise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_hezuo:
                // Sets result 100 on the intent that opened this screen and posts the manager on
                // the default EventBus before closing.
                for (int i = 0; i < mManagerList.size(); i++) {
                    setResult(100, getIntent());
                    EventBus.getDefault().post(mManagerList.get(i));
                    finish();
                }
                break;
            case R.id.img_prise:
                // Tapping the filled icon withdraws the like: the empty icon comes back and status
                // 2 is sent.
                img_unprise.setVisibility(View.VISIBLE);
                img_prise.setVisibility(View.GONE);
                ManagerPrise(2);
                break;
            case R.id.img_unprise:
                // Tapping the empty icon adds a like: the filled icon shows and status 1 is sent.
                img_unprise.setVisibility(View.GONE);
                img_prise.setVisibility(View.VISIBLE);
                ManagerPrise(1);
                break;
        }
    }

    /**
     * Posts the manager id with the given status (1 to like, 2 to withdraw, as chosen in onClick)
     * and shows the server's message.
     */
    private void ManagerPrise(int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mManager.getId());
        map.put("status", status);
        ApiClient.getApi().laudManager(map)
                .subscribe(new Subscriber<PriseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowMessage.showToast(ManagerDetailActitivity.this, e.getMessage());
                    }

                    @Override
                    public void onNext(PriseBean priseBean) {
                        // A code of 0 rewrites the count from the reply. Each entry in data
                        // overwrites the text, so the last entry's number is what shows. Any other
                        // code only shows the message, and the icons stay as onClick set them.
                        if (priseBean.getCode() == 0) {
                            List<PriseBean.DataBean> data = priseBean.getData();
                            ShowMessage.showToast(mContext, priseBean.getMsg());
                            for (int i = 0; i < data.size(); i++) {
                                prisenum.setText(data.get(i).getNumber() + "");
                            }

                        } else {
                            ShowMessage.showToast(mContext, priseBean.getMsg());
                        }

                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_detail_actitivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler after the superclass onCreate has
        // run.
        ButterKnife.bind(this);
    }

    /**
     * Lets the layout draw under the status bar. From Lollipop the bar is made fully transparent
     * and full-screen layout flags are set; on KitKat the translucent status flag is added;
     * earlier versions are left as they are.
     */
    private void setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //设置Activity全屏布局
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

}
