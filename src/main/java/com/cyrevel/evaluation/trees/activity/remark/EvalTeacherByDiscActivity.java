/*
 * Lets the user rate the teachers of one discipline, either one teacher at a time or several at
 * once, in an EvalTeacherDialog. onCreate binds the views and creates the adapter before it reads
 * the intent extras, because getExtra sets the title and starts the teacher request that fills the
 * adapter. The request for evaluation dimensions runs next and needs userMenu from those extras.
 * Teachers (userArr) and dimensions (evalArr) arrive asynchronously, and each path that opens a
 * dialog returns early while evalArr is null or empty. The select-more button switches the adapter
 * between single-tap and multi-select modes, and adapter callbacks keep selectTeacherArr and the
 * button's label in step with the marked teachers.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalDimension;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 点评多名老师
 */

public class EvalTeacherByDiscActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.lin_select_more)
    LinearLayout mLLSelectMore;
    @BindView(R.id.tv_select_more)
    TextView mTVSelectMore;
    @BindView(R.id.iv_select_more)
    ImageView mIVSelectMore;

    /**
     * The adapter is created in initView and must exist before getExtra starts the teacher
     * request.
     */
    private EvalTeacherByDiscAdapter myAdapter;
    /**
     * Holds the most recently opened dialog so onActivityResult can forward results to it.
     */
    private EvalTeacherDialog evalTeacherDialog;
    /**
     * Stays empty until getEvalDimensionTeacherList succeeds, and no dialog opens while it is
     * empty.
     */
    private ArrayList<TeacherEvalDimension> evalArr = new ArrayList<>();
    /**
     * The teacher response replaces this list as a whole. The adapter gets the same list object,
     * and the selection is read back from each bean's isMarked flag.
     */
    private ArrayList<UserBean> userArr = new ArrayList<>();
    /**
     * Holds the teachers whose isMarked is 1. It is rebuilt on each type -1 callback and given to
     * the dialog in multi-select mode.
     */
    private ArrayList<UserBean> selectTeacherArr = new ArrayList<>();
    private UserMenu userMenu;
    private DisciplineBean disciplineBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval_teacher_by_disc);
        ButterKnife.bind(this);
        initView();
        // Both extras are required, because getExtra and the request after it read userMenu and
        // disciplineBean directly.
        getExtra();
        getEvalDimensionTeacherList();
    }


    @OnClick({R.id.ivBack, R.id.tv_back, R.id.lin_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Leaves multi-select mode by restoring the back icon, the arrow icon, the button's
            // first label and its white style.
            case R.id.tv_back:
                myAdapter.setSelectType(false);
                myAdapter.notifyDataSetChanged();
                tvBack.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                mIVSelectMore.setVisibility(View.VISIBLE);
                mTVSelectMore.setText("点评多人");
                mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
                mTVSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
                break;
            case R.id.lin_select_more:
                // In multi-select mode the same button opens the dialog for the selected teachers.
                if (myAdapter.isSelectType()) {
                    if (evalArr == null || evalArr.size() == 0) return;
                    // allMarked ends true only when every teacher in userArr has isMarked 1, and
                    // also when userArr is empty. For example, three teachers marked 1, 1 and 0
                    // give false.
                    boolean allMarked = true;
                    for (UserBean userBean : userArr) {
                        if (userBean.getIsMarked() != 1) {
                            allMarked = false;
                        }
                    }
                    evalTeacherDialog = new EvalTeacherDialog(EvalTeacherByDiscActivity.this,
                            EvalTeacherByDiscActivity.this, evalArr, disciplineBean, selectTeacherArr, allMarked);
                    evalTeacherDialog.show();
                    evalTeacherDialog.setCallback(new EvalTeacherDialog.Callback() {
                        @Override
                        public void saveSuccess() {

                        }
                    });
                } else {
                    // Enters multi-select mode: hides the arrow and back icons, shows tv_back, and
                    // asks the user to pick teachers.
                    mIVSelectMore.setVisibility(View.GONE);
                    myAdapter.setSelectType(true);
                    myAdapter.notifyDataSetChanged();
                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    mTVSelectMore.setText("请先选择多名教师");
                }
                break;
        }
    }

    /**
     * Each extra is read only when its key is present, so a missing key leaves the field null.
     */
    private void getExtra() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("disciplineBean")) {
                disciplineBean = getIntent().getParcelableExtra("disciplineBean");
            }
            if (getIntent().getExtras().containsKey("user_menu")) {
                userMenu = getIntent().getParcelableExtra("user_menu");
            }
        }
        // This needs the user_menu extra; without it userMenu is null here.
        actionBarTitle.setText(userMenu.getMenuName());

        getTeacher();
    }

    private void initView() {
        myAdapter = new EvalTeacherByDiscAdapter(this);
        // Teachers are laid out three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
    }


    /**
     * Requests the teachers for the discipline's code and class type. On success it replaces
     * userArr and passes it to the adapter; on failure the current list stays as it is.
     */
    public void getTeacher() {
        getYLFRetrofit().getDisciplineTeacherList(disciplineBean.getDisciplineCode(),
                disciplineBean.getClassType())
                .enqueue(new BaseCallback<BaseListResponseNew<UserBean>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<UserBean> userBeanBaseListResponseNew) {
                        userArr = userBeanBaseListResponseNew.getData();
                        myAdapter.setDataArr(userArr);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }


    public void getEvalDimensionTeacherList() {
        // A plain Retrofit callback is used here. evalArr is replaced only when a body is present,
        // and a failure leaves it unchanged.
        getYLFRetrofit().getEvalDimensionTeacherList(userMenu.getMenuCode()).enqueue(new retrofit2.Callback<BaseListResponseNew<TeacherEvalDimension>>() {
            @Override
            public void onResponse(Call<BaseListResponseNew<TeacherEvalDimension>> call, Response<BaseListResponseNew<TeacherEvalDimension>> response) {
                // error responses carry no body
                if (response.body() != null) {
                    evalArr = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponseNew<TeacherEvalDimension>> call, Throwable t) {

            }
        });
    }

    /**
     * Handles each type value: -1 recomputes the selection, 999 opens the dialog for all of
     * userArr with the flag true, and any other value opens it for the single teacher passed in
     * data with the flag false.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int type) {
        if (type == -1) {
            //选择的老师个数  有了变动
            selectTeacherArr = new ArrayList<>();
            // The list is rebuilt from scratch so unmarked teachers drop out. If two of five
            // teachers are marked, the list holds two and the label reads "开始评价(2)".
            for (UserBean userBean : userArr) {
                if (userBean.getIsMarked() == 1) {
                    selectTeacherArr.add(userBean);
                }
            }
            // With nothing selected, the button goes back to the white background and main text
            // colour.
            if (selectTeacherArr.size() == 0) {//没有选择老师的个数  置灰按钮
                mTVSelectMore.setText("请先选择多名教师");
                mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
                mTVSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
            } else {
                // A theme-colour background with white text marks the button as ready to start the
                // evaluation.
                mLLSelectMore.setBackgroundResource(ViewUtils.getThemeParseColorRID());
                mTVSelectMore.setText("开始评价(" + selectTeacherArr.size() + ")");
                mTVSelectMore.setTextColor(getResources().getColor(R.color.white));
            }

        } else if (type == 999) {
            if (evalArr == null || evalArr.size() == 0) return;
            evalTeacherDialog = new EvalTeacherDialog(EvalTeacherByDiscActivity.this,
                    EvalTeacherByDiscActivity.this, evalArr, disciplineBean, userArr, true);
            evalTeacherDialog.show();
            evalTeacherDialog.setCallback(new EvalTeacherDialog.Callback() {
                @Override
                public void saveSuccess() {
                }
            });
        } else {
            // data is cast to UserBean, so this branch expects the tapped teacher's bean.
            ArrayList<UserBean> selectTeacher = new ArrayList<>();
            selectTeacher.add((UserBean) data);
            // Without loaded dimensions the tap is ignored.
            if (evalArr == null || evalArr.size() == 0) return;
            evalTeacherDialog = new EvalTeacherDialog(EvalTeacherByDiscActivity.this,
                    EvalTeacherByDiscActivity.this, evalArr, disciplineBean, selectTeacher, false);
            evalTeacherDialog.show();
            evalTeacherDialog.setCallback(new EvalTeacherDialog.Callback() {
                @Override
                public void saveSuccess() {
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded through refreshAttach to the most recently created
        // dialog, if one exists.
        if (evalTeacherDialog != null) {
            evalTeacherDialog.refreshAttach(requestCode, resultCode, data);
        }
    }
}
