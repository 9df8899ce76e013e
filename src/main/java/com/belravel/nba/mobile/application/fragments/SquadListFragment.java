/*
 * Shows a team list in a three-column grid, taken either from a TeamList passed in the arguments
 * or from a load by the base loading fragment. A load uses the teams-list path resource plus one
 * query parameter built from the two string arguments. When a list is bundled, shouldLoadOnCreate
 * returns false and onCreateView shows that list directly. Otherwise onDataAvailable shows the
 * loaded result, and both routes go through setupRecyclerView.
 */
package com.belravel.nba.mobile.application.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.nba.mobile.application.adapters.SquadListAdapter;
import com.belravel.nba.mobile.data.TeamList;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;

public class SquadListFragment extends RxLoadingFragment<TeamList> {
    
    private static final String TAG = "SquadListFragment";
    /**
     * Bundle keys for the query parameter name, its value and an optional pre-loaded team list.
     */
    private static final String ARG_QUERY_PARAM = "squad list fragment one";
    private static final String ARG_PARAM_VALUE = "squad list fragment two";
    private static final String ARG_TEAM_LIST = "squad list fragment three";
    private String queryParam;
    private String paramValue;
    private RecyclerView recyclerView;
    private Context mContext;
    /**
     * Cleared in onCreate when a team list is bundled, which makes shouldLoadOnCreate report that
     * no load is needed.
     */
    private volatile boolean shouldLoadOnCreate = true;
    /**
     * Only set from the arguments; loaded results go straight to setupRecyclerView without being
     * stored here.
     */
    private TeamList data;
    private GridLayoutManager layoutManager;
    public SquadListFragment() {
    }
    
    /**
     * Without a TeamList, the fragment fetches the list itself using queryParam=paramValue.
     */
    public static SquadListFragment newInstance(String queryParam, String paramValue) {
        final SquadListFragment fragment = new SquadListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_QUERY_PARAM, queryParam);
        args.putString(ARG_PARAM_VALUE, paramValue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Load from bundle
     */
    public static SquadListFragment newInstance(String queryParam, String paramValue, TeamList data) {
        final SquadListFragment fragment = new SquadListFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_QUERY_PARAM, queryParam);
        args.putString(ARG_PARAM_VALUE, paramValue);
        args.putParcelable(ARG_TEAM_LIST, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are assumed present, since both factories set them. They are read before
        // super.onCreate, so the load flag is already settled when the base onCreate runs.
        queryParam = getArguments().getString(ARG_QUERY_PARAM);
        paramValue = getArguments().getString(ARG_PARAM_VALUE);
        if(getArguments().containsKey(ARG_TEAM_LIST)) {
            shouldLoadOnCreate = false;
            data = getArguments().getParcelable(ARG_TEAM_LIST);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the layout manager in onCreateView and cleared in onDetach.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.squad_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(layoutManager);
        // A bundled list is shown as soon as the view exists; loaded data arrives later through
        // onDataAvailable.
        if(data != null) {
            setupRecyclerView(data);
        }
        return view;
    }
    
    @Override
    protected void onDataAvailable(@NonNull TeamList data) {
        Log.v(TAG, data.toString());
        setupRecyclerView(data);
    }

    private void setupRecyclerView(TeamList data) {
        // Does nothing if it is called before the view is created.
        if(recyclerView != null) {
            final SquadListAdapter adapter = new SquadListAdapter(data);
            // The lookup is replaced together with each new adapter, so span sizes follow that
            // adapter's view types: items fill three to a row, and every other type takes all 3
            // columns.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // only view type 1 takes a single cell, everything else spans the row
                    if(adapter.getItemViewType(position) != SquadListAdapter.TYPE_ITEM) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected Class<TeamList> getClazz() {
        return TeamList.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return getResources().getString(R.string.LOADING_PATH_TEAMS_LIST);
            }
        });
    }

    @Override
    protected Observable<Map<String, String>> getAdditionalParametersMapObservable() {
        // Produces a one-entry map from the two arguments, so arguments ("a", "b") send the extra
        // parameter a=b.
        return Observable.fromCallable(new Callable<Map<String, String>>() {
            @Override
            public Map<String, String> call() throws Exception {
                HashMap<String, String> additionalParams = new HashMap<>();
                additionalParams.put(queryParam, paramValue);
                return additionalParams;
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public boolean shouldLoadOnCreate() {
        return shouldLoadOnCreate;
    }
}
