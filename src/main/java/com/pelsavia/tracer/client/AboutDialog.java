package com.pelsavia.tracer.client;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * This class is a simple about box, showing product info
 * and version information.
 */
public class AboutDialog extends JDialog implements ActionListener
{
  private JButton okButton = new JButton();

  public AboutDialog(Frame parent)
  {
    super(parent);
    // Window events must be enabled so that processWindowEvent below receives WINDOW_CLOSING.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      // A build failure is only printed, and the dialog is still packed and returned, possibly
      // with parts missing.
      buildContent();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    pack();
  }


  private void buildContent() throws Exception
  {
    setTitle("About Contoso Trace View");
    setResizable(false);

    JPanel contentPanel = new JPanel( new BorderLayout());
    JPanel iconPanel = new JPanel(new FlowLayout());
    iconPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

    JPanel textPanel = new JPanel();
    textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
    textPanel.setBorder(new EmptyBorder(15, 10, 10, 10));

    textPanel.add( new JLabel( "Contoso Trace View"));
    textPanel.add(Box.createVerticalStrut(5));
    textPanel.add( new JLabel( "Version: 1.0"));
    textPanel.add(Box.createVerticalStrut(5));
    textPanel.add( new JLabel( "Copyright (c) Contoso 1999-2007"));

    JLabel iconLabel = new JLabel();
    iconLabel.setBorder( BorderFactory.createEtchedBorder());
    // The image is loaded from the classpath, in the same package as this class.
    iconLabel.setIcon( new ImageIcon( AboutDialog.class.getResource( "prmico.gif")));
    iconPanel.add(iconLabel, null);

    JPanel northPanel = new JPanel( new BorderLayout());
    northPanel.add( iconPanel, BorderLayout.WEST);
    // contentPanel is attached before it is filled; the button and north panels are added to it at
    // the end.
    getContentPane().add( contentPanel, null);

    northPanel.add( textPanel, BorderLayout.CENTER);

    JPanel buttonPanel = new JPanel( new FlowLayout());
    okButton.setText("OK");
    okButton.addActionListener( this);
    buttonPanel.add( okButton, null);

    contentPanel.add( buttonPanel, BorderLayout.SOUTH);
    contentPanel.add( northPanel, BorderLayout.NORTH);
  }

  /*
  * overridden so we can dispose on window-close
  */
  protected void processWindowEvent( WindowEvent e)
  {
    // The dialog is disposed before the superclass applies its default close handling.
    if( e.getID() == WindowEvent.WINDOW_CLOSING) {
      closeDialog();
    }
    super.processWindowEvent(e);
  }

  void closeDialog()
  {
    dispose();
  }

  public void actionPerformed(ActionEvent e)
  {
    // The OK button is the only component this dialog registers itself with, so this check only
    // filters out other sources.
    if( e.getSource() == okButton) {
      closeDialog();
    }
  }
}
