/*
 * Matches an imported record to an existing one by four parent references. findMatch first checks
 * every parent id and returns null as soon as any parent was created during this import. It then
 * resolves all four ids through the ReferenceContainer's matched-or-updated ids and joins them
 * into one filter. Most object types take the first loaded row, but ResourceAssignment loads every
 * row and skips the import object, with a log message, when the parents do not identify a single
 * row. isMatch compares two import nodes on all four parents with the id map.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

public class Parent4MatchMaker extends AbstractMatchMaker
{
  /**
   * Four pairs of object name and field name; each pair is checked, filtered and compared the same
   * way, in order from 1 to 4.
   */
  protected String sParentObjectName1;
  protected String sParentFieldName1;

  protected String sParentObjectName2;
  protected String sParentFieldName2;
  
  protected String sParentObjectName3;
  protected String sParentFieldName3;

  protected String sParentObjectName4;
  protected String sParentFieldName4;
  

  public Parent4MatchMaker(
    String sObjectName,
    String sParentObjectName1,
    String sParentFieldName1,
    String sParentObjectName2,
    String sParentFieldName2,
    String sParentObjectName3,
    String sParentFieldName3,
    String sParentObjectName4,
    String sParentFieldName4,
    String[] loadFields)
  {
    super(sObjectName, loadFields);

    this.sParentObjectName1 = sParentObjectName1;
    this.sParentFieldName1 = sParentFieldName1;
    
    this.sParentObjectName2 = sParentObjectName2;
    this.sParentFieldName2 = sParentFieldName2;
    
    this.sParentObjectName3 = sParentObjectName3;
    this.sParentFieldName3 = sParentFieldName3;

    this.sParentObjectName4 = sParentObjectName4;
    this.sParentFieldName4 = sParentFieldName4;
  }


  /**
   * Returns the load fields that must be loaded by this match maker.
   */
  public String[] getLoadFields()
  {
    if (m_loadFields != null)
    {
      return m_loadFields;
    }

    // Default load fields are the four parent columns, in the same order as the filter clauses.
    return new String[]
    {
      sParentFieldName1,
      sParentFieldName2,
      sParentFieldName3,
      sParentFieldName4
    };
  }


  public MatchOptions findMatch(
    Session session,
    ReferenceContainer container,
    BusinessObject parentBO,
    ImportNode node,
    RemoteTXId txId)
    throws
    BusinessObjectException,
    ServerException,
    NetworkException,
    XMLImporterException
  {
    // No match when the parent was created during this import.
    String sParentObjId1 = node.getValue(sParentFieldName1);
    // No object type is exempt here: a created parent always ends the search, and the value goes
    // through checkNotNull before ObjectId.fromString parses it.
    checkNotNull(sParentFieldName1, sParentObjId1);
    ObjectId parentObjId1 = ObjectId.fromString(sParentObjId1);
    ObjectId objId1 = container.getObjectIdCreated(sParentObjectName1, parentObjId1);
    if (objId1 != null)
    {
      return null;
    }

    // No match when the parent was created during this import.
    String sParentObjId2 = node.getValue(sParentFieldName2);
    checkNotNull(sParentFieldName2, sParentObjId2);
    ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);
    ObjectId objId2 = container.getObjectIdCreated(sParentObjectName2, parentObjId2);
    if (objId2 != null)
    {
      return null;
    }

    // No match when the parent was created during this import.
    String sParentObjId3 = node.getValue(sParentFieldName3);
    checkNotNull(sParentFieldName3, sParentObjId3);
    ObjectId parentObjId3 = ObjectId.fromString(sParentObjId3);
    ObjectId objId3 = container.getObjectIdCreated(sParentObjectName3, parentObjId3);
    if (objId3 != null)
    {
      return null;
    }

    // No match when the parent was created during this import.
    String sParentObjId4 = node.getValue(sParentFieldName4);
    checkNotNull(sParentFieldName4, sParentObjId4);
    ObjectId parentObjId4 = ObjectId.fromString(sParentObjId4);
    ObjectId objId4 = container.getObjectIdCreated(sParentObjectName4, parentObjId4);
    if (objId4 != null)
    {
      return null;
    }
    
    // Reached only when no parent was created in this import, so each id is replaced by its
    // matched-or-updated counterpart; a parent that was neither stays null and becomes an 'is
    // null' clause.
    objId1 = container.getObjectIdMatchedOrUpdated(sParentObjectName1, parentObjId1);
    objId2 = container.getObjectIdMatchedOrUpdated(sParentObjectName2, parentObjId2);
    objId3 = container.getObjectIdMatchedOrUpdated(sParentObjectName3, parentObjId3);
    objId4 = container.getObjectIdMatchedOrUpdated(sParentObjectName4, parentObjId4);

    // Clauses are joined with ' and ' in field order; for example, ids 5, null, 7 and 9 give 'F1 =
    // 5 and F2 is null and F3 = 7 and F4 = 9'.
    StringBuilder filter = new StringBuilder(sParentFieldName1);
    if (objId1 == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId1.toString());
    }
    
    filter.append(" and ");
    
    filter.append(sParentFieldName2);
    if (objId2 == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId2.toString());
    }

    filter.append(" and ");
    
    filter.append(sParentFieldName3);
    if (objId3 == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId3.toString());
    }

    filter.append(" and ");
    
    filter.append(sParentFieldName4);
    if (objId4 == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId4.toString());
    }

    
    // ResourceAssignment loads all candidates instead of only the first, so that duplicates on the
    // same four parents can be detected.
    if (sObjectName.equals("ResourceAssignment"))
    {
      MatchOptions[] options = loadReturnAll(session, parentBO, getLoadFields(), filter.toString(), txId);
      if (options == null)
      {
        // A null result from loadReturnAll is passed on as no match.
        return null;
      }
      if (options.length == 1)
      {
        // Exactly one candidate is an ordinary match.
        return options[0];
      }
      
      //Skip the duplicate assignment and log a message
      MatchOptions mo = new MatchOptions();
      // Any other count marks the object to be skipped rather than matched against an arbitrary
      // row.
      mo.skipObject();
      
      // The message names each parent object type with its resolved id, writing 'null' for an
      // unresolved parent, so the skipped record can be identified from the log.
      StringBuilder exc = new StringBuilder("Skipping duplicate resource assignment.  ");
      exc.append(sParentObjectName1); exc.append(": "); exc.append((objId1 == null) ? "null" : objId1.toString());
      exc.append("  "); exc.append(sParentObjectName2); exc.append(": "); exc.append((objId2 == null) ? "null" : objId2.toString());
      exc.append("  "); exc.append(sParentObjectName3); exc.append(": "); exc.append((objId3 == null) ? "null" : objId3.toString());
      exc.append("  "); exc.append(sParentObjectName4); exc.append(": "); exc.append((objId4 == null) ? "null" : objId4.toString());
      
      mo.setLogMessage(exc.toString());
      
      return mo;
    }
    else
    {
      return loadReturnFirst(session, parentBO, getLoadFields(), filter.toString(), txId);
    }
    
  }


  public boolean isMatch(
    ImportNode srcNode,
    ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    // All four parents must compare equal; evaluation stops at the first mismatch.
    return compareParent(
             srcNode,
             dstNode,
             sParentObjectName1,
             sParentFieldName1,
             hmIdMap)
           &&
           compareParent(
             srcNode,
             dstNode,
             sParentObjectName2,
             sParentFieldName2,
             hmIdMap)
           &&
           compareParent(
             srcNode,
             dstNode,
             sParentObjectName3,
             sParentFieldName3,
             hmIdMap)
           &&
           compareParent(
             srcNode,
             dstNode,
             sParentObjectName4,
             sParentFieldName4,
             hmIdMap);

  }
}
