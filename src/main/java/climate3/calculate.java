/*
 * Unit conversion for the chart: temperatures are stored in degrees C and shown in the chart's
 * unit, picked by CC.iMetric.
 */
package climate3;

public class calculate {

    /** A stored temperature (C) in the chart's unit: F when CC.iMetric is 0, unchanged when 1. */
    static float scale(float temp) {
        if (CC.iMetric == 0) {
            return temp * 1.8f + 32f;
        }
        return temp;
    }
}
