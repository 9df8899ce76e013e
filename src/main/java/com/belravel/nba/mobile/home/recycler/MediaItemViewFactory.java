/*
 * Decides which card a MediaItem gets and builds the matching holder, in two steps a RecyclerView
 * adapter calls separately: getItemViewType maps an item to an int, and createViewHolder turns
 * that int into a Bindable. Registered injectors and creators are tried before the built-in rules,
 * so other code can add or override card types. One shared instance, reached through getInstance,
 * holds the league parameter and both registries for every list that uses it.
 */
package com.belravel.nba.mobile.home.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;
import com.belravel.common.android.ui.recycler.CustomViewTypeInjector;
import com.belravel.common.android.ui.recycler.ViewHolderCreator;
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaListHeaderViewHolder;
import com.belravel.nba.mobile.home.recycler.mediaviewholders.MediaVideoAutoPlayViewHolder;

import java.util.ArrayList;

import nz.org.nzcricket.R;

public class MediaItemViewFactory implements ViewHolderFactory<MediaItem> {
    public static final String TAG = "MediaItemViewFactory";

    public static final int TYPE_INLINE_AD = 1;
    public static final int TYPE_MEDIA = 2;
    public static final int TYPE_NO_MEDIA = 3;
    public static final int TYPE_MEDIA_VIDEO = 4;
    public static final int TYPE_MEDIA_ARTICLE = 5;
    public static final int TYPE_MEDIA_AUDIO = 6;
    public static final int TYPE_MEDIA_PHOTO = 7;
    public static final int TYPE_MEDIA_SHORT = 8;
    public static final int TYPE_MEDIA_VIDEO_AUTOPLAY = 9;
    public static final int TYPE_MEDIA_LIST_HEADER = 10;

    /**
     * Created eagerly and never replaced, so injectors and creators registered anywhere affect
     * every caller.
     */
    private static MediaItemViewFactory INSTANCE = new MediaItemViewFactory();

    /**
     * Read when a holder is created and passed to its constructor, so holders created before
     * setLeagueParam keep null.
     */
    private String leagueParam = null;

    /**
     * Keyed by view type; put replaces an earlier creator for the same type.
     */
    private SparseArray<ViewHolderCreator<MediaItem>> mCustomViewHolderCreators = new SparseArray<>();
    /**
     * Kept in registration order, which sets precedence in getItemViewType; duplicates are
     * allowed.
     */
    private ArrayList<CustomViewTypeInjector<MediaItem>> mCustomViewTypes = new ArrayList<>();

    public static MediaItemViewFactory getInstance() {
        return INSTANCE;
    }

    public void setLeagueParam(String leagueParam) {
        this.leagueParam = leagueParam;
    }

    @Override
    public Bindable<MediaItem> createViewHolder(ViewGroup parent, int viewType, RecyclerView recyclerView) {
        Bindable<MediaItem> viewHolder = null;

        // A creator may return null, which falls through to the built-in switch for that view
        // type.
        if (mCustomViewHolderCreators.get(viewType) != null) {
            viewHolder = mCustomViewHolderCreators.get(viewType).create(parent, viewType, recyclerView);
        }

        if (viewHolder == null) {
            // Only five built-in types have their own case; TYPE_MEDIA, the numbers 4 through 7
            // and any unknown number get the default media card.
            switch (viewType) {

                case TYPE_NO_MEDIA:

                    View noMediaView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.media_activity_list_item_no_media, parent, false);
                    viewHolder = new MediaRecyclerViewHolder(noMediaView, leagueParam);
                    break;

                case TYPE_INLINE_AD:
                    View inlineAdView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.media_inline_ad, parent, false);
                    viewHolder = new InlineAdViewHolder(inlineAdView);
                    break;

                // getItemViewType never returns TYPE_MEDIA_SHORT itself, so this case is reached
                // only through an injector that does.
                case TYPE_MEDIA_SHORT:
                    View normalView = LayoutInflater.from(parent.getContext())
                            .inflate(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.layout.card_view_media_short : R.layout.card_view_media_no_crop_short, parent, false);
                    viewHolder = new MediaRecyclerViewHolder(normalView, leagueParam);
                    break;

                case TYPE_MEDIA_VIDEO_AUTOPLAY:
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.card_view_video_autoplay, parent, false);
                    viewHolder = new MediaVideoAutoPlayViewHolder(v);
                    break;

                case TYPE_MEDIA_LIST_HEADER:
                    View headerView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.media_list_header_item_with_action, parent, false);
                    viewHolder = new MediaListHeaderViewHolder(headerView);
                    break;

                default:
                    View defaultView = LayoutInflater.from(parent.getContext())
                            .inflate(MediaRecyclerViewAdapter.USE_CROPPED_MEDIA_IMAGES ? R.layout.card_view_media : R.layout.card_view_media_no_crop, parent, false);
                    viewHolder = new MediaRecyclerViewHolder(defaultView, leagueParam);
                    break;
            }
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(MediaItem item) {

        // -1 means an injector has no opinion; the first injector returning anything else wins,
        // and later ones are not asked.
        int type = -1;
        if (mCustomViewTypes.size() > 0) {
            for (CustomViewTypeInjector<MediaItem> customViewTypeInjector : mCustomViewTypes) {
                type = customViewTypeInjector.getViewType(item);
                if (type != -1) {
                    break;
                }
            }
        }

        // Flags are checked in a fixed order, so an item that is both isInlineAd and
        // isMediaListHeader gets TYPE_INLINE_AD; an item with no flag set gets TYPE_MEDIA, which
        // builds the default card.
        if (type != -1) {
            return type;
        } else if (item.isInlineAd) {
            return TYPE_INLINE_AD;
        } else if (item.typeNoMedia) {
            return TYPE_NO_MEDIA;
        } else if (item.isMediaListHeader) {
            return TYPE_MEDIA_LIST_HEADER;
        } else if (item.isMediaAutoplayItem) {
            return TYPE_MEDIA_VIDEO_AUTOPLAY;
        } else {
            return TYPE_MEDIA;
        }
    }

    @Override
    public void registerCustomViewType(CustomViewTypeInjector<MediaItem> injector) {
        // Appended, so an injector registered later is asked only after all earlier ones return
        // -1.
        mCustomViewTypes.add(injector);
    }

    @Override
    public void putCustomViewHolderCreator(int viewType, ViewHolderCreator<MediaItem> viewHolderCreator) {
        mCustomViewHolderCreators.put(viewType, viewHolderCreator);
    }
}
