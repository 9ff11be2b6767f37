/*
 * Writes a small .epw file, reads it with CC.readWeather and counts its hours with CC.countZones
 * against the comfort zone and both HTM zones.
 */
package climate3;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.io.File;
import java.io.PrintWriter;

import org.junit.Test;

public class CCTest {

    /**
     * A warm first day with one comfortable hour, a cold night, then an hour in the HTM bands: both bands count it; the
     * 29 February line is skipped.
     */
    @Test
    public void readsWeatherAndCountsZones() throws Exception {
        File epw = File.createTempFile("test", ".epw");
        epw.deleteOnExit();
        try (PrintWriter out = new PrintWriter(epw)) {
            for (int i = 0; i < 8; i++) {
                out.println("HEADER");
            }
            for (int d = 1; d <= 2; d++) {
                for (int h = 1; h <= 24; h++) {
                    // Day 1 hour 1 is 22 C, inside 20 to 26 C with the summer shift; day 2 has
                    // twelve 15 C hours, then 29 C at hour 13; the rest are 36 C.
                    int t = (d == 2 && h <= 12) ? 15 : (d == 2 && h == 13) ? 29 : (h == 1) ? 22 : 36;
                    out.println("2001,1," + d + "," + h + ",0,x," + t + ",10,50,101325");
                }
            }
            // If readWeather did not skip it, this line would index day 28 of February's 28-day
            // array.
            out.println("2004,2,29,13,0,x,29,10,50,101325");
        }
        dataItem TEMP = new dataItem(), WRATIO = new dataItem();
        CC.readWeather(epw.getPath(), TEMP, WRATIO);
        // Dew point 10 C gives pw ≈ 1226 Pa, so 0.622 × 1226 / (101325 − 1226) ≈ 0.00762.
        assertEquals(0.00762f, WRATIO.month[0].day[1].hour[12].value, 0.00001f);

        designZone zones[] = {new designZone(null, 1, Color.BLUE, 0),
            new HTMZone(null, 2, Color.RED, 0), new HTMZone(null, 3, Color.RED, 1)};
        CC.countZones(zones, TEMP, WRATIO);
        assertEquals(1, zones[0].zoneCount);
        assertEquals(1, zones[1].zoneCount);
        assertEquals(1, zones[2].zoneCount);
        assertEquals(1.0f, CC.comfort.month[0].day[1].hour[12].value, 0f);
    }
}
