/*
 * Data-binding implementation for the onboarding page layout, driven by one long of dirty bits.
 * The constructor finds the root and seven id'd views by index, hands them to the base binding,
 * and marks everything dirty. setPage and setStyle store the new object, set their bit under the
 * lock and request a rebind. executeBindings later takes and clears the bits in one locked step,
 * then pushes only the groups whose bits are set into the title text and the title, skip-button
 * and background colours.
 */
package com.belravel.nba.mobileapp.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;
import com.belravel.nba.mobileapp.BR;
import com.belravel.nba.mobileapp.R;

/**
 * Binds page.title into the title, and style.textColor / style.backgroundColor into the title
 * colour and the page background. Flag 0x1 is page, 0x2 style, 0x4 a full rebind.
 */
public class FragmentOnboardingPageBindingImpl extends FragmentOnboardingPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root FrameLayout, which
        // has no id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.onboarding_title, 2);
        sViewsWithIds.put(R.id.content_view_html, 3);
        sViewsWithIds.put(R.id.button_one, 4);
        sViewsWithIds.put(R.id.button_two, 5);
        sViewsWithIds.put(R.id.button_three, 6);
        sViewsWithIds.put(R.id.skip_button, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentOnboardingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the root at index 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to react to; the casts follow the slot numbers set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (WebView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the full rebind makes the first pass fill the title and colours even when page
        // and style are never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 falls inside both masks used in
                // executeBindings, so any earlier bits are covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example BR.page goes to setPage; any other id returns false so the caller knows this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((Page) variable);
        }
        else if (BR.style == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable Page page) {
        // Only the flag update is locked; the field itself is written before the lock is taken.
        this.mPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStyle(@Nullable Style style) {
        this.mStyle = style;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside an already set Page or Style does
        // not rebind; the object has to be set again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a setter that runs during this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Page page = mPage;
        Style style = mStyle;
        String pageTitle = null;
        String styleTextColor = null;
        String styleBackgroundColor = null;

        // 0x5 is the page bit 0x1 or the full bit 0x4; a lone setStyle gives 0x2, which skips the
        // title.
        if ((dirtyFlags & 0x5L) != 0) {
            if (page != null) {
                pageTitle = page.getTitle();
            }
            // A null page sets null text, which empties the title.
            this.onboardingTitle.setText(pageTitle);
        }
        // 0x6 is the style bit 0x2 or the full bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            if (style != null) {
                styleTextColor = style.getTextColor();
                styleBackgroundColor = style.getBackgroundColor();
            }
            // A colour string Color.parseColor rejects (or none) keeps the layout's own colour.
            try {
                // When this call throws, the skip-button line below is skipped too, so both views
                // keep whatever colour they had; setting a null style after a valid one leaves the
                // earlier colours in place.
                this.onboardingTitle.setTextColor(Color.parseColor(styleTextColor));
                this.skipButton.setTextColor(Color.parseColor(styleTextColor));
            } catch (Exception e) { }
            try {
                // A separate try means a bad text colour does not stop the background from being
                // set.
                this.mboundView0.setBackgroundColor(Color.parseColor(styleBackgroundColor));
            } catch (Exception e) { }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
