/*
 * Shared matching support for importers that decide whether an imported record already exists in
 * the database. Subclasses build filter text from node values with quoteString and toDateFilter.
 * They then load candidates through the object's business-object helper with findOneUnderParent,
 * findAllUnderParent or findOneInProject, and each of these passes the importer match-making
 * request option. The node-to-node helpers (matchParent, matchField, valuesMatch) compare two
 * import nodes instead, translating source parent ids through a per-object-type id map with
 * lookupMappedId. keyFields stays null unless a subclass fills it, and a null loadFields lets a
 * subclass's getFields supply its own default list.
 */
package com.pelsavia.integration.client.xml.importer.match;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.importer.XMLImporterException;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.XSDHelper;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseImporter implements ObjectImporter
{
  protected static XMLClientAccessor logger =
    XMLClientAccessor.getInstance(BaseImporter.class);

  protected String objectName;
  /**
   * Resolved once from the object name at construction; findOneUnderParent and findAllUnderParent
   * query candidates through it.
   */
  protected InternalBOHelper<? extends BusinessObject> helper;
  /**
   * When null, the subclasses' getFields return their own default field list instead.
   */
  protected String[] loadFields = null;
  /**
   * Null here; subclasses that match on one key field replace it with a one-element set, and
   * getUniqueFields hands it out as is.
   */
  protected Set<String> keyFields = null;
      
  public BaseImporter(String sObjectName, String[] loadFields)
  {
    objectName = sObjectName;
    helper = (InternalBOHelper)BOHelperMap.getBOHelper(sObjectName);
    this.loadFields = loadFields;
  }

  @Override
  public String[] getFields()
  {
    return loadFields;
  }
  
  @Override
  public Set<String> getUniqueFields()
  {
    return keyFields;
  }

  /**
   * The source parent id is first translated through hmIdMap, so an unmapped source id becomes
   * null and then matches only an empty or missing destination value. For example, source "12"
   * mapped to "4501" matches destination "4501", but if unmapped it matches only "" or null.
   */
  protected boolean matchParent(ImportNode node1, ImportNode node2,
      String sParentObjectName, String sParentFieldName,
      Map<String,Map<String,String>> hmIdMap) throws XMLImporterException
  {
    // text value of this field:
    String sSrcParentObjId = node1.getValue(sParentFieldName);

    // Look for DBID when object is created in this pass:
    if(sSrcParentObjId != null)
    {
      sSrcParentObjId = lookupMappedId(sParentObjectName, sSrcParentObjId, hmIdMap);
    }
    String sDstParentObjId = node2.getValue(sParentFieldName);
    
    return valuesMatch(sSrcParentObjId, sDstParentObjId);
  }
  
  /**
   * Both values must be present and non-empty or an XMLImporterException is raised; the comparison
   * is case-sensitive, while the resolve filters compare lowercased values.
   */
  protected boolean matchField(ImportNode node1, ImportNode node2,
      String sFieldName) throws XMLImporterException
  {
    String sSrcValue = node1.getValue(sFieldName);
    requireNonEmpty(sFieldName, sSrcValue);
    String sDstValue = node2.getValue(sFieldName);
    requireNonEmpty(sFieldName, sDstValue);
    return sSrcValue.equals(sDstValue);
  }

  /**
   * Wraps the escaped value in single quotes for use as a filter literal; null yields the empty
   * literal '' rather than the word null.
   */
  protected String quoteString(String value)
  {
    if(value == null)
      return "''";
    return '\'' + StrUtil.escapeSqlString(value) + '\'';
  }
  
  /**
   * Returns only the first object the project-scoped load yields, or null when there is none;
   * further candidates are ignored.
   */
  protected MatchResult findOneInProject(
      Session session, Project project,
      String[] fields, String sFilter, RemoteTXId txId)
        throws BusinessObjectException, ServerException,
      NetworkException, XMLImporterException
  {
    BOIterator iter = loadInProject(session, fields, project, sFilter, txId);

    if(iter != null && iter.hasNext())
    {
      BusinessObject bo = iter.next();
      return new MatchResult(bo, bo.getObjectId());
    }

    return null;
  }

  /**
  * Loads records in project scope with given fields.
  * The filter is restricted to the project's WBS.
  * @param session Session instance
  * @param flds Fields to load
  * @param project Project instance
  * @param sFilter String filter
  * @param txId Transaction containing records
  * @return BOI
  */
 private BOIterator loadInProject(Session session, String[] flds,
     Project project, String sFilter, RemoteTXId txId)
  throws BusinessObjectException, ServerException,
  NetworkException, XMLImporterException
          
 {
     BOIterator boi = null;
     
     InternalBOHelper<? extends BusinessObject> helper = (InternalBOHelper)BOHelperMap.getBOHelper(objectName);
     
     //Update the WHERE clause with a WBSObjectId or ParentObjectId for non-WBS
     //and WBS objects respectively.
     String wbsOidField = null;
     // WBS rows are scoped by their parent WBS column, all other objects by their WBS column, so
     // the scope column depends on the object type.
     if("WBS".equals(objectName) == true)
        wbsOidField = "ParentObjectId"; 
     else
        wbsOidField = "WBSObjectId";
     
     // The caller's filter is parenthesised so an OR inside it cannot widen the scope: WBS id 77
     // and filter LOWER(Name) = 'a' give "WBSObjectId = 77 and (LOWER(Name) = 'a')".
     if(sFilter != null && sFilter.equals("") == false)
         sFilter = wbsOidField + " = " + project.getWBSObjectId() + " and (" + sFilter + ")" ;
     else
         sFilter = wbsOidField + " = " + project.getWBSObjectId();
     
     if(helper != null)
     {
       PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
       boi = helper.load(session, project, flds, sFilter, null, opts, txId);
     }
     else
     {
         // An object type without a registered helper fails here with an exception instead of
         // yielding a null result.
         throw new XMLImporterException("MatchMaker.issueProjectLevelLoad does not support" +
             " loading " + objectName + ".");
     }
      
    return boi;
}
  

  protected MatchResult findOneUnderParent(
      Session session, BusinessObject parentBO,
      String[] fields, String sFilter, RemoteTXId txId)
  throws BusinessObjectException, ServerException,
  NetworkException, XMLImporterException
  {
    PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator iter = helper.load(session, parentBO,
        fields, sFilter, null, opts, txId);
    if(iter != null && iter.hasNext())
    {
      BusinessObject bo = iter.next();
      return new MatchResult(bo, bo.getObjectId());
    }
    return null;
  }

  /**
   * Collects every loaded candidate in load order; returns null, not an empty array, when nothing
   * is found, so callers must check for null.
   */
  protected MatchResult[] findAllUnderParent(
      Session session, BusinessObject parentBO,
      String[] fields, String sFilter, RemoteTXId txId)
  throws BusinessObjectException, ServerException,
  NetworkException, XMLImporterException
  {
    PRequestOptions opts = new PRequestOptions(PRequestOptionItem.IMPORTER_MATCH_MAKING, Boolean.TRUE);
    BOIterator iter = helper.load(session, parentBO,
        fields, sFilter, null, opts, txId);
    
    if(iter != null && iter.hasNext())
    {
      List<MatchResult> options = new ArrayList<MatchResult>();
      while(iter.hasNext())
      {
        BusinessObject bo = iter.next();
        options.add(new MatchResult(bo, bo.getObjectId()));
      }
      return options.toArray(
          new MatchResult[options.size()]);
    }
    return null;
  }

  protected boolean valuesMatch(String obj1, String obj2)
  {
    // Null and the empty string count as the same missing value. Two missing values match, and a
    // missing first value never matches a present second one. A present first value must equal the
    // second exactly, so ("", null) is true, while (null, "x") and ("x", null) are false.
    if((obj1 == null || obj1.equals("")) && (obj2 == null || obj2.equals("")))
      return true;
    if(obj1 == null || obj1.equals(""))
      return false;
    return obj1.equals(obj2);
  }
  
  protected void requireValue(String sFieldName, String sValue) throws XMLImporterException
  {
    if(sValue == null)
      throw new XMLImporterException(sFieldName + " must be specified to import " +
          objectName + " objects.");
  }

  /**
   * A null value is reported by requireValue first, so the length check below never sees null.
   */
  protected void requireNonEmpty(String sFieldName, String sValue) throws XMLImporterException
  {
    requireValue(sFieldName, sValue);
    if(sValue.length() == 0)
      throw new XMLImporterException("Field " +  sFieldName + " on " + objectName +
          " may not be zero length.");
  }

  /**
   * Forms an equality filter on a date field, with the date value truncated
   * to the day at 00:00:00.
   * @param session Session instance
   * @param sFieldName field to filter on
   * @param sValue date value
   * @param bIgnoreDay boolean indicates if day in date value should be ignored
   * @return String
   * @throws XMLImporterException
   */
  protected  String toDateFilter(Session session, String sFieldName, String sValue, boolean bIgnoreDay) throws XMLImporterException
  {
    if(sValue == null)
    {
      throw new XMLImporterException("Field " + sFieldName +  
          " in business object " + objectName + " must be specified.");    
    }

    // Trimming lets padded values parse, and a whitespace-only value becomes empty and is rejected
    // as not a valid date.
    sValue = sValue.trim();
    if(sValue.length() == 0)
    {
      throw new XMLImporterException("Field " + sFieldName + 
          " in business object " + objectName + " must be a valid date.");    
    }

    Date date = null;
    try
    {
      date = XSDHelper.getDateFromString(sValue);
    }
    catch(BusinessObjectException ex)
    {
      throw new XMLImporterException("Invalid date value for field " + 
          sFieldName + " in business object " + objectName + ": " + sValue);    
    }

    Calendar cal = new GregorianCalendar();
    cal.setTime(date);

    // A fresh calendar starts at the current time; the set call below overwrites year through
    // second, and the millisecond reset after it is needed because set leaves milliseconds
    // untouched.
    Calendar newCal = new GregorianCalendar();
    
    int iYear = cal.get(Calendar.YEAR);
    int iMonth = cal.get(Calendar.MONTH);
    // With bIgnoreDay the day is forced to 1, so a value on day 17 becomes day 1 of the same month
    // and year at 00:00:00.000.
    int iDay = bIgnoreDay ? 1 : cal.get(Calendar.DAY_OF_MONTH);
    //use the 0 clock date/time
    //remember iMonth starts with 0 (Jan = 0)
    newCal.set(iYear,iMonth,iDay,0, 0, 0);
    newCal.set(Calendar.MILLISECOND, 0);
    
    // The literal's format is chosen by the session's database type, so the same date can produce
    // different filter text on different databases.
    return sFieldName + " = " + DBDateFormatter.getDBLiteralDateString(newCal.getTime(), session.getDatabaseType());   
  }    

  protected String lookupMappedId(String sObjectName, String srcOid,
      Map<String,Map<String,String>> hmIdMap)
  {
    if(srcOid == null)
      return null;
    // hmIdMap is keyed by object name and then by source id. A missing type map or a missing entry
    // yields null, just as a null id does.
    Map<String,String> map = hmIdMap.get(sObjectName);
    if(map == null)
      return null;
    return map.get(srcOid);
  }
  
  /** The value of the field of the loaded object, in the string form its helper gives. */
  protected static String getValue(BusinessObject bo, String sFieldName) throws BusinessObjectException
  {
    // The helper is chosen by the object's runtime class, not by objectName, so this works for any
    // loaded object type.
    return BOHelperMap.getBOHelper(bo.getClass()).getValue(bo, sFieldName);
  }

  /**
   * Merges two field lists without duplicates or null entries. Either array may be null, and two
   * null arrays give an empty array. Order is not kept because the result comes from a HashSet.
   */
  public static String[] unionFields(String[] aFld1, String[] aFld2)
  {
    Set<String> set = new HashSet<String>();
    if(aFld1 != null)
    {
      for(int i = 0 ; i < aFld1.length ; i++)
      {
        String s = aFld1[i];
        if(s != null)
          set.add(s);
      }
    }
    if(aFld2 != null)
    {
      for(int i = 0 ; i < aFld2.length ; i++)
      {
        String s = aFld2[i];
        if(s != null)
          set.add(s);
      }
    }
    return set.toArray(
        new String[set.size()]);
  }
}
