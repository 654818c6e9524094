/*
 * Login window shown first, which asks for a user name and password and checks them against the
 * privileged user that PrivUserResolver finds through the MetaCfg connection settings. A match
 * opens MainFrame with the same bundles, caption and showHidden flag, then disposes this window. A
 * mismatch shows an error and lets the user retry. Cancel, Escape, closing the window or too many
 * failures end the process with exit status -1.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.ComponentSizer;
import com.pelsavia.infr.admin.MetaCfg;
import com.pelsavia.infr.db.PrivUserResolver;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * This Frame appear at startup before resource tree. 
 */
public class StartupFrame extends JFrame
    implements ActionListener, KeyListener
{
    private final MetaCfg metaCfg;
    private final JButton cancelButton;
    private final JButton okButton;
    private JPasswordField passwordField;
    private JTextField userField;
    private final ResourceBundle guiBundle;
    private final ResourceBundle treeBundle;
    private final String caption;
    private String dbName;
    private final boolean showHidden;
    /**
     * Starts at 1 and is incremented before the check, so the fifth failed attempt makes it 6 and
     * exits.
     */
    private int failedAttempts = 1;

    /**
     * Constructor. 
     * 
     * @param guiBundle       GUI Resource bundle.
     * @param adminTreeBundle Resource messages for Admin tree
     * @param strCaption      Caption for application windows. 
     * @param strDbName       An optional database name. Specify when already
     *                          known, to show in descriptive label. 
     * @param bShowHidden     Specifies if hidden data elements be revealed. 
     * @param metaCfg         Configuration used to resolve the privileged user. 
     */
    public StartupFrame(
        ResourceBundle guiBundle,
        ResourceBundle adminTreeBundle,
        String strCaption, 
        String strDbName,
        boolean bShowHidden,
        MetaCfg metaCfg)
    {
        super(strCaption);

        this.metaCfg = metaCfg;

        caption = strCaption;
        // Left null otherwise, which buildUi uses to choose the label without a database name.
        if(strDbName!=null) dbName = strDbName;
        this.showHidden = bShowHidden;
        
        this.guiBundle = guiBundle;
        this.treeBundle = adminTreeBundle;

        okButton = new JButton(this.guiBundle.getString("BTN_OK"));
        cancelButton = new JButton(this.guiBundle.getString("BTN_CANCEL"));
        
        // The buttons must exist before buildUi, which sizes them and adds listeners.
        buildUi();
    }

    private void buildUi()
    {
        setResizable(false);

        // Build text label
        
        JPanel jpnlMain = new JPanel();
        jpnlMain.setLayout(new BoxLayout(jpnlMain, BoxLayout.Y_AXIS));
        jpnlMain.setBorder(new EmptyBorder(5, 5, 0, 5));

        JPanel jpnlLbl = new JPanel(new FlowLayout(FlowLayout.LEFT));
        // Label
        JLabel label;
        // With a name, the label reads LBL_DB_PASSWORD1 + ' ' + name + ' ' + LBL_DB_PASSWORD2;
        // without one, the two parts are joined directly.
        if(dbName==null)
            label = new JLabel(guiBundle.getString("LBL_DB_PASSWORD1")+guiBundle.getString("LBL_DB_PASSWORD2"));
        else
            label = new JLabel(guiBundle.getString("LBL_DB_PASSWORD1")+" "+dbName+" "+guiBundle.getString("LBL_DB_PASSWORD2"));
        jpnlLbl.add(label);
        jpnlMain.add(jpnlLbl);
        
        getContentPane().add(jpnlMain, BorderLayout.NORTH);
        
        // Build user / password tf
        
        JPanel jpnlLogin = new JPanel(new BorderLayout());
        jpnlLogin.setBorder(new EmptyBorder(5, 5, 0, 5));
        
        // The login panel is the label's target, so assistive tools link the prompt with the whole
        // field block.
        label.setLabelFor(jpnlLogin);
       
        // Add user / password ( jlabel ) 
        JPanel jpnlLeft = new JPanel(); 
        jpnlLeft.setLayout(new BoxLayout(jpnlLeft, BoxLayout.Y_AXIS));
        JPanel jpnlUserLbl = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JLabel userLabel = new JLabel(guiBundle.getString("LBL_USERNAME")); 
        jpnlUserLbl.add(userLabel);
        jpnlLeft.add(jpnlUserLbl);
        jpnlLeft.add(Box.createVerticalStrut(5));
        JPanel jpnlPasswordLbl = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JLabel passLabel = new JLabel(guiBundle.getString("LBL_PASSWORD"));
        jpnlPasswordLbl.add(passLabel);
        jpnlLeft.add(jpnlPasswordLbl);
        jpnlLogin.add(jpnlLeft, BorderLayout.WEST);
        
        // Add user / password ( JTextField )
        JPanel jpnlRight = new JPanel();
        jpnlRight.setLayout(new BoxLayout(jpnlRight, BoxLayout.Y_AXIS));
        jpnlUserLbl = new JPanel(new FlowLayout(FlowLayout.LEFT));            
        userField = new JTextField(24);
        userLabel.setLabelFor(userField);
        jpnlUserLbl.add(userField);
        jpnlRight.add(jpnlUserLbl);
        jpnlRight.add(Box.createVerticalStrut(5));
        JPanel jpnlPasswordTf = new JPanel(new BorderLayout());
        jpnlPasswordTf.setBorder(new EmptyBorder(0, 5, 0, 5));
        passwordField = 
            new JPasswordField();
        passLabel.setLabelFor(passwordField);
        jpnlPasswordTf.add(passwordField, BorderLayout.NORTH);
        jpnlRight.add(jpnlPasswordTf);
        jpnlLogin.add(jpnlRight, BorderLayout.CENTER);
        
        getContentPane().add(jpnlLogin, BorderLayout.CENTER);

        ComponentSizer.uniformSize(jpnlUserLbl, jpnlPasswordTf);
        ComponentSizer.uniformSize(userField, passwordField);
        
        // Build button panel
        JPanel jpnlSouth = new JPanel();
        jpnlSouth.setBorder(new EmptyBorder(5, 5, 5, 5));
        ((FlowLayout)jpnlSouth.getLayout()).setAlignment(FlowLayout.RIGHT);

        // Both buttons get the same fixed 73 by 27 preferred and minimum size, so labels of
        // different length do not change their width.
        okButton.setPreferredSize(new Dimension(73, 27));
        okButton.setMinimumSize(new Dimension(73, 27));
        okButton.addActionListener(this);
        jpnlSouth.add(okButton);

        cancelButton.setPreferredSize(new Dimension(73, 27));
        cancelButton.setMinimumSize(new Dimension(73, 27));
        cancelButton.addActionListener(this);
        jpnlSouth.add(cancelButton);

        // Makes Enter in either field trigger OK, which runs actionPerformed.
        getRootPane().setDefaultButton(okButton);    
        getContentPane().add(jpnlSouth, BorderLayout.SOUTH);

        addWindowListener(new WindowAdapter()
        {
            @Override
            public void windowClosing(WindowEvent we)
            {
                // Closing from the title bar ends the whole process, not just this window.
                dispose();
                System.exit(-1);
            }
        });
        
        // The frame receives key events only while it holds focus itself; Escape typed in a text
        // field goes to that field instead.
        addKeyListener(this);
        
        // pack sizes the frame from its contents; the caller still has to make it visible.
        pack();
        userField.requestFocus();
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
        // Any source other than okButton, in practice cancelButton, is treated as cancel.
        if (ae.getSource() == okButton)
        {
            if (checkCredentials())
            {
                    // The main window is shown before this one is disposed, so a window stays
                    // displayed throughout.
                    MainFrame af = new MainFrame(guiBundle, treeBundle, caption, showHidden);
                    af.showWindow();
                    dispose();
            }
            else
            {
                JOptionPane.showMessageDialog(this, 
                    guiBundle.getString("ERR_BAD_PASSWORD"), caption, JOptionPane.ERROR_MESSAGE);

                if (++failedAttempts > 5)
                {
                    dispose();
                    // Exit status -1 is the same as for Cancel and Escape, so a caller cannot tell
                    // these cases apart by status.
                    System.exit(-1);
                }
                else
                {
                    // Selecting the whole entered password lets the next typing replace it.
                    passwordField.setSelectionStart(0);
                    passwordField.setSelectionEnd(passwordField.getPassword().length);
                    passwordField.requestFocus();
                }
            }
        }
        else
        {
            dispose();
            System.exit(-1);
        }
    }
    
    /**
     * Builds a fresh resolver on every attempt and compares both values exactly, case-sensitive.
     */
    private boolean checkCredentials()
    {
        try
        {
            // Try to get priv user/password 
            PrivUserResolver resolver = new PrivUserResolver(
                metaCfg.getMetaJDBCURL(), 
                metaCfg.getMetaJDBCUser(), 
                metaCfg.getMetaJDBCPasswd(), 
                metaCfg.getMetaJDBCGroupId());
                
            // A null privileged user from the resolver would throw here, and the catch below also
            // reports that as false.
            return resolver.getPriviledgedUser().equals(userField.getText()) &&
                 resolver.getPriviledgedPassword().equals( 
                    new String(passwordField.getPassword())); 
        }
        catch (Exception e)
        {
            // Any failure, including one reaching the database or reading the configuration,
            // counts as a wrong password but does not use up an attempt, since actionPerformed
            // counts it after this returns false.
            return false;
        }
    }

    @Override
    public void keyTyped(KeyEvent ke)
        {}
    @Override
    public void keyReleased(KeyEvent ke)
        {}
    @Override
    public void keyPressed(KeyEvent ke)
    {
        // Escape ends the process the same way as Cancel.
        if (ke.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            dispose();
            System.exit(-1);
        }
    }
}
