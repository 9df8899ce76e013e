/*
 * Shows a list of products fetched from the server, each joined with the user's matching ticket
 * where one exists, and lets the user search it from the action bar. initViews wires the views and
 * the adapter around the shared productList, then calls loadShows. loadShows zips the user-tickets
 * call with a product call, appends each emitted product to productList and hands that list to the
 * adapter. Swipe refresh, the retry link and a submitted search all go back through loadShows, and
 * refresh and search clear productList first. showError swaps the list for the error layout, and
 * onDestroyView cancels the pending subscription.
 */
package com.elnevex.smartfile.ticketek.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnevex.smartfile.ticketek.TicketekApplication;
import com.elnevex.smartfile.ticketek.constants.AppConstants;
import com.elnevex.smartfile.ticketek.db.models.EventsTickets;
import com.elnevex.smartfile.ticketek.db.models.MyTickets;
import com.elnevex.smartfile.ticketek.db.models.Products;
import com.elnevex.smartfile.ticketek.ui.adapters.FeaturedAdapter;
import com.elnevex.smartfile.ticketek.utils.GeneralUtils;
import com.elnevex.smartfile.ticketek.utils.MyLog;
import com.belravel.integrations.ticketeklibrary.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * This class is used for displaying feature contents
 *
 */

public class FeaturesFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Default product query, used by loadShows as long as no search has been submitted
     * (keywordQuery still null).
     */
    private static final String QUERY_KEYWORD = AppConstants.products_keyword;
    private static final ArrayList<String> QUERY_KEYWORDS = AppConstants.products_keywords;
    private LinearLayout progressLayout;

    /**
     * The views
     */
    private RecyclerView recyclerViewGamesList;
    private TextView textViewErrorRetry;
    private TextView textViewErrorMessage;
    private TextView textViewErrorLabel;
    private TextView textViewProgressLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Instance variables that are being used.
     *
     */
    private LinearLayout errorLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private Context mContext;
    private Subscription subscription;
    private FeaturedAdapter gameAdapter;
    private EditText editTextSearchView;
    private SearchView searchView;
    /**
     * Given to FeaturedAdapter in setRecyclerViewListAdapter; onNext appends to it, and onRefresh
     * and search submission clear it before reloading.
     */
    private List<Products> productList = new ArrayList<>();
    private List<Products> selectedProducts = new ArrayList<>();
    /**
     * Null until the first search is submitted; it then holds the URL-encoded query and replaces
     * QUERY_KEYWORD on every later load, including refreshes, because cancelling the search does
     * not reset it.
     */
    private String keywordQuery;
    private SearchView.OnQueryTextListener queryTextListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    /**
     * mContext is set before the lookups, and the views are found before
     * setRecyclerViewListAdapter and loadShows run, because both read these fields and the
     * connectivity check uses mContext.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        this.mContext = getActivity();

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
        textViewProgressLayout.setText(R.string.fetching_featured);

        // The adapter must exist before the first load, since onNext and onCompleted call it.
        setRecyclerViewListAdapter();
        loadShows(AppConstants.NORMAL_CALL);
    }

    /**
     * Inflates the featured menu, forces the search item visible and configures its SearchView;
     * when a query is submitted, the listener set there uses gameAdapter, which initViews creates.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.featured_menu, menu);
        MenuItem searchViewMenuItem = menu.findItem(R.id.action_search);
        searchViewMenuItem.setVisible(true);
        setSearchView(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the error layout's retry link is handled; it reloads with NORMAL_CALL so the full
     * progress layout shows.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.textView_error_layout_tap_retry) {
            loadShows(AppConstants.NORMAL_CALL);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the in-flight request so its callbacks stop arriving once the view is destroyed
        // and no longer touch views that are gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Load new items when list is swiped to refresh
     */
    @Override
    public void onRefresh() {
        // Cleared first because onNext appends. REFRESH_CALL keeps the progress layout hidden while
        // the swipe indicator spins.
        productList.clear();
        loadShows(AppConstants.REFRESH_CALL);
    }

    /**
     * Configures the action-bar SearchView: the hint, an empty text field with the search IME
     * action and the configured text size, a close button that collapses the search, and the
     * submit listener that starts a new load.
     */
    private void setSearchView(final Menu menu) {

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(getString(R.string.hint_search));

        editTextSearchView = searchView.findViewById(R.id.search_src_text);
        editTextSearchView.setText("");
        editTextSearchView.setCursorVisible(true);
        editTextSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editTextSearchView.setTextSize(AppConstants.SEARCH_TEXT_SIZE);

        // Writes TextView's private mCursorDrawableRes field through reflection; if the field does
        // not exist or cannot be written, the stack trace is printed and setup continues
        // unchanged.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(editTextSearchView, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        ImageView searchCloseBtn = searchView.findViewById(R.id.search_close_btn);
        searchCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCancelSearch(menu);
            }
        });

        queryTextListener = new SearchView.OnQueryTextListener() {
            // Hides the keyboard, stores the encoded query, empties productList and the adapter,
            // then reloads with NORMAL_CALL. If encoding throws, nothing is cleared or reloaded.
            // True is returned either way, so the SearchView does no default submit handling.
            @Override
            public boolean onQueryTextSubmit(String newText) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                try {
                    // URLEncoder turns spaces into '+', so the replace gives percent-encoded
                    // spaces; a literal '+' has already become %2B and is untouched. Example:
                    // "rock & roll" encodes to "rock+%26+roll" and is stored as
                    // "rock%20%26%20roll".
                    keywordQuery = URLEncoder.encode(newText, "UTF-8").replace("+", "%20");
                    productList.clear();
                    MyLog.d("Products",productList.toString());
                    gameAdapter.clearAdapter();
                    loadShows(AppConstants.NORMAL_CALL);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                return true;
            }

            // Typing alone starts no request; only a submit reloads.
            @Override
            public boolean onQueryTextChange(String newText) {
                return true;
            }
        };

        searchView.setOnQueryTextListener(queryTextListener);
    }

    /**
     * Clears and collapses the search box when its close button is tapped; the list and
     * keywordQuery are left as they are, so the last results stay shown until the next load.
     */
    private void setCancelSearch(Menu menu) {
        editTextSearchView.setText("");
        searchView.onActionViewCollapsed();
        menu.findItem(R.id.action_search).collapseActionView();
        editTextSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Builds a vertical layout manager from the application context and a FeaturedAdapter over
     * productList.
     */
    private void setRecyclerViewListAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(mContext.getApplicationContext());
        gameAdapter = new FeaturedAdapter(mContext, productList);
        recyclerViewGamesList.setLayoutManager(mLinearLayoutManager);
        recyclerViewGamesList.setAdapter(gameAdapter);
    }

    /**
     * Load all shows list
     */
    private void loadShows(int refState) {

        // Offline: no request is made, the progress layout is hidden and the no-internet message
        // is shown; showError also stops a running swipe indicator.
        if (!GeneralUtils.isConnected(mContext)) {
            progressLayout.setVisibility(View.GONE);
            showError(AppConstants.ERROR_TYPE_NO_WEB_ACCESS);
            return;
        }

        // NORMAL_CALL (first load, retry, search) shows the full progress layout. Any other value
        // relies on the swipe indicator that is already spinning.
        if (refState == AppConstants.NORMAL_CALL) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.setVisibility(View.GONE);


        // Each source subscribes on its own new thread and delivers on the main thread, so the zip
        // function and the subscriber below run on the main thread and can touch views.
        final Observable<List<MyTickets>> getMyTicketsCall = TicketekApplication.getInstance(mContext).getTicketekApis().userTickets()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());


        // A submitted search replaces the default keyword and is passed already URL-encoded.
        final Observable<List<Products>> getFeaturedProductCall = TicketekApplication.getInstance(mContext).getTicketekApis().publicGamesShow(keywordQuery != null ? keywordQuery : QUERY_KEYWORD)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

        final Observable<List<Products>> getFeaturedProductListCall = TicketekApplication.getInstance(mContext).getTicketekApis().publicGamesShowList(QUERY_KEYWORDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());


        // Zip pairs the n-th emission of the tickets call with the n-th of the product call, so
        // onNext waits for both; an error from either source goes straight to onError.
        final Observable<EventsTickets> myTicketsCall = Observable.zip(getMyTicketsCall, getFeaturedProductCall, new Func2<List<MyTickets>, List<Products>, EventsTickets>() {
            @Override
            public EventsTickets call(List<MyTickets> tickets, List<Products> products) {
                return new EventsTickets(products, tickets);
            }
        });

        final Observable<EventsTickets> myTicketsListCall = Observable.zip(getMyTicketsCall, getFeaturedProductListCall, new Func2<List<MyTickets>, List<Products>, EventsTickets>() {
            @Override
            public EventsTickets call(List<MyTickets> tickets, List<Products> products) {
                return new EventsTickets(products, tickets);
            }
        });

        // Cancels a load that is still running, so overlapping retries, refreshes or searches
        // cannot append stale results to productList.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = myTicketsCall.subscribe(new Subscriber<EventsTickets>() {
            // Runs after every pair has been delivered: it stops both progress indicators, then
            // shows the list or the empty-list message depending on the adapter's item count.
            @Override
            public void onCompleted() {
                MyLog.d("Shows", "on complete");
                progressLayout.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                if (gameAdapter.getItemCount() > 0) {
                    recyclerViewGamesList.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                } else {
                    showError(AppConstants.ERROR_TYPE_EMPTY_LIST);
                }
            }

            // onCompleted never follows an error, so showError is what hides the progress layout
            // and stops the swipe indicator here.
            @Override
            public void onError(Throwable e) {
                showError(AppConstants.ERROR_TYPE_SERVER_ERROR);
            }

            // Every product is added, with or without a ticket. Ids are compared ignoring case and
            // null product ids are skipped; when several tickets match, the last one set wins.
            // Example: product "A1" with tickets "a1" and "B2" gets the "a1" ticket.
            @Override
            public void onNext(EventsTickets resource) {
                MyLog.d("Products", resource.toString());

                for (Products product : resource.products) {
                    for (MyTickets ticket : resource.ticketsList) {
                        if (product.getId() != null && product.getId().equalsIgnoreCase(ticket.getId())) {
                            product.setTicket(ticket);
                        }
                    }
                    productList.add(product);
                }
                gameAdapter.addDataSet(productList);
            }
        });
    }

    /**
     * Method to control error views
     *
     * @param state represents error type
     */
    private void showError(int state) {
        // Hides the list and both progress indicators before choosing a message; the retry link's
        // visibility is not changed here. The empty-list and server-error cases hide the label,
        // and any other state, including ERROR_TYPE_NO_WEB_ACCESS, shows the label with the
        // no-internet message.
        errorLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        recyclerViewGamesList.setVisibility(View.GONE);
        if (state == AppConstants.ERROR_TYPE_EMPTY_LIST) {
            textViewErrorLabel.setVisibility(View.GONE);
            textViewErrorMessage.setText(R.string.no_featured_shows);
        } else if (state == AppConstants.ERROR_TYPE_SERVER_ERROR) {
            textViewErrorLabel.setVisibility(View.GONE);
            textViewErrorMessage.setText(R.string.something_wrong);
        } else {
            textViewErrorLabel.setVisibility(View.VISIBLE);
            textViewErrorMessage.setText(R.string.no_internet);
        }
    }
}
