/*
 * An activity that shows the report screen. It titles the action bar, puts a ReportMainFragment
 * into the frame layout, and closes when the back button is tapped.
 */
package com.cyrevel.evaluation.trees.activity.eva;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.fragment.ReportMainFragment;

public class ReportActivity extends AppCompatActivity {

    /**
     * This id comes from the com.lornevik.play module's R class, not this app's.
     */
    @BindView(com.lornevik.play.R.id.action_bar_title)
    TextView navtitle;
    @BindView(R.id.frame_layout)
    LinearLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding must come after setContentView so that the bound views already exist in the
        // layout. A failed lookup throws during binding.
        ButterKnife.bind(this);
        navtitle.setText("报告");
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Adds a fresh ReportMainFragment on first creation; a restored one is kept otherwise.
            transaction.add(R.id.frame_layout, new ReportMainFragment());
            // A plain commit is used because onCreate runs before the state is saved.
            transaction.commit();
        }
    }

    /**
     * The go_back id is bound through the play module's R, in the same way as the title field.
     */
    @OnClick({ R.id.go_back})
    public void onViewClicked(View view) {
        finish();
    }
}
