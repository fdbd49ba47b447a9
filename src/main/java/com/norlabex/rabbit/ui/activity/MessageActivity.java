package com.norlabex.rabbit.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.MessageIsRead;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.NetworkUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.MessageDialog;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class MessageActivity extends BaseActivity implements MessageDialog.OnConfirmBtnClickListener {

    @BindView(R.id.shop_content)
    TextView shop_content;
    @BindView(R.id.shop_time)
    TextView shop_time;
    @BindView(R.id.task_content)
    TextView task_content;
    @BindView(R.id.task_time)
    TextView task_time;
    @BindView(R.id.provider_content)
    TextView provider_content;
    @BindView(R.id.provider_time)
    TextView provider_time;
    @BindView(R.id.project_content)
    TextView project_content;
    @BindView(R.id.project_time)
    TextView project_time;
    @BindView(R.id.moreIv)
    ImageView relative;
    @BindView(R.id.dot_shop)
    View dot_shop;
    @BindView(R.id.dot_task)
    View dot_task;
    @BindView(R.id.dot_provider)
    View dot_provider;
    @BindView(R.id.dot_project)
    View dot_project;
    private List<MessageIsRead>mData;
    @BindView(R.id.dot_change)
    View Changedot;
    @BindView(R.id.dot_jiedan)
    View Jiedandot;
    @BindView(R.id.dot_system)
    View Systemdot;

    public static void startMessageActivity(Activity activity) {
        Intent intent = new Intent(activity, MessageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        judegIsRead();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkConnected()){
            judegIsRead();
        }
        else {
            mData = (List<MessageIsRead>) SPUtils.gets("file_key", "message");
            if(mData!=null){
                setContext();
            }
        }
    }

    private void judegIsRead(){
        ApiClient.getApi().noticeModule()
                .subscribe(new Subscriber<BaseResponse<List<MessageIsRead>>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        cancelLoading();
                    }
                    @Override
                    public void onNext(BaseResponse<List<MessageIsRead>> response) {
                        mData = response.getData();
                        SPUtils.save("file_key", "message", mData);
                        setContext();
                    }
                });
    }

    private void setContext(){
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).getType()==3){
                if(mData.get(i).getIs_read()==0){
                    Systemdot.setVisibility(View.VISIBLE);
                }else{
                    Systemdot.setVisibility(View.GONE);
                }
            }
            if(mData.get(i).getType()==4){
                if(mData.get(i).getIs_read()==0){
                    Jiedandot.setVisibility(View.VISIBLE);
                }else{
                    Jiedandot.setVisibility(View.GONE);
                }
            }
            if(mData.get(i).getType()==5){
                if(mData.get(i).getIs_read()==0){
                    Changedot.setVisibility(View.VISIBLE);
                }else{
                    Changedot.setVisibility(View.GONE);
                }
            }
            if(mData.get(i).getType()==1){
                shop_content.setText(mData.get(i).getContent());
                shop_time.setText(mData.get(i).getCreated_at());
                if(mData.get(i).getIs_read()==0){
                    dot_shop.setVisibility(View.VISIBLE);
                }else{
                    dot_shop.setVisibility(View.GONE);
                }
            }
            if(mData.get(i).getType()==6){
                task_content.setText(mData.get(i).getContent());
                task_time.setText(mData.get(i).getCreated_at());
                if(mData.get(i).getIs_read()==0){
                    dot_task.setVisibility(View.VISIBLE);
                }else{
                    dot_task.setVisibility(View.GONE);
                }
            }
            if(mData.get(i).getType()==7){
                provider_content.setText(mData.get(i).getContent());
                provider_time.setText(mData.get(i).getCreated_at());
                if(mData.get(i).getIs_read()==0){
                    dot_provider.setVisibility(View.VISIBLE);
                }else{
                    dot_provider.setVisibility(View.GONE);
                }
            }
            if(mData.get(i).getType()==8){
                project_content.setText(mData.get(i).getContent());
                project_time.setText(mData.get(i).getCreated_at());
                if(mData.get(i).getIs_read()==0){
                    dot_project.setVisibility(View.VISIBLE);
                }else{
                    dot_project.setVisibility(View.GONE);
                }
            }
            dismissLoading();
        }
    }

    @Override
    public void onConfirmBtnClick() {
        HashMap<String, Object> map = new HashMap<>();
        ApiClient.getApi().readAll(map)
                .subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("error", e.toString());
                    }

                    @Override
                    public void onNext(BaseResponse<DelReceiverBean> response) {
                        if (response.getCode() == 0) {
                            ShowMessage.showToast(mContext, "成功");
                            judegIsRead();
                        } else {
                            ShowMessage.showToast(mContext, response.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.iv_message_back, R.id.jiedanRl, R.id.providerRl,R.id.shopRl, R.id.taskRl,R.id.changeRl,R.id.stytemRl, R.id.relative,R.id.projectRl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message_back:
                finish();
                break;
            case R.id.jiedanRl:
                startActivity(new Intent(mContext,JiedanMessageActivity.class));
                break;
            case R.id.providerRl:
                startActivity(new Intent(mContext,ProviderMessageActivity.class));
                break;
            case R.id.shopRl:
                startActivity(new Intent(mContext,ShopMessageActivity.class));
                break;
            case R.id.taskRl:
                startActivity(new Intent(mContext,TaskMessageActivity.class));
                break;
            case R.id.stytemRl:
                startActivity(new Intent(mContext,StytemMessageActivity.class));
                break;
            case R.id.changeRl:
                startActivity(new Intent(mContext,ChangeMessageActivity.class));
                break;
            case R.id.projectRl:
                startActivity(new Intent(mContext,ProjectMessageActivity.class));
                break;
            case R.id.relative:
                if (noteDialog != null) {
                    if (!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        //----动画关闭
                        showNoteOutAnim();
                    }
                } else {
                    showNote();
                }
                break;
        }
    }
    private MessageDialog mMessageDialog;
    private PopupWindow noteDialog;
    private View notebgView;
    private View noteContentLl;
    private void showNote() {
        if (noteDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.include_note_message, null);
            //----上弹框
            int screenWidth = DensityUtil.getScreenPixel(mContext)[0];
            int screenHeight = DensityUtil.getScreenPixel(mContext)[1];
            noteDialog = new PopupWindow(mContext);
            noteDialog.setWidth(screenWidth);
            noteDialog.setHeight(screenHeight);
            noteDialog.setContentView(view);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            //----布局
            noteContentLl = view.findViewById(R.id.noteContentLl);
            noteContentLl.getLayoutParams().height = (int) (screenHeight * 0.06f);
            view.findViewById(R.id.clearMessage).setVisibility(View.GONE);
            notebgView = view.findViewById(R.id.notebgView);
            notebgView.setOnClickListener(v -> showNoteOutAnim());
            view.findViewById(R.id.overlookMessage).setOnClickListener(v -> {
                if (mSession.getUserLogin() != null) {
                    showNoteOutAnim();
                    mMessageDialog = new MessageDialog(mContext);
                    mMessageDialog.setOnCloseListener(this);
                    mMessageDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mContext);
                }
            });
        }
        notebgView.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            relative.getGlobalVisibleRect(rect);
            int h = relative.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            noteDialog.setHeight(h);
            noteDialog.showAsDropDown(relative, 0, -DensityUtil.dip2px(mContext, 0));
        } else {
            noteDialog.showAsDropDown(relative, 0, -DensityUtil.dip2px(mContext, 0));
        }
        showNoteInAnim();
    }

    /**
     * 消息收起动画
     */
    private void showNoteOutAnim() {
        Animation slide_out = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_out);
        noteContentLl.startAnimation(slide_out);
        slide_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                noteDialog.dismiss();
                notebgView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 消息展开动画
     */
    private void showNoteInAnim() {
        Animation slide_out = AnimationUtils.loadAnimation(mContext, R.anim.slide_top_in);
        noteContentLl.startAnimation(slide_out);
        slide_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
        if (mMessageDialog != null && mMessageDialog.isShowing()) {
            mMessageDialog.dismiss();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

}
