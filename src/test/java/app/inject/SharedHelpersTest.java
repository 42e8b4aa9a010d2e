/*
 * Checks SharedHelpers' reading of playlist links, AC-3 frame lengths and reading a clock
 * reference from a transport stream packet. The playlist test serves its file from a local HTTP
 * server, so it needs no outside network.
 */
package app.inject;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parsing.ByteReader;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {
    @Test
    public void readsLinksFromPlaylist() throws Exception {
        // Only links are expected back. The File1= prefix is dropped, the comment and plain-text
        // lines are skipped, and the playlist's own URL comes last.
        byte[] playlist = "#EXTM3U\n#EXTINF:-1,Station\nhttp://radio.invalid/live\nFile1=https://radio.invalid/aac\nno link\n"
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is then read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/list.m3u", exchange -> {
            exchange.sendResponseHeaders(200, playlist.length);
            exchange.getResponseBody().write(playlist);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u";
            assertEquals(Arrays.asList("http://radio.invalid/live", "https://radio.invalid/aac", url),
                    SharedHelpers.readUrls(url));
        } finally {
            server.stop(0);
        }
        // A string that is not a URL comes back unchanged as the only entry.
        assertEquals(Arrays.asList("not a url"), SharedHelpers.readUrls("not a url"));
    }

    @Test
    public void failedReadEndsWithConnectionUrl() throws Exception {
        // Counting the reads makes a loop that keeps reading after the exception fail the test
        // instead of hanging.
        int[] reads = {0};
        URLConnection resetting = new URLConnection(new URL("http://radio.invalid/list.m3u")) {
            @Override
            public void connect() {
            }

            @Override
            public InputStream getInputStream() {
                return new InputStream() {
                    @Override
                    public int read() throws IOException {
                        if (++reads[0] > 100) throw new AssertionError("read retried after it failed");
                        throw new IOException("connection reset");
                    }
                };
            }
        };
        // When the read fails, the list still ends with the connection's URL, which here is its
        // only entry.
        assertEquals(Arrays.asList("http://radio.invalid/list.m3u"), SharedHelpers.readUrlsFrom(resetting));
    }

    @Test
    public void ac3FrameLengths() {
        // Following the AC-3 table, sample rate code 0 with size code 8 is 128 words, or 256
        // bytes. Code 1 with 9 is 280 bytes, and code 2 with 8 is 384 bytes. Rate code 3 and size
        // code 38 fall outside the table and give -1.
        assertEquals(256, SharedHelpers.frameLength(0, 8));
        assertEquals(280, SharedHelpers.frameLength(1, 9));
        assertEquals(384, SharedHelpers.frameLength(2, 8));
        assertEquals(-1, SharedHelpers.frameLength(3, 8));
        assertEquals(-1, SharedHelpers.frameLength(0, 38));
    }

    @Test
    public void readsPcrAndRefusesBadPacket() {
        // Bytes 1 and 2 hold PID 0x100, and 0x30 marks an adaptation field of length 7. Its flag
        // 0x10 marks a PCR, whose 33-bit base is the next four bytes followed by the top bit of
        // 0x80, giving the expected shifts.
        byte[] packet = {0x47, 0x01, 0x00, 0x30, 7, 0x10, 0x01, 0x02, 0x03, 0x04, (byte) 0x80, 0};
        assertEquals((1L << 25) | (2 << 17) | (3 << 9) | (4 << 1) | 1,
                SharedHelpers.peekFrameTimestamp(new ByteReader(packet), 0, 0x100));
        // Setting the top bit of byte 1 marks a transport error, so the result is Long.MIN_VALUE +
        // 1, the value for no time.
        packet[1] |= (byte) 0x80;
        assertEquals(-9223372036854775807L, SharedHelpers.peekFrameTimestamp(new ByteReader(packet), 0, 0x100));
    }
}
