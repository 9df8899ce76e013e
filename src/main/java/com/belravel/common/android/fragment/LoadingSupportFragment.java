/*
 * Keeps at most one load running: each refresh unsubscribes the previous one, and onDestroy
 * unsubscribes the last. The feed address is built only when the load is subscribed, so
 * getLoadingPath and getLoadingId are read at that moment, not when refresh is called.
 */
package com.belravel.common.android.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.xml.Node;

import nz.org.nzcricket.R;
import rx.Subscription;

/**
 * Fragment form of LoadingActivity: loads getLoadingPath + getLoadingId when created and on
 * refresh, then loadWithNode and populate on the main thread.
 */
public abstract class LoadingSupportFragment extends Fragment {

    private Subscription currentLoad;

    protected abstract int getLoadingPath();

    protected abstract void loadWithNode(Node node);

    protected abstract void populate();

    protected String getLoadingId() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh();
    }

    public void refresh() {
        // Unsubscribing the earlier load means only the latest refresh's result reaches
        // loadWithNode.
        if (currentLoad != null) {
            currentLoad.unsubscribe();
        }
        // If the fragment has already left its activity, getActivity is null and showError only
        // logs the error, without a toast.
        currentLoad = FeedRequest.load(() -> FeedRequest.buildUrl(getString(R.string.config_base_url),
                        getString(getLoadingPath()), getLoadingId(), null))
                .subscribe(node -> {
                    // A result that arrives after the fragment has been detached is dropped, so
                    // loadWithNode and populate run only while it is attached.
                    if (isAdded()) {
                        loadWithNode(node);
                        populate();
                    }
                }, error -> FeedRequest.showError(getActivity(), error));
    }

    @Override
    public void onDestroy() {
        if (currentLoad != null) {
            currentLoad.unsubscribe();
        }
        super.onDestroy();
    }
}
