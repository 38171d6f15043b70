/*
 * Fetches the duty types from the server and shows them as tabs, one TakeNotesListFragment each,
 * then opens TakeNotesAddActivity for the tab in view. onCreate reads the menu from the Intent,
 * starts the fetch and shows the add button. The fetch callback stores notesList and builds the
 * tabs through showMenu. page follows the selected tab and decides which type the add button
 * passes on, so the button does nothing until the fetch succeeds.
 */
package com.cyrevel.evaluation.trees.activity.eva.takeNotes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lornevik.play.R;
import com.cyrevel.evaluation.trees.activity.BaseActivity;
import com.cyrevel.evaluation.trees.activity.eva.takeNotes.model.NotesTypeModel;
import com.cyrevel.evaluation.trees.adapter.FragmentPageAdapter;
import com.cyrevel.evaluation.trees.bean.UserMenu;
import com.cyrevel.evaluation.trees.http.BaseCallback;
import com.cyrevel.evaluation.trees.http.RetrofitRequest;
import com.cyrevel.evaluation.trees.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.List;

public class TakeNotesIndexActivity extends BaseActivity {
    @BindView(com.cyrevel.evaluation.trees.R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.evaluation.trees.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.evaluation.trees.R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Stays null until the type list loads; the add button checks for this.
     */
    private ArrayList<NotesTypeModel> notesList;
    /**
     * Read from the launching Intent's user_menu extra; it supplies the screen title.
     */
    private UserMenu userMenu;
    /**
     * Index of the selected tab, starting at 0 for the first one. The page listener in showMenu
     * updates it.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.evaluation.trees.R.layout.activity_take_notes_index);
        ButterKnife.bind(this);

        userMenu = getIntent().getParcelableExtra("user_menu");

        clientMenuDataBinde();

        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(com.cyrevel.evaluation.trees.R.drawable.icon_add);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TakeNotesIndexActivity.this, TakeNotesAddActivity.class);
                // Sends the current tab's type under the key TakeNotesAddActivity reads; without a
                // loaded notesList (the load failed) there is no type to send.
                if (notesList == null) {
                    return;
                }
                // page can index notesList directly because the tabs are built in the list's
                // order.
                intent.putExtra("NotesTypeModel", notesList.get(page));
                startActivityForResult(intent, 9);
            }
        });
    }

    private void showMenu() {
        actionBarTitle.setText(userMenu.getMenuName());
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments are added in notesList order, so tab i shows notesList.get(i).
        for (NotesTypeModel model : notesList) {
            titles.add(model.getDutyDesc());
            fragments.add(TakeNotesListFragment.newInstance(model));
        }
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, titles, 1);
        viewPager.setAdapter(fragmentPageAdapter);
        // Keeps the fragment of every tab alive instead of rebuilding pages as the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                // Keeps page matching the visible tab so the add button sends the right type.
                page = i;
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    private void clientMenuDataBinde() {
        // The loading indicator is dismissed in both the success and the failure callback.
        showLoading();
        RetrofitRequest.getInstance().getYflNormalRetrofit().getAdminDutyTypeList()
                .enqueue(new BaseCallback<BaseListResponseNew<NotesTypeModel>>() {
                    @Override
                    public void onSuccess(BaseListResponseNew<NotesTypeModel> notesTypeModelBaseListResponseNew) {
                        notesList = notesTypeModelBaseListResponseNew.getData();

                        // The tabs can only be built once the list has arrived.
                        showMenu();
                        dismissLoading();
                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // On failure no tabs are built and notesList stays null.
                        dismissLoading();
                    }
                });
    }

    /**
     * Only the back icon is bound here, and it ends the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
