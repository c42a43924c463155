/*
 * Base decoder that pools input and output buffers and releases decoded subtitles in time order.
 * Callers take one input buffer at a time, fill it and queue it. Queued buffers wait in a priority
 * queue until setPositionUs has reached their time. dequeueOutputBuffer then runs them through the
 * subclass hooks decode, hasNewSubtitleData and createSubtitle. Input buffers return to the pool
 * after use, and output buffers return when the consumer releases them.
 */
package app.codec;

import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class SubtitleDecoder implements com.google.android.exoplayer2.text.SubtitleDecoder {
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * The one buffer handed out but not yet queued; null when none is outstanding.
     */
    private PrioritizedInputBuffer dequeuedInputBuffer;
    /**
     * Stamped onto each queued buffer so buffers with equal times keep their arrival order.
     */
    private long insertionCount;
    private final PriorityQueue<PrioritizedInputBuffer> queuedInputBuffers;
    private final ArrayDeque<PrioritizedInputBuffer> availableInputBuffers = new ArrayDeque<>();
    private long positionUs;

    protected abstract void decode(SubtitleInputBuffer inputBuffer);

    protected abstract boolean hasNewSubtitleData();

    protected abstract Subtitle createSubtitle();

    /**
     * Fixed pools of 10 input buffers and 2 output buffers; when a pool is empty the matching
     * dequeue returns null.
     */
    public SubtitleDecoder() {
        for (int i = 0; i < 10; i++) {
            this.availableInputBuffers.add(new PrioritizedInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            this.availableOutputBuffers.add(new ReusableOutputBuffer());
        }
        this.queuedInputBuffers = new PriorityQueue<>();
    }

    /**
     * Cleared before pooling so a reused buffer starts without old data or flags.
     */
    private void releaseInputBuffer(PrioritizedInputBuffer inputBuffer) {
        inputBuffer.clear();
        this.availableInputBuffers.add(inputBuffer);
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        this.availableOutputBuffers.add(outputBuffer);
    }

    private static final class PrioritizedInputBuffer extends SubtitleInputBuffer implements Comparable<PrioritizedInputBuffer> {
        private long sequenceNumber;

        private PrioritizedInputBuffer() {
            super();
        }

        // End-of-stream buffers sort last, then by time, then by insertion order
        @Override
        public int compareTo(PrioritizedInputBuffer prioritizedInputBuffer) {
            if (isEndOfStream() != prioritizedInputBuffer.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            long difference = this.timeUs - prioritizedInputBuffer.timeUs;
            if (difference == 0) {
                difference = this.sequenceNumber - prioritizedInputBuffer.sequenceNumber;
                if (difference == 0) {
                    return 0;
                }
            }
            return difference > 0 ? 1 : -1;
        }
    }

    @Override // text.SubtitleDecoder
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override // decoder.Decoder
    public SubtitleInputBuffer dequeueInputBuffer() {
        // Only one input buffer may be out at once; calling again before queueInputBuffer or flush
        // fails this check.
        Assertions.checkState(this.dequeuedInputBuffer == null);
        if (this.availableInputBuffers.isEmpty()) {
            return null;
        }
        PrioritizedInputBuffer inputBuffer = this.availableInputBuffers.pollFirst();
        this.dequeuedInputBuffer = inputBuffer;
        return inputBuffer;
    }

    @Override // decoder.Decoder
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) {
        Assertions.checkArgument(inputBuffer == this.dequeuedInputBuffer);
        // Decode-only buffers go straight back to the pool and never reach decode.
        if (inputBuffer.isDecodeOnly()) {
            releaseInputBuffer(this.dequeuedInputBuffer);
        } else {
            PrioritizedInputBuffer prioritizedInputBuffer = this.dequeuedInputBuffer;
            prioritizedInputBuffer.sequenceNumber = this.insertionCount++;
            this.queuedInputBuffers.add(prioritizedInputBuffer);
        }
        this.dequeuedInputBuffer = null;
    }

    @Override // decoder.Decoder
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        // Checked up front because one call takes at most one output buffer before returning, so
        // the pollFirst calls below cannot come back empty.
        if (this.availableOutputBuffers.isEmpty()) {
            return null;
        }
        SubtitleOutputBuffer outputBuffer = null;
        // Only buffers whose time has been reached are handled, e.g. with position 2000 and
        // buffers at 1000 and 3000, only the first is decoded now. End-of-stream buffers sort
        // last, so they come out after every other due buffer.
        while (!this.queuedInputBuffers.isEmpty() && this.queuedInputBuffers.peek().timeUs <= this.positionUs) {
            PrioritizedInputBuffer inputBuffer = this.queuedInputBuffers.poll();
            if (inputBuffer.isEndOfStream()) {
                outputBuffer = this.availableOutputBuffers.pollFirst();
                // Flag 4 marks the returned buffer as end of stream.
                outputBuffer.setFlags(4);
            } else {
                decode(inputBuffer);
                // An input that yields no new subtitle produces no output, and the loop goes on to
                // the next due buffer.
                if (hasNewSubtitleData()) {
                    Subtitle subtitle = createSubtitle();
                    if (!inputBuffer.isDecodeOnly()) {
                        outputBuffer = this.availableOutputBuffers.pollFirst();
                        outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                    }
                }
            }
            // The input goes back to the pool whether or not it produced output.
            releaseInputBuffer(inputBuffer);
            if (outputBuffer != null) {
                return outputBuffer;
            }
        }
        return null;
    }

    @Override // decoder.Decoder
    public void flush() {
        // Output buffers already handed out are not reclaimed here. They come back through
        // release.
        this.insertionCount = 0L;
        // Position returns to 0, so newly queued inputs wait until setPositionUs is called again.
        this.positionUs = 0L;
        while (!this.queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(this.queuedInputBuffers.poll());
        }
        PrioritizedInputBuffer prioritizedInputBuffer = this.dequeuedInputBuffer;
        if (prioritizedInputBuffer != null) {
            releaseInputBuffer(prioritizedInputBuffer);
            this.dequeuedInputBuffer = null;
        }
    }

    @Override // decoder.Decoder
    public void release() {
    }

    private final class ReusableOutputBuffer extends SubtitleOutputBuffer {
        private ReusableOutputBuffer() {
        }

        @Override // decoder.DecoderOutputBuffer
        public final void release() {
            // Hands this buffer back, cleared, to the enclosing decoder's output pool.
            SubtitleDecoder.this.releaseOutputBuffer(this);
        }
    }
}
