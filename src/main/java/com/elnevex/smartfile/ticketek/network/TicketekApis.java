/*
 * Declares the ticketing REST calls as Retrofit methods returning RxJava Observables, and Factory
 * builds the client behind them. Every request passes an interceptor that sets the media-type and
 * language headers and, when UserManager reports a logged-in user, adds the stored token; that
 * check runs per request, so a sign-in after the client exists still takes effect. The base URL is
 * read from AppConstants once, when create runs.
 */
package com.elnevex.smartfile.ticketek.network;

import android.content.Context;

import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.db.models.MyTickets;
import com.elnevex.smartfile.ticketek.db.models.Products;
import com.elnevex.smartfile.ticketek.db.models.User;
import com.elnevex.smartfile.ticketek.db.models.UserManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TicketekApis {

    /**
     * The body is sent as given, so the caller builds the JSON.
     */
    @POST("SignIn/")
    Observable<User> userSignIn(@Body RequestBody loginParams);


    /**
     * Retrofit inserts the value without escaping it, so a keyword such as "a b" must already
     * arrive as "a%20b".
     */
    @GET("Products/?")
    Observable<List<Products>> publicGamesShow(@Query(value = "keywords", encoded = true) String keywords); // the search sends it URL-encoded

    /**
     * Retrofit repeats the parameter once per element: ["A","B"] becomes q=A&q=B.
     */
    @GET("Products/Search/?")
    Observable<List<Products>> publicGamesShowList(@Query("q") ArrayList<String> keywords);

    @GET("Tickets/")
    Observable<List<MyTickets>> userTickets();

    class Factory {
        public static TicketekApis create(final Context context) {

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getHttpClient(context))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();

            return retrofit.create(TicketekApis.class);
        }

        private static OkHttpClient getHttpClient(final Context context) {

            // Logging; kept to request lines so tokens and credentials stay out of the log
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            // The header interceptor is added ahead of the logging one, and both connecting and
            // reading wait up to 60 seconds before failing.
            return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // header() replaces any Accept already on the request, whereas addHeader()
                    // adds alongside any existing value.
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Accept", "application/vnd.softix.api-v2+json")
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept-Language", "en_AU");

                    if(UserManager.getInstance(context).isUserLoggedIn()){
                        requestBuilder.addHeader("token", UserManager.getInstance(context).mUser.getToken() );
                    }
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            }).addInterceptor(logging)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS).build();
        }
    }
}
