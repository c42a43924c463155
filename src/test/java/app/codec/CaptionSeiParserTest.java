/*
 * Feeds one SEI buffer into CaptionSeiParser.parseSei with two track outputs. It checks that each
 * output gets the same caption bytes and sample records while the other blocks are skipped.
 * Recorder keeps what a TrackOutput receives, so the assertions can compare plain bytes and
 * strings.
 */
package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptionSeiParserTest {
    /**
     * Collects payload bytes in arrival order, plus one "time:flags:size" string per
     * sampleMetadata call. Formats and the DataReader overload are ignored.
     */
    static final class Recorder implements TrackOutput {
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<String> samples = new ArrayList<>();

        @Override public void format(Format format) {}
        @Override public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) { return 0; }
        @Override public void sampleData(ParsableByteArray bytes, int length, int part) {
            byte[] read = new byte[length];
            // Reading moves the parser's array position, exactly as a real output would consume
            // it.
            bytes.readBytes(read, 0, length);
            data.write(read, 0, length);
        }
        @Override public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            samples.add(timeUs + ":" + flags + ":" + size);
        }
    }

    /**
     * Takes ints so that values above 127 can be written. The cast keeps the low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    @Test
    public void writesGa94AndType47CaptionsToEveryOutputAndSkipsTheRest() {
        byte[] sei = bytes(
                4, 16, 0xB5, 0, 49, 'G', 'A', '9', '4', 3, 0x42, 0xFF, 1, 2, 3, 4, 5, 6, // GA94, 2 triplets
                5, 2, 0xAA, 0xBB, // other payload type
                4, 10, 0xB5, 0, 47, 3, 0, 0x41, 0xFF, 7, 8, 9, // type 47, 1 triplet
                4, 8, 0xB5, 0, 49, 'X', 'X', 'X', 'X', 3, // other identifier
                4, 200, 0xB5, 0, 49); // size beyond the data
        // Two separate recorders prove that every output receives its own full copy, not a share
        // of the data.
        Recorder a = new Recorder(), b = new Recorder();
        CaptionSeiParser.parseSei(1000, new ParsableByteArray(sei), new TrackOutput[] {a, b});
        for (Recorder r : new Recorder[] {a, b}) {
            // Only the two accepted caption blocks contribute, in order. The skipped blocks add
            // nothing, and the oversized last block ends parsing without an exception.
            assertArrayEquals(bytes(1, 2, 3, 4, 5, 6, 7, 8, 9), r.data.toByteArray());
            // One sample per accepted block, at the time passed in. Its size is three bytes per
            // triplet: 2 × 3 = 6, then 1 × 3 = 3.
            assertEquals(List.of("1000:1:6", "1000:1:3"), r.samples);
        }
    }
}
