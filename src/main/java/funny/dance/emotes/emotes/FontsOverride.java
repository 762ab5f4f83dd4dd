/*
 * Loads a font from the app's assets and writes it by reflection into the named static field of
 * Typeface, so any later read of that field, such as Typeface.DEFAULT, gets the asset font.
 */
package funny.dance.emotes.emotes;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of android.graphics.Typeface's static default families with a font from the assets.
 */
public final class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, regular);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A field name that does not exist only prints a stack trace; the font is still loaded
            // but nothing is replaced.
            e.printStackTrace();
        }
    }
}
