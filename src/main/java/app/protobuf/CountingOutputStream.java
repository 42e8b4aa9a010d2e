package app.protobuf;

import java.io.OutputStream;

/** Counts the bytes written to it and keeps none. */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Only len counts; b and off are never read.
        count += len;
    }
}
