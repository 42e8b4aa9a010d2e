/*
 * Checks that ProtoWriter writes strings, ints, maps, repeated values, enums and nested objects in
 * protobuf wire format. It also checks that a field without a Protobuf annotation is refused with
 * EncodingException.
 */
package app.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;

@RunWith(RobolectricTestRunner.class)
public class ProtoWriterTest {
    /**
     * number() returns 7 as the value written for CALM, so the expected bytes show 7 and not the
     * ordinal 0.
     */
    enum Mood implements ProtoEnum {
        CALM;

        @Override
        public int number() {
            return 7;
        }
    }

    static final class Inner {
        final String name = "ab";
    }

    /**
     * Builds a field whose annotation map carries a Protobuf config with the given tag, which is
     * what ProtoWriter reads the field number from.
     */
    static FieldDescriptor field(int tag) {
        return new FieldDescriptor("f" + tag, Collections.singletonMap(Protobuf.class, new ProtobufConfig(tag)));
    }

    @Test
    public void encodesNestedObject() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<>();
        // Inner has no encoding of its own, so this encoder writes its name as field 1 of a
        // length-delimited nested message.
        encoders.put(Inner.class, (ObjectEncoder<Inner>) (inner, ctx) -> ctx.add(field(1), inner.name));
        ProtoWriter writer = new ProtoWriter(out, encoders, new HashMap<>(), null);

        writer.add(field(1), "hi");
        writer.add(field(2), 150);
        writer.add(field(3), Collections.singletonMap("k", 1));
        writer.add(field(4), Arrays.asList(1, 2));
        writer.add(field(5), Mood.CALM);
        writer.add(field(6), new Inner());
        // Field 7 holding 0L adds no bytes, so the expected output ends after field 6.
        writer.add(field(7), 0L);

        // Each key is tag << 3 | wire type. 0x0A is field 1 length-delimited, and 0x10 is field 2
        // as a varint, where 150 becomes 0x96 0x01. The map entry is a 5-byte message of key field
        // 1 and value field 2. The list repeats key 0x20 for each element. 0x28 7 is the enum, and
        // 0x32 4 wraps Inner.
        assertArrayEquals(new byte[]{
                0x0A, 2, 'h', 'i',
                0x10, (byte) 0x96, 0x01,
                0x1A, 5, 0x0A, 1, 'k', 0x10, 1,
                0x20, 1, 0x20, 2,
                0x28, 7,
                0x32, 4, 0x0A, 2, 'a', 'b'}, out.toByteArray());
    }

    @Test
    public void refusesFieldWithoutProtobuf() {
        ProtoWriter writer = new ProtoWriter(new ByteArrayOutputStream(), new HashMap<>(), new HashMap<>(), null);
        assertThrows(EncodingException.class, () -> writer.add(new FieldDescriptor("x", Collections.emptyMap()), "s"));
    }
}
