/*
 * Shows the user's shipping addresses in a swipeable list, reloaded from the server every time the
 * screen resumes. The user can swipe to delete an entry, mark one as default, add a new one, or
 * pick one. getDataFromServer is the single refresh path: a successful delete and a successful
 * default change both call it, and it rewrites mDatas, the adapter, the empty view and the
 * session's address list and default address. A tap either returns the address to the caller with
 * result code 2, when the "source" extra is "select", or opens the edit screen.
 */
package com.norlabex.rabbit.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.DensityUtil;
import cn.jianke.api.utils.LogUtils;
import cn.jianke.api.utils.ShowMessage;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.adapter.AddressListAdapter;
import com.jianke.ui.widget.recyclerview.CustomerDecoration;
import com.jianke.ui.widget.recyclerview.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.addressSRL)
    SmartRefreshLayout addressSRL;
    @BindView(R.id.addressRV)
    SwipeMenuRecyclerView addressRV;
    @BindView(R.id.emptyRl)
    RelativeLayout emptyRl;

    /**
     * Backing list shared with the adapter and read by position in the swipe and tap handlers. It
     * is only changed in place with clear and addAll, so positions keep matching what the adapter
     * shows.
     */
    private List<Address> mDatas;
    private AddressListAdapter addressListAdapter;
    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;
    /**
     * Holds the "source" intent extra, which decides whether a tap returns a result or opens the
     * editor.
     */
    private String source;

    /**
     * Sets no "source" extra, so taps on the launched screen open the editor instead of returning
     * a result.
     */
    public static void startAddressListActivity(Context act){
        act.startActivity(new Intent(act, AddressListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getDataFromServer, which onResume calls after this setup, dismisses the indicator shown
        // here.
        showLoading("");
        handleIntent();

        titleTV.setText(R.string.address_title);
        titleTV.getPaint().setFakeBoldText(true);
        mDatas = new ArrayList<>();
        // Pull-to-refresh and load-more are off, so the list is only reloaded from onResume and
        // after a delete or default change.
        addressSRL.setEnableRefresh(false);
        addressSRL.setEnableLoadMore(false);

        // The adapter gets the same mDatas instance that the click handlers index into.
        addressListAdapter = new AddressListAdapter(mContext,mDatas);
        // Must run before the two setters below, because swipeMenuCreator and
        // mMenuItemClickListener stay null until initMenu assigns them.
        initMenu();
        addressRV.setSwipeMenuCreator(swipeMenuCreator);
        addressRV.setSwipeMenuItemClickListener(mMenuItemClickListener);
        addressRV.addItemDecoration(new CustomerDecoration(mContext,0, DensityUtil.dip2px(mContext,1),ContextCompat.getColor(mContext,R.color.app_color_divider)));
        addressRV.setLayoutManager(new LinearLayoutManager(mContext));
        addressRV.setAdapter(addressListAdapter);
        addressListAdapter.setOnItemClickListener(this);
        // Default-address button: posts the row id, then stores the address as the session default
        // and reloads. On error it only shows the error message.
        addressListAdapter.setOnclick(new AddressListAdapter.Onclick() {
            @Override
            public void onclick(int position, int id , Address address) {
                HashMap<String,Object> map = new HashMap<>();
                map.put("id",id);
                ApiClient.getApi().setAddress(map)
                .subscribe(bean -> {
                    ShowMessage.showToast(mContext,"设置成功");
                    mSession.setDefaultAddress(address);
                    // Reloads so that the is_default flag on every row reflects the server's new
                    // choice.
                    getDataFromServer(false);
                }, error -> {
                    ShowMessage.showToast(mContext,error.getMessage());
                });
            }
        });
    }


    /**
     * getStringExtra gives null when the extra is absent, and "select".equals(null) is false.
     */
    private void handleIntent() {
        source = getIntent().getStringExtra("source");
    }

    private void initMenu(){

        swipeMenuCreator = new SwipeMenuCreator(){
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // The menu item width comes from the dp_100 dimension, converted to pixels.
                int width = getResources().getDimensionPixelSize(R.dimen.dp_100);

                SwipeMenuItem deleteItem = new SwipeMenuItem(AddressListActivity.this)
                        .setBackground(R.color.color_app_red)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                // Only a right-side menu is built, so only RIGHT_DIRECTION clicks ever reach the
                // delete branch.
                rightMenu.addMenuItem(deleteItem);
            }
        };

        mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The position is read before the menu is closed.
                int adapterPosition = menuBridge.getAdapterPosition();
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    Address address = mDatas.get(adapterPosition);
                    Map<String,Object> map = new HashMap<>();
                    map.put("id",address.getId());
                    ApiClient.getApi().shopDelAddress(map)
                    .subscribe(bean -> {
                        // The list is reloaded only when the code is 200. Any other code shows the
                        // server message and leaves the list unchanged.
                        if(bean.getCode() == 200)
                            getDataFromServer(true);
                        else
                            ShowMessage.showToast(AddressListActivity.this,bean.getMsg());
                    }, error -> {
                        ShowMessage.showToast(AddressListActivity.this,error.getMessage());
                    });
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made in the add/update screen show up on return.
        getDataFromServer(true);
    }

    /**
     * Fetches the addresses, unwraps the response with ApiClient.map, and stores the list in the
     * session before replacing the displayed rows. Failures are silently ignored.
     */
    public void getDataFromServer(boolean needLoading) {
        ApiClient.getApi().shopAddress()
                .map(ApiClient::map)
                .subscribe(addressList -> {
                    mSession.setAddressList(addressList);
                    // If several rows carry is_default 1, the last one wins in the session. For
                    // flags [0,1,1], the third address becomes the default.
                    for (int i=0;i<addressList.size();i++){
                        if (addressList.get(i).getIs_default()==1){
                            mSession.setDefaultAddress(addressList.get(i));
                        }
                    }
                    mDatas.clear();
                    mDatas.addAll(addressList);
                    addressListAdapter.setDatas(mDatas);
                    // The empty placeholder is shown only when the fetched list has no entries.
                    emptyRl.setVisibility((mDatas != null && mDatas.size() > 0) ? View.GONE : View.VISIBLE);
                    LogUtils.i(addressList);
                },error -> {
                });
        dismissLoading();
    }

    @OnClick({R.id.backRL, R.id.addAddressTV})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backRL:
                finish();
                break;
            case R.id.addAddressTV :
                // Opens the add/update screen with a null address. Item taps pass the tapped entry
                // instead.
                AddressAddAndUpdateActivity.startAddressAddAndUpdateActivity(mContext,null);
                break;
                default:
                    break;
        }
    }

    @Override
    public void onItemClick(View parentItemView, View itemView, RecyclerView.ViewHolder holder, int position, Object object) {
        // The position indexes mDatas, which mirrors the adapter's rows.
        Address address = mDatas.get(position);
        if("select".equals(source)){
            Intent intent = new Intent();
            intent.putExtra("address",address);
            // Returns the tapped Address under the "address" extra with result code 2, then
            // closes.
            setResult(2,intent);
            finish();
        }else{
            AddressAddAndUpdateActivity.startAddressAddAndUpdateActivity(AddressListActivity.this,address);
        }
    }
}
