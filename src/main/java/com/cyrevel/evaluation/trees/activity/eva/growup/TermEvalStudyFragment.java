/*
 * Shows the evaluation items of one catalog for one student and submits the answers. Once the view
 * exists it binds the views, sets up the list adapter and submit button, and then posts a query
 * built from the catalog and the student. The nested reply is flattened into evalArr, with
 * synthetic header rows marked by id -1 or -2, and that list is handed to the adapter. submit()
 * later walks the same evalArr and skips the header rows. It stops with a toast at the first
 * unanswered score or rank item; otherwise it posts the details and broadcasts refreshGrowupList
 * on success.
 */
package com.cyrevel.evaluation.trees.activity.eva.growup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.CatalogBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TermEvalStudyFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance() and onCreate(); both sides must use the same strings for
     * the two beans to round-trip through the arguments.
     */
    private static final String ARG_CATALOG_BEAN = "catalogBean";
    private static final String ARG_STUDENT = "student";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    private TermEvalStudyAdapter adapter;

    private CatalogBean catalogBean;
    private UserBean student;
    /**
     * Flattened row list, filled only in queryData(). Header rows carry id -1 (group) or -2
     * (subgroup) and no evalCode, which is how submit() tells them apart from real items.
     */
    private ArrayList<DimensionInfoBean> evalArr = new ArrayList<>();

    /**
     * Puts both beans into the argument bundle, where Android keeps them if it recreates the
     * fragment. Either bean may be null; onCreate() then leaves that field null.
     */
    public static TermEvalStudyFragment newInstance(CatalogBean catalogBean, UserBean student) {
        TermEvalStudyFragment fragment = new TermEvalStudyFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CATALOG_BEAN, catalogBean);
        args.putParcelable(ARG_STUDENT, student);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is created without newInstance(); catalogBean and
        // student then stay null.
        if (getArguments() != null) {
            catalogBean = getArguments().getParcelable(ARG_CATALOG_BEAN);
            student = getArguments().getParcelable(ARG_STUDENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView(), which uses recyclerView and submitBtn. queryData()
        // must follow initView() because its callback writes into adapter.
        ButterKnife.bind(this, view);
        initView();
        queryData();
    }

    private void initView() {
        // With no student argument, the logged-in user stands in, so queryData() and submit() read
        // the ids of the logged-in user.
        if (student == null) {
            student = getUser_Bean();
        }
        adapter = new TermEvalStudyAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        ViewUtils.setViewBGColor(submitBtn, ViewUtils.getThemeColorString(), 100);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * The request shape depends on the logged-in user's role, not on student. A student user sends
     * evalType self plus the student's class and grade; any other user sends evalType teacher
     * without them.
     */
    private void queryData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("disciplineCode", catalogBean.getDisciplineCode());
        if (getUser_Bean().isStudent()) {
            jsonObject.addProperty("evalType", "self");
            jsonObject.addProperty("classCode", student.getClassCode());
            jsonObject.addProperty("grade", student.getGrade());
        } else {
            jsonObject.addProperty("evalType", "teacher");
        }
        jsonObject.addProperty("userType", getUser_Bean().getUserType());
        jsonObject.addProperty("studentId", student.getUserId());

        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        RetrofitRequest.getInstance().getGrowthRetrofitService().getEvalDimensionList(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseListResponseNew<DimensionInfoBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<DimensionInfoBean> dimensionInfoBeanBaseListResponseNew) {
                // A top item with evalMode 5 adds one -1 header per child. Each grandchild then
                // becomes a -2 header followed by its leaves if its own mode is 5; otherwise the
                // grandchild itself is added. Any other top item adds one -1 header titled with
                // its catalogName, then its direct children. Example: a mode-5 top whose child
                // holds A (mode 5, leaves x, y) and B (mode 1) yields header(-1), header(-2, A),
                // x, y, B.
                for (DimensionInfoBean topItem : dimensionInfoBeanBaseListResponseNew.getData()) {
                    if (topItem.getEvalMode() == 5) {
                        // Null child lists are skipped, so a node without children contributes
                        // only its header row.
                        if (topItem.getEvalDimensionList() != null) {
                            for (DimensionInfoBean child : topItem.getEvalDimensionList()) {
                                DimensionInfoBean groupHeader = new DimensionInfoBean();
                                groupHeader.setEvalTitle(child.getEvalTitle());
                                // The -1 id is the only thing marking this as a header. submit()
                                // filters on it, so real items carrying -1 or -2 would be dropped
                                // from the save.
                                groupHeader.setId(-1);
                                evalArr.add(groupHeader);
                                if (child.getEvalDimensionList() != null) {
                                    for (DimensionInfoBean grandchild : child.getEvalDimensionList()) {
                                        if (grandchild.getEvalMode() == 5) {
                                            DimensionInfoBean subgroupHeader = new DimensionInfoBean();
                                            subgroupHeader.setEvalTitle(grandchild.getEvalTitle());
                                            // The -2 id marks a subgroup header and is filtered
                                            // out by submit() in the same way as -1.
                                            subgroupHeader.setId(-2);
                                            evalArr.add(subgroupHeader);
                                            if (grandchild.getEvalDimensionList() != null) {
                                                for (DimensionInfoBean leaf : grandchild.getEvalDimensionList()) {
                                                    evalArr.add(leaf);
                                                }
                                            }
                                        } else {
                                            evalArr.add(grandchild);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Top items outside mode 5 take their header title from catalogName rather
                        // than evalTitle.
                        DimensionInfoBean catalogHeader = new DimensionInfoBean();
                        catalogHeader.setEvalTitle(topItem.getCatalogName());
                        catalogHeader.setId(-1);
                        evalArr.add(catalogHeader);
                        if (topItem.getEvalDimensionList() != null) {
                            for (DimensionInfoBean child : topItem.getEvalDimensionList()) {
                                evalArr.add(child);
                            }
                        }
                    }

                }

                // The adapter receives the same list instance that submit() later iterates.
                adapter.setData(evalArr);
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });


    }

    /**
     * Builds the save payload. Class and grade come from student.getStudentInfo(). studentId and
     * studentName come from student; userId and userName come from the logged-in user.
     */
    private void submit() {
        
        // The top-level fields are filled first, but the detail loop below can still return early,
        // and then no request is sent at all.
        JsonObject jsonObject = new JsonObject();
        
        jsonObject.addProperty("classCode", student.getStudentInfo().getClassCode());
        jsonObject.addProperty("className", student.getStudentInfo().getClassName());
        jsonObject.addProperty("disciplineCode", catalogBean.getDisciplineCode());
        jsonObject.addProperty("disciplineName", catalogBean.getDisciplineName());
        jsonObject.addProperty("grade", student.getStudentInfo().getGrade());
        jsonObject.addProperty("gradeName", student.getStudentInfo().getGradeName());

        jsonObject.addProperty("catalogCode", catalogBean.getCatalogCode());
        jsonObject.addProperty("catalogName", catalogBean.getCatalogName());

        jsonObject.addProperty("studentId", student.getUserId());
        jsonObject.addProperty("studentName", student.getUserName());

        jsonObject.addProperty("userId", getUser_Bean().getUserId());
        jsonObject.addProperty("userName", getUser_Bean().getUserName());
        // evalType follows the logged-in user's role, the same rule queryData() used when loading
        // the items.
        if (getUser_Bean().isStudent()) {
            jsonObject.addProperty("evalType", "self");
        } else {
            jsonObject.addProperty("evalType", "teacher");
        }


        JsonArray detailList = new JsonArray();
        for (DimensionInfoBean dimensionInfoBean : evalArr) {
            // Header rows (id -1 or -2) and items without an evalCode are left out of detailList.
            if (dimensionInfoBean.getId() != -1 && dimensionInfoBean.getId() != -2 && dimensionInfoBean.getEvalCode() != null) {
                JsonObject detail = new JsonObject();
                detail.addProperty("evalCode", dimensionInfoBean.getEvalCode());
                detail.addProperty("evalTitle", dimensionInfoBean.getEvalTitle());
                detail.addProperty("catalogCode", dimensionInfoBean.getCatalogCode());
                detail.addProperty("catalogName", dimensionInfoBean.getCatalogName());

                detail.addProperty("evalMode", dimensionInfoBean.getEvalMode());

                // Mode 1 needs a non-zero userScore and mode 2 needs a non-null userRank. Every
                // other mode sends evalText without any check. The first item that fails shows a
                // toast with its catalogName and returns, so a single mode-1 item with score 0
                // blocks the whole submission.
                if (dimensionInfoBean.getEvalMode() == 1) {
                    detail.addProperty("evalScore", dimensionInfoBean.getUserScore());
                    if (dimensionInfoBean.getUserScore() == 0) {
                        ToastUtils.show(dimensionInfoBean.getCatalogName() + "未评价完成");
                        return;
                    }
                } else if (dimensionInfoBean.getEvalMode() == 2) {
                    if (dimensionInfoBean.getUserRank() == null) {
                        ToastUtils.show(dimensionInfoBean.getCatalogName() + "未评价完成");
                        return;
                    }
                    detail.addProperty("evalRank", dimensionInfoBean.getUserRank());
                    detail.addProperty("evalScore", dimensionInfoBean.getUserScore());
                } else {
                    // Gson adds a null evalText as JSON null, and free-text items are not checked
                    // for emptiness.
                    detail.addProperty("evalText", dimensionInfoBean.getEvalText());
                }

                detailList.add(detail);
            }
        }
        jsonObject.add("detailList", detailList);
        
        String params = PopParamsUtils.addPOPParams(jsonObject).toString();
        // On success a toast is shown and refreshGrowupList is broadcast;
        // TermGrowupEditListActivity's receiver reloads its catalog list on it. getContext() is
        // checked because the fragment may be detached when the reply arrives.
        RetrofitRequest.getInstance().getGrowthRetrofitService().saveOrUpdateStudentGrowthEvalInfo(RequestBody.create(MediaType.parse("application/json"), params)).enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(BaseResponseNew baseResponseNew) {
                ToastUtils.show("提交成功");
                if (getContext() != null) {
                    getContext().sendBroadcast(new Intent("refreshGrowupList"));
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container; views are bound later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_term_eval_study, container, false);
    }
}
