/*
 * Serializes object trees into protobuf wire format on an OutputStream. encodeObject picks an
 * encoding by runtime type: strings, bytes and nested messages are length-delimited, doubles and
 * floats are fixed-width little-endian, and other numbers, booleans and enums are varints. Other
 * classes go to registered object or value encoders, then to the fallback encoder. Each field key
 * is the @Protobuf tag shifted left three bits, with the wire type in the low bits. Nested
 * messages are encoded twice, first into a counter to learn their length, so encoders must write
 * the same bytes on both passes.
 */
package app.protobuf;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

/**
 * An encoder that uses a {@link FieldDescriptor} to turn an object tree into a byte stream in
 * protobuf format.
 */
public final class ProtoWriter implements ObjectEncoderContext {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static int fieldNumber(FieldDescriptor field) {
    Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
    if (annotation != null) {
      return ((ProtobufConfig) annotation).tag;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  /**
   * encodeNested swaps this for a counting stream for a while; every write helper goes through
   * whichever stream is current.
   */
  public OutputStream out;

  public ProtoWriter(ByteArrayOutputStream out, Map<Class<?>, ObjectEncoder<?>> objectEncoders, Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder) {
	this.out = out;
	this.objectEncoders = objectEncoders;
	this.valueEncoders = valueEncoders;
	this.fallbackEncoder = fallbackEncoder;
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException { return encodeObject(field, obj, true); }
  @Override
  public ObjectEncoderContext add(FieldDescriptor field, int i) throws IOException { encodeIntField(field, i, true); return this; }
  @Override
  public ObjectEncoderContext add(FieldDescriptor field, long i) throws IOException {
    // A zero long is always omitted here, unlike encodeObject where skipping depends on the flag.
    if (i == 0) {
      return this;
    }
    Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
    if (annotation != null) {
      // Wire type 0 is varint, so the key is the bare shifted tag.
      writeVarint32(((ProtobufConfig) annotation).tag << 3);
      writeVarint64(i);
      return this;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  public ProtoWriter encodeObject(FieldDescriptor field, Object obj, boolean skipDefault) throws IOException {
    if (obj == null) {
      return this;
    }
    if (obj instanceof CharSequence) {
      CharSequence str = (CharSequence) obj;
      // Empty strings are dropped only when skipDefault is set; list elements arrive with it
      // cleared, so empty entries keep their place.
      if (skipDefault && str.length() == 0) {
        return this;
      }
      writeVarint32(fieldNumber(field) << 3 | 2);
      // The length written is the UTF-8 byte count, not the character count; e.g. "é" has length 1
      // but writes 2 bytes.
      byte[] encoded = str.toString().getBytes(UTF_8);
      writeVarint32(encoded.length);
      out.write(encoded);
      return this;
    } else if (obj instanceof Collection) {
      for (Object element : (Collection<?>) obj) {
        // Each element is written as its own field under the same tag, i.e. a repeated field
        // without packing.
        encodeObject(field, element, false);
      }
      return this;
    } else if (obj instanceof Map) {
      for (Map.Entry<?,?> entry : ((Map<?,?>) obj).entrySet()) {
        // Each entry becomes a nested message written under the map's field tag.
        encodeNested(MAP_ENTRY_ENCODER, field, entry, false);
      }
      return this;
    }else if (obj instanceof Double) {
      double i = (Double) obj;
      if (skipDefault && i == 0.0) {
        return this;
      }
      // Wire type 1 means eight little-endian bytes.
      writeVarint32(fieldNumber(field) << 3 | 1);
      ByteBuffer buf = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
      out.write(buf.putDouble(i).array());
      return this;
    } else if (obj instanceof Float) {
      float i = (Float) obj;
      // -0.0 also compares equal to 0.0, so it is skipped as well.
      if (skipDefault && i == 0.0) {
        return this;
      }
      // Wire type 5 means four little-endian bytes.
      writeVarint32(fieldNumber(field) << 3 | 5);
      ByteBuffer buf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
      out.write(buf.putFloat(i).array());
      return this;
    } else if (obj instanceof Number) {
      // Any other Number, such as Integer or Short, is widened to long; a fractional type like
      // BigDecimal is truncated by longValue.
      long i = ((Number) obj).longValue();
      if (skipDefault && i == 0) {
        return this;
      }
      Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
      if (annotation != null) {
        writeVarint32(((ProtobufConfig)annotation).tag << 3);
        writeVarint64(i);
        return this;
      }
      throw new EncodingException("Field has no @Protobuf config");
    } else if (obj instanceof Boolean) {
      boolean b = (Boolean) obj;
      int i = b ? 1 : 0;
      // true becomes varint 1; false is omitted when skipDefault is set.
      encodeIntField(field, i, skipDefault);
      return this;
    } else if (obj instanceof byte[]) {
      byte[] bytes = (byte[]) obj;
      if (skipDefault && bytes.length == 0) {
        return this;
      }
      writeVarint32(fieldNumber(field) << 3 | 2);
      writeVarint32(bytes.length);
      out.write(bytes);
      return this;
    }

    // Lookup is by exact class, so subclasses of a registered class do not match; object encoders
    // take precedence over value encoders.
    ObjectEncoder<Object> objectEncoder =
        (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      encodeNested(objectEncoder, field, obj, skipDefault);
      return this;
    }

    ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      // One shared context is reconfigured before each use, so the value encoder sees this call's
      // field and skip flag.
      valueContext.nested = false;
      valueContext.field = field;
      valueContext.skipDefault = skipDefault;
      valueEncoder.encode(obj, valueContext);
      return this;
    }

    if (obj instanceof ProtoEnum) {
      // Enums skip zero whatever the caller's flag, so a zero number or ordinal is never written,
      // even inside a list.
      encodeIntField(field, ((ProtoEnum) obj).number(), /*skipDefault=*/ true);
      return this;
    } else if (obj instanceof Enum<?>) {
      encodeIntField(field, ((Enum<?>) obj).ordinal(), /*skipDefault=*/ true);
      return this;
    }

    // Anything unmatched is written as a nested message by the fallback encoder.
    encodeNested(fallbackEncoder, field, obj, skipDefault);
    return this;
  }

  public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

  /**
   * Writes a varint field. A negative int still terminates, because writeVarint32 shifts with >>>,
   * and takes five bytes.
   */
  public void encodeIntField(@NonNull FieldDescriptor field, int i, boolean skipDefault)
      throws IOException {
    if (skipDefault && i == 0) {
      return;
    }
    Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
    if (annotation != null) {
      writeVarint32(((ProtobufConfig) annotation).tag << 3);
      writeVarint32(i);
      return;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  public void encodeNested(
      ObjectEncoder objectEncoder,
      FieldDescriptor field,
      Object obj,
      boolean skipDefault) throws IOException {
    long size;
    // First pass only measures the encoded length of the nested message
    try (final CountingOutputStream countingOutputStream = new CountingOutputStream()) {
      OutputStream delegate = out;
      // Every write helper reads the out field, so redirecting it captures the whole nested
      // encoding, including writes from nested calls back into this writer.
      out = countingOutputStream;
      try {
        objectEncoder.encode(obj, this);
      } finally {
        // Restoring in finally keeps later writes going to the real stream even if the encoder
        // throws.
        out = delegate;
      }
      size = countingOutputStream.count;
    }
    // A nested message with no bytes is dropped only when skipDefault is set; empty messages in
    // lists are still written as key plus length 0.
    if (skipDefault && size == 0) {
      return;
    }
    writeVarint32(fieldNumber(field) << 3 | 2);
    writeVarint64(size);
    // The second pass writes the body for real, and its length must match the measured size.
    objectEncoder.encode(obj, ProtoWriter.this);
  }

  /**
   * Fixed descriptors with tags 1 and 2, named key and value.
   */
  public static final FieldDescriptor KEY_DESCRIPTOR =
      new FieldDescriptor(
          "key",
          Collections.singletonMap(Protobuf.class, new ProtobufConfig(/*tag=*/ 1)));
  public static final FieldDescriptor VALUE_DESCRIPTOR =
      new FieldDescriptor(
          "value",
          Collections.singletonMap(Protobuf.class, new ProtobufConfig(/*tag=*/ 2)));

  public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder();

  /**
   * Emits seven bits per byte, lowest group first, and sets the high bit on every byte but the
   * last; e.g. 300 gives 0xAC then 0x02.
   */
  public void writeVarint32(int i) throws IOException {
    while ((i & ~0x7f) != 0) {
      out.write((i & 0x7f) | 0x80);
      i = i >>> 7;
    }
    out.write(i & 0x7f);
  }

  /**
   * Same scheme for long; because >>> shifts in zeros, a negative value ends after ten bytes.
   */
  public void writeVarint64(long i) throws IOException {
    while ((i & ~0x7f) != 0) {
      out.write(((int) i & 0x7f) | 0X80);
      i = i >>> 7;
    }
    out.write(((int) i & 0x7f));
  }
}
