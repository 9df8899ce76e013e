/*
 * Connects ScorecardFragment's containerView to the content_view found in the inflated layout and
 * clears it again on unbind; the ButterKnife.bind call in the fragment creates this binding.
 */
package com.belravel.nba.mobile.application.matchcenter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nz.org.nzcricket.R;

public class ScorecardFragment_ViewBinding  implements Unbinder {
    private ScorecardFragment target;

    public ScorecardFragment_ViewBinding(ScorecardFragment target, View source) {
        this.target = target;

        // Throws if the layout has no content_view or it is not a ViewGroup, so a successful bind
        // always leaves containerView set.
        target.containerView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'containerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ScorecardFragment target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerView = null;
    }
}
