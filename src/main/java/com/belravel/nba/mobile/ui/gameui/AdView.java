/*
 * Holds one ad image inside a frame whose child layout gets the height passed in. Only the
 * two-argument constructor inflates and binds; the one-argument one leaves the frame empty and
 * adImage null.
 */
package com.belravel.nba.mobile.ui.gameui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nz.org.nzcricket.R;

public class AdView extends FrameLayout
{
    @BindView(R.id.ad_image) ImageView adImage;

    public AdView(Context context)
    {
        super(context);
    }

    public AdView(Context context, int height)
    {
        super(context);
        init(height);
    }

    private void init(int height)
    {
        // Inflated without attaching, so the parameters given to addView set the width to match
        // the parent and the height to the requested value.
        View viewGroup = LayoutInflater.from(getContext()).inflate(R.layout.media_inline_ad, this, false);
        addView(viewGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ButterKnife.bind(this, viewGroup);

        // Forces the image visible whatever the layout declares.
        adImage.setVisibility(View.VISIBLE);
    }
}
