/*
 * Lets the user close a posted demand by picking one of five reasons and submitting it to the
 * server. The demand id comes in through the launch intent. Five image toggles act as a
 * single-choice group: the first four store a preset reason in comment, while the fifth clears
 * comment and unlocks the text box for a free-form reason. Submitting sends the id plus either the
 * preset or the typed text through ApiClient, shows the result and closes the screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;
import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.Session;
import com.norlabex.rabbit.network.core.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class CloseRequirementsActivity extends BaseActivity {

    @BindView(R.id.backIV)
    ImageView backTV;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.iv_chebox1)
    ImageView iv_chebox1;
    @BindView(R.id.iv_chebox2)
    ImageView iv_chebox2;
    @BindView(R.id.iv_chebox3)
    ImageView iv_chebox3;
    @BindView(R.id.iv_chebox4)
    ImageView iv_chebox4;
    @BindView(R.id.iv_chebox5)
    ImageView iv_chebox5;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_apply)
    TextView tv_apply;

    /**
     * Demand id read from the intent; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Preset reason of the selected option; when empty, the text typed in et_comment is sent
     * instead.
     */
    private String comment = "";

    /**
     * Entry point; the id stored here is what initViews reads back under the same "id" key.
     */
    public static void startCloseRequirementsActivity(Context context,int id) {
        Intent intent = new Intent(context, CloseRequirementsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id",0);
        initTitleBar();
        initBanner();
        // The text box stays locked until the fifth option is chosen.
        et_comment.setEnabled(false);
    }



    private void initTitleBar() {
        // Stores the shared session in the inherited field.
        mSession = Session.getSession();
        titleTV.setText("关闭需求");
        titleTV.getPaint().setFakeBoldText(true);

    }

    @OnClick({R.id.backIV, R.id.iv_chebox1, R.id.iv_chebox2, R.id.iv_chebox3,R.id.iv_chebox4, R.id.iv_chebox5, R.id.et_comment, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIV:
                finish();
                break;
            // Each preset option marks itself selected and unmarks the other four. It stores its
            // reason and locks and empties the text box, so stale typed text cannot be sent.
            case R.id.iv_chebox1:
                iv_chebox1.setImageResource(R.mipmap.select);
                iv_chebox2.setImageResource(R.mipmap.unselect);
                iv_chebox3.setImageResource(R.mipmap.unselect);
                iv_chebox4.setImageResource(R.mipmap.unselect);
                iv_chebox5.setImageResource(R.mipmap.unselect);
                comment ="不需要改需求了";
                et_comment.setEnabled(false);
                et_comment.setText("");
                break;
            case R.id.iv_chebox2:
                iv_chebox2.setImageResource(R.mipmap.select);
                iv_chebox1.setImageResource(R.mipmap.unselect);
                iv_chebox3.setImageResource(R.mipmap.unselect);
                iv_chebox4.setImageResource(R.mipmap.unselect);
                iv_chebox5.setImageResource(R.mipmap.unselect);
                comment ="我一直找不到合适得服务商";
                et_comment.setEnabled(false);
                et_comment.setText("");
                break;
            case R.id.iv_chebox3:
                iv_chebox3.setImageResource(R.mipmap.select);
                iv_chebox1.setImageResource(R.mipmap.unselect);
                iv_chebox2.setImageResource(R.mipmap.unselect);
                iv_chebox4.setImageResource(R.mipmap.unselect);
                iv_chebox5.setImageResource(R.mipmap.unselect);
                et_comment.setEnabled(false);
                et_comment.setText("");
                comment ="我通过其他渠道解决该需求了";
                break;
            case R.id.iv_chebox4:
                iv_chebox4.setImageResource(R.mipmap.select);
                iv_chebox1.setImageResource(R.mipmap.unselect);
                iv_chebox2.setImageResource(R.mipmap.unselect);
                iv_chebox3.setImageResource(R.mipmap.unselect);
                iv_chebox5.setImageResource(R.mipmap.unselect);
                et_comment.setEnabled(false);
                et_comment.setText("");
                comment ="要重新发布订单";
                break;
            case R.id.iv_chebox5:
                iv_chebox5.setImageResource(R.mipmap.select);
                iv_chebox1.setImageResource(R.mipmap.unselect);
                iv_chebox2.setImageResource(R.mipmap.unselect);
                iv_chebox3.setImageResource(R.mipmap.unselect);
                iv_chebox4.setImageResource(R.mipmap.unselect);
                // Custom reason: comment is emptied so submit falls through to the typed text, and
                // any text already in the box is kept.
                et_comment.setEnabled(true);
                comment = "";
                break;
            case R.id.tv_apply:
                // Example: after option 2 the request carries the id and that option's preset
                // text. After option 5 with "too costly" typed, it carries the id and "too
                // costly". With nothing chosen and the box locked, remarks is the empty box text.
                Map<String, Object> mParamsMap = new HashMap();
                mParamsMap.put("id",id);
                if (!comment.equals("")){
                    mParamsMap.put("remarks",comment);
                }else {
                    mParamsMap.put("remarks",et_comment.getText().toString()+"");
                }
                ApiClient.getApi().closeDemand(mParamsMap).subscribe(response -> {
                    int code = response.getCode();
                    String s = response.getMsg();
                    // Code 0 means the server accepted the close; otherwise the server's message
                    // is shown, and the screen finishes in both cases.
                    if (code == 0) {
                        ToastUtil.showToast(mContext, "关闭成功");
                    } else {
                        ToastUtil.showToast(mContext, s);
                    }
                    finish();
                }, e -> {
                    ShowMessage.showToast(mContext, "绑定失败");
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_closerequirements;
    }

    private void initBanner() {
    }
}
