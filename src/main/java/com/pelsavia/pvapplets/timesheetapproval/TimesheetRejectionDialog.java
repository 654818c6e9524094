/*
 * Asks the user to confirm rejecting the selected timesheets, with a checkbox that chooses whether
 * email is sent. showDialog builds the icon, message and footer panels once and reuses them while
 * m_contentFrame is set. OK disposes the dialog and calls the container's rejectSelectedTimesheets
 * with the checkbox state. Cancel disposes it and clears the reference, so the next call builds a
 * new dialog.
 */
package com.pelsavia.pvapplets.timesheetapproval;

import com.pelsavia.common.PrmSwingUtils;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.ui.PrimaveraButtonUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/**
 * TimesheetRejectionDialog
 * 
 * This dialog is used to confirm a timesheet rejection.
 * 
 */
public class TimesheetRejectionDialog {
  private TimesheetApprovalContext m_context;
  private StringLocalizer m_stringLocalizer;
  private JDialog m_contentFrame;
  private JPanel m_contentPanel;
  private JCheckBox m_sendEmail;

  public TimesheetRejectionDialog(TimesheetApprovalContext timesheetApprovalContext) {
    m_context = timesheetApprovalContext;
    m_stringLocalizer = timesheetApprovalContext.getLocalizer();
  }

  public void showDialog(JComponent parentComponent) {
    // OK disposes without clearing m_contentFrame, so after a confirmed rejection the next show
    // reuses the same panel and the checkbox keeps its last state; after Cancel everything is
    // rebuilt and the checkbox starts unchecked.
    if (m_contentFrame == null) {
      m_contentPanel = new JPanel(new BorderLayout(20,20));    
      m_contentPanel.setBackground(Color.WHITE);
      
      // The option pane only supplies the dialog; its content pane is replaced by m_contentPanel
      // below.
      JOptionPane pane = new JOptionPane(m_stringLocalizer.getLocalString("tsa.dialog.rejection.title"));

      m_contentFrame = pane.createDialog(parentComponent, m_stringLocalizer.getLocalString("tsa.dialog.rejection.title"));      
      m_contentFrame.setBackground(Color.WHITE);

      // content stuff
      m_contentPanel.add(createIconPanel(),BorderLayout.WEST);
      m_contentPanel.add(createContentPanel(),BorderLayout.CENTER);
      m_contentPanel.add(createFooterPanel(),BorderLayout.SOUTH); 
    }

    m_contentFrame.setContentPane(m_contentPanel);
    // The size is fixed at 450 by 200 pixels rather than packed, and the dialog is centered over
    // the timesheet list rather than over parentComponent.
    m_contentFrame.setSize(450, 200);        
    m_contentFrame.setLocationRelativeTo(m_context.getContainer().m_timesheetList);    
    m_contentFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    m_contentFrame.setVisible(true);
  } 

  private Component createIconPanel() {
    JPanel iconPanel = new JPanel(new BorderLayout(20,20));
    iconPanel.setBackground(Color.WHITE);

    // add the icon
    JLabel iconLabel = new JLabel(UIManager.getIcon("OptionPane.informationIcon"));
    iconLabel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 0));
    
    iconPanel.add(iconLabel,BorderLayout.CENTER);

    return (iconPanel);
  }

  private JPanel createContentPanel() {
    JPanel contentPanel = new JPanel(new BorderLayout(5,5));  
    contentPanel.setBackground(Color.WHITE);

    // add the message
    JTextArea textArea = new JTextArea();
    textArea.setLineWrap(true);
    textArea.setEditable(false);
    textArea.setWrapStyleWord(true);
    textArea.setText(m_stringLocalizer.getLocalString("tsa.dialog.rejection.prompt"));
    textArea.setBorder(BorderFactory.createEmptyBorder(20,0,0,10));

    // add the send email checkbox
    m_sendEmail = new JCheckBox(m_stringLocalizer.getLocalString("tsa.dialog.rejection.email"));
    m_sendEmail.setBackground(Color.WHITE);

    contentPanel.add(textArea,BorderLayout.NORTH);
    contentPanel.add(m_sendEmail,BorderLayout.CENTER);

    return (contentPanel);
  } 

  private JPanel createFooterPanel() {
    JPanel footerRightPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
    JPanel footerPanel = new JPanel(new BorderLayout());    
    final JButton okButton = new CustomButton(m_stringLocalizer.getLocalString("global.ok"));
    final JButton cancelButton = new CustomButton(m_stringLocalizer.getLocalString("global.cancel"));

    footerPanel.setBorder(BorderFactory.createMatteBorder(2,0,0,0,Color.GRAY));

    okButton.setFont(okButton.getFont().deriveFont(Font.BOLD));
    cancelButton.setFont(cancelButton.getFont().deriveFont(Font.BOLD));

    PrmSwingUtils.sizeUniformly(new JComponent[]{okButton,cancelButton});

    okButton.addActionListener(
        new ActionListener() {            
          public void actionPerformed(ActionEvent e) {
            // The dialog is disposed before the rejection runs, and the checkbox state is passed
            // as the email flag.
            m_contentFrame.dispose();
            m_context.getContainer().rejectSelectedTimesheets(m_sendEmail.isSelected());     
          }
        }
        );

    cancelButton.addActionListener(
        new ActionListener(){            
          public void actionPerformed(ActionEvent e) {
            m_contentFrame.dispose();
            m_contentFrame = null;
          }
        }
        );

    footerRightPanel.setBorder(BorderFactory.createEmptyBorder(10,0,10,20)); 
    footerRightPanel.add(okButton);
    footerRightPanel.add(cancelButton);
    footerPanel.add(BorderLayout.EAST, footerRightPanel);

    return (footerPanel);
  }

  private class CustomButton extends JButton {

    public CustomButton(String text) {
      super(text);
    } 

    /**
     * Overriding updateUI keeps PrimaveraButtonUI installed even when Swing reinstalls the look
     * and feel. Because JButton's constructor calls updateUI, the custom UI is also set from the
     * start.
     */
    public void updateUI() {
      setUI(new PrimaveraButtonUI());      
    }
  }
}
