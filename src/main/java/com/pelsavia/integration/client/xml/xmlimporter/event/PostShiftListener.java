/*
 * Resolves the ShiftPeriod nodes the context collected, grouped by parent Shift id, once any Shift
 * completion event arrives, whether project-specific or not. For each group it checks whether the
 * parent Shift was created, updated or matched, in that order. It then loads that parent's
 * ShiftPeriods from the database and pairs each node with a stored period by StartHour. The
 * outcome is recorded in the object store, the reference lookup and the statistics tracker. Groups
 * whose parent has none of these states are marked not to import and counted as skipped. After
 * mapping, the collected nodes are cleared from the context, and failures become
 * XMLImporterException.
 */
package com.pelsavia.integration.client.xml.xmlimporter.event;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Shift;
import com.pelsavia.integration.client.bo.object.ShiftPeriod;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.network.NetworkException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Maps the ShiftPeriod nodes of the XML file after the Shift objects have
 * been imported.
 * 
 * Each ShiftPeriod is matched by StartHour against the ShiftPeriods of its
 * imported parent Shift in the database and recorded as created, updated or
 * matched like its parent. ShiftPeriods whose parent Shift was not imported
 * are skipped.
 */
public class PostShiftListener implements ImportEventsListener
{
  /**
   * Fetched once per listener instance; used both to load stored periods and to read a node's id
   * in the skip branch.
   */
  private InternalBOHelper<? extends BusinessObject> spHelper = (InternalBOHelper<? extends BusinessObject>) BOHelperMap.getBOHelper("ShiftPeriod");
  
  private ImportContext m_context = null;
  
  private Logger m_logger = null;
  
  
  public PostShiftListener(ImportContext context)
  {
    m_context = context;
    m_logger = context.getLogger();
  }
  
  
  public void importEventNotification(ImportEvent event, String objectName,
                                      boolean isProjectSpecific) throws
      XMLImporterException,
      XMLProcessingException
  {
    // The project-specific flag is not checked, so global and project-specific Shift completions
    // both trigger mapping.
    if (event == ImportEvent.OBJECT_COMPLETED &&
        "Shift".equals(objectName))
    {
      try
      {
        createShiftPeriodMap();
        
        // Runs only if mapping succeeded; after an exception the collected nodes stay in the
        // context.
        m_context.clearShiftPeriodNodes();
      }
      catch (BusinessObjectException e)
      {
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
  
  
  private void createShiftPeriodMap() throws ServerException, NetworkException,
      BusinessObjectException, XMLImporterException, XMLProcessingException
  {

    // Keys are the string form of parent Shift ids; a null map means no ShiftPeriod nodes were
    // collected.
    Map<String, List<Node>> shiftPeriodsMap = m_context.getShiftPeriodNodes();
    
    if (shiftPeriodsMap == null)
    {
      return;
    }
    
    Set<String> keySet = shiftPeriodsMap.keySet();
    Iterator<String> iterKey = keySet.iterator();
    String sShiftOid = null;
    ObjectId shiftOid = null;
    ObjectId newShiftOid = null;
    List<Node> al = null;
    Node node = null;
    
    while (iterKey.hasNext())
    {
      sShiftOid = iterKey.next();
      al = shiftPeriodsMap.get(sShiftOid);
      
      // A key without a node list is skipped.
      if (al == null)
      {
        continue;
      }
      
      shiftOid = ObjectId.fromString(sShiftOid);
      // The first lookup that finds a new id decides the branch, so a Shift recorded as created is
      // never treated as updated or matched.
      newShiftOid = m_context.getDbLookup().getCreatedId("Shift", shiftOid);
      
      if (newShiftOid != null)
      {
        mapShiftPeriodCreated(al, newShiftOid);
        continue;
      }
      newShiftOid = m_context.getDbLookup().getUpdatedId("Shift", shiftOid);
      if (newShiftOid != null)
      {
        mapShiftPeriodUpdated(al, newShiftOid);
        continue;
      }
      newShiftOid = m_context.getDbLookup().getMatchedId("Shift", shiftOid);
      if (newShiftOid != null)
      {
        mapShiftPeriodMatched(al, newShiftOid);
        continue;
      }
      Iterator<Node> iter = al.iterator();
      while (iter.hasNext())
      {
        node = iter.next();
        // This branch reads the node id through the helper, while the mapping methods read the
        // ObjectId value of the node directly.
        String sOid = node.getObjectId(spHelper);
        ObjectId referenceOid = ObjectId.fromString(sOid);
        m_logger.log(Level.WARNING, "ShiftPeriod " + sOid + " is not being imported as parent Shift is not imported.");
        // Each node of an unimported parent is marked DO_NOT_IMPORT and counted as one skip.
        m_context.getObjectStore().setOption("ShiftPeriod", referenceOid, ImportOption.DO_NOT_IMPORT);
        m_context.getStatTracker().updateSkippedStat("ShiftPeriod", 1);
      }
    }
  }
  
  
  /**
   * Returns the id of the first stored period whose StartHour equals the node's StartHour. For
   * example, a node with StartHour 8 against stored periods starting at 0, 8 and 16 gets the id of
   * the second period. A missing or non-numeric StartHour makes parseInt throw
   * NumberFormatException.
   */
  private ObjectId mapShiftPeriodFindMatch(Node node, ShiftPeriod[] sps) throws
      BusinessObjectException
  {
    String sStartHour = node.getValue("StartHour");
    int iStartHour = Integer.parseInt(sStartHour);
        
    // A null array yields no match, just like an array with no equal StartHour.
    if (sps != null)
    {
      for (int j = 0; j < sps.length; j++)
      {
        if (sps[j].getStartHour() == iStartHour)
        {
          return sps[j].getObjectId();
        }
      }
    }
    return null;
  }
  
  
  private void mapShiftPeriodCreated(List<Node> al, ObjectId newShiftOid) throws
      BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    int i;
    Shift shift = new Shift(m_context.getSession(), newShiftOid);
    // Loads all fields of the ShiftPeriods under the created parent Shift in the import
    // transaction, then reads them as a ShiftPeriod array.
    BOIterator<? extends BusinessObject> spIter = spHelper.load(m_context.getSession(), shift, ShiftPeriod.getAllFields(), null, null, null, m_context.getTransactionId());
    ShiftPeriod[] sps = (ShiftPeriod[])spIter.getAll();
    
    Node node;
    String sOid;
    ObjectId newOid;

    for (i = 0; i < al.size(); i++)
    {
      node = al.get(i);
      newOid = mapShiftPeriodFindMatch(node, sps);
      sOid = node.getValue("ObjectId");
      // For a created parent, an unmatched period aborts with an exception instead of being
      // skipped.
      if (newOid == null)
      {
        throw new XMLImporterException("ShiftPeriod " + sOid + " cannot find a match in database though parent Shift is created.");
      }
      ObjectId referenceOid = ObjectId.fromString(sOid);
      m_context.getObjectStore().setOption("ShiftPeriod", referenceOid, ImportOption.CREATE_NEW);
      // Records the database id against the node's reference id, so later lookups of this
      // ShiftPeriod resolve to the matched stored period.
      m_context.getDbLookup().addCreated("ShiftPeriod", new NodeReference(node), newOid, referenceOid);
      // Counts one created ShiftPeriod per node, mirroring the parent's state.
      m_context.getStatTracker().updateCreateStat("ShiftPeriod", 1);
    }
  }
  
  
  private void mapShiftPeriodUpdated(List<Node> al, ObjectId newShiftOid) throws
      BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    int i;
    Shift shift = new Shift(m_context.getSession(), newShiftOid);
    BOIterator<? extends BusinessObject> spIter = spHelper.load(m_context.getSession(), shift, ShiftPeriod.getAllFields(), null, null, null, m_context.getTransactionId());
    ShiftPeriod[] sps = (ShiftPeriod[])spIter.getAll();
    
    Node node;
    String sOid;
    ObjectId newOid;

    for (i = 0; i < al.size(); i++)
    {
      node = al.get(i);
      newOid = mapShiftPeriodFindMatch(node, sps);
      sOid = node.getValue("ObjectId");
      if (newOid == null)
      {
        // As with a created parent, an unmatched period under an updated parent is an error.
        throw new XMLImporterException("ShiftPeriod " + sOid + " cannot find a match in database though parent Shift is updated.");
      }
      ObjectId referenceOid = ObjectId.fromString(sOid);
      // Each matched period is marked UPDATE_EXISTING, recorded as updated and counted once.
      m_context.getObjectStore().setOption("ShiftPeriod", referenceOid, ImportOption.UPDATE_EXISTING);
      m_context.getDbLookup().addUpdated("ShiftPeriod", new NodeReference(node), newOid, referenceOid);
      m_context.getStatTracker().updateUpdateStat("ShiftPeriod", 1);
    }
  }
  
  
  private void mapShiftPeriodMatched(List<Node> al, ObjectId newShiftOid) throws
      BusinessObjectException, ServerException, NetworkException, XMLImporterException
  {
    int i;
    Shift shift = new Shift(m_context.getSession(), newShiftOid);
    BOIterator<? extends BusinessObject> spIter = spHelper.load(m_context.getSession(), shift, ShiftPeriod.getAllFields(), null, null, null, m_context.getTransactionId());
    ShiftPeriod[] sps = (ShiftPeriod[])spIter.getAll();
    
    Node node;
    String sOid;
    ObjectId newOid;

    for (i = 0; i < al.size(); i++)
    {
      node = al.get(i);
      newOid = mapShiftPeriodFindMatch(node, sps);
      sOid = node.getValue("ObjectId");
      ObjectId referenceOid = ObjectId.fromString(sOid);
      
      // Under a matched parent a missing period is only logged, marked DO_NOT_IMPORT and counted
      // as skipped, so the import continues.
      if (newOid == null)
      {
        m_logger.log(Level.WARNING, "ShiftPeriod " + sOid + " cannot find a match in database though parent Shift matched.");
        m_context.getObjectStore().setOption("ShiftPeriod", referenceOid, ImportOption.DO_NOT_IMPORT);
        m_context.getStatTracker().updateSkippedStat("ShiftPeriod", 1);
      }
      else
      {
        // A found period is kept as stored, recorded as matched and counted as one match.
        m_context.getObjectStore().setOption("ShiftPeriod", referenceOid, ImportOption.KEEP_EXISTING);
        m_context.getDbLookup().addMatched("ShiftPeriod", new NodeReference(node), newOid, referenceOid);
        m_context.getStatTracker().updateMatchStat("ShiftPeriod", 1);
      }
    }
  }
}
