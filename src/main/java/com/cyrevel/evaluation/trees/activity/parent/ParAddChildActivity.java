/*
 * Screen where a logged-in parent binds a child account by typing the child's account and password
 * and picking a relation from a bottom sheet. The relation picker stores the chosen item's code in
 * selectType, and submit checks that value along with both text fields before building a JSON
 * body. The body carries the parent id, the relation code, the account and an MD5 digest of the
 * password, goes through PopParamsUtils and is posted asynchronously. On success the screen
 * returns RESULT_OK to its caller and closes.
 */
package com.cyrevel.evaluation.trees.activity.parent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.utils.MD5Utils;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParAddChildActivity extends BaseActivity {

    @BindView(R.id.submitBtn)
    TextView submitBtn;
    @BindView(R.id.selectBtn)
    TextView selectBtn;
    @BindView(R.id.et_account)
    TextView et_account;
    @BindView(R.id.et_pwd)
    TextView et_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_par_add_child);
        // Binding must follow setContentView so the annotated fields and the back handler find
        // their views; the two listeners below use submitBtn and selectBtn set here.
        ButterKnife.bind(this);
        ViewUtils.setViewRadius(submitBtn, 60);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClassSelectDialog();
            }
        });
    }

    /**
     * Holds the chosen relation's code, not its label; it stays null until an item is picked, and
     * submit refuses to send while it is null.
     */
    String selectType;

    /**
     * The checks run in the order account, password, relation, and the first gap shows a toast and
     * returns, so each tap shows at most one message.
     */
    private void submit() {
        if (et_account.getText().toString().isEmpty()) {
            ToastUtils.show("请输入孩子帐号");
            return;
        }
        if (et_pwd.getText().toString().isEmpty()) {
            ToastUtils.show("请输入孩子密码");
            return;
        }
        if (selectType == null) {
            ToastUtils.show("请选择与孩子的关系");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", getUser_Bean().getUserId());
        jsonObject.addProperty("relation", selectType);
        jsonObject.addProperty("userCode", et_account.getText().toString());
        // Only the MD5 digest of the password goes into the request, never the typed text.
        jsonObject.addProperty("userPwd", MD5Utils.getMD5Code(et_pwd.getText().toString()));
        String s = PopParamsUtils.addPOPParams(jsonObject).toString();
        // The request is enqueued, so this method returns at once and the outcome arrives later
        // through the callback.
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveParentBandingAccount(RequestBody.create(MediaType.parse("application/json"), s)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("绑定成功");
                // Setting RESULT_OK lets the calling screen tell a successful bind from a back
                // press, which finishes without setting a result.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    /**
     * The seven relations are rebuilt each time the sheet opens; each ItemBean pairs the label
     * shown to the user with the code sent as relation.
     */
    private void showClassSelectDialog() {
        ArrayList<ItemBeanInt> itemBeanInts = new ArrayList<>();
        ItemBean fatherItem = new ItemBean("爸爸", "father");
        ItemBean motherItem = new ItemBean("妈妈", "mather");
        ItemBean grandpa = new ItemBean("爷爷", "grandpa");
        ItemBean grandma = new ItemBean("奶奶", "grandma");
        ItemBean grandfather = new ItemBean("外公", "grandfather");
        ItemBean grandmother = new ItemBean("外婆", "grandmother");
        ItemBean other = new ItemBean("其他", "other");
        itemBeanInts.add(fatherItem);
        itemBeanInts.add(motherItem);
        itemBeanInts.add(grandpa);
        itemBeanInts.add(grandma);
        itemBeanInts.add(grandfather);
        itemBeanInts.add(grandmother);
        itemBeanInts.add(other);
        BottomListSelectDialog dialog = new BottomListSelectDialog(this, itemBeanInts, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                // The label goes on the button for display while the code goes into selectType for
                // the request.
                selectBtn.setText(itemBean.getItemTitle());
                selectType = itemBean.getCode();
            }
        });
        dialog.show();

    }

    /**
     * Reached through the binding class's debounced listener on the action-bar back view.
     */
    @OnClick(R.id.action_bar_back)
    public void onViewClicked() {
        finish();
    }
}
