/*
 * Shows the teacher's classes for picking users and returns them to the caller. On creation it
 * sends the classes from the stored user's message teacher info to the message service and fills
 * the list with the classes that come back. The menu button puts that list into the result under
 * classArr with result code 9 and closes. Closing through the col view finishes without a result.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.message.bean.ClassInfoModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageSelectUserActivity extends AppCompatActivity {
    private MessageSelectUserAdapter userAdapter;

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    /**
     * Null until the request succeeds. If the menu is tapped before the reply arrives, a null
     * extra is returned.
     */
    private ArrayList<ClassInfoModel> classAllArr;//所有班级数组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_select_user);
        // Binding must follow setContentView, because the binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        action_bar_title.setText("选择学生");
        tv_menu.setVisibility(View.VISIBLE);
        initView();
        dataBind();
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageSelectUserActivity.this, MessageCreateNoticeActivity.class);
                intent.putParcelableArrayListExtra("classArr", classAllArr);
                // Result code 9 together with the classArr extra is what the calling screen
                // receives.
                setResult(9, intent);
                finish();
            }
        });
    }

    private void initView() {
        userAdapter = new MessageSelectUserAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(userAdapter);


    }

    /**
     * Builds the body {classInfoList: [{classCode, className, grade, gradeName}, …]} with one
     * entry per class in the stored user's message teacher info list; an empty list sends an empty
     * array.
     */
    private void dataBind() {

        JsonObject jsonObject = new JsonObject();
        JsonArray classInfoList = new JsonArray();

        //刷数据
        List<UserBean.TeacherInfoListBean> teacher_teacherInfoList = ShareUtils.getUserBean().getMessage_teacherInfoList();
        for (UserBean.TeacherInfoListBean teacherInfoListBean : teacher_teacherInfoList) {
            JsonObject classJosn = new JsonObject();
            classJosn.addProperty("classCode", teacherInfoListBean.getClassCode());
            classJosn.addProperty("className", teacherInfoListBean.getClassName());
            // Integer.valueOf makes grade a JSON number rather than a string.
            classJosn.addProperty("grade", Integer.valueOf(teacherInfoListBean.getGrade()));
            classJosn.addProperty("gradeName", teacherInfoListBean.getGradeName());
            classInfoList.add(classJosn);
        }
        jsonObject.add("classInfoList", classInfoList);
        String bodyJson = PopParamsUtils.addPOPParams(jsonObject).toString();
        // enqueue runs the call asynchronously, so the list fills only after the screen is already
        // showing.
        RetrofitRequest.getInstance().getMessageRetrofitService().getUserInfoList(RequestBody.create(MediaType.parse("application/json"), bodyJson)).enqueue(new BaseCallback<BaseListResponseNew<ClassInfoModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<ClassInfoModel> classInfoModelBaseListResponseNew) {
                // The field and the adapter get the same list, so what the menu returns matches
                // what is displayed.
                classAllArr = classInfoModelBaseListResponseNew.getData();
                userAdapter.setNewData(classAllArr);
            }

            // A failure leaves classAllArr and the list unchanged.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * Finishing without setResult delivers a cancelled result, so the caller gets no classArr.
     */
    @OnClick(R.id.col)
    public void onViewClicked() {
        finish();
    }
}
