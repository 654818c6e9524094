/*
 * Binds a model field to a password field whose text is all selected on focus. Listeners are told
 * of a change on every caret event, and the value is read back as a String built from the field's
 * characters.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class PasswordComponentBinding
  extends ComponentBinding
{
  private final JPasswordField m_text = new JPasswordField();
  
  public PasswordComponentBinding(InteractorData model, String fieldId)
  {
    super(model, fieldId);
    
    this.m_text.addFocusListener(new SelectAllTextFocusListener(this.m_text));
  }
  
  public void addChangeListener(final ValueChangedListener listener)
  {
    // Caret events fire on typing but also on caret moves and selection changes, so listeners may
    // be notified when the text is unchanged.
    this.m_text.addCaretListener(new CaretListener()
    {
      public void caretUpdate(CaretEvent e)
      {
        listener.onValueChanged(PasswordComponentBinding.this.getFieldId());
      }
    });
  }
  
  public String getComponentData()
  {
    return new String(this.m_text.getPassword());
  }
  
  public JComponent[] getComponents()
  {
    return new JComponent[] { this.m_text };
  }
  
  public void setComponentData(String s)
  {
    this.m_text.setText(s);
  }
}
