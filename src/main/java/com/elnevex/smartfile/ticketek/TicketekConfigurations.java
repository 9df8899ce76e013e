/*
 * Collects the host app's settings through a chained builder; every setter stores the value in the
 * configuration object and also copies it into a static AppConstants field, which is what the rest
 * of the SDK reads, so each setting takes effect as soon as its setter runs. setUserToken saves a
 * token-only User to preferences at once. loadSDK then initialises the application singleton and
 * returns an Intent for the dashboard or the sign-in screen, while loadTicketekWebview opens the
 * purchase page itself. setBaseURL must run before the API client is first built, since the base
 * URL is read only then.
 */
package com.elnevex.smartfile.ticketek;

import android.content.Context;
import android.content.Intent;

import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.db.models.User;
import com.elnevex.smartfile.ticketek.db.models.UserManager;
import com.elnevex.smartfile.ticketek.ui.activities.AuthenticationActivity;
import com.elnevex.smartfile.ticketek.ui.activities.DashboardActivity;
import com.elnevex.smartfile.ticketek.ui.activities.PurchaseWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class TicketekConfigurations {
    public String token;
    public String keyword;
    public ArrayList<String> keywords;
    public String baseUrl;
    public String purchaseUrl;
    public String userSignUpUrl;
    public String domain;
    public String userAgent;
    public String logo;
    public String forgotPasswordUrl;
    public boolean showAccountOptions;

    public static class TicketekConfigurationBuilder{

        TicketekConfigurations mTicketekConfigurations;
        Context mContext;
         public TicketekConfigurationBuilder(Context context){
             mContext = context;
             mTicketekConfigurations = new TicketekConfigurations();
        }

        public TicketekConfigurationBuilder setProductKeyword(String keyword){
            mTicketekConfigurations.keyword = keyword;
            AppConstants.products_keyword = mTicketekConfigurations.keyword;
            return this;
        }

        /**
         * Copies into a new list, so later edits to the caller's list are not seen; a null list
         * throws NullPointerException at size().
         */
        public TicketekConfigurationBuilder setProductKeywords(List<String> keywords){
            ArrayList<String> strings = new ArrayList<>(keywords.size());
            strings.addAll(keywords);
            mTicketekConfigurations.keywords = strings;
            AppConstants.products_keywords = mTicketekConfigurations.keywords;
            return this;
        }

        public TicketekConfigurationBuilder setBaseURL(String baseUrl){
            mTicketekConfigurations.baseUrl = baseUrl;
            AppConstants.API_BASE_URL = mTicketekConfigurations.baseUrl;
            return this;
        }

        /**
         * URL of the purchase page
         * @param purchaseUrl
         * @return
         */
        public TicketekConfigurationBuilder setPurchaseURL(String purchaseUrl){
            mTicketekConfigurations.purchaseUrl = purchaseUrl;
            AppConstants.HOST_URL_PURCHASE = mTicketekConfigurations.purchaseUrl;
            return this;
        }

        public TicketekConfigurationBuilder setUserSignUpURL(String userSignUpUrl){
            mTicketekConfigurations.userSignUpUrl = userSignUpUrl;
            AppConstants.USER_SIGNUP_URL = mTicketekConfigurations.userSignUpUrl;
            return this;
        }

        public TicketekConfigurationBuilder setForgotPasswordURL(String forgotPasswordUrl){
            mTicketekConfigurations.forgotPasswordUrl = forgotPasswordUrl;
            AppConstants.FORGOT_PASSWORD_URL = mTicketekConfigurations.forgotPasswordUrl;
            return this;
        }

        public TicketekConfigurationBuilder setDomain(String domain){
            mTicketekConfigurations.domain = domain;
            AppConstants.DOMAIN_URL = mTicketekConfigurations.domain;
            return this;
        }

        public TicketekConfigurationBuilder setUserAgent(String userAgent){
            mTicketekConfigurations.userAgent = userAgent;
            AppConstants.USER_AGENT = mTicketekConfigurations.userAgent;
            return this;
        }

        public TicketekConfigurationBuilder setAppLogo(String logo){
            mTicketekConfigurations.logo = logo;
            AppConstants.app_sdk_logo = mTicketekConfigurations.logo;
            return this;
        }

        public TicketekConfigurationBuilder isShowAccountOptions(boolean showAccountOptions){
            mTicketekConfigurations.showAccountOptions = showAccountOptions;
            AppConstants.IS_SHOW_ACCOUNT_OPTIONS = mTicketekConfigurations.showAccountOptions;
            return this;
        }

        /**
         * The token goes to preferences right away, inside a fresh User that carries only the
         * token, rather than when loadSDK runs.
         */
        public TicketekConfigurationBuilder setUserToken(String token){
            mTicketekConfigurations.token = token;
            User user = new User();
            user.setToken(mTicketekConfigurations.token);
            UserManager.getInstance(mContext).writeUserToPreferences(user);
            return this;
        }


        /**
         * Returns the Intent without starting it; the caller must start it.
         */
        public Intent loadSDK(){
            // Called first for its side effects, so Realm's default configuration and the typeface
            // helper are set up before either screen opens.
            TicketekApplication.getInstance(mContext);
            Intent intent=null;
            // A stored logged-in user is read back from preferences and handed to initUser before
            // the dashboard Intent is built; otherwise the authentication screen is chosen.
            if( UserManager.getInstance(mContext).isUserLoggedIn()){
                User user = UserManager.getInstance(mContext).readUserFromPreferences();
                UserManager.getInstance(mContext).initUser(user);
                intent = new Intent(mContext, DashboardActivity.class);

            }else{
                intent = new Intent(mContext, AuthenticationActivity.class);

            }
            return intent;
        }

        /**
         * Overwrites the global base URL and user agent, replacing values from setBaseURL and
         * setUserAgent for all later readers; an API client already built keeps its old base URL.
         * Unlike loadSDK, it starts the activity itself from the builder's context.
         */
        public void loadTicketekWebview(String ticketUrl, String host, String userAgent){
            AppConstants.API_BASE_URL=host;
            AppConstants.USER_AGENT=userAgent;
            Intent intent = new Intent(mContext, PurchaseWebviewActivity.class);
            // The flag and the URL travel as extras under the AppConstants keys that the web view
            // screen receives.
            intent.putExtra(AppConstants.EXTRA_INTENT_IS_TICKET_URL_PROVIDED, true);
            intent.putExtra(AppConstants.EXTRA_INTENT_TICKET_URL, ticketUrl);
            mContext.startActivity(intent);
        }

    }
}
