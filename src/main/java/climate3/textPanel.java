/*
 * Paints a title, then paragraphs of lines, each paragraph with its own title where one is given.
 * getMaxLine and getMaxHeight measure the same layout that paintComponent paints.
 */
package climate3;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JPanel;

public class textPanel extends JPanel {

    static final int margin = 20;
    Font titleFont, plainFont;
    String title;
    String sentence[];
    int nSentence[];
    int nPara;
    String paraTitle[];
    int lineGap, titleGap, paraGap;

    /**
     * nSentence[i] lines of sentence make paragraph i, with paraTitle[i] above it where that is
     * not null. lineGap: pixels between lines; titleGap: pixels below each title; paraGap: pixels
     * before each paragraph.
     */
    public textPanel(Font titleFont, Font plainFont, String title, String sentence[], int nSentence[],
            int nPara, String paraTitle[], int lineGap, int titleGap, int paraGap) {
        this.titleFont = titleFont;
        this.plainFont = plainFont;
        this.title = title;
        this.sentence = sentence;
        this.nSentence = nSentence;
        this.nPara = nPara;
        this.paraTitle = paraTitle;
        this.lineGap = lineGap;
        this.titleGap = titleGap;
        this.paraGap = paraGap;
    }

    /** Lays the text out from the top margin, painting it when paint is set; returns its height. */
    int layout(Graphics g, boolean paint) {
        int y = margin / 2;
        y = line(g, titleFont, title, y, titleGap, paint);
        int k = 0;
        for (int i = 0; i < nPara; i++) {
            y += paraGap;
            if (i < paraTitle.length && paraTitle[i] != null) {
                y = line(g, titleFont, paraTitle[i], y, titleGap, paint);
            }
            for (int j = 0; j < nSentence[i]; j++) {
                y = line(g, plainFont, sentence[k++], y, lineGap, paint);
            }
        }
        return y;
    }

    private int line(Graphics g, Font f, String s, int y, int gap, boolean paint) {
        FontMetrics fm = g.getFontMetrics(f);
        if (paint) {
            g.setFont(f);
            g.drawString(s, margin, y + fm.getAscent());
        }
        return y + fm.getHeight() + gap;
    }

    /** The widest painted line in pixels. */
    int getMaxLine(Graphics g) {
        int max = g.getFontMetrics(titleFont).stringWidth(title);
        for (String s : paraTitle) {
            if (s != null) {
                max = Math.max(max, g.getFontMetrics(titleFont).stringWidth(s));
            }
        }
        for (String s : sentence) {
            max = Math.max(max, g.getFontMetrics(plainFont).stringWidth(s));
        }
        return max;
    }

    /** The height of all that is painted, from the top of the panel. */
    int getMaxHeight(Graphics g) {
        return layout(g, false);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        layout(g, true);
    }
}
