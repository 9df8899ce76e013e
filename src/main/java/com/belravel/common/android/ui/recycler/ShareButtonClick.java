package com.belravel.common.android.ui.recycler;

import android.view.View;

/**
 * A holder with a share button that reports its clicks to one listener.
 */
public interface ShareButtonClick {
    void addOnShareClickListener(View.OnClickListener onClick);
}
