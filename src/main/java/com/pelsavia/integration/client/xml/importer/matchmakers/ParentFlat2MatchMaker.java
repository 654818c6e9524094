/*
 * Matches an imported record to an existing one under the same parent when either of two text
 * fields matches case-insensitively. findMatch returns null for a parent created during this
 * import; otherwise it filters on the resolved parent id and an OR of the two fields. After a
 * match, it overwrites both field values in the import node with those of the matched object.
 * isMatch, which compares two import nodes, is stricter and requires the parent and both fields to
 * agree.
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

import java.util.HashSet;
import java.util.Map;

public class ParentFlat2MatchMaker extends AbstractMatchMaker
{
  protected String sFieldName1;
  protected String sFieldName2;

  protected String sParentObjectName;
  protected String sParentFieldName;


  public ParentFlat2MatchMaker(
    String sObjectName,
    String sParentObjectName,
    String sParentFieldName,
    String sFieldName1,
    String sFieldName2,
    String[] loadFields)
  {
    super(sObjectName, loadFields);

    this.sParentObjectName = sParentObjectName;
    this.sParentFieldName = sParentFieldName;
    this.sFieldName1 = sFieldName1;
    this.sFieldName2 = sFieldName2;

    // Both text fields are registered in the inherited m_stringMatchFields set.
    m_stringMatchFields = new HashSet<String>();
    m_stringMatchFields.add(sFieldName1);
    m_stringMatchFields.add(sFieldName2);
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

    return new String[]{sParentFieldName, sFieldName1, sFieldName2};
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
    String sParentObjId = node.getValue(sParentFieldName);
    ObjectId parentObjId = ObjectId.fromString(sParentObjId);
    ObjectId objId = container.getObjectIdCreated(sParentObjectName, parentObjId);
    if (objId != null)
    {
      return null;
    }
    // A parent that was neither created nor matched leaves objId null, which filters for records
    // without a parent.
    objId = container.getObjectIdMatchedOrUpdated(sParentObjectName, parentObjId);

    String sValue1 = node.getValue(sFieldName1);
    checkForValidValue(sFieldName1, sValue1);
    String sValue2 = node.getValue(sFieldName2);
    checkForValidValue(sFieldName2, sValue2);

    // The parentheses keep the OR from binding to the parent clause, giving for example
    // "(LOWER(F1) = 'a' or LOWER(F2) = 'b') and P = 7".
    StringBuilder filter = new StringBuilder("(LOWER(");
    filter.append(sFieldName1);
    filter.append(") = ");
    filter.append(quoteSqlString(sValue1.toLowerCase()));

    filter.append(" or LOWER(");
    filter.append(sFieldName2);
    filter.append(") = ");
    filter.append(quoteSqlString(sValue2.toLowerCase()));
    filter.append(")");

    filter.append(" and ");
    filter.append(sParentFieldName);
    if (objId == null)
    {
      filter.append(" is null");
    }
    else
    {
      filter.append(" = ");
      filter.append(objId.toString());
    }

    MatchOptions mo = loadReturnFirst(session, parentBO, getLoadFields(), filter.toString(), txId);
    // Copying the stored values back aligns the node with the matched object; for example, a node
    // with F1 'x' and F2 'Y1' that matches a record whose F1 is 'z' and F2 is 'y1' ends up with F1
    // 'z' and F2 'y1'.
    if (mo != null)
    {
      BusinessObject bo = mo.getBusinessObject();
      sValue1 = boHelper.getValue(bo, sFieldName1);
      node.setValue(sFieldName1, sValue1);
      sValue2 = boHelper.getValue(bo, sFieldName2);
      node.setValue(sFieldName2, sValue2);
    }
    return mo;
  }


  public boolean isMatch(
    ImportNode srcNode,
    ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    return compareParent(
             srcNode,
             dstNode,
             sParentObjectName,
             sParentFieldName,
             hmIdMap)
           &&
           compareFlat(srcNode, dstNode, sFieldName1) &&
           compareFlat(srcNode, dstNode, sFieldName2);
  }
}
