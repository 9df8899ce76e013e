/*
 * Plays a video given by the intent's url extra in a full-screen VideoView built in code, and
 * answers true to the portrait lock so the screen stays upright.
 */
package verticalVideo;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.VideoView;

import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.ui.menu.YinzMenuActivity;

/**
 * Plays the video of the "url" extra full screen, upright.
 */
public class VerticalVideoActivity_Impl extends YinzActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        String url = getIntent().getStringExtra(YinzMenuActivity.EXTRA_URL);
        // A null or empty url leaves the view blank: nothing is set and playback never starts.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    public boolean getLockToPortrait() {
        return true;
    }
}
