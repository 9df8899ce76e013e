/*
 * Models one ball marker: a text, a color string and a Type, all read from XML attributes.
 * getColorStateList turns the color string into a tint a view can use.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data.cricket;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class Delivery implements Serializable
{
    private static final long serialVersionUID = 4721337836768728671L;

    private Type type;
    private String text;
    private String color;

    public Delivery(Node node)
    {
        this.text = node.getAttributeWithName("Text");
        this.color = node.getAttributeWithName("Color");
        this.type = Type.fromString(node.getAttributeWithName("Type"));
    }

    public Type getType()
    {
        return type;
    }

    public String getText()
    {
        return text;
    }

    public String getColor()
    {
        return color;
    }

    public ColorStateList getColorStateList()
    {
        // Falls back to black when the color is missing or can't be parsed.
        try
        {
            if (!TextUtils.isEmpty(color))
            {
                // Color.parseColor takes forms like "#RRGGBB", "#AARRGGBB" or a named color such
                // as "red"; any other string throws IllegalArgumentException, which the empty
                // catch swallows.
                return ColorStateList.valueOf(Color.parseColor(color));
            }
        }
        catch (IllegalArgumentException e)
        {
        }

        return ColorStateList.valueOf(Color.BLACK);
    }

    public enum Type
    {
        FILLED,
        HOLLOW,
        END_OF_OVER,
        NEXT_BALL_ANIMATION;

        /**
         * Maps the Type attribute code: "W" gives FILLED, "-" gives END_OF_OVER, "F" gives
         * NEXT_BALL_ANIMATION, and every other string gives HOLLOW. s must not be null, since
         * switching on a null String throws NullPointerException.
         */
        static Type fromString(String s)
        {
            switch (s)
            {
                case "W":
                    return FILLED;
                case "-":
                    return END_OF_OVER;
                case "F":
                    return NEXT_BALL_ANIMATION;
                default:
                    return HOLLOW;
            }
        }
    }
}
