/*
 * Shows a dialog while it fetches the URL it was created with, then follows the link named in the
 * response. newInstance stores the URL in the arguments. onResume starts an RxJava chain that
 * builds an OkHttpClient, sends a GET and reads one custom response header on an IO thread, then
 * delivers that value on the main thread to a subscriber that hands it to YCUrlResolver and
 * dismisses. The subscription is the only shared state: onResume replaces it and onPause cancels
 * it, so each return to the foreground sends a fresh request.
 */
package com.belravel.nba.mobile.application.smartlinking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.io.IOException;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SmartLinkingDialogFragment extends DialogFragment {

    private static final String KEY_URL = "key_url";

    /**
     * Holds the request started by the latest onResume; onPause unsubscribes it so no result
     * reaches a paused dialog.
     */
    private Subscription mSubscription;

    public static SmartLinkingDialogFragment newInstance(String url) {
        SmartLinkingDialogFragment fragment = new SmartLinkingDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_smart_linking, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        mSubscription = makeNetworkRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    private Subscription makeNetworkRequest() {
        // Creating the client inside fromCallable puts that work on the IO scheduler chosen below,
        // not on the main thread.
        return Observable.fromCallable(new Callable<OkHttpClient>() {
            @Override
            public OkHttpClient call() throws Exception {
                return new OkHttpClient();
            }
        }).map(new Func1<OkHttpClient, Response>() {
            @Override
            public Response call(OkHttpClient client) {
                Request request = new Request.Builder()
                        .get()
                        .header("User-Agent", "mobile android")
                        .url(getArguments().getString(KEY_URL))
                        .build();
                try {
                    // execute blocks until the response arrives; subscribeOn(Schedulers.io())
                    // keeps that wait off the main thread.
                    return client.newCall(request).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Exceptions.propagate wraps the checked IOException so it can leave the
                    // Func1, and the subscriber's onError then receives it.
                    throw Exceptions.propagate(e);
                }
            }
        }).map(new Func1<Response, String>() {
            @Override
            public String call(Response response) {
                // The header value is null when the response lacks that header; the response is
                // closed once the header is read, because the body is never consumed.
                String ycUrl = response.header("X-BelraVel-YCURL");
                response.close();
                return ycUrl;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(buildYCUrlSubscriber());
    }

    private Subscriber<String> buildYCUrlSubscriber() {
        return new Subscriber<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // A failed request closes the dialog, as there is no link to wait for.
                dismiss();
            }

            @Override
            public void onNext(String ycUrl) {
                // A null header leaves the dialog open with nothing further happening, since
                // onCompleted is empty.
                if (ycUrl != null) {
                    YCUrlResolver.get().resolveUrl(ycUrl, getActivity());
                    dismiss();
                }
            }
        };
    }
}
