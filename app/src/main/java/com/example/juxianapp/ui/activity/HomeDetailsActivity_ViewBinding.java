/*
 * Connects the views of the details layout to fields of a HomeDetailsActivity and sends their
 * clicks to its handlers, then undoes that on unbind. The constructor finds each view by id under
 * a root view and casts it to the field's type. For each clickable view it keeps the view in a
 * private field so that unbind can remove the listener later. Every click passes through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. unbind may run only
 * once after construction, because a second call throws.
 */
package com.example.juxianapp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

/**
 * Holds the activity being bound plus every view that received a click listener, and nothing else.
 */
public class HomeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so null here means the bindings are
   * already gone.
   */
  private HomeDetailsActivity target;

  /**
   * These view fields exist only so unbind can detach the listeners; the field names are used as
   * they stand.
   */
  private View view7f09044f;

  private View view7f090417;

  private View view7f090144;

  private View view7f090167;

  private View view7f090161;

  private View view7f0903c4;

  private View view7f0903d0;

  private View view7f0903de;

  private View view7f0902fd;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise findRequiredView throws for the first missing id.
   */
  public HomeDetailsActivity_ViewBinding(HomeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeDetailsActivity_ViewBinding(final HomeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text only names the field in that error message.
    target.recyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'recyclerViewTag'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'distanceTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'ageTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'introTv'", TextView.class);
    target.workYearTv = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'workYearTv'", TextView.class);
    target.serviceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'serviceTimeTv'", TextView.class);
    target.recyclerViewCiyao = Utils.findRequiredViewAsType(source, R.id.recycler_view_ciyao, "field 'recyclerViewCiyao'", RecyclerView.class);
    target.recyclerViewVideoPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_video_photo, "field 'recyclerViewVideoPhoto'", RecyclerView.class);
    // A view that fills a field and also takes a click is found once untyped and then cast, so the
    // field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'videoTv' and method 'onClick'");
    target.videoTv = Utils.castView(view, R.id.tv_video, "field 'videoTv'", TextView.class);
    view7f09044f = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps the
    // activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view for seven different views: video, photo, collect,
        // share, report, all comments and chat. It must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'photoTv' and method 'onClick'");
    target.photoTv = Utils.castView(view, R.id.tv_photo, "field 'photoTv'", TextView.class);
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'commentNumTv'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'collectIv' and method 'onClick'");
    target.collectIv = Utils.castView(view, R.id.iv_collect, "field 'collectIv'", ImageView.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.onlineLl = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'onlineLl'", LinearLayout.class);
    target.authLl = Utils.findRequiredViewAsType(source, R.id.ll_auth, "field 'authLl'", LinearLayout.class);
    // Share, report, all comments and chat have no field on the activity, so these views are kept
    // only in this binding's own fields for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "method 'onClick'");
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Create order and back call dedicated no-argument methods instead of onClick, so the clicked
    // view is not handed over.
    view = Utils.findRequiredView(source, R.id.tv_create_order, "method 'createOrder'");
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrder();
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

  /**
   * Clears the target reference before anything else, so a repeat call fails fast instead of
   * nulling fields a second time.
   */
  @Override
  public void unbind() {
    HomeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity drops its view references after
    // unbind.
    target.recyclerViewTag = null;
    target.recyclerView = null;
    target.imageView = null;
    target.nameTv = null;
    target.priceTv = null;
    target.descTv = null;
    target.distanceTv = null;
    target.ageTv = null;
    target.sexTv = null;
    target.introTv = null;
    target.workYearTv = null;
    target.serviceTimeTv = null;
    target.recyclerViewCiyao = null;
    target.recyclerViewVideoPhoto = null;
    target.videoTv = null;
    target.photoTv = null;
    target.commentNumTv = null;
    target.recyclerViewComment = null;
    target.collectIv = null;
    target.onlineLl = null;
    target.authLl = null;

    // Removing each listener releases the anonymous listener and, with it, the captured activity;
    // these fields are non-null only between construction and the one allowed unbind.
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
