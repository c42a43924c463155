/*
 * Walks the payloads of an SEI NAL unit and forwards caption bytes to track outputs. parseSei
 * reads each payload's type and size with readVariableLength. It then checks for a type-4 payload
 * whose header carries the accepted country, provider and user-data codes, and hands matches to
 * outputCaptionData, which copies one byte run to every output. After each payload the reader
 * jumps to the end computed from its size, so header reads never knock the walk out of step.
 */
package app.codec;

import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class CaptionSeiParser {
    /**
     * Four-character code packed into an int; payloads from provider 49 must carry it in their
     * user identifier field.
     */
    public static final int USER_DATA_IDENTIFIER = Util.getIntegerCodeForString("GA94");

    public static void parseSei(long presentationTimeUs, ParsableByteArray parsableByteArray, TrackOutput[] trackOutputs) {
        while (true) {
            // One byte or less cannot hold both a type and a size, so the walk stops and any
            // trailing byte is ignored.
            if (parsableByteArray.bytesLeft() <= 1) {
                return;
            }
            int payloadType = readVariableLength(parsableByteArray);
            int payloadSize = readVariableLength(parsableByteArray);
            // Taken before the payload body is read, so the jump at the end of the loop does not
            // depend on how far the header reads advanced.
            int nextPayloadPosition = payloadSize + parsableByteArray.getPosition();
            // A size of -1 means the data ran out mid-number. Either case moves to the limit,
            // which ends the loop on the next check.
            if (payloadSize == -1 || payloadSize > parsableByteArray.bytesLeft()) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = parsableByteArray.limit();
            } else {
                // Fewer than 8 bytes cannot hold the header read below, so such payloads are
                // skipped whole.
                if (payloadType == 4 && payloadSize >= 8) {
                    int countryCode = parsableByteArray.readUnsignedByte();
                    int providerCode = parsableByteArray.readUnsignedShort();
                    // Only provider 49 carries a 4-byte user identifier; provider 47 instead has
                    // one extra byte after the type code, skipped below.
                    int userIdentifier = providerCode == 49 ? parsableByteArray.readInt() : 0;
                    int userDataTypeCode = parsableByteArray.readUnsignedByte();
                    if (providerCode == 47) {
                        parsableByteArray.skipBytes(1);
                    }
                    boolean isCaptionData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                    if (providerCode == 49) {
                        isCaptionData &= userIdentifier == USER_DATA_IDENTIFIER;
                    }
                    if (isCaptionData) {
                        outputCaptionData(presentationTimeUs, parsableByteArray, trackOutputs);
                    }
                }
            }
            parsableByteArray.setPosition(nextPayloadPosition);
        }
    }

    public static void outputCaptionData(long presentationTimeUs, ParsableByteArray parsableByteArray, TrackOutput[] trackOutputs) {
        // Bit 64 must be set for the data to be used. The low five bits count 3-byte entries, e.g.
        // 0x45 gives 5 entries and a 15-byte sample.
        int flagsAndCount = parsableByteArray.readUnsignedByte();
        if ((flagsAndCount & 64) == 0) {
            return;
        }
        parsableByteArray.skipBytes(1);
        int sampleLength = (flagsAndCount & 31) * 3;
        int position = parsableByteArray.getPosition();
        for (TrackOutput trackOutput : trackOutputs) {
            // Rewinds for each output so every track receives the same bytes.
            parsableByteArray.setPosition(position);
            trackOutput.sampleData(parsableByteArray, sampleLength);
            trackOutput.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
        }
    }

    /**
     * Sums bytes until one is below 255, e.g. FF FF 10 gives 255+255+16=526. Returns -1 if the
     * data ends while still reading 255s.
     */
    private static int readVariableLength(ParsableByteArray parsableByteArray) {
        int value = 0;
        while (parsableByteArray.bytesLeft() != 0) {
            int currentByte = parsableByteArray.readUnsignedByte();
            value += currentByte;
            if (currentByte != 255) {
                return value;
            }
        }
        return -1;
    }
}
