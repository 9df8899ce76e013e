/*
 * Shows a remaining time as days, hours, minutes and seconds in four text views and counts it down
 * once per second. startCountdown(Date) turns a start time into milliseconds from now and passes
 * it to startCountdown(long), which cancels any earlier timer, stores mTimeMs, paints at once and
 * subscribes a one-second interval that subtracts 1000 and repaints on the main thread. mTimeMs is
 * the state shared by the timer and repaint. Detaching the view unsubscribes the timer.
 */
package com.belravel.nba.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import nz.org.nzcricket.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CountdownClock extends LinearLayout
{
    
    @BindView(R.id.days_value)
    TextView mDays;
    @BindView(R.id.hours_value)
    TextView mHours;
    @BindView(R.id.minutes_value)
    TextView mMinutes;
    @BindView(R.id.seconds_value)
    TextView mSeconds;
    
    private Subscription mCountDownTimer;
    private long mTimeMs;
    
    public CountdownClock(Context context)
    {
        super(context);
        init();
    }

    public CountdownClock(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CountdownClock(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        // Runs during superclass construction, so an override of getClockLayoutResId must not read
        // subclass fields, which are not yet set; the inflated layout must hold all four bound
        // ids.
        inflate(getContext(), getClockLayoutResId(), this);
        // Must follow inflate, because the views are looked up among the children it just added.
        ButterKnife.bind(this);
    }
    
    public void startCountdown(Date gameStartTime)
    {
        // A null date leaves 0, so the clock shows all zeros and the timer stops after its first
        // tick; a past date gives a negative difference that the first tick clamps to zero.
        long startTimeMs = 0;
        if (gameStartTime != null)
        {
            startTimeMs = gameStartTime.getTime() - System.currentTimeMillis();
        }
        startCountdown(startTimeMs);
    }
    
    public void startCountdown(long timeMs)
    {
        // A rebind starts a new countdown; the old timer would otherwise tick the same mTimeMs.
        if (mCountDownTimer != null)
        {
            mCountDownTimer.unsubscribe();
        }
        mTimeMs = timeMs;
        // Paints immediately, because the interval's first tick only arrives after one second.
        repaint();
        
        mCountDownTimer = Observable.interval(1, TimeUnit.SECONDS)
            .takeUntil(new Func1<Long, Boolean>() {
                @Override
                public Boolean call(Long iteration) {
                    return mTimeMs <= 0;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Long>() {
                @Override
                public void call(Long iteration) {
                    // For example 90,500 ms becomes 89,500 ms after one tick and shows 0, 0, 1 and
                    // 29.
                    mTimeMs -= 1000;
                    if (mTimeMs <= 0)
                    {
                        // Clamping keeps the last display at zeros instead of negative parts.
                        mTimeMs = 0;
                    }
                    repaint();
                }
            });
    }

    public void repaint()
    {
        long remainingTime = mTimeMs;
        // Worked example: 90,061,000 ms gives 90061 s, so 1 second, 1501 minutes modulo 60 is 1,
        // 25 hours modulo 24 is 1, and 1 whole day.
        int seconds = (int) (remainingTime / 1000) % 60;
        int minutes = (int) ((remainingTime / (1000 * 60)) % 60);
        int hours = (int) ((remainingTime / (1000 * 60 * 60)) % 24);
        int days = (int) (remainingTime / (1000 * 60 * 60 * 24));
        mDays.setText(String.valueOf(days));
        mHours.setText(String.valueOf(hours));
        mMinutes.setText(String.valueOf(minutes));
        mSeconds.setText(String.valueOf(seconds));
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Stops ticks from writing to views after detach; a reattached clock stays frozen until
        // startCountdown is called again.
        if (mCountDownTimer != null)
        {
            mCountDownTimer.unsubscribe();
        }
    }

    protected int getClockLayoutResId()
    {
        return R.layout.countdown_clock;
    }

}
