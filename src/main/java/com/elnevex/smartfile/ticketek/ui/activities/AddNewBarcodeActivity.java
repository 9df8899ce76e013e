/*
 * Hosts the barcode-entry fragment under a toolbar whose back arrow closes the screen. When
 * started with a non-empty scanned code in the SCAN_BARCODE_CODE extra, the code is passed on to
 * the fragment as an argument under the same key; otherwise the fragment gets no arguments.
 */
package com.elnevex.smartfile.ticketek.ui.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.ui.fragments.AddNewBarcodeFragment;
import com.belravel.integrations.ticketeklibrary.R;

public class AddNewBarcodeActivity extends BaseActivity {
    private Toolbar toolbar;
    private Context mContext;
    private static final String TOOLBAR_TITLE="Add New Barcode";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_barcode;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mContext=this;
        toolbar = findViewById(R.id.toolbar_add_new_barcode);
        setToolBar();
        String code = getIntent().getStringExtra(AppConstants.SCAN_BARCODE_CODE);

        // A missing extra and an empty string both take the else branch, so the fragment opens
        // with no code.
        if(null != code && code.length() > 0){
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.SCAN_BARCODE_CODE,code);
            AddNewBarcodeFragment newBarcodeFragment = new AddNewBarcodeFragment();
            newBarcodeFragment.setArguments(bundle);
            // Both branches use the same replaceFragment flags, so only the arguments differ.
            replaceFragment(newBarcodeFragment,R.id.fragment_container,false,false);
        }else{
            replaceFragment(new AddNewBarcodeFragment(),R.id.fragment_container,false,false);
        }
    }

    /**
     * Sets up the toolbar with its title, colour and back navigation
     */
    private void setToolBar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran just before.
        getSupportActionBar().setTitle(TOOLBAR_TITLE);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#141134")));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow calls finish(), returning to the screen below this one in the back stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
