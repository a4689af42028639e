/*
 * Checks PluginBridge's view and processing roles: deleting a glyph span at the caret, caching
 * glyph coverage per entry, installing one editable factory, finding a recycler child by bounds,
 * passing processor output on or closing it, and reading quirks and registries.
 */
package app.bridge;

import static org.junit.Assert.*;
import static recycler.BoundFlags.*;

import android.text.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.camera.core.internal.compat.quirk.*;
import base.SharedHolder;
import cameraext.CameraSupport;
import dualprocessing.DualSurfaceProcessor;
import emoji.*;
import emojiwidget.GlyphEditableFactory;
import fontmeta.MetadataItem;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import processing.*;
import quirks.DeviceQuirks;
import recycler.*;
import typeface.FontInfo;
import widgets.GlyphEditText;

@RunWith(RobolectricTestRunner.class)
public class BridgeViewsTest {
    private final android.content.Context context = RuntimeEnvironment.getApplication();
    /**
     * GLYPH is four chars with a surrogate pair at indices 1 and 2; MISSING is a single surrogate
     * pair.
     */
    private static final String GLYPH = "a\uD83D\uDE00b", MISSING = "\uDB80\uDC00";

    /**
     * Spans the pair, sets the selection, presses delete, and checks the text is either "ab" or
     * untouched.
     */
    private static boolean delete(int start, int end, int meta, boolean forward) {
        SpannableStringBuilder text = new SpannableStringBuilder(GLYPH);
        text.setSpan(new GlyphSpan(), 1, 3, 0);
        Selection.setSelection(text, start, end);
        boolean deleted = PluginBridge.deleteSpanAtCursor(text, new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, meta), forward);
        assertEquals(deleted ? "ab" : GLYPH, text.toString());
        return deleted;
    }

    @Test
    public void deletesGlyphAtCaret() {
        // Deletion happens backward from the span's end at 3, forward from its start at 1, and
        // forward from inside at 2.
        assertTrue(delete(3, 3, 0, false) && delete(1, 1, 0, true) && delete(2, 2, 0, true));
        // No deletion backward from the start, over a range selection, or with shift held.
        assertFalse(delete(1, 1, 0, false) || delete(1, 3, 0, false) || delete(3, 3, KeyEvent.META_SHIFT_ON, false));
    }

    private static GlyphEntry entry(int vtableSize) {
        MetadataItem item = new MetadataItem(ByteBuffer.allocate(18), 12);
        item.buffer.putShort(0, (short) vtableSize).putShort(8, (short) 4).putInt(12, 12);
        return new GlyphEntry(item);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checksGlyphCoverageOnce() {
        PluginBridge bridge = new PluginBridge(new GlyphProcessor(), new FontInfo(), new GlyphChecker());
        GlyphEntry drawable = entry(10), missing = entry(4);
        assertTrue(bridge.checkGlyphCoverage(GLYPH, 1, 3, drawable));
        assertFalse(bridge.checkGlyphCoverage(MISSING, 0, 2, missing));
        // Swapped strings change nothing: each entry keeps the answer from its first check.
        assertTrue(bridge.checkGlyphCoverage(MISSING, 0, 2, drawable) && !bridge.checkGlyphCoverage(GLYPH, 1, 3, missing));
    }

    @Test
    public void installsOneFactory() {
        GlyphEditText first = new GlyphEditText(context);
        PluginBridge bridge = new PluginBridge(first);
        // A second bridge on another view must leave the first view's factory as the shared
        // instance.
        new PluginBridge(new GlyphEditText(context));
        assertSame(GlyphEditableFactory.instance, ReflectionHelpers.getField(first, "mEditableFactory"));
        assertTrue(((List<?>) ReflectionHelpers.getField(first, "mListeners")).contains(bridge.secondary));
        first.append(GLYPH);
        Selection.setSelection(first.getText(), 3);
        // Appended text must come out spanned, since delete at caret 3 removes the whole pair.
        assertTrue(PluginBridge.deleteSpanAtCursor(first.getText(), new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0), false));
        assertEquals("ab", first.getText().toString());
    }

    /**
     * Gives the child a left inset of decor and a left margin of twice that, then lays it out.
     */
    private View child(LayoutManager manager, int left, int right, int bottom, int decor) {
        View child = new View(context);
        RecyclerLayoutParams params = new RecyclerLayoutParams(0, 0);
        params.decorInsets.left = decor;
        params.leftMargin = decor * 2;
        manager.addView(child, params);
        child.layout(left, 0, right, bottom);
        return child;
    }

    @Test
    public void findsChildByBounds() {
        FrameLayout parent = new FrameLayout(context);
        parent.setPadding(10, 0, 10, 0);
        LayoutManager manager = new LayoutManager(parent);
        parent.layout(0, 0, 100, 50);
        // Padding leaves 10 to 90 across a 100 by 50 parent; decorated also carries a 4 inset and
        // an 8 margin on its left.
        View top = child(manager, 0, 30, 10, 0), decorated = child(manager, 20, 40, 60, 4), inside = child(manager, 40, 60, 60, 0);
        ViewBoundsCallback callback = new ViewBoundsCallback();
        callback.layoutManager = manager;
        PluginBridge bridge = new PluginBridge(callback);
        assertSame(inside, bridge.findViewAtIndex(0, 3, INSIDE, OVERLAPPING));
        // Without inside in the range, decorated rather than top is returned.
        assertSame(decorated, bridge.findViewAtIndex(0, 2, INSIDE, OVERLAPPING));
        callback.orientation = 1;
        // With orientation 1 the 50-high parent has no vertical padding, so only top's 0 to 10
        // fits, and no fallback flag is needed.
        assertSame(top, bridge.findViewAtIndex(0, 3, INSIDE, 0));
    }

    @Test
    public void handsOutputToProcessor() {
        SurfaceProcessorImpl processor = new SurfaceProcessorImpl();
        DualSurfaceProcessor dual = new DualSurfaceProcessor();
        CameraSupport support = new CameraSupport(null, null);
        SharedHolder holder = new SharedHolder(null);
        support.processor = processor;
        holder.value = dual;
        ProcessorOutput taken = new ProcessorOutput(), late = new ProcessorOutput();
        // The bridge built with the support delivers to its processor, the one built with the
        // holder to the dual processor.
        new PluginBridge(12, support, null).onSuccess(taken);
        new PluginBridge(11, holder, null).onSuccess(taken);
        processor.released.set(true);
        // Once the processor is released, output that arrives late is closed instead of taken.
        new PluginBridge(12, support, null).onSuccess(late);
        assertTrue(processor.outputs.equals(List.of(taken)) && dual.outputs.equals(List.of(taken)) && !taken.closed && late.closed);
        OutputConfig video = new OutputConfig();
        video.targets = 2;
        new PluginBridge(12, null, video).onFailure(new CancellationException());
        new PluginBridge(11, null, video).onFailure(new IllegalStateException());
        // Both failures, a cancellation and an illegal state, are logged under their node tags
        // naming the VideoCapture target.
        assertTrue(ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg.contains("VideoCapture failed"));
        assertTrue(ShadowLog.getLogsForTag("DualSurfaceProcessorNode").get(0).msg.endsWith("Target: VideoCapture"));
    }

    @Test
    public void readsQuirksAndRegistries() {
        DeviceQuirks.QUIRKS.put(PreviewGreenTintQuirk.class, new PreviewGreenTintQuirk());
        PluginBridge quirks = new PluginBridge(7);
        // Clearing the quirks after construction leaves the found quirk in place, so quirks are
        // read when the bridge is built.
        DeviceQuirks.QUIRKS.clear();
        assertTrue(quirks.primary == null && quirks.secondary instanceof PreviewGreenTintQuirk);
        // Two createDefault calls give different secondaries.
        assertNotSame(PluginBridge.createDefault().secondary, PluginBridge.createDefault().secondary);
        assertTrue(new PluginBridge(new CameraSupport(null, null)).secondary instanceof BridgeRegistry);
        // A null pipeline config is rejected at construction.
        assertThrows(NullPointerException.class, () -> new PluginBridge((pipeline.PipelineConfig) null, new pipeline.PipelineNode()));
    }
}
