package com.norlabex.rabbit.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.MessageIsRead;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.activity.ChangeMessageActivity;
import com.norlabex.rabbit.ui.activity.JiedanMessageActivity;
import com.norlabex.rabbit.ui.activity.LoginActivity;
import com.norlabex.rabbit.ui.activity.ProjectMessageActivity;
import com.norlabex.rabbit.ui.activity.ProviderMessageActivity;
import com.norlabex.rabbit.ui.activity.ShopMessageActivity;
import com.norlabex.rabbit.ui.activity.StytemMessageActivity;
import com.norlabex.rabbit.ui.activity.TaskMessageActivity;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.NetworkUtils;
import com.norlabex.rabbit.utils.SPUtils;
import com.norlabex.rabbit.views.MessageDialog;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class MessageFragment extends BaseFragment implements MessageDialog.OnConfirmBtnClickListener {

    @BindView(R.id.moreIv)
    ImageView relative;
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
    @BindView(R.id.dot_project)
    View dot_project;
    @BindView(R.id.dot_provider)
    View dot_provider;
    @BindView(R.id.dot_shop)
    View dot_shop;
    @BindView(R.id.dot_task)
    View dot_task;
    @BindView(R.id.dot_system)
    View Systemdot;
    @BindView(R.id.dot_jiedan)
    View Jiedandot;
    @BindView(R.id.dot_change)
    View Changedot;
    private PopupWindow noteDialog;
    private View noteContentLl;
    private View notebgView;
    private Unbinder mUnbinder;
    private MessageDialog mMessageDialog;
    private List<MessageIsRead> mData;

    public static MessageFragment newInstance(String param1, String param2) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }


    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        judegIsRead();


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            judegIsRead();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkConnected()) {
            judegIsRead();
        } else {
            mData = (List<MessageIsRead>) SPUtils.gets("file_key", "message");
            if (mData != null) {
                setContext();
            }
        }


    }

    private void judegIsRead() {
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
                    public void onNext(BaseResponse<List<MessageIsRead>> listBaseResponse) {
                        mData = listBaseResponse.getData();
                        SPUtils.save("file_key","message",mData);
                        setContext();
                    }
                });
    }

    private void setContext() {
        for (int i = 0; i < mData.size(); i++) {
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
            if (mData.get(i).getType() == 1) {

                shop_content.setText(mData.get(i).getContent());
                shop_time.setText(mData.get(i).getCreated_at());
                if (mData.get(i).getIs_read() == 0) {
                    dot_shop.setVisibility(View.VISIBLE);
                } else {
                    dot_shop.setVisibility(View.GONE);
                }

            }
            if (mData.get(i).getType() == 6) {
                task_content.setText(mData.get(i).getContent());
                task_time.setText(mData.get(i).getCreated_at());
                if (mData.get(i).getIs_read() == 0) {
                    dot_task.setVisibility(View.VISIBLE);
                } else {
                    dot_task.setVisibility(View.GONE);
                }
            }
            if (mData.get(i).getType() == 7) {
                provider_content.setText(mData.get(i).getContent());
                provider_time.setText(mData.get(i).getCreated_at());
                if (mData.get(i).getIs_read() == 0) {
                    dot_provider.setVisibility(View.VISIBLE);
                } else {
                    dot_provider.setVisibility(View.GONE);
                }
            }
            if (mData.get(i).getType() == 8) {
                project_content.setText(mData.get(i).getContent());
                project_time.setText(mData.get(i).getCreated_at());
                if (mData.get(i).getIs_read() == 0) {
                    dot_project.setVisibility(View.VISIBLE);
                } else {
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
                    public void onNext(BaseResponse<DelReceiverBean> baseDelRecivceBean) {
                        if (baseDelRecivceBean.getCode() == 0) {
                            ShowMessage.showToast(mActivity, "成功");
                            judegIsRead();

                        } else {
                            ShowMessage.showToast(mActivity, baseDelRecivceBean.getMsg());
                        }
                    }
                });
    }

    @OnClick({R.id.relative
            , R.id.taskRl
            , R.id.shopRl
            , R.id.providerRl
            , R.id.projectRl,
            R.id.stytemRl,
    R.id.jiedanRl
    ,R.id.changeRl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative:
                if (noteDialog != null) {
                    if (!noteDialog.isShowing()) {
                        showNote();
                    } else {
                        showNoteOutAnim();
                    }
                } else {
                    showNote();
                }
                break;
            case R.id.taskRl:
                startActivity(new Intent(getActivity(), TaskMessageActivity.class));
                break;
            case R.id.shopRl:
                startActivity(new Intent(getActivity(), ShopMessageActivity.class));
                break;
            case R.id.providerRl:
                startActivity(new Intent(getActivity(), ProviderMessageActivity.class));
                break;
            case R.id.projectRl:
                startActivity(new Intent(getActivity(), ProjectMessageActivity.class));
                break;
            case R.id.stytemRl:
                startActivity(new Intent(getActivity(),StytemMessageActivity.class));
                break;
            case R.id.jiedanRl:
                startActivity(new Intent(getActivity(),JiedanMessageActivity.class));
                break;
            case R.id.changeRl:
                startActivity(new Intent(getActivity(),ChangeMessageActivity.class));
                break;


            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void showNote() {
        if (noteDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_note_message, null);
            int screenWidth = DensityUtil.getScreenPixel(getContext())[0];
            int screenHeight = DensityUtil.getScreenPixel(getContext())[1];
            noteDialog = new PopupWindow(getContext());
            noteDialog.setWidth(screenWidth);
            noteDialog.setHeight(screenHeight);
            noteDialog.setContentView(view);
            noteDialog.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            noteContentLl = view.findViewById(R.id.noteContentLl);
            noteContentLl.getLayoutParams().height = (int) (0.06f * screenHeight);
            view.findViewById(R.id.clearMessage).setVisibility(View.GONE);
            notebgView = view.findViewById(R.id.notebgView);
            notebgView.setOnClickListener(view1 -> showNoteOutAnim());
            view.findViewById(R.id.overlookMessage).setOnClickListener(view1 -> {
                if (mSesson.getUserLogin() != null) {
                    showNoteOutAnim();
                    mMessageDialog = new MessageDialog(getActivity());
                    mMessageDialog.setOnCloseListener(this);
                    mMessageDialog.show();
                } else {
                    LoginActivity.startLoginActivity(mActivity);
                }
            });
        }

        notebgView.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            relative.getGlobalVisibleRect(rect);
            int h = relative.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            noteDialog.setHeight(h);
            noteDialog.showAsDropDown(relative, 0, -DensityUtil.dip2px(getContext(), 0));
        } else {
            noteDialog.showAsDropDown(relative, 0, -DensityUtil.dip2px(getContext(), 0));
        }
        showNoteInAnim();
    }

    private void showNoteOutAnim() {
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        noteContentLl.startAnimation(outAnim);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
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

    private void showNoteInAnim() {
        Animation inAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        noteContentLl.startAnimation(inAnim);
        inAnim.setAnimationListener(new Animation.AnimationListener() {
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
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        if (noteDialog != null && noteDialog.isShowing()) {
            noteDialog.dismiss();
        }
        if (mMessageDialog != null && mMessageDialog.isShowing()) {
            mMessageDialog.dismiss();
        }
    }
}
