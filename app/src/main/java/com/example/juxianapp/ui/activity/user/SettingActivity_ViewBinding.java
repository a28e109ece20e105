/*
 * Binds a SettingActivity to its views: the constructor looks up each required view under a root
 * view, stores the cache-size text view in the activity, and attaches debouncing click listeners
 * that forward to the activity's onClick, memberInfo or back. The clicked views are kept in fields
 * only so unbind can detach their listeners and drop every reference. Each binding can be unbound
 * once; a second unbind throws.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  private View rlChangePhoneView;

  private View rlChangePwdView;

  private View rlClearCacheView;

  private View tvLoginOutView;

  private View rlDeleteAccountView;

  private View rlMemberInfoView;

  private View rlBackView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the quoted field name goes into
    // the error message.
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'cacheSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "method 'onClick'");
    rlChangePhoneView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous accepted
    // click has been handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on because five rows share onClick, which tells them apart by the
        // clicked view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onClick'");
    rlChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onClick'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'onClick'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_account, "method 'onClick'");
    rlDeleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_info, "method 'memberInfo'");
    rlMemberInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // memberInfo and back take no argument, so the clicked view is discarded.
        target.memberInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throwing here turns a double unbind into a clear error instead of null dereferences below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cacheSizeTv = null;

    // Each listener is detached before the field is cleared, so a view that outlives the activity
    // no longer reaches it through the anonymous listener.
    rlChangePhoneView.setOnClickListener(null);
    rlChangePhoneView = null;
    rlChangePwdView.setOnClickListener(null);
    rlChangePwdView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    rlDeleteAccountView.setOnClickListener(null);
    rlDeleteAccountView = null;
    rlMemberInfoView.setOnClickListener(null);
    rlMemberInfoView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
