/*
 * Builds the cell views for a scorecard table from a list of CPlayerStats, one row per player.
 * getCellView picks the row from its own reference to the list and passes it, with the column, to
 * generateCellForColumn, where the section type picks the layout. A BATTINGSUMMARY section shows a
 * name column and a combined two-line column. Every other type shows a name column with optional
 * dismissal text, photo and link button, then one stat value per further column.
 */
package com.belravel.nba.mobile.application.stats;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.util.YCUrl;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import de.codecrafters.tableview.TableDataAdapter;

import java.util.List;

import nz.org.nzcricket.R;

public class ScorecardTableDataAdapter extends TableDataAdapter<CPlayerStats> {

    /**
     * The same list handed to the superclass; row indexes from the table are used directly against
     * it.
     */
    private List<CPlayerStats> players;
    private CStatsSection.Type sectionType;
    private Context mContext;

    public ScorecardTableDataAdapter(Context context, List<CPlayerStats> data, CStatsSection.Type type) {
        super(context, data);
        players = data;
        sectionType = type;
        mContext = context;
    }

    @Override
    public View getCellView(int rowIndex, int columnIndex, ViewGroup parentView) {
        return generateCellForColumn(columnIndex, players.get(rowIndex), parentView);
    }

    private View generateCellForColumn(int columnIndex, CPlayerStats playerStats, ViewGroup parentView) {
        View cellView;
        // A fresh view is inflated on every call, so nothing set for one row carries into another.
        LayoutInflater inflater = LayoutInflater.from(mContext);

        switch (sectionType) {
            case BATTINGSUMMARY: {
                cellView = inflater.inflate(R.layout.scorecard_columm_one, parentView, false);
                TextView primaryText = cellView.findViewById(R.id.primary_text);
                TextView secondaryText = cellView.findViewById(R.id.secondary_text);
                secondaryText.setVisibility(View.GONE);

                if (playerStats.isBold) {
                    primaryText.setTypeface(Typeface.DEFAULT_BOLD);
                }

                if (columnIndex == 0) {
                    primaryText.setText(playerStats.playerStat.stat0);
                } else {
                    // Every column other than 0 shows the same text, stat1 and stat2 joined by the
                    // platform line separator, so values 4 and 120 appear as 4 above 120.
                    primaryText.setText(playerStats.playerStat.stat1 + System.getProperty("line.separator") + playerStats.playerStat.stat2);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) primaryText.getLayoutParams();
                    // The left margin and left padding are zeroed only for these columns, so the
                    // two-line text sits flush with the column's left edge.
                    layoutParams.leftMargin = 0;
                    primaryText.setLayoutParams(layoutParams);
                    cellView.setPadding(0, cellView.getPaddingTop(), cellView.getPaddingRight(), cellView.getPaddingBottom());
                }
                break;
            }
            default: {
                if (columnIndex == 0) {
                    cellView = inflater.inflate(R.layout.scorecard_columm_one, parentView, false);
                    TextView primaryText = cellView.findViewById(R.id.primary_text);
                    TextView secondaryText = cellView.findViewById(R.id.secondary_text);
                    primaryText.setText(playerStats.getName());
                    if (playerStats.isBold) {
                        primaryText.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                    // The secondary line is only switched on here; when howOut is empty it keeps
                    // whatever visibility the layout gives it.
                    if (!TextUtils.isEmpty(playerStats.howOut)) {
                        secondaryText.setVisibility(View.VISIBLE);
                        secondaryText.setText(playerStats.howOut);
                    }
                    ImageView playerImageView = cellView.findViewById(R.id.player_image);
                    // Picasso loads the image into the view asynchronously; a null or empty URL
                    // hides the view instead.
                    if (!TextUtils.isEmpty(playerStats.playerImage)) {
                        playerImageView.setVisibility(View.VISIBLE);
                        Picasso.get().load(playerStats.playerImage).into(playerImageView);
                    } else {
                        playerImageView.setVisibility(View.GONE);
                    }

                    Button btn = cellView.findViewById(R.id.button);
                    // The button is hidden first and shown only when hasButton is set, so
                    // buttonTitle and buttonUrl are ignored otherwise.
                    btn.setVisibility(View.GONE);
                    if (playerStats.hasButton) {
                        btn.setVisibility(View.VISIBLE);
                        btn.setText(playerStats.buttonTitle);
                        // The YCUrl is built when the cell is made, not on click, and the listener
                        // resolves it against the adapter's context.
                        final YCUrl buttonLink = new YCUrl(playerStats.buttonUrl);
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                YCUrlResolver.get().resolveUrl(buttonLink, mContext);
                            }
                        });
                    }
                } else {
                    cellView = inflater.inflate(R.layout.scorecard_columm_others, parentView, false);
                    TextView primaryText = cellView.findViewById(R.id.primary_text);
                    // getValueForColumn returns an empty string for columns past 5, so any extra
                    // columns render blank.
                    primaryText.setText(playerStats.playerStat.getValueForColumn(columnIndex));

                    if (playerStats.isBold) {
                        primaryText.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }
        }
        return cellView;
    }
}
