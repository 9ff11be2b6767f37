/*
 * The psychrometric chart: dry-bulb temperature across in the chart's unit, humidity ratio up.
 * Each hour of the year is a dot, the hours marked in CC.comfort in another colour, and each zone
 * paints itself through its own draw.
 */
package climate3;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

import javax.swing.JPanel;

public class newPsychroPlot extends JPanel {

    /** 0 plots the whole year, 1 a single month. */
    int iPlot = 0;
    dataItem TEMP, WRATIO;
    designZone zones[] = new designZone[0];

    /** Chart range: temperature in C (shown in the chart's unit) and humidity ratio in kg/kg. */
    static final float minT = -10f, maxT = 45f, maxW = 0.03f;
    static final int left = 70, right = 20, top = 20, bottom = 50;
    static final Color hourColor = new Color(60, 90, 200), comfortColor = new Color(0, 160, 0);

    public newPsychroPlot(dataItem TEMP, dataItem WRATIO) {
        this.TEMP = TEMP;
        this.WRATIO = WRATIO;
        setBackground(Color.WHITE);
        setPreferredSize(new Dimension(900, 600));
    }

    /** Pixel column of a temperature in the chart's unit. */
    int px(float temp) {
        float lo = calculate.scale(minT), hi = calculate.scale(maxT);
        return left + Math.round((temp - lo) / (hi - lo) * (getWidth() - left - right));
    }

    /** Pixel row of a humidity ratio. */
    int py(float wRatio) {
        return getHeight() - bottom - Math.round(wRatio / maxW * (getHeight() - top - bottom));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        String unit = (CC.iMetric == 0) ? "F" : "C";

        // axes with a tick every 10 degrees and every 0.005 kg/kg
        g2.setColor(Color.BLACK);
        int x0 = px(calculate.scale(minT)), y0 = py(0);
        g2.drawLine(x0, y0, px(calculate.scale(maxT)), y0);
        g2.drawLine(x0, y0, x0, py(maxW));
        for (int t = (int) Math.ceil(calculate.scale(minT) / 10) * 10; t <= calculate.scale(maxT); t += 10) {
            g2.drawLine(px(t), y0, px(t), y0 + 5);
            g2.drawString(t + "", px(t) - 8, y0 + 20);
        }
        for (int i = 0; i <= 6; i++) {
            float w = i * 0.005f;
            g2.drawLine(x0 - 5, py(w), x0, py(w));
            g2.drawString(String.format("%.3f", w), x0 - 45, py(w) + 5);
        }
        g2.drawString("Dry bulb temperature (" + unit + ")", getWidth() / 2 - 80, y0 + 40);
        g2.drawString("Humidity ratio (kg/kg)", left + 10, top + 5);

        // one dot an hour
        for (int m = 0; m < 12; m++) {
            for (int d = 0; d < dataItem.daysInMonth[m]; d++) {
                for (int h = 0; h < 24; h++) {
                    boolean comfortable = CC.comfort.month[m].day[d].hour[h].value == 1.0f;
                    g2.setColor(comfortable ? comfortColor : hourColor);
                    g2.fillRect(px(calculate.scale(TEMP.month[m].day[d].hour[h].value)) - 1,
                            py(WRATIO.month[m].day[d].hour[h].value) - 1, 3, 3);
                }
            }
        }
        // the widest zone first, so that the narrower ones stay visible over it
        for (int i = zones.length - 1; i >= 0; i--) {
            zones[i].draw(g2);
        }
    }

    /** The closed polygon through chart points x, y. */
    void drawThickShape(Graphics2D g2, float x[], float y[], int thickness, Color c) {
        GeneralPath shape = new GeneralPath();
        shape.moveTo(px(x[0]), py(y[0]));
        for (int i = 1; i < x.length; i++) {
            shape.lineTo(px(x[i]), py(y[i]));
        }
        shape.closePath();
        g2.setColor(c);
        g2.setStroke(new BasicStroke(thickness));
        g2.draw(shape);
        g2.setStroke(new BasicStroke(1));
    }

    /** Bold text at chart point x, y moved dx, dy pixels, its font size points larger. */
    void drawTextBold(Graphics2D g2, String text, float x, float y, Color c, int size, int dx, int dy) {
        Font old = g2.getFont();
        g2.setFont(old.deriveFont(Font.BOLD, old.getSize2D() + size));
        g2.setColor(c);
        g2.drawString(text, px(x) + dx, py(y) + dy);
        g2.setFont(old);
    }
}
