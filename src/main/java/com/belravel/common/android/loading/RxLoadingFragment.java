/*
 * loadData zips the full URL and the header observables, fetches off the main thread, builds a T
 * through its (Node) constructor and delivers it on the main thread. onCreate starts the first
 * load, and later calls drop any load still running. Errors hide the host spinner and go to
 * FeedRequest.showError.
 */
package com.belravel.common.android.loading;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

import java.util.HashMap;
import java.util.Map;

import nz.org.nzcricket.R;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment that loads one feed into a T, like RxLoadingActivity. Data that arrives before the
 * view exists is handed over once it does; the spinner is the host screen's.
 */
public abstract class RxLoadingFragment<T> extends Fragment {

    /**
     * onDestroy unsubscribes this composite, and a CompositeSubscription that is already
     * unsubscribed unsubscribes anything added later at once, so loadData after onDestroy delivers
     * nothing.
     */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private Subscription currentLoad;
    /**
     * Holds at most one result: a second load that finishes before the view exists overwrites the
     * first.
     */
    private T pendingData;

    protected abstract Class<T> getClazz();

    protected abstract void onDataAvailable(T data);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldLoadOnCreate()) {
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // populateViews runs first, so a parked result is handed to views that are already set up.
        populateViews();
        if (pendingData != null) {
            T data = pendingData;
            // Cleared before the call, so a view created again later does not get the same data a
            // second time.
            pendingData = null;
            onDataAvailable(data);
        }
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Return false to start loads only through explicit loadData calls.
     */
    public boolean shouldLoadOnCreate() {
        return true;
    }

    /** Periodic reloads: no screen of this app has them. */
    public boolean shouldAutoUpdate() {
        return false;
    }

    /** Fills the views from data already held; runs each time the view is created. */
    protected void populateViews() {
    }

    public String getAnalyticsMajorString() {
        return null;
    }

    public String getAnalyticsMinorString() {
        return null;
    }

    protected Observable<String> getLoadingPathObservable() {
        // With the empty path, the address is just the base URL, and the null id adds no path
        // segment.
        return Observable.just("");
    }

    protected Observable<String> getLoadingIdObservable() {
        return Observable.just(null);
    }

    protected Observable<Map<String, String>> getAdditionalParametersMapObservable() {
        return Observable.<Map<String, String>>just(new HashMap<String, String>());
    }

    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        return Observable.<Map<String, String>>just(new HashMap<String, String>());
    }

    /**
     * Each observable must emit one value: if any of them completes empty, zip emits nothing, and
     * neither onDataAvailable nor the error handler runs.
     */
    protected Observable<String> getFullUrlObservable() {
        return FeedRequest.fullUrl(getString(R.string.config_base_url), getLoadingPathObservable(), getLoadingIdObservable(), getAdditionalParametersMapObservable());
    }

    /** Loads the feed again; a load still running is dropped. */
    public void loadData() {
        if (currentLoad != null) {
            // CompositeSubscription.remove also unsubscribes the old load, so its result never
            // arrives.
            subscriptions.remove(currentLoad);
        }
        currentLoad = FeedRequest.load(getFullUrlObservable(), getAdditionalHeadersObservable(), getClazz())
                .subscribe(data -> {
                    hideSpinner();
                    // With no view yet (before onCreateView, or after the view is destroyed), the
                    // data is parked for onViewCreated.
                    if (getView() == null) {
                        pendingData = data;
                    } else if (isAdded()) {
                        onDataAvailable(data);
                    }
                }, error -> {
                    hideSpinner();
                    // After detaching, getActivity is null, so showError only logs the error.
                    FeedRequest.showError(getActivity(), error);
                });
        subscriptions.add(currentLoad);
    }

    /** Shows the host screen's spinner. */
    public void showSpinner() {
        FragmentActivity activity = getActivity();
        // When there is no host, or it is not a YinzMenuActivity, instanceof is false and nothing
        // happens.
        if (activity instanceof YinzMenuActivity) {
            ((YinzMenuActivity) activity).showSpinner();
        }
    }

    public void hideSpinner() {
        FragmentActivity activity = getActivity();
        if (activity instanceof YinzMenuActivity) {
            ((YinzMenuActivity) activity).hideSpinner();
        }
    }
}
