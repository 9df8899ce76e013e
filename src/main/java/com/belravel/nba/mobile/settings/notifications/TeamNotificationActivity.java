/*
 * Lets the user switch each push notification category of one team on or off, and keeps each
 * category's paired on/off checkboxes in step with requests sent through BetterC2DMManager.
 * onCreate reads the team from the intent. populateViews then loads that team's tag data,
 * setupList turns it into rows, and populateList inflates one row with an on box and an off box
 * per visible tag, plus an All row. A click on a tag box flips its pair, records the changed boxes
 * in newBoxes and oldBoxes, and sends one update. The listener callbacks hide the spinner, clear
 * pending and, on error, restore the recorded boxes.
 */
package com.belravel.nba.mobile.settings.notifications;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.FontService;
import com.belravel.common.android.util.Popup;
import com.belravel.nba.mobile.application.team.CricketTeamList;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.c2dm.NotificationTags;
import com.belravel.nba.mobile.settings.application.ApplicationSettingsActivity;

import nz.org.nzcricket.R;

import java.util.ArrayList;
import java.util.Collections;

public class TeamNotificationActivity extends YinzMenuActivity implements BetterC2DMManager.RegistrationListener, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Intent extra key; its value must be a parcelable CricketTeamList.CricketTeam, as
     * TeamPickerActivity puts it.
     */
    public static final String EXTRA_TEAM = "Team Notification Activity Team";

    private LinearLayout listFrame;
    private CricketTeamList.CricketTeam team;
    private NotificationTags tag_data;
    /**
     * Set once a single tag is switched on; while true, a registration success does not reset the
     * boxes to the default tags.
     */
    private boolean isRegisterWhileSingle = false;
    /**
     * Last clicked view, clicked again in code after the notification permission is granted.
     */
    private View notificationViewClicked;
    private ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow> rows;
    /**
     * enableBoxes and disableBoxes are filled together, one entry per visible tag, and
     * checkBoxForId finds a box by the tag_id of the NotificationTag stored as its view tag.
     */
    private ArrayList<CheckBox> enableBoxes;
    private ArrayList<CheckBox> disableBoxes;
    /**
     * Boxes checked (newBoxes) and unchecked (oldBoxes) by the latest tag request;
     * onSettingsUpdateError rechecks oldBoxes and unchecks newBoxes to undo it.
     */
    private CheckBox[] newBoxes;
    private CheckBox[] oldBoxes;
    private CheckBox enableAllCheckBox;
    private CheckBox disableAllCheckBox;
    /**
     * Starts true and is cleared by setupList if any visible tag is off; it sets the initial state
     * of the All row.
     */
    private boolean allEnabled = true;
    /**
     * Volatile since it is written from the manager callbacks, which post their view work through
     * runOnUiThread; true while an opt-in or All request is outstanding.
     */
    private volatile boolean pending;

    /**
     * populateViews reads team and rows, so both are assigned before the base onCreate runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        team = getIntent().getParcelableExtra(EXTRA_TEAM);
        rows = new ArrayList<ApplicationSettingsActivity.ApplicationSettingsRow>();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void populateTitlebar() {
        super.populateTitlebar();
        setTitle(getString(R.string.action_settings));
    }

    @Override
    protected void populateViews() {
        setContentView(R.layout.notifications_settings_activity);

        listFrame = findViewById(R.id.table_list_frame);

        disableBoxes = new ArrayList<>();
        enableBoxes = new ArrayList<>();

        // Tag data is looked up by team id, so each team has its own list of categories.
        tag_data = BetterC2DMManager.getTeamTagData(team.getId());

        setupList();

        populateList();
    }

    private void setupList() {

        // The header and All rows are added only when the team has at least one tag; with none the
        // list stays empty.
        if (tag_data.size() > 0) {

            DLog.v("PushSettings", " tag_data" + tag_data.toString());

            //NOTIFICATIONS: header

            ApplicationSettingsActivity.ApplicationSettingsRow header = new ApplicationSettingsActivity.ApplicationSettingsRow("NOTIFICATIONS", ApplicationSettingsActivity.ApplicationSettingsRow.Type.HEADER);
            rows.add(header);

            //enable all notifications
            ApplicationSettingsActivity.ApplicationSettingsRow enableAll = new ApplicationSettingsActivity.ApplicationSettingsRow("All", ApplicationSettingsActivity.ApplicationSettingsRow.Type.NOTIFICATIONS_ALL);
            rows.add(enableAll);
        }

        for (NotificationTag tag : tag_data) {
            if (tag.hidden)
                continue;

            // Without the notification permission each shown tag is marked off, so its boxes and
            // the All row start in the off state; no prompt is shown here.
            if (!hasNotificationPermission(false)) {
                tag.enabled = false;
            }

            ApplicationSettingsActivity.ApplicationSettingsRow enableSetting = new ApplicationSettingsActivity.ApplicationSettingsRow(tag);
            rows.add(enableSetting);

            if (!tag.enabled) {
                allEnabled = false;
            }
        }
    }

    private void populateList() {

        View row;

        // Rows are added to listFrame in list order: header, All, then one row per visible tag.
        for (ApplicationSettingsActivity.ApplicationSettingsRow rowData: rows) {
            switch (rowData.type) {

                case HEADER:
                    row = getHeaderRow(rowData);
                    break;

                case NOTIFICATION_SETTING:
                    row = getEnableSettingRow(rowData);

                    NotificationTag tag = rowData.tag;

                    CheckBox enableCheckBox = row.findViewById(R.id.setting_enabled_checkbox);
                    enableCheckBox.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

                    CheckBox disableCheckBox = row.findViewById(R.id.setting_disabled_checkbox);
                    disableCheckBox.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

                    TextView labelTextView = row.findViewById(R.id.setting_label);
                    labelTextView.setText(tag.description);

                    //set up enable checkbox
                    enableCheckBox.setOnClickListener(this);
                    enableCheckBox.setChecked(tag.enabled);
                    // Both boxes carry the same NotificationTag, so a click handler can reach the
                    // tag and find the partner box by tag_id.
                    enableCheckBox.setTag(tag);
                    disableCheckBox.setChecked(!tag.enabled);
                    disableCheckBox.setOnClickListener(this);
                    disableCheckBox.setTag(tag);

                    // Added to both lists at the same point, so the two lists hold the same tags
                    // in the same order.
                    enableBoxes.add(enableCheckBox);
                    disableBoxes.add(disableCheckBox);
                    break;

                case NOTIFICATIONS_ALL:
                    row = getEnableSettingRow(rowData);

                    CheckBox enableCheckBox2 = row.findViewById(R.id.setting_enabled_checkbox);
                    enableCheckBox2.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

                    CheckBox disableCheckBox2 = row.findViewById(R.id.setting_disabled_checkbox);
                    disableCheckBox2.setTypeface(FontService.primaryRegular(), Typeface.NORMAL);

                    enableCheckBox2.setChecked(allEnabled);
                    disableCheckBox2.setChecked(!allEnabled);

                    // The All boxes use their own listener instead of onClick and are kept out of
                    // enableBoxes and disableBoxes.
                    enableCheckBox2.setOnClickListener(allButtonClicked);
                    disableCheckBox2.setOnClickListener(allButtonClicked);

                    enableAllCheckBox = enableCheckBox2;
                    disableAllCheckBox = disableCheckBox2;

                    break;

                // Unknown row types are skipped without adding a view.
                default:
                    continue;
            }

            listFrame.addView(row);
        }
    }

    private View getEnableSettingRow(ApplicationSettingsActivity.ApplicationSettingsRow row) {
        View hRow = inflate.inflate(R.layout.settings_item_enable, null);
        format.formatTextView(hRow, R.id.setting_label, row.header);
        return hRow;
    }

    private View getHeaderRow(ApplicationSettingsActivity.ApplicationSettingsRow row) {
        View hRow = inflate.inflate(R.layout.table_header_row, null);
        format.formatTextView(hRow, R.id.table_header_row_text, row.header);
        return hRow;
    }

    @Override
    public void onClick(View v) {

        // While a request is outstanding every click is ignored, so the paired boxes and the undo
        // arrays are not overwritten mid-request.
        if (pending) {
            DLog.v("Pending request, returning");
            return;
        }

        notificationViewClicked = v;

        // Switching a tag on needs the permission; if it is missing, a request is started, the box
        // is reverted, and onRequestPermissionsResult replays this click once it is granted.
        if (enableBoxes.contains(v) && !hasNotificationPermission(true)) {
            if (enableBoxes.contains(v)) {
                ((CheckBox) v).setChecked(false);
            }
            return;
        }

        if (enableBoxes.contains(v)) {
            //turn on

            CheckBox turningOff;

            CheckBox turningOn = (CheckBox) v;

            //get the associated tag
            NotificationTag thisTag = (NotificationTag) v.getTag();
            // The shared tag object is changed in place, so setDefaultTags later reads this value.
            thisTag.enabled = true;

            //set new state
            turningOff = checkBoxForId(disableBoxes, thisTag.tag_id);

            turningOff.setChecked(false);

            //do nothing if already checked
            if (!turningOn.isChecked()) {
                DLog.v(thisTag.description + " already on, do nothing");
                turningOn.setChecked(true);
                return;
            }

            turningOn.setChecked(true);

            // Recorded before any request so onSettingsUpdateError can revert this pair.
            newBoxes = new CheckBox[] {turningOn};
            oldBoxes = new CheckBox[] {turningOff};

            //check for an associated exclusive group
            if (thisTag.exclusive_id.length() > 0) {

                CheckBox thisExclusiveEnabledBox = checkBoxForId(enableBoxes, thisTag.exclusive_id);

                NotificationTag exclusiveTag = (NotificationTag) thisExclusiveEnabledBox.getTag();

                CheckBox thisExclusiveDisabledBox = checkBoxForId(disableBoxes, thisTag.exclusive_id);

                NotificationTag exclusiveDisableTag = (NotificationTag) thisExclusiveDisabledBox.getTag();

                // If the exclusive partner is on, both changes go in one request, e.g. tags {this,
                // partner} with values {true, false}, and the undo arrays cover all four boxes.
                if (thisExclusiveEnabledBox.isChecked()) {
                    //turn off associated exclusive group
                    thisExclusiveDisabledBox.setChecked(true);

                    thisExclusiveEnabledBox.setChecked(false);

                    newBoxes = new CheckBox[] {turningOn, thisExclusiveDisabledBox};
                    oldBoxes = new CheckBox[] {turningOff, thisExclusiveEnabledBox};

                    changeSettingStatus(new String[] {thisTag.tag_id, thisTag.exclusive_id}, new boolean[] {true, false});

                    DLog.v("turning off exclusive for: " + thisTag.exclusive_id);

                    // Returns before the opt-in check, so isRegisterWhileSingle is left unchanged
                    // on this path.
                    return;
                } else {
                    DLog.v(thisTag.exclusive_id + " already off, do nothing");
                    thisExclusiveDisabledBox.setChecked(true);
                    thisExclusiveEnabledBox.setChecked(false);
                }
            }

            // When the user has not opted in to push yet, the opt-in is sent instead of a tag
            // update, and enableNotifications sets pending.
            if (!BetterC2DMManager.HAS_OPTED_IN) {
                //push needs to be turned on
                enableNotifications();

            } else {
                //turn on the notification
                changeSettingStatus(thisTag.tag_id, true);

            }

            DLog.v("turning on: " + thisTag.description);

            //we are not defaulting now
            isRegisterWhileSingle = true;

        } else if (disableBoxes.contains(v)) {
            CheckBox turningOff = (CheckBox) v;

            //get the associated tag
            NotificationTag thisTag = (NotificationTag) v.getTag();

            thisTag.enabled = false;

            // The partner on box is found by tag_id and cleared before any request.
            CheckBox turningOn = checkBoxForId(enableBoxes, thisTag.tag_id);

            //set new state
            turningOn.setChecked(false);

            //if already off, do nothing
            if (turningOff.isChecked()) {
                turningOff.setChecked(true);

                // On a failed update these let onSettingsUpdateError recheck the on box and
                // uncheck the off box.
                newBoxes = new CheckBox[] {turningOff};
                oldBoxes = new CheckBox[] {turningOn};

                changeSettingStatus(thisTag.tag_id, false);
                DLog.v("turning off: " + thisTag.description);

            } else {
                DLog.v(thisTag.description + " already off, do nothing");

                turningOff.setChecked(true);

            }
        }
    }

    /**
     * Linear search by tag_id; when no box matches it returns a new CheckBox that is not in the
     * layout, so callers never get null and changes to that box show nothing.
     */
    private CheckBox checkBoxForId(ArrayList<CheckBox> boxes, String tagId) {
        for (CheckBox box : boxes) {
            if (((NotificationTag) box.getTag()).tag_id.equals(tagId)) {
                return box;
            }
        }

        return new CheckBox(this);
    }

    /**
     * Sets pending before opting in, so clicks are ignored until onRegistrationSuccess or
     * onRegistrationError clears it.
     */
    private void enableNotifications() {
        //need to opt in
        pending = true;

        changeNotificationStatus(true, true);
    }

    /**
     * Only Android 13 (TIRAMISU) and later need the runtime POST_NOTIFICATIONS permission, so
     * earlier versions return true. When requestIfMissing is set, the system prompt is started
     * with request code 6, which onRequestPermissionsResult matches.
     */
    private boolean hasNotificationPermission(boolean requestIfMissing) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                //request it
                if (requestIfMissing) {
                    requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 6);
                }

                return false;
            }
        }

        return true;
    }
    /**
     * Shows the spinner if asked, then asks the manager to opt in or out with this activity as the
     * listener for the result.
     */
    private void changeNotificationStatus(boolean sendingOn, boolean spinner) {
        if (spinner) {
            postShowSpinner();
        }

        DLog.v("APP C2DM Settings", "Calling optIn in changeNotificationStatus");
        BetterC2DMManager.optIn(sendingOn, this);
    }

    /**
     * Sends one tag change for this team; the result arrives through onSettingsUpdateSuccess or
     * onSettingsUpdateError.
     */
    private void changeSettingStatus(String tag, boolean sendingOn, boolean spinner) {

        if (spinner) {
            postShowSpinner();
        }

        BetterC2DMManager.updateTeamSetting(team.getId(), tag , sendingOn, this);
    }

    private void changeSettingStatus(String tag, boolean sendingOn) {
        changeSettingStatus(tag, sendingOn, true);
    }

    /**
     * Sends several tag changes in one request; tags and sendingOns are matched by index.
     */
    private void changeSettingStatus(String[] tags, boolean[] sendingOns, boolean spinner) {
        if (spinner) {
            postShowSpinner();
        }

        BetterC2DMManager.updateTeamSetting(team.getId(), tags, sendingOns, this);
    }

    private void changeSettingStatus(String[] tags, boolean[] sendingOns) {
        changeSettingStatus(tags, sendingOns, true);
    }

    /**
     * The spinner is hidden and pending cleared before the code is handled, so clicks work again
     * even while the popup is open.
     */
    public void onRegistrationSuccess(BetterC2DMManager.C2DMCode code) {
        postHideSpinner();
        pending = false;

        switch(code) {
            case REGISTRATION_SUCCESS:
                // After successful registration, sync the checkboxes with the default tags
                DLog.v("APP C2DM Settings", "Registration success.  Setting default tags.");
                // The box updates are posted to the UI thread; the default tags are applied only
                // when no single tag was switched on before registration finished.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isRegisterWhileSingle)
                            setDefaultTags();
                    }
                });

                Popup.popup(this, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int w) {

                        }
                }, "Registration Successful", "You are now registered to receive notifications! " +
                "You can disable the service or adjust your category selections here in Settings at any time.");
                break;

            case UNREGISTRATION_SUCCESS:
                Popup.popup(this, "Unregistered Device", "You are no longer registered to receive push notifications.");
                break;

            default:
        }
    }

    /**
     * Copies each tag's enabled value into its boxes and builds index-matched arrays of ids and
     * values, which this method only logs.
     */
    private void setDefaultTags()
    {
        // Collect the default tag values
        String[] tags = new String[tag_data.size()];
        boolean[] values = new boolean[tag_data.size()];

        for (int i = 0; i < tag_data.size(); i++){
            NotificationTag tag = tag_data.get(i);
            tags[i] = tag.tag_id;
            values[i] = tag.enabled;
            CheckBox thisTurningOn = checkBoxForId(enableBoxes, tag.tag_id);
            CheckBox thisTurningOff = checkBoxForId(disableBoxes, tag.tag_id);

            //make sure the checkboxes are up to date
            thisTurningOff.setChecked(!tag.enabled);
            thisTurningOn.setChecked(tag.enabled);
        }

        // Log the default values
        DLog.v("APP C2DM Settings", "Submitting change request for default tags: ");
        for (int i = 0; i < tags.length; i++){
            DLog.v("tags[" + i + "] = " + tags[i]);
            DLog.v("values[" + i + "] = " + values[i]);
        }
    }

    /**
     * Each known error code shows its own popup; other codes only hide the spinner and clear
     * pending.
     */
    public void onRegistrationError(BetterC2DMManager.C2DMCode code) {
        postHideSpinner();
        pending = false;

        switch(code) {
            case REGISTRATION_ERROR_GENERAL:
                Popup.popup(this, "Registration Error", "There was a problem registering your device.  Please check your network connection and try again.");
                break;
            case UNREGISTRATION_ERROR_GENERAL:
                Popup.popup(this, "Unregistration Error", "There was a problem unregistering your device.  Please check your network connection and try again.");
                break;

            case REGISTRATION_ERROR_DEVICE_ID:
                Popup.popup(this, "Registration Error", "Your device is not currently supported for push notifications.  So that we can attempt to support your device in the future, please contact support@vendor.example and specify your device model and OS version.");
                break;

            default: // nothing
        }

    }

    public void onSettingsUpdateSuccess() {
        postHideSpinner();
        pending = false;
    }

    /**
     * Reverts the boxes recorded by the last single-tag or exclusive-pair change, on the UI
     * thread.
     */
    public void onSettingsUpdateError() {
        postHideSpinner();
        pending = false;
        Popup.popup(this, getResources().getString(R.string.push_error_title), getResources().getString(R.string.push_error_message));
        //undo changes
        runOnUiThread(new Runnable() {
            public void run() {
                if (oldBoxes != null && newBoxes != null) {

                    for (int i = 0; i < oldBoxes.length; ++i) {
                        oldBoxes[i].setChecked(true);
                    }

                    for (int i = 0; i < newBoxes.length; ++i) {
                        newBoxes[i].setChecked(false);
                    }
                }
            }
        });
    }

    /**
     * Handles both All boxes: the clicked box decides the value, and the team defaults are sent
     * with their own listener, so newBoxes and oldBoxes stay as they were.
     */
    private View.OnClickListener allButtonClicked = v -> {
        postShowSpinner();

        if (pending) {
            return;
        }

        pending = true;

        // Clicking the on box gives true and the off box false.
        boolean on = enableAllCheckBox == v;

        enableAllCheckBox.setChecked(on);
        disableAllCheckBox.setChecked(!on);

        final boolean enabling = on;

        // The registration callbacks are empty and only the settings callbacks act. On success
        // every tag pair is set to the chosen value, and on error only the All pair is flipped
        // back.
        BetterC2DMManager.registerTeamDefaults(Collections.singletonList(team.getId()), enabling, new BetterC2DMManager.RegistrationListener() {
            @Override
            public void onRegistrationSuccess(BetterC2DMManager.C2DMCode c2DMCode) {

            }

            @Override
            public void onRegistrationError(BetterC2DMManager.C2DMCode c2DMCode) {

            }

            @Override
            public void onSettingsUpdateSuccess() {
                postHideSpinner();

                pending = false;

                runOnUiThread(() -> {
                    setAllCheckBoxes(enabling);
                    enableAllCheckBox.setChecked(enabling);
                    disableAllCheckBox.setChecked(!enabling);
                });
            }

            @Override
            public void onSettingsUpdateError() {
                pending = false;
                postHideSpinner();

                //undo changes
                runOnUiThread(() -> {
                        enableAllCheckBox.setChecked(!enabling);
                        disableAllCheckBox.setChecked(enabling);
                });
            }
        });
    };

    /**
     * Sets each tag pair to the given value by tag_id; hidden tags have no boxes, so their lookup
     * gets a box that is not shown.
     */
    private void setAllCheckBoxes(boolean checked) {
        for (int i = 0; i < tag_data.size(); i++) {
            NotificationTag tag = tag_data.get(i);

            CheckBox enableBox = checkBoxForId(enableBoxes, tag.tag_id);
            CheckBox disableBox = checkBoxForId(disableBoxes, tag.tag_id);

            if (enableBox != null && disableBox != null) {
                disableBox.setChecked(!checked);
                enableBox.setChecked(checked);
            }
        }
    }

    /**
     * Request code 6 is the one used by hasNotificationPermission. After the manager is told the
     * prompt was answered, a grant replays the saved click, so the tag that triggered the prompt
     * is switched on without a second tap.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 6) {
            BetterC2DMManager.onAcked();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    //continue with change
                    notificationViewClicked.performClick();
                }
            }
        }
    }

    @Override
    public int getAnalyticsMajorResource() {
        return R.string.analytics_res_major_push_settings_team;
    }
}
