/*
 * Shows one inline advertisement card in a media list, either as a Google Mobile Ads banner or as
 * a plain image loaded with Glide, chosen by the ad's type. bind hides both views, then fills one
 * of them. The AdView is created once per holder and reused, so its size, unit id and loaded state
 * carry over between binds. For image ads on an AnalyticsReportingInlineAdView card, bind copies
 * the item's reporting values onto the card. Every inline-ad bind installs an OnAdClick that
 * records an analytics click and opens the ad's clickthrough URL.
 */
package com.belravel.nba.mobile.home.recycler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.home.cards.ui.AnalyticsReportingInlineAdView;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.WebActivity;

import nz.org.nzcricket.R;

class InlineAdViewHolder extends Bindable<MediaItem> {

    public static final String TAG = "InlineAdViewHolder";

    /**
     * Built in the constructor, added to the card only on a doubleclick bind, and kept for the
     * holder's whole life, so a recycled holder reuses the same banner.
     */
    private AdView adView;
    /**
     * Set true by the AdListener once a banner has loaded; after that, later binds of this holder
     * skip loadAd and keep showing the loaded banner.
     */
    private boolean alreadyLoadedDfpAdWhyWeHaveToTrackThisIDoNotKnow = false;

    @BindView(R.id.ad_image)
    ImageView adImage;

    /**
     * Same view as itemView; the doubleclick path casts it to LinearLayout, so that layout's root
     * must be one.
     */
    private View cardView;


    InlineAdViewHolder(View itemView) {
        super(itemView);
        this.cardView = itemView;
        ButterKnife.bind(this, this.cardView);
        if (adView == null) {
            adView = new AdView(itemView.getContext());
        }
    }

    @Override
    public void bind(final MediaItem item) {

        // Non-ad items return with the views and click listener left as they were.
        if (!item.isInlineAd) {
            return;
        }
        // Both views start hidden, so an ad that shows nothing does not show the previous one.
        adImage.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        // Any ad type other than "doubleclick" goes to the image branch; type must be non-null or
        // equals throws.
        if (item.ad.type.equals("doubleclick")) {

            // With no doubleclick_id nothing is shown, yet the click listener below is still set.
            if (item.ad.doubleclick_id != null) {

                adImage.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);

                // The Mobile Ads SDK lets the size and ad unit id be set only once per AdView, so
                // both are set only while unset; a later item with a different doubleclick_id
                // keeps the first id.
                if (adView.getAdSize() == null) {
                    adView.setAdSize(AdSize.BANNER);
                }

                if (adView.getAdUnitId() == null) {
                    adView.setAdUnitId(item.ad.doubleclick_id);
                }

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((LinearLayout) cardView).removeView(adView);
                ((LinearLayout) cardView).addView(adView, layoutParams);

                AdRequest adRequest = new AdRequest.Builder().build();

                // Each bind replaces the previous listener; the listener only flips the loaded
                // flag.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        alreadyLoadedDfpAdWhyWeHaveToTrackThisIDoNotKnow = true;
                    }
                });

                if (!alreadyLoadedDfpAdWhyWeHaveToTrackThisIDoNotKnow) {
                    adView.loadAd(adRequest);
                }
            }
        } else {
            // image_url must be non-null. When it is empty, both views stay hidden.
            if (!item.ad.image_url.isEmpty()) {
                adView.setVisibility(View.GONE);
                adImage.setVisibility(View.VISIBLE);
                Glide.with(adImage.getContext()).load(item.ad.image_url).into(adImage);
                // Only cards of that class receive the major, ad id and position used for
                // reporting; other layouts skip this.
                if (cardView instanceof AnalyticsReportingInlineAdView) {
                    ((AnalyticsReportingInlineAdView) cardView).major = item.getResourceMajor();
                    ((AnalyticsReportingInlineAdView) cardView).typeMinor = item.ad.id;
                    ((AnalyticsReportingInlineAdView) cardView).position = String.valueOf(item.getResourceMinor());
                }
            }
        }

        // The card's context is captured now, so the click later runs with it.
        cardView.setOnClickListener(new OnAdClick(cardView.getContext(), item));
        // Only staggered-grid params have a full-span flag; under other layout managers the params
        // are left unchanged.
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            // inline ads span the full width of a staggered grid
            ((StaggeredGridLayoutManager.LayoutParams)itemView.getLayoutParams()).setFullSpan(true);
        }
    }


    /**
     * Static, so it holds only the context and item passed in, not the holder.
     */
    private static class OnAdClick implements View.OnClickListener {

        private MediaItem mItem;
        private Context mContext;

        private OnAdClick(Context context, MediaItem item) {
            mItem = item;
            mContext = context;
        }

        @Override
        public void onClick(View v) {

            // The click is recorded before the URL check, so it counts even when the ad has no
            // clickthrough_url.
            AnalyticsManager.registerInlineClickEvent(mContext.getResources().getString(R.string.analytics_res_major_media), null, mItem.ad.id, mContext.getResources().getString(R.string.app_id));

            if (!TextUtils.isEmpty(mItem.ad.clickthrough_url)) {
                Intent intent = null;
                // Any URL starting with "http", including https, opens in WebActivity with the
                // ad's title and id; anything else goes through YCUrlResolver.
                if (mItem.ad.clickthrough_url.startsWith("http")) {
                    intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra(YinzMenuActivity.EXTRA_URL, mItem.ad.clickthrough_url);
                    intent.putExtra(YinzMenuActivity.EXTRA_TITLE, mItem.ad.title);
                    intent.putExtra(YinzMenuActivity.EXTRA_MAJOR_RES, "AD_WEB");
                    intent.putExtra(YinzMenuActivity.EXTRA_MINOR_RES, mItem.ad.id);
                } else {
                    // DO_NOT_LAUNCH asks the resolver for the intent only; the launch happens at
                    // the startActivity below.
                    intent = YCUrlResolver.get().intentForUrl(mItem.ad.clickthrough_url, mContext, URLResolver.LaunchType.DO_NOT_LAUNCH);
                }
                mContext.startActivity(intent);
            }
        }
    }
}
