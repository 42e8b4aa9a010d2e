package decoder;

/** Counts of a decoder's work, handed to renderer listeners. */
public class DecoderCounters {
}
