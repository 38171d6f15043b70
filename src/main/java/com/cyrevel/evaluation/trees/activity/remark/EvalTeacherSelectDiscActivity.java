/*
 * Subject picker for patrol evaluation. It fetches the subject list from the server into a
 * five-column grid, and tapping a subject opens EvalTeacherByDiscActivity with that DisciplineBean
 * and the menu from the intent. The top-right label reads 巡课审核 when the user has an "em-ckPatrol"
 * entry under "evaluation_mobile", and 巡课记录 otherwise. Either label opens
 * EvalTeacherRecordActivity.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.DisciplineBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;

public class EvalTeacherSelectDiscActivity extends AppCompatActivity implements OnItemClickListener {
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * Created in initView; the network callback assumes it already exists.
     */
    private EvalTeacherSelectDiscAdapter myAdapter;
    /**
     * Holds the latest subject list from the server; it starts empty until the reply arrives.
     */
    private ArrayList<DisciplineBean> discList=new ArrayList<>();
    /**
     * Read from the "user_menu" extra, used for the title and forwarded on item click.
     */
    private UserMenu userMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_eval_teacher_select_disc);
        ButterKnife.bind(this);
        // initView must come before dataBind, because it reads the menu extra and creates the
        // adapter that the reply fills.
        initView();
        dataBind();
        // Same permission scan as the class picker, using the application's user object.
        ArrayList<UserMenu> menuList= MyApp.myApp.getUserBean().getMenuInfoList();
        boolean hasTeaPermission=false;
        for (UserMenu userMenu : menuList) {
            if(userMenu.getMenuCode().equals("evaluation_mobile")){
                final ArrayList<UserMenu> secondMenu = userMenu.getMenuInfoList();
                for (UserMenu  menu: secondMenu) {
                    if(menu.getMenuCode().equals("em-ckPatrol")){
                        hasTeaPermission=true;
                    }
                    if(menu.getMenuCode().equals("em-evPatrol")){
                    }
                }
            }
        }
        tvMenu.setVisibility(View.VISIBLE);
        if(hasTeaPermission){
            tvMenu.setText("巡课审核");
        }
        else{
            tvMenu.setText("巡课记录");
        }
    }
    private void dataBind(){
        RetrofitRequest.getInstance().getNormalRetrofit().getDisciplineTeacherNumList().enqueue(new BaseCallback<BaseListResponseNew<DisciplineBean>>() {
            @Override
            public void onSuccess(BaseListResponseNew<DisciplineBean> disciplineBeanBaseListResponseNew) {
               // The reply list goes straight to the adapter with no empty check, and on failure
               // the grid simply stays empty.
               discList=disciplineBeanBaseListResponseNew.getData();
                myAdapter.setNewData(discList);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tv_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else if (view.getId() == R.id.tv_menu) {
            startActivity(new Intent(this, EvalTeacherRecordActivity.class));
        }
    }
    private void initView(){
        userMenu=getIntent().getParcelableExtra("user_menu");
        actionBarTitle.setText(userMenu.getMenuName());
        myAdapter=new EvalTeacherSelectDiscAdapter(this);
        // Subjects are laid out five per row.
        rcvBase.setLayoutManager(new GridLayoutManager(this,5));
        rcvBase.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object object, int pos) {
        Intent intent=new Intent(this, EvalTeacherByDiscActivity.class);
        // The adapter must hand back DisciplineBean items, or this cast throws.
        intent.putExtra("disciplineBean",(DisciplineBean)object);
        intent.putExtra("user_menu",userMenu);
        startActivity(intent);
    }
}
