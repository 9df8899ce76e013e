/*
 * Shows a media news feed in a two-column grid and mixes inline ads into it. The base loading
 * fragment fetches MediaData from a path taken from the arguments or a default resource, sends a
 * segmentation token header, and passes the result to onDataAvailable. That method flattens all
 * groups into one tagged item array. Ads arrive separately through setAdData once the fragment has
 * registered with an InlineAdsProvider parent fragment or activity in onResume. Whichever of data
 * and ads comes second triggers populateInlineAds, which rebuilds the shared mediaData array with
 * ads spliced in and pushes it to the adapter.
 */
package com.belravel.nba.mobile.application.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.application.matchcenter.MCUtils;
import com.belravel.nba.mobile.home.fragment.InlineAdConsumer;
import com.belravel.nba.mobile.home.fragment.InlineAdsProvider;
import com.belravel.nba.mobile.home.recycler.MediaRecyclerViewAdapter;
import com.belravel.nba.mobile.media.data.MediaData;
import com.belravel.nba.mobile.media.data.MediaGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CricketNewsFragment extends RxLoadingFragment<MediaData> implements InlineAdConsumer  {

    /**
     * Bound by ButterKnife in onCreateView; each data load empties it and then adds either the
     * recycler view or nothing.
     */
    @BindView(R.id.containerView) ViewGroup containerView;
    /**
     * Created in code rather than inflated, so it only appears on screen once onDataAvailable adds
     * it to containerView.
     */
    private RecyclerView mRecyclerView;
    private static final String PATH_ARG = "path_argument";
    private MediaRecyclerViewAdapter adapter;
    /**
     * Last ad configuration received through setAdData; it stays null until a provider delivers
     * one.
     */
    private AdsData.InlineAds ads;
    /**
     * Flattened items currently shown; populateInlineAds replaces it with the array that has ads
     * spliced in.
     */
    private MediaItem[] mediaData;
    /**
     * Set once ads have been spliced in, so a later setAdData call does not insert them a second
     * time into the same list.
     */
    private boolean inlineAdsPopulated;

    public CricketNewsFragment() {
        // Required empty public constructor
    }

    public static CricketNewsFragment newInstance(String pathArgument) {
        final CricketNewsFragment fragment = new CricketNewsFragment();
        // A null path leaves the fragment without arguments, and getLoadingPathObservable then
        // uses the default media path.
        if(pathArgument != null) {
            Bundle bundle = new Bundle();
            bundle.putString(PATH_ARG, pathArgument);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.cricket_fragment_news, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView = new RecyclerView(getContext());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // With two spans, positions 1 and 2 take one column each and so share a row, while every
        // other position fills the row: 0 is full width, 1 and 2 sit side by side, and 3 onward
        // are full width.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //if first column || second column return span 1
                if(position==1 || position==2){
                    return 1;
                }
                else{
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(manager);
        return view;
    }

    @Override
    protected void onDataAvailable(@NonNull MediaData data) {
        // Clearing first means a reload never stacks a second recycler view in the container.
        containerView.removeAllViews();
        // Only the first group is checked, so if it is empty the no-data text is shown even when
        // later groups hold items.
        if(data.isEmpty() || data.get(0).isEmpty()){
            MCUtils.populateNoDataText(getView(), data.getUnavailableText());
        } else {
            containerView.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            // Running position across all groups, so each minor tag is unique in the flattened
            // list: two groups of 3 items get tags 0 to 5.
            int index = 0;
            for(MediaGroup mediaGroup: data){
                for(MediaItem mediaItem: mediaGroup){
                    mediaItem.setResourceMajor("Home");
                    mediaItem.setResourceMinor(Integer.toString(index++));
                    mediaItems.add(mediaItem);
                }
            }
            // The adapter must exist before populateInlineAds runs, because that method fills it.
            adapter = new MediaRecyclerViewAdapter();
            mediaData = mediaItems.toArray(new MediaItem[mediaItems.size()]);
            // Ads that arrived before the data are inserted now; otherwise setAdData inserts them
            // when they come.
            if(ads != null) {
                populateInlineAds();
            } else {
                adapter.setItems(mediaData);
                if(getActivity() != null) {
                    // The change notification is posted to the UI thread because RecyclerView
                    // updates must happen there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected Class<MediaData> getClazz() {
        return MediaData.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // Resolved lazily, so the arguments are read only when the base fragment subscribes; a
        // missing bundle or an empty path falls back to the short media path resource.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                if(getArguments() != null) {
                    return (TextUtils.isEmpty(getArguments().getString(PATH_ARG))) ? getString(R.string.LOADING_PATH_MEDIA_SHORT) : getArguments().getString(PATH_ARG);
                } else {
                    return getString(R.string.LOADING_PATH_MEDIA_SHORT);
                }
            }
        });
    }

    @Override
    public String getAnalyticsMajorString() {
        String major = super.getAnalyticsMajorString();
        // Falls back to the hosting activity's value only when the base class returns none and the
        // activity is a YinzActivity.
        if(major == null && getActivity() != null && getActivity() instanceof YinzActivity) {
            major = ((YinzActivity)getActivity()).getAnalyticsMajorString();
        }
        return major;
    }

    @Override
    public String getAnalyticsMinorString() {
        // Uses the same fallback to the YinzActivity as the major string.
        String minor = super.getAnalyticsMinorString();
        if(minor == null && getActivity() != null && getActivity() instanceof YinzActivity) {
            minor = ((YinzActivity)getActivity()).getAnalyticsMinorString();
        }
        return minor;
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalHeadersObservable() {
        // Each emitted token becomes a one-entry header map, and subscribeOn(io) moves the token
        // lookup off the main thread.
        return BelravelAccountManager.getSegmentationTokenStringObservable()
                .map(new Func1<String, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(String segmentationHeaderValue) {
                        HashMap<String, String> additionalHeaders = new HashMap<>(1);
                        additionalHeaders.put("X-BelraVel-Segmentation-Token", segmentationHeaderValue);
                        return additionalHeaders;
                    }
                }).subscribeOn(Schedulers.io());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with both the parent fragment and the activity when each is a provider, so ads
        // can come from either; onPause undoes both registrations.
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getParentFragment()).registerInlineAdsConsumer(this);
        }

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getActivity()).registerInlineAdsConsumer(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(getParentFragment() != null && getParentFragment() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getParentFragment()).unregisterInlineAdsConsumer(this);
        }

        if(getActivity() != null && getActivity() instanceof InlineAdsProvider) {
            ((InlineAdsProvider)getActivity()).unregisterInlineAdsConsumer(this);
        }
    }

    @Override
    public void setAdData(AdsData.InlineAds inlineAds) {
        this.ads = inlineAds;
        // Splices ads in only if data is already loaded and ads are not yet in place; otherwise
        // onDataAvailable uses the stored ads when the data arrives.
        if(mediaData != null && !inlineAdsPopulated) {
            populateInlineAds();
        }
    }

    /**
     * An ad goes before the item at starting_index and before every later original index divisible
     * by frequency, with ads taken in turn and wrapping around. Example: starting_index 2,
     * frequency 4 and 9 items give ads before items 2, 4 and 8, so the list grows to 12 entries.
     */
    private void populateInlineAds() {
        DLog.v("INLINE", "In populateMediaInlineAds");
        ArrayList<MediaItem> newItems = new ArrayList<>();
        int adCount = 0;
        for(int i = 0; i < mediaData.length; i++) {
            if(i == ads.starting_index) {
                MediaItem mediaItem = new MediaItem(ads.ads[(adCount++) % ads.ads.length], true);
                newItems.add(mediaItem);
            } else if(i > ads.starting_index && i % ads.frequency == 0) {
                MediaItem mediaItem = new MediaItem(ads.ads[(adCount++) % ads.ads.length], true);
                newItems.add(mediaItem);
            }
            newItems.add(mediaData[i]);
        }
        // Replaces mediaData so later reads see the list with ads included.
        mediaData = newItems.toArray(new MediaItem[newItems.size()]);
        adapter.setItems(mediaData);
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        inlineAdsPopulated = true;
    }
}
