/*
 * Shows a match scorecard: the loading base class fetches a Scorecard for the game id from the
 * arguments, and onDataAvailable stores it and rebuilds the screen. populateViews clears the
 * container and adds one collapsible block per inning and per info section, each laid out as a
 * header, content rows and a footer. Tapping a header flips the block through setContentState,
 * which uses the header arrow's rotation as the stored expanded or collapsed state. Batting tables
 * sit over an image fetched by an ad request. The data is fetched again each time the fragment
 * resumes after a pause.
 */
package com.belravel.nba.mobile.application.matchcenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.belravel.common.android.ads.AdService;
import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.nba.mobile.application.stats.CPlayerStats;
import com.belravel.nba.mobile.application.stats.CStatsSection;
import com.belravel.nba.mobile.application.stats.InfoSection;
import com.belravel.nba.mobile.application.stats.Inning;
import com.belravel.nba.mobile.application.stats.Scorecard;
import com.belravel.nba.mobile.application.stats.ScorecardTableDataAdapter;
import com.belravel.nba.mobile.application.stats.ScorecardTableHeaderAdapter;

import de.codecrafters.tableview.TableView;

import nz.org.nzcricket.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ScorecardFragment extends RxLoadingFragment<Scorecard> {


    /**
     * Width in dp given to the first column of both the header and the data adapter, so the header
     * and the rows line up.
     */
    private static final int FIRST_COLUMN_WIDTH_DIP = 172;
    /**
     * Batting summary tables get this fixed column count instead of their header's count.
     */
    private static final int NUM_COLUMNS_BATTING_SUMMARY = 2;
    private static final String ARG_GAMEID = "arg_gameid";


    /**
     * Filled by the binding in onCreateView; every inning and info block is appended here.
     */
    @BindView(R.id.content_view)
    ViewGroup containerView;
    /**
     * Holds only the latest ad request; each one is also added to the inherited subscriptions.
     */
    Subscription subscription;


    /**
     * Set in onAttach and cleared in onDetach; the view-building methods create views with it and
     * run only while isAdded() is true.
     */
    private Context mContext;
    private Scorecard data;
    private String gameId;

    /**
     * True until the first onPause, so only a resume that follows a pause triggers refresh.
     */
    private boolean firstLoad;

    /**
     * Stores the game id in the fragment arguments, which survive recreation; onCreate reads it
     * back and getLoadingIdObservable passes it to the loader.
     */
    public static ScorecardFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString(ARG_GAMEID, gameId);
        ScorecardFragment fragment = new ScorecardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // gameId stays null when the fragment was created without arguments.
        if (getArguments() != null) {
            this.gameId = getArguments().getString(ARG_GAMEID);
        }
        super.onCreate(savedInstanceState);
        firstLoad = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scorecard, container, false);
        // Fills containerView from the inflated layout; populateViews needs it.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void onDataAvailable(Scorecard data) {
        // Kept in a field because populateViews takes no argument and reads the data from here.
        this.data = data;
        populateViews();
    }

    @Override
    protected void populateViews() {
        super.populateViews();
        // Skips building when the fragment is detached, where mContext is null, or when no data
        // has arrived yet.
        if (isAdded() && data != null) {
            // Clears earlier blocks so a refresh replaces the scorecard rather than adding a
            // second copy.
            containerView.removeAllViews();
            if (data.innings.isEmpty() && data.getInfoSections().isEmpty()) {
                // show "no info available" message
                MCUtils.populateNoDataText(containerView, data.getUnavailableText());
                // The message goes on a transparent background, while real content gets white.
                containerView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                containerView.setBackgroundColor(Color.WHITE);
                // Innings are added first in list order and info sections after them, so the order
                // of blocks in containerView follows the data.
                for (int i = 0; i < data.innings.size(); ++i) {
                    populateInning(data.innings.get(i));
                }
                populateInfoSections();
            }
        }
    }

    /**
     * Builds one vertical block: child 0 is the header, then one view per non-UNKNOWN section, and
     * the last child is the footer; setContentState relies on this layout. For example, an inning
     * with a batting and a bowling section has 4 children, and only indices 1 and 2 hide when it
     * collapses.
     */
    private void populateInning(Inning inning) {
        LinearLayout inningContainerView = new LinearLayout(mContext);
        inningContainerView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // add header
        View headerView = getHeaderView(inning.title, inningContainerView);
        inningContainerView.addView(headerView);

        for (CStatsSection section : inning.inningsData) {
            // UNKNOWN sections add no view at all.
            if (section.type == CStatsSection.Type.UNKNOWN) {
                continue;
            }
            TableView<CPlayerStats> table = populateSection(section);
            // The ad image is added to the FrameLayout before the table, so the table draws on top
            // and the image stays behind it.
            if (section.type == CStatsSection.Type.BATTTING) {
                FrameLayout layout = new FrameLayout(mContext);
                FrameLayout.LayoutParams tableParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView imageView = new ImageView(getContext());

                // The ad is fetched on a new thread and the callback runs on the main thread,
                // where Picasso loads the image into the view; until then the image view is empty.
                subscription = AdService.getGameWatermarkAdObservable(getAnalyticsMajorString(), getAnalyticsMinorString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new Action1<AdsData.Ad>() {
                            @Override
                            public void call(AdsData.Ad ad) {
                                Log.d("abcd", ad.image_url + " ........... ");
                                // An ad without an image (a banner unit) leaves the view empty.
                                if (!TextUtils.isEmpty(ad.image_url))
                                    Picasso.get().load(ad.image_url).into(imageView);
                            }
                        });
                // One request per batting table: all are ended with the fragment's subscriptions.
                subscriptions.add(subscription);
                // Scales the image down uniformly to fit inside the frame and centres it, without
                // enlarging it.
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                layout.addView(imageView);
                layout.addView(table);
                inningContainerView.addView(layout, tableParams);

            } else {
                inningContainerView.addView(table);
            }
        }

        // add footer
        inningContainerView.addView(getFooterView(inningContainerView));

        // The first state comes from the data; later taps only flip it.
        setContentState(inningContainerView, inning.isExpanded());
        headerView.setOnClickListener(v -> {
            toggleContentState(inningContainerView);
        });

        containerView.addView(inningContainerView, containerParams);
    }

    /**
     * Reads the arrow's rotation as the state: 90 means collapsed, so a collapsed block is
     * expanded and a block at any other rotation is collapsed.
     */
    private void toggleContentState(ViewGroup inningContainer) {
        // An empty container has no header to read.
        if (inningContainer.getChildCount() > 0) {
            View header = inningContainer.getChildAt(0);
            TextView collapseView = header.findViewById(R.id.collapse_view);
            boolean collapsed = collapseView.getRotation() == 90;
            setContentState(inningContainer, collapsed);
        }
    }

    /**
     * When expanded is true, the content rows are shown and the arrow is turned to 270. When
     * false, they become GONE, so they take no space, and the arrow goes to 90. With 5 children,
     * only indices 1 to 3 change.
     */
    private void setContentState(ViewGroup inningContainer, boolean expanded) {
        if (inningContainer.getChildCount() > 0) {
            View header = inningContainer.getChildAt(0);
            TextView collapseView = header.findViewById(R.id.collapse_view);
            // Starts at 1 and stops before the last index, so the header and the footer stay
            // visible in both states.
            for (int i = 1; i < inningContainer.getChildCount() - 1; ++i) {
                View child = inningContainer.getChildAt(i);
                child.setVisibility(expanded ? View.VISIBLE : View.GONE);
            }

            collapseView.setRotation(expanded ? 270 : 90);
        }
    }

    /**
     * Builds the table for one section; both adapters get the same first-column width so the
     * header and data columns align, and the data adapter's footer divider is turned on in the
     * scorecard divider colour.
     */
    private TableView<CPlayerStats> populateSection(CStatsSection section) {
        TableView<CPlayerStats> table = new TableView<>(mContext);

        ViewGroup.LayoutParams tableParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        table.setLayoutParams(tableParams);
        ScorecardTableDataAdapter dataAdapter = new ScorecardTableDataAdapter(mContext, section.players, section.type);
        dataAdapter.setFirstColumnWidthDp(FIRST_COLUMN_WIDTH_DIP);
        dataAdapter.setFooterDivider(true, ContextCompat.getColor(mContext, R.color.scorecard_row_divider_color));
        ScorecardTableHeaderAdapter headerAdapter = new ScorecardTableHeaderAdapter(mContext, section.header, section.type);
        headerAdapter.setFirstColumnWidthDp(FIRST_COLUMN_WIDTH_DIP);

        // For example, a BATTINGSUMMARY section gets 2 columns whatever its header count, while
        // every other type, UNKNOWN included, takes header.count.
        switch (section.type) {
            case BATTINGSUMMARY:
                table.setColumnCount(NUM_COLUMNS_BATTING_SUMMARY);
                break;
            case UNKNOWN:
            default:
                table.setColumnCount(section.header.count);
                break;
        }
        table.setDataAdapter(dataAdapter);
        table.setHeaderAdapter(headerAdapter);

        return table;
    }

    private void populateInfoSections() {
        // A null list adds nothing; otherwise each section becomes its own collapsible block after
        // the innings.
        if (data.getInfoSections() != null) {
            for (InfoSection section : data.getInfoSections()) {
                populateInfoSection(section);
            }
        }
    }

    /**
     * Uses the same header, rows and footer layout as an inning, so setContentState and
     * toggleContentState work on it unchanged; info rows come before powerplay rows.
     */
    private void populateInfoSection(InfoSection section) {
        LinearLayout sectionContainerView = new LinearLayout(mContext);
        sectionContainerView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        String title = section.getName();
        // containerView supplies layout params only; the header is attached to
        // sectionContainerView on the next line.
        View headerView = getHeaderView(title, containerView);
        sectionContainerView.addView(headerView);

        //Info rows
        for (InfoSection.Info info : section.getInfoList()) {
            View itemView = LayoutInflater.from(containerView.getContext()).inflate(R.layout.infosection_item, containerView, false);
            // Gives each inflated row root its own id, because every row comes from the same
            // layout.
            itemView.setId(View.generateViewId());
            TextView primaryTextView = itemView.findViewById(R.id.primary_text);
            TextView secondaryTextView = itemView.findViewById(R.id.secondary_text);

            primaryTextView.setText(info.getName());
            secondaryTextView.setText(info.getValue());

            sectionContainerView.addView(itemView);
        }
        //Powerplay rows
        for (InfoSection.PowerplayRow powerplayRow : section.getPowerPlays()) {
            View itemView = LayoutInflater.from(containerView.getContext()).inflate(R.layout.infosection_item, containerView, false);
            itemView.setId(View.generateViewId());
            TextView primaryTextView = itemView.findViewById(R.id.primary_text);
            TextView secondaryTextView = itemView.findViewById(R.id.secondary_text);
            View sectionDividerView = itemView.findViewById(R.id.section_divider);
            // INVISIBLE hides the divider but keeps its space, unlike GONE.
            sectionDividerView.setVisibility(View.INVISIBLE);
            primaryTextView.setText(powerplayRow.getFirstColumn().getText());
            // Each column applies its own bold and centre flags; text that is not centred aligns
            // to the start.
            primaryTextView.setTypeface(powerplayRow.getFirstColumn().isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            primaryTextView.setGravity(powerplayRow.getFirstColumn().isCenter() ? Gravity.CENTER : Gravity.START);
            secondaryTextView.setText(powerplayRow.getSecondColumn().getText());
            secondaryTextView.setTypeface(powerplayRow.getSecondColumn().isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            secondaryTextView.setGravity(powerplayRow.getSecondColumn().isCenter() ? Gravity.CENTER : Gravity.START);
            sectionContainerView.addView(itemView);
        }

        // add footer
        sectionContainerView.addView(getFooterView(sectionContainerView));

        setContentState(sectionContainerView, section.isExpanded());
        headerView.setOnClickListener(v -> {
            toggleContentState(sectionContainerView);
        });

        containerView.addView(sectionContainerView, containerParams);
    }

    /**
     * parent only supplies layout params; because attachToRoot is false, the caller adds the
     * header itself, and it must be child 0 of its block.
     */
    private View getHeaderView(String headerText, ViewGroup parent) {
        View headerView = LayoutInflater.from(mContext)
                .inflate(R.layout.scorecard_inning_header, parent, false);
        TextView primaryTextView = headerView.findViewById(R.id.primary_text);
        primaryTextView.setText(headerText);
        return headerView;
    }

    private View getFooterView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.scorecard_inning_footer, parent, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        mContext = null;
        super.onDetach();
    }

    /**
     * Ends the latest ad request if it is still running when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected Class<Scorecard> getClazz() {
        return Scorecard.class;
    }


    @Override
    public void onPause() {
        // Any pause marks the first load as done, so the next onResume fetches again.
        firstLoad = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example open, pause, resume: the first resume does nothing here and the second calls
        // refresh.
        if (!firstLoad) {
            refresh();
        }
    }

    /**
     * Does nothing when no activity is attached; otherwise it shows the spinner and reloads on the
     * UI thread.
     */
    private void refresh() {
        if (getActivity() != null) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSpinner();
                    loadData();
                }
            });

        }
    }
    @Override
    protected Observable<String> getLoadingIdObservable() {
        return Observable.just(this.gameId);
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
      // The path comes from a string resource, so getString needs the fragment to be attached to a
      // context.
      return Observable.just(getString(R.string.LOADING_PATH_CRICKET_SCORECARD));
    }

    @Override
    public boolean shouldAutoUpdate() {
        // Returns false, so reloads here come from refresh on resume.
        return false;
    }


}
