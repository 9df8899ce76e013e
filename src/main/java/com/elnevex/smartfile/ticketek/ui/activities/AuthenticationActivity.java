/*
 * Sign-in screen built on BaseActivity. initViews wires the sign-in button and two account links,
 * and onClick either sends the credentials or opens the sign-up or reset page in
 * PurchaseWebviewActivity. signIn posts the credentials as JSON, disables the button while the
 * request runs, and on success stores the returned user in UserManager, preferences first, then
 * memory, before starting DashboardActivity and finishing. On error it re-enables the form and
 * shows the text from errorMessage in an HTML dialog. The subscription is kept so onDestroy can
 * cancel a request that is still running.
 */
package com.elnevex.smartfile.ticketek.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belravel.integrations.ticketeklibrary.R;
import com.elnevex.smartfile.ticketek.TicketekApplication;
import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.db.models.User;
import com.elnevex.smartfile.ticketek.db.models.UserManager;
import com.elnevex.smartfile.ticketek.utils.DebugHelper;
import com.elnevex.smartfile.ticketek.utils.DialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The sign-in screen: signs in through SignIn/, keeps the user, then opens the dashboard.
 * A refused sign-in shows the server's message.
 */
public class AuthenticationActivity extends BaseActivity implements View.OnClickListener {

    private EditText editTextEmail;
    private EditText editTextPassword;
    private Button buttonSignIn;
    private ProgressBar progressBar;
    /**
     * Holds the latest sign-in request; each request overwrites it, so onDestroy cancels only the
     * last one.
     */
    private Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        editTextEmail = findViewById(R.id.editText_authentication_email);
        editTextPassword = findViewById(R.id.editText_authentication_password);
        buttonSignIn = findViewById(R.id.button_authentication_sign_in);
        progressBar = findViewById(R.id.progress_authentication);
        TextView textViewSignUp = findViewById(R.id.textView_authentication_sign_up);
        TextView textViewForgotPassword = findViewById(R.id.textView_authentication_forgot_password);

        buttonSignIn.setOnClickListener(this);
        textViewSignUp.setOnClickListener(this);
        textViewForgotPassword.setOnClickListener(this);
        // One constant shows or hides both account links together.
        int accountOptions = AppConstants.IS_SHOW_ACCOUNT_OPTIONS ? View.VISIBLE : View.GONE;
        textViewSignUp.setVisibility(accountOptions);
        textViewForgotPassword.setVisibility(accountOptions);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_authentication_sign_in) {
            signIn();
        } else if (view.getId() == R.id.textView_authentication_sign_up) {
            // trim drops surrounding whitespace from the configured URLs before they are loaded.
            openPage(AppConstants.USER_SIGNUP_URL.trim());
        } else if (view.getId() == R.id.textView_authentication_forgot_password) {
            openPage(AppConstants.FORGOT_PASSWORD_URL.trim());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null if the user never tapped sign-in.
        if (subscription != null) {
            // Unsubscribing stops any later onNext or onError, so a late reply cannot touch the
            // views or start the dashboard after this screen is gone.
            subscription.unsubscribe();
        }
    }

    private void openPage(String url) {
        Intent intent = new Intent(this, PurchaseWebviewActivity.class);
        // The flag tells PurchaseWebviewActivity to load the URL extra instead of its default
        // purchase page.
        intent.putExtra(AppConstants.EXTRA_INTENT_IS_TICKET_URL_PROVIDED, true);
        intent.putExtra(AppConstants.EXTRA_INTENT_TICKET_URL, url);
        startActivity(intent);
    }

    private void signIn() {
        JSONObject params = new JSONObject();
        try {
            // The email is trimmed but the password is sent as typed, so spaces in it count.
            params.put("email", editTextEmail.getText().toString().trim());
            params.put("password", editTextPassword.getText().toString());
        } catch (JSONException e) {
            DebugHelper.printException(e);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        // Disabling the button blocks a second request while this one is running; onError turns it
        // back on.
        progressBar.setVisibility(View.VISIBLE);
        buttonSignIn.setEnabled(false);
        TicketekApplication application = TicketekApplication.getInstance(this);
        subscription = application.getTicketekApis().userSignIn(body)
                .subscribeOn(application.defaultSubscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<User>() {
                    // Nothing to do here; success is fully handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Restores the form so the user can try again.
                        progressBar.setVisibility(View.GONE);
                        buttonSignIn.setEnabled(true);
                        try {
                            DialogHelper.showHTMLMessageDialog(AuthenticationActivity.this, errorMessage(e));
                        } catch (ClassNotFoundException ex) {
                            DebugHelper.printException(ex);
                        }
                    }

                    @Override
                    public void onNext(User user) {
                        UserManager userManager = UserManager.getInstance(AuthenticationActivity.this);
                        // Writing to preferences makes later launches count as signed in; initUser
                        // makes this the user of the current run.
                        userManager.writeUserToPreferences(user);
                        userManager.initUser(user);
                        startActivity(new Intent(AuthenticationActivity.this, DashboardActivity.class));
                        // Finishing takes sign-in off the back stack, so back from the dashboard
                        // does not return here.
                        finish();
                    }
                });
    }

    /** The server's "message" for a refused sign-in, else the general error. */
    private String errorMessage(Throwable e) {
        // Only an HTTP error response has a body to read; network and other failures fall through
        // to the general message.
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            try {
                // For example a body of {"message":"Wrong password"} returns that text, while {}
                // gives an empty string and falls through; a body that is not JSON throws and is
                // logged.
                String message = new JSONObject(((HttpException) e).response().errorBody().string()).optString("message");
                if (!message.isEmpty()) {
                    return message;
                }
            } catch (Exception ex) {
                DebugHelper.printException(ex);
            }
        }
        // The fallback for every case that yields no server message.
        return getString(R.string.something_wrong);
    }
}
