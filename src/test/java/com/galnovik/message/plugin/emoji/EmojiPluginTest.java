/*
 * Checks, under Robolectric, that the plug-in's generated ids, manifest label and icon, named
 * drawables and about layout all resolve against the built package. Every test reads through the
 * same Application and Resources fields and asserts on its own, so the tests need no order among
 * themselves.
 */
package com.galnovik.message.plugin.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiPluginTest {

    private static final String PLUGIN = "com.galnovik.message.plugin.emoji";

    private final Application application = RuntimeEnvironment.getApplication();
    private final Resources resources = application.getResources();

    @Test
    public void everyIdOfRNamesItsResourceInTheBuiltPackage() throws Exception {
        int count = 0;
        // Walks each nested class of R by reflection, taking every public field as one id; the
        // type and entry names that Resources reports must equal the class and field names, so
        // R.drawable.smiley_104 must give "drawable" and "smiley_104".
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Passing null works because R fields are static; an instance field would make
                // getInt throw.
                int id = field.getInt(null);
                assertEquals(field.getName(), type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(type.getSimpleName(), field.getName(), resources.getResourceEntryName(id));
                count++;
            }
        }
        // Pins the total number of ids, so adding or removing any resource fails here until this
        // count is changed.
        assertEquals(969, count);
    }

    @Test
    public void thePackageManagerSeesTheLabelAndIconOfThePlugin() throws Exception {
        ApplicationInfo info = application.getPackageManager().getApplicationInfo(PLUGIN, 0);
        // labelRes and icon hold resource ids, so they are compared with R constants rather than
        // loaded text or images.
        assertEquals(R.string.message_plugin_emoji_app_name, info.labelRes);
        assertEquals(R.drawable.message_emoji_icon, info.icon);
    }

    @Test
    public void drawablesLoadByNameAndALackingCodePointGivesZero() {
        int flag = resources.getIdentifier("emoji_1f1e8_1f1f3", "drawable", PLUGIN);
        int smiley = resources.getIdentifier("smiley_104", "drawable", PLUGIN);
        assertEquals(R.drawable.emoji_1f1e8_1f1f3, flag);
        assertEquals(R.drawable.smiley_104, smiley);
        assertNotNull(resources.getDrawable(flag, null));
        assertNotNull(resources.getDrawable(smiley, null));
        // getIdentifier returns 0 instead of throwing when no drawable has the name, so a caller
        // must test for 0 before loading.
        assertEquals(0, resources.getIdentifier("emoji_1f336", "drawable", PLUGIN));
    }

    @Test
    public void theAboutViewInflatesWithBothButtons() {
        View about = LayoutInflater.from(application).inflate(R.layout.about_view, null);
        assertNotNull((Button) about.findViewById(R.id.install_or_open_geakos));
        Button share = about.findViewById(R.id.share);
        // Compares against the string resource read from the same application, not a literal, so
        // the check follows whatever text that resource holds.
        assertEquals(application.getString(R.string.about_share), share.getText().toString());
    }
}
