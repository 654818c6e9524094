/*
 * Shows a modal dialog that lists the frame's servers by display name and removes the chosen one
 * after the user confirms. OK, or Enter when Cancel lacks focus, runs confirmRemoval. That method
 * looks up the server by its combo index, reports how long it has gone without sending data, and
 * asks yes or no. Yes removes the server and the dialog closes, while No leaves the dialog open.
 * Cancel and Escape close it without removing anything.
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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class RemoveServerDialog extends JDialog
                                implements ActionListener,
                                           KeyListener 
{
    PerfFrame       frame;
    ResourceBundle  bundle;

    JComboBox       serverCombo = new JComboBox();

    JButton         okButton,
                    cancelButton;

    public RemoveServerDialog(PerfFrame pf, ResourceBundle rb) {
        super();
        frame = pf;
        bundle = rb;
        buildUi();
    }

    private void buildUi() {
        setModal(true);
        setResizable(false);

        okButton = new JButton(bundle.getString("BTN_OK"));
        cancelButton = new JButton(bundle.getString("BTN_CANCEL"));

        setTitle(bundle.getString("REMOVE_SERVER_CAPTION"));

        //
        // Upper portion of dialog
        //
        JPanel  jPanelServer = new JPanel();
        jPanelServer.setAlignmentX(Component.LEFT_ALIGNMENT);
        jPanelServer.setLayout(new BoxLayout(jPanelServer, BoxLayout.Y_AXIS));
        jPanelServer.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        {
            serverCombo.setPreferredSize(new Dimension(250, 22));
            serverCombo.setMinimumSize(new Dimension(250, 22));
            serverCombo.setMaximumSize(new Dimension(250, 22));

            // Items are added in the frame's server order, so combo index i refers to
            // frame.getServer(i). confirmRemoval depends on this to map the selection back to a
            // server.
            int iNumServers = frame.getServerCount();
            for ( int i=0; i<iNumServers; i++) {
                serverCombo.addItem(frame.getServer(i).getDisplayName());
            }

            // With exactly one server the combo is disabled, but it still holds and selects that
            // server, so OK can still remove it.
            if( iNumServers == 1 )
                serverCombo.setEnabled(false);

            jPanelServer.add(serverCombo);
        }

        getContentPane().add(jPanelServer, BorderLayout.NORTH);

        //
        // Buttons
        //
        JPanel  jPanelButtons = new JPanel();
        jPanelButtons.setLayout(new BoxLayout(jPanelButtons, BoxLayout.X_AXIS));
        jPanelButtons.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        {
            jPanelButtons.add(Box.createHorizontalGlue());
            jPanelButtons.add(okButton);
            jPanelButtons.add(Box.createHorizontalStrut(5));
            jPanelButtons.add(cancelButton);
        }

        getContentPane().add(jPanelButtons, BorderLayout.SOUTH);

        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        addKeyListener(this);

        pack();
    }

    //
    // ActionListener methods
    //

    public void actionPerformed(ActionEvent ae) {
        // Cancel falls through to dispose directly. A declined confirmation returns early and
        // keeps the dialog open.
        if( ae.getSource() == okButton ) {
            if( confirmRemoval() == false )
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
        if( ke.getKeyCode() == KeyEvent.VK_ESCAPE )
            dispose();

        // Enter while Cancel has focus closes the dialog without removing anything. Otherwise it
        // behaves like OK.
        if( ke.getKeyCode() == KeyEvent.VK_ENTER ) {
            if( cancelButton.hasFocus() == false ) {
                if( confirmRemoval() == false )
                    return;
            }

            dispose();
        }
    }

    //
    // Asks the user to confirm removal of the selected server
    //

    public boolean confirmRemoval() {
        int         iSelection;
        ServerData  sd;

        iSelection = serverCombo.getSelectedIndex();
        sd = frame.getServer(iSelection);

        long    lDelay;

        // Milliseconds elapsed since the server's last update, divided by 1000 to get seconds.
        // Anything over 60 seconds is shown in minutes. For example, 150000 ms gives 150.0
        // seconds, which becomes "2.5 minutes", while 45000 ms stays as "45.0 seconds". Exactly 60
        // seconds is still shown in seconds.
        lDelay = System.currentTimeMillis() - sd.getLastUpdateTime();
        float fDelay = (float)lDelay / 1000.0f;
        String  strMsg = "Data has not been received from server for ";
        if( fDelay > 60 ) {
            fDelay = fDelay / 60.0f;
            strMsg += Float.toString(fDelay);
            strMsg += " minutes.";
        } else {
            strMsg += Float.toString(fDelay);
            strMsg += " seconds.";
        }
        strMsg += " Are you sure?";

        int iConfirm;

        iConfirm = JOptionPane.showConfirmDialog(this,
                                                 strMsg,
                                                 "Confirm Remove Server",
                                                 JOptionPane.YES_NO_OPTION,
                                                 JOptionPane.QUESTION_MESSAGE);

        // Yes removes the server and lets the caller dispose the dialog; No keeps the dialog open.
        if( iConfirm == JOptionPane.YES_OPTION ) {
            frame.removeServer(sd);
            return true;
        }

        return false;
    }
}
