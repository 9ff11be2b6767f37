/*
 * Shows the fixed terms-of-use text in a dialog sized to fit it, with a set of buttons chosen by
 * type. The text panel is built from the sentence lines, grouped into paragraphs by nSentence, and
 * its measured extent becomes its preferred size. The BACK/OK button only disposes the dialog.
 * EXIT, or closing the window from its frame, releases the single-instance lock and ends the
 * program.
 */
package climate3;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class termsDialog extends JDialog implements ActionListener, WindowListener {

    String sentence[] = {
        "You are welcome to use this program without fee and are encouraged to share it with others",
        "provided that copies are not made or distributed for commercial advantage, and that these",
        "\"TERMS OF USE\" are included unaltered including the release date and the Northwind copyright",
        "notices.",
        "Climate Consultant is copyrighted 1976, 1986, 2000, 2006, 2008, and 2010 through 2014 by the",
        "Northwind Institute Trustees.  Users shall have no right to modify, change, alter,",
        "edit, or create Derivative works.",
        "You may publish the output of Climate Consultant provided that acknowledgement is made that it",
        "was developed by the Northwind Software Lab, along with the Northwind copyright notice.",
        "The information provided by this program is believed to be accurate and reliable.  However, we",
        "are not liable for direct or indirect damages due to the accuracy of this program or the climate",
        "data it uses, or for defects in the software or its documentation.  The correct application and",
        "operation of this Design Tool is the responsibility of the user.",
        "This program was developed as a result of work sponsored by the California Energy Commission.",        
        "It does not necessarily represent the views of the Energy Commission, its employees, or the State",
        "of California.  The Energy Commission, the State of California, its employees, contractors, and",
        "subcontractors make no warranty, express or implied, and assume no legal liability for the information",
        "in this report; nor does any party represent that the use of this information will not infringe upon",
        "privately owned rights."
    }; 

    /**
     * Lines per paragraph, in order; these counts sum to 19, the number of entries in sentence, so
     * a change to one must be matched in the other.
     */
    int nSentence[] = {4, 3, 2, 4, 6};
    int nPara = nSentence.length;
    /**
     * Only index 2 receives a title, and the other entries stay null.
     */
    String[] paraTitle = new String[4];

    textPanel panel1;
    JPanel panel2 = new JPanel();
    Font dialogFont;
    Font plainFont;

    JButton button1 = new JButton();
    JButton button2 = new JButton();

    Frame parent;
    /**
     * Selects the buttons: 0 or below shows EXIT only, 1 shows BACK and EXIT, 2 shows BACK only,
     * and 3 shows OK only.
     */
    int type;

    /**Construct the dialog*/
    public termsDialog(Frame parent, Font df, Font pf, int type) {
        super(parent);

        this.dialogFont = df;
        this.plainFont = pf;
        this.parent = parent;
        this.type = type;
        this.addWindowListener(this);
        paraTitle[2] = "DISCLAIMER";

        // Any exception during setup is only printed, so the dialog may be shown without some of
        // its components.
        try {
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**Component initialization*/
    private void jbInit() throws Exception {

        this.setTitle("Terms of Use");
        this.getContentPane().setLayout(new BorderLayout());
        panel1 = new textPanel(dialogFont, plainFont, "CLIMATE CONSULTANT 6.0", sentence,
                nSentence, nPara, paraTitle, 2, 3, 9);
        
        // Measuring uses the parent's Graphics, which Component.getGraphics returns as null while
        // the parent is not displayable, so the parent frame must already be showing.
        Graphics g = parent.getGraphics();
        // Adds padding around the widest line and the total text height.
        int width = panel1.getMaxLine(g) + 40;
        int height = panel1.getMaxHeight(g) + 20;
        g.dispose();

        panel1.setPreferredSize(new Dimension(width, height));

        panel2.setLayout(new BorderLayout());
        button1.setText("BACK");
        if (type == 3) {
            button1.setText("OK");
        }
        button1.addActionListener(this);

        button2.setText("EXIT");
        button2.addActionListener(this);

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 10));
        if (type > 0) {
            buttonPanel.add(button1);
        }
        if (type <= 1) {
            buttonPanel.add(button2);
        }

        getContentPane().add(panel1, BorderLayout.NORTH);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        setResizable(true);

    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {

        if (actionEvent.getSource() == button1) {
            dispose();
        } else if (actionEvent.getSource() == button2) {
            // The message is written before the debug stream is closed; the lock is then released
            // and the JVM exits.
            dispose();
            CC.debugOut("closing file in terms dialog");
            if (CC.debugOut != null) CC.debugOut.close();
            try {
                CC.singleApplicationInstanceLock.release();
            } catch (IOException e) {
                CC.debugOut("Warning can't release lock");
            }
            System.exit(0);
        }
    }

    // Listen for close window and exit program 
    @ Override
    public void windowOpened(WindowEvent e) {
        System.out.println("Opened " + e);
    }

    @ Override
    public void windowActivated(WindowEvent e) {
    }

    @ Override
    public void windowIconified(WindowEvent e) {
    }

    @ Override
    public void windowDeiconified(WindowEvent e) {
    }
    @ Override

    public void windowDeactivated(WindowEvent e) {
    }

    /**
     * This exits the program whatever type is, so even a dialog showing only BACK or OK ends the
     * program when closed from its frame; the debug stream is not closed on this path.
     */
    @ Override
    public void windowClosing(WindowEvent e) {
        System.out.println("Close by x");
        try {
            CC.singleApplicationInstanceLock.release();
        } catch (IOException ex) {
            System.out.println("Warning can't release lock");
        }
        System.exit(0);
    }

    @ Override
    public void windowClosed(WindowEvent e) {
        System.out.println("Closed");
    }
}
