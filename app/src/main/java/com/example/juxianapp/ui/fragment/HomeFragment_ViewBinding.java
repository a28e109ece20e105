/*
 * Connects HomeFragment to its inflated layout. The constructor finds each required view under
 * source, casts it into the fragment's fields and wires click handlers to location, onClick,
 * search and scan. Views that get a click handler are also kept in this class's view fields so
 * that unbind can remove their listeners. unbind undoes all of this once and leaves the fragment's
 * view fields null.
 */
package com.example.juxianapp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private HomeFragment target;

  private View view7f0903fb;

  private View view7f0903f2;

  private View view7f090407;

  private View view7f090408;

  private View view7f090318;

  private View view7f090319;

  private View view7f090429;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each view is looked up by id and cast to the given type; the string names the field in the
    // error raised when the view is missing or of another type.
    target.recyclerViewSort = Utils.findRequiredViewAsType(source, R.id.recycler_view_sort, "field 'recyclerViewSort'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tv_location is both a field and a click target, so it is found once, cast into locationTv
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'locationTv' and method 'location'");
    target.locationTv = Utils.castView(view, R.id.tv_location, "field 'locationTv'", TextView.class);
    view7f0903fb = view;
    // The debouncing listener ignores clicks that come too soon after an accepted one, so a quick
    // double tap does not run location() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'hotTv' and method 'onClick'");
    target.hotTv = Utils.castView(view, R.id.tv_hot, "field 'hotTv'", TextView.class);
    view7f0903f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so HomeFragment.onClick can switch on its id; tv_near,
        // tv_new and rl_rec share this handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_near, "field 'nearTv' and method 'onClick'");
    target.nearTv = Utils.castView(view, R.id.tv_near, "field 'nearTv'", TextView.class);
    view7f090407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'newTv' and method 'onClick'");
    target.newTv = Utils.castView(view, R.id.tv_new, "field 'newTv'", TextView.class);
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_rec has no field in the fragment; it is looked up only to attach the onClick handler.
    view = Utils.findRequiredView(source, R.id.rl_rec, "method 'onClick'");
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'search'");
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'scan'");
    view7f090429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views of the old layout.
    target.recyclerViewSort = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.banner = null;
    target.locationTv = null;
    target.marqueeView = null;
    target.hotTv = null;
    target.nearTv = null;
    target.newTv = null;

    // Each kept view loses its listener so it no longer calls back into the fragment.
    view7f0903fb.setOnClickListener(null);
    view7f0903fb = null;
    view7f0903f2.setOnClickListener(null);
    view7f0903f2 = null;
    view7f090407.setOnClickListener(null);
    view7f090407 = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
  }
}
