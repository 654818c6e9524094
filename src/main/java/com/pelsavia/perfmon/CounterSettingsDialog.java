/*
 * Modal dialog with four check boxes (title, colour, scale, visibility), all ticked at first, for
 * choosing which counter settings to load. OK or Enter runs applySettings, which copies the boxes
 * into the public flags and keeps the dialog open when none is ticked. Cancel or Escape closes it
 * without confirming. Callers show the dialog, then read isConfirmed and the four flags once it
 * has closed.
 */
package com.pelsavia.perfmon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class CounterSettingsDialog extends JDialog implements ActionListener, KeyListener {

    PerfFrame frame;
    ServerData server;
    ResourceBundle bundle;

    JCheckBox titleBox;
    JCheckBox colorBox;
    JCheckBox scaleBox;
    JCheckBox visibleBox;

    JButton okButton;
    JButton cancelButton;

    /**
     * Set only by a successful applySettings, so it stays false after Cancel, Escape or a rejected
     * OK.
     */
    private boolean confirmed;

    /**
     * Copies of the check boxes, taken by applySettings. They are also overwritten by a rejected
     * attempt, so they are meaningful only when isConfirmed is true.
     */
    public boolean titleSelected;
    public boolean colorSelected;
    public boolean scaleSelected;
    public boolean visibleSelected;

    public CounterSettingsDialog(PerfFrame pf, ResourceBundle bundle, ServerData sd) {
        this.frame = pf;
        this.server = sd;
        this.bundle = bundle;

        initComponents();
    }

    private void initComponents() {
        // Being modal, setVisible(true) blocks the caller until dispose runs, so the flags are
        // ready as soon as it returns.
        setModal(true);
        setResizable(false);

        // Set up components
        titleBox = new JCheckBox(bundle.getString("CHECK_TITLE")); //$NON-NLS-1$
        colorBox = new JCheckBox(bundle.getString("CHECK_COLOR")); //$NON-NLS-1$
        scaleBox = new JCheckBox(bundle.getString("CHECK_SCALE")); //$NON-NLS-1$
        visibleBox = new JCheckBox(bundle.getString("CHECK_VISIBLE")); //$NON-NLS-1$

        okButton = new JButton(bundle.getString("BTN_OK")); //$NON-NLS-1$
        cancelButton = new JButton(bundle.getString("BTN_CANCEL")); //$NON-NLS-1$

        setTitle(bundle.getString("SETTINGS_LOADING_OPTIONS")); //$NON-NLS-1$

        // Add components to the panels
        JPanel jPanelUpper = new JPanel();
        jPanelUpper.setBorder(new EmptyBorder(new Insets(5, 5, 5, 5)));
        jPanelUpper.setLayout(new BorderLayout(4, 4));
        jPanelUpper.setAlignmentX(Component.LEFT_ALIGNMENT);

        JPanel jPanelCycles = new JPanel();
        jPanelCycles.setLayout(new BoxLayout(jPanelCycles, BoxLayout.X_AXIS));
        jPanelCycles.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Every box starts selected, so pressing OK at once confirms all four settings.
        titleBox.setSelected(true);
        titleBox.setMnemonic(KeyEvent.VK_T);
        jPanelCycles.add(titleBox);
        jPanelCycles.add(Box.createHorizontalStrut(5));

        colorBox.setSelected(true);
        colorBox.setMnemonic(KeyEvent.VK_C);
        jPanelCycles.add(colorBox);
        jPanelCycles.add(Box.createHorizontalStrut(5));

        scaleBox.setSelected(true);
        scaleBox.setMnemonic(KeyEvent.VK_S);
        jPanelCycles.add(scaleBox);
        jPanelCycles.add(Box.createHorizontalStrut(5));

        visibleBox.setSelected(true);
        visibleBox.setMnemonic(KeyEvent.VK_V);
        jPanelCycles.add(visibleBox);

        jPanelUpper.add(new JLabel(bundle.getString("LABEL_LOAD_SETTINGS")), BorderLayout.WEST); //$NON-NLS-1$
        jPanelUpper.add(jPanelCycles, BorderLayout.SOUTH);

        getContentPane().add(jPanelUpper, BorderLayout.NORTH);

        // Bottom half (ok and cancel buttons)
        JPanel jPanelButtons = new JPanel();
        jPanelButtons.setLayout(new BoxLayout(jPanelButtons, BoxLayout.X_AXIS));
        jPanelButtons.setBorder(new EmptyBorder(new Insets(10, 5, 5, 5)));

        jPanelButtons.add(Box.createHorizontalGlue());
        jPanelButtons.add(okButton);
        jPanelButtons.add(Box.createHorizontalStrut(5));
        jPanelButtons.add(cancelButton);

        // Combine sections
        getContentPane().add(jPanelButtons, BorderLayout.SOUTH);

        // Add listeners
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        addKeyListener(this);

        // Sizes the non-resizable window to fit the laid-out panels.
        pack();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // Cancel always disposes. OK disposes only if applySettings passes; otherwise the dialog
        // stays open behind the error message.
        if ((ae.getSource() == okButton) && !applySettings()) {
            return;
        }

        dispose();
    }

    @Override
    public void keyTyped(KeyEvent ke) {
    }

    @Override
    public void keyReleased(KeyEvent ke) {
    }

    @Override
    public void keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
            // With Cancel focused, Enter closes without applying, and the short-circuit skips
            // applySettings entirely. Otherwise Enter behaves like OK.
            if (cancelButton.hasFocus() || applySettings()) {
                dispose();
            }
        }
    }

    public boolean applySettings() {
        titleSelected = titleBox.isSelected();
        colorSelected = colorBox.isSelected();
        scaleSelected = scaleBox.isSelected();
        visibleSelected = visibleBox.isSelected();

        // Validate data
        if (!titleSelected && !colorSelected && !scaleSelected && !visibleSelected) {
            JOptionPane
                    .showMessageDialog(this, bundle.getString("ERR_COUNTER_SETTING"), bundle.getString("ERROR_CAPTION"), JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
            titleBox.requestFocus();
            return false;
        }

        confirmed = true;
        return true;
    }

    /**
     * This method returns true only if the settings were confirmed and at
     * least one option was selected.
     * 
     * @return true if the settings were confirmed and are valid
     */
    public boolean isConfirmed() {
        return confirmed;
    }

}
