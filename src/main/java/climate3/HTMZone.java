/*
 * Marks an hour as comfortable when it falls in a band just warmer than the comfort zone and
 * enough of the 24 hours before it were cold. calc builds the band outline from the inherited
 * comfort boundary points. countPoints tests each hour against that outline, then scans the
 * earlier hours. draw reads the outline's vertices back to paint and label it. calc must run
 * before countPoints and draw, which both use zoneOutline, and iz picks between two sets of limits
 * and two acceptance rules.
 */
package climate3;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;

public class HTMZone extends designZone {
    
    boolean bNewDay = true;
    /**
     * Number of qualifying cold hours found by the last countPoints call, counted from the first
     * one onward.
     */
    int bCount;
    /**
     * Hours in that same span that are neither cold nor inside the comfort zone; it is not reset
     * when no cold hour is found, which cannot change the result because bCount is then zero.
     */
    int fCount;
    
    int used[] = new int[24];

    public HTMZone(newPsychroPlot plot, int zoneNumber, Color zoneColor, int iz) {
        super(plot, zoneNumber, zoneColor, iz);
    }

    @ Override
    public void calc() {

        // Skip if only plotting a single month or if the comfort model is above 3
        if ((!bZoneSelection && (plot.iPlot == 1)) || (CC.comfortChoice > 3)) {
            return;
        }
        // Width of the band in temperature, added to the comfort boundary: iz 0 uses the first
        // table and any other iz the F table, both indexed by CC.iMetric.
        float maxDryAbove;
        if (iz == 0) {
            maxDryAbove = CC.thermalMassMaxTDif[CC.iMetric];
        } else {
            maxDryAbove = CC.thermalMassFMaxTDif[CC.iMetric];
        }

        // The outline starts at the unshifted wRatio3a point, then runs up the three boundary
        // points shifted right by maxDryAbove and back down the unshifted boundary, giving a
        // six-vertex band that each call rebuilds.
        zoneOutline = new GeneralPath();
        zoneOutline.moveTo(comfortTemp[2], wRatio3a);

        zoneOutline.lineTo(comfortTemp[2] + maxDryAbove, wRatio3a);
        zoneOutline.lineTo(comfortTemp[6] + maxDryAbove, wRatio2);
        zoneOutline.lineTo(comfortTemp[7] + maxDryAbove, wRatio1);
        zoneOutline.lineTo(comfortTemp[7], wRatio1);
        zoneOutline.lineTo(comfortTemp[6], wRatio2);
        // close path back to starting point
        zoneOutline.closePath();
    }

    @ Override
    public void draw(Graphics2D g2) {

        // draw zone if selected
        if (!bZoneSelection || (CC.comfortChoice > 3)) {
            return;
        }

        int i;
        // Six slots match the moveTo and five lineTo calls in calc; the closing segment still
        // advances i but is never stored, so no slot past 5 is written.
        int nDim = 6;
        float x1[] = new float[nDim];
        float y1[] = new float[nDim];
        float theData[] = new float[6];
        i = 0;

        PathIterator theIterator = zoneOutline.getPathIterator(null);
        while (!theIterator.isDone()) {
            int theType = theIterator.currentSegment(theData);
            if (theType != PathIterator.SEG_CLOSE) {
                x1[i] = theData[0];
                y1[i] = theData[1];
            }
            i++;
            theIterator.next();
        }
        plot.drawThickShape(g2, x1, y1, 4, zoneColor);
        // put on zone number or count
        if (zoneCount > 0) {
            // The label sits at the x of the third vertex (the shifted wRatio2 point) and the y of
            // the second (wRatio3a).
            plot.drawTextBold(g2, zoneNumber + "", x1[2], y1[1],
                    zoneColor, 6, -4, 4);
        }
    }

    /**
     * Returns true when temp is below the low comfort limit or the point lies inside comfortZone;
     * countPoints adds its own upper temperature cap on top of this.
     */
    boolean isCold(float temp, float wRatio, designZone comfortZone)
    {
        if ((temp < CC.comfortLowT[CC.iMetric]) ||
                    (comfortZone.inZone(temp, wRatio))) {
                return true;
                } else {
                    return false;
                }
    }

    @ Override
    public boolean countPoints(int m, int d, int h, float temp, float wRatio, dataItem TEMP, dataItem WRATIO, 
            designZone comfortZone) {

        // Skip if only plotting a single month or if the comfort model is above 3
        if ((!bZoneSelection && (plot.iPlot == 1)) || (CC.comfortChoice > 3)) {
            return false;
        }

        // Are we inside the zone, if not then skip test
        if (!zoneOutline.contains(temp, wRatio)) {
            return false;
        }

        // Collect the 24 previous hours
        float tempB[] = new float[24];
        float wRatioB[] = new float[24];
        int mn[] = new int[24];
        int dy[] = new int[24];
        int hr[] = new int[24];
        // Boundary line through the wRatio2 and wRatio1 points; for model 1 its temperature at
        // each hour's humidity ratio replaces the fixed limit.
        linear comfortLine = calcLine3(comfortTemp[6], wRatio2, comfortTemp[7], wRatio1);
        float minTemp = CC.comfortHighT[CC.iMetric];
        if(CC.comfortChoice == 1)
        {
            minTemp = minTemp + CC.comfortSummerShiftT[CC.iMetric];
        }
        // An hour counts as cold only if it is at least minTempDif2 below minTemp; for example
        // minTemp 26 with minTempDif2 5 admits hours at 21 or lower.
        float minTempDif2 = CC.thermalMassMinTDif[CC.iMetric];
        if(iz > 0)
        {
            minTempDif2 = CC.thermalMassFMinTDif[CC.iMetric];
        }


        if ((m == 9) && (d == 12) && (iz == 1)) {
        CC.debugOut("HTMZONE model "+CC.comfortChoice+" HOUR "+h+ " temp "+temp+" comfort High "+minTemp+" minTempDif2 "+minTempDif2);
        }
        bCount = 0;
        for (int iBack = 1; iBack <= 24; iBack++) {

            // Get temperature and humidity ratio of the earlier hour,
            // stored oldest first

            float tempBack = calculate.scale(TEMP.getValue(m - 1, d - 1, h - 1, iBack));
            // iBack 24 lands at index 0 and iBack 1 at index 23, so the arrays run from oldest to
            // newest.
            tempB[24 - iBack] = tempBack;
            wRatioB[24 - iBack] = WRATIO.getValue(m - 1, d - 1, h - 1, iBack);
            // mB, dB and hB are read right after the getValue call for the same iBack.
            mn[24 - iBack] = TEMP.mB;
            dy[24 - iBack] = TEMP.dB;
            hr[24 - iBack] = TEMP.hB;
            if((m == 9) && (d == 12) && (h >= 8))
            {
                CC.debugOut("HOUR "+h+" back "+(iBack+1)+" m "+TEMP.mB+" d "+TEMP.dB+" h "+TEMP.hB+" temp " + tempBack+" wratio "+wRatioB[24-iBack]);
            }

        }     

        // Loop through the 24 hours, find the first cold hour and count from there
        boolean bContinue = true;
        // Only the first cold hour starts a count, and clearing bContinue ends the loop after it;
        // if no hour qualifies, bCount stays zero and the test below fails for both iz values.
        for(int i = 0; (i < 24) && bContinue; i++)
        {
            // Is this hour cold and below the low comfort level? If
            // so, count cold and questionable hours from here on
            if(CC.comfortChoice == 1)
            {
                minTemp = comfortLine.getX(wRatioB[i]);
            }
            if (! isCold(tempB[i], wRatioB[i], comfortZone) || (tempB[i] > (minTemp - minTempDif2)))
            {
                continue;
            }

            // Ok, we have a cold hour, how many cold and questionable hours follow?
            if ((m == 9) && (d == 12) && (iz == 1)) {
            CC.debugOut("1st cold hour "+i+" tempB "+tempB[i]+" minTemp "+minTemp);
            }
             bCount = 0;
             fCount = 0;
             for(int k=i; k < 24; k++)
             {
                if(CC.comfortChoice == 1)
                {
                    minTemp = comfortLine.getX(wRatioB[k]);
                }
                // Cold hours add to bCount, warm or humid hours outside the comfort zone add to
                // fCount, and comfortable hours add to neither.
                if (isCold(tempB[k], wRatioB[k], comfortZone) && (tempB[k] <= (minTemp - minTempDif2))) {
                    bCount++;
                } else if(!comfortZone.inZone(tempB[k], wRatioB[k])) {
                    fCount++;
                }
                if ((m == 9) && (d == 12) && (iz == 1) && (h == 9)) {
                CC.debugOut("k "+k+" tempB "+tempB[k]+" minTemp "+minTemp+" bcount "+bCount+ " fCount "+fCount);
                }
             }
             bContinue = false;
        }

        if (((m == 9) && (d == 12) && (iz == 1))) {
            CC.debugOut("bCount "+bCount+ " fCount "+fCount);
        }

        // If we have lots of cold, and a few questionable hours,
        // then raise this hour to comfort
        if (((iz == 0) && (bCount > fCount)) || ((iz == 1) && (2*bCount > fCount))) {
            zoneCount++;
            // The indexes subtract one because m, d and h are one-based; the hour is marked
            // comfortable in the shared record.
            CC.comfort.month[m - 1].day[d - 1].hour[h - 1].value = 1.0f;
            if((m == 9) && (d == 12))
            {
                CC.debugOut("comfortable m " + m + " d " + d + " h " + h + " temp " + temp + " iz " + iz);
            }
            return true;
        }
        return false;
    }
}
