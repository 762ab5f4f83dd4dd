/*
 * Keeps the application context in a static field at startup and passes the DEFAULT, MONOSPACE,
 * SERIF and SANS_SERIF typeface names to FontsOverride.setDefaultFont, all with the asset
 * fonts/lemon.ttf.
 */
package funny.dance.emotes.emotes;

import android.app.Application;
import android.content.Context;

public class MainApplication extends Application {
    private static Context mContext = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/lemon.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/lemon.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/lemon.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/lemon.ttf");
    }
}
