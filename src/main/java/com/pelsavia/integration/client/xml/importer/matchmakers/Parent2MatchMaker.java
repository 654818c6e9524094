/*
 * Matches an imported record to an existing one by two parent references. findMatch reads both
 * parent ids from the import node and returns null (no match) when either parent was created
 * earlier in this import, unless the object is ResourceRole. It then resolves each id through the
 * ReferenceContainer and builds a filter that loadReturnFirst runs against the server. isMatch
 * instead compares two import nodes parent by parent through an id map, without a server call, and
 * getLoadFields supplies the fields the load requests.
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

public class Parent2MatchMaker extends AbstractMatchMaker
{
  /**
   * Object type and field name of the first parent reference; the field names also serve as filter
   * columns and as default load fields.
   */
  protected String sParentObjectName1;
  protected String sParentFieldName1;

  protected String sParentObjectName2;
  protected String sParentFieldName2;
  

  public Parent2MatchMaker(
    String sObjectName,
    String sParentObjectName1,
    String sParentFieldName1,
    String sParentObjectName2,
    String sParentFieldName2,
    String[] loadFields)
  {
    super(sObjectName, loadFields);

    this.sParentObjectName1 = sParentObjectName1;
    this.sParentFieldName1 = sParentFieldName1;
    
    this.sParentObjectName2 = sParentObjectName2;
    this.sParentFieldName2 = sParentFieldName2;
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

    // Without configured load fields, only the two parent columns are loaded, and a new array is
    // built on each call.
    return new String[]{sParentFieldName1, sParentFieldName2};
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
    // No match when the parent was created during this import,
    // except for ResourceRole.
    String sParentObjId1 = node.getValue(sParentFieldName1);
    checkForValidValue(sParentFieldName1, sParentObjId1);
    ObjectId parentObjId1 = ObjectId.fromString(sParentObjId1);
    ObjectId objId1 = container.getObjectIdCreated(sParentObjectName1, parentObjId1);
    // For ResourceRole, a parent created during this import is kept: objId1 holds its new id and
    // the filter below matches on it instead of returning null.
    if (objId1 != null && !sObjectName.equals("ResourceRole"))
    {
      return null;
    }
    
    // No match when the parent was created during this import,
    // except for ResourceRole.
    String sParentObjId2 = node.getValue(sParentFieldName2);
    checkForValidValue(sParentFieldName2, sParentObjId2);
    ObjectId parentObjId2 = ObjectId.fromString(sParentObjId2);
    ObjectId objId2 = container.getObjectIdCreated(sParentObjectName2, parentObjId2);
    if (objId2 != null && !sObjectName.equals("ResourceRole"))
    {
      return null;
    }
    
    // A created id found above is kept; otherwise the parent is looked up among objects already
    // matched or updated, and it stays null when it was neither, which yields an 'is null' clause.
    if (objId1 == null)
    {
      objId1 = container.getObjectIdMatchedOrUpdated(sParentObjectName1, parentObjId1);
    }
    if (objId2 == null)
    {
      objId2 = container.getObjectIdMatchedOrUpdated(sParentObjectName2, parentObjId2);
    }

    // Example: fields A and B resolving to 12 and null produce the filter 'A = 12 and B is null'.
    StringBuffer filter = new StringBuffer(sParentFieldName1);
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
    return loadReturnFirst(session, parentBO, getLoadFields(), filter.toString(), txId);
  }


  public boolean isMatch(
    ImportNode srcNode,
    ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  { 
    // Both parents must compare equal; the second comparison runs only if the first passes.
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
             hmIdMap);
  }
}
