package com.belravel.common.android.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.xml.Node;

import java.util.HashMap;

import nz.org.nzcricket.R;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
        if (currentLoad != null) {
            currentLoad.unsubscribe();
        }
        final String url;
        try {
            url = FeedRequest.buildUrl(getString(R.string.config_base_url), getString(getLoadingPath()), getLoadingId(), null);
        } catch (Exception e) {
            FeedRequest.showError(getActivity(), e);
            return;
        }
        currentLoad = Observable.fromCallable(() -> FeedRequest.fetch(url, new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(node -> {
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
