/*
 * Scans barcodes with the camera through a DecoratedBarcodeView that decodes continuously once
 * camera access is granted, checked at runtime on Android 6.0 and later and assumed on older
 * versions. Each result must parse as a long: the first new numeric value beeps, pauses the
 * scanner, opens AddNewBarcodeActivity with the code and closes this screen, while a non-numeric
 * result shows a toast and scanning goes on. onResume and onPause tie the camera to the screen's
 * visibility. A separate path returns an IntentIntegrator scan to the caller as a trimmed string
 * with RESULT_OK.
 */
package com.elnevex.smartfile.ticketek.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.utils.MyLog;
import com.elnevex.smartfile.ticketek.utils.MyToast;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.belravel.integrations.ticketeklibrary.R;

import java.util.List;

public class BarcodeCaptureActivity extends BaseActivity{
    private Toolbar toolbar;
    private static final String TAG = "BarcodeCaptureActivity";
    private static final String TOOLBAR_TITLE="Scan New Barcode";
    /**
     * Request code echoed back to onRequestPermissionsResult, where the switch matches it.
     */
    static final int MY_PERMISSIONS_REQUEST_CAMERA=0;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    /**
     * Last accepted value; because it starts at 0, a scan that parses to 0, such as "000", matches
     * it and is silently ignored.
     */
    private long previousBarcode = 0;

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {

            try {
                // Parsing doubles as the numeric check: "AB123" throws NumberFormatException, and
                // so does any number above Long.MAX_VALUE (9223372036854775807), so a 20-digit
                // code is also reported as not a barcode.
                Long.parseLong(result.toString());

                // Continuous decoding reports the same code again while it stays in view, and this
                // comparison lets only a changed value through. The extra still carries the
                // original text, so the leading zeros in "00123" survive.
                if (previousBarcode != Long.parseLong(result.toString())) {

                    previousBarcode = Long.parseLong(result.toString());

                    beepManager.playBeepSoundAndVibrate();
                    // Pausing stops further callbacks before the next screen starts.
                    barcodeView.pause();

                    Intent intent = new Intent(BarcodeCaptureActivity.this,AddNewBarcodeActivity.class);
                    intent.putExtra(AppConstants.SCAN_BARCODE_CODE, result.toString());
                    startActivity(intent);

                    // The scanner closes, so going back from the add screen skips it.
                    finish();
                }
            }catch(NumberFormatException e){
                MyToast.showMessage(BarcodeCaptureActivity.this, "Error: Not a Barcode");
                e.printStackTrace();
            }catch (Exception e){
                MyLog.d(TAG, e.toString());
            }

        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with pause() in onPause so the camera runs only while the screen is in front.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and normal handling applies only when it does not
        // consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_barcode_scan;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        beepManager = new BeepManager(this);

        toolbar = findViewById(R.id.toolbar_scan_barcode);
        barcodeView = findViewById(R.id.barcode_scanner);

        setToolBar();

        // Before Android 6.0, permissions are granted at install, so decoding starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkForCameraPermission();
        }else{
            barcodeView.decodeContinuous(callback);
        }
    }

    private void checkForCameraPermission(){

        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // Refused once: say why before asking again
                    MyToast.showMessage(this, "The camera is needed to scan a barcode");
                }
                // NO camera permission: so ask for it
                ActivityCompat.requestPermissions(BarcodeCaptureActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSIONS_REQUEST_CAMERA);
        }else{
            //camera permission is set
            barcodeView.decodeContinuous(callback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {

                if (grantResults.length > 0) {
                    Log.i("Camera", "G : " + grantResults[0]);
                }

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    barcodeView.decodeContinuous(callback);
                } else {
                    // The returned flag is unused; after a denial no callback is attached, and
                    // since the permission is checked only in initViews, the scanner stays idle
                    // until the screen is created again.
                    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
                }
                return;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns null when requestCode is not the IntentIntegrator one, so other results are
        // ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // A cancelled scan has null contents and leaves this screen open.
            if (result.getContents() != null) {
                Intent returnIntent = new Intent();
                // The trimmed text goes back under ENTER_BARCODE_INTENT_STRING for the calling
                // screen to read.
                returnIntent.putExtra(AppConstants.ENTER_BARCODE_INTENT_STRING, result.getContents().toString().trim());
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    /**
     * Sets up the toolbar with its title, colour and back navigation
     */
    private void setToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(TOOLBAR_TITLE);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#000000")));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow finishes without calling setResult, so no barcode is returned.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
