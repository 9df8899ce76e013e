package com.belravel.common.android.loading;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.xml.Node;

import nz.org.nzcricket.R;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Screen that loads the feed at getLoadingPath (a string resource) + getLoadingId (see
 * FeedRequest for the URL rule), hands the parsed document to loadWithNode and then calls
 * populate, both on the main thread. A refresh (refresh button, resume) goes
 * through loadRefreshWithNode and populateRefresh unless usesSimpleRefresh.
 */
public abstract class LoadingActivity extends YinzMenuActivity {

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /** The title bar button that refreshes the screen (when usesRefreshButton). */
    protected View refreshButton;

    private Subscription currentLoad;
    private boolean loaded;

    protected abstract void loadWithNode(Node node);

    protected abstract void populate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loadRequired()) {
            postShowSpinner();
            load(false);
        } else {
            populate();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loaded && shouldRefreshOnResume()) {
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /** String resource of the feed path. */
    protected int getLoadingPath() {
        return 0;
    }

    protected String getLoadingId() {
        return null;
    }

    protected boolean loadRequired() {
        return true;
    }

    /** Periodic refreshes: no screen of this app has them. */
    public boolean shouldAutoupdate() {
        return false;
    }

    protected boolean shouldRefreshOnResume() {
        return false;
    }

    protected boolean usesRefreshButton() {
        return false;
    }

    protected boolean usesSimpleRefresh() {
        return true;
    }

    protected void loadRefreshWithNode(Node node) {
        loadWithNode(node);
    }

    protected void populateRefresh() {
        populate();
    }

    /** Loads the feed again and refills the screen. */
    protected void refresh() {
        load(true);
    }

    private void load(final boolean refresh) {
        if (currentLoad != null) {
            subscriptions.remove(currentLoad);
        }
        currentLoad = FeedRequest.load(() -> FeedRequest.buildUrl(getString(R.string.config_base_url),
                        getLoadingPath() == 0 ? "" : getString(getLoadingPath()), getLoadingId(), null))
                .subscribe(node -> {
                    hideSpinner();
                    if (refresh && !usesSimpleRefresh()) {
                        loadRefreshWithNode(node);
                        populateRefresh();
                    } else {
                        loadWithNode(node);
                        populate();
                    }
                    loaded = true;
                }, error -> {
                    hideSpinner();
                    FeedRequest.showError(this, error);
                });
        subscriptions.add(currentLoad);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (usesRefreshButton()) {
            if (refreshButton == null) {
                ImageButton button = new ImageButton(this);
                button.setId(R.id.core_refresh_button);
                button.setImageResource(R.drawable.core_refresh);
                button.setBackgroundColor(Color.TRANSPARENT);
                button.setContentDescription(getString(R.string.core_refresh));
                button.setOnClickListener(this);
                refreshButton = button;
            }
            MenuItem item = menu.add(Menu.NONE, R.id.core_refresh_button, Menu.NONE, R.string.core_refresh);
            item.setActionView(refreshButton);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        if (v != null && v == refreshButton) {
            animateRefreshButton();
            refresh();
        } else {
            super.onClick(v);
        }
    }

    /** One turn of the refresh button, to show the refresh started. */
    protected void animateRefreshButton() {
        if (refreshButton != null) {
            refreshButton.setRotation(0);
            refreshButton.animate().rotation(360).setDuration(600).start();
        }
    }
}
