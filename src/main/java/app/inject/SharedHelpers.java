/*
 * Gathers unrelated static helpers together with one instance type. As FileCache the instance
 * stores nothing: get always returns null and put and perform do nothing. As BinderConverter it
 * turns a binder into an update service interface. The static methods are independent of each
 * other, except that closeFinally relies on addSuppressed.
 */
package app.inject;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

import app.assetpack.ExecutorSupplier;
import cache.FileCache;
import checks.NullChecks;
import app.compat.Action;
import functions.Transform;
import internal.BinderConverter;
import internal.UpdateServiceApi;
import internal.UpdateServiceProxy;
import internal.UpdateServiceStub;
import keys.CacheKey;
import parsing.ByteReader;
import platform.PlatformSupport;
import writers.EntryWriter;

/**
 * Helpers shared by several callers: the update service binder and component, the asset packs'
 * executor, the playlist reader and the player's frame tables.
 */
public class SharedHelpers implements FileCache, BinderConverter, Action {
	public static SharedHelpers instance;

	public static AppComponent updateComponent;

	/**
	 * Created once when the class initializes.
	 */
	public static final SharedHelpers INSTANCE = new SharedHelpers();

	public static final ExecutorSupplier executorSupplier = new ExecutorSupplier(null);

	/**
	 * A null binder gives null; a same-process object that already implements UpdateServiceApi is
	 * returned as is; any other binder is wrapped in UpdateServiceProxy.
	 */
	@Override
	public Object fromBinder(IBinder iBinder) {
        int i = UpdateServiceStub.id;
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (queryLocalInterface instanceof UpdateServiceApi) {
            return (UpdateServiceApi) queryLocalInterface;
        }
        return new UpdateServiceProxy(iBinder);
    }

	@Override
	public File get(CacheKey key) {
		return null;
	}

	@Override
	public void perform() {
	}

	@Override
	public void put(CacheKey key, EntryWriter writer) {
	}

	/**
	 * Throwable.addSuppressed rejects a throwable suppressing itself, so that case is skipped
	 * instead of throwing.
	 */
	public static final void addSuppressed(Throwable receiver, Throwable exception) {
		NullChecks.checkParameterNotNull(receiver, "$this$addSuppressed");
		NullChecks.checkParameterNotNull(exception, "exception");
		if (receiver != exception) {
			PlatformSupport.implementation.addSuppressed(receiver, exception);
		}
	}

	/**
	 * The transform has priority. Without it, null and CharSequence values are appended directly,
	 * a Character as a char, and anything else via String.valueOf; for example the Integer 5
	 * appends "5".
	 */
	public static final void appendElement(StringBuilder receiver, Object element, Transform transform) throws IOException {
		if (transform != null) {
			((Appendable)receiver).append((CharSequence)transform.invoke(element));
		} else if (element == null ? true : element instanceof CharSequence) {
			((Appendable)receiver).append((CharSequence)element);
		} else if (element instanceof Character) {
			((Appendable)receiver).append(((Character)element).charValue());
		} else {
			((Appendable)receiver).append((CharSequence)String.valueOf(element));
		}
	}

	/**
	 * Throws IllegalArgumentException with no message when the condition is false.
	 */
	public static void require(boolean condition) {
		if (!condition) {
			throw new IllegalArgumentException();
		}
	}

	/**
	 * With no pending cause, close errors propagate; with a cause, they are attached to it as
	 * suppressed and swallowed, so the caller's original throwable stays the one reported. A null
	 * receiver does nothing.
	 */
	public static final void closeFinally(Closeable receiver, Throwable cause) throws IOException {
		if (receiver != null) {
			if (cause == null) {
				receiver.close();
			} else {
				try {
					receiver.close();
				} catch (Throwable exception) {
					SharedHelpers.addSuppressed(cause, exception);
				}
			}
		}
	}

	/**
	 * toIndex equal to size passes, since it is an exclusive end.
	 */
	public static final void checkToIndex(int toIndex, int size) {
		if (toIndex > size) {
			throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
		}
	}

	/**
	 * Indexed by code / 2 like bitrates (19 entries each) and read only for the 44100 rate.
	 */
	public static final int[] frameSizes = {
		0x45,
		0x57,
		0x68,
		0x79,
		0x8B,
		0xAE,
		0xD0,
		0xF3,
		0x116,
		0x15C,
		0x1A1,
		0x1E7,
		0x22D,
		0x2B8,
		0x343,
		0x3CF,
		0x45A,
		0x4E5,
		0x571
	};

	public static final int[] bitrates = {
		32,
		40,
		48,
		56,
		64,
		80,
		96,
		112,
		128,
		160,
		192,
		224,
		256,
		320,
		384,
		448,
		512,
		576,
		640
	};

	public static final int[] channelCounts = {2, 1, 2, 3, 3, 4, 4, 5};
	public static final int[] blockCounts = {1, 2, 3, 6};
	/**
	 * Index 0 to 2 here is the samplingIndex accepted by frameLength.
	 */
	public static final int[] sampleRates = {48000, 44100, 32000};
	public static final int[] lowSampleRates = {24000, 22050, 16000};

	// Frame length in bytes for a sample rate index and a frame size code, or -1 if either is out of range.
	public static int frameLength(int samplingIndex, int code) {
		// For example, code 9 gives row 4. At 44100, (0x8B + 9 % 2) * 2 = 280. At 48000, 64 * 4 =
		// 256. At 32000, 64 * 6 = 384. The highest valid code is 37, and 38 returns -1.
		int bitrate = code / 2;
		if (samplingIndex < 0 || samplingIndex >= sampleRates.length || code < 0 || bitrate >= bitrates.length) { 
			return -1;
		}
		int sampleRate = sampleRates[samplingIndex];
		int frameSize;
		if (sampleRate == 44100) {
			frameSize = frameSizes[bitrate] + code % 2;
			return frameSize * 2;
		}
		int bitRate = bitrates[bitrate];
		frameSize = sampleRate != 32000 ? bitRate * 4 : bitRate * 6;
		return frameSize;
	}

	/**
	 * If the URL is malformed or the connection can't be opened, the result is a one-element list
	 * holding the given string.
	 */
	public static LinkedList readUrls(String url) {
		LinkedList list = new LinkedList();
		try {
			URL u = new URL(url);
			URLConnection urc = u.openConnection();
			return readUrlsFrom(urc);
		} catch (MalformedURLException m) {
			m.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		list.add(url);
		return list;
	}

	/**
	 * Each trimmed line that contains "http" adds its text from the first "http" on, so a prefix
	 * such as "File1=" is dropped. The connection's own URL is always added last, even after a
	 * failed read, so the list is never empty.
	 */
	public static LinkedList readUrlsFrom(URLConnection urc) {
		LinkedList list = new LinkedList();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(urc.getInputStream()))) {
			String theLine;
			// Both exits break, so this outer loop runs its body only once.
			while (true) {
				try {
					while ((theLine = reader.readLine()) != null) {
						theLine = theLine.trim();
						String link = "";
						int ind = theLine.indexOf("http");
						if (ind >= 0) {
							link = theLine.substring(theLine.indexOf("http"));
						}
						if (link != null && !link.equals("")) {
							list.add(link);
						}
					}
					// The loop ends when readLine returns null or a read fails; the reader and its
					// stream are closed either way.
					break;
				} catch (IOException e) {
					// A failed read is reported and reading stops with the links found so far.
					e.printStackTrace();
					break;
				}
			}
		} catch (MalformedURLException m) {
			m.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		list.add(urc.getURL().toString());
		return list;
	}

    public static boolean isMediaStoreUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        // Both the content scheme and the MediaStore authority must match; a file URI or another
        // provider's content URI gives false.
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    /**
     * Moves the reader to position and leaves it advanced. Every failed check returns
     * -9223372036854775807, one above Long.MIN_VALUE.
     */
    public static long peekFrameTimestamp(ByteReader data, int position, int packetId) {
        data.setPosition(position);
        if (data.limit - data.position < 5) {
            return -9223372036854775807L;
        }
        int header = data.readInt();
        if ((8388608 & header) != 0) {
            return -9223372036854775807L;
        }
        // Masking with 2096896 and shifting by 8 leaves 13 bits, which must equal packetId.
        if (((header & 2096896) >> 8) != packetId) {
            return -9223372036854775807L;
        }
        if ((32 & header) == 0) {
            return -9223372036854775807L;
        }
        // Needs a first byte of at least 7, then at least 7 more bytes, and bit 16 set in the next
        // byte, before the timestamp bytes are read.
        if (data.readUnsignedByte() < 7 || data.limit - data.position < 7 || (data.readUnsignedByte() & 16) != 16) {
            return -9223372036854775807L;
        }
        byte[] scratch = new byte[6];
        data.readBytes(scratch, 0, 6);
        // Puts together 33 bits from the first five of the six bytes read: four whole bytes
        // shifted by 25, 17, 9 and 1, and the top bit of the fifth.
        return (((long) (scratch[0] & 255)) << 25) | (((long) (scratch[1] & 255)) << 17) | (((long) (scratch[2] & 255)) << 9) | (((long) (scratch[3] & 255)) << 1) | (((long) (scratch[4] & 255)) >> 7);
    }

    /**
     * Maps the eight primitives and void to their wrapper classes; every other class, including a
     * wrapper itself, is returned unchanged.
     */
    public static Class toBoxedType(Class type) {
	    if (type == int.class) return Integer.class;
	    if (type == float.class) return Float.class;
	    if (type == byte.class) return Byte.class;
	    if (type == double.class) return Double.class;
	    if (type == long.class) return Long.class;
	    if (type == char.class) return Character.class;
	    if (type == boolean.class) return Boolean.class;
	    if (type == short.class) return Short.class;
	    if (type == void.class) return Void.class;
	    return type;
    }
}
