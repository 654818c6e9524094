package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.object.UDFType;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.tracking.ImportNodeTracker;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Map;

/**
 * Matches objects on two key fields. UDFType and FinancialPeriod get their own filters, and other
 * types compare both fields case-insensitively.
 */
public class UdfTypeImporter extends BaseImporter
{
  protected String firstField;
  protected String secondField;

  public UdfTypeImporter(String sObjectName,
                         String sFieldName1,
                         String sFieldName2,
                         String[] loadFields)
  {
    super(sObjectName, loadFields);
    this.firstField  = sFieldName1;
    this.secondField = sFieldName2;
    
    this.keyFields = new HashSet<String>();
    this.keyFields.add(sFieldName1);
    this.keyFields.add(sFieldName2);
  }
  
  /**
   * Explicit load fields take precedence; otherwise only the two key fields are loaded.
   */
  @Override
  public String[] getFields()
  {
    if (this.loadFields != null)
      return this.loadFields;
    else
      return new String[] { this.firstField, this.secondField };
  }

  @Override
  public MatchResult resolve(Session session,
                             ImportNodeTracker container,
                             BusinessObject parentBO,
                             ImportNode node,
                             RemoteTXId txId)
    throws BusinessObjectException, ServerException, NetworkException,
           XMLImporterException
  {
    String sValue1 = node.getValue(this.firstField);
    // Both key values must be present before any filter is built.
    requireNonEmpty(this.firstField, sValue1);
    if (this.objectName.equals("UDFType"))
    {
      // For UDFType the node holds the subject area as a number, which is converted to the enum's
      // value string for the filter.
      sValue1 = UDFSubjectArea.getUDFSubjectArea(Integer.parseInt(sValue1)).getValue();
    }
    
    String sValue2 = node.getValue(this.secondField);
    requireNonEmpty(this.secondField, sValue2);

    String sFilter = null;
    if (this.objectName.equals("UDFType"))
    {
      // Only non-calculated, non-conditional UDF types match. The second field is lowercased on
      // both sides, so "Cost" matches "COST".
      sFilter = this.firstField + " = " + quoteString(sValue1)
                + " and LOWER(" + this.secondField + ") = " + quoteString(sValue2.toLowerCase())
                + " and IsCalculated = 'N' and IsConditional = 'N'";
      
      @SuppressWarnings("unchecked")
      BOIterator<UDFType> boi =
        (BOIterator<UDFType>)this.helper.load(session, parentBO,
                                              getFields(), sFilter, null, null, txId);

      if (boi != null && boi.hasNext())
      {
        // When several rows match, only the first is used.
        UDFType udfType = boi.next();

        // copy the stored title onto the node.
        node.setValue("Title", udfType.getTitle());

        return new MatchResult(udfType, udfType.getObjectId());
      }
      else
        return null;
    }
    else if (this.objectName.equals("FinancialPeriod"))
      sFilter = toDateFilter(session, this.firstField, sValue1, false) +
        " and " + toDateFilter(session, this.secondField, sValue2, false);
    else
      sFilter = "LOWER(" + this.firstField + ") = "  + quoteString(sValue1.toLowerCase()) +
                " and LOWER(" + this.secondField + ") = " + quoteString(sValue2.toLowerCase());

    return findOneUnderParent(session, parentBO, getFields(), sFilter, txId);
  }

  /**
   * Use the information from the source node and destination node to
   * determine whether the source node represents the same business object
   * as the destination node.
   *
   * @param srcNode    the ImportNode to compare to the destination node.
   * @param dstNode    the ImportNode the source node should match.
   * @param boHelper   not used here.
   * @param hmIdMap    contains maps of ObjectId values of children being
   *                   imported to the ObjectId values of previously imported parent
   *                   ObjectId values.
   * @return true if the source node matches the destination node,
   *         false otherwise.
   */
  @Override
  public boolean matches(ImportNode srcNode,
                         ImportNode dstNode,
                         InternalBOHelper<? extends BusinessObject> boHelper,
                         Map<String, Map<String, String>> hmIdMap)
    throws XMLImporterException
  {
    // Both key fields must match; boHelper and hmIdMap are not used.
    return matchField(srcNode, dstNode, this.firstField) &&
           matchField(srcNode, dstNode, this.secondField);
  }
}
