package com.elnevex.smartfile.ticketek.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * Base of the SDK's screens: sets the layout of getLayoutId(), then calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
    }

    /** Looks up the views of the layout; subclasses call super first. */
    public void initViews(Bundle savedInstanceState) {
    }

    /**
     * Shows the fragment in the container.
     *
     * @param addToBackStack whether back returns to the fragment shown before
     * @param allowStateLoss whether the change may be committed after the state was saved
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack, boolean allowStateLoss) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }
}
