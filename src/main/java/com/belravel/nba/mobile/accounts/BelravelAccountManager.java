/*
 * Sends account requests through send, which runs them on the shared OkHttp client, turns each 2xx
 * body into a result with a Reader, and posts the outcome to the main thread. authenticateUser
 * stores the returned ticket, segmentation token and account kind in private shared preferences.
 * getBasicUserProfile, getSignedInType and the segmentation token observable read those values
 * back, so a profile request needs an earlier successful sign-in. getAuthAccountConfig only reads
 * the shipped config.
 */
package com.belravel.nba.mobile.accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.ConfigLoader;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.accounts.api.AccountRequestType;
import com.belravel.nba.mobile.accounts.api.AuthenticationType;
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * The user's account on the sign-in server (paths sso/... under config_base_url). A sign-in posts
 * the kind of account and its third-party token to sso/ticket, which answers
 * {"ticket": ..., "segmentation_token": ...}; both are kept on the device. The profile is read from
 * sso/profile?ticket=... . Listeners are called on the main thread.
 */
public class BelravelAccountManager {

    /**
     * onFailure gets 0 when no HTTP answer arrived; otherwise it gets the status code, which can
     * be 2xx when the body was unusable. The error body is always null here.
     */
    public interface AccountRequestListener {
        void onSuccess(AccountRequestType type, Object extra);

        void onFailure(AccountRequestType type, int response_code, SSOErrorResponse response);
    }

    /**
     * What a kind of account asks for at sign-in (the shipped config sso_accounts).
     */
    public static class AuthAccountConfig {
        public final List<String> permissions = new ArrayList<>();
    }

    private static class TicketResponse {
        String ticket;
        String segmentation_token;
    }

    private static final String PREFS = "belravel account";
    private static final String KEY_TICKET = "ticket";
    private static final String KEY_SEGMENTATION_TOKEN = "segmentation token";
    private static final String KEY_AUTH_TYPE = "auth type";

    /**
     * Every listener call goes through this handler, so callers get results on the main thread
     * whatever thread OkHttp answered on.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Plain concatenation, so config_base_url must end with a slash for sso/ticket to land under
     * it.
     */
    private static String url(String path) {
        return BaseApplication.getInstance().getString(R.string.config_base_url) + path;
    }

    public static AuthAccountConfig getAuthAccountConfig(AuthenticationType type) {
        AuthAccountConfig config = new AuthAccountConfig();
        for (Node account : ConfigLoader.retrieveConfig("sso_accounts").getChildrenWithName("Account")) {
            // Matches the config's type attribute against the same string sent as auth_type. The
            // permissions of every matching Account are appended, and no match gives an empty
            // list.
            if (account.getAttributeWithName("type").equals(AuthenticationType.toString(type))) {
                for (Node permission : account.getChildrenWithName("Permission")) {
                    config.permissions.add(permission.text);
                }
            }
        }
        return config;
    }

    /**
     * Signs in with the current token of the third-party account (Facebook); extraParams (may be
     * null) go along in the form.
     */
    public static void authenticateUser(final AuthenticationType type, final AccountRequestListener listener,
            Map<String, String> extraParams) {
        FormBody.Builder form = new FormBody.Builder().add("auth_type", AuthenticationType.toString(type));
        // The token is added only when the Facebook SDK is initialized and holds a current token;
        // otherwise the server gets just auth_type and the extras.
        if (type == AuthenticationType.FACEBOOK && FacebookSdk.isInitialized()
                && AccessToken.getCurrentAccessToken() != null) {
            form.add("token", AccessToken.getCurrentAccessToken().getToken());
        }
        if (extraParams != null) {
            for (Map.Entry<String, String> param : extraParams.entrySet()) {
                // FormBody adds rather than replaces, so an extra named auth_type or token is sent
                // beside the built-in one.
                form.add(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(url("sso/ticket")).post(form.build()).build();
        send(request, AccountRequestType.AUTHENTICATE, listener, new Reader() {
            @Override
            Object read(String body) {
                TicketResponse ticket = new Gson().fromJson(body, TicketResponse.class);
                // A body without a ticket counts as unreadable, and send turns that into a failure
                // carrying the 2xx code.
                if (ticket == null || ticket.ticket == null) {
                    throw new JsonParseException("no ticket");
                }
                // apply updates the in-memory preferences at once and writes to disk later, so
                // getSignedInType already sees the new account when the listener runs. A missing
                // segmentation token is stored as "".
                prefs().edit()
                        .putString(KEY_TICKET, ticket.ticket)
                        .putString(KEY_SEGMENTATION_TOKEN, ticket.segmentation_token == null ? "" : ticket.segmentation_token)
                        .putString(KEY_AUTH_TYPE, AuthenticationType.toString(type))
                        .apply();
                // A successful sign-in hands the listener a null extra.
                return null;
            }
        });
    }

    /**
     * Reads the signed-in user's profile; the listener gets it as a Map of the profile keys.
     */
    public static void getBasicUserProfile(final AccountRequestListener listener) {
        String ticket = prefs().getString(KEY_TICKET, null);
        // Without a stored ticket, no request is made. The 401 is still posted rather than called
        // directly, so the listener runs later on the main thread, as it does on the network path.
        if (ticket == null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(AccountRequestType.GET_COMBINED_PROFILE, 401, null);
                }
            });
            return;
        }
        // addQueryParameter encodes the ticket. HttpUrl.get throws IllegalArgumentException when
        // the base URL is not http or https.
        HttpUrl url = HttpUrl.get(url("sso/profile")).newBuilder().addQueryParameter("ticket", ticket).build();
        send(new Request.Builder().url(url).get().build(), AccountRequestType.GET_COMBINED_PROFILE, listener, new Reader() {
            @Override
            Object read(String body) {
                // A nested object or array value makes Gson throw, and an empty body gives null;
                // send reports both as failures with the HTTP code.
                Map<String, String> profile = new Gson().fromJson(body, new TypeToken<Map<String, String>>() {}.getType());
                if (profile == null) {
                    throw new JsonParseException("empty profile");
                }
                return profile;
            }
        });
    }

    /**
     * The signed-in user's segmentation token, read when subscribed; "" when nobody is signed in.
     */
    public static Observable<String> getSegmentationTokenStringObservable() {
        // fromCallable defers the preference read to each subscription, so a new subscriber sees a
        // later sign-in.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return prefs().getString(KEY_SEGMENTATION_TOKEN, "");
            }
        });
    }

    /**
     * The kind of account the user is signed in with; NONE when nobody is.
     */
    public static AuthenticationType getSignedInType() {
        return AuthenticationType.fromString(prefs().getString(KEY_AUTH_TYPE, null));
    }

    /**
     * Turns a 2xx body into the success's extra (saving what it must); throws JsonParseException
     * on a body it can't use.
     */
    private abstract static class Reader {
        abstract Object read(String body);
    }

    private static void send(Request request, final AccountRequestType type, final AccountRequestListener listener,
            final Reader reader) {
        FeedRequest.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.e("SSO request failed: " + type, e);
                // Code 0 stands for a failed connection, a timeout or a cancelled call.
                fail(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                // The body is read in full before close, so it stays usable after the connection
                // is released; isSuccessful then works from the stored status code.
                String body = response.body().string();
                response.close();
                if (!response.isSuccessful()) {
                    fail(code);
                    return;
                }
                final Object extra;
                try {
                    // The reader runs on the OkHttp thread before anything is posted, so a
                    // sign-in's saved ticket is in place when onSuccess runs.
                    extra = reader.read(body);
                } catch (JsonParseException e) {
                    DLog.e("SSO answer unreadable: " + type, e);
                    fail(code);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(type, extra);
                    }
                });
            }

            private void fail(final int code) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(type, code, null);
                    }
                });
            }
        });
    }
}
