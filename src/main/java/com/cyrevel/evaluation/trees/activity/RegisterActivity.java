/*
 * Sets the registration layout and adds RegisterFragment to its container, but only on a first
 * start.
 */
package com.cyrevel.evaluation.trees.activity;

import android.os.Bundle;

import com.cyrevel.evaluation.trees.R;

/**
 * Parent registration: shows RegisterFragment.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // On recreation the fragment manager already restores the fragment, and adding it again
        // would show two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, RegisterFragment.newInstance())
                    .commit();
        }
    }
}
