/*
 * Wires CiyaoShanChangActivity to its layout with ButterKnife. The constructor looks up a
 * RecyclerView and five EditText fields by id. It also attaches debounced click listeners that
 * forward taps on the confirm and back views to the activity's confirm and back methods. unbind
 * reverses this by clearing those activity fields and detaching both listeners, and it may run
 * only once per binding object.
 */
package com.example.juxianapp.ui.activity.apply;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.juxianapp.R;

public class CiyaoShanChangActivity_ViewBinding implements Unbinder {
  private CiyaoShanChangActivity target;

  private View view7f0903dc;

  private View view7f0902fd;

  /**
   * This convenience constructor searches the activity's whole window decor view, so every bound
   * id must be somewhere in the activity's view tree.
   */
  public CiyaoShanChangActivity_ViewBinding(CiyaoShanChangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CiyaoShanChangActivity_ViewBinding(final CiyaoShanChangActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is of another type,
    // and the quoted string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_text1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edit_text2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edit_text3, "field 'editText3'", EditText.class);
    target.editText4 = Utils.findRequiredViewAsType(source, R.id.edit_text4, "field 'editText4'", EditText.class);
    target.editText5 = Utils.findRequiredViewAsType(source, R.id.edit_text5, "field 'editText5'", EditText.class);
    // Views that get listeners are also kept in fields so that unbind can reach them later to
    // remove the listeners.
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
    CiyaoShanChangActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.editText4 = null;
    target.editText5 = null;

    // Removing the listeners stops a later tap from calling confirm or back on an activity whose
    // views were cleared.
    view7f0903dc.setOnClickListener(null);
    view7f0903dc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
