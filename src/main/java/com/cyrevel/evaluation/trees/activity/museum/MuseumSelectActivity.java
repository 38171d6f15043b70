/*
 * Lists exhibitions page by page, lets the user pick one, and returns it to the caller with result
 * code 9999 under the extra "data". queryData posts the page number and a fixed page size. Its
 * callback stores the records in museumArr and posts 101, 102 or 103 to the handler, which stops
 * the refresh indicators and either replaces the list on page 1 or appends on later pages. Tapping
 * a row only records selectMuseum; the confirm text in the action bar sends the result, and only
 * when the adapter's selectIndex is above -1 and a museum has been tapped. Refresh and load-more
 * share pageNum with the callback, which steps it back when a request fails.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lornevik.play.R;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseumSelectActivity extends AppCompatActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    /**
     * Most ids are taken from the app's R class written out in full, while the title id comes from
     * the imported R.
     */
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;

    private MuseumSelectAdapter myAdapter;
    private List<MuseumModel> museumArr;
    private int pageNum = 1;
    /**
     * Museum last tapped; it stays null until a row is tapped, and while it is null the confirm
     * action refuses to finish.
     */
    private MuseumModel selectMuseum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_museum_select);
        ButterKnife.bind(this);

        // The first page is requested as soon as the views are bound, with pageNum still at 1.
        queryData();
        initView();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBarTitle.setText("选择展馆");
    }

    private void initView() {
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("确定");
        tvMenu.setTextColor(ViewUtils.getThemeParseColor());
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens while the adapter's selectIndex is -1 or lower; when an index is
                // set but no row was tapped here, a toast asks the user to choose.
                if (myAdapter.selectIndex > -1) {
                    if (selectMuseum == null) {
                        ToastUtils.show("请选择展馆");
                        return;
                    }
                    // The target class is never launched; the intent only carries the chosen
                    // museum back through setResult before the activity closes.
                    Intent intent = new Intent(MuseumSelectActivity.this, MuseumCreateActivity.class);
                    intent.putExtra("data", selectMuseum);
                    setResult(9999, intent);
                    finish();

                }
            }
        });

        myAdapter = new MuseumSelectAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(myAdapter);

        myAdapter.setOnItemClickListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        rcvSmart.setOnRefreshListener(this);
    }

    private void queryData() {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 20);
        jsonObject = PopParamsUtils.addPOPParams(jsonObject);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionDistanceList(body)
                .enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
                    @Override
                    public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> response) {
                        museumArr = response.getData().getRecords();
                        if (museumArr == null || museumArr.size() == 0) {
                            handler.sendEmptyMessage(102);
                        } else {
                            handler.sendEmptyMessage(101);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failed request undoes the increment made by load-more, so a retry asks
                        // for the same page again: a failed page 3 leaves pageNum at 2, and the
                        // next load-more requests 3 again. Page 1 is never stepped below 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // Code 103 matches neither branch of the handler, so a failure only stops
                        // the indicators and leaves the list as it was.
                        handler.sendEmptyMessage(103);
                    }

                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        queryData();
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object item, int pos) {
        // Only records the tapped item; the result is sent later by the confirm action.
        selectMuseum = (MuseumModel) item;
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }

            if (message.what == 101) {
                if (pageNum == 1) {
                    // A first page replaces the rows, and any other page appends them.
                    myAdapter.setNewData(museumArr);
                } else {
                    myAdapter.addData(museumArr);
                }
            } else if (message.what == 102) {
                // An empty page marks the end of the data but keeps the rows already shown, even
                // on page 1.
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });
}
