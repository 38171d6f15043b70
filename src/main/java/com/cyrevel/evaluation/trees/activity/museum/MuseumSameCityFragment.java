/*
 * Shows a museum screen with a banner carousel and a paged list that the user can sort three ways:
 * newest, nearest or most popular. initView wires the views, tries to read the device's last known
 * position, then sends the banner request and the first list request. Pull-to-refresh and
 * load-more repeat those requests later. The three list requests share pageNum, selectType,
 * latitude and longitude; each success stores its page in museumArr and posts message 101 to
 * handler, which replaces the adapter's data on page 1 and appends it otherwise. Tapping a banner
 * or a list row opens MuseumInfoActivity with the chosen MuseumModel.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;
import com.lornevik.utils.ToastUtils;
import com.lornevik.utils.ToolBarUtils;
import com.lornevik.utils.ViewUtils;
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
import retrofit2.Call;

/**
 * The fragment is its own refresh, load-more and row-click listener; initView registers it for all
 * three.
 */
public class MuseumSameCityFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnItemClickListener {

    @BindView(R.id.museum_banner)
    XBanner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.allLab)
    TextView allLab;
    @BindView(R.id.distanceLab)
    TextView distanceLab;
    @BindView(R.id.hotLab)
    TextView hotLab;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;
    /**
     * Created in initView before any request is sent, so handler can rely on it being set when a
     * result arrives.
     */
    private MuseumIndexAdapter myAdapter;
    private UserMenu userMenu;
    /**
     * Models behind the banner; bannerInit builds the slides in the same order, so a slide
     * position indexes this list directly.
     */
    private ArrayList<MuseumModel> bannerArr = new ArrayList<>();
    /**
     * Holds only the most recently received page, not the whole list; each successful request
     * overwrites it and handler copies it into the adapter.
     */
    private ArrayList<MuseumModel> museumArr = new ArrayList<>();
    /**
     * 1-based page index sent with every list request; page 1 means replace the rows, a higher
     * page means append them.
     */
    private int pageNum = 1;
    /**
     * queryData dispatches on this value; a value other than 1, 2 or 3 sends no request.
     */
    private int selectType = 1; // 1 最新   2 最近    3 最热
    /**
     * A value of exactly 0 in either coordinate means no fix yet: the list requests then leave
     * that coordinate out rather than send 0.
     */
    private double latitude = 0;      //纬度
    private double longitude = 0;     //经度
    /**
     * Network callbacks only post message codes here; the adapter and the refresh layout are
     * updated inside handleMessage.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs for every message, failure codes included, so whichever of refresh or load-more
            // started the request stops spinning; the null check covers a view that is no longer
            // bound.
            if (rcvSmart!= null){
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101){
                // Example: a tab tap sets pageNum to 1, so the new page replaces the old rows;
                // after two load-mores pageNum is 3 and the 20 new records are appended.
                if (pageNum == 1){
                    myAdapter.setNewData(museumArr);
                }else {
                    myAdapter.addData(museumArr);
                }

            } else if (msg.what == 102){
                if (rcvSmart!= null){
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            // Returning false lets Handler.handleMessage run as well after this callback.
            return false;
        }
    });
    // 位置提供者
    private String locationProvider;
    private LocationManager locationManager;
    /**
     * Only onLocationChanged acts: it stores each new position through showLocation, so later list
     * requests send the new coordinates.
     */
    LocationListener locationListener = new LocationListener() {

        // Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {
        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {

        }

        //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);
        }

    };
    /**
     * Request code passed with the location permission request in getLocation.
     */
    private static final int REQUEST_CODE = 10;
    /**
     * locationStr and message are written by the listener built in getLocation and shown as
     * toasts.
     */
    private String locationStr = "";
    private String message = "";

    public MuseumSameCityFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param userMenu Parameter 1.
     * @return A new instance of fragment MuseumSameCityFragment.
     */
    public static MuseumSameCityFragment newInstance(UserMenu userMenu) {
        // The menu goes into the arguments Bundle under the key user_menu, which onCreate reads
        // back; arguments are kept when the fragment is recreated.
        MuseumSameCityFragment fragment = new MuseumSameCityFragment();
        Bundle args = new Bundle();
        args.putParcelable("user_menu", userMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when built through the empty constructor, userMenu stays
        // null.
        if (getArguments() != null) {
            userMenu = getArguments().getParcelable("user_menu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_museum_same_city, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         //获取实例
        ButterKnife.bind(this,view);
        // initView reads the @BindView fields, so it must run after bind has filled them through
        // MuseumSameCityFragment_ViewBinding.
        initView();
    }

    //轮播图数据绑定
    private void bannerDataBinde(){
        // The banner always asks for the first 20 records, whatever the list's pageNum is.
        JsonObject param = new JsonObject();
        param.addProperty("pageNum", 1);
        param.addProperty("pageSize", 20);
        // The JSON passes through PopParamsUtils.addPOPParams, and the result is sent as an
        // application/json request body.
        String paramStr = PopParamsUtils.addPOPParams(param).toString();
        Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> call = RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionBannerList(RequestBody.create(MediaType.parse("application/json"), paramStr));
        call.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> t) {
                // Replaces bannerArr as a whole and rebuilds the slides, so a refresh shows the
                // new set.
                bannerArr = t.getData().getRecords();
                bannerInit();
            }

            // On failure the current slides stay as they are.
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: from page 2 this asks for page 3 under the current sort; if that request fails,
        // the failure callback steps back to 2.
        pageNum ++;
        queryData();
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so handler replaces the rows rather than appending them; the banner is
        // reloaded as well.
        pageNum = 1;
        queryData();
        bannerDataBinde();
    }

    //请求数据
    private void queryData(){
        // Exactly one of the three requests runs for selectType 1, 2 or 3.
        if (selectType == 1) {
            newData();
        }
        if (selectType == 2){
            distanceData();
        }
        if (selectType == 3) {
            hotData();
        }
    }

    //请求最新数据
    private void newData(){
        JsonObject param = new JsonObject();
        param.addProperty("pageNum", pageNum);
        param.addProperty("pageSize", 20);
        // Coordinates are added only after showLocation has stored a nonzero value; before the
        // first fix the request carries only paging.
        if (latitude != 0){
            param.addProperty("latitude", latitude);
        }
        if (longitude != 0){
            param.addProperty("longitude", longitude);
        }

        String paramStr = PopParamsUtils.addPOPParams(param).toString();
        Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> call = RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionNewList(RequestBody.create(MediaType.parse("application/json"), paramStr));
        call.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> t) {
                // Stores just this page; handler decides from pageNum whether to replace or
                // append.
                museumArr = t.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never decremented. Example: a request for page 3 fails,
                // pageNum becomes 2, and the next onLoadMore asks for 3 again.
                if (pageNum > 1){
                    pageNum --;
                }
                // handler finishes the refresh and load-more animations for this message before it
                // checks the code.
                handler.sendEmptyMessage(103);
            }
        });
    }

    //请求距离最近的数据
    private void distanceData(){
        // Same request body and paging as newData, sent to the distance list endpoint.
        JsonObject param = new JsonObject();
        param.addProperty("pageNum", pageNum);
        param.addProperty("pageSize", 20);
        if (latitude != 0){
            param.addProperty("latitude", latitude);
        }
        if (longitude != 0){
            param.addProperty("longitude", longitude);
        }

        String paramStr = PopParamsUtils.addPOPParams(param).toString();
        Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> call = RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionDistanceList(RequestBody.create(MediaType.parse("application/json"), paramStr));
        call.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> t) {
                museumArr = t.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same page rollback as in newData.
                if (pageNum > 1){
                    pageNum --;
                }
                handler.sendEmptyMessage(103);
            }
        });
    }

    //请求热门数据
    private void hotData(){
        // Same request body and paging as newData, sent to the hot list endpoint.
        JsonObject param = new JsonObject();
        param.addProperty("pageNum", pageNum);
        param.addProperty("pageSize", 20);
        if (latitude != 0){
            param.addProperty("latitude", latitude);
        }
        if (longitude != 0){
            param.addProperty("longitude", longitude);
        }

        String paramStr = PopParamsUtils.addPOPParams(param).toString();
        Call<BaseResponseNew<BaseListBeanNew<MuseumModel>>> call = RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionHotList(RequestBody.create(MediaType.parse("application/json"), paramStr));
        call.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumModel>> t) {
                museumArr = t.getData().getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same page rollback as in newData.
                if (pageNum > 1){
                    pageNum --;
                }
                handler.sendEmptyMessage(103);
            }
        });
    }

    //定位
    private void locationInit(){
        // 获取定位管理
        locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        // 获取位置提供者
        List<String> providerList = locationManager.getProviders(true) ;
        // Here GPS is preferred over network; with neither enabled it returns before asking for
        // updates, so latitude and longitude stay at 0.
        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }

        // The last known position, if any, is applied at once, so requests do not have to wait for
        // the first update.
        Location gpsLocation = locationManager.getLastKnownLocation(locationProvider);
        // 获取已知的位置
        if (gpsLocation != null) {
            showLocation(gpsLocation);
        }
        else {
            // A missing last position only shows a toast; updates are still requested below.
            Toast.makeText(getContext(), "location为空", Toast.LENGTH_SHORT).show();
        }
        // 监视地理位置变化，第二个和第三个参数分别为更新的最短时间和最短距离
        locationManager.requestLocationUpdates(locationProvider, 3000, 1,
                locationListener);
    }

    /**
     * Copies the position into the fields read by the list requests; a null location keeps the
     * previous values, including 0 for no fix.
     */
    private void showLocation(Location location) {
        if (location == null)
            return;

        double latitude = location.getLatitude();  //纬度
        double longitude = location.getLongitude(); //经度
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
    }

    /**
     * Reads the last known position once and stores it through showLocation, preferring the
     * network provider and then GPS.
     */
    private void getLocation() {
        //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // On API 23+ both permissions are requested if either is missing. The request does not
            // wait for an answer, so this call returns without a location.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
                return;
            }
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);//低精度
        criteria.setAltitudeRequired(false);//无海拔要求
        criteria.setBearingRequired(false);//无方位要求
        criteria.setCostAllowed(true);//允许产生资费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//低功耗
        //从可用的位置提供器中，匹配以上标准的最佳提供器
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locationManager.getBestProvider(criteria, true);
        //获取位置提供器，NetWork或是GPS

        String locationProvider;
        List<String> providers = locationManager.getProviders(true);
        // Network is tried before GPS here, the reverse of the order in locationInit.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else {
            // With no enabled provider the user is asked to turn on location, and the coordinates
            // stay at 0.
            Toast.makeText(getActivity(), "Please Open Your GPS or Location Service", Toast.LENGTH_SHORT).show();
            return;
        }

        // getLastKnownLocation can return null; showLocation ignores that case.
        Location location = locationManager.getLastKnownLocation(locationProvider);

        showLocation(location);
        // Example: longitude 116.4 and latitude 39.9 give locationStr 116.4_39.9, which is shown
        // in a toast.
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                double altitude = location.getAltitude();
                locationStr = "" + longitude + "_" + latitude;
                ToastUtils.show(locationStr);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                // Each of the three provider statuses sets its own text; any other status shows
                // the previous message again, because the switch has no default.
                switch (status) {
                    //GPS状态为可见时
                    case LocationProvider.AVAILABLE:
                        message = "当前GPS为可用状态!";
                        break;
                    //GPS状态为服务区外时
                    case LocationProvider.OUT_OF_SERVICE:
                        message = "当前GPS不在服务内!";
                        break;
                    //GPS状态为停止服务时
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        message = "当前GPS为暂停服务状态!";
                        break;
                }
                ToastUtils.show(message);
            }

            @Override
            public void onProviderEnabled(String provider) {
                message = "GPS开启了!";
                ToastUtils.show(message);
            }

            @Override
            public void onProviderDisabled(String provider) {
                message = "GPS关闭了!";
                ToastUtils.show(message);
            }
        };

    }

    /**
     * Order matters: the location is read first so that the first list request can carry
     * coordinates, and the adapter and listeners are set before the banner and list requests go
     * out.
     */
    private void initView() {
        getLocation();

        // Above API 19 (KITKAT), the view with id nav_view gets a top margin equal to the status
        // bar height.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) findViewById(R.id.nav_view).getLayoutParams();
            // for status bar
            marginLayoutParams.topMargin = ToolBarUtils.getStatusBarHeight(getContext());
        }

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MuseumSearchActivity.class);
                startActivity(intent);
            }
        });

        // The starting colours mark the first tab as selected, matching the initial selectType of
        // 1.
        distanceLab.setTextColor(ViewUtils.getBlackParseColor());
        hotLab.setTextColor(ViewUtils.getBlackParseColor());
        allLab.setTextColor(ViewUtils.getThemeParseColor());
        myAdapter = new MuseumIndexAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(this);
        // rcvSmart only gets its listeners here, so refresh and load-more gestures do nothing
        // before this point.
        myAdapter.notifyDataSetChanged();
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);

        bannerDataBinde();
        queryData();
        // Each tab tap sets its sort, goes back to page 1, shows itself in the theme colour, turns
        // the other two black and reloads the list; the banner is left alone.
        allLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                pageNum = 1;
                distanceLab.setTextColor(ViewUtils.getBlackParseColor());
                hotLab.setTextColor(ViewUtils.getBlackParseColor());
                allLab.setTextColor(ViewUtils.getThemeParseColor());

                queryData();
            }
        });
        distanceLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                pageNum = 1;
                allLab.setTextColor(ViewUtils.getBlackParseColor());
                hotLab.setTextColor(ViewUtils.getBlackParseColor());
                distanceLab.setTextColor(ViewUtils.getThemeParseColor());
                queryData();
            }
        });
        hotLab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 3;
                pageNum = 1;
                allLab.setTextColor(ViewUtils.getBlackParseColor());
                distanceLab.setTextColor(ViewUtils.getBlackParseColor());
                hotLab.setTextColor(ViewUtils.getThemeParseColor());
                queryData();
            }
        });
    }


    /**
     * Builds one slide per banner model in bannerArr order, then loads each slide's image with
     * Glide and crops it to fill the view.
     */
    private void bannerInit(){
        ArrayList<CustomViewsInfo> customViewsList = new ArrayList<>();

        for (MuseumModel museumModel : bannerArr){
            customViewsList.add(new CustomViewsInfo(museumModel.getBannerUrl()));
        }

        banner.setBannerData(customViewsList);

        //XBanner适配数据  loadBanner模板方法
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // model is a CustomViewsInfo built above, so its URL is the museum's banner URL.
                Glide.with(getContext()).load(((CustomViewsInfo)model).getXBannerUrl()).into((ImageView) view);
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // position indexes bannerArr directly, which holds because the slide list was
                // built from it in the same order.
                MuseumModel museumModel = bannerArr.get(position);

                Intent intent = new Intent(getContext(), MuseumInfoActivity.class);
                // Same extra key as in onRecyclerItemClick, so MuseumInfoActivity receives the
                // model the same way from either entry point.
                intent.putExtra("MuseumModel", museumModel);
                startActivity(intent);

            }
        });
    }

    /**
     * Wraps one banner URL for XBanner; every slide reports the same fixed title.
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

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int pos) {
        // data is the row's model and is cast without a check, so the adapter has to pass
        // MuseumModel objects.
        MuseumModel museumModel = (MuseumModel) data;

        Intent intent = new Intent(getContext(), MuseumInfoActivity.class);
        intent.putExtra("MuseumModel", museumModel);
        startActivity(intent);
    }
}
