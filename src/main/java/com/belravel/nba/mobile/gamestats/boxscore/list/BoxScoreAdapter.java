/*
 * Renders a list of BoxScoreRow items, picking a layout from each row's type. Score, stats header,
 * stat, play header, play and padding rows each inflate their own layout when no view is recycled,
 * then fill it through the inherited format helper. The view type is the Type ordinal, so the list
 * recycles only matching layouts. Score rows switch between a live period grid and a preview with
 * team logos, and no row can be selected.
 */
package com.belravel.nba.mobile.gamestats.boxscore.list;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.belravel.common.android.ui.ArrayListAdapter;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreBoxPeriod;
import com.belravel.nba.mobile.util.ImageCacheSetter;
import com.belravel.nba.mobile.util.LogoFactory;

import java.util.ArrayList;

import nz.org.nzcricket.R;

public class BoxScoreAdapter extends ArrayListAdapter<BoxScoreRow>
{
    /**
     * Handed to LogoFactory when loading team logos for preview score rows; no other method uses
     * it.
     */
    private Handler handler;

    public BoxScoreAdapter(Context context, ArrayList<BoxScoreRow> listItems, Handler handler)
    {
        super(context, listItems);
        this.handler = handler;
    }

    /**
     * Each helper reuses the recycled inRow when it is non-null and inflates only when it is null.
     * A type value outside these cases falls to default and returns inRow untouched, null
     * included.
     */
    @Override
    protected View getView(View inRow, final BoxScoreRow row, int position)
    {
        final View view;

        switch (row.type)
        {
            case Score:
                view = getScoreRow(inRow, row);
                break;
            case StatsHeader:
                view = getStatsHeaderRow(inRow, row);
                break;
            case Stats:
                view = getStatRow(inRow, row);
                break;
            case PlayHeader:
                view = getHeaderRow(inRow, row);
                break;
            case Play:
                view = getPlayRow(inRow, row);
                break;
            case Padding:
                view = getPaddingRow(inRow);
                break;
            default:
                view = inRow;
                break;
        }

        return view;
    }

    /**
     * One view type per BoxScoreRow.Type constant, so adding a constant raises the count without
     * further changes. Ordinals always stay below this count, as getItemViewType requires.
     */
    @Override
    public int getViewTypeCount()
    {
        return BoxScoreRow.Type.values().length;
    }

    /**
     * Keying on the ordinal means the list hands getView only views first built for the same row
     * type, which is why the helpers reuse inRow without checking its layout. Score rows are the
     * exception, since CURRENT and PREVIEW share one type.
     */
    @Override
    public int getItemViewType(BoxScoreRow listItem)
    {
        return listItem.type.ordinal();
    }

    /**
     * Fills a play row's time, team, text and score; row.play is dereferenced directly, so it must
     * be set for Play rows.
     */
    private View getPlayRow(View inRow, final BoxScoreRow row)
    {
        View view = inRow;
        if (view == null)
        {
            // Inflated with no parent, so the layout root's own layout parameters are not applied;
            // every row type is inflated this way.
            view = inflate.inflate(R.layout.box_score_row_play, null);
        }

        format.formatTextView(view, R.id.box_score_row_play_time, row.play.time);
        format.formatTextView(view, R.id.box_score_row_play_team, row.play.team);
        format.formatTextView(view, R.id.box_score_row_play_text, row.play.text);
        format.formatTextView(view, R.id.box_score_row_play_score, row.play.score);

        return view;
    }

    /**
     * Play headers show row.heading in the single left text of the simple header layout.
     */
    private View getHeaderRow(View inRow, final BoxScoreRow row)
    {
        View view = inRow;
        if (view == null)
        {
            view = inflate.inflate(R.layout.list_item_header_simple, null);
        }

        format.formatTextView(view, R.id.list_item_header_simple_header, row.heading);

        return view;
    }

    /**
     * Away and home values sit on either side of the stat name; row.stat must be non-null for
     * Stats rows.
     */
    private View getStatRow(View inRow, final BoxScoreRow row)
    {
        View view = inRow;
        if (view == null)
        {
            view = inflate.inflate(R.layout.box_score_row_stat, null);
        }

        format.formatTextView(view, R.id.box_score_row_stat_away, row.stat.away);
        format.formatTextView(view, R.id.box_score_row_stat_home, row.stat.home);

        format.formatTextView(view, R.id.box_score_row_stat_name, row.stat.name);

        return view;
    }

    /**
     * Padding rows carry no data, so a recycled view is returned as it is.
     */
    private View getPaddingRow(View inRow)
    {
        View view = inRow;
        if (view == null)
        {
            view = inflate.inflate(R.layout.box_score_row_padding, null);
        }
        return view;
    }

    /**
     * Shares its layout with play headers but fills both sides: away team in the left text, home
     * team in the right.
     */
    private View getStatsHeaderRow(View inRow, final BoxScoreRow row)
    {
        View view = inRow;
        if (view == null)
        {
            view = inflate.inflate(R.layout.list_item_header_simple, null);
        }

        format.formatTextView(view, R.id.list_item_header_simple_header, row.awayTeam);
        format.formatTextView(view, R.id.list_item_header_simple_header_right, row.homeTeam);

        return view;
    }

    /**
     * Chooses content by row.data.box_state: CURRENT draws the period grid with buttons, PREVIEW
     * draws logos and game details, and any other state returns inRow as given, possibly null.
     */
    private View getScoreRow(View inRow, final BoxScoreRow row)
    {
        View view = inRow;
        switch (row.data.box_state)
        {
            case CURRENT:
                // A Score row recycled from a preview holds the preview layout, which lacks the
                // score views: the score layout is inflated for it too.
                if (view == null || view.findViewById(R.id.box_score_row_score_button_left) == null)
                {
                    view = inflate.inflate(R.layout.box_score_row_score, null);
                }

                format.formatTextView(view, R.id.box_score_row_score_state, row.data.boxData.state);

                // The five fixed columns are looked up by key and used without null checks, so
                // periods must hold ONE through FOUR and TOTAL for a CURRENT row. OT is read only
                // when hasOT is set.
                BoxScoreBoxPeriod periodOne = row.data.boxData.periods.get(BoxScoreBoxPeriod.Column.ONE);
                BoxScoreBoxPeriod periodTwo = row.data.boxData.periods.get(BoxScoreBoxPeriod.Column.TWO);
                BoxScoreBoxPeriod periodThree = row.data.boxData.periods.get(BoxScoreBoxPeriod.Column.THREE);
                BoxScoreBoxPeriod periodFour = row.data.boxData.periods.get(BoxScoreBoxPeriod.Column.FOUR);
                BoxScoreBoxPeriod periodTotal = row.data.boxData.periods.get(BoxScoreBoxPeriod.Column.TOTAL);

                format.formatTextView(view, R.id.box_score_row_score_label_one, periodOne.name);
                format.formatTextView(view, R.id.box_score_row_score_label_two, periodTwo.name);
                format.formatTextView(view, R.id.box_score_row_score_label_three, periodThree.name);
                format.formatTextView(view, R.id.box_score_row_score_label_four, periodFour.name);
                format.formatTextView(view, R.id.box_score_row_score_label_total, periodTotal.name);

                format.formatTextView(view, R.id.box_score_row_score_away_team, row.data.boxData.awayTeam);
                format.formatTextView(view, R.id.box_score_row_score_period_one_away, periodOne.away);
                format.formatTextView(view, R.id.box_score_row_score_period_two_away, periodTwo.away);
                format.formatTextView(view, R.id.box_score_row_score_period_three_away, periodThree.away);
                format.formatTextView(view, R.id.box_score_row_score_period_four_away, periodFour.away);
                format.formatTextView(view, R.id.box_score_row_score_period_total_away, periodTotal.away);

                format.formatTextView(view, R.id.box_score_row_score_home_team, row.data.boxData.homeTeam);
                format.formatTextView(view, R.id.box_score_row_score_period_one_home, periodOne.home);
                format.formatTextView(view, R.id.box_score_row_score_period_two_home, periodTwo.home);
                format.formatTextView(view, R.id.box_score_row_score_period_three_home, periodThree.home);
                format.formatTextView(view, R.id.box_score_row_score_period_four_home, periodFour.home);
                format.formatTextView(view, R.id.box_score_row_score_period_total_home, periodTotal.home);

                // Visibility is set in both branches because a recycled view may still show the OT
                // frames from an earlier game that had overtime.
                if (row.data.boxData.hasOT)
                {
                    BoxScoreBoxPeriod periodOT = row.data.boxData.periods.get(BoxScoreBoxPeriod.Column.OT);
                    format.formatTextView(view, R.id.box_score_row_score_label_ot, periodOT.name);
                    format.formatTextView(view, R.id.box_score_row_score_period_ot_away, periodOT.away);
                    format.formatTextView(view, R.id.box_score_row_score_period_ot_home, periodOT.home);

                    format.setViewVisibility(view, R.id.box_score_row_score_label_ot_frame, View.VISIBLE);
                    format.setViewVisibility(view, R.id.box_score_row_score_period_ot_away_frame, View.VISIBLE);
                    format.setViewVisibility(view, R.id.box_score_row_score_period_ot_home_frame, View.VISIBLE);
                }
                else
                {
                    format.setViewVisibility(view, R.id.box_score_row_score_label_ot_frame, View.GONE);
                    format.setViewVisibility(view, R.id.box_score_row_score_period_ot_away_frame, View.GONE);
                    format.setViewVisibility(view, R.id.box_score_row_score_period_ot_home_frame, View.GONE);
                }

                // The row itself handles clicks on both buttons and also receives each button
                // through addLeftButton and addRightButton.
                Button left = view.findViewById(R.id.box_score_row_score_button_left);
                left.setOnClickListener(row);
                row.addLeftButton(left);

                Button right = view.findViewById(R.id.box_score_row_score_button_right);
                right.setOnClickListener(row);
                row.addRightButton(right);

                // Buttons and icons are made visible on every bind, so a recycled view shows them
                // whatever its earlier state.
                format.setViewVisibility(view, R.id.box_score_row_score_button_left, View.VISIBLE);
                format.setViewVisibility(view, R.id.box_score_row_score_button_left_icon, View.VISIBLE);
                format.setViewVisibility(view, R.id.box_score_row_score_button_right, View.VISIBLE);
                format.setViewVisibility(view, R.id.box_score_row_score_button_right_icon, View.VISIBLE);
                break;
            case PREVIEW:
                if (view == null)
                {
                    view = inflate.inflate(R.layout.box_score_row_score_preview, null);
                }
                // Each logo is requested by the team's triCode for a light background, with an
                // ImageCacheSetter wrapping the target ImageView and the adapter's handler passed
                // along.
                LogoFactory.logoForTriCode(row.data.awayTeam.triCode, LogoFactory.BackgroundType.LIGHT, handler,
                        new ImageCacheSetter((ImageView) view.findViewById(R.id.box_activity_preview_away_logo)), null);
                LogoFactory.logoForTriCode(row.data.homeTeam.triCode, LogoFactory.BackgroundType.LIGHT, handler,
                        new ImageCacheSetter((ImageView) view.findViewById(R.id.box_activity_preview_home_logo)), null);
                // Team names and records come from row.data's team objects and the schedule
                // details from row.data.preview, so both must be non-null for PREVIEW rows.
                format.formatTextView(view, R.id.box_activity_preview_away_team, row.data.awayTeam.full_name);
                format.formatTextView(view, R.id.box_activity_preview_home_team, row.data.homeTeam.full_name);
                format.formatTextView(view, R.id.box_activity_preview_away_record, row.data.awayTeam.record);
                format.formatTextView(view, R.id.box_activity_preview_home_record, row.data.homeTeam.record);
                format.formatTextView(view, R.id.box_activity_preview_date, row.data.preview.date);
                format.formatTextView(view, R.id.box_activity_preview_time, row.data.preview.time);
                format.formatTextView(view, R.id.box_activity_preview_network, row.data.preview.network);
                format.formatTextView(view, R.id.box_activity_preview_week, row.data.preview.week);
                format.formatTextView(view, R.id.box_activity_preview_location, row.data.preview.location);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Returning false for every position makes rows non-selectable as list items; taps reach only
     * the score row's own buttons.
     */
    @Override
    public boolean isEnabled(int position)
    {
        return false;
    }
}
