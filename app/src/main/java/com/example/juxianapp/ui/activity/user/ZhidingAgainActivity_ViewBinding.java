/*
 * Connects ZhidingAgainActivity to its layout. It looks up recyclerView, titleTv, descTv, headIv,
 * comNameTv and timeTv by id into the activity's fields. It gives the tv_zhiding_again and rl_back
 * views click listeners that call zhidingAgain and back. The two clickable views are kept so
 * unbind can detach their listeners and null every field. unbind throws if the bindings were
 * already cleared.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class ZhidingAgainActivity_ViewBinding implements Unbinder {
  private ZhidingAgainActivity target;

  private View view7f090464;

  private View view7f0902fd;

  public ZhidingAgainActivity_ViewBinding(ZhidingAgainActivity target) {
    // With no explicit root the decor view is searched, which covers the activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  public ZhidingAgainActivity_ViewBinding(final ZhidingAgainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view is not the requested class, and
    // the quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", ImageView.class);
    target.comNameTv = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'comNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zhiding_again, "method 'zhidingAgain'");
    view7f090464 = view;
    // Debouncing filters rapid repeated taps, so a quick double tap on this view does not call
    // zhidingAgain for every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhidingAgain();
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
    ZhidingAgainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared means any later unbind call reaches the
    // exception above.
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.descTv = null;
    target.headIv = null;
    target.comNameTv = null;
    target.timeTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
