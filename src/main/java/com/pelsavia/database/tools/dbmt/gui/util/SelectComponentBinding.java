/*
 * Binds an enumerated model field to a combo box that shows localized names while the model stores
 * ids. The constructor fills the names and ids in step, so a combo index is also an index into the
 * id list, and both get and set translate through it.
 */
package com.pelsavia.database.tools.dbmt.gui.util;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.tools.dbmt.actions.SelectTypeDef;
import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class SelectComponentBinding
  extends ComponentBinding
{
  /**
   * m_ids.get(i) is the id for combo item i; both are filled together in the constructor and not
   * changed afterwards.
   */
  private final List<String> m_ids = new ArrayList();
  private final JComboBox m_combo = new JComboBox();
  
  public SelectComponentBinding(InteractorData model, String fieldId)
  {
    super(model, fieldId);
    
    // The field's type definition must be a SelectTypeDef, or this cast throws ClassCastException.
    for (EnumDataEntry entry : ((SelectTypeDef)getData().getDef().get(getFieldId()).getTypeDef()).getValues())
    {
      this.m_combo.addItem(StringLocalizer.get(entry.getNameKey()));
      this.m_ids.add(entry.getId());
    }
    this.m_combo.setToolTipText(model.getDesc(fieldId));
  }
  
  public void addChangeListener(final ValueChangedListener listener)
  {
    // Fires on every selection change, including those made by setComponentData.
    this.m_combo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        listener.onValueChanged(SelectComponentBinding.this.getFieldId());
      }
    });
  }
  
  public String getComponentData()
  {
    // With no selection, getSelectedIndex returns -1 and List.get throws
    // IndexOutOfBoundsException.
    return this.m_ids.get(this.m_combo.getSelectedIndex());
  }
  
  public JComponent[] getComponents()
  {
    return new JComboBox[] { this.m_combo };
  }
  
  public void setComponentData(String s)
  {
    // The item count serves as "not found"; e.g. ids [a, b, c] with s "b" selects 1, while s "z"
    // leaves 3 and the selection unchanged.
    int index = this.m_combo.getItemCount();
    String c = s;
    for (int i = 0; i < this.m_combo.getItemCount(); i++) {
      if (c.equals(this.m_ids.get(i)))
      {
        index = i;
        break;
      }
    }
    if (index < this.m_combo.getItemCount()) {
      this.m_combo.setSelectedIndex(index);
    }
  }
}
