/*
 * Sync handler for WBS elements, built on the hierarchy handler. It uses the project-wide filter
 * key for every node. After the base sync it syncs current budget objects and then deletes
 * unmatched elements. Each matched node is passed to checkBudgetChange during post-match
 * refinement.
 */
package com.pelsavia.integration.client.xml.sync.handler.bo;

import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.sync.def.ActionCode;
import com.pelsavia.integration.client.xml.sync.def.ControlObject;
import com.pelsavia.integration.client.xml.sync.def.SyncContext;
import com.pelsavia.integration.client.xml.sync.handler.HierarchyHandler;

import java.util.List;

public class WBSHandler extends HierarchyHandler
{
  public WBSHandler(SyncContext syncContext)
  {
    super(syncContext);

    // match on the parent plus either the code or the name
    configureMatchRule(
      "<MatchRule>"
      + "<And>"
        + "<Field>ParentObjectId</Field>"
        + "<Or>"
          + "<Field>Code</Field>"
          + "<Field>Name</Field>"
        + "</Or>"
      + "</And>"
      + "</MatchRule>");
  }

  /**
   * @see DefaultHandler#getFilterKey
   */
  @Override
  public String getFilterKey(Node mappingNode)
  {
    // The mapping node is ignored; all WBS nodes share the project filter key.
    return getProjectFilterKey();
  }

  @Override
  public void syncObjects(List<ControlObject> objList)
  {
    // Budget sync and deletion of unmatched elements run only after the whole list has gone
    // through the base sync.
    super.syncObjects(objList);

    syncCurrentBudgetObjects();

    deleteUnmatched();
  }

  @Override
  public void postMatchRefineNode(ControlObject cobj, ActionCode actionCode,
    Node node)
  {
    checkBudgetChange(cobj, actionCode, node);
  }
}
