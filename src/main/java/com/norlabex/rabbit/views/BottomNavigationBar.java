/*
 * A bottom tab bar built from an inflated layout: tapping one of four tab areas resets every label
 * and icon to its unselected look, highlights the tapped tab, and reports its position to one
 * registered listener. The publish label reports its position without changing the highlight. Its
 * visibility comes first from cached display data read in getViews, then from a network request
 * whose result sets the label again and refreshes that cache. A broadcast receiver, registered at
 * construction or on attach, selects the shop tab when its action arrives and is unregistered on
 * detach.
 */
package com.norlabex.rabbit.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.interf.IViews;
import com.norlabex.rabbit.model.ControlDisplayBean;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.utils.Cache;

import rx.Subscriber;

public class BottomNavigationBar extends LinearLayout implements IViews,View.OnClickListener{
    private Context context;
    private OnNavigationBarClickListener mListener;
    private TextView mMainBtn,mMineBtn,mShopBtn,mPublishBtn,mMessageBtn;
    private ImageView mainIv,shopIv,messageIv,mineIv;
    private LinearLayout mainLl,shopLL,messageLl,mineLl;
    private View hintDot;
    /**
     * Null means no receiver is registered; onAttachedToWindow and onDetachedFromWindow use this
     * to keep registration single.
     */
    private MessageStatusReceiver messageStatusReceiver;

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only type 0 is handled, giving the same result as tapping the main tab, including a callback
     * with position 0; any other value is ignored.
     */
    public void setSkipToFragment(int type) {
        if (type == 0) {
            resetViews();
            mainIv.setImageResource(R.mipmap.icon_main_selected);
            mMainBtn.setTextColor(getResources().getColor(R.color.color_message_dot11));
            addListerner(0);
        }
    }

    /**
     * The receiver is kept in a field so onDetachedFromWindow can unregister the same instance.
     */
    private void intMessageReciver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norlabex.message11111");
        messageStatusReceiver = new MessageStatusReceiver();
        context.registerReceiver(messageStatusReceiver,intentFilter);
    }

    /**
     * The layout must be inflated before getViews, because findViewById only finds inflated
     * children; controlDisplay runs last since its result writes to mPublishBtn.
     */
    private void init(Context context) {
        this.context = context;
        intMessageReciver(context);
        LayoutInflater.from(context).inflate(R.layout.layout_navigation_bar, this);
        getViews();
        setViews();
        setListener();
       controlDisplay();
    }

    private void controlDisplay() {
        // Errors are ignored, so on failure the publish label keeps the visibility from the cache
        // or the layout.
        ApiClient.getApi().setDisplayViewData().map(ApiClient::map).subscribe(new Subscriber<ControlDisplayBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ControlDisplayBean controlDisplayBean) {
                // Only the value 1 shows the publish label; any other value hides it.
                if (controlDisplayBean.getAndroid_published() == 1) {
                    mPublishBtn.setVisibility(VISIBLE);
                } else {
                    mPublishBtn.setVisibility(GONE);
                }
                // Stored so a bar created later can apply the last known visibility in getViews
                // before its own request returns.
                Cache.put("displayViewDataCache",controlDisplayBean);
            }
        });
    }

    @Override
    public void getViews() {
        mMainBtn = (TextView) findViewById(R.id.tv_main);
        mShopBtn = (TextView) findViewById(R.id.tv_shop);
        mPublishBtn = (TextView) findViewById(R.id.tv_publish);
        mMessageBtn = (TextView) findViewById(R.id.tv_message);
        mMineBtn = (TextView) findViewById(R.id.tv_mine);
        hintDot = findViewById(R.id.hintDot);
        mainIv = (ImageView) findViewById(R.id.mainIv);
        shopIv = (ImageView) findViewById(R.id.shopIv);
        messageIv = (ImageView) findViewById(R.id.messageIv);
        mineIv = (ImageView) findViewById(R.id.mineIv);

        mainLl = (LinearLayout) findViewById(R.id.mainLl);
        shopLL = (LinearLayout) findViewById(R.id.shopLl);
        messageLl = (LinearLayout) findViewById(R.id.messageLl);
        mineLl = (LinearLayout) findViewById(R.id.mineLl);

        // A null result means nothing was cached yet, and the layout's own visibility stays.
        ControlDisplayBean displayBean = (ControlDisplayBean) (new Cache<ControlDisplayBean>()).get("displayViewDataCache");
        if (displayBean != null) {
            if (displayBean.getAndroid_published() == 1) {
                mPublishBtn.setVisibility(VISIBLE);
            } else {
                mPublishBtn.setVisibility(GONE);
            }
        }
    }

    public void showDot(boolean visible) {
        hintDot.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setViews() {

    }

    @Override
    public void setListener() {
        mainLl.setOnClickListener(this);
        shopLL.setOnClickListener(this);
        messageLl.setOnClickListener(this);
        mineLl.setOnClickListener(this);
        // Publish is wired on its label rather than on a container, so onClick matches tv_publish
        // for it.
        mPublishBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Positions sent are main 0, shop 1, publish 2, message 3, mine 4; for example, tapping
        // shopLl resets all tabs, shows the selected shop icon and colour, then calls the listener
        // with 1.
        switch (view.getId()) {
            case R.id.mainLl:
                resetViews();
                mainIv.setImageResource(R.mipmap.icon_main_selected);
                mMainBtn.setTextColor(getResources().getColor(R.color.color_message_dot11));
                addListerner(0);
                break;
            case R.id.shopLl:
                resetViews();
                shopIv.setImageResource(R.mipmap.icon_shop_selected);
                mShopBtn.setTextColor(getResources().getColor(R.color.color_message_dot11));
                addListerner(1);
                break;
            // No reset or highlight here, so the previously selected tab stays highlighted.
            case R.id.tv_publish:
                addListerner(2);
                break;
            case R.id.messageLl:
                resetViews();
                messageIv.setImageResource(R.mipmap.icon_message_selected);
                mMessageBtn.setTextColor(getResources().getColor(R.color.color_message_dot11));
                addListerner(3);
                break;
            case R.id.mineLl:
                resetViews();
                mineIv.setImageResource(R.mipmap.icon_mine_selecte);
                mMineBtn.setTextColor(getResources().getColor(R.color.color_message_dot11));
                addListerner(4);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void addListerner(int position) {
        if(null != mListener) {
            mListener.onNavigationBarClick(position);
        }
    }

    private void resetViews() {
        mMainBtn.setTextColor(Color.BLACK);
        mShopBtn.setTextColor(Color.BLACK);
        mPublishBtn.setTextColor(Color.BLACK);
        mMessageBtn.setTextColor(Color.BLACK);
        mMineBtn.setTextColor(Color.BLACK);

        mainIv.setImageResource(R.mipmap.icon_unselected);
        shopIv.setImageResource(R.mipmap.icon_shop_unselected);
        messageIv.setImageResource(R.mipmap.icon_message_unselected);
        mineIv.setImageResource(R.mipmap.icon_mine);
    }

    public void setOnNavigationBarClickListener(OnNavigationBarClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the tab position from 0 to 4 as listed in onClick.
     */
    public interface OnNavigationBarClickListener {
        abstract void onNavigationBarClick(int id);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only when a previous detach cleared the field, so a bar already
        // registered by init is not registered twice.
        if (messageStatusReceiver == null) {
            intMessageReciver(context);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This undoes the registration made in init or onAttachedToWindow. Without it the context
        // would keep the receiver, and through it this view.
        context.unregisterReceiver(messageStatusReceiver);
        // Cleared so the next attach registers a fresh receiver.
        messageStatusReceiver = null;
        super.onDetachedFromWindow();
    }

    // Switches to the shop tab when the message broadcast arrives
    public class MessageStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the same steps as a shop tap, so the listener also gets position 1.
            resetViews();
            shopIv.setImageResource(R.mipmap.icon_shop_selected);
            mShopBtn.setTextColor(getResources().getColor(R.color.color_message_dot11));
            addListerner(1);
        }
    }
}
