package com.belravel.nba.mobile.home;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.common.android.util.ImageCache;
import com.belravel.common.android.util.ThumbnailCache;
import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.util.LogoFactory;

import java.util.ArrayList;

import nz.org.nzcricket.R;

/**
 * Day headers and game rows of a scores list. A game row carries its game id as its tag, away
 * team on the left and home team on the right; logos not yet cached are requested from the image
 * cache and handed to the cache listener (through the handler), which finds the row by that tag.
 */
public class HomeListAdapter extends ArrayListAdapter<HomeRow> {

    private ImageCache.ImageCacheListener cacheListener;
    private Handler handler;

    public HomeListAdapter(Context context, ArrayList<HomeRow> listItems) {
        super(context, listItems);
    }

    public void setCacheListener(ImageCache.ImageCacheListener listener, Handler handler) {
        this.cacheListener = listener;
        this.handler = handler;
    }

    @Override
    protected View getView(View inRow, HomeRow row, int position) {
        if (row.type == HomeRow.Type.SCORES_GAME)
            return getGameRow(inRow, row.scoresGame);
        return getHeaderRow(inRow, row);
    }

    @Override
    public int getViewTypeCount() {
        return HomeRow.Type.values().length;
    }

    @Override
    public int getItemViewType(HomeRow listItem) {
        return listItem.type.ordinal();
    }

    private View getHeaderRow(View inRow, HomeRow row) {
        View view = inRow;
        if (view == null)
            view = inflate.inflate(R.layout.list_item_header_simple, null);

        format.formatTextView(view, R.id.list_item_header_simple_header, row.title);
        return view;
    }

    private View getGameRow(View inRow, ScoresGame game) {
        View view = inRow;
        if (view == null)
            view = inflate.inflate(R.layout.schedule_item, null);

        view.setTag(game.game_id);
        format.formatTextView(view, R.id.schedule_item_team_left, game.away_team.name);
        format.formatTextView(view, R.id.schedule_item_team_right, game.home_team.name);
        format.formatTextView(view, R.id.schedule_item_score_left, game.isGamePreview() ? "" : game.away_team.score);
        format.formatTextView(view, R.id.schedule_item_score_right, game.isGamePreview() ? "" : game.home_team.score);
        format.formatTextView(view, R.id.schedule_item_state, game.isGamePreview() ? game.time_formatted : game.state_string);
        format.formatTextView(view, R.id.schedule_item_detail, game.isGameFinal() ? game.result : game.venue);

        setLogo(view, R.id.schedule_item_logo_left, game.away_team.triCode, game);
        setLogo(view, R.id.schedule_item_logo_right, game.home_team.triCode, game);
        return view;
    }

    /**
     * A cached logo is set at once (the row is not in the list yet, so the listener could not find
     * it); any other is requested for the listener.
     */
    private void setLogo(View view, int id, String triCode, ScoresGame game) {
        String url = LogoFactory.logoUrl(triCode, LogoFactory.BackgroundType.LIGHT);
        if (ThumbnailCache.containsImageForUrl(url)) {
            format.formatImageView(view, id, ThumbnailCache.cachedImageForUrl(url));
            format.setViewVisibility(view, id, View.VISIBLE);
        } else {
            format.setViewVisibility(view, id, View.INVISIBLE);
            if (cacheListener != null)
                LogoFactory.logoForTriCode(triCode, LogoFactory.BackgroundType.LIGHT, handler, cacheListener, game);
        }
    }
}
