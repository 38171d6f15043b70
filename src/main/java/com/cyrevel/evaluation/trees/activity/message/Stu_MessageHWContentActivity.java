/*
 * Shows one homework message to a student and lists the homework records under it, reusing the
 * screen flow of Stu_MessageContentActivity and overriding only its hooks. typeInit sets the
 * labels and starts the first load. Each load posts the parent's query parameters as a JSON body,
 * and every result, failure included, ends in showRecords. showRecords uses workAdapter, which
 * listInit creates, so listInit has to run before the first response arrives. Submitting, opening
 * and deleting records all go through the parent's REQUEST_SUBMIT code and its delete callback.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageClockModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Student's view of a homework message, the student-side counterpart of MessageHWContentActivity.
 * It is Stu_MessageContentActivity with homework records: the submit button opens the homework
 * screen, the two tabs list the student's own and the class's submissions (in one piece, not
 * paged), and a tap opens the student's own submission for amending, or another student's
 * read-only. The student may withdraw their own submission.
 */
public class Stu_MessageHWContentActivity extends Stu_MessageContentActivity {

    /**
     * Holds the list rows; listInit creates it and showRecords replaces its data wholesale on each
     * load.
     */
    private MessageContentStudentHWListAdapter workAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_stu_message_hw_content;
    }

    @Override
    protected void typeInit() {
        action_bar_title.setText("作业");
        submitBtn.setText("提交作业");
        // Loads the records at once, so the lists are filled without the user having to pull.
        refresh();
    }

    @Override
    protected void onSubmit() {
        Intent intent = new Intent(this, Stu_MessageHWActivity.class);
        // Only the message is sent, with no work extra, so the homework screen starts a new
        // submission; openRecord adds the work when an existing one is opened.
        intent.putExtra("messageModel", messageModel);
        startActivityForResult(intent, REQUEST_SUBMIT);
    }

    @Override
    protected void listInit() {
        workAdapter = new MessageContentStudentHWListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(workAdapter);
        workAdapter.setOnItemClickListener(this);
        rcvSmart.setOnRefreshListener(this);
        // Load-more is switched off because queryData fetches the whole list in one request and
        // has no next page to ask for.
        rcvSmart.setEnableLoadMore(false);
    }

    @Override
    protected void queryData() {
        // The common POP parameters are added to the parent's query parameters, and the result is
        // sent as a raw JSON request body, not as form fields.
        String json = PopParamsUtils.addPOPParams(queryParams()).toString();
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .getStuWorkInfoDetailList(RequestBody.create(MediaType.parse("application/json"), json))
                .enqueue(new BaseCallback<BaseListResponseNew<MessageClockModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<MessageClockModel> response) {
                        showRecords(response.getData());
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed request is shown as an empty list, so the refresh spinner still
                        // stops and stale rows are cleared.
                        showRecords(null);
                    }
                });
    }

    @Override
    protected void showRecords(List<MessageClockModel> records) {
        rcvSmart.finishRefresh();
        // Null becomes an empty list and any other list is copied, so the adapter never holds null
        // or the response's own list.
        workAdapter.setNewData(records == null ? new ArrayList<MessageClockModel>() : new ArrayList<>(records), messageModel, true);
    }

    @Override
    protected void openRecord(MessageClockModel work) {
        Intent intent;
        // The signed-in user's id is compared with the record owner's id. Equal ids open the
        // editable homework screen; any other owner, including a null one, opens the read-only
        // screen.
        if (getUser_Bean().getUserId().equals(work.getUserId())) {
            intent = new Intent(this, Stu_MessageHWActivity.class);
        } else {
            intent = new Intent(this, Stu_MessageLookHWActivity.class);
        }
        intent.putExtra("messageModel", messageModel);
        intent.putExtra("work", work);
        // Both screens are started with REQUEST_SUBMIT, so the parent's result handling runs after
        // viewing as well as after amending.
        startActivityForResult(intent, REQUEST_SUBMIT);
    }

    @Override
    protected void deleteRecord(MessageClockModel work) {
        // The record is removed by its recordCode alone, and the parent's deleteCallback handles
        // the outcome.
        RetrofitRequest.getInstance().getMessageRetrofitService()
                .deleteWorkRecord(work.getRecordCode())
                .enqueue(deleteCallback());
    }
}
