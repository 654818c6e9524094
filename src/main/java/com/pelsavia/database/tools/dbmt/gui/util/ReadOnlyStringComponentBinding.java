/*
 * Shows a model field as wrapped, non-editable text styled like a label, refreshed whenever the
 * model reports a change to that field. Errors reading the value are logged to the user channel
 * and leave the old text in place. The binding reports no changes of its own.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.actions.DataChangedListener;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataError;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class ReadOnlyStringComponentBinding
  extends ComponentBinding
{
  JTextArea m_textArea = new JTextArea();
  
  public ReadOnlyStringComponentBinding(InteractorData model, String fieldId)
  {
    super(model, fieldId);
    


    // Panel background and label font make the area look like a label rather than an input.
    this.m_textArea.setBackground(UIManager.getColor("Panel.background"));
    this.m_textArea.setEditable(false);
    // One row sets the starting preferred height; word wrapping lets long text break at the
    // component's width.
    this.m_textArea.setRows(1);
    this.m_textArea.setWrapStyleWord(true);
    this.m_textArea.setLineWrap(true);
    this.m_textArea.setFont(UIManager.getFont("Label.font"));
    this.m_textArea.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    
    model.addDataChangedListener(new DataChangedListener()
    {
      public void onDataChanged(InteractorData data, String changedFieldId)
      {
        // Changes to other fields are ignored.
        if (ReadOnlyStringComponentBinding.this.getFieldId().equals(changedFieldId)) {
          try
          {
            ReadOnlyStringComponentBinding.this.m_textArea.setText(data.getValue(ReadOnlyStringComponentBinding.this.getFieldId()));
          }
          catch (InteractorDataError e)
          {
            DBMTLogger.error(Channel.USER, e.getLocalizedMessage());
          }
        }
      }
    });
  }
  
  /**
   * Read-only, so there are no edits to report.
   */
  public void addChangeListener(ValueChangedListener listener) {}
  
  public String getComponentData()
  {
    return this.m_textArea.getText();
  }
  
  public JComponent[] getComponents()
  {
    return new JComponent[] { this.m_textArea };
  }
  
  public void setComponentData(String s)
  {
    this.m_textArea.setText(s);
  }
}
