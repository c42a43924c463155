package media.ads;

import android.net.Uri;

import java.util.Arrays;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Ad group times and their ads, held in parallel arrays with one entry per ad group.
 */
public final class AdPlaybackState {

    /**
     * A group of ads.
     */
    public static final class AdGroup {

        /**
         * The number of ads in the ad group.
         */
        public final int count;
        /**
         * The URI of each ad in the ad group.
         */
        public final Uri[] uris;
        /**
         * The state of each ad in the ad group.
         */
        public final int[] states;

        /**
         * The durations of each ad in the ad group.
         */
        public final long[] durationsUs;

        /**
         * Creates an empty ad group with a count of -1.
         */
        public AdGroup() {
            // A count of -1 means the number of ads is not known yet, and hasUnplayedAds treats
            // such a group as playable.
            this(-1, new int[0], new Uri[0], new long[0]);
        }

        private AdGroup(int count, int[] states, Uri[] uris, long[] durationsUs) {
            // States and uris must have the same length; the length of durationsUs is not checked.
            Assertions.checkArgument(states.length == uris.length);
            this.count = count;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
        }

        /**
         * Returns the index of the first ad in the ad group that should be played.
         */
        public int getFirstAdIndexToPlay() {
            return getNextAdIndexToPlay(-1);
        }

        /**
         * Returns the index of the next ad in the ad group that should be played after playing
         * {@code lastPlayedAdIndex}.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            while (nextAdIndexToPlay < states.length) {
                // Only states 0 and 1 count as playable; every other state is skipped. For
                // example, with states {2, 0, 3}, starting after -1 gives 1, and starting after 1
                // gives 3.
                if (states[nextAdIndexToPlay] == 0 || states[nextAdIndexToPlay] == 1) {
                    break;
                }
                nextAdIndexToPlay++;
            }
            // Equals states.length when no playable ad remains.
            return nextAdIndexToPlay;
        }

        /**
         * Returns whether the ad group is considered to be available to be played to the user.
         */
        public boolean hasUnplayedAds() {
            // With count -1 this is always true. Otherwise the first playable index must fall
            // below count: with count 2 and states {2, 2}, the index is 2, so this returns false.
            return count == -1 || getFirstAdIndexToPlay() < count;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            return count == adGroup.count && Arrays.equals(uris, adGroup.uris)
                    && Arrays.equals(states, adGroup.states)
                    && Arrays.equals(durationsUs, adGroup.durationsUs);
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal groups hash alike.
            int result = count;
            result = 31 * result + Arrays.hashCode(uris);
            result = 31 * result + Arrays.hashCode(states);
            result = 31 * result + Arrays.hashCode(durationsUs);
            return result;
        }
    }

    /**
     * The number of ad groups in the ad playback state.
     */
    public final int adGroupCount;
    /**
     * The times of ad groups, in microseconds. An element with the value {@link Long#MIN_VALUE}
     * marks an ad group at the end of the content.
     */
    public final long[] adGroupTimesUs;
    /**
     * The ad groups.
     */
    public final AdGroup[] adGroups;
    /**
     * The ad resume position, in microseconds.
     */
    public final long adResumePositionUs;
    /**
     * The duration of the content, in microseconds, or {@link C#TIME_UNSET} if the duration is
     * unknown.
     */
    public final long contentDurationUs;
    /**
     * An ad playback state without ad groups.
     */
    public static final AdPlaybackState NONE = new AdPlaybackState();


    /**
     * Creates a new ad playback state with the specified group times, each with an empty ad group.
     *
     * @param adGroupTimesUs The times of ad groups, in microseconds.
     */
    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupCount = adGroupTimesUs.length;
        // The array is copied, so later writes to the caller's array do not change this state.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);
        this.adGroups = new AdGroup[adGroupCount];
        for (int i = 0; i < adGroupCount; i++) {
            adGroups[i] = new AdGroup();
        }
        this.adResumePositionUs = 0;
        // unset duration
        this.contentDurationUs = C.TIME_UNSET;
    }

    /**
     * Returns the index of the first ad group that lies after {@code positionUs} and has unplayed
     * ads, or of an ad group at the end of the content, or -1 if there is no such ad group or
     * {@code positionUs} is not before {@code durationUs}.
     *
     * @param positionUs The position to begin playback at, in microseconds.
     * @param durationUs The position the content ends at, in microseconds,
     *                   or {@link C#TIME_UNSET} if not known.
     */
    public int getAdGroupIndexForPositionUs(long positionUs, long durationUs) {
        // A position of Long.MIN_VALUE is the end of content, so no group can follow it. An
        // unknown duration skips the end check.
        if (positionUs == Long.MIN_VALUE
                || (durationUs != C.TIME_UNSET && positionUs >= durationUs)) {
            return -1;
        }
        int index = 0;
        // Skips groups at or before positionUs and groups with nothing left to play. The scan
        // stops at the end-of-content marker, which is returned even if its ads are played. For
        // example, with times {0, 5000000} and a position of 1000000, this gives 1 if group 1
        // still has ads to play.
        while (index < adGroupTimesUs.length
                && adGroupTimesUs[index] != Long.MIN_VALUE
                && (positionUs >= adGroupTimesUs[index]
                || !adGroups[index].hasUnplayedAds())) {
            index++;
        }
        return index < adGroupTimesUs.length ? index : -1;
    }

    /**
     * Returns the index of the last ad group that {@code positionUs} is not before, if that ad
     * group has unplayed ads, or -1 otherwise.
     *
     * @param positionUs The position to resume at, in microseconds.
     */
    public int getAdGroupIndexAfterPositionUs(long positionUs) {
        // Scans backwards from the last group, passing groups that lie after positionUs.
        int index = adGroupTimesUs.length - 1;
        while (index >= 0 && shouldPlayAdGroup(positionUs, index)) {
            index--;
        }
        // The group found is returned only if it still has ads to play.
        return index >= 0 && adGroups[index].hasUnplayedAds() ? index : -1;
    }

    // Returns whether positionUs lies before the given ad group.
    private boolean shouldPlayAdGroup(long positionUs, int adGroupIndex) {
        if (positionUs == Long.MIN_VALUE) {
            return false;
        }
        long adGroupPositionUs = adGroupTimesUs[adGroupIndex];
        if (adGroupPositionUs == Long.MIN_VALUE) {
            // An end-of-content group lies after positionUs unless a known duration has already
            // been reached.
            return contentDurationUs == C.TIME_UNSET || positionUs < contentDurationUs;
        } else {
            return positionUs < adGroupPositionUs;
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdPlaybackState that = (AdPlaybackState) o;
        return adGroupCount == that.adGroupCount
                && adResumePositionUs == that.adResumePositionUs
                && contentDurationUs == that.contentDurationUs
                && Arrays.equals(adGroupTimesUs, that.adGroupTimesUs)
                && Arrays.equals(adGroups, that.adGroups);
    }

    @Override
    public int hashCode() {
        int result = adGroupCount;
        // The casts keep only the low 32 bits. That is enough for hashing because equals compares
        // the full values.
        result = 31 * result + (int) adResumePositionUs;
        result = 31 * result + (int) contentDurationUs;
        result = 31 * result + Arrays.hashCode(adGroupTimesUs);
        result = 31 * result + Arrays.hashCode(adGroups);
        return result;
    }
}
