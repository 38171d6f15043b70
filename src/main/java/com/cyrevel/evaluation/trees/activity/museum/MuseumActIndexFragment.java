/*
 * Shows a paged list of museum activities loaded from the server. The list can be filtered by an
 * activity name from the search box, a grade and class from a drop-down picker, and extra criteria
 * from a screening dialog. Every load goes through queryData, which reads the shared pageNum and
 * filter fields and posts a JSON request. queryData then hands the result to the handler through
 * museumActArr and a message code, and the handler replaces or appends adapter data depending on
 * whether pageNum is 1. Pull-to-refresh, filter changes, clearing or submitting a search and
 * returns from child screens all start again at page 1, while load-more advances pageNum.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.tool.SelectSchoolClassTool;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumActModel;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.GradeBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.bean.model.AddEvalTaskModel;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.interfance.OnItemLongClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseumActIndexFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener, OnItemLongClickListener, SearchView.OnQueryTextListener {
    /**
     * Page currently being requested, starting at 1; queryData sends it, and the handler reads it
     * again when the reply arrives to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Grade and class chosen in the picker; null until its callback first fires, then sent with
     * every request unless they hold the 0 values that queryData leaves out.
     */
    private ClassBean selectClass;
    private GradeBean selectGrade;
    private SelectSchoolClassTool selectSchoolClassTool;
    /**
     * Records of the most recent reply, written by the network callback and read by the handler
     * when it processes the message that follows.
     */
    private List<MuseumActModel> museumActArr;
    private MuseumActIndexAdapter actIndexAdapter;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    @BindView(R.id.screenImage)
    ImageView screenImage;
    @BindView(R.id.addImage)
    ImageView addImage;

    private UserMenu userMenu;
    private UserBean userBean;
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.iv_arrow_grade)
    ImageView ivArrowGrade;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_arrow_class)
    ImageView ivArrowClass;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    /**
     * Activity name from the search box; null or empty sends no name filter.
     */
    private String searchStr;
    /**
     * Criteria saved by the screening dialog; each entry contributes its type as a request key
     * with an Integer value.
     */
    private ArrayList<AddEvalTaskModel> screenArr;
    @BindView(R.id.selectView)
    RelativeLayout selectView;

    /**
     * Created on the first tap of the screen icon, then the same instance is shown on later taps.
     */
    private MuseumScreenDialog museumScreenDialog;

    /**
     * Stores the menu under the key that onCreate reads back, so the fragment can be recreated
     * from its arguments.
     */
    public static MuseumActIndexFragment newInstance(UserMenu userMenu) {
        Bundle args = new Bundle();
        args.putParcelable("user_menu", userMenu);
        MuseumActIndexFragment fragment = new MuseumActIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userMenu = getArguments().getParcelable("user_menu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_museum_act_index, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initView and choiceClassBean touch them.
        ButterKnife.bind(this, view);
        initView();
        linClassNike.setVisibility(View.GONE);
        // Loads page 1 at once with no grade or class filter; when choiceClassBean later delivers
        // a selection, autoRefresh reloads page 1 with it.
        queryData();
        choiceClassBean();
    }

    private void choiceClassBean() {
        selectSchoolClassTool = new SelectSchoolClassTool() {
            @Override
            public void onGetGradeAndClassDataError() {
                ToastUtils.show("获取学校班级信息失败!");
            }

            @Override
            public void onGetGradeAndClassData(GradeBean gradeBean, ClassBean classBean) {
                // Stored before autoRefresh, whose onRefresh callback resets pageNum to 1 and
                // calls queryData with these values.
                selectGrade = gradeBean;
                selectClass = classBean;
                rcvSmart.autoRefresh();
            }
        };
        selectSchoolClassTool.setShowAll(true);
        // Drop-down offset is 90dp plus the status bar: at density 3 with a 72px status bar, 3 *
        // 90 + 72 = 342px.
        float toolBarSelectHeight = getResources().getDisplayMetrics().density * 90;
        float statusBarHeight = ToolBarUtils.getStatusBarHeight(getActivity());
        selectSchoolClassTool.initData(findViewById(R.id.lin_select_class), (int) (toolBarSelectHeight + statusBarHeight));
        selectSchoolClassTool.querySelfClass();
    }

    private void initView() {
        // Students see neither the add button nor selectView.
        if (getUser_Bean().getUserType().equals("student")) {
            addImage.setVisibility(View.GONE);
            selectView.setVisibility(View.GONE);
        }

        SearchView searchView = (SearchView) findViewById(R.id.search);
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("请输入活动名称");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams navLayoutParams = (ViewGroup.MarginLayoutParams) findViewById(R.id.nav_view).getLayoutParams();
            navLayoutParams.topMargin = ToolBarUtils.getStatusBarHeight(getContext());
        }

        userBean = ShareUtils.getUserBean();
        actIndexAdapter = new MuseumActIndexAdapter(getContext());
        rcvBase.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvBase.setAdapter(actIndexAdapter);
        actIndexAdapter.setOnItemClickListener(this);
        actIndexAdapter.setOnItemLongClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);

        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MuseumCreateActivity.class);
                // Request code 1; onActivityResult ignores the code and reloads whenever the
                // result code is 999.
                startActivityForResult(intent, 1);
            }
        });

        screenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (museumScreenDialog == null) {
                    museumScreenDialog = new MuseumScreenDialog(getContext(), getActivity());
                }
                museumScreenDialog.show();
                // The callback is replaced on every tap; saving stores the criteria and reloads
                // from page 1 through autoRefresh.
                museumScreenDialog.setCallback(new MuseumScreenDialog.Callback() {
                    @Override
                    public void saveSuccess(ArrayList<AddEvalTaskModel> arr) {
                        screenArr = arr;
                        rcvSmart.autoRefresh();
                    }
                });
            }
        });
    }

    /**
     * Receives 101 when a reply carried records and 102 when it was empty or failed. Built without
     * a Looper, it runs messages on the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Both spinners are stopped whichever request finished; the null check covers a reply
            // arriving after unbind has cleared the views.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (message.what == 101) {
                // Page 1 replaces the list and later pages append, so after two load-mores the
                // list holds pages 1 to 3.
                if (pageNum == 1) {
                    actIndexAdapter.setNewData(museumActArr);
                    relNoData.setVisibility(View.GONE);
                } else {
                    actIndexAdapter.addData(museumActArr);
                }
            } else if (message.what == 102) {
                // An empty first page clears the list; on any page the footer is then marked as
                // having no more data.
                if (rcvSmart != null) {
                    if (pageNum == 1) {
                        actIndexAdapter.setNewData(new ArrayList<MuseumActModel>());
                    }
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchStr = query;
        pageNum = 1;
        queryData();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the box triggers a load, which drops the name filter; non-empty text waits
        // for submit.
        if (TextUtils.isEmpty(newText)) {
            searchStr = null;
            pageNum = 1;
            queryData();
        }
        return true;
    }

    private void queryData() {
        // Builds the request body; for example page 2, search "oak", grade 3 and class "0" give
        // {"pageNum":2,"pageSize":20,"activeName":"oak","grade":3} before PopParamsUtils processes
        // it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        if (searchStr != null && !searchStr.isEmpty()) {
            jsonObject.addProperty("activeName", searchStr);
        }
        if (screenArr != null && screenArr.size() > 0) {
            for (AddEvalTaskModel model : screenArr) {
                // Each criterion's object must be an Integer or the cast throws; entries holding
                // -1 are skipped, and the others are sent under the criterion's type key.
                int grade = (Integer) model.getObject();
                if (grade != -1) {
                    jsonObject.addProperty(model.getType(), grade);
                }
            }
        }
        // Grade 0 and class code "0" are sent as no filter at all. These keys are added after the
        // criteria, so Gson replaces a criterion that used the same key.
        if (selectGrade != null && selectGrade.getGrade() != 0) {
            jsonObject.addProperty("grade", selectGrade.getGrade());
        }
        if (selectClass != null && !selectClass.getClassCode().equals("0")) {
            jsonObject.addProperty("classCode", selectClass.getClassCode());
        }
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getActiveInfoList(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumActModel>>>(false) {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumActModel>> response) {
                        // Records are parked in the shared field and the outcome is passed as a
                        // message code, so list updates run in the handler.
                        ArrayList<MuseumActModel> records = response.getData().getRecords();
                        museumActArr = records;
                        if (museumActArr == null || museumActArr.size() == 0) {
                            handler.sendEmptyMessage(102);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // A failure is reported like an empty page, so on page 1 it also clears
                        // the list.
                        handler.sendEmptyMessage(102);
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before querying so the handler appends the reply.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the reply replaces the list instead of appending.
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int position) {
        Intent intent = new Intent(getActivity(), MuseumActContentActivity.class);
        // Passes the tapped model; returning with result 999 reloads the list.
        intent.putExtra("MuseumActModel", (MuseumActModel) object);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; 999 is the only result that reloads.
        if (resultCode == 999) {
            rcvSmart.autoRefresh();
        }
    }

    @Override
    public boolean onRecyclerItemLongClick(RecyclerView.Adapter adapter, final Object object, final int pos) {
        // Asks before deleting; each button clears the adapter's isLong flag, the delete button
        // after starting the request.
        new AlertDialog.Builder(getContext()).setTitle("删除活动")
                .setMessage("是否删除该活动")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        delActive((MuseumActModel) object, pos);
                        actIndexAdapter.isLong = false;
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        actIndexAdapter.isLong = false;
                    }
                })
                .show();
        return false;
    }

    /**
     * The position is the one captured at long-click time. Only the server call and a reload of
     * the list happen here.
     */
    private void delActive(MuseumActModel object, final int pos) {
        // Sends only the record id. On success the list reloads from page 1 through autoRefresh;
        // on failure nothing is shown and the list stays as it was.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", object.getId());
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit().deleteActiveInfo(RequestBody.create(MediaType.parse("application/json"), params))
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        ToastUtils.show("删除成功");
                        rcvSmart.autoRefresh();
                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
    }
}
