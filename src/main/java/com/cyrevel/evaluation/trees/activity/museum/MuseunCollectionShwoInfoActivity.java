/*
 * Shows one museum collection item passed in by Intent: its image, name, description and praise
 * count, with a toggle for the user's praise. Tapping the praise button posts the item's code to
 * the server. Only on success does it swap the praise icon, change the count by one and update the
 * held model. One button shows the description overlay, and tapping the overlay hides it. Tapping
 * the image closes the screen; if any praise request succeeded, it first returns the updated model
 * with result code 9.
 */
package com.cyrevel.evaluation.trees.activity.museum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumCollectionModel;
import com.cyrevel.evaluation.trees.activity.museum.bean.MuseumModel;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MuseunCollectionShwoInfoActivity extends AppCompatActivity {

    @BindView(R.id.showImage)
    ImageView showImage;
    @BindView(R.id.praiseImage)
    ImageView praiseImage;
    @BindView(R.id.praiseBtn)
    LinearLayout praiseBtn;
    @BindView(R.id.praiseLab)
    TextView praiseLab;
    @BindView(R.id.textView)
    RelativeLayout textView;
    @BindView(R.id.titleLab)
    TextView titleLab;
    @BindView(R.id.descLab)
    TextView descLab;
    @BindView(R.id.showTextBtn)
    LinearLayout showTextBtn;

    private MuseumModel museum;
    /**
     * Must be in the Intent under the key MuseumCollectionModel, because viewInit reads from it
     * straight away.
     */
    private MuseumCollectionModel collectionModel;
    /**
     * Set when any praise request succeeds and never reset. Even two toggles that cancel each
     * other out still send the model back as a result.
     */
    private boolean praiseChanged = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_museun_collection_shwo_info);
        ButterKnife.bind(this);
        // viewInit writes into the bound views, so it must run after ButterKnife.bind has set the
        // fields.
        viewInit();
        showTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setVisibility(View.VISIBLE);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView.setVisibility(View.GONE);
            }
        });
    }

    private void viewInit() {
        museum = getIntent().getParcelableExtra("MuseumModel");
        collectionModel = getIntent().getParcelableExtra("MuseumCollectionModel");
        Glide.with(MuseunCollectionShwoInfoActivity.this).load(collectionModel.getCollectionUrl()).into(showImage);
        titleLab.setText(collectionModel.getCollectionName());
        descLab.setText(collectionModel.getCollectionDesc());
        praiseLab.setText(collectionModel.getPraiseNum() + "");
        // An isPraised of 1 selects the _s icon, and any other value selects the plain one.
        if (collectionModel.getIsPraised() == 1) {
            praiseImage.setImageResource(R.drawable.icon_museum_collection_image_praise_s);
        } else {
            praiseImage.setImageResource(R.drawable.icon_museum_collection_image_praise);
        }
        praiseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praised();
            }
        });
    }

    private void praised() {
        JsonObject params = new JsonObject();
        params.addProperty("objectCode", collectionModel.getCollectionCode());
        // The body carries objectCode plus whatever PopParamsUtils adds. The same request is sent
        // to praise and to unpraise, and onSuccess works out which one happened from the model's
        // current isPraised.
        String jsonStr = PopParamsUtils.addPOPParams(params).toString();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        RetrofitRequest.getInstance().getYflNormalRetrofit().saveOrUpdateUserCollectionPraise(body)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        praiseChanged = true;
                        // The label is set from the old count before the model changes. For
                        // example, a praised item with count 5 shows 4, sets isPraised to 0 and
                        // stores 4; pressing again shows 5, sets isPraised to 1 and stores 5.
                        if (collectionModel.getIsPraised() == 1) {
                            praiseLab.setText((collectionModel.getPraiseNum() - 1) + "");
                            praiseImage.setImageResource(R.drawable.icon_museum_collection_image_praise);
                            collectionModel.setIsPraised(0);
                            collectionModel.setPraiseNum(collectionModel.getPraiseNum() - 1);
                        } else {
                            praiseImage.setImageResource(R.drawable.icon_museum_collection_image_praise_s);
                            praiseLab.setText((collectionModel.getPraiseNum() + 1) + "");
                            collectionModel.setIsPraised(1);
                            collectionModel.setPraiseNum(collectionModel.getPraiseNum() + 1);
                        }
                    }

                    // On failure, the icon, count and praiseChanged stay as they were.
                    @Override
                    public void onFailed(int code, String msg) {
                    }
                });
    }

    @OnClick(R.id.showImage)
    public void onViewClicked(View view) {
        // Without a successful praise no result is set, so the caller receives the default
        // cancelled result with no data.
        if (praiseChanged) {
            Intent intent = new Intent();
            intent.putExtra("MuseumCollectionModel", collectionModel);
            setResult(9, intent);
        }
        finish();
    }
}
