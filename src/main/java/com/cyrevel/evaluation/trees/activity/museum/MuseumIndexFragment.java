/*
 * Shows a museum/exhibition index screen with three sections: an image banner, a horizontal "hot"
 * list and a vertical, paged "new" list with pull-to-refresh and load-more. initView wires the
 * views and fires one request per section. The banner and hot callbacks fill their views directly.
 * The new-list callback instead posts a message to the handler, which stops the refresh spinners
 * and either replaces or appends rows. The pageNum field is shared by onRefresh, onLoadMore and
 * the handler, and decides whether a page replaces or extends the list.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.fragment.BaseFragment;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseumIndexFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {
    /**
     * Filled in onCreate from the "user_menu" argument that newInstance stores.
     */
    private UserMenu userMenu;


    @BindView(R.id.museum_banner)
    XBanner banner;

    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.newRecyclerView)
    RecyclerView newRecyclerView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;



    @BindView(R.id.searchBtn)
    Button searchBtn;


    /**
     * Replaced by each banner response and read by banner clicks by position, so it must stay in
     * the order used to build the banner.
     */
    private ArrayList<MuseumModel> bannerArr = new ArrayList<>();
    private ArrayList<MuseumModel> hotArr = new ArrayList<>();
    /**
     * Holds only the most recent page of new records; the adapter keeps the accumulated rows.
     */
    private ArrayList<MuseumModel> newArr = new ArrayList<>();
    /**
     * One-based page number sent by queryData; onRefresh resets it to 1 and onLoadMore advances
     * it.
     */
    private int pageNum = 1;


    private MuseumIndexAdapter newAdapter;

    private MuseumIndexHotAdapter hotAdapter;

    public static MuseumIndexFragment newInstance(UserMenu param1) {
        MuseumIndexFragment fragment = new MuseumIndexFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreate.
        args.putParcelable("user_menu", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userMenu = getArguments().getParcelable("user_menu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_museum_index, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, because initView dereferences the bound view fields
        // at once.
        ButterKnife.bind(this, view);
        initView();
    }


    /**
     * Requests the first 5 banner records; on success it replaces bannerArr and rebuilds the
     * banner, and on failure the banner keeps whatever it showed before.
     */
    private void bannerDataBinde() {
        JsonObject object = new JsonObject();
        object.addProperty("pageNum", 1);
        object.addProperty("pageSize", 5);

        // Every request in this class builds its JSON body the same way, passes it through
        // PopParamsUtils.addPOPParams and sends it as application/json.
        String paramsStr = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getExhibitionBannerList(RequestBody.create(MediaType.parse("application/json"), paramsStr)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> response) {
                bannerArr = response.getData().getRecords();
                bannerInit();
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });
    }

    /**
     * Requests the first 5 hot records and hands them straight to hotAdapter, which replaces its
     * list.
     */
    private void hotDataBinde() {
        JsonObject object = new JsonObject();
        object.addProperty("pageNum", 1);
        object.addProperty("pageSize", 5);

        String paramsStr = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getExhibitionHotList(RequestBody.create(MediaType.parse("application/json"), paramsStr)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> response) {
                hotArr = response.getData().getRecords();
                hotAdapter.setNewData(hotArr);
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }
        });

    }




    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Incremented before the request so the next page is fetched; for example 1 becomes 2, and
        // the handler then appends because pageNum is not 1.
        pageNum = pageNum + 1;
        queryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting to 1 makes the handler replace the new list rather than append to it; the
        // banner and hot sections are reloaded alongside.
        pageNum = 1;
        queryData();
        bannerDataBinde();
        hotDataBinde();
    }



    /**
     * Built with no explicit Looper, so messages run on the thread that constructs the fragment.
     * That lets the request callbacks hand results to the list through sendEmptyMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Both indicators are stopped for every message, so a refresh or load-more ends even
            // when the page is empty or the request failed. The null check covers views cleared by
            // unbind.
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }

            // 101 means a non-empty page: page 1 replaces the rows, and any later page appends;
            // for example page 3 with 20 records adds to the 40 already shown.
            if (message.what == 101) {
                if (pageNum == 1) {
                    newAdapter.setNewData(newArr);
                } else {
                    newAdapter.addData(newArr);
                }
            } else if (message.what == 102) {
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false also lets Handler.handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Fetches 20 new records for the current pageNum and reports the outcome to the handler as 101
     * (rows) or 102 (none).
     */
    private void queryData() {
        JsonObject object = new JsonObject();
        object.addProperty("pageNum", pageNum);
        object.addProperty("pageSize", 20);

        String paramsStr = PopParamsUtils.addPOPParams(object).toString();
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .getExhibitionNewList(RequestBody.create(MediaType.parse("application/json"), paramsStr)).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> response) {
                newArr = response.getData().getRecords();
                // The records can be null as well as empty, and both count as the end of the data.
                if (newArr == null || newArr.size() == 0) {
                    handler.sendEmptyMessage(102);
                } else {
                    handler.sendEmptyMessage(101);
                }

            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // A failure is handled the same way as an empty page.
                handler.sendEmptyMessage(102);
            }
        });

    }


    private void initView() {


        // On API levels above KitKat, nav_view's top margin is set to the status bar height so the
        // bar sits below the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) findViewById(R.id.nav_view).getLayoutParams();
            layoutParams.topMargin = ToolBarUtils.getStatusBarHeight(getContext());
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getContext(), MuseumSearchActivity.class);
                startActivity(in);
            }
        });

        // The hot list scrolls horizontally; both adapters send taps to this fragment's
        // onRecyclerItemClick.
        hotAdapter = new MuseumIndexHotAdapter(getContext());
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getContext());
        hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        hotRecyclerView.setLayoutManager(hotLayoutManager);
        hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(this);
        hotAdapter.notifyDataSetChanged();

        newAdapter = new MuseumIndexAdapter(getContext());
        LinearLayoutManager newLayoutManager = new LinearLayoutManager(getContext());
        newRecyclerView.setLayoutManager(newLayoutManager);
        newRecyclerView.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener(this);
        newAdapter.notifyDataSetChanged();





        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);

        // Initial load of all three sections; pageNum is still 1 here, so the first new page fills
        // the list by replacement.
        bannerDataBinde();
        hotDataBinde();
        queryData();

    }


    private void bannerInit() {
        // This local list shadows the field; it holds one CustomViewsInfo per model, built in the
        // field's order so banner positions match indexes in the field.
        List<CustomViewsInfo> bannerArr = new ArrayList<>();
        for (MuseumModel model : this.bannerArr) {
            bannerArr.add(new CustomViewsInfo(model.getBannerUrl()));
        }
        banner.setBannerData(bannerArr);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                //在此处使用图片加载框架加载图片
                Glide.with(MuseumIndexFragment.this.getContext())
                        .load(((CustomViewsInfo) model).getXBannerUrl())
                        .into((ImageView) view);
                ImageView imageView = (ImageView) view;
                // The crop scale type is applied to the same view Glide loads into.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Positions line up with the field because bannerInit built the banner data from
                // this list in order.
                MuseumModel museumModel = MuseumIndexFragment.this.bannerArr.get(position);
                Intent in = new Intent(getContext(), MuseumInfoActivity.class);
                in.putExtra("MuseumModel", museumModel);
                startActivity(in);

            }
        });
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        // The hot adapter passes its MuseumModel as data; the extra key "MuseumModel" is the same
        // one the banner click uses.
        MuseumModel active = (MuseumModel) data;
        Intent in = new Intent(getContext(), MuseumInfoActivity.class);
        in.putExtra("MuseumModel", active);
        startActivity(in);
    }


    /**
     * Adapts one image URL to XBanner's BaseBannerInfo; the title is a fixed string whatever the
     * model.
     */
    public class CustomViewsInfo implements BaseBannerInfo {
        private String info;

        public CustomViewsInfo(String info) {
            this.info = info;
        }

        @Override
        public String getXBannerUrl() {
            return info;
        }

        @Override
        public String getXBannerTitle() {
            return "我是文案";
        }

    }


}
