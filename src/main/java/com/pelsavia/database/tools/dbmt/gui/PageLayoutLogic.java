package com.pelsavia.database.tools.dbmt.gui;

import com.pelsavia.database.tools.dbmt.gui.dialogs.LayoutContext;
import com.pelsavia.database.tools.dbmt.gui.util.ComponentBinding;
import com.pelsavia.database.tools.dbmt.gui.util.ComponentUtil;
import com.pelsavia.database.tools.dbmti.actions.InteractorData;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;

public abstract class PageLayoutLogic
{
  /**
   * A lookup that falls back to the key itself, so a missing name still shows readable text
   * instead of null.
   */
  public static class NameMap
  {
    public NameMap( Map<String,String> nameMap )
    {
      // Entries are copied in, so later changes to the caller's map do not affect this lookup.
      m_map.putAll( nameMap );
    }
    
    public String get( String key )
    {
      String name = m_map.get(key);
      
      if ( name == null )
      {
        return key;
      }
      
      return name;
    }
    
    private final Map<String, String> m_map =  
      new HashMap<String, String>();
  }
  
  public abstract void layoutPanel( LayoutContext context );

  /**
   * Builds the component for one field through the page's binding map; subclasses may override
   * this.
   */
  public ComponentBinding createBinding( InteractorData data, String fieldId, InteractorPage page )
  {
    return ComponentUtil.createComponent( data, fieldId, page.getBindingMap() );
  }
  
  /**
   * Associate a label with a control and set it's mnemonic if a mnemonic was provided
   * 
   * @param label The label to bind
   * @param component The control to bind 
   * @param mnemonic A character to use as the mnemonic. If the character provided is \0 it is ignored.
   */
  public final void bindLabelToControl( JLabel label, Component component, char mnemonic )
  {
    label.setLabelFor( component );
    
    // The NUL character means "no mnemonic", so a label without one keeps no stray underline.
    if( mnemonic != '\0' ) 
    {
      label.setDisplayedMnemonic( mnemonic );
    }
  }
}
