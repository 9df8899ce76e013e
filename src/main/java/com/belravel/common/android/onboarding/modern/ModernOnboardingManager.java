package com.belravel.common.android.onboarding.modern;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.util.DLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The onboarding config (pages, their buttons and named styles, a version) loaded from the feed
 * server at CONFIG_PATH under the base URL, and what the user has seen of it. Onboarding is shown
 * while the config has pages and its version is not the one last seen to the end.
 */
public class ModernOnboardingManager implements OnboardingConfig {

    public static final String CONFIG_PATH = "onboarding/config.json";

    private static final String PREFS = "modern onboarding";
    private static final String KEY_VIEWED_VERSION = "viewed version";
    private static final String KEY_VIEWED_PAGE = "viewed page";

    private static ModernOnboardingManager instance;

    private final Context context;
    private volatile OnboardingData data;

    /**
     * The config file as it is written.
     */
    static class OnboardingData {
        String version;
        String primaryStyle;
        Map<String, Style> styles;
        List<Page> pages;
    }

    private ModernOnboardingManager(Context context) {
        this.context = context;
    }

    /**
     * Starts loading the config in the background; until it has arrived there are no pages to show.
     */
    public static void init(Context context, String baseUrl) {
        final ModernOnboardingManager manager = new ModernOnboardingManager(context.getApplicationContext());
        instance = manager;
        Request request = new Request.Builder().url(baseUrl + CONFIG_PATH).build();
        FeedRequest.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DLog.e("Onboarding config not loaded", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        manager.data = new Gson().fromJson(response.body().string(), OnboardingData.class);
                    } else {
                        DLog.v("Onboarding", "Onboarding config answered " + response.code());
                    }
                } catch (JsonParseException e) {
                    DLog.e("Onboarding config unreadable", e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public static synchronized ModernOnboardingManager getInstance() {
        if (instance == null) {
            instance = new ModernOnboardingManager(null);
        }
        return instance;
    }

    private List<Page> pages() {
        OnboardingData d = data;
        return d == null ? null : d.pages;
    }

    private Style style(String name) {
        OnboardingData d = data;
        return d == null || d.styles == null || name == null ? null : d.styles.get(name);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean hasOnBoardingPagesToShow() {
        OnboardingData d = data;
        if (d == null || d.pages == null || d.pages.isEmpty() || context == null) {
            return false;
        }
        return !String.valueOf(d.version).equals(prefs(context).getString(KEY_VIEWED_VERSION, null));
    }

    public Page getFirstPage() {
        List<Page> pages = pages();
        return pages == null || pages.isEmpty() ? null : pages.get(0);
    }

    public Page getPage(String id) {
        List<Page> pages = pages();
        if (pages != null) {
            for (Page page : pages) {
                if (page.getId() != null && page.getId().equals(id)) {
                    return page;
                }
            }
        }
        return null;
    }

    /**
     * The page's place in the config, counted from 1; 0 for a page not in it.
     */
    public int getPageNumber(Page page) {
        List<Page> pages = pages();
        if (pages != null && page != null) {
            for (int i = 0; i < pages.size(); i++) {
                if (pages.get(i).getId() != null && pages.get(i).getId().equals(page.getId())) {
                    return i + 1;
                }
            }
        }
        return 0;
    }

    public int getTotalPages() {
        List<Page> pages = pages();
        return pages == null ? 0 : pages.size();
    }

    public Style getPrimaryStyle() {
        OnboardingData d = data;
        return d == null ? null : style(d.primaryStyle);
    }

    /**
     * The page's own style, else the primary one.
     */
    public Style getStyleForPage(Page page) {
        Style style = page == null ? null : style(page.getStyle());
        return style != null ? style : getPrimaryStyle();
    }

    /**
     * The button's style, else the primary one, else an empty style (default look).
     */
    public Style getUnselectedStyleForButton(Button button) {
        Style style = button == null ? null : style(button.getUnselectedStyle());
        if (style == null) {
            style = getPrimaryStyle();
        }
        return style != null ? style : new Style();
    }

    public void viewedPage(Context context, String pageId) {
        prefs(context).edit().putString(KEY_VIEWED_PAGE, pageId).apply();
    }

    /**
     * Onboarding was seen to the end: this version is not shown again.
     */
    public void viewedVersion(Context context) {
        OnboardingData d = data;
        prefs(context).edit().putString(KEY_VIEWED_VERSION, String.valueOf(d == null ? null : d.version)).apply();
    }
}
