package com.belravel.common.android.model;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The card block (<CardData>) of a feed. Nothing in this app reads its content yet, so only the
 * block's presence is kept: the object itself.
 */
public class CardData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Data classes that carry a card block.
     */
    public interface CardDataProvider {
        CardData getCardData();
    }

    public CardData(Node node) {
    }
}
