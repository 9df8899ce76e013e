/*
 * Lists only the products the user holds tickets for, each row carrying its matching ticket.
 * initViews wires the views, registers with UpdateGamesListManager and starts loadShows. loadShows
 * zips the user-tickets call with the default product query and passes the matched rows in
 * selectedProducts to MyGamesAdapter. Swipe refresh and update notifications clear
 * selectedProducts and reload, the retry link reloads directly, and showError swaps the list for
 * the error layout. onDetach unregisters the listener and cancels the pending subscription,
 * pairing with the registration made in initViews.
 */
package com.elnevex.smartfile.ticketek.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnevex.smartfile.ticketek.TicketekApplication;
import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.db.models.EventsTickets;
import com.elnevex.smartfile.ticketek.db.models.MyTickets;
import com.elnevex.smartfile.ticketek.db.models.Products;
import com.elnevex.smartfile.ticketek.ui.adapters.MyGamesAdapter;
import com.elnevex.smartfile.ticketek.utils.GeneralUtils;
import com.elnevex.smartfile.ticketek.utils.MyLog;
import com.elnevex.smartfile.ticketek.utils.UpdateGamesListManager;
import com.belravel.integrations.ticketeklibrary.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * This class is used for displaying my events from server
 * The user's tickets and the public shows are zipped together; only shows the user holds tickets for are listed.
 *
 */

public class GamesFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, UpdateGamesListManager.UpdateListener {

    private static final String TAG = "GamesFragment";
    /**
     * The only product query this screen sends; this screen has no search.
     */
    private static final String QUERY_KEYWORD = AppConstants.products_keyword;

    /**
     * The views
     */
    private RecyclerView recyclerViewGamesList;
    private TextView textViewErrorRetry;
    private TextView textViewErrorMessage;
    private TextView textViewErrorLabel;
    private LinearLayout progressLayout;
    private TextView textViewProgressLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Instance variables that are being used.
     */
    private LinearLayout errorLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private Context mContext;
    private Subscription subscription;
    private MyGamesAdapter gameAdapter;

    private List<Products> productses = new ArrayList<>();
    /**
     * Rows built by onNext and handed to the adapter; they build up across loads unless cleared
     * first, as update and onRefresh do.
     */
    private List<Products> selectedProducts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    /**
     * The update registration made here is undone in onDetach. The views are found before
     * setRecyclerViewListAdapter and loadShows run, because both read these fields.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        this.mContext = getActivity();

        UpdateGamesListManager.getInstance().registerUpdateListener(this);

        errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);
        progressLayout = (LinearLayout) view.findViewById(R.id.progress_layout);

        textViewErrorRetry = (TextView) view.findViewById(R.id.textView_error_layout_tap_retry);
        textViewErrorMessage = (TextView) view.findViewById(R.id.textView_error_layout_error_msg);
        textViewErrorLabel = (TextView) view.findViewById(R.id.textView_error_layout_error_label);
        textViewProgressLayout = (TextView) view.findViewById(R.id.textview_progress_layout_label);

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh_fragment_games);
        recyclerViewGamesList = (RecyclerView) view.findViewById(R.id.recycler_view_fragment_games_my_games_list);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary);
        textViewErrorRetry.setOnClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        textViewProgressLayout.setText(R.string.fetching_games);

        setRecyclerViewListAdapter();
        loadShows(AppConstants.NORMAL_CALL);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textView_error_layout_tap_retry) {
            loadShows(AppConstants.NORMAL_CALL);
        }
    }

    /**
     * Called through UpdateGamesListManager while this fragment is registered; it clears the
     * previous rows so the reload does not add them a second time, and uses NORMAL_CALL so the
     * progress layout shows.
     */
    @Override
    public void update(UpdateGamesListManager gamesListManager) {
        selectedProducts.clear();
        loadShows(AppConstants.NORMAL_CALL);
    }

    /**
     * Also unsubscribes, so a request still in flight delivers nothing to this fragment after it
     * is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Unregister the games list update listener
        UpdateGamesListManager.getInstance().unRegisterUpdateListener(this);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        // Same clearing as update(). REFRESH_CALL leaves the swipe indicator as the only progress
        // feedback.
        selectedProducts.clear();
        loadShows(AppConstants.REFRESH_CALL);
    }

    /**
     * MyGamesAdapter starts without data; rows reach it only through addDataSet in onNext.
     */
    private void setRecyclerViewListAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        gameAdapter = new MyGamesAdapter(mContext);
        recyclerViewGamesList.setLayoutManager(mLinearLayoutManager);
        recyclerViewGamesList.setAdapter(gameAdapter);
    }

    /**
     * Load all shows list
     *
     * @param refState NORMAL_CALL shows the progress layout, otherwise the swipe refresh indicator is used
     */
    private void loadShows(int refState) {
        // Offline: no request is made. ERROR_TYPE_NO_WEB_ACCESS also hides the progress layout.
        if (!GeneralUtils.isConnected(mContext)) {
            showError(AppConstants.ERROR_TYPE_NO_WEB_ACCESS);
            return;
        }

        // Only a non-swipe load (NORMAL_CALL) shows the full progress layout.
        if (refState == AppConstants.NORMAL_CALL) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.GONE);

        // Each call subscribes on its own new thread and delivers on the main thread, so the zip
        // function and the subscriber callbacks can update views.
        Observable<List<MyTickets>> getMyTicketsCall = TicketekApplication.getInstance(mContext).getTicketekApis().userTickets()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<List<Products>> getShowCall = TicketekApplication.getInstance(mContext).getTicketekApis().publicGamesShow(QUERY_KEYWORD)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

        // Zip waits for one emission from each source and pairs them; if either call fails,
        // onError runs instead.
        Observable<EventsTickets> combined = Observable.zip(getMyTicketsCall, getShowCall, new Func2<List<MyTickets>, List<Products>, EventsTickets>() {
            @Override
            public EventsTickets call(List<MyTickets> tickets, List<Products> products) {
                return new EventsTickets(products, tickets);
            }
        });

        // Cancels a load still in progress so two requests cannot both append to selectedProducts.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = combined.subscribe(new Subscriber<EventsTickets>() {
            // Reached only on success: it stops both progress indicators, then checks the
            // adapter's count, not selectedProducts, to choose between the list and the empty-list
            // message.
            @Override
            public void onCompleted() {
                Log.d("Complete", "Success");
                progressLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                if (gameAdapter.getItemCount() > 0) {
                    recyclerViewGamesList.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);

                } else {
                    showError(AppConstants.ERROR_TYPE_EMPTY_LIST);
                }
            }

            // onCompleted does not follow an error, so showError is what stops the progress views
            // here; the server-error case keeps retry visible.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showError(AppConstants.ERROR_TYPE_SERVER_ERROR);
            }

            @Override
            public void onNext(EventsTickets resource) {
                Log.d("Combined", resource.toString());

                // Only products with at least one matching ticket are kept, with ids compared
                // ignoring case and null ids skipped. A product matching several tickets is added
                // once per match, each copy carrying its own ticket.
                for (Products product : resource.products) {

                    for (MyTickets ticket : resource.ticketsList) {

                        if (product.getId() != null && product.getId().equalsIgnoreCase(ticket.getId())) {

                            Products row = product.copy();
                            row.setTicket(ticket);
                            selectedProducts.add(row);

                        }

                    }

                }

                // Example: products "A", "B" and "C" with tickets "a", "A" and "b" give 3 rows,
                // two for "A", one for "B" and none for "C".
                MyLog.d(TAG, "" + selectedProducts.size());
                gameAdapter.addDataSet(selectedProducts);
            }
        });
    }

    /**
     * Method to control error views
     *
     * @param state represents error type
     */
    private void showError(int state) {
        // The list and both progress indicators are hidden in every case. The empty-list case also
        // hides the retry link. The server-error and no-internet cases show it, and only
        // no-internet shows the label.
        progressLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        errorLayout.setVisibility(View.VISIBLE);
        recyclerViewGamesList.setVisibility(View.GONE);
        if (state == AppConstants.ERROR_TYPE_EMPTY_LIST) {
            textViewErrorLabel.setVisibility(View.GONE);
            textViewErrorRetry.setVisibility(View.GONE);
            textViewErrorMessage.setText(R.string.no_games);
        } else if (state == AppConstants.ERROR_TYPE_SERVER_ERROR) {
            textViewErrorLabel.setVisibility(View.GONE);
            textViewErrorRetry.setVisibility(View.VISIBLE);
            textViewErrorMessage.setText(R.string.something_wrong);
        } else {
            textViewErrorLabel.setVisibility(View.VISIBLE);
            textViewErrorRetry.setVisibility(View.VISIBLE);
            textViewErrorMessage.setText(R.string.no_internet);
        }
    }
}
