package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSSpendingPlanExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * EPS spending plans.
*/
public class EPSSpendingPlan extends BusinessObject
{
  // constructor
  /*
   * Constructor used to setup the business object definition.
  */
  public EPSSpendingPlan(Session session)
  {
    super(session,com.pelsavia.bo.schema.def.EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF);
  }

  // constructor with objectIds
  /*
   * Constructor for the object with the given objectId.
  */
  public EPSSpendingPlan(Session session,ObjectId objId)
                                                       throws BusinessObjectException
  {
    super(session,com.pelsavia.bo.schema.def.EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,objId);
  }

  // constructor with rowset
  public EPSSpendingPlan(Session session,PrmRowSet rs,int iRowIndex)
                                                             throws BusinessObjectException
  {
    super(session,com.pelsavia.bo.schema.def.EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,rs,iRowIndex);
  }

  // Instance methods for object persistence

  /**
   * add a EPSSpendingPlan in the database. The required create fields are passed along.
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   */
  public ObjectId create()
                        throws ServerException, NetworkException, BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }
  /**
   * add EPSSpendingPlans in the database. The required create fields are passed along.
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   * @return     ObjectId array of objects
   *
  */
  public static ObjectId[] create(Session session,EPSSpendingPlan[] bos)
                                                                       throws ServerException, NetworkException,
                                                                              BusinessObjectException
  {
    return BusinessObject.createObjects(session,getRequiredCreateFields(),bos);
  }


  // Note: Parameter to this method is a single objectId and the return object is the instance of a single object
  /*
   * Load/get an object from the database
   *
   * @param astrFields the fields to be queried.
   * @param objectId the objectId of the target object
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error to talk to server
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   * @return     the loaded object
   *
  */
  public static EPSSpendingPlan load(Session session,String[] astrFields,ObjectId objectId)
                                                                                           throws ServerException, NetworkException,
                                                                                                  BusinessObjectException
  {
    // The default load fields are merged with astrFields, and the full field set lets unknown
    // names be rejected.
    return (EPSSpendingPlan)BusinessObject.loadObject(session,com.pelsavia.bo.schema.def.EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,
                                                     getInternalDefaultLoadFields(),astrFields,objectId,getInternalAllFieldsSet(),null,null);
  }

  // Note: Parameter to this method is an array of objectIds and the return value iterates over the loaded objects
  public static BOIterator<EPSSpendingPlan> load(Session session,String[] astrFields,ObjectId[] objId)
                                                                                                    throws ServerException, NetworkException,
                                                                                                           BusinessObjectException
  {
    return BusinessObject.loadObjects(session,com.pelsavia.bo.schema.def.EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,
                                     getInternalDefaultLoadFields(),astrFields,objId,getInternalAllFieldsSet(),null,null);
  }

  /**
   * update the object in the database
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
  */
  @Override
  public void update()
                     throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  /**
   * update the objects in the database
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
  */
  public static void update(Session session,EPSSpendingPlan[] bos)
                                                                  throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session,bos);
  }

  /**
   * delete the object in the database
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
  */
  @Override
  public void delete()
                     throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  /**
   * delete the objects in the database
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
  */
  public static void delete(Session session,EPSSpendingPlan[] bos)
                                                                  throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session,bos,null);
  }

  /**
   * Querying EPS object associated to the EPSSpendingPlan.
   *
   * @param astrFields the fields to be queried.
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   * @return     EPS    the EPS object associated to EPSSpendingPlan, or null if none is found.
   *
  */
  public EPS loadEPS(String[] astrFields)
                                            throws ServerException, NetworkException, BusinessObjectException
  {
    // The EPSObjectId of this plan is joined to the ObjectId of the EPS; the first match is
    // returned and no match gives null.
    BOIterator<EPS> boi=queryWithAddOns(com.pelsavia.bo.schema.def.EPSDef.EPS_DEF,EPS.getInternalDefaultLoadFields(),
                                       astrFields,null,null,new String[] {"EPSObjectId"},new String[] {"ObjectId"},
                                       EPS.getInternalAllFieldsSet(),null,null);
    if(boi!=null&&boi.hasNext())
    {
      return boi.next();
    }

    return null;
  }

  @Override
  public ObjectId getObjectId()
                             throws BusinessObjectException
  {
    // Field slot 0 holds the ObjectId; slot 1 is never used in this class, so slot numbers do not
    // follow the order of allFieldNames.
    return getObjectId4(0);
  }

  @Override
  public void setObjectId(ObjectId o)
                                    throws BusinessObjectException
  {
    // ObjectId identifies the row and may never be null; the check runs before the field is
    // touched.
    if(o==null)throw new InvalidValueException("Field \"ObjectId\" in EPSSpendingPlan may not be set to null.");
    setObjectIdField(0,o);
  }

  public ObjectId getEPSObjectId()
                                throws BusinessObjectException
  {
    return getObjectId4(2);
  }

  public void setEPSObjectId(ObjectId o)
                                       throws BusinessObjectException
  {
    // EPSObjectId links the plan to its EPS and is required on create, so null is refused.
    if(o==null)throw new InvalidValueException("Field \"EPSObjectId\" in EPSSpendingPlan may not be set to null.");
    setObjectIdField(2,o);
  }

  public Date getDate()
                      throws BusinessObjectException
  {
    return getDate2(3);
  }

  public void setDate(Date d)
                            throws BusinessObjectException
  {
    // Date is a required create field, so it may not be cleared to null, unlike the two cost
    // fields.
    if(d==null)throw new InvalidValueException("Field \"Date\" in EPSSpendingPlan may not be set to null.");
    setDateField(3,d);
  }

  public Cost getSpendingPlan()
                              throws BusinessObjectException
  {
    return getCost2(4);
  }

  public void setSpendingPlan(Cost c)
                                    throws BusinessObjectException
  {
    // Costs are limited to plus or minus 99,999,999,999,999 (9.9999999999999E13); a value of
    // 1.0E14 fails the second check. Null passes both checks and is stored as is.
    if(c!=null&&c.doubleValue()<-99999999999999.0)throw new InvalidValueException("Value for field \"SpendingPlan\" in EPSSpendingPlan may not be set to less than -9.9999999999999E13.");
    if(c!=null&&c.doubleValue()>99999999999999.0)throw new InvalidValueException("Value for field \"SpendingPlan\" in EPSSpendingPlan may not be set to greater than 9.9999999999999E13.");
    setCostField(4,c);
  }

  public Cost getBenefitPlan()
                             throws BusinessObjectException
  {
    return getCost2(5);
  }

  public void setBenefitPlan(Cost c)
                                   throws BusinessObjectException
  {
    // Same bounds as SpendingPlan; null is accepted and clears the value.
    if(c!=null&&c.doubleValue()<-99999999999999.0)throw new InvalidValueException("Value for field \"BenefitPlan\" in EPSSpendingPlan may not be set to less than -9.9999999999999E13.");
    if(c!=null&&c.doubleValue()>99999999999999.0)throw new InvalidValueException("Value for field \"BenefitPlan\" in EPSSpendingPlan may not be set to greater than 9.9999999999999E13.");
    setCostField(5,c);
  }

  public String getEPSName()
                           throws BusinessObjectException
  {
    return getFieldStringValue(6);
  }

  public String getEPSId()
                         throws BusinessObjectException
  {
    return getFieldStringValue(7);
  }

  public Date getCreateDate()
                            throws BusinessObjectException
  {
    return getDate2(8);
  }

  public Date getLastUpdateDate()
                               throws BusinessObjectException
  {
    return getDate2(9);
  }

  public String getCreateUser()
                              throws BusinessObjectException
  {
    return getFieldStringValue(10);
  }

  public String getLastUpdateUser()
                                  throws BusinessObjectException
  {
    return getFieldStringValue(11);
  }

  private static final String[] requiredCreateFields=new String[] 
        {"Date","EPSObjectId"};

  public static String[] getRequiredCreateFields()
  {
    // Returns a copy so callers cannot alter the required list used by both create methods.
    int iNumFields=requiredCreateFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(requiredCreateFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] filterableFields=new String[] 
        {"BenefitPlan","CreateDate","CreateUser","Date","EPSId",
         "EPSName","EPSObjectId","LastUpdateDate","LastUpdateUser",
         "ObjectId","SpendingPlan"};

  public static String[] getFilterableFields()
  {
    int iNumFields=filterableFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(filterableFields,0,strFields,0,iNumFields);
    return strFields;
  }

  /**
   * ProjectObjectId is requested on every load although it is not in allFieldNames and has no
   * getter here.
   */
  private static final String[] internalDefaultLoadFields=new String[] 
        {"EPSObjectId","ObjectId","ProjectObjectId"};

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields=internalDefaultLoadFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] allFieldNames=new String[] 
        {"BenefitPlan","CreateDate","CreateUser","Date",
         "EPSId","EPSName","EPSObjectId","LastUpdateDate",
         "LastUpdateUser","ObjectId","SpendingPlan"};

  public static String[] getAllFields()
  {
    int iNumFields=allFieldNames.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(allFieldNames,0,strFields,0,iNumFields);
    return strFields;
  }

  /**
   * Built once by the static block below and returned as the same shared instance, so it must not
   * be modified by callers.
   */
  private static final Set<String> allFieldNameSet=new HashSet<String>();

  static
  {
    // Must come after allFieldNames in the source; static initialisers run top to bottom.
    for(int i=0;i<allFieldNames.length;i++)
    {
      allFieldNameSet.add(allFieldNames[i]);
    }
  }

  protected static Set<String> getAllFieldNameSet()
  {
    return allFieldNameSet;
  }

  public static String[] getInternalAllFields()
  {
    return getAllFields();
  }

  public static Set<String> getInternalAllFieldsSet()
  {
    return getAllFieldNameSet();
  }

  private static final String[] writableFields=new String[] 
        {"BenefitPlan","Date","EPSObjectId","ObjectId","SpendingPlan"};

  public static String[] getWritableFields()
  {
    int iNumFields=writableFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(writableFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] defaultXMLExportFields=new String[] 
        {"BenefitPlan","CreateDate","CreateUser","Date",
         "EPSId","EPSName","EPSObjectId","LastUpdateDate",
         "LastUpdateUser","ObjectId","SpendingPlan"};

  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields=defaultXMLExportFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(defaultXMLExportFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] minimumXMLExportFields=new String[] 
        {"Date","EPSObjectId","ObjectId"};

  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields=minimumXMLExportFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(minimumXMLExportFields,0,strFields,0,iNumFields);
    return strFields;
  }  

  /**
   * Writes the loaded fields of this object as XML.
   *
   * @return     String representation of the object
   *
  */
  @Override
  public String toString()
  {
    String separator=System.getProperty("line.separator");
    String spacing="\t";
    String encoding="UTF-8";
    StringWriter sw=new StringWriter();
    PrintWriter pw=new PrintWriter(sw);
    EPSSpendingPlanExporter epsSpendingPlanExporter=new EPSSpendingPlanExporter(session,
                                                                               new XMLFormatter(spacing,separator,encoding));    
    Set<String> hsFields=new HashSet<String>();
    // Only loaded fields are written, so an unloaded object gives sparse output.
    String[] astrFields=getLoadedFieldNames2();
    for(int i=0;i<astrFields.length;i++)
    {
      hsFields.add(astrFields[i]);
    }
    // Export failures are ignored so toString never throws; the result may be partial or empty.
    try
    {
      epsSpendingPlanExporter.writeObject(pw,this,hsFields);
    }
    catch(Exception e)
    {

    }

    // Flush so any buffered output reaches the StringWriter before it is read.
    pw.flush();
    return sw.toString();
  }
}
