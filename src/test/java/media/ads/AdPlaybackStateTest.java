/*
 * Pins ad group lookups on an AdPlaybackState built from the group times 0, 5_000_000 and
 * Long.MIN_VALUE. It checks the group index for a position with and without a period duration, the
 * group after a position, and the first and next ad index of group 1.
 */
package media.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdPlaybackStateTest {
    /**
     * Long.MIN_VALUE plus one, so it differs from the Long.MIN_VALUE group time.
     */
    private static final long UNSET = -9223372036854775807L;

    @Test
    public void findsAdGroupsByPositionAndTheNextAdOfEachGroup() {
        AdPlaybackState state = new AdPlaybackState(0, 5_000_000, Long.MIN_VALUE);
        assertEquals(1, state.getAdGroupIndexForPositionUs(1_000_000, UNSET));
        assertEquals(2, state.getAdGroupIndexForPositionUs(6_000_000, UNSET));
        assertEquals(-1, state.getAdGroupIndexForPositionUs(6_000_000, 6_000_000));
        assertEquals(0, state.getAdGroupIndexAfterPositionUs(1_000_000));
        assertEquals(1, state.getAdGroupIndexAfterPositionUs(5_000_000));
        assertEquals(-1, new AdPlaybackState(2_000_000).getAdGroupIndexAfterPositionUs(1_000_000));
        AdPlaybackState.AdGroup group = state.adGroups[1];
        assertEquals(0, group.getFirstAdIndexToPlay());
        assertEquals(3, group.getNextAdIndexToPlay(2));
        assertEquals(true, group.hasUnplayedAds());
    }
}
