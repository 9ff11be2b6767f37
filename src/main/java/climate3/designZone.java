/*
 * A zone on the psychrometric chart. The constructor sets the comfort boundary in chart units from
 * CC's criteria; as a plain designZone it is the comfort zone itself, and subclasses such as
 * HTMZone build their own outline beside it in calc.
 */
package climate3;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class designZone {

    newPsychroPlot plot;
    int zoneNumber;
    Color zoneColor;
    int iz;
    /** The zone is selected for display. */
    boolean bZoneSelection = true;
    GeneralPath zoneOutline;
    /**
     * Boundary temperatures: 0 and 1 the cold edge at wRatio3a and wRatio1; 2, 6 and 7 the warm
     * edge at wRatio3a, wRatio2 and wRatio1; 3 to 5 are not used by these zones.
     */
    float comfortTemp[] = new float[8];
    /** Humidity ratios: wRatio1 the highest, wRatio3a the lowest and wRatio2 between them. */
    float wRatio1, wRatio2, wRatio3a;
    int zoneCount;

    public designZone(newPsychroPlot plot, int zoneNumber, Color zoneColor, int iz) {
        this.plot = plot;
        this.zoneNumber = zoneNumber;
        this.zoneColor = zoneColor;
        this.iz = iz;

        float highT = CC.comfortHighT[CC.iMetric];
        if (CC.comfortChoice == 1) {
            highT = highT + CC.comfortSummerShiftT[CC.iMetric];
        }
        comfortTemp[0] = comfortTemp[1] = CC.comfortLowT[CC.iMetric];
        comfortTemp[2] = comfortTemp[6] = comfortTemp[7] = highT;
        wRatio1 = CC.comfortHighW;
        wRatio3a = CC.comfortLowW;
        wRatio2 = (wRatio1 + wRatio3a) / 2;
    }

    /** The comfort zone's corners, cold edge first, then up the warm edge. */
    private float[][] corners() {
        return new float[][] {
            {comfortTemp[0], comfortTemp[2], comfortTemp[6], comfortTemp[7], comfortTemp[1]},
            {wRatio3a, wRatio3a, wRatio2, wRatio1, wRatio1}};
    }

    public void calc() {
        float c[][] = corners();
        zoneOutline = new GeneralPath();
        zoneOutline.moveTo(c[0][0], c[1][0]);
        for (int i = 1; i < c[0].length; i++) {
            zoneOutline.lineTo(c[0][i], c[1][i]);
        }
        zoneOutline.closePath();
    }

    public void draw(Graphics2D g2) {
        float c[][] = corners();
        plot.drawThickShape(g2, c[0], c[1], 4, zoneColor);
        if (zoneCount > 0) {
            plot.drawTextBold(g2, zoneNumber + "", c[0][0], c[1][0], zoneColor, 6, 4, -4);
        }
    }

    /** An hour (m, d, h 1-based) inside the zone is counted and marked in CC.comfort. */
    public boolean countPoints(int m, int d, int h, float temp, float wRatio, dataItem TEMP, dataItem WRATIO,
            designZone comfortZone) {
        if (!inZone(temp, wRatio)) {
            return false;
        }
        zoneCount++;
        CC.comfort.month[m - 1].day[d - 1].hour[h - 1].value = 1.0f;
        return true;
    }

    boolean inZone(float temp, float wRatio) {
        return zoneOutline.contains(temp, wRatio);
    }

    linear calcLine3(float x1, float y1, float x2, float y2) {
        return new linear(x1, y1, x2, y2);
    }
}
