/*
 * Edits one single- or multiple-choice subject and returns it to the screen that started it. The
 * subject type and an optional existing model come in through the intent. Without a model, a new
 * subject with four blank options is created; with one, the stored name, required flag and maximum
 * are loaded. The user can add options, toggle the required flag and, for multiple choice, pick
 * how many options may be chosen. Submit checks the title and every option, fills the model, and
 * returns it with result code 10 for a new subject or 11 for an edited one.
 */
package com.cyrevel.evaluation.trees.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageObjectModel;
import com.cyrevel.evaluation.trees.activity.message.bean.MessageOptionModel;
import com.cyrevel.evaluation.trees.bean.ItemBean;
import com.cyrevel.evaluation.trees.bean.ItemBeanInt;
import com.cyrevel.evaluation.trees.dialog.BottomListSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class MessageCreateSurveyAddSubjectActivity extends AppCompatActivity {

    @BindView(com.cyrevel.evaluation.trees.R.id.optionRecyclerView)
    RecyclerView optionRecyclerView;
    @BindView(com.cyrevel.evaluation.trees.R.id.addSubjectBtn)
    RelativeLayout addSubjectBtn;

    /**
     * The same list object as the model's option list, so options appended here are part of the
     * model returned on submit.
     */
    private ArrayList<MessageOptionModel> optionArr;
    private MessageCreateSurveyAddSubjectAdapter myAdapter;
    /**
     * The smallest choice the selector offers, and kept as the value when a saved maximum is
     * missing or below 2.
     */
    private int maxNum = 2;
    /**
     * 1 means the subject is required and 0 means optional, matching the values stored in the
     * model.
     */
    private int isRequired = 1;
    @BindView(com.cyrevel.evaluation.trees.R.id.submitBtn)
    TextView submitBtn;
    @BindView(com.cyrevel.evaluation.trees.R.id.requiredSwitch)
    Switch requiredSwitch;
    @BindView(com.cyrevel.evaluation.trees.R.id.et_content)
    EditText et_content;

    private MessageObjectModel objectModel;

    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_message_create_survey_add_subject);
        ButterKnife.bind(this);

        // type must be present in the intent, because equals is called on it. Any value other than
        // "multiple" is handled as single choice.
        type = getIntent().getStringExtra("type");//从上一个界面传来subject的类型,single或者multiple
        objectModel = getIntent().getParcelableExtra("objectModel");//从上一个界面传来的数据模型

        ViewUtils.setViewBGColor(submitBtn, "#83BDFD", 69.0F);
        if (type.equals("multiple")) {
            action_bar_title.setText("添加多选题");
        } else {
            action_bar_title.setText("添加单选题");
            // Single choice has no maximum, so the selector row is hidden.
            maxNumView.setVisibility(View.GONE);
        }

        if (objectModel == null) {
            objectModel = new MessageObjectModel();
            ArrayList<MessageOptionModel> arr = new ArrayList<>();
            // A new subject starts with four empty options for the user to fill in.
            for (int i = 0; i < 4; i++) {
                MessageOptionModel option = new MessageOptionModel();
                option.setOptionName("");
                arr.add(option);
            }
            objectModel.setMsgSubjectOptionDTOList(arr);
        } else {
            et_content.setText(objectModel.getSubjectName());
            isRequired = objectModel.getIsRequired();
            Integer savedMax = objectModel.getOptionMax();
            // Example: a saved maximum of 3 is loaded and shown, while null or 1 leaves the
            // default of 2 and the label unchanged.
            if (savedMax != null && savedMax >= 2) {
                maxNum = savedMax;
                maxNumLab.setText(String.valueOf(maxNum));
            }
            // Marks this as an edit, so submit returns result code 11.
            isAdd = false;
        }

        if (isRequired == 1) {
            requiredSwitch.setChecked(true);
        } else {
            requiredSwitch.setChecked(false);
        }

        optionArr = objectModel.getMsgSubjectOptionDTOList();

        // Must run after optionArr is assigned, because it hands that list to the adapter.
        recyclerInit();

        //切换switch按钮，改变是否必须参与
        requiredSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRequired = 1;
                } else {
                    isRequired = 0;
                }
            }
        });


        addSubjectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageOptionModel tmpModel = new MessageOptionModel();
                tmpModel.setOptionName("");
                // Appends a blank option and passes the whole list to the adapter again so the new
                // row appears.
                optionArr.add(tmpModel);
                myAdapter.setNewData(optionArr, type);
            }
        });

        maxNumLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSubjectType();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageCreateSurveyAddSubjectActivity.this, MessageCreateSurveyActivity.class);

                String content = et_content.getText().toString();
                // Checks run in order: the title first, then each option. An option passes if it
                // has a non-blank name or a non-empty URL; for example, an empty name with an
                // image URL is accepted.
                if (content.trim().equals("")) {
                    ToastUtils.show("请输入题目");
                    return;
                } else {
                    for (MessageOptionModel tmpModel : optionArr) {
                        if (tmpModel.getOptionName() == null || tmpModel.getOptionName().trim().equals("")) {
                            if ((tmpModel.getOptionUrl() == null || tmpModel.getOptionUrl().equals(""))) {
                                ToastUtils.show("选项不能为空");
                                return;
                            }
                        }
                    }
                }
                //多选题最多可选的数量
                if (type.equals("multiple")) {
                    // Written only for multiple choice; a single-choice model keeps whatever
                    // optionMax it had when loaded.
                    objectModel.setOptionMax(maxNum);
                }
                objectModel.setSubjectType(type);
                objectModel.setSubjectName(content);
                objectModel.setIsRequired(isRequired);
                intent.putExtra("subjectModel", objectModel);

                // The caller uses these codes to tell an added subject (10) from an edited one
                // (11).
                if (isAdd) {
                    MessageCreateSurveyAddSubjectActivity.this.setResult(10, intent);
                } else {
                    MessageCreateSurveyAddSubjectActivity.this.setResult(11, intent);
                }
                finish();
            }
        });
    }

    public void selectSubjectType() {
        List tmpArr = new ArrayList<>();

        // The options run from 2 up to the current option count. For example, 5 options give 2, 3,
        // 4 and 5; fewer than 2 give an empty list.
        int optionArrLength = objectModel.getMsgSubjectOptionDTOList().size();

        for (int i = 2; i <= optionArrLength; i++) {
            ItemBean tmpBean = new ItemBean("" + i, "" + i);
            tmpArr.add(tmpBean);
        }
        BottomListSelectDialog bottomListSelectDialog = new BottomListSelectDialog(this, tmpArr, new BottomListSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(ItemBeanInt itemBean) {
                // The codes are built from the integers in the loop above, so parseInt gets digit
                // strings only.
                maxNum = Integer.parseInt(itemBean.getCode());

                maxNumLab.setText(itemBean.getCode());


            }
        });
        bottomListSelectDialog.show();
    }

    @OnClick(com.cyrevel.evaluation.trees.R.id.actionBarBackBtn)
    public void onViewClicked() {
        // Finishes without setResult, so the caller gets the activity's default cancelled result
        // and no model.
        finish();
    }

    /**
     * This title id is taken from com.lornevik.play.R, the R imported here. All other ids are
     * qualified with the app's own R.
     */
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;
    @BindView(com.cyrevel.evaluation.trees.R.id.maxNumLab)
    TextView maxNumLab;
    @BindView(com.cyrevel.evaluation.trees.R.id.maxNumView)

    RelativeLayout maxNumView;

    /**
     * Starts true and is cleared only when an existing model arrives through the intent.
     */
    private boolean isAdd = true;

    private void recyclerInit() {
        myAdapter = new MessageCreateSurveyAddSubjectAdapter(this);
        optionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        optionRecyclerView.setAdapter(myAdapter);
        myAdapter.setNewData(optionArr, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are dropped here. Anything else goes to the option adapter, which
        // acts on the request code.
        if (data != null) {
            myAdapter.onActivityResult(requestCode, resultCode, data);
        }
    }

}
