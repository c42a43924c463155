/*
 * Subtitle with a single event at time 0 that shows a fixed cue list from then on. Any time at or
 * after 0 returns the list, and earlier times return an empty list.
 */
package app.codec;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Collections;
import java.util.List;

final class StaticCueList implements Subtitle {
    private final List<Cue> cues;

    public StaticCueList(List<Cue> list) {
        this.cues = list;
    }

    @Override // text.Subtitle
    public int getEventTimeCount() {
        return 1;
    }

    @Override // text.Subtitle
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override // text.Subtitle
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 on there is none, reported as -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override // text.Subtitle
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }
}
