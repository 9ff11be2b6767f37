/*
 * Builds a termsDialog of each type 0 to 3 on the Swing event thread and checks which buttons it
 * adds and that clicking button1 disposes it.
 */
package climate3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class termsDialogTest {

    @Test
    public void buttonsFollowTheTypeAndBackOrOkCloses() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.setVisible(true);
            Font font = new Font("SansSerif", Font.PLAIN, 12);
            String shown[] = {"EXIT", "BACK EXIT", "BACK", "OK"};
            for (int type = 0; type <= 3; type++) {
                termsDialog dialog = new termsDialog(frame, font, font, type);
                String texts = "";
                // A button counts as shown only if it was added to a container; its text goes in
                // button1-then-button2 order.
                if (dialog.button1.getParent() != null) {
                    texts += dialog.button1.getText() + " ";
                }
                if (dialog.button2.getParent() != null) {
                    texts += dialog.button2.getText();
                }
                assertEquals(shown[type], texts.trim());
                // pack makes the dialog displayable, so the later false result shows the click
                // disposed it.
                dialog.pack();
                dialog.button1.doClick();
                assertFalse(dialog.isDisplayable());
            }
            frame.dispose();
        });
    }
}
