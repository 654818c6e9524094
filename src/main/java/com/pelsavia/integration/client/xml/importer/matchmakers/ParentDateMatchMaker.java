/*
 * Matches an imported record to an existing one by one parent reference plus a date field.
 * findMatch resolves the parent through the ReferenceContainer, converts the node's XSD date text
 * to the database date format, and filters on both. isMatch compares two import nodes on the
 * parent through the id map and on the date field as a flat value.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.Map;

public class ParentDateMatchMaker extends AbstractMatchMaker
{
  /**
   * Name of the date field that must match exactly alongside the parent.
   */
  protected String sFieldName;
  protected String sParentObjectName;
  protected String sParentFieldName;

  public ParentDateMatchMaker(
    String sObjectName,
    String sParentObjectName,
    String sParentFieldName,
    String sFieldName,
    String[] loadFields)
  {
    super(sObjectName, loadFields);

    this.sParentObjectName = sParentObjectName;
    this.sParentFieldName = sParentFieldName;
    this.sFieldName = sFieldName;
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

    // Default load fields are the parent column, then the date column.
    return new String[]{sParentFieldName, sFieldName};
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
    // A parent created during this import means no match, except for ResourceRate, which keeps the
    // created id and filters on it.
    if (objId != null && !sObjectName.equals("ResourceRate"))
    {
      return null;
    }
    // Otherwise the id comes from the matched-or-updated parents, and it stays null when the
    // parent was neither, giving an 'is null' clause.
    if (objId == null)
    {
      objId = container.getObjectIdMatchedOrUpdated(sParentObjectName, parentObjId);
    }

    String sValue = node.getValue(sFieldName);
    checkForValidValue(sFieldName, sValue);
    // The value is parsed as an XSD date and reformatted by DBDateFormatter, so the filter
    // compares in the database's date syntax.
    Date date = XSDHelper.getDateFromString(sValue);
    String sDateValue = DBDateFormatter.getDBDateString(date);

    // The filter puts the date first and the parent second, for example '<date field> = <db date>
    // and <parent field> = 42'.
    StringBuilder filter = new StringBuilder();
    filter.append(sFieldName);
    filter.append(" = ");
    filter.append(sDateValue);
    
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

    return loadReturnFirst(session, parentBO, getLoadFields(), filter.toString(), txId);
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
           compareFlat(srcNode, dstNode, sFieldName);

  }
}
