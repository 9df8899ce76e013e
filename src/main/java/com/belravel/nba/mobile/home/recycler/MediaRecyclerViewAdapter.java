package com.belravel.nba.mobile.home.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.ui.recycler.Bindable;

/**
 * Shows an array of MediaItems (media cards and inline ad rows), with view types and holders from
 * MediaItemViewFactory.
 */
public class MediaRecyclerViewAdapter extends RecyclerView.Adapter<Bindable<MediaItem>> {

    /**
     * Cards use the cropped image layouts (card_view_media*); false picks the no-crop ones.
     */
    public static final boolean USE_CROPPED_MEDIA_IMAGES = true;

    private final ViewHolderFactory<MediaItem> factory = MediaItemViewFactory.getInstance();
    private MediaItem[] items = new MediaItem[0];
    private RecyclerView recyclerView;

    /**
     * The caller notifies the change.
     */
    public void setItems(MediaItem[] items) {
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return factory.getItemViewType(items[position]);
    }

    @NonNull
    @Override
    public Bindable<MediaItem> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return factory.createViewHolder(parent, viewType, recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull Bindable<MediaItem> holder, int position) {
        holder.bind(items[position]);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }
}
