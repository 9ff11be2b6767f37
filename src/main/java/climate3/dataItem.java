/*
 * A non-leap year of hourly values, read as month[m].day[d].hour[h].value with 0-based indexes.
 */
package climate3;

public class dataItem {

    static final int daysInMonth[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    static class hourItem {
        float value;
    }

    static class dayItem {
        hourItem hour[] = new hourItem[24];
    }

    static class monthItem {
        dayItem day[];
    }

    monthItem month[] = new monthItem[12];
    /** Month, day and hour (0-based) that the last getValue call read. */
    int mB, dB, hB;

    public dataItem() {
        for (int m = 0; m < 12; m++) {
            month[m] = new monthItem();
            month[m].day = new dayItem[daysInMonth[m]];
            for (int d = 0; d < daysInMonth[m]; d++) {
                month[m].day[d] = new dayItem();
                for (int h = 0; h < 24; h++) {
                    month[m].day[d].hour[h] = new hourItem();
                }
            }
        }
    }

    /**
     * The value iBack hours before hour h of day d in month m (all 0-based), walking back over
     * days, months and from 1 January into 31 December; leaves the hour read in mB, dB, hB.
     */
    float getValue(int m, int d, int h, int iBack) {
        h -= iBack;
        while (h < 0) {
            h += 24;
            d--;
            if (d < 0) {
                m--;
                if (m < 0) {
                    m = 11;
                }
                d = daysInMonth[m] - 1;
            }
        }
        mB = m;
        dB = d;
        hB = h;
        return month[m].day[d].hour[h].value;
    }
}
