package com.pelsavia.perfmon;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * A clear action used by the Server Menu to clear the
 * current data.
 */
class ClearAction extends AbstractAction implements MnemonicKeys
{
	private static final long serialVersionUID = -5238564784196763342L;
	PerfFrame perfFrame;
    ResourceBundle messages;

    ClearAction (String lbl, PerfFrame perfFrame, ResourceBundle messages, Icon img)
    {
        super (lbl, img);
        this.messages = messages;
        this.perfFrame = perfFrame;
    }

    /**
     * Clears the current data on the chart
     *
     * @param e the action event object
     */
    public void actionPerformed(ActionEvent e)
    {
        // Clears all chart data only after the user confirms with Yes; No or closing the dialog
        // leaves the data as it is.
        int result = JOptionPane.showConfirmDialog(
            perfFrame, messages.getString("MSG_CLEAR_ALL"), 
            messages.getString("CLEAR_CONFIRM_CAPTION"),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE );

        if (result == JOptionPane.YES_OPTION)
            perfFrame.clearData();
    }                
}
