/*
 * Static helpers for the asset pack code: a lazily created shared AssetPackComponent, a digest
 * over a list of files, a little-endian short reader and two predicates over integer status codes.
 */
package app.assetpack;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import core.Throwables;

public final class AssetPackUtil {
    public static AssetPackComponent instance;

    /**
     * synchronized keeps two first callers from each building a component; the application context
     * is used when present, otherwise the given one.
     */
    public static synchronized AssetPackComponent getComponent(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = (new AssetPackComponent(new ContextModule(app != null ? app : context)));
        }
        return instance;
    }

    /**
     * Hashes all files' bytes in list order as one stream, so order matters and an empty list
     * gives the digest of no input; Base64 flags 11 are URL_SAFE, NO_WRAP and NO_PADDING.
     */
    public static String computeDigest(List<File> input) throws NoSuchAlgorithmException, IOException {
        MessageDigest digest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        Iterator iterator = input.iterator();

        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            InputStream is = new FileInputStream(file);

            try {
                int read;
                do {
                    read = is.read(buffer);
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable e) {
                try {
                    is.close();
                } catch (Throwable closeError) {
                    Throwables.addSuppressed(e, closeError);
                }

                throw e;
            }

            is.close();
        }

        byte[] rawDigest = digest.digest();
        return Base64.encodeToString(rawDigest, 11);
    }

    public static int readUnsignedShortLe(byte[] b, int offset) {
        // Masking with 255 stops sign extension: bytes 0x34 then 0x12 give 0x1234 (4660).
        int a = b[offset] & 255;
        int c = b[offset + 1] & 255;
        return a | c << 8;
    }

    public static boolean isFailureStatus(int status) {
        return status == 2 || status == 7 || status == 3;
    }

    /**
     * True when a move is disallowed: 5 may only stay 5; 6 only to 6 or 5; 4 only stays 4; 3 not
     * to 2, 7, 1 or 8; 2 not to 1 or 8; other from values always allowed.
     */
    public static boolean isInvalidTransition(int from, int to) {
        if (from == 5) {
            if (to != 5) {
                return true;
            }

            from = 5;
        }

        if (from == 6 && to != 6 && to != 5) {
            return true;
        } else if (from == 4 && to != 4) {
            return true;
        } else if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
            return true;
        } else {
            return from == 2 && (to == 1 || to == 8);
        }
    }
}
