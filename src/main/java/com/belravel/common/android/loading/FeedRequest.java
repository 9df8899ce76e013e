package com.belravel.common.android.loading;

import android.content.Context;
import android.widget.Toast;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.xml.Node;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import nz.org.nzcricket.R;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The feed request of the loaders. URL rule: the base URL (string config_base_url), then the
 * loading path, then the id as one more path segment, then the parameters as the query
 * (a parameter with no name or an empty value is left out). A path that is a whole
 * http(s) address replaces the base URL. The answer must be 2xx XML; it is parsed into a Node.
 */
public class FeedRequest {

    /** The app's one HTTP client. */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static String buildUrl(String baseUrl, String path, String id, Map<String, String> parameters) throws IOException {
        String address = path != null && path.matches("(?i)^https?://.*") ? path : join(baseUrl, path);
        HttpUrl url = HttpUrl.parse(address);
        if (url == null) {
            throw new IOException("Not a feed address: " + address);
        }
        HttpUrl.Builder builder = url.newBuilder();
        if (id != null && !id.isEmpty()) {
            builder.addPathSegment(id);
        }
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (parameter.getKey() != null && parameter.getValue() != null && !parameter.getValue().isEmpty()) {
                    builder.addQueryParameter(parameter.getKey(), parameter.getValue());
                }
            }
        }
        return builder.build().toString();
    }

    /** The whole feed address of a loader from its path, id and parameters. */
    public static Observable<String> fullUrl(final String baseUrl, Observable<String> path, Observable<String> id,
                                             Observable<Map<String, String>> parameters) {
        return Observable.zip(path, id, parameters, (p, i, q) -> {
            try {
                return buildUrl(baseUrl, p, i, q);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** A loader's feed: fetched off the main thread, built into T, delivered on the main thread. */
    public static <T> Observable<T> load(Observable<String> url, Observable<Map<String, String>> headers, final Class<T> clazz) {
        return Observable.zip(url, headers, (u, h) -> {
            try {
                return create(clazz, fetch(u, h));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** One feed's document, its address made when subscribed: fetched off the main thread, delivered on it. */
    public static Observable<Node> load(Callable<String> url) {
        return Observable.fromCallable(() -> fetch(url.call(), null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String join(String base, String path) {
        if (path == null || path.isEmpty()) {
            return base;
        }
        String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return head + (path.startsWith("/") ? path : "/" + path);
    }

    /** Fetches the feed (call off the main thread). */
    public static Node fetch(String url, Map<String, String> headers) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    request.header(header.getKey(), header.getValue());
                }
            }
        }
        DLog.v("FeedRequest", "GET " + url);
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            try (InputStream in = response.body().byteStream()) {
                return Node.parse(in);
            }
        }
    }

    /** Builds the screen's data through its (Node) constructor. */
    public static <T> T create(Class<T> clazz, Node node) throws Exception {
        Constructor<T> constructor = clazz.getDeclaredConstructor(Node.class);
        constructor.setAccessible(true);
        try {
            return constructor.newInstance(node);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /** What a failed load shows: a short message instead of the content. */
    public static void showError(Context context, Throwable error) {
        DLog.e("Load failed", error);
        if (context != null) {
            Toast.makeText(context, R.string.core_load_error, Toast.LENGTH_LONG).show();
        }
    }
}
