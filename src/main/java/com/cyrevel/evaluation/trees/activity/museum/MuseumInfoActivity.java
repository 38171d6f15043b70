/*
 * Shows the details of one exhibition hall: its name, a collapsible block of address, hours, fees,
 * transport, phone and description, a star rating, an image carousel, a carousel of up to three
 * collection items, and a list of floor maps. onCreate reads the MuseumModel extra only for its
 * exhibition code. queryData then fetches the full record, replaces museum with it and, on
 * success, runs viewInit and then getMapData. viewInit parses the image list and, only when it
 * holds at least one entry, fills the top carousel and calls collectionData, whose response feeds
 * collectionInit. Taps in the floor list come back through onRecyclerItemClick, which opens either
 * the area map list or a floor's collection list.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumCollectionModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumFloorModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseListBeanNew;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.manager.MediaResTool;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MuseumInfoActivity extends BaseActivity implements OnItemClickListener {


    /**
     * Tracks whether contentLab shows all of its lines; it starts collapsed and is flipped by the
     * contentBtn handler set up in viewInit.
     */
    boolean isExpanded = false;
    @BindView(R.id.museum_banner)
    XBanner banner;

    @BindView(R.id.museum_collection)
    XBanner museum_collection;

    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView barTitle;
    @BindView(R.id.nameLab)
    TextView nameLab;
    @BindView(R.id.contentLab)
    TextView contentLab;
    @BindView(R.id.contentBtn)
    TextView contentBtn;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.contentView)
    LinearLayout contentView;


    @BindView(R.id.scoreView)
    RelativeLayout scoreView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.scoreLab)
    TextView scoreLab;

    /**
     * Starts as the MuseumModel from the launching Intent and is replaced by the server's detail
     * record in queryData; later requests and the screens opened from onRecyclerItemClick all read
     * it.
     */
    private MuseumModel museum;
    /**
     * Holds one MuseumModel per parsed image, carrying only the banner URL; the carousel and the
     * full-screen viewer both read their URLs from this list in the same order.
     */
    private ArrayList<MuseumModel> bannerArr = new ArrayList<>();
    private ArrayList<MuseumCollectionModel> collectionArr = new ArrayList<>();
    private ArrayList<MuseumFloorModel> mapArr;

    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    /**
     * Created in viewInit rather than onCreate, so it stays null until the detail request
     * succeeds.
     */
    private MuseumInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_museum_info);
        ButterKnife.bind(this);

        barTitle.setText("展馆详情");
        // The extra must be present, because queryData reads the exhibition code from museum
        // straight away.
        museum = getIntent().getParcelableExtra("MuseumModel");
        queryData();

        ViewUtils.setViewStyle(scoreView, "#ffffff", 10, "#06000000", 5);

    }


    /**
     * 获取展馆信息
     */
    private void queryData() {
        // onFailed does nothing, so on an error the views keep their layout defaults and no floor,
        // banner or collection request follows.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionDetail(museum.getExhibitionCode()).enqueue(new BaseCallback<BaseResponseNew<MuseumModel>>() {
            @Override
            public void onSuccess(BaseResponseNew<MuseumModel> entity) {
                museum = entity.getData();
                // viewInit must run before getMapData, since it creates the adapter that the
                // floor-map callback writes into.
                viewInit();
                getMapData();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

    }

    /**
     * 获取展馆楼层地图列表
     */
    private void getMapData() {
        // Uses the code of the freshly fetched record and passes the response list straight to the
        // adapter; a failure leaves the list empty.
        RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionFloorMapList(museum.getExhibitionCode()).enqueue(new BaseCallback<BaseListResponseNew<MuseumFloorModel>>() {
            @Override
            public void onSuccess(BaseListResponseNew<com.cyrevel.evaluation.trees.activity.museum.bean.MuseumFloorModel> entity) {

                mapArr = entity.getData();
                adapter.setNewData(mapArr);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

    }

    /**
     * Runs inside the detail callback, after museum holds the server record, and fills every view
     * from it.
     */
    private void viewInit() {
        adapter = new MuseumInfoAdapter(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        nameLab.setText(museum.getExhibitionName());

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each of the six labelled lines is built the same way: label, value and newline, coloured
        // #333333 over its whole length, then appended in order. A null value is concatenated as
        // the text "null".
        SpannableStringBuilder sp = new SpannableStringBuilder();

        String addressLine = "地址：" + museum.getExhibitionAddress() + "\n";
        SpannableString address = new SpannableString(addressLine);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        address.setSpan(colorSpan, 0, addressLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(address);

        String timeLine = "时间：" + museum.getOpenTime() + "\n";
        SpannableString time = new SpannableString(timeLine);
        time.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, timeLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(time);

        String priceLine = "费用：" + museum.getChargeDesc() + "\n";
        SpannableString price = new SpannableString(priceLine);
        price.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, priceLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(price);

        String trafficLine = "交通：" + museum.getTraffic() + "\n";
        SpannableString traffic = new SpannableString(trafficLine);
        traffic.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, trafficLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(traffic);

        String phoneLine = "电话：" + museum.getTelephone() + "\n";
        SpannableString telephone = new SpannableString(phoneLine);
        telephone.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, phoneLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(telephone);

        String descLine = "介绍：" + museum.getExhibitionDesc() + "\n";
        SpannableString desc = new SpannableString(descLine);
        desc.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, descLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(desc);

        contentLab.setText(sp);
        // The collapsed state shows at most five lines; the toggle switches between 5 and 999, so
        // 999 acts as the expanded limit.
        contentLab.setMaxLines(5);

        ratingBar.setRating(museum.getExhibitionStar());
        scoreLab.setText(museum.getExhibitionStar() + "分");

        contentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isExpanded and sets both the line limit and the button label, so
                // the label always names the next action.
                if (isExpanded == false) {
                    contentLab.setMaxLines(999);
                    contentBtn.setText("收起所有信息↑");
                    isExpanded = true;
                } else {
                    contentLab.setMaxLines(5);
                    contentBtn.setText("展开所有信息↓");
                    isExpanded = false;
                }
            }
        });

        // getExhibitionImages must be a JSON array of objects, each with a "url" key. For example,
        // [{"url":"a.jpg"},{"url":"b.jpg"}] gives two banner entries in that order. Malformed
        // text, a non-object element or a missing key throws JSONException, which is only printed;
        // the carousel and the collection request are then skipped.
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(museum.getExhibitionImages());
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = new JSONObject(jsonArray.get(i).toString());
                    MuseumModel model = new MuseumModel();
                    model.setBannerUrl(jsonObject.get("url").toString());
                    bannerArr.add(model);
                }
                // Reached only when the array has at least one entry, so an exhibition with no
                // images never shows its collections either.
                bannerInit();
                collectionData(); //展馆藏品数据
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Wraps each stored URL in CustomViewsInfo because XBanner reads its items through
     * BaseBannerInfo.
     */
    private void bannerInit() {
        ArrayList<CustomViewsInfo> customViewsInfo = new ArrayList<>();
        for (MuseumModel item : bannerArr) {
            CustomViewsInfo info = new CustomViewsInfo(item.getBannerUrl());
            customViewsInfo.add(info);
        }
        banner.setBannerData(customViewsInfo);
        // For each page, Glide loads the item's URL into that page's ImageView, and the image is
        // cropped to fill it.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(MuseumInfoActivity.this).load(((CustomViewsInfo) model).getXBannerUrl()).into((ImageView) view);
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });

        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Opens MediaResTool's viewer with every banner URL and the tapped position, so
                // the viewer starts at that image; a page whose URL is null ignores the tap.
                if (((CustomViewsInfo) model).getXBannerUrl() != null) {

                    ArrayList<String> arr = new ArrayList<>();
                    for (MuseumModel banner1 : bannerArr) {
                        arr.add(banner1.getBannerUrl());
                    }

                    MediaResTool.showImage(MuseumInfoActivity.this, arr, position, true);
                }
            }
        });
    }

    /**
     * 获取展馆藏品
     */
    private void collectionData() {
        // Requests only the first page of three collection items for this exhibition; the JSON
        // passes through PopParamsUtils.addPOPParams before it is sent as an application/json
        // body.
        JsonObject object = new JsonObject();
        object.addProperty("pageNum", 1);
        object.addProperty("pageSize", 3);
        object.addProperty("exhibitionCode", museum.getExhibitionCode());
        String jsonStr = PopParamsUtils.addPOPParams(object).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);

        RetrofitRequest.getInstance().getYflNormalRetrofit().getExhibitionCollectionList(body).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<MuseumCollectionModel>>>() {
            @Override
            public void onSuccess(BaseResponseNew<BaseListBeanNew<MuseumCollectionModel>> entity) {
                // The records replace the list whole; on failure collectionArr stays empty and the
                // second carousel gets no data.
                collectionArr = entity.getData().getRecords();

                collectionInit();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

    }


    /**
     * Follows the same pattern as bannerInit for the collection carousel, but sets no tap handler.
     */
    private void collectionInit() {
        ArrayList<CustomViewsInfo> customViewsInfo = new ArrayList<>();
        for (MuseumCollectionModel item : collectionArr) {
            CustomViewsInfo info = new CustomViewsInfo(item.getCollectionUrl());
            customViewsInfo.add(info);
        }
        museum_collection.setBannerData(customViewsInfo);
        museum_collection.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(MuseumInfoActivity.this).load(((CustomViewsInfo) model).getXBannerUrl()).into((ImageView) view);
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        });
    }

    /**
     * Adapts a single image URL to XBanner's BaseBannerInfo; both carousels build their pages from
     * it, and every item returns the same fixed title.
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

    /**
     * Positions follow MuseumInfoAdapter, where row 0 is the area map entry and row n shows floor
     * n-1; both target screens receive the current museum record.
     */
    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object model, int position) {

        // Row 0 carries a null model, so the cast to MuseumFloorModel happens only in the else
        // branch.
        if (position == 0) {
            Intent intent = new Intent(this, MuseumInfoMapListActivity.class);//区域地图列表
            intent.putExtra("MuseumModel", museum);
            startActivity(intent);
        } else {
            MuseumFloorModel floorModel = (MuseumFloorModel) model;
            Intent intent = new Intent(this, MuseumInfoCollectionListActivity.class);
            intent.putExtra("MuseumModel", museum);
            intent.putExtra("MuseumFloorModel", floorModel);
            startActivity(intent);
        }
    }
}
