/*
 * Shows a rating form for one service, then posts it to the server. The launcher passes the
 * service id, an icon URL and a title as intent extras. Three star bars each record a whole-star
 * level and show a label, and the text box is capped at 140 characters. Submit checks every field
 * before publish sends them. After any reply, a stored "forthetime" preference decides between two
 * paths: close the screen at once, or show a dimmed popup that can lead to the VIP screen. Either
 * way the popup path ends by setting that flag to 1.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.InputJiFenZhiFuDialog1;
import com.hedgehog.ratingbar.RatingBar;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ServiceCommentActivity extends BaseActivity {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.attitudeStar)
    RatingBar attitudeStar;
    @BindView(R.id.attitudeTv)
    TextView attitudeTv;
    @BindView(R.id.speedStar)
    RatingBar speedStar;
    @BindView(R.id.speedTv)
    TextView speedTv;
    @BindView(R.id.qualityStar)
    RatingBar qualityStar;
    @BindView(R.id.qualityTv)
    TextView qualityTv;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.summit)
    TextView summit;
    @BindView(R.id.iv_name)
    ImageView iv_name;

    /**
     * Zero means "not rated yet", and submit refuses to post until all three levels are non-zero.
     */
    private int attitudeLevel = 0;
    private int speedLevel = 0;
    private int qualityLevel = 0;
    private String mContents;
    /**
     * Service id read from the "id" extra, defaulting to 0 if the extra is absent, and sent
     * unchanged as the request's "id".
     */
    private int id;
    private String icon;
    private String title;
     /**
      * Held in a field so that onDestroy and the VIP request callback can dismiss it.
      */
     PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window's decor view, so every @BindView field stays null until this
        // line runs.
        ButterKnife.bind(this);
    }


    /**
     * The type argument is stored under the "id" extra, which initTitleBar reads back into the id
     * field.
     */
    public static void startServiceCommentActivity(Context context, int type, String icon,String title) {
        Intent intent = new Intent(context, ServiceCommentActivity.class);
        intent.putExtra("id", type);
        intent.putExtra("icon", icon);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_comment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initTitleBar();
        initLevel();
    }

    private void initLevel() {
        // Each rating handler truncates the float rating. For example, 3.5 stars gives level 3,
        // but matches no label branch, so the label text stays as it was; only ratings of exactly
        // 1 to 5 change the label.
        attitudeStar.setOnRatingChangeListener(ratingCount -> attitudeLevel = (int) ratingCount);
        attitudeStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                attitudeLevel = (int) ratingCount;
                if (ratingCount == 5f) {
                    attitudeTv.setText("非常好");
                } else if (ratingCount == 4f) {
                    attitudeTv.setText("好");
                } else if (ratingCount == 3f) {
                    attitudeTv.setText("一般");
                } else if (ratingCount == 2f) {
                    attitudeTv.setText("很差");
                } else if (ratingCount == 1f) {
                    attitudeTv.setText("非常差");
                }
            }
        });

        speedStar.setOnRatingChangeListener(ratingCount -> speedLevel = (int) ratingCount);
        speedStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                speedLevel = (int) ratingCount;
                if (ratingCount == 5f) {
                    speedTv.setText("非常好");
                } else if (ratingCount == 4f) {
                    speedTv.setText("好");
                } else if (ratingCount == 3f) {
                    speedTv.setText("一般");
                } else if (ratingCount == 2f) {
                    speedTv.setText("很差");
                } else if (ratingCount == 1f) {
                    speedTv.setText("非常差");
                }
            }
        });

        qualityStar.setOnRatingChangeListener(ratingCount -> qualityLevel = (int) ratingCount);
        qualityStar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                qualityLevel = (int) ratingCount;
                if (ratingCount == 5f) {
                    qualityTv.setText("非常好");
                } else if (ratingCount == 4f) {
                    qualityTv.setText("好");
                } else if (ratingCount == 3f) {
                    qualityTv.setText("一般");
                } else if (ratingCount == 2f) {
                    qualityTv.setText("很差");
                } else if (ratingCount == 1f) {
                    qualityTv.setText("非常差");
                }
            }
        });
    }

    private void initTitleBar() {
        id =  getIntent().getIntExtra("id", 0);
        icon = getIntent().getStringExtra("icon");
        title = getIntent().getStringExtra("title");
        titleTV.setText("发表评价");
        // The icon and title extras are each optional; when one is missing, the matching view
        // keeps its layout default.
        if (icon != null) {
            Glide.with(mContext).load(icon).into(iv_name);
        }

        if (title != null) {
            name.setText("" + title);
        }

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing or pasting past 140 characters cuts the text back to its first 140, moves
                // the cursor to the end and shows a toast. The setText call fires this callback
                // again, but the length is then exactly 140, so it does not loop.
                if (contentEt.getText().toString().length() > 140) {
                    contentEt.setText(s.toString().substring(0, 140));
                    contentEt.setSelection(140);
                    ShowMessage.showToast(mContext, "最多输入140个字奥");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.backIV, R.id.summit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:

                // Back does not close the screen directly: only the dialog's setNum override
                // finishes the activity, while setNum1 does nothing.
                new InputJiFenZhiFuDialog1(mContext) {
                    @Override
                    protected void setNum() {
                        finish();
                    }

                    @Override
                    protected void setNum1() {

                    }
                }.show();
                break;
            case R.id.summit:
                // Checks run in a fixed order and stop at the first failure, showing one toast at
                // a time: attitude, speed, quality, then the content text.
                if (attitudeLevel == 0) {
                    ShowMessage.showToast(mContext, "请选择服务态度星级");
                    return;
                }
                if (speedLevel == 0) {
                    ShowMessage.showToast(mContext, "请选择完成速度星级");
                    return;
                }
                if (qualityLevel == 0) {
                    ShowMessage.showToast(mContext, "请选择完成质量星级");
                    return;
                }
                mContents = contentEt.getText().toString();
                if (TextUtils.isEmpty(mContents)) {
                    ShowMessage.showToast(mContext, "请输入评价内容");
                    return;
                }
                // The allowed length is 6 to 140 characters inclusive. For example, five
                // characters are rejected here and six pass. The upper check repeats the limit the
                // text watcher already enforces.
                if (mContents.length() < 6) {
                    ShowMessage.showToast(mContext, "评价内容低于6个字");
                    return;
                }
                if (mContents.length() > 140) {
                    ShowMessage.showToast(mContext, "最多输入140字");
                    return;
                }

                publish();
                break;
        }
    }

    private void publish() {
        // The field names and the whole-number levels, 1 to 5, form the request body for
        // addServiceComment.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("content", mContents);
        map.put("service_level", attitudeLevel);
        map.put("speed_level", speedLevel);
        map.put("quality_level", qualityLevel);
        ApiClient.getApi().addServiceComment(map)
                .subscribe(response -> {
                    int code = response.getCode();
                    String message = response.getMsg();
                    // Code 0 shows the success toast; any other code shows the server's own
                    // message. The code below runs in both cases.
                    if (code == 0) {
                        ShowMessage.showToast(mContext, "评价成功");
                    } else {
                        ShowMessage.showToast(mContext, message);
                    }
                    // The flag is read with a default of 0 and cast to Integer, so it must have
                    // been stored as an int. Only the value 1 skips the popup.
                    int forthetime = (Integer) SPUtils.get(mContext,"forthetime",0);
                    Log.e("zxczx","publish: "+forthetime);
                    if (forthetime == 1){
                        finish();
                    }else {
                        // The popup is anchored to the first child of the activity's content frame
                        // and centred over it.
                        ViewGroup parent = (ViewGroup) findViewById(android.R.id.content);
                        View view1 = parent.getChildAt(0);
                        View view = View.inflate(mContext, R.layout.pop_wallet_vip, null);
                        ImageView iv_finsh = (ImageView) view.findViewById(R.id.iv_finsh);
                        iv_finsh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the popup this way sets the flag, so later submissions
                                // finish straight away instead of showing the popup again.
                                SPUtils.put(mContext,"forthetime",1);
                                finish();
                            }
                        });
                        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        //点击外部时不关闭PopupWindow
                        mPopupWindow.setOutsideTouchable(false);
                        //设置PopupWindow显示的位置
                        mPopupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);
                        // Dims the activity window while the popup is open; the dismiss listener
                        // below restores full opacity.
                        setBackgroundAlpha(0.5f);
                        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                setBackgroundAlpha(1.0f);
                            }
                        });
                        view.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Fetches the latest user info before opening the VIP screen.
                                // Errors are ignored, so on failure the popup stays open and the
                                // flag is not set.
                                ApiClient.getApi().userInfo()
                                        .map(ApiClient::map)
                                        .subscribe(new Subscriber<UserInfo>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(UserInfo userInfo) {
                                                // Records the flag and refreshes the session's user
                                                // before starting MyVip, then dismisses the popup
                                                // and closes this screen.
                                                SPUtils.put(mContext,"forthetime",1);
                                                mSession.setUserInfo(userInfo);
                                                MyVip.startMyVip(mContext);
                                                mPopupWindow.dismiss();
                                                finish();
                                            }
                                        });
                            }
                        });
                    }

                }, e -> {
                    // Only a failed request or an exception thrown while handling the reply
                    // reaches here.
                    ShowMessage.showToast(mContext, "评价失败");
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open popup so its window does not outlive the activity it is attached
        // to.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * @param alpha 0.0-1.0
     */
    final void setBackgroundAlpha(float alpha) {
        // Changes the opacity of the whole activity window; 0.5 makes it half transparent behind
        // the popup, and 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
