/*
 * Scans the app's values and menu resources for texts that come out as a placeholder: Text or Item
 * followed by a resource number. A regex pulls string and string-array names from the raw XML, and
 * each name is resolved through Resources. Each menu file is inflated into a MenuBuilder so its
 * item titles can be read. Every hit is collected as name: text, so the single assertion at the
 * end lists all offenders at once.
 */
package com.melrerix.videosuite.res;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.testing.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The texts the app's res/ gives its screens: every string, string array and menu title reads as text, none as a
 *  resource number ("Text 7f…", "Item 7f…"). */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResourceTextsTest {

    /**
     * Matches Text or Item, a space, then 7f and six lowercase hex digits. Because find() is used,
     * the placeholder may sit anywhere inside a longer text.
     */
    private static final Pattern NUMBERED = Pattern.compile("(Text|Item) 7f[0-9a-f]{6}");

    @Test
    public void noStringOrMenuTitleIsAResourceNumber() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        List<String> numbered = new ArrayList<>();
        // Group 1 captures the element kind and group 2 the name; only names in double quotes are
        // picked up.
        Pattern named = Pattern.compile("<(string|string-array) name=\"([^\"]+)\"");
        for (File file : new File("src/main/res/values").listFiles()) {
            Matcher m = named.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                boolean array = m.group(1).equals("string-array");
                // A string-array is looked up under the resource type array, and a string under
                // string.
                int id = res.getIdentifier(m.group(2), array ? "array" : "string", context.getPackageName());
                // Arrays are checked item by item; a single string is wrapped in a one-element
                // array, so both kinds share this loop.
                for (CharSequence text : array ? res.getTextArray(id) : new CharSequence[] {res.getText(id)}) {
                    if (NUMBERED.matcher(text).find()) numbered.add(m.group(2) + ": " + text);
                }
            }
        }
        for (File file : new File("src/main/res/menu").listFiles()) {
            String name = file.getName().replace(".xml", "");
            Menu menu = new MenuBuilder(context);
            // The menu id is found by reflection on R.menu using the file name without .xml. A
            // file with no matching field makes the test throw.
            new MenuInflater(context).inflate(R.menu.class.getField(name).getInt(null), menu);
            for (int i = 0; i < menu.size(); i++) {
                CharSequence title = menu.getItem(i).getTitle();
                // Items without a title are skipped.
                if (title != null && NUMBERED.matcher(title).find()) numbered.add(name + ": " + title);
            }
        }
        assertTrue(String.join("\n", numbered), numbered.isEmpty());
    }
}
