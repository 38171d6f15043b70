/*
 * Shows one catalog's growth-record tables for a student and lets the user open, add or delete
 * records. viewInit reads the catalog and student from the launching intent, wires the adapter and
 * calls getTables. On success, getTables stores the template tables in tableArr and then calls
 * getUserData, which fetches the student's filled tables and hands both lists to
 * GrowupActiveListAdapter. The adapter pairs the two lists by index, so the templates must load
 * before user data is shown. A delete or a "refreshGrowupList" broadcast re-runs getUserData.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.model.TableModel;
import com.cyrevel.evaluation.trees.model.TableValueModel;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GrowupActiveListActivity extends BaseActivity implements OnItemClickListener {
    @BindView(com.cyrevel.evaluation.trees.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    private GrowupActiveListAdapter adapter;


    /**
     * Catalog from the "catalogBean" extra: its code goes into every request, its name becomes the
     * title and its description becomes the trailing description row.
     */
    private CatalogBean catalogBean;


    /**
     * The rows the adapter renders: the student's filled tables from getUserData, possibly with a
     * "desc" row appended at the end.
     */
    private ArrayList<TableModel> userTableArr;
    /**
     * Template tables from getTables, indexed in step with userTableArr. This stays null until the
     * first fetch succeeds, and the broadcast receiver checks for that.
     */
    private ArrayList<TableModel> tableArr;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;
    /**
     * Student whose records are listed. It falls back to the logged-in user when the intent
     * carries none, and it supplies the grade and user id for both fetches.
     */
    private UserBean student;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_growup_active_list);
        // Binding must come before viewInit, which uses recyclerView, actionBarTitle and ivMenu.
        ButterKnife.bind(this);
        viewInit();
        // The receiver is registered after viewInit, so the adapter already exists before any
        // broadcast can reach getUserData.
        initBroadcast();
    }

    /**
     * The "refreshGrowupList" broadcast reloads only the student's data. The template tables in
     * tableArr are kept as they are, or fetched first if they have not loaded yet.
     */
    protected void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("refreshGrowupList")) {
                    if (tableArr == null) {
                        getTables();
                    } else {
                        getUserData();
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshGrowupList");
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy so it does not outlive the activity.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Deletes one record, identified by its id together with the catalog code and the table code
     * of its row. On success it reloads only the student's data; a failure is ignored and the list
     * stays as it was.
     */
    private void dalGrowup(TableValueModel tableValueModel, TableModel tableModel) {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramObject.addProperty("id", tableValueModel.getId());
        paramObject.addProperty("tableCode", tableModel.getTableCode());
        paramObject.addProperty("userType", getUser_Bean().getUserType());
        String params = PopParamsUtils.addPOPParams(paramObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().deleteTableFieldData(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew response) {
                getUserData();
            }

            @Override
            public void onFailed(int msgId, String msg) {

            }
        });
    }

    private void viewInit() {
        // catalogBean is used without a null check from here on, so the launching intent must
        // carry it.
        catalogBean = getIntent().getParcelableExtra("catalogBean");
        student = getIntent().getParcelableExtra("student");

        if (student == null) {
            student = getUser_Bean();
        }
        adapter = new GrowupActiveListAdapter(this);
        adapter.setOnItemClickListener(this);
        // A long press on a record inside a table asks before deleting. object is the nested
        // record, and pos is the outer row index that picks the owning template from tableArr.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, final Object object, final int pos) {
                new AlertDialog.Builder(GrowupActiveListActivity.this).setTitle("删除").setMessage("是否删除该记录").
                        setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dalGrowup((TableValueModel) object, tableArr.get(pos));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        actionBarTitle.setText(catalogBean.getCatalogName());
        // The add button is hidden here, so its click listener below has an effect only once the
        // view is made visible.
        ivMenu.setVisibility(View.GONE);
        ivMenu.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_growup_active_add);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one menu item per template table, labelled with its name and carrying its
                // code, so the choice can be matched back to a TableModel.
                ArrayList<ItemBeanInt> tableItems = new ArrayList<>();
                for (TableModel table : tableArr) {
                    ItemBeanInt itemBean = new ItemBean(table.getTableName(), table.getTableCode());
                    tableItems.add(itemBean);
                }
                BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(GrowupActiveListActivity.this,
                        tableItems, new BottomListSelectDialog.OnItemClickListener() {
                    @Override
                    public void onBottomMenuItemClick(ItemBeanInt selectedItemBean) {
                        TableModel selectedTableModel = null;
                        // Linear search by table code. If codes repeat, the last match wins; if
                        // none matches, selectedTableModel stays null and is still sent.
                        for (TableModel tableModel : tableArr) {
                            if (tableModel.getTableCode().equals(selectedItemBean.getCode())) {
                                selectedTableModel = tableModel;
                            }
                        }
                        Intent intent = new Intent(GrowupActiveListActivity.this, GrowupActiveAddActivity.class);
                        intent.putExtra("catalogBean", catalogBean);
                        // This path passes the logged-in user as the student, whereas
                        // onRecyclerItemClick passes the student field.
                        intent.putExtra("student", getUser_Bean());
                        intent.putExtra("tableModel", selectedTableModel);
                        startActivity(intent);
                    }
                });
                bottomListSelectDialog.setTitle("请选择");
                bottomListSelectDialog.setCancelButtonShow(true);
                bottomListSelectDialog.show();
            }
        });
        getTables();
    }

    /**
     * Fetches the template tables for the catalog at the student's grade and the logged-in user's
     * type. Only on success does it replace tableArr and call getUserData, which keeps the index
     * pairing valid; a failure loads nothing.
     */
    private void getTables() {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramObject.addProperty("grade", student.getGrade());
        paramObject.addProperty("userType", getUser_Bean().getUserType());
        String params = PopParamsUtils.addPOPParams(paramObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getTableFields(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TableModel> response) {
                tableArr = response.getData();
                getUserData();
            }

            @Override
            public void onFailed(int msgId, String msg) {

            }
        });
    }

    /**
     * Sends the same catalog, grade and user type plus the student's id. The response becomes
     * userTableArr and is shown with the current tableArr; a failure leaves the screen unchanged.
     */
    private void getUserData() {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        paramObject.addProperty("grade", student.getGrade());
        paramObject.addProperty("userType", getUser_Bean().getUserType());
        paramObject.addProperty("studentId", student.getUserId());
        String params = PopParamsUtils.addPOPParams(paramObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getTableFieldData(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<TableModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<TableModel> response) {
                userTableArr = response.getData();
                // A non-empty description becomes an extra row with table code "desc", added after
                // every data row so the index pairing holds for each real row. Example: with three
                // tables and a description, rows 0 to 2 use tableArr entries 0 to 2, and row 3 is
                // the description.
                if (catalogBean.getCatalogDesc() != null && !catalogBean.getCatalogDesc().equals("")) {
                    TableModel tableModel = new TableModel();
                    tableModel.setTableCode("desc");
                    tableModel.setTableName(catalogBean.getCatalogDesc());
                    userTableArr.add(tableModel);
                }
                adapter.setData(userTableArr, tableArr);
            }

            @Override
            public void onFailed(int msgId, String msg) {

            }
        });
    }


    @OnClick({com.cyrevel.evaluation.trees.R.id.tv_back, com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * Called when a row's add button is tapped. pos is the row index, so tableArr.get(pos) gives
     * that row's template for the add screen.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        Intent intent = new Intent(this, GrowupActiveAddActivity.class);
        intent.putExtra("catalogBean", catalogBean);
        intent.putExtra("student", student);
        intent.putExtra("tableModel", tableArr.get(pos));
        startActivity(intent);
    }
}
