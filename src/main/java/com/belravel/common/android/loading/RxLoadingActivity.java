package com.belravel.common.android.loading;

import android.os.Bundle;

import com.belravel.common.android.ui.menu.YinzMenuActivity;

import java.util.HashMap;
import java.util.Map;

import nz.org.nzcricket.R;
import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen that loads one feed into a T (built by its (Node) constructor, getClazz) and hands it
 * to onDataAvailable on the main thread. The request is made of the observables below (see
 * FeedRequest for the URL rule); the first load starts in onCreate when shouldLoadOnCreate.
 */
public abstract class RxLoadingActivity<T> extends YinzMenuActivity {

    /** Subscriptions that end with the screen. */
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private Subscription currentLoad;

    protected abstract Class<T> getClazz();

    protected abstract void onDataAvailable(T data);

    /** The first load starts once the whole onCreate has run, so the fields it reads are set. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (shouldLoadOnCreate()) {
            postShowSpinner();
            loadData();
        }
    }

    public boolean shouldLoadOnCreate() {
        return true;
    }

    protected Observable<String> getLoadingPathObservable() {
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

    /** The whole feed address; by default base URL + path + id + parameters. */
    protected Observable<String> getFullUrlObservable() {
        return FeedRequest.fullUrl(getString(R.string.config_base_url), getLoadingPathObservable(), getLoadingIdObservable(), getAdditionalParametersMapObservable());
    }

    /** Loads the feed again; a load still running is dropped. */
    public void loadData() {
        if (currentLoad != null) {
            subscriptions.remove(currentLoad);
        }
        currentLoad = FeedRequest.load(getFullUrlObservable(), getAdditionalHeadersObservable(), getClazz())
                .subscribe(data -> {
                    hideSpinner();
                    onDataAvailable(data);
                }, error -> {
                    hideSpinner();
                    FeedRequest.showError(this, error);
                });
        subscriptions.add(currentLoad);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
