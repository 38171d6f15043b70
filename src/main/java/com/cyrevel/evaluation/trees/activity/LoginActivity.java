/*
 * Runs the sign-in screen and, after a valid submit, a chain of asynchronous requests that ends on
 * the user's next screen. The login request sends the user code and the MD5 of the password. On
 * success it saves the returned user bean, fires a visit-logging request, and asks for an access
 * token. The token callback persists credentials and login state, then fetches the full user
 * record, which picks student home, parent home, or a menu lookup that chooses between the course
 * list and home. Shared state lives in ShareUtils, and one loading dialog spans the chain; every
 * failure callback dismisses it.
 */
package com.cyrevel.evaluation.trees.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.utils.MD5Utils;
import com.lornevik.utils.PermissionUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.course.CourseListActivity;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.dialog.LoadingDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;
import com.cyrevel.wisdom.structure.dialog.PersonProtectionDialog;

import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in initView through LoginActivity_ViewBinding; every field is
     * null before that call, so nothing may touch them until initView has run.
     */
    @BindView(R.id.text_1)
    TextView text1;
     @BindView(R.id.iv_account)
     ImageView ivAccount;
     @BindView(R.id.et_login_user_name)
     EditText etLoginUserName;
     @BindView(R.id.lin_login_user_name)
     RelativeLayout linLoginUserName;
     @BindView(R.id.iv_password)
     ImageView ivPassword;
     @BindView(R.id.checkbox)
     CheckBox checkBox;
     @BindView(R.id.et_login_password)
     EditText etLoginPassword;
     @BindView(R.id.lin_login_password)
     RelativeLayout linLoginPassword;
     @BindView(R.id.bt_login)
     Button btLogin;
     @BindView(R.id.par_reg)
     TextView par_reg;
     @BindView(R.id.view_user_name_line)
     View viewUserNameLine;
     @BindView(R.id.view_pwd_line)
     View viewPwdLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view and throws if a required one is absent.
        initView();
        showProtect();

        // par_reg is usable here only because initView has already bound it.
        par_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(LoginActivity.this,RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the personal-protection dialog whenever the "hasShowProtect" flag is false (default
     * false when unset); this class only reads the flag, and the dialog's click listener does
     * nothing.
     */
    private void showProtect() {

        if (!SettingSharedPreferences.getInstance().getBoolean("hasShowProtect", false)) {
            PersonProtectionDialog dialog = new PersonProtectionDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
        }

    }

    /**
     * Requests all three permissions again if any single one of them is not granted.
     */
    private void checkPermission() {
        boolean sStorage, aStorage, cStorage;
        getPackageManager();
        sStorage = (PermissionUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        aStorage = (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        cStorage = (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!sStorage || !aStorage || !cStorage) {
            initPermission();
        }
    }

    private void initPermission() {
        // The listener is registered before the request so that results forwarded from
        // onRequestPermissionsResult reach it; only WRITE_EXTERNAL_STORAGE and CAMERA denials
        // raise a toast, and a READ_EXTERNAL_STORAGE denial is silent.
        PermissionUtils.setRequestPermissionListListener(new PermissionUtils.OnRequestPermissionListListener() {
            @Override
            public void onRequestPermission(String permission, int code) {

                if (TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, permission) && (code != PackageManager.PERMISSION_GRANTED)) {
                    ToastUtils.show("关闭读写权限会导致图片上传失败，如有需要请在权限设置中打开");
                }
                if (TextUtils.equals(Manifest.permission.CAMERA, permission) && (code != PackageManager.PERMISSION_GRANTED)) {
                    ToastUtils.show("关闭摄像头权限会导致人脸识别不能使用，如有需要请在权限设置中打开");
                }
            }
        });
        PermissionUtils.requestPermissionList(this, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 10010);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what hands the system's permission results to PermissionUtils and its
        // listener.
        PermissionUtils.onRequestPermissionListResult(requestCode, permissions, grantResults);
    }

    private void initView() {
        // Clears the stored login flag on every entry to this screen; in this class only the token
        // callback sets it back to true, which is what freshUserData's isLogin guard depends on.
        ShareUtils.saveLoginState(false);
         ButterKnife.bind(this);
        setEditTextViewChoice();
        boolean savePWState = ShareUtils.getSavePWState();
        String userName = ShareUtils.getUserName();
        etLoginUserName.setText(userName);
        // The saved password is restored only when the remember flag is set and a saved user name
        // exists; with the flag set but an empty name, the password field stays blank.
        if (savePWState && !TextUtils.isEmpty(userName)) {
            etLoginPassword.setText(ShareUtils.getPassWord());
        }
        checkBox.setChecked(savePWState);
    }

    private void setEditTextViewChoice() {
        // Focusing a field turns its underline green and its icon to the selected state while
        // resetting the other field; losing focus does nothing, because the other field's
        // gain-focus handler does the reset.
        etLoginUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {


            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewUserNameLine.setBackgroundColor(getResources().getColor(R.color.theme_bg_green));
                    viewPwdLine.setBackgroundColor(getResources().getColor(R.color.LineColor));
                    ivAccount.setImageResource(R.drawable.icon_account_selected_two);
                    ivPassword.setImageResource(R.drawable.icon_pwd_unselect);
                }
            }
        });
        etLoginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewUserNameLine.setBackgroundColor(getResources().getColor(R.color.LineColor));
                    viewPwdLine.setBackgroundColor(getResources().getColor(R.color.theme_bg_green));
                    ivAccount.setImageResource(R.drawable.icon_account_unselect);
                    ivPassword.setImageResource(R.drawable.icon_pwd_selectedd_two);
                }
            }
        });
        // Both watchers recompute the login button style after every edit.
        etLoginUserName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                logincolor();
            }
        });
        etLoginPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                logincolor();
            }
        });
    }

    /**
     * Only the background changes, and the return value is ignored here; the button stays
     * clickable, so login() checks for empty input again.
     */
    private boolean logincolor() {
        if (etLoginUserName.getText().toString().isEmpty()
                || etLoginPassword.getText().toString().isEmpty() ) {

            btLogin.setBackgroundResource(R.drawable.click_style_round_theme_gray_5dp);
            return false;
        } else {
            btLogin.setBackgroundResource(R.drawable.click_style_round_theme_5dp);
            return true;
        }
    }


    @OnClick(R.id.bt_login)
    public void onViewClicked() {
        login();
    }

    private void login() {
        // Input is not trimmed, so a user code of spaces passes the empty check.
        final String userCode = etLoginUserName.getText().toString();
        final String password = etLoginPassword.getText().toString();
        if (TextUtils.isEmpty(userCode)) {
            ToastUtils.show("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
            return;
        }
        // Made non-dismissable so the user cannot start a second login chain while this one runs;
        // it is closed by a failure callback or at the end of the user-info or menu step.
        LoadingDialog loadingDialog = showLoading();
        loadingDialog.setCanClickBGDismiss(false);
        loadingDialog.setCancelable(false);
        // Only the MD5 hash of the password is sent; the raw text is kept so getToken can store it
        // when remembering is enabled.
        RetrofitRequest.getInstance().getNormalRetrofit().login(userCode, MD5Utils.getMD5Code(password))
                .enqueue(new BaseCallback<BaseResponseNew<UserBean>>(toString(), false) {
                    @Override
                    public void onSuccess(BaseResponseNew<UserBean> response) {
                        // The bean is saved now so later calls can read it; getToken saves it
                        // again and freshUserData then replaces it with the full server record.
                        ShareUtils.saveUserBean(response.getData());
                        getToken(response.getData(), userCode, password);


                        //借用一下登录的方法调用保存游客访问量的接口
                        MyApp.Companion.getInstance().setDate(new Date());
                        JsonObject visitParams = new JsonObject();
                        visitParams.addProperty("action", "open");
                        String visitBody = PopParamsUtils.addPOPParams(visitParams).toString();

                        // The visit-logging result is ignored on both success and failure, so it
                        // never blocks or changes the login flow.
                        RetrofitRequest.getInstance().getNormalRetrofit().saveVistor(RequestBody.create(MediaType.parse("application/json"), visitBody))
                                .enqueue(new BaseCallback<BaseResponseNew>() {
                                    @Override
                                    public void onSuccess(BaseResponseNew response) {
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errorMsg) {
                                    }
                                });

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        dismissLoading();
                        // Error code 20012 gets a fixed toast; any other failure shows the
                        // server's own message.
                        if (errorCode == 20012) {
                            ToastUtils.show("账号或密码错误");
                        } else {
                            ToastUtils.show(errorMsg);
                        }
                    }

                });
    }

    private void getToken(UserBean userBean, String userCode, String password) {
        // Requests a token for the returned user id, passing an empty string as the second
        // argument and the stored device id.
        RetrofitRequest.getInstance().getNormalRetrofit().accessToken(userBean.getUserId(), "", ShareUtils.getDeviceId())
                .enqueue(new BaseCallback<BaseResponseNew<String>>(toString()) {
                    @Override
                    public void onSuccess(BaseResponseNew<String> response) {
                        ShareUtils.saveToken(userBean.getUserId(), response.getData());
                        // The login flag must be set before freshUserData runs, since its guard
                        // returns early unless isLogin is true.
                        ShareUtils.saveLoginState(true);
                        // With the checkbox cleared, an empty string overwrites any previously
                        // stored password.
                        ShareUtils.savePassword(checkBox.isChecked() ? password : "");
                        ShareUtils.saveUserName(userCode);
                        ShareUtils.saveUserBean(userBean);
                        ShareUtils.saveSavePWState(checkBox.isChecked());
                        freshUserData();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A token failure only closes the loading dialog; no message is shown and
                        // the user stays on this screen.
                        dismissLoading();
                    }
                });
    }

    private void freshUserData() {
        // Skips the user-info request when no user id is stored or the login flag is false.
        if (ShareUtils.getUserBean().getUserId().isEmpty() || !ShareUtils.isLogin()) {
            return;
        }
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getUserInfoById(ShareUtils.getUserBean().getUserId(), ShareUtils.getUserBean().getUserType())
                .enqueue(new BaseCallback<BaseResponseNew<UserBean>>(toString()) {
                    @Override
                    public void onSuccess(BaseResponseNew<UserBean> response) {
                        dismissLoading();
                        ShareUtils.saveUserBean(response.getData());
                        // Students go to HomeActivity and parents to ParentHomeActivity without
                        // finishing this screen; every other user type goes through the menu
                        // lookup, which does finish it.
                        if (getUser_Bean().isStudent()) {
                            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                            startActivity(intent);
                        } else if (getUser_Bean().isParent()) {
                            startActivity(new Intent(LoginActivity.this, ParentHomeActivity.class));
                        } else {
                            clientMenuDataBinde();
                        }



                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        dismissLoading();
                    }

                });
    }


    /**
     * Fetches the client menu list through the second Retrofit instance, with a body that holds
     * only the fields PopParamsUtils adds to an empty JSON object.
     */
    private void clientMenuDataBinde() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        String value = PopParamsUtils.addPOPParams(jsonObject).toString();
        Log.i("response", value);

        RetrofitRequest.getInstance().getYflNormalRetrofit().getClientMenuList(RequestBody.create(MediaType.parse("application/json"), value))
                .enqueue(new BaseCallback<BaseListResponseNew<UserMenu>>(toString(), false) {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserMenu> response) {
                        ArrayList<UserMenu> data = response.getData();
                        dismissLoading();
                        // Only a list of exactly one entry whose menu type equals "lesson"
                        // (case-sensitive) opens CourseListActivity. Two entries, or one entry of
                        // any other type, open HomeActivity.
                        if (data.size() == 1) {
                            if (data.get(0).getMenuType().equals("lesson")) {
                                Intent intent = new Intent();
                                intent.putExtra("user_menu", data.get(0));
                                // The course list receives the single menu entry plus isSuper set
                                // to 1, and the app theme name is switched to "Brown" before
                                // starting it.
                                intent.putExtra("isSuper", 1);
                                MyApp.Companion.getInstance().setStyleThemeName("Brown");
                                intent.setClass(LoginActivity.this, CourseListActivity.class);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                            }
                        } else {
                            startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        }
                        // Every successful menu outcome closes this login screen without a
                        // transition animation.
                        finishWithNoAnim();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // A failed menu request leaves the user on the login screen with the
                        // dialog closed.
                        dismissLoading();
                    }

                });
    }
}
