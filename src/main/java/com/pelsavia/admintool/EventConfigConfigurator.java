/*
 * Shows a modal dialog for editing event settings that are stored as XML in the first child of a
 * folder tree node. configure parses that XML into an EventConfig and builds two tabs of check-box
 * tables. The models of both tables read and write that one EventConfig instance, and the call
 * blocks until OK or Cancel is pressed. OK serializes the edited config back into the same child
 * node and notifies the tree model, while Cancel leaves the node untouched. The boolean result
 * tells the caller whether the node was changed.
 */
package com.pelsavia.admintool;

import com.pelsavia.common.ComponentSizer;
import com.pelsavia.enm.JobType;
import com.pelsavia.infr.admin.common.AbstractNode;
import com.pelsavia.infr.admin.common.FolderNode;
import com.pelsavia.infr.events.EventConfig;
import com.pelsavia.infr.events.EventConfigParser;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class EventConfigConfigurator
  extends JDialog
  implements AdminMain.CustomConfigurator
{
  public EventConfigConfigurator(final Administratable admin,
                                 final ResourceBundle bundle)
  {
    _bundle = bundle;
    setTitle(_bundle.getString("TITLE_EVENT_OPTIONS"));
  }
  
  /**
   * Expects the user object of dmtn to be a FolderNode whose first child holds the XML. The tree
   * is kept so the OK handler can refresh it. The config is parsed again here on every call, so
   * edits abandoned with Cancel never reach the node.
   */
  public boolean configure(final JTree tree, final DefaultMutableTreeNode dmtn)
  { 
    this._tree = tree;
    this._treeNode = dmtn;
    FolderNode fn = (FolderNode)dmtn.getUserObject();
    String xml = fn.getChildAt(0).getActualValue();
    _eventConfig = EventConfigParser.getEventConfig(xml);
    
    // The tabs must exist before pack so that the dialog is sized to fit them.
    buildTabs();
    
    pack();

    setModal(true);
    setLocationRelativeTo(null); // will position the dialog in the center of the screen
    // Because the dialog is modal, this call blocks until a button handler disposes the dialog, so
    // the return below reports the choice the user just made.
    setVisible(true);
    
    return _confirmed;
  }
  
  private void buildTabs()
  {
    JTabbedPane pane = new JTabbedPane();
    pane.addTab(_bundle.getString("TAB_BUSINESS_OBJECTS"), 
                createBusinessObjectPanel());
    pane.addTab(_bundle.getString("TAB_PROCESSES"), 
                createProcessPanel());
    getContentPane().add(pane, BorderLayout.CENTER);
    getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
  }

  private JPanel createBusinessObjectPanel()
  {
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    // The model edits _eventConfig in place; nothing is written to the tree until OK is pressed.
    JTable table = new JTable(new BOEventsModel(_eventConfig, _bundle));
    table.getTableHeader().setReorderingAllowed(false);
    panel.add(new JScrollPane(table), BorderLayout.CENTER);
    return panel;
  }

  private JPanel createProcessPanel()
  {
    JPanel panel = new JPanel(new BorderLayout(5, 5));
    JTable table = new JTable(new ProcessEventsModel(_eventConfig, _bundle));
    table.getTableHeader().setReorderingAllowed(false);
    panel.add(new JScrollPane(table), BorderLayout.CENTER);
    return panel;
  }

  private JPanel createButtonPanel()
  {
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    JButton okButton = new JButton(_bundle.getString("BTN_OK"));
    JButton cancelButton = new JButton(_bundle.getString("BTN_CANCEL"));
    ComponentSizer.uniformSize(okButton, cancelButton);
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        // Writes the whole edited config back, replacing the previous XML in the first child of
        // the folder node.
        final String xml = EventConfigParser.toXMLString(_eventConfig);
        FolderNode fn = (FolderNode)_treeNode.getUserObject();
        AbstractNode valueNode = fn.getChildAt(0);
        valueNode.setActualValue(xml);
        
        // now, to update the tree, we have to send a "nodeChanged" notification.
        DefaultTreeModel dtm = (DefaultTreeModel)_tree.getModel();
        // Without this notification the tree keeps showing the node as it was before the edit.
        dtm.nodeChanged(_treeNode);
        dispose();
        _confirmed = true;
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        dispose();
        // Tells configure that the node was not changed; the table edits remain only in the
        // EventConfig that is now discarded.
        _confirmed = false;
      }
    });
    return buttonPanel;
  }

  public String getMenuName()
  {
    return _bundle.getString("MENU_CONFIGURE");
  }

  public AdminMain.ConfigurationType getSupportedConfigurationType()
  {
    return AdminMain.ConfigurationType.ALL;
  }

  public boolean isConfigurable()
  {
    return true;
  }

  /**
   * Table over the fixed list EventConfig.BO_EVENTS, with one row per business object. Column 0
   * holds its name, and columns 1 and 2 hold create and update check boxes bound to the shared
   * EventConfig.
   */
  private static class BOEventsModel
    extends AbstractTableModel
  {
    public BOEventsModel(EventConfig config, ResourceBundle bundle)
    {
      _eventConfig = config;
      _bundle = bundle;
      _columnNames = new String[3];
      _columnNames[0] = _bundle.getString("COLUMN_BO");
      _columnNames[1] = _bundle.getString("COLUMN_CREATE");
      _columnNames[2] = _bundle.getString("COLUMN_UPDATE");   
    }
    
    public int getColumnCount()
    {
      return 3;
    }

    public Class<?> getColumnClass(int columnIndex)
    {
      // Declaring Boolean for columns 1 and 2 makes JTable render and edit them as check boxes,
      // which is why setValueAt can cast the incoming value to Boolean.
      return ((columnIndex == 0) ? String.class : Boolean.class);
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
      return (columnIndex != 0);
    }

    public String getColumnName(int column)
    {
      return _columnNames[column];
    }

    public int getRowCount()
    {
      return EventConfig.BO_EVENTS.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
      if (columnIndex == 0)
      {
        return EventConfig.BO_EVENTS.get(rowIndex);
      }
      else if (columnIndex == 1)
      {
        return _eventConfig.isBOCreateEnabled(EventConfig.BO_EVENTS.get(rowIndex)) ?
                                              Boolean.TRUE : Boolean.FALSE;
      }
      else if (columnIndex == 2)
      {
        return _eventConfig.isBOUpdateEnabled(EventConfig.BO_EVENTS.get(rowIndex)) ?                  
                                              Boolean.TRUE : Boolean.FALSE;
      }
      // Only returned for a column index outside 0 to 2.
      return null;
    }
    
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
      // Column 0 is not editable, so only the two check-box columns arrive here. The row index
      // maps to the same BO_EVENTS entry that getValueAt uses for that row.
      if (columnIndex == 1)
      {
        _eventConfig.setBOCreateEnabled(EventConfig.BO_EVENTS.get(rowIndex),
                                                      (Boolean)value);        
      }
      else if (columnIndex == 2)
      {       
        _eventConfig.setBOUpdateEnabled(EventConfig.BO_EVENTS.get(rowIndex),
                                                      (Boolean)value);        
      }
    }
    
    private EventConfig _eventConfig;
    private ResourceBundle _bundle;
    private String[] _columnNames;
  }
  
  /**
   * Two-column table over EventConfig.PROCESS_EVENTS: each row shows the localized name of a job
   * type and one enabled check box bound to the shared EventConfig.
   */
  private static class ProcessEventsModel
    extends AbstractTableModel
  {
    public ProcessEventsModel(EventConfig config, ResourceBundle bundle)
    {
      _eventConfig = config;
      _bundle = bundle;
    }
    
    public int getColumnCount()
    {
      return 2;
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
      return (columnIndex != 0);
    }

    public Class<?> getColumnClass(int columnIndex)
    {
      return ((columnIndex == 0) ? String.class : Boolean.class);
    }

    public String getColumnName(int column)
    {
      return ((column == 0) ? _bundle.getString("COLUMN_PROCESS") :
                              _bundle.getString("COLUMN_ENABLED"));
    }

    public int getRowCount()
    {
      return EventConfig.PROCESS_EVENTS.size();
    }

    public Object getValueAt(int rowIndex, int columnIndex)
    {
      if (columnIndex == 0)
      {
        JobType jt = EventConfig.PROCESS_EVENTS.get(rowIndex);
        // The label comes from the bundle key "enm.jobtype." followed by the string form of the
        // job type. Every listed job type therefore needs such a key, or getString throws
        // MissingResourceException.
        return _bundle.getString("enm.jobtype." + jt.toString());
      }
      else if (columnIndex == 1)
      {
        return _eventConfig.isProcessEventEnabled(EventConfig.PROCESS_EVENTS.get(rowIndex)) ?
                Boolean.TRUE : Boolean.FALSE;
      }
      return null;
    }
    
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
      if (columnIndex == 1)
      {
        _eventConfig.setProcessEventEnabled(EventConfig.PROCESS_EVENTS.get(rowIndex),
                                                         (Boolean)value);        
      }
    }
    private EventConfig _eventConfig;
    private ResourceBundle _bundle;
  }
  
  private ResourceBundle _bundle;
  private EventConfig _eventConfig;
  /**
   * Stays false unless OK is pressed, so closing the dialog by any other means counts as not
   * confirmed.
   */
  private boolean _confirmed;
  private DefaultMutableTreeNode _treeNode;
  private JTree _tree;
}
