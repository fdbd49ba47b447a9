/*
 * Binds MapViewActivity's annotated fields to views in its layout and sends clicks on the back and
 * navigation views to its OnClick method. Construction finds each view by id, and unbind clears
 * both the fields and the listeners.
 */
package com.norlabex.rabbit.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.norlabex.rabbit.R;

public class MapViewActivity_ViewBinding implements Unbinder {
  private MapViewActivity target;

  private View backIvView;

  private View goMapView;

  @UiThread
  public MapViewActivity_ViewBinding(MapViewActivity target) {
    // With no source view given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapViewActivity_ViewBinding(final MapViewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view has the wrong type, so the
    // layout must contain all five ids.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backIv, "method 'OnClick'");
    backIvView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid taps do not
    // open the dialog or call finish more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goMap, "method 'OnClick'");
    goMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapViewActivity target = this.target;
    // A second unbind call throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.address = null;
    target.distance = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    goMapView.setOnClickListener(null);
    goMapView = null;
  }
}
