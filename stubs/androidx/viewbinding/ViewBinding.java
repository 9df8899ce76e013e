// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding class: it holds the views of one layout and hands back the root.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
