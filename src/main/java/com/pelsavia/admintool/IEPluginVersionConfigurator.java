/*
 * Shows a modal dialog for editing a version identifier held on a tree node, split into a
 * two-digit major field and a four-digit minor field. configure builds the dialog, pre-fills the
 * fields by parsing the node's current value against versionPattern, then blocks until the dialog
 * is disposed and reports whether OK stored a new value. The OK handler normalises both fields,
 * formats them back into the identifier, writes it to the node's first child and tells the tree
 * model. NumericDocument keeps each field parseable as a number while the user types. The fields
 * exist only after buildDialog runs, so fillFromVersion must come after it.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.ComponentSizer;
import com.pelsavia.infr.admin.common.FolderNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class IEPluginVersionConfigurator
    extends JDialog
    implements AdminMain.CustomConfigurator
{
    /**
     * Must match the whole identifier; group 1 captures the two major digits and group 2 the four
     * minor digits, the same layout the OK handler writes back.
     */
    private final static Pattern versionPattern = Pattern.compile("CAFEEFAC-00([0-9]{2})-0000-([0-9]{4})-ABCDEFFEDCBA");

    private transient ResourceBundle bundle = null;

    private JTextField majorVersionField;
    private JTextField minorVersionField;
    /**
     * Set only by a successful OK; configure returns it once the modal dialog has closed.
     */
    private boolean accepted = false;

    public IEPluginVersionConfigurator(Administratable admin,
                                      ResourceBundle bundle_)
    {
        bundle = bundle_;
    }

    public String getMenuName()
    {
        return bundle.getString("MENU_CONFIGURE");
    }

    /**
     * Order matters: buildDialog creates the fields that fillFromVersion fills, and setVisible on
     * the modal dialog blocks until OK, Cancel or the window close disposes it.
     */
    public boolean configure(final JTree tree,
                             final DefaultMutableTreeNode dmtn)
    {
        buildDialog(tree, dmtn);
        fillFromVersion(dmtn);
        setModal(true);
        setVisible(true);

        return accepted;
    }

    /**
     * An empty or non-matching value leaves the built-in defaults "1.6" and "3" in the fields.
     */
    private void fillFromVersion(DefaultMutableTreeNode dmtn)
    {
        final String version = ((FolderNode)dmtn.getUserObject()).getValueOnly().trim();
        if ( version.length() == 0 )
        {
            return;
        }

        final Matcher m = versionPattern.matcher(version);
        if ( m.matches() )
        {
            // Queued on the event thread, so the text and focus are applied once setVisible has
            // opened the dialog and the field can take focus.
            SwingUtilities.invokeLater(new Runnable()
                                       {
                                           public void run()
                                           {
                                               String majorV = m.group(1);
                                               // Puts a dot between the two captured digits, e.g.
                                               // group 1 "16" becomes "1.6", the decimal form the
                                               // major field accepts.
                                               majorV = majorV.charAt(0) + "." + majorV.charAt(1);
                                               String minorV = m.group(2);

                                               majorVersionField.setText(majorV);
                                               minorVersionField.setText(minorV);

                                               majorVersionField.setSelectionEnd(majorV.length());
                                               majorVersionField.requestFocus();
                                           }
                                       });
        }
    }

    private void buildDialog(final JTree tree,
                             final DefaultMutableTreeNode dmtn)
    {
        // Closing from the window frame disposes without setting accepted, so configure returns
        // false, as with Cancel.
        addWindowListener(new WindowAdapter()
                          {
                              public void windowClosing(WindowEvent we)
                              {
                                  dispose();
                              }
                          });

        Container cp = getContentPane();

        cp.setLayout(new BorderLayout(4, 4));

        JPanel ctrlPanel = new JPanel();
        ctrlPanel.setLayout(new BoxLayout(ctrlPanel, BoxLayout.X_AXIS));
        ctrlPanel.add(Box.createHorizontalGlue());
        JButton ok = new JButton(bundle.getString("BTN_OK"));
        ok.addActionListener(new ActionListener()
                             {
                                 public void actionPerformed(ActionEvent ae)
                                 {
                                     String majorV = majorVersionField.getText();
                                     String minorV = minorVersionField.getText();

                                     // Removes only the first dot, so "1.6" becomes "16"; a second
                                     // dot cannot be present because NumericDocument rejects text
                                     // that does not parse as a number.
                                     int dotPos = majorV.indexOf('.');
                                     if ( dotPos >= 0 )
                                     {
                                         majorV = majorV.substring(0, dotPos) + majorV.substring(dotPos + 1);
                                     }

                                     // Keeps the first two digits, e.g. "123" becomes "12".
                                     if ( majorV.length() > 2 )
                                     {
                                         majorV = majorV.substring(0, 2);
                                     }

                                     // Keeps the last four digits, e.g. "12345" becomes "2345".
                                     if ( minorV.length() > 4 )
                                     {
                                         minorV = minorV.substring(minorV.length()-4);
                                     }

                                     // If either field is empty, a beep sounds and the dialog stays
                                     // open. With major "16" and minor "3" the result is
                                     // CAFEEFAC-0016-0000-0003-ABCDEFFEDCBA.
                                     String version;
                                     try
                                     {
                                         // %04d pads each number to four digits, so major "16"
                                         // yields "0016", which fills the zeros-plus-two-digits
                                         // slot that versionPattern reads back; an empty field
                                         // makes Integer.valueOf throw.
                                         version = String.format("CAFEEFAC-%1$04d-0000-%2$04d-ABCDEFFEDCBA", Integer.valueOf(majorV), Integer.valueOf(minorV));
                                     }
                                     catch ( NumberFormatException e )
                                     {
                                         Toolkit.getDefaultToolkit().beep();
                                         return;
                                     }

                                     ((FolderNode)dmtn.getUserObject()).getChildAt(0).setActualValue(version);
                                     // nodeChanged makes the tree redraw dmtn with the value just
                                     // stored beneath it.
                                     DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
                                     dtm.nodeChanged(dmtn);
                                     dispose();
                                     accepted = true;
                                 }
                             });
        ctrlPanel.add(ok);

        ctrlPanel.add(Box.createHorizontalStrut(10));

        JButton cancel = new JButton(bundle.getString("BTN_CANCEL"));
        ctrlPanel.add(cancel);
        cancel.addActionListener(new ActionListener()
                                 {
                                     public void actionPerformed(ActionEvent ae)
                                     {
                                         dispose();
                                     }
                                 });
        ctrlPanel.add(Box.createHorizontalGlue());

        ctrlPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        cp.add(ctrlPanel, BorderLayout.SOUTH);
        ComponentSizer.uniformSize(ok, cancel);

        JLabel majorLabel = new JLabel(bundle.getString("LBL_PLUGINVERSION_MAJOR"));
        JLabel minorLabel = new JLabel(bundle.getString("LBL_PLUGINVERSION_MINOR"));
        // true lets the major field hold a decimal point; the minor field takes whole numbers
        // only.
        majorVersionField = new JTextField(new NumericDocument(true), "1.6", 5);
        minorVersionField = new JTextField(new NumericDocument(false), "3", 5);

        JPanel versionPanel = new JPanel();

        majorLabel.setLabelFor(majorVersionField);
        minorLabel.setLabelFor(minorVersionField);

        // labels and ctrls are parallel arrays; the loop below puts entry i of each into one row.
        JComponent labels[] = { majorLabel, minorLabel };
        ComponentSizer.uniformSize(labels);
        JComponent ctrls[] = { majorVersionField, minorVersionField };
        ComponentSizer.uniformSize(ctrls);

        versionPanel.setLayout(new BoxLayout(versionPanel, BoxLayout.Y_AXIS));
        versionPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        for ( int i = 0; i < labels.length; i++ )
        {
            JPanel row = new JPanel();
            row.setLayout(new BorderLayout(4, 4));

            row.add(labels[i], BorderLayout.WEST);
            row.add(ctrls[i], BorderLayout.CENTER);
            versionPanel.add(row);
            versionPanel.add(Box.createVerticalStrut(10));
        }

        cp.add(versionPanel, BorderLayout.CENTER);

        setTitle(bundle.getString("LBL_PLUGINVERSION_TITLE"));

        setLocationRelativeTo(tree);
        pack();
    }

    public boolean isConfigurable()
    {
        return true;
    }

    /**
     * Document that refuses any edit whose resulting text would not parse as a number, beeping
     * instead of applying it.
     */
    public static class NumericDocument
        extends PlainDocument
    {
        private final boolean allowDecimals;

        public NumericDocument(boolean allowDecimals)
        {
            this.allowDecimals = allowDecimals;
        }

        /**
         * Builds the text as it would read after replacing length characters at offset with s, and
         * passes the edit to super only if that text parses; e.g. typing "x" into "1.6" beeps and
         * leaves the text unchanged.
         */
        public void replace(int offset, int length, String s, AttributeSet att)
            throws BadLocationException
        {
            try
            {
                String oldValue = getText(0, getLength());
                String newValue = oldValue.substring(0, offset) + s + oldValue.substring(offset + length);
                // Double parsing allows one decimal point; Integer.parseInt rejects any dot, so
                // the minor field keeps to digits.
                if ( allowDecimals )
                {
                    Double.parseDouble(newValue);
                }
                else
                {
                    Integer.parseInt(newValue);
                }

                super.replace(offset, length, s, att);
            }
            catch ( NumberFormatException e )
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }

        /**
         * Same check as replace, for an insertion that removes nothing at offset.
         */
        public void insertString(int offset, String s, AttributeSet att)
            throws BadLocationException
        {
            try
            {
                String oldValue = getText(0, getLength());
                String newValue = oldValue.substring(0, offset) + s + oldValue.substring(offset);

                if ( allowDecimals )
                {
                    Double.parseDouble(newValue);
                }
                else
                {
                    Integer.parseInt(newValue);
                }
                super.insertString(offset, s, att);
            }
            catch ( NumberFormatException e )
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /**
     * Limits this configurator to BRE configurations.
     */
    public AdminMain.ConfigurationType getSupportedConfigurationType()
    {
        return AdminMain.ConfigurationType.BRE;
    }
}
