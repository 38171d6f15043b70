/*
 * Shows the header of one honor ranking: its name, its date, and a cup image that depends on
 * whether the tag is "class". Arguments are read first. Then the views are looked up and the icon
 * is chosen from tag, and finally the texts are filled from the bean.
 */
package com.cyrevel.evaluation.trees.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.RankBean;

public class RankingFirstFragment extends BaseFragment {
    private RankBean mRankBean;
    private TextView mTVTitle1;
    private TextView mTime;
    private ImageView imgCup;
    private String tag;

    public static Fragment newInstance(RankBean bean,String tag) {
        RankingFirstFragment rankingFirstFragment = new RankingFirstFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("reward_bean", bean);
        bundle.putString("Tag", tag);
        rankingFirstFragment.setArguments(bundle);
        return rankingFirstFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtra();
        // getExtra must come first, because findView reads tag to pick the icon.
        findView();
        initView();
    }

    private void initView() {
        // A missing bean leaves both texts as the layout defines them.
        if (mRankBean == null) {
            return;
        }
        mTVTitle1.setText(mRankBean.getHonorName());
        mTime.setText(mRankBean.getHonorDate());
    }

    private void findView() {
        mTVTitle1 = (TextView) findViewById(R.id.title1);
        mTime = (TextView) findViewById(R.id.time);
        imgCup=(ImageView) findViewById(R.id.img_cup);
        // Any tag other than "class", including null, selects the student icon.
        if (TextUtils.equals(tag, "class")) {
            imgCup.setImageResource(R.drawable.icon_rank_class_two);
        }else{
            imgCup.setImageResource(R.drawable.icon_rank_student_two);
        }
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        // Both fields are read only when reward_bean is present; otherwise they stay null.
        if (bundle != null && bundle.containsKey("reward_bean")) {
            mRankBean = getArguments().getParcelable("reward_bean");
            tag=getArguments().getString("Tag");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.layout_rank_first, container, false);
        return mRootView;
    }


}
