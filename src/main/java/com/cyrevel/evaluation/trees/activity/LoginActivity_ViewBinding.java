/*
 * Binds LoginActivity's annotated fields to the views in its layout and routes login-button clicks
 * to onViewClicked; unbind reverses every assignment and drops the click listener.
 */
package com.cyrevel.evaluation.trees.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.etLoginUserName = Utils.findRequiredViewAsType(source, R.id.et_login_user_name, "field 'etLoginUserName'", EditText.class);
    target.linLoginUserName = Utils.findRequiredViewAsType(source, R.id.lin_login_user_name, "field 'linLoginUserName'", RelativeLayout.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.linLoginPassword = Utils.findRequiredViewAsType(source, R.id.lin_login_password, "field 'linLoginPassword'", RelativeLayout.class);
    // The button view is kept in a field so unbind can later remove its click listener.
    btLoginView = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(btLoginView, R.id.bt_login, "field 'btLogin'", Button.class);
    // The debouncing listener drops repeat clicks that arrive in quick succession, which limits
    // double submissions of login.
    btLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewUserNameLine = Utils.findRequiredView(source, R.id.view_user_name_line, "field 'viewUserNameLine'");
    target.viewPwdLine = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'viewPwdLine'");
    target.par_reg = Utils.findRequiredViewAsType(source, R.id.par_reg, "field 'par_reg'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.ivAccount = null;
    target.etLoginUserName = null;
    target.linLoginUserName = null;
    target.ivPassword = null;
    target.checkBox = null;
    target.etLoginPassword = null;
    target.linLoginPassword = null;
    target.btLogin = null;
    target.viewUserNameLine = null;
    target.viewPwdLine = null;
    target.par_reg = null;

    // Removing the listener stops the button from keeping a reference to this binding and, through
    // it, the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
