/*
 * Receives a StudyConfigBean and a ClassBean through the arguments written by newInstance, reads
 * them back in onViewCreated, and uses them both for the server query and for the detail dialog.
 * The list is shown in a four-column grid whose adapter starts empty. queryData fills it when the
 * response arrives. onItemClick hands the tapped dimension, together with the same two beans, to a
 * ClassRemarkDetailDialog anchored at the bottom of the screen.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.adapter.ClassRemarkAdapter;
import com.cyrevel.evaluation.trees.bean.ClassBean;
import com.cyrevel.evaluation.trees.bean.DimensionInfoBean;
import com.cyrevel.evaluation.trees.bean.HonorInfoBean;
import com.cyrevel.evaluation.trees.bean.StudyConfigBean;
import com.cyrevel.evaluation.trees.dialog.ClassRemarkDetailDialog;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the class evaluation screen: the dimensions of one honor for one class. Tapping a
 * dimension opens ClassRemarkDetailDialog, which scores and saves it for the class.
 */
public class ClassRemarkFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private StudyConfigBean studyConfigBean;
    private ClassBean classBean;
    private ClassRemarkAdapter classRemarkAdapter;

    public static ClassRemarkFragment newInstance(StudyConfigBean studyConfigBean, ClassBean classBean) {
        ClassRemarkFragment fragment = new ClassRemarkFragment();
        Bundle args = new Bundle();
        // Stored as Parcelables in the arguments Bundle so that they survive recreation of the
        // fragment; the keys must match the reads in onViewCreated.
        args.putParcelable("StudyConfigBean", studyConfigBean);
        args.putParcelable("ClassBean", classBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_remark, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is null for an instance not created through newInstance, and this line
        // would then throw.
        studyConfigBean = getArguments().getParcelable("StudyConfigBean");
        classBean = getArguments().getParcelable("ClassBean");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        classRemarkAdapter = new ClassRemarkAdapter(mActivity);
        classRemarkAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(classRemarkAdapter);
        // Runs each time the view is created, so returning from the back stack reloads the list.
        queryData();
    }

    /**
     * The class's daily dimensions for this honor come grouped by sub-honor; they are shown as one
     * flat list in server order.
     */
    private void queryData() {
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getDimensionInfoListByDaily(classBean.getClassCode(), "class", null, classBean.getGrade(), "class", studyConfigBean.getHonorCode())
                .enqueue(new BaseCallback<BaseResponseNew<StudyConfigBean>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<StudyConfigBean> response) {
                        // Starts empty on every response, so null data or a null sub-list shows an
                        // empty grid rather than old items; for example, two sub-honors with 3 and
                        // 2 dimensions give five cells in that order.
                        List<DimensionInfoBean> dimensions = new ArrayList<>();
                        StudyConfigBean data = response.getData();
                        if (data != null && data.getHonorInfoVoList() != null) {
                            for (HonorInfoBean honorInfoBean : data.getHonorInfoVoList()) {
                                if (honorInfoBean.getDimensionInfoVoList() != null) {
                                    dimensions.addAll(honorInfoBean.getDimensionInfoVoList());
                                }
                            }
                        }
                        classRemarkAdapter.setNewData(dimensions);
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because the adapter's only data is the DimensionInfoBean list built in
        // queryData.
        DimensionInfoBean item = (DimensionInfoBean) adapter.getItem(position);
        ClassRemarkDetailDialog dialog = new ClassRemarkDetailDialog(mActivity, item, studyConfigBean, classBean);
        Window window = dialog.getWindow();
        // Set before show, so the dialog opens at the bottom, as wide as the screen and as tall as
        // its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
