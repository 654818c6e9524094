/*
 * Adapts a BaseTO to the picklist Item interface: type, identifier, selectability and icon come
 * straight from the TO, and the display value depends on the display type. Items sort by display
 * value ignoring case, and their search terms cover id, short name and name.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.pvapplets.common.util.ImageIconFactory;
import com.pelsavia.to.common.BaseTO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

/** Picklist item wrapping a BaseTO; display type "0" shows the id, "1" the name, "2" both. */
public class BaseTOItem implements Item
{
  private static final long serialVersionUID = 1L;

  protected BaseTO m_to;
  protected String m_displayType = "1";

  public BaseTOItem(BaseTO to) { m_to = to; }

  public String getType() { return m_to.getType(); }
  public String getIdentifier() { return m_to.getId(); }

  /**
   * A null display type keeps the current one, so a missing label setting leaves the default name
   * display.
   */
  public void setDisplayType(String displayType)
  {
    if (displayType != null)
      m_displayType = displayType;
  }

  public String getDisplayValue()
  {
    // The short name stands in for the id when present. With short name "P1", id "17" and name
    // "Plant", type "2" shows "P1 - Plant"; any type other than "0" or "2" shows just the name.
    String id = m_to.getShortName() != null ? m_to.getShortName() : m_to.getId();
    if ("0".equals(m_displayType))
      return id;
    if ("2".equals(m_displayType))
      return id + " - " + m_to.getName();
    return m_to.getName();
  }

  public boolean isSelectable() { return m_to.getSelectable(); }

  public Icon getIcon()
  {
    String icon = m_to.getIcon();
    return icon == null ? null : ImageIconFactory.getInstance().getImageIcon(icon);
  }

  public String[] getSearchTerms() { return new String[] { m_to.getId(), m_to.getShortName(), m_to.getName() }; }

  public Map<String, Serializable> getProperties() { return new HashMap<String, Serializable>(); }

  public int compareTo(Item o) { return String.valueOf(getDisplayValue()).compareToIgnoreCase(String.valueOf(o.getDisplayValue())); }

  public String toString() { return getDisplayValue(); }
}
