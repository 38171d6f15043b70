/*
 * Reads the "user_menu" extra for the title bar and the "fragment" extra for the class to show. It
 * then builds that fragment through the fragment manager's factory into the content frame, and the
 * back icon just finishes the screen.
 */
package com.cyrevel.evaluation.trees.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyrevel.evaluation.trees.R;
import com.cyrevel.evaluation.trees.bean.UserMenu;

/**
 * Hosts the fragment named by the "fragment" extra (a class name; the fragment takes no
 * arguments) under the title of the entry that opened it, as HealthStudentContentActivity hosts
 * its fragment.
 */
public class FragmentHostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_student_content);
        // The extra must be present, because a missing one leaves userMenu null and the next line
        // then throws.
        UserMenu userMenu = getIntent().getParcelableExtra("user_menu");
        ((TextView) findViewById(R.id.action_bar_title)).setText(userMenu.getMenuName());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // After a recreate the fragment manager restores the fragment it already holds, so adding
        // it again would stack a duplicate on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.student_health_frame, getSupportFragmentManager()
                    .getFragmentFactory().instantiate(getClassLoader(), getIntent().getStringExtra("fragment"))).commit();
        }
    }
}
