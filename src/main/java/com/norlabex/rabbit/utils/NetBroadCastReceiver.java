/*
 * Turns connectivity-change broadcasts into one yes/no callback. onReceive checks the action, asks
 * NetworkUtils whether an active network is connected, and passes that to the listener set by
 * setNetEvent. Broadcasts that arrive before a listener is set are dropped.
 */
package com.norlabex.rabbit.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Reports connectivity changes to the registered NetEvent.
 */
public class NetBroadCastReceiver extends BroadcastReceiver {

    private NetEvent netEvent;

    public void setNetEvent(NetEvent netEvent) {
        this.netEvent = netEvent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && netEvent != null) {
            netEvent.onNetChange(NetworkUtils.isNetworkConnected(context));
        }
    }

    public interface NetEvent {
        /**
         * The flag is whether any active network is connected, not only a mobile one.
         */
        void onNetChange(boolean netMobile);
    }
}
