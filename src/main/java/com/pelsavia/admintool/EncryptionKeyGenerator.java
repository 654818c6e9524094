/*
 * Shows a modal Swing dialog that turns a typed pass phrase into an encryption key and stores it
 * in a configuration tree node. configure builds the dialog, shows it modally, and returns whether
 * OK completed. When the pass phrase field loses focus, the read-only key field is filled from the
 * phrase. OK writes that key into the first child of the selected folder node and notifies the
 * tree model. Cancel or closing the window disposes the dialog and leaves the tree unchanged.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.ComponentSizer;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.FolderNode;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;
import java.util.UUID;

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
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class EncryptionKeyGenerator
  extends JDialog
  implements AdminMain.CustomConfigurator
{

  /**
   * The admin argument is not kept; only the bundle is stored, for the dialog's texts.
   */
  public EncryptionKeyGenerator(final Administratable admin,
                                final ResourceBundle bundle)
  {
    this._bundle = bundle;
  }
  
  public boolean configure(final JTree tree, final DefaultMutableTreeNode dmtn)
  {
    buildDialog(tree, dmtn);
    setModal(true);
    // Because the dialog is modal, this call blocks until it is disposed, so the flag returned
    // below reflects the button the user pressed.
    setVisible(true);
    return _confirmed;
  }

  private void buildDialog(final JTree tree, final DefaultMutableTreeNode dmtn)
  {
    addWindowListener(new WindowAdapter () {
      public void windowClosing(final WindowEvent we)
      {
        dispose();
      }
    });

    Container cp = getContentPane();
    cp.setLayout(new BorderLayout(4, 4));
    
    // south.
    JPanel p= new JPanel();
    p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
    p.add(Box.createHorizontalGlue());
    JButton ok = new JButton(_bundle.getString("BTN_OK"));
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae)
      {
        final String key = _keyField.getText();
        // An empty key means no pass phrase has been converted yet; OK then does nothing and the
        // dialog stays open.
        if (key == null || key.length() <= 0)
          return;
        FolderNode fn = (FolderNode)dmtn.getUserObject();
        
        // The key is written to the folder node's first child, so the selected node's user object
        // must be a FolderNode with at least one child.
        AbstractNode valueNode = fn.getChildAt(0);
        valueNode.setActualValue(key);
        
        // now, to update the tree, we have to send a "nodeChanged" notification.
        DefaultTreeModel dtm = (DefaultTreeModel)tree.getModel();
        // Without this notification the tree would not repaint the changed node's value.
        dtm.nodeChanged(dmtn);
        dispose();
        // This is set in the same event handler as dispose, so configure sees true once the modal
        // call returns.
        _confirmed = true;
      }
    });
    p.add(ok);
    p.add(Box.createHorizontalStrut(10));
    JButton cancel = new JButton(_bundle.getString("BTN_CANCEL"));
    p.add(cancel);
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae)
      {
        dispose();
      }
    });
    p.add(Box.createHorizontalStrut(10));
    p.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    cp.add(p, BorderLayout.SOUTH);
    ComponentSizer.uniformSize(ok, cancel);

    JLabel passPhraseLabel = new JLabel(_bundle.getString("LBL_ENCRYPTION_PASS_PHRASE"));
    _passPhraseField = new JTextField(32);
    passPhraseLabel.setLabelFor(_passPhraseField);
    _passPhraseField.addFocusListener(new FocusAdapter(){
      public void focusLost(FocusEvent fe)
      {
        final String passPhraseText = _passPhraseField.getText();
        // An empty phrase leaves whatever key was shown before.
        if (passPhraseText == null || passPhraseText.length() <= 0)
          return;
        // nameUUIDFromBytes yields a name-based version 3 UUID from the UTF-8 bytes, so the same
        // phrase always gives the same key. The text is 36 characters in the 8-4-4-4-12 hex digit
        // form, uppercased below.
        UUID aUUID = UUID.nameUUIDFromBytes(passPhraseText.getBytes(StandardCharsets.UTF_8));
        String hexCode = aUUID.toString();
        _keyField.setText(hexCode.toUpperCase());
      }
    });
    
    JLabel keyLabel = new JLabel(_bundle.getString("LBL_ENCRYPTION_KEY"));
    _keyField = new JTextField(32);
    // Read-only, so only a key derived from a pass phrase can reach the OK handler.
    _keyField.setEditable(false);
    keyLabel.setLabelFor(_keyField);

    // center
    JComponent[] labels = new JComponent[] {
      passPhraseLabel,
      keyLabel
    };
    JComponent[] ctrls = new JComponent[] {
      _passPhraseField,
      _keyField
    };

    ComponentSizer.uniformSize(labels);
    ComponentSizer.uniformSize(ctrls);

    JPanel center = new JPanel();
    center.setLayout(new BoxLayout(center, BoxLayout.Y_AXIS));
    cp.add(center, BorderLayout.CENTER);
    // Row i pairs labels[i] with ctrls[i], so both arrays must keep the same length and order.
    for ( int i = 0; i < labels.length; i++)
    {
      p = new JPanel();
      p.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
      p.setLayout(new BorderLayout(4, 4));
      p.add(labels[i], BorderLayout.WEST);
      p.add(ctrls[i], BorderLayout.CENTER);
      center.add(p);
    }
    
    setTitle(_bundle.getString("LBL_ENCRYPTION_KEY_TITLE"));
    setLocationRelativeTo(tree);
    pack();
   
  }

  public String getMenuName()
  {
    return _bundle.getString("MENU_GENERATE_ENCRYPTION_KEY");
  }

  public boolean isConfigurable()
  {
    return true;
  }

  public AdminMain.ConfigurationType getSupportedConfigurationType()
  {
    return AdminMain.ConfigurationType.BRE;
  }

  /**
   * Stays false unless OK stored a key.
   */
  boolean _confirmed = false;
  JTextField _passPhraseField;
  JTextField _keyField;
  private final ResourceBundle _bundle;

}
