/*
 * Renders searched-user rows with an avatar, a name, a secondary line and a follow icon, and
 * toggles follow state through the API when the icon is tapped. The constructor's type decides
 * three things: which status codes map to which icon, which text fills the second line, and how a
 * status flips after a successful follow call. Tapping elsewhere on the row opens that user's host
 * details page.
 */
package com.norlabex.rabbit.live;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.jianke.ui.widget.recyclerview.CommonAdapter;
import com.jianke.ui.widget.recyclerview.base.ViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SearchUserAdapter extends CommonAdapter<SearchUserBean> {

    /**
     * Type 1 shows the user code on the second line and every other value shows the description.
     * Type 2 uses a two-state status cycle, while types 1 and 3 use a four-state one.
     */
    private int type;

    public SearchUserAdapter(Context context, int layoutId, List<SearchUserBean> datas,int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchUserBean bean, int position) {
        ShowImageUtils.showImageView(mContext,R.mipmap.default_image_middle,bean.getAvatar(), (ImageView) holder.getView(R.id.civ_search_user_avatar));
        ImageView ivFollow = holder.getView(R.id.iv_search_user_focus);
        // Only statuses 2 and 4 are mapped here. Any other status leaves the icon unchanged.
        if(type == 2){
            switch (bean.getStatus()) {
                case 2:
                    ivFollow.setImageResource(R.mipmap.ic_not_focus);
                    break;
                case 4:
                    ivFollow.setImageResource(R.mipmap.ic_tegother_focus);
                    break;
            }
        }else{
            // Statuses 1 and 2 share the not-followed icon, 3 shows the followed icon and 4 the
            // mutual-follow icon. Other values leave the icon unchanged.
            switch (bean.getStatus()) {
                case 1:
                    ivFollow.setImageResource(R.mipmap.ic_not_focus);
                    break;
                case 2:
                    ivFollow.setImageResource(R.mipmap.ic_not_focus);
                    break;
                case 3:
                    ivFollow.setImageResource(R.mipmap.ic_focus);
                    break;
                case 4:
                    ivFollow.setImageResource(R.mipmap.ic_tegother_focus);
                    break;
            }
        }

        ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow and unfollow use the same endpoint. The local status changes only after
                // the server reports success.
                followUser(bean.getId(),bean);
            }
        });

        holder.setText(R.id.tv_search_user_name,bean.getName());
        if(type == 1){
            holder.setText(R.id.tv_search_user_code,bean.getCode());
        }else{
            holder.setText(R.id.tv_search_user_code,bean.getDesc());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HostDetailsActivity.startHostDetailsActivity(mContext,bean.getId());
            }
        });
    }

    // 关注用户  或者取消关注用户
    private void followUser(int userId, SearchUserBean bean) {
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",userId);
        ApiClient.getApi().followUser(map).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowMessage.showToast(mContext,e.toString());
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only code 200 updates the row. Any other code shows the server message and
                // leaves the status as it was.
                if(baseResponse.getCode() == 200){
                    // Types 1 and 3 swap within pairs, 1 with 3 and 2 with 4; for example, status
                    // 3 becomes 1. Other types, and statuses outside 1 to 4, change nothing but
                    // still trigger the refresh below.
                    switch (type) {
                        case 1:
                        case 3:
                            if(bean.getStatus() == 2){
                                bean.setStatus(4);
                            }else if(bean.getStatus() == 3){
                                bean.setStatus(1);
                            }else if(bean.getStatus() == 4){
                                bean.setStatus(2);
                            }else if(bean.getStatus() == 1){
                                bean.setStatus(3);
                            }
                            break;
                        // Two states only: 2 becomes 4, and any other status, including 4, becomes
                        // 2.
                        case 2:
                            if(bean.getStatus() == 2){
                                bean.setStatus(4);
                            }else{
                                bean.setStatus(2);
                            }
                            break;
                    }

                    // Refreshes the whole list, because the adapter position of bean is not
                    // tracked here.
                    notifyDataSetChanged();
                }else{
                    ShowMessage.showToast(mContext,baseResponse.getMsg());
                }
            }
        });
    }
}
