/*
 * Imports OBS records matched by Name alone, with an empty database filter, and repairs the parent
 * link before a match is judged. When the file's ParentObjectId has no database mapping, the node
 * is re-pointed at the placeholder id -1. If -1 is not mapped yet, the OBS whose ParentObjectId is
 * null is loaded, registered in the shared DbLookup as the match for -1, and counted in the match
 * statistics. Later calls find that mapping and skip the load. Blank parent values are removed
 * before the update comparison.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.object.OBS;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.FieldListProvider;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.network.NetworkException;

/**
 * OBS
 */
public class ObsParentRule extends BusinessObjectImporter
{
  /**
   * Constructor
   * @param context the context to use
   * @throws XMLImporterException 
   */
  public ObsParentRule(ImportContext context) throws XMLImporterException
  {
    super(context);
    configureMatcher("<MatchRule><Field>Name</Field></MatchRule>");
  }

  /**
   * Empty filter key.
   */
  @Override
  public String buildFilterKey(Node node) throws XMLImporterException
  {
    return "";
  }

  /**
   * An OBS whose parent is not mapped is moved under the root OBS. If the
   * root OBS is not mapped yet, it is loaded from the database and mapped.
   */
  @Override
  public boolean isMatchAcceptable(Node fileNode, NodeAccess match)
      throws XMLImporterException, XMLProcessingException
  {
    String sParentOid = fileNode.getValue("ParentObjectId");
    
    ObjectId parentOid = ObjectId.fromString(sParentOid);
    // getNewId returns the database id mapped to this file id, and null when no mapping exists
    // yet, so a known parent goes straight to the normal match check.
    ObjectId dbParentOid = this.context.getDbLookup().getNewId("OBS", parentOid);
    if (dbParentOid != null)
      return super.isMatchAcceptable(fileNode, match);
    
    // The file node is rewritten in place, so every later step sees the root placeholder -1
    // instead of the unmapped parent.
    fileNode.setValue("ParentObjectId", "-1");
    
    ObjectId rootOid = new ObjectId(-1);
    // Only the first OBS with an unmapped parent reaches the load below, because later calls find
    // -1 already mapped here.
    ObjectId dbRootOid = this.context.getDbLookup().getNewId("OBS", rootOid);
    if (dbRootOid != null)
      return super.isMatchAcceptable(fileNode, match);

    // Load the actual root node. If found, create a mapping to it.
    try
    {
      InternalBOHelper<? extends BusinessObject> boHelper = this.context.getBOHelper();
      // Loads with the load-field list for the helper's class and the filter "ParentObjectId is
      // null", and only the first row returned is used as the root.
      BOIterator<OBS> iter = this.context.getSession().getGlobalObjectManager()
          .loadOBS(FieldListProvider.getLoadFields(boHelper.getClassName()).getFieldNamesArray(), "ParentObjectId is null", null);
      // A null iterator or an empty result is fatal, because there is nowhere to attach the
      // orphaned OBS.
      if (iter == null || !iter.hasNext())
        throw new XMLImporterException("Unable to find root-level OBS.");
      
      BusinessObject bo = iter.next();
      dbRootOid = bo.getObjectId();
      NodeReference dbNode = toObjectNode(bo);
      // Records file id -1 as matched to the database root id, which makes the getNewId lookup for
      // -1 return non-null from now on.
      this.context.getDbLookup().addMatched(boHelper.getClassName(), dbNode, dbRootOid, rootOid);

      this.context.getStatTracker().updateMatchStat(boHelper.getClassName(), 1);
    }
    catch (BusinessObjectException e)
    {
      // Each of the three checked exception types is wrapped with its message and cause as an
      // XMLImporterException.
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

    return super.isMatchAcceptable(fileNode, match);
  }
  
  /**
   * If the parent is a blank string, remove the field before comparing.
   */
  @Override
  public boolean isUpdateRequired(Node fileNode, Node dbNode)
      throws XMLImporterException, XMLProcessingException
  {
    String sParentOid = fileNode.getValue("ParentObjectId");
    // A whitespace-only value such as "  " trims to "" and is removed. A null value is left as it
    // is.
    if (sParentOid != null && sParentOid.trim().equals(""))
    {
      fileNode.removeField("ParentObjectId");
    }
    return super.isUpdateRequired(fileNode, dbNode);
  }
}
