/*
 * Runs a registration form with phone, SMS code, password and nickname. The send-code button posts
 * an SMS request; on success, message 1 to the Handler starts a 60-second countdown that blocks
 * repeat requests. The confirm button first has the server check the SMS code, and only on success
 * calls registUser. That method validates the fields locally and posts the registration with an
 * MD5 of the password. TextWatchers on all four fields switch the confirm button's background
 * between active and grey.
 */
package com.cyrevel.evaluation.trees.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.lornevik.utils.MD5Utils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as its own Handler.Callback, so countdown ticks arrive in handleMessage.
 */
public class RegisterFragment extends BaseFragment implements Handler.Callback {
    @BindView(R.id.back_arrow)
    ImageView backArrow;
    @BindView(R.id.account_edit_text)
    EditText accountEditText;
    @BindView(R.id.identify_code_edit_text)
    EditText identifyCodeEditText;
    @BindView(R.id.password_text)
    EditText passwordEditText;
    @BindView(R.id.nickname_edit_text)
    EditText nicknameEditText;
    @BindView(R.id.confirm_button)
    TextView confirmButton;
    @BindView(R.id.send_identify_code)
    TextView sendIdentifyCode;
    @BindView(R.id.clear_login_name)
    ImageView clearLoginName;
    @BindView(R.id.show_password)
    ImageView showPassword;
    @BindView(R.id.agreement_button)
    TextView agreementButton;

    /**
     * Built with this fragment as the callback, on the looper of the thread that creates the
     * fragment.
     */
    private Handler mHandler = new Handler(this);
    /**
     * False while a countdown is running; the send-code listener reads it before sending.
     */
    private boolean canGetSmsCode = true;
    /**
     * Seconds left in the countdown. It is reset to 60 when the count reaches 0.
     */
    private int seconds = 60;
    private String identifier = "";
    private String userName = "";
    private String password = "";
    private String phone = "";
    private boolean psdVisible = false;
    public static int ResultCode = 19;
    /**
     * Filled in initViews and walked in initClick, so initViews must run first.
     */
    private EditText[] editTexts;

    /**
     * Mirrors the confirm button's current background, so the drawable is swapped only when the
     * state really changes.
     */
    private boolean clickable = false;

    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_layout, container, false);
        // Binding must happen before initViews and initClick touch any view field.
        ButterKnife.bind(this, view);
        initViews();
        initClick();
        return view;
    }

    private void initViews() {
        // Starts masked, matching psdVisible = false.
        passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editTexts = new EditText[]{accountEditText, identifyCodeEditText, passwordEditText, nicknameEditText};
    }

    public void initClick() {

        sendIdentifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a countdown runs, taps only show a toast; an empty trimmed phone also
                // stops the request.
                if (canGetSmsCode) {
                    String phone = accountEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        CommonUtils.showShortToast(getActivity(), "\u624b\u673a\u53f7\u7801\u4e0d\u53ef\u4e3a\u7a7a");
                        return;
                    }
                    getSMSCode(phone);
                } else {
                    CommonUtils.showShortToast(getActivity(), "\u6bcf\u5206\u949f\u53ea\u80fd\u83b7\u53d6\u4e00\u6b21\u9a8c\u8bc1\u7801");
                }
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                getActivity().onBackPressed();
            }
        });
        //注册
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration always starts with the server-side code check; registUser runs only
                // from that check's success callback.
                checkSmsValid();
            }
        });
        //清除登录账户
        clearLoginName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String loginName = accountEditText.getText().toString();
                if (!TextUtils.isEmpty(loginName)) accountEditText.setText("");
            }
        });
        //密码可见
        showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between masked and plain text and updates the icon. Moving the selection
                // to the text length keeps the cursor at the end after the transformation is
                // swapped.
                if (psdVisible) {
                    psdVisible = false;
                    showPassword.setImageResource(R.drawable.password_invisible);
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                } else {
                    psdVisible = true;
                    showPassword.setImageResource(R.drawable.password_visible);
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEditText.setSelection(passwordEditText.getText().toString().length());
                }
            }
        });

        //用户协议
        agreementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //输入是否完成监听
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any change in any of the four fields re-checks all four. The button turns
                    // active only when every trimmed value is non-empty; for example, a password
                    // of "   " counts as empty.
                    if (!TextUtils.isEmpty(CommonUtils.nullToString(accountEditText.getText().toString()).trim()) &&
                            !TextUtils.isEmpty(CommonUtils.nullToString(identifyCodeEditText.getText().toString()).trim()) &&
                            !TextUtils.isEmpty(CommonUtils.nullToString(passwordEditText.getText().toString()).trim()) &&
                            !TextUtils.isEmpty(CommonUtils.nullToString(nicknameEditText.getText().toString()).trim())) {
                        setRegisterButtonClickable(true);
                    } else {
                        setRegisterButtonClickable(false);
                    }
                }
            });
        }
    }

    private void getSMSCode(String phone) {
        JsonObject object = new JsonObject();
        object.addProperty("mobile", phone);
        // The "register" smsType separates this request from other SMS uses of the same endpoint.
        object.addProperty("smsType", "register");
        String response = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), response);
        RetrofitRequest.getInstance()
                .getNormalRetrofit()
                .sendSms(body)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        // Message 1 starts the countdown in handleMessage; it only starts after
                        // the server confirms the send.
                        mHandler.sendEmptyMessage(1);
                        ToastUtils.show("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3\u624b\u673a");
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });

    }

    /**
     * 设置提交按钮是否可以点击
     *
     * @param isClickable true 可以点击，false不可点击
     */
    public void setRegisterButtonClickable(boolean isClickable) {
        if (isClickable) {
            if (!clickable) {
                clickable = true;
                confirmButton.setBackgroundResource(R.drawable.blue_rectangle_bg);
            }
        } else {
            if (clickable) {
                clickable = false;
                confirmButton.setBackgroundResource(R.drawable.login_grey_rectangle_bg);
            }
        }
    }

    /**
     * 验证验证码是否有效
     */
    private void checkSmsValid() {
        String smsCode = identifyCodeEditText.getText().toString().trim();
        // The trimmed phone is stored in the field, and registUser reads it again from the view.
        phone = accountEditText.getText().toString().trim();
        JsonObject object = new JsonObject();
        object.addProperty("mobile", phone);
        object.addProperty("smsCode", smsCode);
        String response = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), response);
        RetrofitRequest.getInstance().getNormalRetrofit().checkSmsValid(body)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponseNew) {
                        registUser();
                    }

                    @Override
                    public void onFailed(int code, String message) {

                    }
                });
    }

    /**
     * Re-reads all fields and checks them in this order: nickname, phone, code, then password
     * length. The first failure shows a toast and stops.
     */
    protected void registUser() {
        phone = accountEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();
        userName = nicknameEditText.getText().toString().trim();
        String smsCode = identifyCodeEditText.getText().toString().trim();

        if (TextUtils.isEmpty(userName)) {
            CommonUtils.showShortToast(getActivity(), "\u6635\u79f0\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            CommonUtils.showShortToast(getActivity(), "\u7535\u8bdd\u53f7\u7801\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            CommonUtils.showShortToast(getActivity(), "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Length is measured after trimming. "abc12" (5) is rejected, while any 6 to 20 characters
        // pass.
        if (TextUtils.isEmpty(password) || password.length() > 20 || password.length() < 6) {
            CommonUtils.showShortToast(getActivity(), "\u5bc6\u7801\u957f\u5ea6\u5fc5\u987b\u57286-20\u4e4b\u95f4");
            return;
        }
        // The body carries mobile, userName and the MD5 of the password; the SMS code was already
        // checked by checkSmsValid and is not sent again.
        JsonObject object = new JsonObject();
        object.addProperty("mobile", phone);
        object.addProperty("userName", userName);
        object.addProperty("userPwd", MD5Utils.getMD5Code(password));
        String response = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), response);
        RetrofitRequest.getInstance().getNormalRetrofit().parentRegister(body).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("\u6ce8\u518c\u6210\u529f");
                finish();
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Trace: the first message turns 60 into 59, shows that number, and posts again after 1000
        // ms. After 60 ticks the count reaches 0. The next message resets it to 60, re-enables the
        // button and removes any pending message 1, so about 61 seconds pass in all.
        if (msg.what == 1) {

            if (seconds == 0) {
                seconds = 60;
                canGetSmsCode = true;
                sendIdentifyCode.setBackgroundResource(R.drawable.login_get_identify_code_bg);
                sendIdentifyCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
                mHandler.removeMessages(1);
            } else {
                seconds--;
                sendIdentifyCode.setBackgroundResource(R.drawable.login_get_identify_code_checked_bg);
                sendIdentifyCode.setText(seconds + "\u79d2\u540e\u91cd\u8bd5");
                canGetSmsCode = false;
                mHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
        // Returning false lets Handler also run its own handleMessage, which this plain Handler
        // does not override.
        return false;
    }
}
