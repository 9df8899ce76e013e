/*
 * Turns a card feed into a vertical stack of rows. newInstance stores the feed path and the
 * analytics names in the fragment arguments. The loading base class fetches the path emitted by
 * getLoadingPathObservable and builds a Cards from the parsed root. onDataAvailable then inflates
 * one squads_card_item per card into the LinearLayout created in onCreateView, and the analytics
 * major and minor are read back from the same arguments.
 */
package com.belravel.nba.mobile.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belravel.common.android.loading.RxLoadingFragment;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

import nz.org.nzcricket.R;
import rx.Observable;

/**
 * A list of cards loaded from a card feed at a path under config_base_url, e.g.
 * {@code <Cards><Card Title="Squad named" Text="The 15 for the tour"/></Cards>}, one row per card,
 * in feed order. The rows are plain views, so the list can sit inside a scrolling screen.
 */
public class CardListFragment extends RxLoadingFragment<CardListFragment.Cards> {

    /**
     * These are argument keys; their values travel in the fragment arguments, which the framework
     * restores when the fragment is recreated.
     */
    private static final String ARG_PATH = "card list path";
    private static final String ARG_MINOR = "card list analytics minor";
    private static final String ARG_MAJOR = "card list analytics major";

    private LinearLayout list;

    public static CardListFragment newInstance(String path, String analyticsMinor, String analyticsMajor) {
        CardListFragment fragment = new CardListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_MINOR, analyticsMinor);
        args.putString(ARG_MAJOR, analyticsMajor);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A bare LinearLayout rather than a list view, so every card is laid out at once with no
        // view recycling.
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        return list;
    }

    @Override
    protected void onDataAvailable(Cards data) {
        // Clears the rows of an earlier load, so a reload shows each card once.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (Cards.Card card : data.cards) {
            // Inflated against the list so it gets LinearLayout params, but not attached, because
            // addView below attaches it.
            View row = inflater.inflate(R.layout.squads_card_item, list, false);
            ((TextView) row.findViewById(R.id.squads_card_title)).setText(card.title);
            ((TextView) row.findViewById(R.id.squads_card_text)).setText(card.text);
            list.addView(row);
        }
    }

    @Override
    protected Class<Cards> getClazz() {
        return Cards.class;
    }

    @Override
    protected Observable<String> getLoadingPathObservable() {
        // The path is already known, so it is emitted at once with no deferred lookup.
        return Observable.just(getArguments().getString(ARG_PATH));
    }

    @Override
    public String getAnalyticsMajorString() {
        return getArguments().getString(ARG_MAJOR);
    }

    @Override
    public String getAnalyticsMinorString() {
        return getArguments().getString(ARG_MINOR);
    }

    /**
     * The card feed: its Card children.
     */
    public static class Cards {

        public final ArrayList<Card> cards = new ArrayList<>();

        public Cards(Node node) {
            for (Node card : node.getChildrenWithName("Card")) {
                cards.add(new Card(card));
            }
        }

        public static class Card {
            public final String title;
            public final String text;

            /**
             * Title and Text are attributes of the Card element, not child nodes as in the menu
             * feed.
             */
            Card(Node node) {
                title = node.getAttributeWithName("Title");
                text = node.getAttributeWithName("Text");
            }
        }
    }
}
