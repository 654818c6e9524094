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

/**
 * Dialog box that lets user choose what gets loaded into select or
 * deselected ServerData objects.
 */
public class LoadSettingsDialog extends JDialog implements MnemonicKeys, ActionListener, KeyListener
{
	private static final long serialVersionUID = -3414686561581173238L;
	PerfFrame perfFrame;
    ServerData serverData;
    ResourceBundle bundle;
    JCheckBox titleCheckBox, colorCheckBox, scaleCheckBox, visibleCheckBox;
    JButton okButton, cancelButton;
    /**
     * Set only by a successful confirmSelections and never reset, so a later cancel does not clear
     * it.
     */
    private boolean confirmed;
    
    /**
     * Public flags read by the caller after the dialog closes; they hold the state of the last
     * confirm attempt even when that attempt failed.
     */
    public boolean titleSelected, colorSelected, scaleSelected, visibleSelected;
    
    public LoadSettingsDialog(PerfFrame perfFrame, ResourceBundle bundle, ServerData serverData)
    {
        this.perfFrame = perfFrame;
        this.serverData = serverData;
        this.bundle = bundle;
        buildLayout();
    }
    
    private void buildLayout()
    {
        // Because the dialog is modal, setVisible blocks the caller until the dialog is disposed,
        // after which isConfirmed and the flags can be read.
        this.setModal(true);
        this.setResizable(false);
        
        // initiate our components
        titleCheckBox = new JCheckBox(bundle.getString("CHECK_TITLE"));
        colorCheckBox = new JCheckBox(bundle.getString("CHECK_COLOR"));
        scaleCheckBox = new JCheckBox(bundle.getString("CHECK_SCALE"));
        visibleCheckBox = new JCheckBox(bundle.getString("CHECK_VISIBLE"));
                    
        okButton = new JButton(bundle.getString("BTN_OK"));
        cancelButton = new JButton(bundle.getString("BTN_CANCEL"));
        
        this.setTitle(bundle.getString("SETTINGS_LOADING_OPTIONS"));
        
        // main upper panel
        JPanel upperPanel = new JPanel();
        upperPanel.setBorder(new EmptyBorder(new Insets(5,5,5,5)));
        upperPanel.setLayout(new BorderLayout(4,4));
        upperPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        
            JPanel checkPanel = new JPanel();
            checkPanel.setLayout(new BoxLayout(checkPanel, BoxLayout.X_AXIS));
            checkPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            
                // All four options start checked, so an immediate OK confirms loading everything.
                titleCheckBox.setSelected(true);
                titleCheckBox.setMnemonic(MNEMONIC_KEY_28);
                checkPanel.add(titleCheckBox);
                checkPanel.add(Box.createHorizontalStrut(5));
                colorCheckBox.setSelected(true);
                colorCheckBox.setMnemonic(MNEMONIC_KEY_29);
                checkPanel.add(colorCheckBox);
                checkPanel.add(Box.createHorizontalStrut(5));
                scaleCheckBox.setSelected(true);
                scaleCheckBox.setMnemonic(MNEMONIC_KEY_30);
                checkPanel.add(scaleCheckBox);
                checkPanel.add(Box.createHorizontalStrut(5));
                visibleCheckBox.setSelected(true);
                visibleCheckBox.setMnemonic(MNEMONIC_KEY_31);
                checkPanel.add(visibleCheckBox);
                
            upperPanel.add(new JLabel(bundle.getString("LABEL_LOAD_SETTINGS")), BorderLayout.WEST);
            upperPanel.add(checkPanel, BorderLayout.SOUTH);
        
        this.getContentPane().add(upperPanel, BorderLayout.NORTH);
        
        // lower panel with OK and cancel buttons
        JPanel lowerPanel = new JPanel();
        lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.X_AXIS));
        lowerPanel.setBorder(new EmptyBorder(new Insets(10,5,5,5)));
        
        lowerPanel.add(Box.createHorizontalGlue());
        lowerPanel.add(okButton);
        lowerPanel.add(Box.createHorizontalStrut(5));
        lowerPanel.add(cancelButton);
        
        this.getContentPane().add(lowerPanel, BorderLayout.SOUTH);
        
        // register listeners
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        // Registered on the dialog itself, so these keys are seen only while the dialog, not a
        // child component, has focus.
        this.addKeyListener(this);
        
        this.pack();
    }

    /**
     * Called whenever action occurs, "this" is registered to listen for actions.
     *
     * @param e the event that caused this to be called
     */
    public void actionPerformed(ActionEvent e)
    {
        // Any source other than OK is treated as cancel. A failed confirmation keeps the dialog
        // open.
        if (e.getSource() == okButton)
        {
            if (!confirmSelections())
                return;
        }
        dispose();
    }
    
    /**
     * Called whenever a key is typed.  This is required by the KeyListener
     * interface
     *
     * @param evt the key event
     */
    public void keyTyped(KeyEvent evt)
    {
    }
    
    /**
     * Called whenever a key is released.  This is required by the KeyListener
     * interface
     *
     * @param evt the key event
     */
    public void keyReleased(KeyEvent evt)
    {
    }
    
    /**
     * Called whenever a key is pressed.  This is required by the KeyListener
     * interface.  Catches keys for this dialog.
     *
     * @param evt the key event
     */
    public void keyPressed(KeyEvent evt)
    {
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        // Enter with Cancel focused closes without confirming; elsewhere it behaves like OK.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!cancelButton.hasFocus()) {
                if (!confirmSelections()) {
                    return;
                }
            }
            dispose();
        }
    }
    
    /**
     * At least one option must be selected; otherwise shows an error, focuses the title box and
     * returns false without setting confirmed.
     */
    public boolean confirmSelections()
    {
        boolean returnValue = true;
        
        titleSelected = titleCheckBox.isSelected();
        colorSelected = colorCheckBox.isSelected();
        scaleSelected = scaleCheckBox.isSelected();
        visibleSelected = visibleCheckBox.isSelected();
        
        if (!titleSelected && !colorSelected && !scaleSelected && !visibleSelected)
        {
            JOptionPane.showMessageDialog(
                    this, bundle.getString("ERR_COUNTER_SETTING"),
                    bundle.getString("ERROR_CAPTION"), JOptionPane.ERROR_MESSAGE);
            titleCheckBox.requestFocus();
            returnValue = false;
        }
        else
        {
            confirmed = true;
        }
        
        return returnValue;
    }
    
    /**
     * Returns true if the user successfully confirmed the 
     * values inserted into the fields.
     */
    public boolean isConfirmed()
    {
        return confirmed;
    }
}
