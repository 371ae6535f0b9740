/*
 * Scans the main Java sources for layout references, then inflates each one under the app theme in
 * Robolectric, failing with the layout's name when inflation throws.
 */
package com.lanranex.lansu.core;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanranex.lansu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout the code names inflates, with the app's theme. */
    @Test
    public void everyLayoutTheCodeNamesInflates() throws Exception {
        Set<String> names = new TreeSet<>();
        // The lookbehind skips android.R.layout references, which belong to the platform rather
        // than the app.
        Pattern p = Pattern.compile("(?<!android\\.)R\\.layout\\.(\\w+)");
        // The path is relative to the working directory, so the test must run from the module
        // root.
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".java"))::iterator) {
                Matcher m = p.matcher(new String(Files.readAllBytes(f), "UTF-8"));
                while (m.find()) names.add(m.group(1));
            }
        }
        // Guards against a scan that found almost nothing and would then pass trivially.
        assertTrue(names.size() > 100);
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(context);
        for (String name : names) {
            // A referenced name with no field in R.layout throws NoSuchFieldException and fails
            // the test.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                LayoutInflater.from(context).inflate(id, parent, false);
            } catch (RuntimeException e) {
                // Wrapping names the failing layout; the TreeSet keeps the names sorted and
                // without repeats.
                throw new AssertionError("layout " + name, e);
            }
        }
    }
}
