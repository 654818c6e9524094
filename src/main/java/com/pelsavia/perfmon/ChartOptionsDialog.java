/*
 * Shows a modal dialog for editing a PerfFrame's chart settings: server port, refresh delay,
 * maximum cycles, what happens at the cycle limit, and whether the monitor prints output. buildUi
 * fills every control from the frame and keeps the starting numbers in the saved fields. The OK
 * button, or Enter when Cancel lacks focus, runs applyChanges. The dialog closes only when
 * applyChanges returns true, so bad input leaves it open. Cancel and Escape close it without
 * writing anything back to the frame.
 */
package com.pelsavia.perfmon;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Every control's starting value is read from the frame once, during construction, so the dialog
 * shows the frame's state as of when it was created.
 */
public class ChartOptionsDialog extends JDialog
                                implements ActionListener,
                                           KeyListener
{
    PerfFrame       frame;
    ResourceBundle  bundle;

    /**
     * DigitsDocument drops inserted text that Integer.parseInt rejects, so letters never reach
     * these fields. A field can still end up empty, which applyChanges must handle.
     */
    JTextField      delayField = new JTextField(new DigitsDocument(), "0", 0);
    JTextField      portField = new JTextField(new DigitsDocument(), "0", 0);
    JTextField      cyclesField = new JTextField(new DigitsDocument(), "0", 0);
    JRadioButton    suspendButton,
                    continueButton;
    JCheckBox       printOutputCheck;

    JButton         okButton,
                    cancelButton;

    /**
     * Starting values read from the frame. applyChanges compares the parsed input against them so
     * that an unchanged number is not pushed back to the frame.
     */
    int             savedPort, savedCycles, savedDelay;

    public ChartOptionsDialog(PerfFrame pf, ResourceBundle rb) {
        super();
        frame = pf;
        bundle = rb;
        buildUi();
    }

    private void buildUi() {
        setModal(true);
        setResizable(false);

        suspendButton = new JRadioButton(bundle.getString("RADIO_SUSPEND"));
        continueButton = new JRadioButton(bundle.getString("RADIO_CONTINUE"));
        printOutputCheck = new JCheckBox(bundle.getString("CHECK_STDOUT"));
        okButton = new JButton(bundle.getString("BTN_OK"));
        cancelButton = new JButton(bundle.getString("BTN_CANCEL"));

        setTitle(bundle.getString("CHART_OPTIONS_CAPTION"));

        //
        // Upper portion of dialog
        //
        JPanel  jPanelUpper = new JPanel();
        jPanelUpper.setLayout(new BoxLayout(jPanelUpper, BoxLayout.Y_AXIS));
        {
            JPanel jPanelPort = new JPanel();
            jPanelPort.setLayout(new BoxLayout(jPanelPort, BoxLayout.X_AXIS));
            jPanelPort.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
            {
                JLabel  jLabelPort = new JLabel(bundle.getString("LABEL_PORT"));
                jPanelPort.add(jLabelPort);
                jPanelPort.add(Box.createHorizontalStrut(5));

                portField.setPreferredSize(new Dimension(50, 22));
                portField.setMaximumSize(new Dimension(50, 22));
                portField.setHorizontalAlignment(SwingConstants.RIGHT);
                // Record the port as it was when the dialog opened, so applyChanges can tell
                // whether the user changed it.
                savedPort = frame.getServerPort();
                portField.setText(Integer.toString(savedPort));
                // Preselect the text so that typing replaces the whole value instead of adding
                // digits to it.
                portField.selectAll();
                jPanelPort.add(portField);
            }
            jPanelPort.setAlignmentX(Component.LEFT_ALIGNMENT);
            jPanelUpper.add(jPanelPort);

            JPanel jPanelDelay = new JPanel();
            jPanelDelay.setLayout(new BoxLayout(jPanelDelay, BoxLayout.X_AXIS));
            jPanelDelay.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
            {
                JLabel  jLabelDelay = new JLabel(bundle.getString("LABEL_DELAY"));
                jPanelDelay.add(jLabelDelay);
                jPanelDelay.add(Box.createHorizontalStrut(5));

                delayField.setPreferredSize(new Dimension(50, 22));
                delayField.setMaximumSize(new Dimension(50, 22));
                delayField.setHorizontalAlignment(SwingConstants.RIGHT);
                savedDelay = frame.getRefreshDelay();
                delayField.setText(Integer.toString(savedDelay));
                delayField.selectAll();
                jPanelDelay.add(delayField);
            }
            jPanelDelay.setAlignmentX(Component.LEFT_ALIGNMENT);
            jPanelUpper.add(jPanelDelay);

            JPanel jPanelCycles = new JPanel();
            jPanelCycles.setLayout(new BoxLayout(jPanelCycles, BoxLayout.X_AXIS));
            jPanelCycles.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
            {
                JLabel  jLabelCycles = new JLabel(bundle.getString("LABEL_MAX_CYCLES"));
                jPanelCycles.add(jLabelCycles);
                jPanelCycles.add(Box.createHorizontalStrut(5));

                cyclesField.setPreferredSize(new Dimension(50, 22));
                cyclesField.setMaximumSize(new Dimension(50, 22));
                cyclesField.setHorizontalAlignment(SwingConstants.RIGHT);
                // The baseline is the frame's pending cycle count, so applyChanges calls
                // applyNumCycles only when the entry differs from that pending value.
                savedCycles = frame.getPendingNumCycles();
                cyclesField.setText(Integer.toString(savedCycles));
                cyclesField.selectAll();
                jPanelCycles.add(cyclesField);
            }
            jPanelCycles.setAlignmentX(Component.LEFT_ALIGNMENT);
            jPanelUpper.add(jPanelCycles);

            jPanelUpper.setAlignmentX(Component.LEFT_ALIGNMENT);
        }

        getContentPane().add(jPanelUpper, BorderLayout.NORTH);

        //
        // Middle portion of dialog
        //
        JPanel  jPanelLimit = new JPanel();
        jPanelLimit.setLayout(new BoxLayout(jPanelLimit, BoxLayout.Y_AXIS));
        jPanelLimit.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        {
            JLabel  jLabelLimit = new JLabel(bundle.getString("LABEL_CYCLE_LIMIT"));
            jPanelLimit.add(jLabelLimit);
            jPanelLimit.add(Box.createRigidArea(new Dimension(0,5)));

            JPanel  jPanelLimitOptions = new JPanel();
            jPanelLimitOptions.setLayout(new BoxLayout(jPanelLimitOptions, BoxLayout.Y_AXIS));
            jPanelLimitOptions.setBorder(new EmptyBorder(new Insets(1,10,1,10)));
            {
                suspendButton.setMnemonic(KeyEvent.VK_S);
                continueButton.setMnemonic(KeyEvent.VK_C);

                // The group makes the two radio buttons exclusive. The if/else below always
                // selects one of them, so applyChanges can read suspendButton alone: unselected
                // means continue.
                ButtonGroup bg = new ButtonGroup();
                bg.add(suspendButton);
                bg.add(continueButton);

                if(frame.isPromptAtDataLimit() )
                    suspendButton.setSelected(true);
                else
                    continueButton.setSelected(true);

                jPanelLimitOptions.add(suspendButton);
                jPanelLimitOptions.add(continueButton);
            }

            jPanelLimit.add(jPanelLimitOptions);
        }

        getContentPane().add(jPanelLimit, BorderLayout.CENTER);

        //
        // Lower portion of dialog
        //
        JPanel  jPanelOutput = new JPanel();
        jPanelOutput.setLayout(new BorderLayout());
        jPanelOutput.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        {
            printOutputCheck.setMnemonic(KeyEvent.VK_P);
            // The box starts unchecked and is ticked only when the monitor currently reports print
            // output as on.
            if( frame.getMonitor().getPrintOutput() == true )
                printOutputCheck.setSelected(true);
            jPanelOutput.add(printOutputCheck, BorderLayout.NORTH);

            jPanelOutput.add(Box.createRigidArea(new Dimension(0,5)));

            JPanel  jPanelButtons = new JPanel();
            jPanelButtons.setLayout(new BoxLayout(jPanelButtons, BoxLayout.X_AXIS));
            jPanelButtons.setBorder(new EmptyBorder(new Insets(5,5,5,0)));
            {
                jPanelButtons.add(Box.createHorizontalGlue());
                jPanelButtons.add(okButton);
                jPanelButtons.add(Box.createHorizontalStrut(5));
                jPanelButtons.add(cancelButton);
            }

            jPanelOutput.add(jPanelButtons, BorderLayout.CENTER);
        }

        getContentPane().add(jPanelOutput, BorderLayout.SOUTH);

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Key handling is attached to the dialog window: keyPressed treats Escape as Cancel and
        // Enter as OK.
        addKeyListener(this);

        // The dialog is not resizable, so the size pack computes from the preferred sizes above is
        // final.
        pack();
    }

    //
    // ActionListener methods
    //

    public void actionPerformed(ActionEvent ae) {
        // Any source other than OK, which here means Cancel, falls through and closes the dialog
        // without applying anything. A failed validation returns early, so the dialog stays open
        // with the bad field focused.
        if( ae.getSource() == okButton ) {
            if( applyChanges() == false )
                return;
        }

        dispose();
    }

    //
    // KeyListener methods
    //

    public void keyTyped(KeyEvent ke) {
    }

    public void keyReleased(KeyEvent ke) {
    }

    public void keyPressed(KeyEvent ke) {
        // There is no return here, but an Escape key code can never match Enter, so the block
        // below is skipped.
        if( ke.getKeyCode() == KeyEvent.VK_ESCAPE )
            dispose();

        if( ke.getKeyCode() == KeyEvent.VK_ENTER ) {
            // Enter while Cancel has focus acts as Cancel and closes the dialog without applying.
            if( cancelButton.hasFocus() == false ) {
                if( applyChanges() == false )
                    return;
            }

            dispose();
        }
    }

    //
    // Validates the entered values and applies them to the frame
    //
    public boolean applyChanges() {
        int     iCycles, iPort, iDelay;

        // The fields are checked in the order cycles, port, delay. The first failure stops the
        // method, so later fields are not examined and nothing is applied. An empty field, or
        // digits too large for an int, makes parseInt throw, and the method returns false without
        // showing any message.
        try {
            iCycles = Integer.parseInt(cyclesField.getText(), 10);
            // Both bounds are inclusive, so 1024 and 65536 pass. For example, 70000 fails: the
            // error is shown and the cycles field is reselected and focused for correction.
            if( (iCycles < 1024) || (iCycles > 65536) ) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("ERR_CYCLE_RANGE"),
                        bundle.getString("ERROR_CAPTION"),
                        JOptionPane.ERROR_MESSAGE);
                cyclesField.selectAll();
                cyclesField.requestFocus();
                return false;
            }
        } catch(NumberFormatException nfe) {
            return false;
        }

        try {
            iPort = Integer.parseInt(portField.getText(), 10);
            // The allowed range is 1024 to 65535 inclusive, so 80 or 70000 is rejected.
            if( (iPort < 1024) || (iPort > 65535) ) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("ERR_PORT_RANGE"),
                        bundle.getString("ERROR_CAPTION"),
                        JOptionPane.ERROR_MESSAGE);
                portField.selectAll();
                portField.requestFocus();
                return false;
            }
        } catch(NumberFormatException nfe) {
            return false;
        }

        try {
            iDelay = Integer.parseInt(delayField.getText(), 10);
            // The delay must lie between 500 and 60000 inclusive, so 499 fails and 500 passes.
            if( (iDelay < 500) || (iDelay > 60000) ) {
                JOptionPane.showMessageDialog(this,
                        bundle.getString("ERR_DELAY_RANGE"),
                        bundle.getString("ERROR_CAPTION"),
                        JOptionPane.ERROR_MESSAGE);
                delayField.selectAll();
                delayField.requestFocus();
                return false;
            }
        } catch(NumberFormatException nfe) {
            return false;
        }

        // Only values that differ from the starting ones are sent to the frame. The cycles notice
        // is shown when applyNumCycles returns true, while the port notice below is shown when
        // applyPort returns false.
        if( savedCycles != iCycles ) {
            if( frame.applyNumCycles(iCycles) )
                JOptionPane.showMessageDialog(this,
                            bundle.getString("MSG_CHANGING_CYCLES"));
        }

        if( savedPort != iPort ) {
            if( frame.applyPort(iPort) == false ) {
                JOptionPane.showMessageDialog(this,
                            bundle.getString("MSG_CHANGING_PORT"));
            }
        }

        if( savedDelay != iDelay ) {
            frame.setRefreshDelay(iDelay);
        }

        // These two options are written back every time, changed or not.
        frame.getMonitor().setPrintOutput(printOutputCheck.isSelected());
        frame.setPromptAtDataLimit(suspendButton.isSelected());

        // Settings are saved only after all the changes above have been made, so the saved state
        // includes them. Returning true then lets the caller close the dialog.
        frame.saveGeneralSettings();

        return true;
    }
}
