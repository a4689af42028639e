package fontmeta;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * One metadata table in a little-endian buffer, laid out as a FlatBuffers table: at position an
 * int32 distance back to its vtable; the vtable holds its own byte size (uint16), the table size
 * (uint16), then one uint16 offset per field. A slot is a byte offset into the vtable (4, 6, 8 ...).
 */
public class MetadataItem {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataItem(ByteBuffer buffer, int position) {
        // order() changes the passed buffer itself and returns it, so the caller's buffer becomes
        // little-endian too.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
    }

    /** Offset from position of the field in this slot, or 0 when the table has no such field. */
    public int fieldOffset(int slot) {
        // The stored int is a signed distance back. For example, position 100 holding 12 puts the
        // vtable at 88.
        int vtable = position - buffer.getInt(position);
        // A slot at or past the vtable's byte size lies beyond this table's fields, so it reads as
        // absent (0).
        return slot < buffer.getShort(vtable) ? buffer.getShort(vtable + slot) : 0;
    }
}
