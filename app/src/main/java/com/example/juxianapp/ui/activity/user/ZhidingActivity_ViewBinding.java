/*
 * Connects ZhidingActivity to its layout. It looks up the grid and the city label by id into the
 * activity's fields. It attaches click listeners to the pay button, city row and back row that
 * call pay, selectCity and back. The clicked views are kept so unbind can remove their listeners
 * and drop every reference.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ZhidingActivity_ViewBinding implements Unbinder {
  private ZhidingActivity target;

  private View view7f090414;

  private View view7f090304;

  private View view7f0902fd;

  public ZhidingActivity_ViewBinding(ZhidingActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhidingActivity_ViewBinding(final ZhidingActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail when the id is missing or the view is of another type, and the quoted
    // text names the field or method in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f090414 = view;
    // The debouncing listener filters rapid repeated taps on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'selectCity'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ZhidingActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cityTv = null;

    view7f090414.setOnClickListener(null);
    view7f090414 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
