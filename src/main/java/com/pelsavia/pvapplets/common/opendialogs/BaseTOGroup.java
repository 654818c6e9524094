/*
 * Expands a group item on demand. loadChildren asks the shared OpenDialogContext's data handler
 * for the children, passing the parent's id and type and, when settings exist, the current
 * grouping. It then wraps the result as grouped items, so children that have their own children
 * become groups too.
 */
package com.pelsavia.pvapplets.common.opendialogs;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.to.common.BaseTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** BaseTO item whose children are loaded through the context's data handler. */
public class BaseTOGroup extends BaseTOItem implements ItemGroup
{
  private static final long serialVersionUID = 1L;

  public BaseTOGroup(BaseTO to) { super(to); }

  public List<Item> loadChildren()
  {
    OpenDialogContext context = OpenDialogContext.getInstance();
    Map<String, String> params = new HashMap<String, String>();
    buildParameterMap(params, context);
    return context.createItemFromTO(context.getHandler().getChildren(params), true);
  }

  protected void buildParameterMap(Map<String, String> paramterMap, OpenDialogContext context)
  {
    paramterMap.put("ParentId", m_to.getId());
    paramterMap.put("ParentType", m_to.getType());
    if (context.getSettings() != null)
      paramterMap.put("GroupBy", context.getSettings().getLastGroup());
  }
}
