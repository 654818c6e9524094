/*
 * Adds project-id checks to the base checker. The constructor appends one more Project constraint,
 * restricted to non-scenario projects by its filter. isUnique then also rejects a node whose Id
 * equals, ignoring case, an Id loaded through the EPS helper. storeNode runs the base loading on
 * every call and loads EPS ObjectId and Id values once per checker instance, keeping them in
 * projectNodes. Because check calls storeNode before any isUnique call, that list is filled before
 * the first comparison unless the load failed.
 */
package com.pelsavia.integration.client.xml.xmlimporter.uniqueness;

import com.pelsavia.ServerException;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.nodecache.DbNodeStore;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjectChecker extends BaseUniquenessChecker
{
  private InternalBOHelper<? extends BusinessObject> epsHelper;
  /**
   * Set only after every EPS row has been read, so a failed load is tried again on the next
   * storeNode call.
   */
  private boolean loaded = false;
  private List<BusinessObject> projectNodes = null;

  public ProjectChecker(ImportContext context, ImportStep handler, DbNodeStore store)
                                                                                     throws XMLImporterException
  {
    super(context, handler, store);

    epsHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("EPS");
    // when check project, only consider non-scenario projects.
    UniqueConstraintDef ucDef =
                              new UniqueConstraintDef(ProjectDef.PROJECT_DEF,
                                                      new int[] { 18,
                                                                 },
                                                      "IsScenario = 'N'");
    // A null WBS id is passed, so getFieldValue never blanks WBSObjectId for this constraint.
    checkers.add(new UniqueConstraintChecker(ucDef, context.getBOHelper(), null));
  }

  @Override
  protected boolean isUnique(UniqueConstraintChecker ucChecker, Node node)
                                                                          throws XMLImporterException
  {
    boolean unique = super.isUnique(ucChecker, node);
    if (!unique)
    {
      return false;
    }
    else
    {
      // also compare the id with the ids loaded from the EPS
      try
      {
        // Stays null until the first successful load; until then only the base checks apply.
        if (projectNodes != null)
        {
          for (Iterator<BusinessObject> projectIterator = projectNodes.iterator(); projectIterator.hasNext();)
          {
            BusinessObject bo = projectIterator.next();
            String id = epsHelper.getValue(bo, "Id");
            // Reads the node's current Id, so any value check has written back is what gets
            // compared. A null Id on the EPS side never matches.
            if (id != null && id.equalsIgnoreCase(node.getValue("Id")))
            {
              return false;
            }
          }

        }
      }
      catch (BusinessObjectException e)
      {
        throw new XMLImporterException(context.getBOHelper().getClassName() +
                                           ": error when checking uniqueness. " +
                                           e.getMessage(),
                                       e);
      }
    }
    return true;
  }

  @Override
  protected void storeNode(Node node) throws XMLImporterException
  {
    // The base loading runs on every call, before the one-time EPS load.
    super.storeNode(node);

    // load the ids of all EPS nodes once
    if (loaded)
    {
      return;
    }

    try
    {
      // The load uses the importer match-making option and the context's transaction. Only
      // ObjectId and Id are requested; the two null arguments are passed as they stand.
      PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
                                                 Boolean.TRUE);
      BOIterator<? extends BusinessObject> boIter = epsHelper.load(context.getSession(),
                                                                   new String[] { "ObjectId",
                                                                                 "Id", },
                                                                   null,
                                                                   null,
                                                                   opts,
                                                                   context.getTransactionId());
      projectNodes = new ArrayList<BusinessObject>();

      while (boIter.hasNext())
      {
        projectNodes.add(boIter.next());
      }
      loaded = true;
    }
    catch (BusinessObjectException e)
    {
      // All three failure types are wrapped the same way and keep the original message and cause.
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch (ServerException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
    catch (NetworkException e)
    {
      throw new XMLImporterException(e.getMessage(), e);
    }
  }
}
