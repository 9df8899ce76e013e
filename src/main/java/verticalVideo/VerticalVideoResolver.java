/*
 * Turns a yc feature link into an Intent for whichever screen class it was built with. The link's
 * url query parameter and the inherited id become the intent's extras, and the resolver claims
 * only the VERTICAL_VIDEO feature.
 */
package verticalVideo;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.YCUrl;

/**
 * Opens {@code yc://feature/VERTICAL_VIDEO?url=...} in the given vertical video screen.
 */
public class VerticalVideoResolver extends AbstractYcUrlResolver {

    private final Class<?> activityClass;

    public VerticalVideoResolver(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    @Override
    public Intent resolve(YCUrl url, Context context) {
        parseYCUrl(url);
        Intent intent = new Intent(context, activityClass);
        // The value is passed on even when absent; VerticalVideoActivity_Impl then plays nothing
        // for a null or empty url.
        intent.putExtra(YinzMenuActivity.EXTRA_URL, url.getQueryParameter("url"));
        intent.putExtra(YinzMenuActivity.EXTRA_ID, id);
        return intent;
    }

    @Override
    public String[] getFeatures() {
        return new String[]{"VERTICAL_VIDEO"};
    }
}
