package com.elnevex.smartfile.ticketek.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belravel.integrations.ticketeklibrary.R;
import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.ui.activities.BarcodeCaptureActivity;

/**
 * Barcode entry: the code typed by the user or handed on by the scanner (argument
 * SCAN_BARCODE_CODE), and the scan button.
 */
public class AddNewBarcodeFragment extends BaseFragment implements View.OnClickListener {

    private EditText editTextBarcode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_new_barcode;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        editTextBarcode = view.findViewById(R.id.editText_add_new_barcode);
        view.findViewById(R.id.button_add_new_barcode_scan).setOnClickListener(this);
        if (getArguments() != null && savedInstanceState == null) {
            editTextBarcode.setText(getArguments().getString(AppConstants.SCAN_BARCODE_CODE));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_add_new_barcode_scan) {
            // The scanner opens a new add-barcode screen with the code it reads, so this one closes.
            startActivity(new Intent(getActivity(), BarcodeCaptureActivity.class));
            getActivity().finish();
        }
    }
}
