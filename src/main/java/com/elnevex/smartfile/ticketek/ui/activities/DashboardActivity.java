/*
 * Home screen that swaps FeaturesFragment and GamesFragment in one container and keeps the two tab
 * buttons' selected state matched to the fragment shown. Neither switch adds to the back stack, so
 * back leaves the dashboard instead of stepping back through tabs. The add-barcode button opens
 * AddNewBarcodeActivity on top.
 */
package com.elnevex.smartfile.ticketek.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belravel.integrations.ticketeklibrary.R;
import com.elnevex.smartfile.ticketek.ui.fragments.FeaturesFragment;
import com.elnevex.smartfile.ticketek.ui.fragments.GamesFragment;

/**
 * The signed-in user's home: the featured list (with its search) and my games, one at a time,
 * and the way to add a barcode.
 */
public class DashboardActivity extends BaseActivity implements View.OnClickListener {

    private Button buttonFeatured;
    private Button buttonMyGames;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(R.string.ticketek_dashboard_title);
        buttonFeatured = findViewById(R.id.button_dashboard_featured);
        buttonMyGames = findViewById(R.id.button_dashboard_my_games);
        buttonFeatured.setOnClickListener(this);
        buttonMyGames.setOnClickListener(this);
        findViewById(R.id.button_dashboard_add_barcode).setOnClickListener(this);
        // After recreation the fragment manager restores the fragment that was shown, and adding a
        // new one here would replace it and reset the tab.
        if (savedInstanceState == null) {
            showFeatured();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_dashboard_featured) {
            showFeatured();
        } else if (view.getId() == R.id.button_dashboard_my_games) {
            buttonFeatured.setSelected(false);
            buttonMyGames.setSelected(true);
            // Each tap builds a new GamesFragment, so nothing from an earlier visit to the tab is
            // kept.
            replaceFragment(new GamesFragment(), R.id.fragment_container, false, false);
        } else if (view.getId() == R.id.button_dashboard_add_barcode) {
            startActivity(new Intent(this, AddNewBarcodeActivity.class));
        }
    }

    private void showFeatured() {
        buttonFeatured.setSelected(true);
        buttonMyGames.setSelected(false);
        // A new fragment each time, as with my games.
        FeaturesFragment featuresFragment = new FeaturesFragment();
        // Its search lives in the options menu.
        featuresFragment.setHasOptionsMenu(true);
        replaceFragment(featuresFragment, R.id.fragment_container, false, false);
    }
}
