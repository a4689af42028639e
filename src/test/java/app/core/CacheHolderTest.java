/*
 * Checks that CacheHolder starts with a lock, no entries and state -1, and with a helper that
 * keeps the same context and points back at the holder. Also checks that a null context throws a
 * NullPointerException whose message names appContext.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheHolderTest {
    @Test
    public void buildsHolderWithHelperLast() {
        Context context = RuntimeEnvironment.getApplication();
        CacheHolder holder = new CacheHolder(context);
        assertNotNull(holder.lock);
        assertTrue(holder.entries.isEmpty());
        assertEquals(-1, holder.state);
        assertSame(context, holder.helper.context);
        assertSame(holder, holder.helper.holder);
    }

    @Test
    public void refusesNullContext() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new CacheHolder(null));
        assertTrue(e.getMessage().contains("appContext"));
    }
}
