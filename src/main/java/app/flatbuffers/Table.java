/*
 * Locates a FlatBuffers table's vtable in a ByteBuffer and looks up field offsets in it. __init
 * must run first: it reads the signed offset stored at the table position to find the vtable, and
 * the vtable's byte size from the vtable's first short.
 */
package app.flatbuffers;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

public class Table {

    public int bb_pos;
    public ByteBuffer bb;


    public int vtable_start;


    public int vtable_size;

    public Table() { Utf8.getDefault(); }


    public final void __init(int _i, ByteBuffer _bb) {
        bb = _bb;
        if(_bb != null) {
            bb_pos = _i;
            vtable_start = bb_pos - bb.getInt(bb_pos);
            vtable_size = bb.getShort(vtable_start);
        } else {
            bb_pos = 0;
            vtable_start = 0;
            vtable_size = 0;
        }
    }

    /**
     * A slot at or past the vtable size gives 0, meaning the field is absent.
     */
    public final int __offset(int vtable_offset) {
        return vtable_offset < vtable_size ? bb.getShort(vtable_start + vtable_offset) : 0;
    }
}
