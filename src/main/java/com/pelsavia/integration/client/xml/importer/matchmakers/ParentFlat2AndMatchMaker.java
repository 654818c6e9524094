/*
 * Matches an imported record to an existing one by a parent reference and two text fields, all of
 * which must match. findMatch returns null when the parent was created during this import;
 * otherwise it builds a case-insensitive filter on both fields plus the resolved parent id and
 * runs it through loadReturnFirst. Calendar records are handled apart: the first field is a
 * numeric calendar type compared by its enum value, and when the node carries IsDefault the
 * calendar is loaded directly so that flag can be adjusted before the match is returned. isMatch
 * compares two import nodes on the parent and both fields.
 */
package com.pelsavia.integration.client.xml.importer.matchmakers;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.CalendarType;
import com.pelsavia.integration.client.bo.object.Calendar;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.containers.ReferenceContainer;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

public class ParentFlat2AndMatchMaker extends AbstractMatchMaker
{
  protected String sFieldName1;
  protected String sFieldName2;

  protected String sParentObjectName;
  protected String sParentFieldName;


  public ParentFlat2AndMatchMaker(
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
    // No object type is exempt here: a parent created in this import always means no match.
    if (objId != null)
    {
      return null;
    }
    objId = container.getObjectIdMatchedOrUpdated(sParentObjectName, parentObjId);

    String sValue1 = node.getValue(sFieldName1);
    checkForValidValue(sFieldName1, sValue1);
    String sValue2 = node.getValue(sFieldName2);
    checkForValidValue(sFieldName2, sValue2);

    StringBuilder sbFilter = new StringBuilder();
    // For Calendar, the node holds the type as an integer code, which CalendarType.getCalendarType
    // maps to an enum whose lowercased value is compared directly.
    if (sObjectName.equals("Calendar"))
    {
      sbFilter.append(sFieldName1);
      sbFilter.append(" = "); //Type field is compared without LOWER()
      int iCalendarType = -1;
      try
      {
        iCalendarType = Integer.parseInt(sValue1);
      }
      catch(NumberFormatException e)
      {
        // A non-numeric type aborts this node with an exception naming the node's ObjectId.
        throw new XMLImporterException("Invalid CalendarType on Calendar " + node.getValue("ObjectId") + ".");
      }
      CalendarType tmp = CalendarType.getCalendarType(iCalendarType);
      sbFilter.append(quoteSqlString(tmp.getValue().toLowerCase()));
    }
    else
    {
      // LOWER on the column and toLowerCase on the value make the comparison case-insensitive.
      sbFilter.append("LOWER(");
      sbFilter.append(sFieldName1);
      sbFilter.append(") = ");
      sbFilter.append(quoteSqlString(sValue1.toLowerCase()));
    }

    sbFilter.append(" and ");

    sbFilter.append("LOWER(");
    sbFilter.append(sFieldName2);
    sbFilter.append(") = ");
    sbFilter.append(quoteSqlString(sValue2.toLowerCase()));

    sbFilter.append(" and ");
    sbFilter.append(sParentFieldName);
    if (objId == null)
    {
      sbFilter.append(" is null");
    }
    else
    {
      sbFilter.append(" = ");
      sbFilter.append(objId.toString());
    }

    if (sObjectName.equals("Calendar"))
    {
      // Without an IsDefault value, a Calendar falls through to the common loadReturnFirst path
      // below.
      String sValue = node.getValue("IsDefault");
      if (sValue != null)
      {
        // The load is flagged with IMPORTER_MATCH_MAKING and requests Type and IsDefault, so the
        // stored default flag can be read.
        PRequestOptions opts = new PRequestOptions(
          PRequestOptionItem.IMPORTER_MATCH_MAKING,
          Boolean.TRUE);
        BOIterator boi = boHelper.load(
          session,
          parentBO,
          new String[]{"ObjectId", "ProjectObjectId", "Type", "Name", "IsDefault"},
          sbFilter.toString(),
          null,
          opts,
          txId);
        if (boi != null && boi.hasNext())
        {
          Calendar cal = (Calendar)boi.next();

          // Adjust the imported IsDefault flag: a default global calendar stays
          // default, and a non-global calendar is never made default
          CalendarType origType = cal.getType();
          // For example, importing IsDefault 0 onto a stored global calendar that is already
          // default rewrites the node to 1, and importing 1 onto a non-global calendar rewrites it
          // to 0.
          if (origType.equals(CalendarType.GLOBAL))
          {
            if (cal.getIsDefault() && sValue.trim().equals("0"))
            {
              node.setValue("IsDefault", "1");
            }
          }
          else
          {
            if (sValue.trim().equals("1"))
            {
              node.setValue("IsDefault", "0");
            }
          }

          // Only the first loaded calendar is used; when there are no candidates, the result is
          // null.
          return new MatchOptions(cal, cal.getObjectId());
        }
        else
        {
          return null;
        }
      }
    }

    return loadReturnFirst(session, parentBO, getLoadFields(), sbFilter.toString(), txId);
  }


  public boolean isMatch(
    ImportNode srcNode,
    ImportNode dstNode,
    InternalBOHelper<? extends BusinessObject> boHelper,
    Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    // The parent comparison runs first, and the flat field checks run only if it passes.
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
