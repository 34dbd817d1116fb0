/*
 * Checks Globals.fileread against a fake raw resource. A Resources subclass returns fixed UTF-8
 * bytes for any id, and a context wrapper hands out that Resources.
 */
package com.telmetor.malayalamdictionary;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GlobalsTest {
    @Test
    public void filereadGivesOneEntryPerLineOfAUtf8RawResource() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // The override ignores its id, so the 1 passed to fileread below is arbitrary.
        final Resources raw = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream("വീട്\nhouse\r\n\ntree".getBytes(StandardCharsets.UTF_8));
            }
        };
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return raw;
            }
        };

        // The input has four lines. The "\r\n" ending leaves plain "house", the blank line stays
        // as an empty entry, and the final "tree" counts even without a trailing newline.
        assertEquals(Arrays.asList("വീട്", "house", "", "tree"), Globals.getInstance().fileread(context, 1));
    }
}
