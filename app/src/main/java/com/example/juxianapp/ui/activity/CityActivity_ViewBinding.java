/*
 * Connects CityActivity's views and click handlers. The constructor looks up the three
 * RecyclerViews and the location TextView by id, stores them in the activity's fields, and
 * attaches debounced click listeners that call location(), locationAgain(), confirm() and back().
 * The clicked views are kept so that unbind() can remove their listeners and null every reference.
 * unbind() may run only once.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view7f0903fb;

  private View view7f0903fc;

  private View view7f0903dc;

  private View view7f0902fd;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws IllegalStateException
    // naming the field, so the layout must contain all of these ids.
    target.provinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'provinceRecyclerView'", RecyclerView.class);
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'cityRecyclerView'", RecyclerView.class);
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'areaRecyclerView'", RecyclerView.class);
    // tv_location is both the locationTv field and the location() button, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'locationTv' and method 'location'");
    target.locationTv = Utils.castView(view, R.id.tv_location, "field 'locationTv'", TextView.class);
    view7f0903fb = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread
    // runs, so a fast double tap calls location() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_again, "method 'locationAgain'");
    view7f0903fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view7f0903dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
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
    CityActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceRecyclerView = null;
    target.cityRecyclerView = null;
    target.areaRecyclerView = null;
    target.locationTv = null;

    // Removing the listeners means the views no longer reference the activity through them.
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0903fc.setOnClickListener(null);
    view7f0903fc = null;
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
