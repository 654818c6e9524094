/*
 * Base for the importer's match makers. Subclasses implement match, which builds a where-clause
 * from an import node's values and loads a stored object. They also implement compareNodes, which
 * checks an import node against a node read from the database. The constructor resolves the helper
 * for boName once. findInObject and findAllInObject load through that helper under a parent
 * object, with the importer match-making request option set. The remaining helpers validate field
 * values, quote literals, build date equality clauses and translate mapped IDs. keyFields stays
 * null here until a subclass fills it in.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMatchMaker implements MatchMaker
{
  /**
   * boHelper is looked up once from BOHelperMap by boName and cast. requiredIntFields is kept as
   * matchFields and may be null, in which case the subclasses shown fall back to their key fields.
   */
  public AbstractMatchMaker(String boName, String[] requiredIntFields) {
    this.boName = boName;
    this.boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(boName);
    this.matchFields = requiredIntFields;
  }

  /**
   * The implementations in this package return null when no stored object satisfies the clause,
   * and a MatchResult for the first loaded object otherwise.
   */
  public abstract MatchResult match(Session session,
                                    ImportNodeRegistry registry,
                                    BusinessObject baseBO,
                                    ImportNode node,
                                    RemoteTXId txId)
    throws BusinessObjectException,
      ServerException,
      NetworkException,
      com.pelsavia.integration.client.xml.importer.XMLImporterException;

  public abstract boolean compareNodes(ImportNode node,
                                       ImportNode nodeInDb,
                                       InternalBOHelper<? extends BusinessObject> boHelper,
                                       Map<String, Map<String, String>> mappedValueMaps)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException;

  public String[] getMatchFields() {
    return matchFields;
  }

  /**
   * Returns null unless a subclass constructor has assigned keyFields.
   */
  public java.util.Set<String> getKeyFields() {
    return keyFields;
  }

  /**
   * Translates the import value of fkIdField through the map registered under fieldName, then
   * compares it with the untranslated database value. For example, import "12" mapped to "340"
   * matches a database value of "340". A missing map or entry yields null, which stringsMatch
   * treats like empty, so it then matches only a null or empty database value.
   */
  protected boolean compareMappedField(ImportNode node,
                                       ImportNode nodeInDb,
                                       String fieldName,
                                       String fkIdField,
                                       Map<String, Map<String, String>> mappedValueMaps)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    String value = node.getValue(fkIdField);
    if (value != null)
      value = lookupMapped(fieldName, value, mappedValueMaps);
    return stringsMatch(value, nodeInDb.getValue(fkIdField));
  }

  /**
   * Both values must be non-null and non-empty or an XMLImporterException is thrown rather than
   * false returned. The comparison is exact and case-sensitive, unlike the LOWER(...) clauses that
   * the subclasses' match methods build.
   */
  protected boolean compareField(ImportNode node,
                                 ImportNode nodeInDb,
                                 String fieldName)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    String value = node.getValue(fieldName);
    requireNonEmpty(fieldName, value);
    String nodeInDbValue = nodeInDb.getValue(fieldName);
    requireNonEmpty(fieldName, nodeInDbValue);
    return value.equals(nodeInDbValue);
  }

  /**
   * Null becomes the empty literal ''. Any other string is passed through StrUtil.escapeSqlString
   * and wrapped in single quotes, ready to be concatenated into a clause.
   */
  protected String quoteSql(String s) {
    if (s == null)
      return "''";
    return "'" + com.pelsavia.common.StrUtil.escapeSqlString(s) + "'";
  }

  /**
   * Only the first object the iterator yields is used. A null or exhausted iterator gives null
   * rather than a result.
   */
  protected MatchResult findInProject(Session session,
                                      Project project,
                                      String[] matchFields,
                                      String clause,
                                      RemoteTXId txId)
    throws BusinessObjectException,
           ServerException,
           NetworkException,
           com.pelsavia.integration.client.xml.importer.XMLImporterException {
    BOIterator i = loadInProject(session, matchFields, project, clause,
                                 txId);
    if ((i == null) || !i.hasNext())
      return null;
    BusinessObject bo = i.next();
    return new MatchResult(bo, bo.getObjectId());
  }

  /**
   * The project condition comes first. A caller clause is wrapped in parentheses, so an "or"
   * inside it cannot widen the search beyond the project. For example, project WBS id 77 and
   * clause "Name = 'a'" give "WBSObjectId = 77 and (Name = 'a')". An empty or null clause leaves
   * only the project condition.
   */
  private BOIterator loadInProject(Session session,
                                   String[] matchFields,
                                   Project project,
                                   String clause,
                                   RemoteTXId txId)
    throws BusinessObjectException,
           ServerException,
           NetworkException,
           com.pelsavia.integration.client.xml.importer.XMLImporterException {
    // This looks the helper up again from boName instead of using the boHelper field. A null
    // result leads to the exception at the end.
    InternalBOHelper boHelper =
      (InternalBOHelper)BOHelperMap.getBOHelper(boName);
    String projIdField;
    // WBS objects are scoped through ParentObjectId. Every other type is scoped through
    // WBSObjectId, and both are compared with the project's WBSObjectId.
    if ("WBS".equals(boName)) {
      projIdField = "ParentObjectId";
    } else {
      projIdField = "WBSObjectId";
    }
    String c;
    if ((clause == null) ||
        clause.equals(""))
      c = projIdField + " = " + project.getWBSObjectId();
    else
      c = projIdField + " = " + project.getWBSObjectId() +
          " and (" + clause + ")";
    if (boHelper != null) {
      PRequestOptions options =
        new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
                            Boolean.TRUE);
      return boHelper.load(session, project,
                                       matchFields, c, null,
                                       options, txId);
    }
    throw new com.pelsavia.integration.client.xml.importer.XMLImporterException("MatchMaker.issueProjectLevelLoad does not support loading " +
                                                                                                            boName + ".");
  }

  /**
   * Loads through the boHelper field resolved in the constructor, so boName must have a registered
   * helper. Only the first loaded object is returned, and null is returned when nothing loads.
   */
  protected MatchResult findInObject(Session session,
                                     BusinessObject parentObject,
                                     String[] matchFields,
                                     String clause,
                                     RemoteTXId txId)
    throws BusinessObjectException,
           ServerException,
           NetworkException,
           com.pelsavia.integration.client.xml.importer.XMLImporterException {
    PRequestOptions options =
      new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
                          Boolean.TRUE);
    BOIterator i =
      (BOIterator)boHelper.load(session, parentObject, matchFields,
                                clause, null, options, txId);
    if ((i == null) || !i.hasNext())
      return null;
    BusinessObject bo = i.next();
    return new MatchResult(bo, bo.getObjectId());
  }

  /**
   * Returns null, not an empty array, when nothing loads. Otherwise there is one MatchResult per
   * loaded object, in iterator order.
   */
  protected MatchResult[] findAllInObject(Session session,
                                          BusinessObject parentObject,
                                          String[] matchFields,
                                          String clause,
                                          RemoteTXId txId)
    throws BusinessObjectException,
           ServerException,
           NetworkException,
           com.pelsavia.integration.client.xml.importer.XMLImporterException {
    PRequestOptions options =
      new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING,
                          Boolean.TRUE);
    BOIterator i =
      (BOIterator)boHelper.load(session, parentObject,
                                matchFields, clause, null, options, txId);
    if ((i == null) || !i.hasNext())
      return null;
    List l = new ArrayList();
    while (i.hasNext()) {
      BusinessObject bo = i.next();
      MatchResult r = new MatchResult(bo, bo.getObjectId());
      l.add(r);
    }
    return (MatchResult[])l.toArray(new MatchResult[l.size()]);
  }

  /**
   * Two nulls are equal and a null first value equals nothing else. Otherwise the result is
   * o1.equals(o2).
   */
  protected boolean valuesEqual(Object o1, Object o2) {
    if ((o1 == null) && (o2 == null))
      return true;
    if (o1 == null)
      return false;
    return o1.equals(o2);
  }

  protected boolean stringsMatch(String s1, String s2) {
    // Null and zero-length strings match each other
    if (((s1 == null) || s1.equals("")) &&
        ((s2 == null) || s2.equals("")))
      return true;
    // Reaching here means s2 is non-empty, so an empty or null s1 cannot match it. Non-empty
    // values are compared case-sensitively.
    if ((s1 == null) || s1.equals(""))
      return false;
    return s1.equals(s2);
  }

  /**
   * Rejects only null; an empty string passes, so use requireNonEmpty when length matters.
   */
  protected void requireValue(String fieldName,
                              String value)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    if (value == null)
      throw new com.pelsavia.integration.client.xml.importer.XMLImporterException(fieldName +
                                                                                           " must be specified to import " +
                                                                                           boName +
                                                                                           " objects.");
  }

  protected void requireNonEmpty(String fieldName,
                                 String value)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    // The null check must run first so that length() is never called on null.
    requireValue(fieldName, value);
    if (value.length() == 0)
      throw new com.pelsavia.integration.client.xml.importer.XMLImporterException("Field " +
                                                                                           fieldName +
                                                                                           " on " +
                                                                                           boName +
                                                                                           " may not be zero length.");
  }

  /**
   * Returns a complete "dateKey = <literal>" clause, not just the literal. The value is trimmed
   * and parsed by XSDHelper, then truncated to midnight in the default time zone. With monthLevel
   * true, a value on the 17th at 10:30 becomes the 1st of that month at 00:00:00.000; with false,
   * it becomes the 17th at 00:00:00.000.
   */
  protected String dateClause(Session session,
                              String dateKey,
                              String value,
                              boolean monthLevel)
    throws com.pelsavia.integration.client.xml.importer.XMLImporterException {
    if (value == null)
      throw new com.pelsavia.integration.client.xml.importer.XMLImporterException("Field " +
                                                                                           dateKey +
                                                                                           " in business object " +
                                                                                           boName +
                                                                                           " must be specified.");
    String dateString = value.trim();
    if (dateString.length() == 0)
      throw new com.pelsavia.integration.client.xml.importer.XMLImporterException("Field " +
                                                                                           dateKey +
                                                                                           " in business object " +
                                                                                           boName +
                                                                                           " must be a valid date.");
    java.sql.Date date = null;
    try {
      // A parse failure is rethrown as an importer exception that carries the offending text; the
      // original exception is not chained.
      date = com.pelsavia.integration.util.XSDHelper.getDateFromString(dateString);
    } catch (com.pelsavia.integration.client.bo.BusinessObjectException e) {
      throw new com.pelsavia.integration.client.xml.importer.XMLImporterException("Invalid date value for field " +
                                                                                           dateKey +
                                                                                           " in business object " +
                                                                                           boName +
                                                                                           ": " +
                                                                                           dateString);
    }
    Calendar c = new GregorianCalendar();
    c.setTime(date);
    // A new GregorianCalendar starts at the current time, and set(...) replaces only year through
    // second. Without the millisecond reset below, the current milliseconds would leak into the
    // compared value.
    Calendar newDate_temp = new GregorianCalendar();
    newDate_temp.set(c.get(Calendar.YEAR),
                              c.get(Calendar.MONTH),
                              monthLevel ? 1 :
                                           c.get(Calendar.DAY_OF_MONTH),
                              0, 0, 0);
    Calendar newDate = newDate_temp;
    newDate.set(Calendar.MILLISECOND, 0);
    // The literal's format depends on the session's database type.
    return dateKey +
           " = " +
           com.pelsavia.common.bo.DBDateFormatter.getDBLiteralDateString(newDate.getTime(),
                                                                                          session.getDatabaseType());
  }

  /**
   * Returns null when the value is null, when no map exists for fieldName, or when the value has
   * no entry. mappedValueMaps itself must not be null.
   */
  protected String lookupMapped(String fieldName,
                                String value,
                                Map<String, Map<String, String>> mappedValueMaps) {
    if (value == null)
      return null;
    Map<String, String> m = mappedValueMaps.get(fieldName);
    if (m == null)
      return null;
    return m.get(value);
  }

  /**
   * Null arrays and null entries are skipped and duplicates collapse. Because a HashSet collects
   * them, the order of the result is not tied to the inputs. Two null arrays give an empty array.
   */
  public static String[] unionOf(String[] fields1,
                                 String[] fields2) {
    Set<String> allFields = new HashSet<String>();
    if (fields1 != null)
      for (int i = 0; i < fields1.length; ++i)
        if (fields1[i] != null)
          allFields.add(fields1[i]);
    if (fields2 != null)
      for (int i = 0; i < fields2.length; ++i)
        if (fields2[i] != null)
          allFields.add(fields2[i]);
    return allFields.toArray(new String[allFields.size()]);
  }

  protected static com.pelsavia.integration.client.xml.XMLAccessProvider logger =
    com.pelsavia.integration.client.xml.XMLAccessProvider.getInstance(AbstractMatchMaker.class);

  /**
   * Selects the helper and is also tested by subclasses for type-specific matching rules.
   */
  protected String boName;
  protected InternalBOHelper<? extends BusinessObject> boHelper;
  /**
   * May be null, meaning getMatchFields should derive the fields from the key fields.
   */
  protected String[] matchFields = null;
  /**
   * Fields that identify an object; assigned by subclass constructors.
   */
  protected java.util.Set<String> keyFields = null;
}
