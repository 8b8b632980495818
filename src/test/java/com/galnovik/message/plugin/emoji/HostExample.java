/*
 * Plays the host's part against the built plug-in: finds the package through the package manager,
 * opens a context on it, resolves each drawable named in the drawables property, then inflates the
 * about view and prints its strings. Results go to standard output with no assertions, so the run
 * fails only when something throws, such as a missing package or view. All resource lookups after
 * the package manager step go through the plug-in context, not the host.
 */
package com.galnovik.message.plugin.emoji;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part, as the message app does it, against the built package, with
 * Robolectric standing in for Android and the host. Run by the README's start command with the
 * drawable names to look up in the system property {@code drawables}, comma-separated.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    private static final String PLUGIN = "com.galnovik.message.plugin.emoji";

    @Test
    public void loadThePlugin() throws Exception {
        Context host = RuntimeEnvironment.getApplication();
        PackageManager packageManager = host.getPackageManager();
        ApplicationInfo info = packageManager.getApplicationInfo(PLUGIN, 0);
        System.out.println("package: " + info.packageName);
        System.out.println("label: " + packageManager.getApplicationLabel(info));

        // The package context's Resources are the plug-in's own, so the lookups and inflation
        // below read the plug-in's resources rather than the host's.
        Context plugin = host.createPackageContext(PLUGIN, 0);
        Resources resources = plugin.getResources();
        // With the property unset the split gives one empty name, which is skipped; "a,,b" gives
        // a, an empty name and b, and the empty one is skipped too.
        for (String name : System.getProperty("drawables", "").split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            int id = resources.getIdentifier(name, "drawable", PLUGIN);
            // Zero means no drawable of that name exists; loading id 0 would throw, hence the
            // separate branch.
            if (id == 0) {
                System.out.println(name + ": none in the plug-in");
            } else {
                Drawable drawable = resources.getDrawable(id, null);
                // The id prints as eight zero-padded hex digits; intrinsic width and height are -1
                // for a drawable without an intrinsic size.
                System.out.printf("%s: 0x%08x %s %dx%d%n", name, id, drawable.getClass().getSimpleName(),
                        drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }

        View about = LayoutInflater.from(plugin).inflate(R.layout.about_view, null);
        // findViewById gives null for an absent id, so a missing button makes the print below
        // throw and fails the run.
        Button install = about.findViewById(R.id.install_or_open_geakos);
        Button share = about.findViewById(R.id.share);
        System.out.println("about view: " + install.getClass().getSimpleName() + " install_or_open_geakos, "
                + share.getClass().getSimpleName() + " share \"" + share.getText() + "\"");
        System.out.println("about_install_geakos: " + plugin.getString(R.string.about_install_geakos));
        System.out.println("about_open_geakos: " + plugin.getString(R.string.about_open_geakos));
        System.out.println("share_geak_os_message: " + plugin.getString(R.string.share_geak_os_message));
    }
}
