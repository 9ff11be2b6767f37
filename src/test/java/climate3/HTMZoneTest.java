/*
 * Checks HTMZone.countPoints for one 29 C hour after a day of set cold and warm hours, plus
 * dataItem.getValue's wrap into December and linear.getX on a vertical line.
 */
package climate3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import org.junit.After;
import org.junit.Test;

public class HTMZoneTest {

    dataItem TEMP = new dataItem(), WRATIO = new dataItem();

    /**
     * Tests set the static CC.comfortChoice, which the next zone built reads, so it goes back to 1
     * for the other tests.
     */
    @After
    public void reset() {
        CC.comfortChoice = 1;
    }

    /** Hours 0-23 of 2 January: nCold cold hours (15 C) first, then warm ones (36 C). */
    boolean counts(int iz, int nCold) {
        for (int h = 0; h < 24; h++) {
            TEMP.month[0].day[1].hour[h].value = (h < nCold) ? 15f : 36f;
            WRATIO.month[0].day[1].hour[h].value = 0.008f;
        }
        designZone comfortZone = new designZone(null, 1, Color.BLUE, 0);
        comfortZone.calc();
        HTMZone zone = new HTMZone(null, 2, Color.RED, iz);
        zone.calc();
        // countPoints writes a counted hour into CC.comfort, which would otherwise be left over
        // from an earlier run or null.
        CC.comfort = new dataItem();
        return zone.countPoints(1, 3, 1, 29f, 0.008f, TEMP, WRATIO, comfortZone);
    }

    @Test
    public void countsAnHourInTheBandAfterColdHours() {
        assertTrue(counts(0, 24));
        assertEquals(1.0f, CC.comfort.month[0].day[2].hour[0].value, 0f);
        // 10 cold, 14 warm: only iz 1 admits it (2 * bCount > fCount)
        assertFalse(counts(0, 10));
        assertTrue(counts(1, 10));
        assertFalse(counts(1, 0));
        CC.comfortChoice = 4;
        assertFalse(counts(0, 24));
    }

    @Test
    public void getValueWalksBackIntoTheYearBefore() {
        TEMP.month[11].day[30].hour[22].value = 5f;
        // Hour 1 minus 3 is -2, plus 24 gives hour 22 of day -1, which wraps to 31 December (month
        // 11, day 30).
        assertEquals(5f, TEMP.getValue(0, 0, 1, 3), 0f);
        assertEquals(11, TEMP.mB);
        assertEquals(30, TEMP.dB);
        assertEquals(22, TEMP.hB);
    }

    @Test
    public void verticalLineGivesItsX() {
        assertEquals(26f, new linear(26f, 0.008f, 26f, 0.012f).getX(0.01f), 0f);
    }
}
