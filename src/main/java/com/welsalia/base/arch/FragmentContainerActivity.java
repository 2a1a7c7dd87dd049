/*
 * Hosts one fragment, named by class in the intent, inside a FrameLayout built in code. On first
 * creation it makes the fragment through the fragment factory, gives it the remaining extras as
 * arguments and adds it synchronously. The back key goes to the fragment's own onBackPressed when
 * the fragment is a BaseVMFragment.
 */
package com.welsalia.base.arch;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows the one fragment page IntentStarter.startFragment names; the intent's extras become its
 * arguments, and what the page passes to setResult goes back to the starter.
 */
public class FragmentContainerActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "container_fragment_class";

    private Fragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.primary);
        setContentView(container);
        // After recreation the fragment manager has already restored the page into this id, so the
        // page is reused rather than added a second time.
        fragment = getSupportFragmentManager().findFragmentById(android.R.id.primary);
        if (fragment == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            // This is a copy, so removing the class name leaves the intent's own extras untouched.
            Bundle arguments = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            arguments.remove(EXTRA_FRAGMENT);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(android.R.id.primary, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        if (fragment instanceof BaseVMFragment) {
            ((BaseVMFragment<?, ?>) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
