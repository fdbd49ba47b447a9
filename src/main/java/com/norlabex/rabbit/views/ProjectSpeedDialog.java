/*
 * Shows a dialog describing one Project: its image loaded with Glide, its notice message, its name
 * and its serial number. Three bound views feed onClick. Close dismisses the dialog. Confirm
 * dismisses it and then calls the listener given to the constructor. The know button posts the
 * project id to readProject and dismisses only when the code is 0. Fields and click wiring come
 * from ProjectSpeedDialog_ViewBinding, and initViews reads the project set by the first
 * constructor.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ShowMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.Project;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Log;
import com.jianke.ui.window.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class ProjectSpeedDialog extends BaseDialog {
    /**
     * Invoked after the dialog has been dismissed on confirm; it may be null, which the click
     * handler checks.
     */
    private OnConfirmBtnClickListener listener;
    @BindView(R.id.hintMsgTv)
    TextView hintMsgTv;
    @BindView(R.id.projectIv)
    CircleImageView projectIv;
    @BindView(R.id.projectNameTv)
    TextView projectNameTv;
    @BindView(R.id.providerNameTV)
    TextView providerNameTV;
    @BindView(R.id.confirmBtn)
    TextView confirmBtn;
    @BindView(R.id.knowBtn)
    TextView knowBtn;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    /**
     * Stays null when the theme constructor is used; initViews then leaves the views as laid out,
     * and the know button does nothing.
     */
    private Project project;

    public ProjectSpeedDialog(@NonNull Context context, Project project, OnConfirmBtnClickListener listener) {
        super(context);
        this.project = project;
        this.listener = listener;
    }


    /**
     * Sets neither project nor listener, so confirm only dismisses and know has no effect.
     */
    public ProjectSpeedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (project != null) {
            String image_path = project.getImage_path();
            String project_name = project.getProject_name();
            String sn = project.getSn();
            // The placeholder shows while the image loads or if it never arrives; centerCrop fills
            // the circular view.
            Glide.with(mContext).setDefaultRequestOptions(
                    new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.default_image_middle))
                    .load(image_path).into(projectIv);
            hintMsgTv.setText(project.getNotice_msg());
            projectNameTv.setText(project_name);
            // Puts a project-number label before the serial value from getSn().
            providerNameTV.setText("项目编号："+sn);
        }
    }

    @OnClick({R.id.closeIv, R.id.confirmBtn, R.id.knowBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                dismiss();
                break;
            case R.id.confirmBtn:
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.onConfirmBtnCLick();
                }
                break;
            case R.id.knowBtn:
                if (project == null) {
                    break;
                }
                Map<String,Object> map = new HashMap<>();
                // Only the project id is sent to mark the project as read.
                map.put("id",project.getId());
                ApiClient.getApi().readProject(map)
                        .subscribe(new Subscriber<BaseResponse<DelReceiverBean>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged; the dialog stays open and the user can
                                // tap again.
                                Log.e("error",e.toString());
                            }

                            @Override
                            public void onNext(BaseResponse<DelReceiverBean> baseResponse) {
                                // On code 0 the server message is shown and the dialog closes; on
                                // any other code the message is shown and the dialog stays open.
                                if (baseResponse.getCode() == 0){
                                    ShowMessage.showToast(mContext,baseResponse.getMsg());
                                    dismiss();
                                }else {
                                    ShowMessage.showToast(mContext,baseResponse.getMsg());
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_project_speed;
    }

    public interface OnConfirmBtnClickListener {
        void onConfirmBtnCLick();
    }
}
