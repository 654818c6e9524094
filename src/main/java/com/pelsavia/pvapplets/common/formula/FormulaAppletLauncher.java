/*
 * Runs the formula editor standalone in a frame for manual testing. Settings are read from
 * formula.properties in the user's home directory. On the event thread, the editor is configured
 * with a fixed data type, empty fields and an empty formula, and a toolbar is added whose Save
 * button validates and shows the internal formula, and whose Clear button empties the editor.
 */
package com.pelsavia.pvapplets.common.formula;

import com.pelsavia.pvapplets.common.UIConstants;
import com.pelsavia.pvapplets.common.widgets.HyperlinkButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class FormulaAppletLauncher {

   /**
    * @param args the command line arguments
    */
   public static void main(String[] args) {
      UIConstants.getInstance().initUI();
      Properties props = new Properties();
      try {
         // A missing or unreadable file is only printed, and execution continues with empty
         // properties.
         props.load(new FileInputStream(System.getProperty("user.home") + "/formula.properties"));
      }
      catch (Throwable t) {
         t.printStackTrace();
      }
      // `parseInt(null)` throws `NumberFormatException`, so the width and height keys must be
      // present for the launcher to start.
      final int width = Integer.parseInt(props.getProperty("width"));
      final int height = Integer.parseInt(props.getProperty("height"));
      final FormulaApp app = new FormulaApp(props);

      final Runnable r = new Runnable() {
         @Override
         public void run() {
            JFrame frame = new JFrame();

            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The editor goes to the default center region, and the Save/Clear toolbar goes to the
            // north.
            frame.getContentPane().add(app.getGUIComponent());
            frame.getContentPane().add(createToolbar(), BorderLayout.NORTH);
            frame.setSize(width, height);
            frame.setVisible(true);
            // A null argument centers the frame on the screen.
            frame.setLocationRelativeTo(null);
            frame.setTitle(this.getClass().getName());

            // These calls come after `getGUIComponent`, because they use the editor, combo and
            // toolbar that it creates.
            app.setDataType("FT_FLOAT_2_DECIMALS");
            app.loadFields("");
            app.setEnabled(true);
            app.setFormula("");
         }

         private JToolBar createToolbar() {
            HyperlinkButton save = new HyperlinkButton(new AbstractAction() {
               private static final long serialVersionUID = -5266827797845696381L;

               @Override
               public void actionPerformed(ActionEvent e) {
                  String result = app.validateFormula();
                  // "success" is the exact string `validateFormula` returns when the formula is
                  // valid; any other result is an error message.
                  if (result.equals("success")) {
                     JOptionPane.showMessageDialog(null, "Valid formula, internal formula is:\n" + app.getInternalFormula());
                  }
                  else {
                     JOptionPane.showMessageDialog(null, "Invalid formula:\n" + result);
                  }
               }
            });
            save.setText("Save");

            HyperlinkButton cancel = new HyperlinkButton(new AbstractAction() {
               private static final long serialVersionUID = 5630161939463350884L;

               @Override
               public void actionPerformed(ActionEvent e) {
                  app.setFormula("");
               }
            });
            cancel.setText("Clear Formula");

            JToolBar toolbar = new JToolBar();
            toolbar.add(save);
            toolbar.addSeparator();
            toolbar.add(cancel);

            return toolbar;
         }
      };
      // The frame and components are built on the event dispatch thread, while the properties and
      // the `FormulaApp` are prepared on the calling thread.
      SwingUtilities.invokeLater(r);
   }
}
