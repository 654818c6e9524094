/*
 * Matches an import node to a stored object by a parent ID plus a name field and a code field. A
 * parent that the registry records as created by this import yields no match. Otherwise the parent
 * ID is translated through the registry and a clause is built with case-insensitive name and code.
 * For Calendar, the name field carries an integer CalendarType code. When IsDefault is supplied,
 * the Calendar is loaded directly and the node's IsDefault is adjusted to the stored calendar.
 * compareNodes checks the mapped parent ID, then the exact name and code.
 */
package com.pelsavia.integration.client.xml.importer.match;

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
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.Map;

/**
 * A ScopedMatchMaker matches BusinessObjects by a name field and a
 * code field within the scope of a parent object, whose ID is
 * translated through the import's ID map.
 * <p>
 */
public class ScopedMatchMaker extends AbstractMatchMaker
{
  /**
   * fkIdField is stored as idField and displayField as codeField. Only name and code become key
   * fields, yet the default match fields also include idField.
   */
  public ScopedMatchMaker(String boName, String objectType,
                          String fkIdField, String nameField,
                          String displayField, String[] matchFields) {
    super(boName, matchFields);
    this.objectType = objectType;
    idField = fkIdField;
    this.nameField = nameField;
    codeField = displayField;
    keyFields = new java.util.HashSet<String>();
    keyFields.add(nameField);
    keyFields.add(codeField);
  }

  @Override
  public String[] getMatchFields() {
    // if fields to match are explicitly defined, return them.  Otherwise,
    // use key fields.
    return matchFields != null ? matchFields :
        new String[] { idField, nameField, codeField };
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
    ObjectId fkId = ObjectId.fromString(node.getValue(idField));
    // A parent created by this import has nothing to match against;
    // otherwise the query uses the ID the parent was mapped to.
    if (registry.findCreatedId(objectType, fkId) != null)
      return null;
    // The registry's translated ID replaces the import's own ID in the clause.
    fkId = registry.findMatchedOrUpdatedId(objectType, fkId);
    String name = node.getValue(nameField);
    requireNonEmpty(nameField, name);
    String code = node.getValue(codeField);
    requireNonEmpty(codeField, code);
    // For fields N, C and P with values "Std", "X1" and parent 42, the clause becomes LOWER(N) =
    // 'std' and LOWER(C) = 'x1' and P = 42.
    StringBuilder clauseBuf = new StringBuilder();
    clauseBuf.append("LOWER(");
    clauseBuf.append(nameField);
    clauseBuf.append(") = ");
    if (boName.equals("Calendar")) {
      CalendarType ct = null;
      int typeCode = -1;
      try {
        // A non-numeric type code throws an importer exception naming the node's ObjectId.
        typeCode = Integer.parseInt(name);
      } catch (NumberFormatException e) {
        throw new com.pelsavia.integration.client.xml.importer.XMLImporterException("Invalid CalendarType on Calendar " +
                                                                                             node.getValue("ObjectId") +
                                                                                             ".");
      }
      ct = CalendarType.getCalendarType(typeCode);
      clauseBuf.append(quoteSql(ct.getValue().toLowerCase()));
    } else {
      clauseBuf.append(quoteSql(name.toLowerCase()));
    }
    clauseBuf.append(" and LOWER(");
    clauseBuf.append(codeField);
    clauseBuf.append(") = ");
    clauseBuf.append(quoteSql(code.toLowerCase()));
    clauseBuf.append(" and ");
    clauseBuf.append(idField);
    // A null translated ID makes the clause require a null parent. Otherwise the ID is appended
    // unquoted.
    if (fkId == null)
      clauseBuf.append(" is null");
    else {
      clauseBuf.append(" = ");
      clauseBuf.append(fkId.toString());
    }
    if (boName.equals("Calendar")) {
      String isDefault = node.getValue("IsDefault");
      if (isDefault != null) {
        PRequestOptions options =
          new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
                              Boolean.TRUE);
        // Uses a fixed field list so that Type and IsDefault are loaded for the checks below,
        // instead of getMatchFields.
        BOIterator i =
          boHelper.load(session, baseBO,
                        new String[] { "ObjectId", "ProjectObjectId",
                                       "Type", "Name", "IsDefault" },
                        clauseBuf.toString(), null, options, txId);
        if ((i == null) || !i.hasNext())
          return null;
        Calendar result = (Calendar)i.next();
        // When the stored global calendar is the default and the import says "0", the node is set
        // back to "1". A non-global calendar marked "1" is set to "0".
        if (result.getType().equals(CalendarType.GLOBAL)) {
          if (result.getIsDefault() && isDefault.trim().equals("0"))
            node.setValue("IsDefault", "1");
        } else {
          if (isDefault.trim().equals("1"))
            node.setValue("IsDefault", "0");
        }
        return new MatchResult(result, result.getObjectId());
      }
    }
    // Reached for non-Calendar types, or for a Calendar without an IsDefault value.
    return findInObject(session, baseBO,
                        getMatchFields(), clauseBuf.toString(), txId);
  }

  @Override
  public boolean compareNodes(ImportNode node,
                              ImportNode nodeInDb,
                              InternalBOHelper<? extends BusinessObject> boHelper,
                              Map<String, Map<String, String>> mappedValueMaps)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    // The parent ID is translated through the map keyed by objectType before comparison. Name and
    // code must then match exactly and case-sensitively, unlike the LOWER clause in match.
    return compareMappedField(node, nodeInDb, objectType, idField, mappedValueMaps) &&
           compareField(node, nodeInDb, nameField) && compareField(node,
                                                                                   nodeInDb,
                                                                                   codeField);
  }

  /**
   * Registry key for the parent type; also keys the mapped-value map in compareNodes.
   */
  protected String objectType;
  protected String idField;
  protected String nameField;
  protected String codeField;
}
