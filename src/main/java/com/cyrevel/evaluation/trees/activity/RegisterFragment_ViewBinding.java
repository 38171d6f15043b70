/*
 * Connects RegisterFragment's ten view fields to the inflated layout by id, and releases them on
 * unbind. Each lookup is required, so a missing view or a view of the wrong type fails at bind
 * time and the message names the field. Unbinding nulls the same fields, so the fragment holds no
 * view references afterwards.
 */
package com.cyrevel.evaluation.trees.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrevel.evaluation.trees.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    /**
     * source must be the root inflated from the register layout, because every id is looked up
     * under it.
     */
    public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
        this.target = target;

        target.backArrow = Utils.findRequiredViewAsType(source, R.id.back_arrow, "field 'backArrow'", ImageView.class);
        target.accountEditText = Utils.findRequiredViewAsType(source, R.id.account_edit_text, "field 'accountEditText'", EditText.class);
        target.identifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.identify_code_edit_text, "field 'identifyCodeEditText'", EditText.class);
        target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_text, "field 'passwordEditText'", EditText.class);
        target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.nickname_edit_text, "field 'nicknameEditText'", EditText.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", TextView.class);
        target.sendIdentifyCode = Utils.findRequiredViewAsType(source, R.id.send_identify_code, "field 'sendIdentifyCode'", TextView.class);
        target.clearLoginName = Utils.findRequiredViewAsType(source, R.id.clear_login_name, "field 'clearLoginName'", ImageView.class);
        target.showPassword = Utils.findRequiredViewAsType(source, R.id.show_password, "field 'showPassword'", ImageView.class);
        target.agreementButton = Utils.findRequiredViewAsType(source, R.id.agreement_button, "field 'agreementButton'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // A second unbind throws IllegalStateException, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails fast rather than
        // writing to the fragment again.
        this.target = null;

        target.backArrow = null;
        target.accountEditText = null;
        target.identifyCodeEditText = null;
        target.passwordEditText = null;
        target.nicknameEditText = null;
        target.confirmButton = null;
        target.sendIdentifyCode = null;
        target.clearLoginName = null;
        target.showPassword = null;
        target.agreementButton = null;
    }
}
