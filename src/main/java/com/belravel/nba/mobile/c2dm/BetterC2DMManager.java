package com.belravel.nba.mobile.c2dm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.config.ConfigLoader;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import nz.org.nzcricket.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Push opt-in and push categories (tags), league-wide and per team. The tags and their defaults
 * come from the push tags config that ships with the app; the device's opt-in and every change go
 * to the push-settings endpoint under config_base_url (push/register, push/settings, push/team) as
 * form posts, and only a change the server accepts is saved as the device's setting. Listeners are
 * called on the main thread.
 */
public class BetterC2DMManager {

    public interface RegistrationListener {
        void onRegistrationSuccess(C2DMCode code);

        void onRegistrationError(C2DMCode code);

        void onSettingsUpdateSuccess();

        void onSettingsUpdateError();
    }

    public enum C2DMCode {
        REGISTRATION_SUCCESS, UNREGISTRATION_SUCCESS, REGISTRATION_ERROR_GENERAL,
        UNREGISTRATION_ERROR_GENERAL, REGISTRATION_ERROR_DEVICE_ID
    }

    private static final String CONFIG_NAME = "push_tags";
    private static final String PREFS = "push_settings";

    public static boolean HAS_OPTED_IN;
    /**
     * The user has answered the push prompt.
     */
    public static boolean HAS_ACKED;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Raised by clearState: answers to requests sent before it reach no listener.
     */
    private static volatile int generation;

    static {
        HAS_OPTED_IN = prefs().getBoolean("opted_in", false);
        HAS_ACKED = prefs().getBoolean("acked", false);
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String deviceId() {
        String id = prefs().getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs().edit().putString("device_id", id).apply();
        }
        return id;
    }

    private static void saveFlags() {
        prefs().edit().putBoolean("opted_in", HAS_OPTED_IN).putBoolean("acked", HAS_ACKED).apply();
    }

    /**
     * The league's tags, each enabled as last saved or else by its default.
     */
    public static NotificationTags getTagData() {
        NotificationTags tags = new NotificationTags(ConfigLoader.retrieveConfig(CONFIG_NAME).getChildWithName("LeagueTags"));
        for (NotificationTag tag : tags) {
            tag.enabled = prefs().getBoolean(leagueKey(tag.tag_id), tag.enabled_by_default);
        }
        return tags;
    }

    /**
     * The team tags for one team, each enabled as last saved for that team or else by its default.
     */
    public static NotificationTags getTeamTagData(String teamId) {
        NotificationTags tags = new NotificationTags(ConfigLoader.retrieveConfig(CONFIG_NAME).getChildWithName("TeamTags"));
        for (NotificationTag tag : tags) {
            tag.enabled = prefs().getBoolean(teamKey(teamId, tag.tag_id), tag.enabled_by_default);
        }
        return tags;
    }

    private static String leagueKey(String tagId) {
        return "tag/" + tagId;
    }

    private static String teamKey(String teamId, String tagId) {
        return "team/" + teamId + "/" + tagId;
    }

    public static void onAcked() {
        HAS_ACKED = true;
        saveFlags();
    }

    /**
     * Forgets the requests in flight: their answers still save what the server accepted, but reach
     * no listener (e.g. a screen that has stopped).
     */
    public static void clearState() {
        generation++;
    }

    /**
     * Registers (on) or unregisters (off) this device for push.
     */
    public static void optIn(final boolean on, final RegistrationListener listener) {
        FormBody body = new FormBody.Builder()
                .add("device", deviceId())
                .add("app", BaseApplication.getInstance().getString(R.string.app_id))
                .add("opt_in", on ? "1" : "0")
                .build();
        post("push/register", body, new Answer() {
            @Override
            void accepted() {
                HAS_OPTED_IN = on;
                saveFlags();
            }

            @Override
            void notifyListener(boolean ok) {
                if (ok) {
                    listener.onRegistrationSuccess(on ? C2DMCode.REGISTRATION_SUCCESS : C2DMCode.UNREGISTRATION_SUCCESS);
                } else {
                    listener.onRegistrationError(on ? C2DMCode.REGISTRATION_ERROR_GENERAL : C2DMCode.UNREGISTRATION_ERROR_GENERAL);
                }
            }
        }, listener);
    }

    /**
     * Sets league tags: tags[i] on or off as values[i].
     */
    public static void updateSetting(String[] tags, boolean[] values, RegistrationListener listener) {
        sendSettings("push/settings", null, tags, values, listener);
    }

    public static void updateTeamSetting(String teamId, String tag, boolean on, RegistrationListener listener) {
        updateTeamSetting(teamId, new String[] {tag}, new boolean[] {on}, listener);
    }

    /**
     * Sets one team's tags in one request, so they are accepted or refused together.
     */
    public static void updateTeamSetting(String teamId, String[] tags, boolean[] values, RegistrationListener listener) {
        sendSettings("push/team", teamId, tags, values, listener);
    }

    /**
     * Turns every team tag of each team on or off, one request per team; the listener (may be
     * null) hears once, after the last team or at the first refusal.
     */
    public static void registerTeamDefaults(final List<String> teamIds, final boolean enabled, final RegistrationListener listener) {
        registerTeamDefaults(teamIds, 0, enabled, listener);
    }

    private static void registerTeamDefaults(final List<String> teamIds, final int index, final boolean enabled, final RegistrationListener listener) {
        NotificationTags tagData = getTeamTagData(teamIds.get(index));
        String[] tags = new String[tagData.size()];
        boolean[] values = new boolean[tagData.size()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = tagData.get(i).tag_id;
            values[i] = enabled;
        }
        boolean last = index == teamIds.size() - 1;
        sendSettings("push/team", teamIds.get(index), tags, values, last ? listener : new RegistrationListener() {
            @Override
            public void onRegistrationSuccess(C2DMCode code) {
            }

            @Override
            public void onRegistrationError(C2DMCode code) {
            }

            @Override
            public void onSettingsUpdateSuccess() {
                registerTeamDefaults(teamIds, index + 1, enabled, listener);
            }

            @Override
            public void onSettingsUpdateError() {
                if (listener != null) {
                    listener.onSettingsUpdateError();
                }
            }
        });
    }

    private static void sendSettings(String path, final String teamId, final String[] tags, final boolean[] values, final RegistrationListener listener) {
        FormBody.Builder body = new FormBody.Builder().add("device", deviceId());
        if (teamId != null) {
            body.add("team", teamId);
        }
        for (int i = 0; i < tags.length; i++) {
            body.add(tags[i], values[i] ? "1" : "0");
        }
        post(path, body.build(), new Answer() {
            @Override
            void accepted() {
                SharedPreferences.Editor editor = prefs().edit();
                for (int i = 0; i < tags.length; i++) {
                    editor.putBoolean(teamId == null ? leagueKey(tags[i]) : teamKey(teamId, tags[i]), values[i]);
                }
                editor.apply();
            }

            @Override
            void notifyListener(boolean ok) {
                if (ok) {
                    listener.onSettingsUpdateSuccess();
                } else {
                    listener.onSettingsUpdateError();
                }
            }
        }, listener);
    }

    /**
     * What to do with the server's answer: save on a 2xx, then tell the listener.
     */
    private abstract static class Answer {
        abstract void accepted();

        abstract void notifyListener(boolean ok);
    }

    private static void post(final String path, FormBody body, final Answer answer, final RegistrationListener listener) {
        final int sentIn = generation;
        String url = BaseApplication.getInstance().getString(R.string.config_base_url) + path;
        FeedRequest.CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.e("Push request failed: " + path, e);
                deliver(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                DLog.v("PushSettings", path + " answered " + response.code());
                if (ok) {
                    answer.accepted();
                }
                deliver(ok);
            }

            private void deliver(final boolean ok) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null && sentIn == generation) {
                            answer.notifyListener(ok);
                        }
                    }
                });
            }
        });
    }
}
