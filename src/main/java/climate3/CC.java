/*
 * The program's main class: holds the comfort criteria and the shared state, reads a year of
 * hourly weather from an EnergyPlus (.epw) file, runs every hour through the comfort zone and the
 * two HTM zones, prints each zone's hour count and shows the chart with the terms of use over it.
 */
package climate3;

import java.awt.Color;
import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CC {

    /** Comfort model: 1 to 3 have HTM zones, above 3 none. */
    static int comfortChoice = 1;
    /** Chart unit and index of every criteria array: 0 = F, 1 = C. */
    static int iMetric = 1;

    static float comfortLowT[] = {68f, 20f};
    static float comfortHighT[] = {75.2f, 24f};
    static float comfortSummerShiftT[] = {3.6f, 2f};
    static float thermalMassMaxTDif[] = {10.8f, 6f};
    static float thermalMassFMaxTDif[] = {16.2f, 9f};
    static float thermalMassMinTDif[] = {9f, 5f};
    static float thermalMassFMinTDif[] = {5.4f, 3f};
    /** Lowest and highest humidity ratio of the comfort zone (kg/kg). */
    static float comfortLowW = 0.004f;
    static float comfortHighW = 0.012f;

    static PrintWriter debugOut;
    static FileLock singleApplicationInstanceLock;
    /** 1.0 for each hour that a zone made comfortable. */
    static dataItem comfort;

    static void debugOut(String s) {
        if (debugOut != null) {
            debugOut.println(s);
        }
    }

    /**
     * Reads an .epw file: 8 header lines, then one line an hour with month, day, hour (1-24), dry
     * bulb (C), dew point (C) and pressure (Pa) in fields 1, 2, 3, 6, 7 and 9. 29 February is skipped.
     */
    static void readWeather(String fileName, dataItem TEMP, dataItem WRATIO) throws IOException {
        try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
            for (int i = 0; i < 8; i++) {
                in.readLine();
            }
            String line;
            while ((line = in.readLine()) != null) {
                String f[] = line.split(",");
                int m = Integer.parseInt(f[1].trim()) - 1;
                int d = Integer.parseInt(f[2].trim()) - 1;
                int h = Integer.parseInt(f[3].trim()) - 1;
                if (m == 1 && d == 28) {
                    continue;
                }
                float dew = Float.parseFloat(f[7]);
                float pw = 610.94f * (float) Math.exp(17.625 * dew / (dew + 243.04));
                TEMP.month[m].day[d].hour[h].value = Float.parseFloat(f[6]);
                WRATIO.month[m].day[d].hour[h].value = 0.622f * pw / (Float.parseFloat(f[9]) - pw);
            }
        }
    }

    /** Runs every hour of the year through each zone, the first being the comfort zone. */
    static void countZones(designZone zones[], dataItem TEMP, dataItem WRATIO) {
        comfort = new dataItem();
        for (designZone zone : zones) {
            zone.calc();
        }
        for (int m = 0; m < 12; m++) {
            for (int d = 0; d < dataItem.daysInMonth[m]; d++) {
                for (int h = 0; h < 24; h++) {
                    float temp = calculate.scale(TEMP.month[m].day[d].hour[h].value);
                    float wRatio = WRATIO.month[m].day[d].hour[h].value;
                    for (designZone zone : zones) {
                        zone.countPoints(m + 1, d + 1, h + 1, temp, wRatio, TEMP, WRATIO, zones[0]);
                    }
                }
            }
        }
    }

    public static void main(String args[]) throws Exception {
        if (args.length < 1) {
            System.out.println("No weather file: java -jar climate3.jar WEATHER.epw [model] [units]");
            System.exit(1);
        }
        if (args.length > 1) {
            comfortChoice = Integer.parseInt(args[1]);
        }
        if (args.length > 2) {
            iMetric = Integer.parseInt(args[2]);
        }
        String tmp = System.getProperty("java.io.tmpdir");
        singleApplicationInstanceLock = FileChannel.open(Paths.get(tmp, "climate3.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE).tryLock();
        if (singleApplicationInstanceLock == null) {
            System.out.println("Another copy of the program is running");
            System.exit(1);
        }
        debugOut = new PrintWriter(new FileWriter(Paths.get(tmp, "climate3-debug.log").toFile()), true);

        dataItem TEMP = new dataItem();
        dataItem WRATIO = new dataItem();
        try {
            readWeather(args[0], TEMP, WRATIO);
        } catch (IOException | RuntimeException e) {
            System.out.println("Can't read weather file " + args[0] + ": " + e);
            System.exit(1);
        }

        newPsychroPlot plot = new newPsychroPlot(TEMP, WRATIO);
        plot.zones = new designZone[] {new designZone(plot, 1, Color.BLUE, 0),
            new HTMZone(plot, 2, Color.RED, 0), new HTMZone(plot, 3, Color.MAGENTA, 1)};
        countZones(plot.zones, TEMP, WRATIO);
        for (designZone zone : plot.zones) {
            System.out.println("Zone " + zone.zoneNumber + ": " + zone.zoneCount + " hours");
        }

        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Psychrometric Chart");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(plot);
            frame.pack();
            frame.setVisible(true);
            termsDialog terms = new termsDialog(frame, new Font("SansSerif", Font.BOLD, 14),
                    new Font("SansSerif", Font.PLAIN, 12), 1);
            terms.pack();
            terms.setLocationRelativeTo(frame);
            terms.setVisible(true);
        });
    }
}
