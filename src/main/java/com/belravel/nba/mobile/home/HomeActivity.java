/*
 * Loads the menu feed through the loading base class and parses it into MenuData. When the feed
 * arrives, the drawer list gets the item titles and the pager gets one page per Tab node. A drawer
 * tap closes the drawer and hands the YCUrl at the same position to the URL resolver. On each
 * resume the screen requests inline ads, pushes any non-empty result to the registered consumers
 * and keeps it, so consumers that register later get it at once. Onboarding is launched at most
 * once per screen instance, and the check runs both at creation and when the menu arrives.
 */
package com.belravel.nba.mobile.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingActivity;
import com.belravel.common.android.ui.tabs.SlidingTabLayout;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.application.IntegrationInitializer;
import com.belravel.nba.mobile.application.NBAMobileApplication;
import com.belravel.nba.mobile.home.fragment.HomeFragmentPagerAdapter;
import com.belravel.nba.mobile.home.fragment.InlineAdConsumer;
import com.belravel.nba.mobile.home.fragment.InlineAdsProvider;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home screen: the side menu from the menu feed (each entry opens its link through the URL
 * resolver) and the news tabs of the same feed. Menu feed:
 * {@code <Menu><Item><Title/><YCUrl/></Item>... <Tab><Title/><Path/></Tab>...</Menu>}.
 */
public class HomeActivity extends RxLoadingActivity<HomeActivity.MenuData> implements AdapterView.OnItemClickListener, InlineAdsProvider {

    private DrawerLayout drawer;
    private ActionBarDrawerToggle drawerToggle;
    private ListView menuList;
    private ViewPager pager;
    private SlidingTabLayout tabs;
    /**
     * The last parsed feed; onItemClick looks up its ycUrls by the tapped row position.
     */
    private MenuData menu;
    /**
     * Set once onboarding has been launched, so startOnboardingIfNeeded launches it no more than
     * once per screen instance.
     */
    private boolean onboardingStarted;
    /**
     * The last non-empty inline ads received; null until the first set arrives.
     */
    private AdsData.InlineAds inlineAds;
    /**
     * The lists currently waiting for ads; registerInlineAdsConsumer skips duplicates, so each
     * consumer appears once.
     */
    private final ArrayList<InlineAdConsumer> inlineAdConsumers = new ArrayList<>();

    public static class MenuData {
        public final ArrayList<String> titles = new ArrayList<>();
        public final ArrayList<String> ycUrls = new ArrayList<>();
        public final ArrayList<HomeFragmentPagerAdapter.Tab> tabs = new ArrayList<>();

        public MenuData(Node root) {
            // Titles and ycUrls are filled in the same loop, so index i of each belongs to the
            // same Item node, which lets a drawer row position map to its link. For example, items
            // News then Video give titles [News, Video], and a tap at position 1 resolves the
            // second YCUrl.
            for (Node item : root.getChildrenWithName("Item")) {
                titles.add(item.getTextForChild("Title"));
                ycUrls.add(item.getTextForChild("YCUrl"));
            }
            // Tab nodes are read in feed order, which becomes the pager's page order.
            for (Node tab : root.getChildrenWithName("Tab")) {
                tabs.add(new HomeFragmentPagerAdapter.Tab(tab.getTextForChild("Title"), tab.getTextForChild("Path")));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_home_activity);
        drawer = findViewById(R.id.home_drawer);
        menuList = findViewById(R.id.home_menu);
        pager = findViewById(R.id.home_pager);
        tabs = findViewById(R.id.home_tabs);
        menuList.setOnItemClickListener(this);
        drawerToggle = new ActionBarDrawerToggle(this, drawer, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(drawerToggle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        drawerToggle.syncState();

        // Registers the cricket feature resolvers (and the legacy onboarding config) for the links.
        new IntegrationInitializer().init(this);

        // A recreated screen starts with the flag set, so a rotation does not launch onboarding
        // again; a fresh start leaves it false so the check below can launch it.
        onboardingStarted = savedInstanceState != null;
        startOnboardingIfNeeded();
    }

    /**
     * Once per screen; asked again when the menu has loaded, as the onboarding config loads in the
     * background from the app start.
     */
    private void startOnboardingIfNeeded() {
        NBAMobileApplication app = (NBAMobileApplication) getApplication();
        if (!onboardingStarted && app.onboardingNeedsShown()) {
            onboardingStarted = true;
            startActivity(app.getOnboardingIntent(this));
        }
    }

    @Override
    protected void onResume() {
        // Each resume starts a new ad request on the io scheduler and delivers the result on the
        // main thread, where the consumer list and inlineAds are touched.
        super.onResume();
        // The news tabs get their inline ads from the screen that holds them.
        subscriptions.add(AdService.getInlineAdsObservable(getString(R.string.analytics_res_major_media), null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AdsData.InlineAds>() {
                    @Override
                    public void call(AdsData.InlineAds ads) {
                        // An empty result is dropped, so the ads already delivered stay with the
                        // consumers.
                        if (ads.isEmpty()) {
                            return;
                        }
                        inlineAds = ads;
                        // Iterates over a copy, so a consumer that registers or unregisters from
                        // inside setAdData does not change the list under the loop.
                        for (InlineAdConsumer consumer : new ArrayList<>(inlineAdConsumers)) {
                            consumer.setAdData(ads);
                        }
                    }
                }));
    }

    @Override
    public void registerInlineAdsConsumer(InlineAdConsumer consumer) {
        // A consumer already present is ignored, so it is neither listed twice nor handed the ads
        // again.
        if (!inlineAdConsumers.contains(consumer)) {
            inlineAdConsumers.add(consumer);
            // A consumer that registers after the ads arrived gets the stored set at once instead
            // of waiting for the next resume.
            if (inlineAds != null) {
                consumer.setAdData(inlineAds);
            }
        }
    }

    @Override
    public void unregisterInlineAdsConsumer(InlineAdConsumer consumer) {
        inlineAdConsumers.remove(consumer);
    }

    @Override
    protected void onDataAvailable(MenuData data) {
        menu = data;
        menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, data.titles));
        pager.setAdapter(new HomeFragmentPagerAdapter(getSupportFragmentManager(), data.tabs));
        // Runs after the pager has its adapter, because the tab strip builds its tabs from that
        // adapter's pages.
        tabs.setViewPager(pager);
        startOnboardingIfNeeded();
    }

    @Override
    protected Class<MenuData> getClazz() {
        return MenuData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // fromCallable defers the resource lookup until the loader subscribes.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return getString(R.string.LOADING_PATH_MENU);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer is closed first, whatever screen the resolved link then opens.
        drawer.closeDrawer(GravityCompat.START);
        YCUrlResolver.get().resolveUrl(menu.ycUrls.get(position), this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toggle handles the home button, opening or closing the drawer; other items fall
        // through to the base class.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
