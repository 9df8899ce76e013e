/*
 * A countdown clock with the same ticking and digit logic but a smaller layout, which must still
 * contain all four digit ids.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import nz.org.nzcricket.R;

public class MiniCountdownClock extends CountdownClock
{

    public MiniCountdownClock(Context context)
    {
        super(context);
    }

    public MiniCountdownClock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MiniCountdownClock(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getClockLayoutResId()
    {
        // Returned during CountdownClock's construction, so it must not depend on fields of this
        // class.
        return R.layout.mini_countdown_clock;
    }

}
