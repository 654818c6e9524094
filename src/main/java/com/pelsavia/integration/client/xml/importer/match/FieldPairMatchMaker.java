/*
 * Matches an import node to an object under baseBO by two fields whose values must both be present
 * and non-empty. UDFType is matched on its subject area code, converted to the area's value, plus
 * a case-insensitive second field restricted to non-calculated, non-conditional types. It is
 * loaded directly, and the stored Title is copied back onto the node. FinancialPeriod uses
 * day-level date equality on both fields. Any other type compares both fields case-insensitively.
 * compareNodes requires exact equality of both fields.
 */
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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

public class FieldPairMatchMaker extends AbstractMatchMaker
{
  /**
   * The two fields become the key fields. matchFields may be null.
   */
  public FieldPairMatchMaker(String boName, String field1, String field2, String[] matchFields) {
    super(boName, matchFields);
    this.firstField = field1;
    this.secondField = field2;
    keyFields = new java.util.HashSet<String>();
    keyFields.add(firstField);
    keyFields.add(secondField);
  }

  /**
   * Builds a new two-element array on each call when no explicit match fields were given.
   */
  @Override
  public String[] getMatchFields() {
    // if fields to match are explicitly defined, return them.  Otherwise,
    // use key fields.
    return matchFields != null ? matchFields :
        new String[] { firstField, secondField };
  }

  @Override
  public MatchResult match(Session session,
                           ImportNodeRegistry registry,
                           BusinessObject baseBO,
                           ImportNode node,
                           RemoteTXId txId)
    throws BusinessObjectException,
      ServerException,
      NetworkException,
      com.pelsavia.integration.client.xml.importer.XMLImporterException {
    String field1Value = node.getValue(firstField);
    requireNonEmpty(firstField, field1Value);
    // For UDFType the first field must hold an integer subject area code. A non-numeric value
    // throws NumberFormatException rather than an importer exception.
    if (boName.equals("UDFType"))
      field1Value =
          UDFSubjectArea.getUDFSubjectArea(Integer.parseInt(field1Value)).getValue();
    String field2Value = node.getValue(secondField);
    requireNonEmpty(secondField, field2Value);

    String clause = null;

    if (boName.equals("UDFType")) {
      // For fields A and B with values x and "Cost", this gives A = 'x' and LOWER(B) = 'cost' and
      // IsCalculated = 'N' and IsConditional = 'N'.
      clause = firstField + " = " + quoteSql(field1Value) + " and " +
               "LOWER(" + secondField + ") = " +
               quoteSql(field2Value.toLowerCase()) +
               " and IsCalculated = 'N' and IsConditional = 'N'";
      // Loads directly with null request options, unlike findInObject, so the importer
      // match-making option is not set here.
      BOIterator i =
        boHelper.load(session, baseBO, getMatchFields(), clause,
                      null, null, txId);
      if ((i == null) || !i.hasNext())
        return null;
      UDFType result = (UDFType)i.next();
      // Take over the title as it is stored in the database.
      node.setValue("Title", result.getTitle());
      return new MatchResult(result, result.getObjectId());
    }

    if (boName.equals("FinancialPeriod")) {
      // dateClause returns whole "field = literal" clauses, so both variables now hold conditions
      // rather than raw values.
      field1Value = dateClause(session, firstField, field1Value, false);
      field2Value = dateClause(session, secondField, field2Value, false);
      clause = field1Value + " and " + field2Value;
    } else {
      // LOWER on the column and a lowercased literal make both comparisons case-insensitive, e.g.
      // values "Abc" and "Q1" give LOWER(A) = 'abc' and LOWER(B) = 'q1'.
      clause = "LOWER(" + firstField + ") = " + quoteSql(field1Value.toLowerCase()) +
               " and LOWER(" + secondField + ") = " + quoteSql(field2Value.toLowerCase());
    }
    return findInObject(session, baseBO,
                        getMatchFields(), clause, txId);
  }

  @Override
  public boolean compareNodes(ImportNode node,
                              ImportNode nodeInDb,
                              InternalBOHelper<? extends BusinessObject> boHelper,
                              Map<String, Map<String, String>> mappedValueMaps)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    // Short-circuits on the first field. A missing or empty value on either node throws instead of
    // returning false.
    return compareField(node, nodeInDb, firstField) && compareField(node,
                                                                                       nodeInDb,
                                                                                       secondField);
  }

  protected String firstField;
  protected String secondField;
}
