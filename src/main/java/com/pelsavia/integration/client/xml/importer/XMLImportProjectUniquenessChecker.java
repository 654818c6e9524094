/*
 * Extends the uniqueness check so that a project's values must also not collide with any EPS
 * object. The constructor adds one extra constraint on the project definition, limited to rows
 * where IsScenario is 'N'. doLoad loads projects through the parent and, once per checker, the
 * ObjectId and Id of every EPS object. checkUniqueness then fails a node that passes the parent
 * check but matches one of those EPS objects, so the EPS comparison only happens after doLoad has
 * run.
 */
package com.pelsavia.integration.client.xml.importer;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a special kind of uniqueness checker
 * used to check globally unique (to the instance level) fields.
 *
 */
public class XMLImportProjectUniquenessChecker<T extends BusinessObject> extends XMLImportUniquenessChecker<T>
{
  private InternalBOHelper<? extends BusinessObject> m_EPSHelper;

  public XMLImportProjectUniquenessChecker(ReferenceContainer container, InternalBOHelper<T> boHelper,
                                       Session session, String[] fieldsToLoad) throws BusinessObjectException
  {
    super(container, boHelper, session, fieldsToLoad, null, null);
    // Helper used both to load EPS objects and to read their fields when matching them.
    m_EPSHelper = (InternalBOHelper<?>)BOHelperMap.getBOHelper("EPS");    
    
    // Add a check for ProjectId field uniqueness within EPS, for projects only
    String filter = "IsScenario = 'N'";
    UniqueConstraintDef ucDef = new UniqueConstraintDef(ProjectDef.PROJECT_DEF, new int[]{18},
                                                        filter);
    
    m_ucCheckers.add(new UniqueConstraintChecker(ucDef, boHelper, null));
  }
  
  @Override
  protected boolean checkUniqueness(UniqueConstraintChecker ucChecker, ImportNode node)
    throws XMLImporterException
  {
    if (!super.checkUniqueness(ucChecker, node))
    {
      return false;
    }

    try
    {
      // Before the first doLoad the EPS list is null and only the parent check applies.
      if (m_loadedEPS != null)
      {
        for (BusinessObject bo : m_loadedEPS)
        {
          if (ucChecker.checkMatch(m_EPSHelper, bo))
          {
            return false;
          }
        }
      }
    }
    catch (BusinessObjectException e)
    {
      // Wraps the failure with the class name of the checked objects so the message shows which
      // type failed.
      throw new XMLImporterException(m_boHelper.getClassName() + ": error when checking uniqueness. " + e.getMessage(), e);
    }

    return true;
  }
  
  /**
   * The flag is set only after the EPS load finishes, so a load that throws is attempted again on
   * the next call.
   */
  private boolean m_epsLoaded = false;
  private List<BusinessObject> m_loadedEPS = null;
  
  @Override
  protected void doLoad(ImportNode node, RemoteTXId txId) throws BusinessObjectException, ServerException, NetworkException
  {
    // #1 Load up all the projects as normal
    super.doLoad(node, txId);
    
    // #2 Load up all the EPS nodes
    if (m_epsLoaded)
    {
      return;
    }    
    
    PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    // Only ObjectId and Id are fetched, with no where clause, so every EPS object the load returns
    // is compared.
    BOIterator<? extends BusinessObject> boIter = m_EPSHelper.load(m_session, new String[]{"ObjectId", "Id"}, null, null, opts, txId);
    m_loadedEPS = new ArrayList<BusinessObject>();
    while (boIter.hasNext())
    {
      m_loadedEPS.add(boIter.next());
    }

    // #3 Any Id collisions with EPS will be caught by checkUniqueness above
    
    m_epsLoaded = true;
  }
}
