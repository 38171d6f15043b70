/*
 * Shows the items whose codes arrive in the "tempShopArr" intent extra, lets the user pick items
 * and quantities, and submits the picks as an exchange order paid in points. onCreate reads the
 * codes, requests the item details with dataBind, sets up the list with viewInit, and wires the
 * buy button to a confirmation dialog. The adapter edits the ExchangeBean objects in shopArr in
 * place and reports each change through onRecyclerItemClick, which recomputes the total.
 * requestExchange sends only the selected items, and on success it returns RESULT_OK and closes
 * the screen.
 */
package com.cyrevel.evaluation.trees.activity.exchange;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.ExchangeBean;
import com.cyrevel.evaluation.trees.dialog.EnsureDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListPageResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 兑换购物车
 */

public class StuTempShopListActivity extends BaseActivity implements OnItemClickListener {


    @BindView(com.cyrevel.evaluation.trees.R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Item codes passed in by the caller. They are read once in onCreate and used only to build
     * the detail request.
     */
    private ArrayList<String> tempShopArr;

    /**
     * Starts empty so that getPriceAll yields 0 before the response arrives. It is then replaced
     * by the response's records, and the adapter is given that same list, so its selection and
     * quantity edits are visible here.
     */
    private ArrayList<ExchangeBean> shopArr = new ArrayList<>();
    private StuTempShopListAdapter adapter;
    @BindView(com.cyrevel.evaluation.trees.R.id.priceAllLab)
    TextView priceAllLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.buyBtn)
    TextView buyBtn;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_stu_temp_shop_list);
        ButterKnife.bind(this);

        // Must be read before dataBind, which iterates over these codes.
        tempShopArr = getIntent().getStringArrayListExtra("tempShopArr");
        dataBind();
        viewInit();
        action_bar_title.setText("购物车");
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt shows the total of the selected items at the moment the button is
                // pressed. Only the positive button sends the order, and the dialog is dismissed
                // either way.
                EnsureDialog ensureDialog = new EnsureDialog(StuTempShopListActivity.this, "兑换",
                        "是否使用" + getPriceAll() + "积分兑换商品？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            requestExchange();
                        }
                        dialog.dismiss();
                    }
                });
                ensureDialog.show();
            }
        });
        ViewUtils.setViewRadius(buyBtn, 50);
    }

    private void viewInit() {
        adapter = new StuTempShopListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void dataBind() {
        // Asks for page 1 with up to 100 items, filtered by the given codes. The object passes
        // through PopParamsUtils.addPOPParams, and its string form is posted as the JSON body.
        JsonArray list = new JsonArray();
        for (String id : tempShopArr) {
            list.add(id);
        }
        JsonObject jsonPrams = new JsonObject();
        jsonPrams.addProperty("pageNum", 1);
        jsonPrams.addProperty("pageSize", 100);
        jsonPrams.add("commodityCodeList", list);
        String params = PopParamsUtils.addPOPParams(jsonPrams).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .getCommodityInfoPage(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseListPageResponseNew<ExchangeBean>>() {
                    @Override
                    public void onSuccess(BaseListPageResponseNew<ExchangeBean> exchangeBeanBaseListPageResponseNew) {
                        // The total is recomputed right after the new list is swapped in, because
                        // the label was not yet based on any loaded items.
                        shopArr = exchangeBeanBaseListPageResponseNew.getData().getRecords();
                        adapter.setNewData(shopArr);
                        priceAll();
                    }

                    @Override
                    public void onFailed(int code, String content) {
                    }
                });
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.backLayout)
    public void onViewClicked() {
        finish();
    }

    /**
     * The adapter calls this after any quantity or selection change. data and pos are ignored,
     * because the total is recomputed from the shared shopArr.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter baseAdapter, Object data, int pos) {
        priceAll();
    }

    private void priceAll() {
        int price = getPriceAll();
        priceAllLab.setText("总计：" + price + "积分");
    }

    /**
     * Sums price × exchangeNum over selected beans only. For example, one selected item at 20
     * points × 3 plus an unselected item at 50 gives 60.
     */
    private int getPriceAll() {
        int priceAll = 0;
        for (ExchangeBean bean : shopArr) {
            if (bean.isSelected()) {
                priceAll += bean.getPrice() * bean.getExchangeNum();

            }
        }
        return priceAll;
    }


    private void requestExchange() {
        // The order body holds a commodityList with the code and quantity of each selected bean,
        // plus the student's class, grade and user identity taken from getUser_Bean().
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (ExchangeBean bean : shopArr) {
            if (bean.isSelected()) {
                JsonObject object = new JsonObject();
                object.addProperty("commodityCode", bean.getCommodityCode());
                object.addProperty("exchangeNum", bean.getExchangeNum());
                jsonArray.add(object);
            }
        }
        jsonObject.add("commodityList", jsonArray);
        jsonObject.addProperty("classCode", getUser_Bean().getStudentInfo().getClassCode());
        jsonObject.addProperty("className", getUser_Bean().getStudentInfo().getClassName());
        jsonObject.addProperty("grade", getUser_Bean().getStudentInfo().getGrade());
        jsonObject.addProperty("gradeName", getUser_Bean().getStudentInfo().getGradeName());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());
        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance()
                .getYflNormalRetrofit()
                .batchSaveUserOrder(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew baseResponse) {
                        // RESULT_OK tells the calling screen that an order went through before
                        // this screen closes.
                        setResult(RESULT_OK);
                        ToastUtils.show("兑换成功，请到我的订单中查看");
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }
}
