/*
 * Runs a paged onboarding flow: each page is shown as a fragment, and button actions on a page can
 * resolve URLs, request Android permissions, opt into push notifications, start a Facebook login
 * or end the flow. handleActions turns a page's action list into the permissionStringList field
 * and the goToNextPage, endOnReturn and pageOnReturn fields. It then starts one of three paths:
 * the push opt-in, a location explanation dialog, or a direct system permission request. The
 * answers come back through the push listener, onRequestPermissionsResult or mSSOCallback, which
 * read those same fields and advance with onClick. Advancing only works once handleActions has set
 * the fields for the current page.
 */
package com.belravel.nba.mobile.onboarding.modern

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.belravel.common.android.activity.YinzActivity
import com.belravel.common.android.location.events.LocationPermissionAskedEvent
import com.belravel.common.android.location.events.LocationPermissionGrantedEvent
import com.belravel.common.android.onboarding.OnboardingPage
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager
import com.belravel.common.android.onboarding.modern.Page
import com.belravel.common.android.util.DLog
import com.belravel.common.android.util.Popup
import com.belravel.common.android.util.RxBus
import com.belravel.common.android.util.YCUrl
import com.belravel.common.integration.util.URLResolver
import com.belravel.nba.mobile.accounts.BelravelAccountManager
import com.belravel.nba.mobile.accounts.api.AccountRequestType
import com.belravel.nba.mobile.accounts.api.AuthenticationType
import com.belravel.nba.mobile.accounts.api.base.SSOErrorResponse
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogin
import com.belravel.nba.mobile.c2dm.BetterC2DMManager
import com.belravel.nba.mobile.geofence.GeofenceManager
import com.belravel.nba.mobile.onboarding.modern.listener.OnboardingPageInteractionListener
import com.belravel.nba.mobile.overlay.OverlayManager
import com.belravel.nba.mobile.settings.application.CustomSettingsManager
import com.belravel.nba.mobile.ticketmaster.TicketmasterManager
import com.belravel.nba.mobile.util.PermissionUtil
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver
import com.belravel.nba.mobileapp.databinding.ActivityOnboardingBinding
import java.util.Arrays
import nz.org.nzcricket.R

class ModernOnboardingActivity : YinzActivity(), OnboardingPageInteractionListener{

    /**
     * Inflated in onCreate; every progress update goes through this binding, so nothing may touch
     * it before setContentView runs.
     */
    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Set before super.onCreate, so it is already available to anything the superclass runs during
     * creation.
     */
    private lateinit var onboardingManager: ModernOnboardingManager

    /**
     * Page type remembered when the user accepts the first location dialog, and passed on to the
     * background-location follow-up dialog on API 30 and above.
     */
    private var onboardingTypeForLocation: String? = null
    /**
     * Replaced on each Facebook login start; after login, a change of the current profile is what
     * triggers the /ticket authentication call.
     */
    private var profileTracker: ProfileTracker? = null
    /**
     * onActivityResult hands Facebook login results to this manager.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * Permissions collected for the current page's actions. The push listener, the dialogs and
     * onRequestPermissionsResult read it again later, so it has to stay unchanged until those
     * answers arrive.
     */
    val permissionStringList: ArrayList<String> = ArrayList()

    /**
     * The three request codes keep the notification, plain and proximity (gimbal/beacon)
     * permission results apart in onRequestPermissionsResult.
     */
    companion object {
        const val permissionRequestCode = 1001
        const val proximityPermissionRequestCode = 1002
        const val notificationPermissionRequestCode = 1003
        const val ONBOARDING_ACKED = "modern onboarding has acknowledged"
        // Kept on the companion, so the value is shared by every instance and outlives a recreated
        // activity within the same process.
        var pageNumber: Int = 0

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, ModernOnboardingActivity::class.java)
    }

    /**
     * When false, which is the case for actions run through onLaunchActions, the flow advances
     * only where the code calls onClick without checking this flag, or when a NEXT_PAGE action
     * sets it back to true.
     */
    private var goToNextPage: Boolean = true
    /**
     * Passed as the cancelable argument of the pre-API 33 push popup.
     */
    private var cancelable: Boolean = false

    // If true, at the end of the permission call, finish()
    private var endOnReturn: Boolean = false
    /**
     * Page type to navigate with once an asynchronous answer (permission result or SSO callback)
     * arrives; handleActions sets it.
     */
    private var pageOnReturn: String? = null
    /**
     * Built fresh by each handleActions call, so its callbacks capture that call's page type. It
     * must be assigned before the notification permission result arrives, and handleActions
     * assigns it before it requests POST_NOTIFICATIONS.
     */
    private lateinit var pushRegistrationListener: BetterC2DMManager.RegistrationListener
    /**
     * Starts false; the location branch of onRequestPermissionsResult decides whether a location
     * result may advance the flow.
     */
    private var goToNextPageAfterPermission: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        onboardingManager = ModernOnboardingManager.getInstance()
        super.onCreate(savedInstanceState)
        // Progress starts at 0 here, and styleProgressBar then moves it to the first page's share.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        binding.onboardingProgressBar.progress = 0
        styleProgressBar()
        // A recreated activity gets its page back with its fragment.
        if (savedInstanceState == null) goToPage(onboardingManager.firstPage)
    }

    /**
     * Records the page as viewed and refreshes the shared pageNumber before the fragment swap.
     * commitAllowingStateLoss lets this run from permission and SSO callbacks that may arrive
     * after the state has been saved, without throwing.
     */
    private fun goToPage(page: Page) {
        onboardingManager.viewedPage(this, page.id)
        pageNumber = onboardingManager.getPageNumber(page)
        supportFragmentManager.beginTransaction()
            .replace(R.id.onboarding_container, OnboardingPageFragment.newInstance(page))
            .commitAllowingStateLoss()
    }

    /**
     * Tints the indeterminate and progress drawables with the primary style's colors. Each color
     * is parsed in its own try, so a null or unparseable value only leaves that drawable untinted.
     */
    private fun styleProgressBar(){
        val style = onboardingManager.primaryStyle
        try {
            val color = Color.parseColor(style?.progressViewBackgroundColor)
            binding.onboardingProgressBar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
        }
        try {
            val color = Color.parseColor(style?.progressColor)
            binding.onboardingProgressBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
        }
        // Shows the first page's share: with 5 total pages, 1.0/5*100 gives 20. With 0 pages the
        // division gives Infinity, which toInt turns into Int.MAX_VALUE.
        binding.onboardingProgressBar.setProgress((1.0/onboardingManager.totalPages*100).toInt(), true)
    }

    /**
     * Null or empty type ends onboarding. A type the manager cannot find leaves the current page
     * in place, but the progress bar is still recalculated.
     */
    fun onClick(type: String?) {
        if (type.isNullOrEmpty()) {
            endOnboarding()
        }
        else {
            onboardingManager.getPage(type)?.let {
                goToPage(it)
            }
        }
        // Progress is pageNumber over totalPages as a percent; page 3 of 5 gives 3/5.0*100 = 60.
        // Converting to Double first keeps the integer division from always giving 0.
        binding.onboardingProgressBar.setProgress(((pageNumber/onboardingManager.totalPages.toDouble())*100).toInt(), true)
    }

    /**
     * Marks the version as viewed through the manager and queues the first-launch overlay under
     * the "ModernOnboardingActivity" key before the activity finishes.
     */
    private fun endOnboarding(){
        onboardingManager.viewedVersion(this)
        OverlayManager.showOverlayOnFirstLaunch(
            this,
            "ModernOnboardingActivity",
            getString(R.string.post_onboarding_swipe_overlay)
        )
        finish()
    }

    /**
     * A non-empty action list goes through handleActions with nextPage defaulting to true. A
     * missing or empty list is plain navigation by type.
     */
    override fun onButtonClick(type: String?, actions: List<HashMap<String, String>>?) {
        if (actions != null && actions.isNotEmpty()) {
            handleActions(type, actions)
            return
        }

        onClick(type)
    }

    /**
     * Skipping ignores any actions and navigates straight by type.
     */
    override fun onSkipClick(type: String?) {
        onClick(type)
    }

    /**
     * Applies one page's actions in list order. A map that has "ycUrl" is resolved without
     * launching, and any "action" key in that same map is then ignored. Example: [LOCATION,
     * BEACON, PUSH] fills the list with fine location, fine location and BLUETOOTH, switches the
     * request code to 1002 and sets pushNotifications.
     */
    private fun handleActions(
        type: String?,
        actions: List<HashMap<String, String>>?,
    nextPage: Boolean = true) {
        pageOnReturn = type
        // nextPage is stored before the loop, so a NEXT_PAGE action later in the list can still
        // set it to true.
        this.goToNextPage = nextPage
        var pushNotifications = false
        // A single gimbal or beacon action switches the request code for the whole batch, so the
        // result is handled on the proximity path.
        var permissionRequest = permissionRequestCode
        // permissionStringList is a field, read again when the answers come back; it starts empty
        // for each call. Several location actions add ACCESS_FINE_LOCATION more than once.
        permissionStringList.clear()
        actions?.forEach { it ->

            if (it.containsKey("ycUrl")) {
                YCUrlResolver.get().resolveUrl(YCUrl(it["ycUrl"]), this, URLResolver.LaunchType.DO_NOT_LAUNCH)
            }
            else if (it.containsKey("action")){



                when (OnboardingPage.PageActionType.fromString(it["action"])) {
                    OnboardingPage.PageActionType.LOCATION -> permissionStringList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    OnboardingPage.PageActionType.MICROPHONE -> permissionStringList.add(Manifest.permission.RECORD_AUDIO)
                    OnboardingPage.PageActionType.GIMBAL, OnboardingPage.PageActionType.BEACON -> {
                        permissionStringList.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        permissionStringList.add(Manifest.permission.BLUETOOTH)
                        permissionRequest = proximityPermissionRequestCode
                    }
                    OnboardingPage.PageActionType.PUSH -> {
                        pushNotifications = true
                    }
                    OnboardingPage.PageActionType.END_ONBOARDING -> {
                        endOnReturn = true
                    }
                    OnboardingPage.PageActionType.NEXT_PAGE -> {
                        this.goToNextPage = true
                    }
                    OnboardingPage.PageActionType.FACEBOOK_LOGIN -> {
                        // The login starts inside the loop and runs asynchronously; the actions
                        // after it are still processed, and its completion comes back through
                        // mSSOCallback.
                        startFacebookLogin()
                    }
                    else -> {
                    }
                }
            }
        }


        // Handles the push opt-in outcome. A registration error only clears state and does not
        // advance, so the flow waits for another button press.
        pushRegistrationListener = object : BetterC2DMManager.RegistrationListener {
            override fun onRegistrationSuccess(code: BetterC2DMManager.C2DMCode) {
                DLog.v("Onboarding Notification registration success.")
                // Builds parallel tag id and value arrays, each tag starting from its default.
                // Example: an STH tag with enabled_by_default true stays on only if
                // TicketmasterManager.isAuthorized() also returns true.
                val tags = BetterC2DMManager.getTagData()
                val tag_ids = arrayOfNulls<String>(tags.size)
                val vals = BooleanArray(tags.size)
                for (i in tags.indices) {
                    tag_ids[i] = tags[i].tag_id
                    if (tags[i].tag_id.equals("STH", ignoreCase = true)) {
                        vals[i] = tags[i].enabled_by_default && TicketmasterManager.isAuthorized()
                    } else {
                        vals[i] = tags[i].enabled_by_default
                    }
                    DLog.v(tag_ids[i] + ":" + vals[i])
                }

                // The listener itself is passed in, so the outcome of this settings update comes
                // back to onSettingsUpdateSuccess or onSettingsUpdateError below.
                BetterC2DMManager.updateSetting(tag_ids, vals, this)
                val defaultTeamIds = Arrays.asList(
                    "b7fd78e1-05ff-441b-be11-dbb4f0323a4f",
                    "bb30406d-3419-4246-9f76-3717f6254388",
                )
                BetterC2DMManager.registerTeamDefaults(defaultTeamIds, true, null)

                // Advancing here happens separately from any advance triggered by the settings
                // update callbacks.
                if (goToNextPage){ onClick(type) }
            }

            override fun onRegistrationError(code: BetterC2DMManager.C2DMCode) {
                BetterC2DMManager.clearState()
            }

            override fun onSettingsUpdateSuccess() {

                // A list that contains fine location leads to the location prompt, any other list
                // to the system prompt.
                if (permissionStringList.size > 0) {
                    if (permissionStringList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // runOnUiThread makes sure the dialog is built on the main thread,
                        // whichever thread delivers this callback.
                        runOnUiThread {
                            addLocationPermissionPopUp(
                                permissionStringList,
                                permissionRequestCode,
                                type
                            )
                        }
                    } else {
                        ActivityCompat.requestPermissions(this@ModernOnboardingActivity, permissionStringList.toTypedArray(), permissionRequestCode)
                    }

                }else{if (goToNextPage){ onClick(type) }}

                BetterC2DMManager.clearState()
            }

            // Same branching as the success case: the page moves on whether or not the settings
            // update succeeded.
            override fun onSettingsUpdateError() {

                if (permissionStringList.size > 0) {
                    if (permissionStringList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        runOnUiThread {
                            addLocationPermissionPopUp(
                                permissionStringList,
                                permissionRequestCode,
                                type
                            )
                        }
                    } else {
                        ActivityCompat.requestPermissions(this@ModernOnboardingActivity, permissionStringList.toTypedArray(), permissionRequestCode)
                    }

                }else{if (goToNextPage){ onClick(type) }}

                BetterC2DMManager.clearState()
            }
        }

        // API 33 and above need the runtime POST_NOTIFICATIONS permission; older versions get an
        // in-app popup asking the user instead.
        if (pushNotifications) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BetterC2DMManager.onAcked()
                // If notifications are not yet granted, the request is made with code 1003 and
                // onRequestPermissionsResult continues from there. If they are already granted,
                // the flow opts in at once.
                if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    val permissionArray = arrayListOf(Manifest.permission.POST_NOTIFICATIONS).toTypedArray()
                    ActivityCompat.requestPermissions(this, permissionArray, notificationPermissionRequestCode)
                } else {
                    BetterC2DMManager.optIn(true, pushRegistrationListener)
                }
            } else {
                // The first callback, paired with the enable label, opts in through the listener.
                // The second, paired with the disable label, records the acknowledgement and goes
                // straight on to the pending permissions.
                Popup.actionPopupNoCancel(
                    this,
                    getString(R.string.push_notification_dialog_title),
                    resources.getString(R.string.push_app_name) + " " + getString(R.string.push_notification_dialog_message),
                    {
                        BetterC2DMManager.optIn(true, pushRegistrationListener)
                    },
                    getString(R.string.push_notification_enable),
                    {

                        BetterC2DMManager.HAS_ACKED = true
                        if (permissionStringList.size > 0) {
                            if (permissionStringList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                runOnUiThread {
                                    addLocationPermissionPopUp(
                                        permissionStringList,
                                        permissionRequest,
                                        type
                                    )
                                }
                            } else {
                                ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), permissionRequest)
                            }
                        } else { if (goToNextPage){ onClick(type) } }
                    },
                    getString(R.string.push_notification_disable),
                    cancelable
                )
            }
        } else if (permissionStringList.size > 0) {
            if (permissionStringList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                addLocationPermissionPopUp(
                    permissionStringList,
                    permissionRequest,
                    type
                )
            } else {
                ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), permissionRequest)
            }

        } else { if (goToNextPage){ onClick(type) } }
    }


    /**
     * Explains location access before the system prompt. It mutates the list it is given, which is
     * the permissionStringList field when handleActions calls it.
     */
    fun addLocationPermissionPopUp(permissionStringList: ArrayList<String>, requestCode: Int, type: String?){

        // Only on API 29 exactly is background location asked for in the same request as fine
        // location. API 30 and above ask for it afterwards through
        // addLocationPermissionPopUpFor11.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            permissionStringList.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        Log.v("LocationPermission", "Version : ${Build.VERSION.SDK_INT}")

        AlertDialog.Builder(this)
            .setIcon(R.drawable.icon_location)
            .setTitle(String.format(resources.getString(R.string.location_permission_popup_title), resources.getString(R.string.app_name)))
            .setMessage(resources.getString(
                R.string.location_permission_popup_description
            ))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), requestCode)
                RxBus.getInstance().post(LocationPermissionAskedEvent())
                // Remembered so the result handler can pass the page type on to the
                // background-location dialog.
                this.onboardingTypeForLocation = type
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                RxBus.getInstance().post(LocationPermissionAskedEvent())
                // Records in a private preference that location was offered and declined.
                val sharedPreferences = getSharedPreferences("Ask Location Permission", Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean("Ask Location Permission", true).apply()
                // After declining, this removes an ACCESS_FINE_LOCATION entry and still asks for
                // whatever remains. Example: [ACCESS_FINE_LOCATION, RECORD_AUDIO] leaves
                // RECORD_AUDIO to request.
                permissionStringList.remove(Manifest.permission.ACCESS_FINE_LOCATION)
                if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
                    permissionStringList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
                if (permissionStringList.size > 0){
                    ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), requestCode)
                }
                // Advances right away without checking goToNextPage, while any remaining system
                // prompt is still answered later through onRequestPermissionsResult.
                onClick(type)
                dialog.dismiss()
            }
            .show()
    }

    //  POST ANDROID 11 POP UP FOR USERS WHO ALREADY GRANTED FINE LOCATION
    fun addLocationPermissionPopUpFor11(permissionStringList: ArrayList<String>, requestCode: Int, type: String?){


        Log.v("LocationPermission", "Version : ${Build.VERSION.SDK_INT}")

        AlertDialog.Builder(this)
            .setIcon(R.drawable.icon_location)
            .setTitle(String.format(resources.getString(R.string.location_permission_popup_title), resources.getString(R.string.app_name)))
            .setMessage(resources.getString(
                R.string.location_permission_popup_description_android_11
            ))
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), requestCode)
                RxBus.getInstance().post(LocationPermissionAskedEvent())
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                RxBus.getInstance().post(LocationPermissionAskedEvent())
                val sharedPreferences = getSharedPreferences("Ask Location Permission", Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean("Ask Location Permission", true).apply()
                // The list holds only background location, so after this removal it is empty, no
                // request is made, and the flow advances with type.
                permissionStringList.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                if (permissionStringList.size > 0){
                    ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), requestCode)
                }
                onClick(type)
                dialog.dismiss()
            }
            .show()
    }


    // The following start the facebook login process
    private fun startFacebookLogin() {
        // The config's permission list is used when it has entries; otherwise the request falls
        // back to "email".
        val configParams = BelravelAccountManager.getAuthAccountConfig(AuthenticationType.FACEBOOK)

        if (configParams.permissions.size > 0) {
            for (perm in configParams.permissions) {
                DLog.v("SSO|Facebook", "Facebook LoginButton Permission: $perm")
            }

            LoginManager.getInstance().logInWithReadPermissions(
                this,
                configParams.permissions
            )
        }
        //we have to request something in the event that the config is empty
        else {
            LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("email")
            )
        }
        //ProfileTracker will be called when the login completes.
        this.profileTracker = object : ProfileTracker() {
            override fun onCurrentProfileChanged(
                oldProfile: Profile?,
                currentProfile: Profile?
            ) {
                runOnUiThread {
                    //This is the call to /ticket that lets our server know that FB has a token
                    authenticateWithThirdPartyCreds(AuthenticationType.FACEBOOK)
                }
            }
        }
    }

    /**
     * Starts the SSO chain: a successful AUTHENTICATE loads the profile, and a successful profile
     * call ends the sequence.
     */
    private fun authenticateWithThirdPartyCreds(authType: AuthenticationType) {

        DLog.v("SSO|Facebook", "Calling /ticket for auth type: $authType")

        // The analytics event always reports BELRAVEL, whatever authType is used for the request.
        RxBus.getInstance().post(AnalyticsEventSSOLogin(AuthenticationType.BELRAVEL))
        BelravelAccountManager.authenticateUser(authType, mSSOCallback, null)
    }

    /**
     * Its success arrives in mSSOCallback.onSuccess, and any type other than AUTHENTICATE ends the
     * auth sequence.
     */
    private fun updateProfile() {
        BelravelAccountManager.getBasicUserProfile(mSSOCallback)
    }

    /**
     * Navigates with pageOnReturn, the page type stored by the handleActions call that started the
     * login.
     */
    private fun endAuthSequence() {

        if (goToNextPage){ onClick(pageOnReturn) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only Facebook request codes are forwarded, so other results are left to the superclass.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            DLog.v("SSO|Facebook", "onActivityResult() for FACEBOOK")
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Any success type other than AUTHENTICATE ends the sequence. A failure only logs, so the page
     * stays where it is.
     */
    private val mSSOCallback: BelravelAccountManager.AccountRequestListener = object : BelravelAccountManager.AccountRequestListener {
        override fun onSuccess(type: AccountRequestType?, extra: Any?) {
            when {
                type === AccountRequestType.AUTHENTICATE -> {
                    DLog.v(
                        "Facebook|SSO|Twitter|Amex",
                        "Successful FB/Twit/Amex login, so account exists.  loading user data now."
                    )
                    updateProfile()
                }
                type === AccountRequestType.GET_COMBINED_PROFILE -> {
                    DLog.v("SSO", "User profile successfully updated.  moving on to seat info")
                    endAuthSequence()
                }
                else -> {
                    endAuthSequence()
                }
            }
        }

        override fun onFailure(type: AccountRequestType?, response_code: Int, response: SSOErrorResponse?) {
            Log.e("SSO|Facebook,", "SSO callback failure for type:$type")
        }
    }

    /**
     * Runs the page's launch actions with nextPage set to false, so the page advances only where a
     * path ignores goToNextPage or a NEXT_PAGE action turns it back on.
     */
    override fun onLaunchActions(type: String?, actions: List<HashMap<String, String>>?) {
        //launching the native permissions + handling them after return
        handleActions(type, actions, false)

    }

    /**
     * Every result, whatever its request code, is first passed to PermissionUtil for location
     * state. The notification and location branches below use different codes, so at most one of
     * them runs.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // propagate location permission states to Rover
        PermissionUtil.propagateLocationPermsToRover(permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == notificationPermissionRequestCode) {

            // If notifications are granted, the push listener decides what happens next. Otherwise
            // the pending permissions are prompted for, or the flow advances when nothing else is
            // pending.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED) {
                // Granted notifications hand control to pushRegistrationListener, whose callbacks
                // go on to the pending permissions or the next page.
                BetterC2DMManager.optIn(true, pushRegistrationListener)
            }
            else if (permissionStringList.size > 0) {
                if (permissionStringList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    runOnUiThread {
                        addLocationPermissionPopUp(
                            permissionStringList,
                            permissionRequestCode,
                            pageOnReturn
                        )
                    }
                } else {
                    ActivityCompat.requestPermissions(this, permissionStringList.toTypedArray(), permissionRequestCode)
                }
            }
            else { if (goToNextPage){ onClick(pageOnReturn) } }
        }
        // Decides whether a location answer may advance. Example on API 31: fine location granted,
        // background not granted, rationale true, so the background dialog is shown and
        // goToNextPageAfterPermission stays as it was; when it is still false, the flow waits for
        // that dialog.
        if (requestCode == permissionRequestCode || requestCode == proximityPermissionRequestCode) {

            if(ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30+ with fine location granted, a true rationale for background
                    // location means it can still be requested, so the second explanatory dialog
                    // is shown. In that case goToNextPageAfterPermission keeps whatever value it
                    // already had; otherwise there is nothing more to ask and the flow moves on.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // Need to ask for this again, if so, still prompt the location permission again
                        addLocationPermissionPopUpFor11(arrayListOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION), requestCode, onboardingTypeForLocation)
                    } else
                        goToNextPageAfterPermission = true
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
                    RxBus.getInstance().post(LocationPermissionGrantedEvent(true))
                    GeofenceManager.init(application, true)
                    // goToNextPageAfterPermission is a field and is only ever set to true, so once
                    // set it stays true for the rest of this activity's life.
                    goToNextPageAfterPermission = true
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    goToNextPageAfterPermission = true
                }
            } else
                goToNextPageAfterPermission = true
            // Whenever fine location is held, the granted event and geofence setup run, even if
            // the background branch above already ran them.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                RxBus.getInstance().post(LocationPermissionGrantedEvent(true))
                GeofenceManager.init(application, true)
            }

            // An END_ONBOARDING action takes priority over the proximity opt-in dialog once the
            // permission answers allow the flow to move on.
            if (endOnReturn && goToNextPageAfterPermission) {
                endOnboarding()
            }
            else if (requestCode == proximityPermissionRequestCode) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // For gimbal or beacon requests with fine location granted, the answer to this
                    // opt-in dialog turns the "LOCATION" custom setting on or off. Both buttons
                    // advance on goToNextPage alone.
                    AlertDialog.Builder(this)
                        .setTitle(getString(R.string.gimbal_opt_in_title))
                        .setMessage(getString(R.string.gimbal_opt_in_description))
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            CustomSettingsManager.enable("LOCATION")
                            dialog.dismiss()
                            if (goToNextPage){ onClick(pageOnReturn) }
                        }
                        .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                            CustomSettingsManager.disable("LOCATION")
                            dialog.dismiss()
                            if (goToNextPage){ onClick(pageOnReturn) }
                        }
                        .show()
                } else {
                    if (goToNextPage && goToNextPageAfterPermission){ onClick(pageOnReturn) }
                }
            }
            else { if (goToNextPage && goToNextPageAfterPermission){ onClick(pageOnReturn) } }
        }
    }

    /**
     * Each stop clears the push manager's state, the same call the push listener makes after a
     * settings update or a registration error.
     */
    override fun onStop() {
        super.onStop()
        BetterC2DMManager.clearState()
    }

}
