/*
 * Converts rectangles to sizes and compares sizes by pixel area.
 */
package geometry;

import android.graphics.Rect;
import android.util.Size;

import java.util.Comparator;

/** Size helpers. */
public final class SizeUtil {
    public static final Comparator<Size> BY_AREA = Comparator.comparingLong(SizeUtil::area);

    public static Size fromRect(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static long area(Size size) {
        // Widening to long before multiplying keeps large areas from overflowing int; 50000 by
        // 50000 is 2.5 billion.
        return (long) size.getWidth() * size.getHeight();
    }

    public static Size smaller(Size first, Size second) {
        // On equal areas, first is returned.
        return area(second) < area(first) ? second : first;
    }
}
