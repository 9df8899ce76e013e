package com.belravel.common.android.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills the child views of a row by id (the "format" helper of the menu activities and list
 * adapters). An id the row does not hold is skipped.
 */
public class ViewFormatter {

    public void formatTextView(View row, int id, CharSequence text) {
        View view = row.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
        }
    }

    public void formatImageView(View row, int id, Bitmap bitmap) {
        View view = row.findViewById(id);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    public void setViewVisibility(View row, int id, int visibility) {
        View view = row.findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
