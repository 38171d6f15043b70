/*
 * Renders a list of teacher evaluation records, one card per TeacherExamine, and lets a permitted
 * user approve or reject each one. onBindViewHolder fills the card header and builds a coloured
 * sentence naming who evaluated whom. It then picks the review controls from the user's menu
 * permissions and flattens the record's tag groups into a nested grid driven by
 * EvalTeacherRecordSubAdapter. Button taps go to checkClick, which posts the decision and, on
 * success, writes the new status into the same TeacherExamine object and redraws the list.
 * RoundBackgroundColorSpan is a text span that paints its text on a rounded coloured background.
 */
package com.cyrevel.evaluation.trees.activity.remark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.lornevik.utils.ViewUtils;
import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.activity.eva.bean.AllScoreBean;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEval;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherEvalHonor;
import com.cyrevel.evaluation.trees.activity.eva.bean.TeacherExamine;
import com.cyrevel.evaluation.trees.application.MyApp;
import com.cyrevel.evaluation.trees.bean.UserBean;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.request.PopParamsUtils;
import com.cyrevel.evaluation.trees.http.response.BaseResponseNew;
import com.cyrevel.evaluation.trees.interfance.OnItemClickListener;
import com.cyrevel.evaluation.trees.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EvalTeacherRecordAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<TeacherExamine> examineArr;
    private EvalTeacherRecordSubAdapter mAdapter;
    private int evalScore = 0;
    private double goodRate = 0;
    private AllScoreBean allScoreBean;
    private UserBean userBean;
    private GridLayoutManager glm;
    private Activity activity;

    /**
     * The activity is handed to every sub-adapter created in onBindViewHolder; the context is used
     * for inflation, image loading and the grid layout managers.
     */
    public EvalTeacherRecordAdapter(Context context, Activity activity) {
        super();
        mContext = context;
        this.activity = activity;
    }

    /**
     * Keeps the caller's list object itself, so later addData calls append into that same list.
     */
    public void setNewData(List<TeacherExamine> examineArr) {
        this.examineArr = examineArr;
        notifyDataSetChanged();
    }

    /**
     * examineArr starts null, so setNewData must have been called before this.
     */
    public void addData(List<TeacherExamine> examines) {
        this.examineArr.addAll(examines);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (examineArr == null) {
            return 0;
        } else {
            return examineArr.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eval_teacher_record, viewGroup, false);
        EvalTeacherRecordHolder viewholder = new EvalTeacherRecordHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {

        final TeacherExamine examine = examineArr.get(pos);
        Glide.with(mContext).load(examine.getTeacherLogo())
                .placeholder(MyApp.myApp.getResources().getDrawable(R.drawable.icon_head_male_teacher_default_two))
                .transform(new BitmapCircleTransformation())
                .into(((EvalTeacherRecordHolder) holder).iconImage);
        ((EvalTeacherRecordHolder) holder).timeLab.setText(examine.getCreateTime());
        ((EvalTeacherRecordHolder) holder).nameLab.setText(examine.getTeacherName());
        ((EvalTeacherRecordHolder) holder).contentLab.setVisibility(View.VISIBLE);

        // The current user's id from ShareUtils is compared with both the evaluating teacher's id
        // and the evaluated user's id; a match replaces that name with "我".
        String evalTeacherName = examine.getTeacherName();
        if (ShareUtils.getUserBean().getUserId().equals(examine.getTeacherId())) {
            evalTeacherName = "我";
        }
        // Null grade or class names become empty strings, so the concatenation below never prints
        // "null".
        String className = examine.getClassName();
        if (examine.getClassName() == null) {
            className = "";
        }
        String gradeName = examine.getGradeName();
        if (examine.getGradeName() == null) {
            gradeName = "";
        }
        String evalName = examine.getUserName();
        if (ShareUtils.getUserBean().getUserId().equals(examine.getUserId())) {
            evalName = "我";
        }

        // Builds four segments in order: the evaluating teacher's name in the theme colour, then "
        // 对 " plus grade and class in gray, then the evaluated name in the theme colour, then "老师
        // 评价" in gray. With teacher A, grade G1, class C2 and user B the text reads "A 对 G1C2B老师
        // 评价"; grade and class are joined with no separator.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString teaNameSpace = new SpannableString(evalTeacherName);
        teaNameSpace.setSpan(new ForegroundColorSpan(ViewUtils.getThemeParseColor()), 0, evalTeacherName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(teaNameSpace);

        SpannableString contSpace1 = new SpannableString(" 对 " + gradeName + className);
        contSpace1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, contSpace1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(contSpace1);

        SpannableString evalNameSpace = new SpannableString(evalName);
        evalNameSpace.setSpan(new ForegroundColorSpan(ViewUtils.getThemeParseColor()), 0, evalName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(evalNameSpace);

        SpannableString contSpace2 = new SpannableString("老师 评价");
        contSpace2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, contSpace2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(contSpace2);

        ((EvalTeacherRecordHolder) holder).contentLab.setText(spannableStringBuilder);
        ((EvalTeacherRecordHolder) holder).cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener captures this position's examine; cancel sends status 2 and the ok
                // button below sends status 1.
                checkClick(examine, 2, (EvalTeacherRecordHolder) holder);
            }
        });
        ((EvalTeacherRecordHolder) holder).okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkClick(examine, 1, (EvalTeacherRecordHolder) holder);
            }
        });

        // menu permissions: checking = may review, reading = may only view the review status
        int checking = 0;
        int reading = 0;

        // Only the children of a top-level menu with code "evaluation_mobile" are scanned;
        // "em-ckPatrol" sets checking and "em-evPatrol" sets reading, and both can be set at once.
        List<UserMenu> userMenus = MyApp.myApp.getUserBean().getMenuInfoList();
        for (UserMenu userMenu : userMenus) {
            if (userMenu.getMenuCode().equals("evaluation_mobile")) {
                List<UserMenu> userMenu1 = userMenu.getMenuInfoList();
                for (UserMenu userMenu2 : userMenu1) {
                    if (userMenu2.getMenuCode().equals("em-ckPatrol")) {
                        checking = 1;
                    }
                    if (userMenu2.getMenuCode().equals("em-evPatrol")) {
                        reading = 1;
                    }
                }
            }
        }


        // Checking takes precedence over reading. A checker sees the buttons while the status is 0
        // and a coloured result label otherwise. A reader always sees a label, "待审" for status 0.
        // With neither permission the whole bottom area is hidden. Any status other than 0 or 1 is
        // shown as "不通过".
        if (checking != 0) {
            ((EvalTeacherRecordHolder) holder).bottomView.setVisibility(View.VISIBLE);
            if (examine.getCheckStatus() == 0) {
                ((EvalTeacherRecordHolder) holder).toolView.setVisibility(View.VISIBLE);
                ((EvalTeacherRecordHolder) holder).statusLab.setVisibility(View.GONE);
            } else {
                if (examine.getCheckStatus() == 1) {
                    ((EvalTeacherRecordHolder) holder).statusLab.setText("通过");
                    ((EvalTeacherRecordHolder) holder).statusLab.setTextColor(MyApp.myApp.getResources().getColor(R.color.text_green));
                } else {
                    ((EvalTeacherRecordHolder) holder).statusLab.setText("不通过");
                    ((EvalTeacherRecordHolder) holder).statusLab.setTextColor(MyApp.myApp.getResources().getColor(R.color.honorColorOrange));
                }
                ((EvalTeacherRecordHolder) holder).toolView.setVisibility(View.GONE);
                ((EvalTeacherRecordHolder) holder).statusLab.setVisibility(View.VISIBLE);
            }

        } else if (reading != 0) {
            if (examine.getCheckStatus() == 0) {
                ((EvalTeacherRecordHolder) holder).statusLab.setText("待审");
                ((EvalTeacherRecordHolder) holder).statusLab.setTextColor(MyApp.myApp.getResources().getColor(R.color.gray));
            } else if (examine.getCheckStatus() == 1) {
                ((EvalTeacherRecordHolder) holder).statusLab.setText("通过");
                ((EvalTeacherRecordHolder) holder).statusLab.setTextColor(MyApp.myApp.getResources().getColor(R.color.text_green));
            } else {
                ((EvalTeacherRecordHolder) holder).statusLab.setText("不通过");
                ((EvalTeacherRecordHolder) holder).statusLab.setTextColor(MyApp.myApp.getResources().getColor(R.color.honorColorOrange));
            }

            ((EvalTeacherRecordHolder) holder).toolView.setVisibility(View.GONE);
            ((EvalTeacherRecordHolder) holder).statusLab.setVisibility(View.VISIBLE);
        } else {
            ((EvalTeacherRecordHolder) holder).bottomView.setVisibility(View.GONE);
        }
        // Flattens the record into one list for the nested grid: for each TeacherEval a synthetic
        // header item with evalMode -1 carries the tag name, followed by that tag's own
        // TeacherEvalHonor items. Two tags with 2 and 1 items give 5 entries: header, item, item,
        // header, item.
        mAdapter = new EvalTeacherRecordSubAdapter(activity);
        ArrayList<TeacherEvalHonor> list = new ArrayList<>();
        for (TeacherEval eval : examine.getEvalTeacherList()) {
            TeacherEvalHonor title = new TeacherEvalHonor();
            title.setEvalMode(-1);
            title.setEvalTitle(eval.getTagName());
            list.add(title);
            for (TeacherEvalHonor item : eval.getEvalList()) {
                list.add(item);
            }
        }
        mAdapter.setData(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onRecyclerItemClick(androidx.recyclerview.widget.RecyclerView.Adapter adapter, Object object, int position) {

            }
        });
        ((EvalTeacherRecordHolder) holder).recyclerView.setAdapter(mAdapter);
        glm = new GridLayoutManager(mContext, 3);
        ((EvalTeacherRecordHolder) holder).recyclerView.setLayoutManager(glm);
        // capture this item's adapter and layout manager; the fields are overwritten by later binds
        final EvalTeacherRecordSubAdapter subAdapter = mAdapter;
        final GridLayoutManager layoutManager = glm;
        // In the three-column grid, mode-0 items take one column each, so up to three share a row;
        // every other type, including the -1 headers, takes the full row.
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (subAdapter.getItemViewType(position) == 0) {
                    return 1;
                } else {
                    return layoutManager.getSpanCount();
                }
            }
        });
    }

    /**
     * @param checkStatus 1 通过, 2 不通过
     */
    private void checkClick(final TeacherExamine examine, final int checkStatus, final EvalTeacherRecordHolder holder) {
        //请求接口
        JsonObject jsonObject = new JsonObject();

        // Sends the record id, the logged-in user's id as checkId and the chosen status; the
        // object passes through PopParamsUtils.addPOPParams and its string form goes out as an
        // application/json body.
        jsonObject.addProperty("id", examine.getId());
        jsonObject.addProperty("checkId", MyApp.myApp.getUser_id());
        jsonObject.addProperty("checkStatus", checkStatus);
        String jsonString = PopParamsUtils.addPOPParams(jsonObject).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // The call is enqueued, so the card keeps showing its buttons until the response arrives.
        RetrofitRequest.getInstance().getYflNormalRetrofit()
                .checkUserEvalTeacherInfo(requestBody)
                .enqueue(new BaseCallback<BaseResponseNew>() {
                    @Override
                    public void onSuccess(BaseResponseNew response) {
                        // Storing the status on the shared TeacherExamine makes the next bind show
                        // the result label in place of the buttons; the whole list is redrawn, not
                        // just this card.
                        examine.setCheckStatus(checkStatus);
                        notifyDataSetChanged();
                    }

                    // On failure the stored status is left as it was, so the buttons remain.
                    @Override
                    public void onFailed(int code, String errorMsg) {

                    }
                });
    }

    public class RoundBackgroundColorSpan extends ReplacementSpan {
        private int bgColor;
        private int textColor;

        public RoundBackgroundColorSpan(int bgColor, int textColor) {
            super();
            this.bgColor = bgColor;
            this.textColor = textColor;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The extra 30 px covers 10 px of padding on each side of the text plus 10 px of space
            // after the background.
            return (int) (paint.measureText(text, start, end) + 30);

        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint's colour is saved here and restored at the end, so later text drawn with
            // the same Paint keeps its colour.
            int color = paint.getColor();
            paint.setColor(bgColor);
            // The background runs from x to x + text width + 20, inset 1 px from top and bottom,
            // with 10 px corner radii, and the text starts 10 px in on baseline y. For text 40 px
            // wide that is x to x+60 with text from x+10, inside the 70 px returned by getSize.
            canvas.drawRoundRect(new RectF(x, top + 1, (int) (paint.measureText(text, start, end) + 20) + x, bottom - 1), 10, 10, paint);
            paint.setColor(textColor);
            canvas.drawText(text, start, end, x + 10, y, paint);
            paint.setColor(color);
        }
    }
}
