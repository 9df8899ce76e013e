package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Implemented by an application that wants to follow the match-centre screen's lifecycle.
 */
public interface YinzLifecycleCallbacks {

    void onCreate(Activity activity, Bundle savedInstanceState);

    /** True when the application handled Back itself. */
    boolean onBackPressed(Activity activity);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
