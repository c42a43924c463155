/*
 * Runs a minimal SubtitleDecoder subclass through its input and output queues. It checks that
 * inputs are decoded in time order, only once playback reaches them, and that the end of stream
 * comes last. decoded records each input time that reaches decode.
 */
package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleDecoderTest {
    private final List<Long> decoded = new ArrayList<>();
    private final Cue cue = new Cue.Builder().setText("hi").build();
    /**
     * hasNewSubtitleData is always true, so every decoded input yields an output holding the same
     * single cue.
     */
    private final SubtitleDecoder decoder = new SubtitleDecoder() {
        @Override protected void decode(SubtitleInputBuffer in) { decoded.add(in.timeUs); }
        @Override protected boolean hasNewSubtitleData() { return true; }
        @Override protected Subtitle createSubtitle() { return new StaticCueList(List.of(cue)); }
        @Override public String getName() { return "test"; }
    };

    /**
     * Takes a free buffer from the decoder, stamps its time and flags, and hands it back. The test
     * therefore queues in whatever order it likes.
     */
    private void queue(long timeUs, int flags) {
        SubtitleInputBuffer in = decoder.dequeueInputBuffer();
        in.timeUs = timeUs;
        in.setFlags(flags);
        decoder.queueInputBuffer(in);
    }

    @Test
    public void decodesInTimeOrderOnceThePositionReachesEachInput() {
        // Queued in reverse time order; the end-of-stream input has the latest time.
        queue(300, C.BUFFER_FLAG_END_OF_STREAM);
        queue(200, 0);
        queue(100, 0);
        decoder.setPositionUs(50);
        // At 50 no input is due yet, so there is no output.
        assertNull(decoder.dequeueOutputBuffer());
        decoder.setPositionUs(250);
        SubtitleOutputBuffer first = decoder.dequeueOutputBuffer();
        assertEquals(100, first.timeUs);
        // The output's cues show from its own time: 150 is past 100, while 99 is before it.
        assertEquals(List.of(cue), first.getCues(150));
        assertTrue(first.getCues(99).isEmpty());
        // The next output is 200, which is also at or before 250.
        assertEquals(200, decoder.dequeueOutputBuffer().timeUs);
        decoder.setPositionUs(300);
        // The end-of-stream buffer stays back while first is still held.
        assertNull(decoder.dequeueOutputBuffer());
        first.release();
        // Once first is released, the end-of-stream buffer comes out.
        assertTrue(decoder.dequeueOutputBuffer().isEndOfStream());
        // The end-of-stream input at 300 never reaches decode.
        assertEquals(List.of(100L, 200L), decoded);
    }
}
