package funny.dance.emotes.emotes;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the emote that MainActivity's tile click chose, and counts each opened video.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setTitle(MainActivity.name);

        // MainActivity reads this count on the next tile click for its every-third rewarded ad.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putInt("counter", prefs.getInt("counter", 0) + 1).apply();

        VideoView video = findViewById(R.id.video);
        MediaController media = new MediaController(this);
        media.setAnchorView(video);
        video.setMediaController(media);
        video.setVideoURI(Uri.parse(MainActivity.link));
        video.start();
    }
}
