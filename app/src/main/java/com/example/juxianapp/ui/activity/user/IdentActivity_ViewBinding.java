/*
 * Wires the views of an IdentActivity layout into the activity's fields and routes their clicks,
 * then undoes both on unbind. The constructor looks up each required id under the source view,
 * casting where a typed field is needed, and installs debounced listeners. The two card images and
 * the confirm view all call onClick with the clicked view, so onClick has to tell them apart by
 * id, while the back row calls back. Each clickable view is also kept in a private field so unbind
 * can detach its listener later.
 */
package com.example.juxianapp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class IdentActivity_ViewBinding implements Unbinder {
  private IdentActivity target;

  /**
   * Holds the same view as card1Iv, kept here only so unbind can remove its click listener; the
   * other click-view fields follow the same pattern.
   */
  private View card1ClickView;

  private View card2ClickView;

  private View confirmView;

  private View backView;

  @UiThread
  public IdentActivity_ViewBinding(IdentActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentActivity_ViewBinding(final IdentActivity target, View source) {
    this.target = target;

    View view;
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEdit'", EditText.class);
    target.cardEdit = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'cardEdit'", EditText.class);
    // One lookup serves both the card1Iv field and its listener; the description names both
    // members so an exception for a missing id says which ones needed it.
    view = Utils.findRequiredView(source, R.id.iv_card1, "field 'card1Iv' and method 'onClick'");
    target.card1Iv = Utils.castView(view, R.id.iv_card1, "field 'card1Iv'", ImageView.class);
    card1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card2, "field 'card2Iv' and method 'onClick'");
    target.card2Iv = Utils.castView(view, R.id.iv_card2, "field 'card2Iv'", ImageView.class);
    card2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.card1Tv = Utils.findRequiredViewAsType(source, R.id.tv_card1, "field 'card1Tv'", TextView.class);
    target.card2Tv = Utils.findRequiredViewAsType(source, R.id.tv_card2, "field 'card2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentActivity target = this.target;
    // unbind can succeed only once: target is cleared right after this check, so a second call
    // throws instead of touching fields already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
    target.cardEdit = null;
    target.card1Iv = null;
    target.card2Iv = null;
    target.card1Tv = null;
    target.card2Tv = null;

    // Listeners are removed as well as the references dropped, so the views stop calling into the
    // released activity.
    card1ClickView.setOnClickListener(null);
    card1ClickView = null;
    card2ClickView.setOnClickListener(null);
    card2ClickView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
