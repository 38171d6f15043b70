/*
 * Lists one exhibition's area maps in a single column and shows a tapped map full-size. onCreate
 * reads the museum from the intent and initView attaches the adapter and fetches every map in one
 * request by exhibition code. On success the response list goes straight into the adapter, and a
 * tap looks the map up in the same list by position and opens its image through MediaResTool.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumFloorModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumMapModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResBean;
import com.cyrevel.evaluation.trees.manager.MediaResTool;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens only for item clicks; no refresh or load-more listeners are registered on the refresh
 * layout.
 */
public class MuseumInfoMapListActivity extends BaseActivity implements OnItemClickListener {

    @BindView(com.cyrevel.evaluation.trees.R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.action_bar_title)
    TextView action_bar_title;


    @BindView(com.cyrevel.evaluation.trees.R.id.smart_refresh)
    SmartRefreshLayout rcvSmart;
    @BindView(com.cyrevel.evaluation.trees.R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_no_data)
    TextView tvNoData;
    @BindView(com.cyrevel.evaluation.trees.R.id.rel_no_data)
    RelativeLayout relNoData;


    private UserBean userBean;

    private MuseumInfoMapAdapter mapAdapter;

    private int pageNum = 1;
    /**
     * The response list is both kept here and given to the adapter, so item positions in the
     * adapter index directly into this list.
     */
    private List<MuseumMapModel> mapArr;
    private MuseumModel museum;
    private MuseumFloorModel floor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the collection list layout, so the same view ids are bound here.
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_museum_info_collection_list);
        ButterKnife.bind(this);
        // Required: getMapData reads its exhibition code without a null check.
        museum=getIntent().getParcelableExtra("MuseumModel");

        // The title is a fixed label, whatever extras are passed.
        action_bar_title.setText("展区地图");
        initView();

    }

    @OnClick({com.cyrevel.evaluation.trees.R.id.iv_back})
    public void onViewClicked(View view) {
        finish();
    }


    private void initView() {
        userBean = ShareUtils.getUserBean();
        mapAdapter = new MuseumInfoMapAdapter(this);
        // A span count of 1 lays the maps out as a single column.
        rcvBase.setLayoutManager(new GridLayoutManager(this,1));
        rcvBase.setAdapter(mapAdapter);
        mapAdapter.setOnItemClickListener(this);

        getMapData();
    }

    /**
     * Requests every map for the exhibition in one call, with the exhibition code as the only
     * argument and no page parameters.
     */
    private void getMapData() {
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getExhibitionPlanarGraphList(museum.getExhibitionCode())
                .enqueue(new BaseCallback<BaseListResponseNew<MuseumMapModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<MuseumMapModel> response) {
                // If the data is null, the adapter reports zero items but the no-data view is
                // still hidden.
                mapArr=response.getData();
                mapAdapter.setNewData(mapArr);
                relNoData.setVisibility(View.GONE);
            }

            // A failed request leaves the list and the no-data view exactly as they were.
            @Override
            public void onFailed(int errCode, String msg) {

            }
        });
    }

    /**
     * Mirrors the collection screen's handler: each message stops both indicators, then 101
     * replaces or appends data depending on pageNum, and 102 puts the refresh layout into its
     * no-more-data state.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                if (pageNum == 1) {
                    mapAdapter.setNewData(mapArr);
                    relNoData.setVisibility(View.GONE);
                } else {
                    mapAdapter.addData(mapArr);
                }

            } else if (msg.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object o, int position) {
        // Builds a one-entry playlist of type "image" for the tapped map and passes that map's URL
        // again as the item to open.
        ArrayList<MediaResBean> playlist = new ArrayList<>();
        MediaResBean mediaResBean1 = new MediaResBean();
        // Indexes mapArr by position, which matches because the adapter holds this same list.
        MuseumMapModel museumMapModel=mapArr.get(position);
        mediaResBean1.setUrl(museumMapModel.getGraphUrl());
        mediaResBean1.setType("image");
        playlist.add(mediaResBean1);

        MediaResTool.showImage(this,playlist,museumMapModel.getGraphUrl());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the base class; this screen starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
