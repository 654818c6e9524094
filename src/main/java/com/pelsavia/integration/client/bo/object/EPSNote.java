package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.EPSNoteExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * EPS notes.
*/
public class EPSNote extends BusinessObject
{
  // constructor
  /*
   * Constructor used to setup the business object definition.
  */
  public EPSNote(Session session)
  {
    super(session,com.pelsavia.bo.schema.def.EPSNoteDef.EPSNOTE_DEF);
  }

  // constructor with objectIds
  /*
   * Constructor for the object with the given objectId.
  */
  public EPSNote(Session session,ObjectId objId)
                                              throws BusinessObjectException
  {
    super(session,com.pelsavia.bo.schema.def.EPSNoteDef.EPSNOTE_DEF,objId);
  }

  // constructor with rowset
  public EPSNote(Session session,PrmRowSet rs,int iRowIndex)
                                                    throws BusinessObjectException
  {
    super(session,com.pelsavia.bo.schema.def.EPSNoteDef.EPSNOTE_DEF,rs,iRowIndex);
  }

  // Instance methods for object persistence

  /**
   * add a EPSNote in the database. The required create fields are passed along.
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
   * add EPSNotes in the database. The required create fields are passed along.
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   * @return     ObjectId array of objects
   *
  */
  public static ObjectId[] create(Session session,EPSNote[] bos)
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
  public static EPSNote load(Session session,String[] astrFields,ObjectId objectId)
                                                                                   throws ServerException, NetworkException,
                                                                                          BusinessObjectException
  {
    // Default load fields are always requested along with astrFields, and the full field set is
    // passed so names outside it can be rejected.
    return (EPSNote)BusinessObject.loadObject(session,com.pelsavia.bo.schema.def.EPSNoteDef.EPSNOTE_DEF,
                                             getInternalDefaultLoadFields(),astrFields,objectId,getInternalAllFieldsSet(),null,null);
  }

  // Note: Parameter to this method is an array of objectIds and the return value iterates over the loaded objects
  public static BOIterator<EPSNote> load(Session session,String[] astrFields,ObjectId[] objId)
                                                                                            throws ServerException, NetworkException,
                                                                                                   BusinessObjectException
  {
    return BusinessObject.loadObjects(session,com.pelsavia.bo.schema.def.EPSNoteDef.EPSNOTE_DEF,getInternalDefaultLoadFields(),
                                     astrFields,objId,getInternalAllFieldsSet(),null,null);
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
  public static void update(Session session,EPSNote[] bos)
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
  public static void delete(Session session,EPSNote[] bos)
                                                          throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session,bos,null);
  }

  /**
   * Querying EPS object associated to the EPSNote.
   *
   * @param astrFields the fields to be queried.
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   * @return     EPS    the EPS object associated to EPSNote, or null if none is found.
   *
  */
  public EPS loadEPS(String[] astrFields)
                                            throws ServerException, NetworkException, BusinessObjectException
  {
    // The EPSObjectId of this note is joined to the ObjectId of the EPS, so at most the first
    // match is returned; an empty or null iterator gives null rather than an exception.
    BOIterator<EPS> boi=queryWithAddOns(com.pelsavia.bo.schema.def.EPSDef.EPS_DEF,EPS.getInternalDefaultLoadFields(),
                                       astrFields,null,null,new String[] {"EPSObjectId"},new String[] {"ObjectId"},
                                       EPS.getInternalAllFieldsSet(),null,null);
    if(boi!=null&&boi.hasNext())
    {
      return boi.next();
    }

    return null;
  }

  /**
   * Querying NotebookTopic object associated to the EPSNote.
   *
   * @param astrFields the fields to be queried.
   *
   * @exception  ServerException    if server error happens
   * @exception  NetworkException   if network error happens
   * @exception  BusinessObjectException  if the business object layer reports an error
   *
   * @return     NotebookTopic   the NotebookTopic object associated to EPSNote, or null if none is found.
   *
  */
  public NotebookTopic loadNotebookTopic(String[] astrFields)
                                            throws ServerException, NetworkException, BusinessObjectException
  {
    // Joins NotebookTopicObjectId on this note to the topic's ObjectId; only the first row is used
    // and no match returns null.
    BOIterator<NotebookTopic> boi=queryWithAddOns(com.pelsavia.bo.schema.def.NotebookTopicDef.NOTEBOOKTOPIC_DEF,NotebookTopic.getInternalDefaultLoadFields(),
                                                 astrFields,null,null,new String[] {"NotebookTopicObjectId"},new String[] {"ObjectId"},
                                                 NotebookTopic.getInternalAllFieldsSet(),null,null);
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
    // Field slot 0 holds the ObjectId; slot 1 is never read or written in this class, so the slot
    // numbers here are not the same as the positions in allFieldNames.
    return getObjectId4(0);
  }

  @Override
  public void setObjectId(ObjectId o)
                                    throws BusinessObjectException
  {
    // The ObjectId field is the object's identity, so it never takes null; the check runs before
    // the setter so an invalid value never reaches the field store.
    if(o==null)throw new InvalidValueException("Field \"ObjectId\" in EPSNote may not be set to null.");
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
    // Both EPSObjectId and NotebookTopicObjectId are required create fields, so the setters reject
    // null to keep create() from sending an object without its parent keys.
    if(o==null)throw new InvalidValueException("Field \"EPSObjectId\" in EPSNote may not be set to null.");
    setObjectIdField(2,o);
  }

  public String getEPSName()
                           throws BusinessObjectException
  {
    return getFieldStringValue(3);
  }

  public String getEPSId()
                         throws BusinessObjectException
  {
    return getFieldStringValue(4);
  }

  public ObjectId getNotebookTopicObjectId()
                                          throws BusinessObjectException
  {
    return getObjectId4(5);
  }

  public void setNotebookTopicObjectId(ObjectId o)
                                                 throws BusinessObjectException
  {
    if(o==null)throw new InvalidValueException("Field \"NotebookTopicObjectId\" in EPSNote may not be set to null.");
    setObjectIdField(5,o);
  }

  public String getNote()
                        throws BusinessObjectException
  {
    // The note body is stored as a LongString; an unset field gives null here instead of the text
    // "null".
    LongString ls=getLongString(6);    
    return ls==null?null:ls.toString();
  }

  public void setNote(String s)
                              throws BusinessObjectException
  {
    // A null argument is still wrapped, so the field is set to a LongString holding null rather
    // than left unchanged.
    setLongStringField(6,new LongString(s));
  }

  public String getRawTextNote()
                               throws BusinessObjectException
  {
    // RawTextNote is not in writableFields and has no setter; it is only read back from the
    // server.
    LongString ls=getLongString(7);    
    return ls==null?null:ls.toString();
  }

  public String getNotebookTopicName()
                                     throws BusinessObjectException
  {
    return getFieldStringValue(8);
  }

  public Date getCreateDate()
                            throws BusinessObjectException
  {
    return getDate2(9);
  }

  public Date getLastUpdateDate()
                               throws BusinessObjectException
  {
    return getDate2(10);
  }

  public String getCreateUser()
                              throws BusinessObjectException
  {
    return getFieldStringValue(11);
  }

  public String getLastUpdateUser()
                                  throws BusinessObjectException
  {
    return getFieldStringValue(12);
  }

  private static final String[] requiredCreateFields=new String[] 
        {"EPSObjectId","NotebookTopicObjectId"};

  public static String[] getRequiredCreateFields()
  {
    // A copy is returned so a caller that edits the array cannot change the list that every later
    // create() passes on.
    int iNumFields=requiredCreateFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(requiredCreateFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] filterableFields=new String[] 
        {"CreateDate","CreateUser","EPSId","EPSName","EPSObjectId",
         "LastUpdateDate","LastUpdateUser","NotebookTopicName",
         "NotebookTopicObjectId","ObjectId"};

  public static String[] getFilterableFields()
  {
    int iNumFields=filterableFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(filterableFields,0,strFields,0,iNumFields);
    return strFields;
  }

  /**
   * ProjectObjectId is loaded by default though no getter here reads it and it is not in
   * allFieldNames.
   */
  private static final String[] internalDefaultLoadFields=new String[] 
        {"EPSObjectId","NotebookTopicObjectId","ObjectId","ProjectObjectId"};

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields=internalDefaultLoadFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] allFieldNames=new String[] 
        {"CreateDate","CreateUser","EPSId","EPSName",
         "EPSObjectId","LastUpdateDate","LastUpdateUser","Note",
         "NotebookTopicName","NotebookTopicObjectId","ObjectId","RawTextNote"};

  public static String[] getAllFields()
  {
    int iNumFields=allFieldNames.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(allFieldNames,0,strFields,0,iNumFields);
    return strFields;
  }

  /**
   * Filled once in the static block below from allFieldNames; the same Set instance is handed out
   * by getAllFieldNameSet, so callers must not modify it.
   */
  private static final Set<String> allFieldNameSet=new HashSet<String>();

  static
  {
    // This block must stay after the allFieldNames declaration, since static initialisers run in
    // source order and the array would otherwise still be null.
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
        {"EPSObjectId","Note","NotebookTopicObjectId","ObjectId"};

  public static String[] getWritableFields()
  {
    int iNumFields=writableFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(writableFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] defaultXMLExportFields=new String[] 
        {"CreateDate","CreateUser","EPSId","EPSName",
         "EPSObjectId","LastUpdateDate","LastUpdateUser","Note",
         "NotebookTopicName","NotebookTopicObjectId","ObjectId","RawTextNote"};

  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields=defaultXMLExportFields.length;
    String[] strFields=new String[iNumFields];
    System.arraycopy(defaultXMLExportFields,0,strFields,0,iNumFields);
    return strFields;
  }

  private static final String[] minimumXMLExportFields=new String[] 
        {"EPSObjectId","NotebookTopicObjectId","ObjectId"};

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
    EPSNoteExporter epsNoteExporter=new EPSNoteExporter(session,
                                                       new XMLFormatter(spacing,separator,encoding));    
    Set<String> hsFields=new HashSet<String>();
    // Only fields that were loaded are exported, so an object built from an ObjectId alone prints
    // little more than its id.
    String[] astrFields=getLoadedFieldNames2();
    for(int i=0;i<astrFields.length;i++)
    {
      hsFields.add(astrFields[i]);
    }
    // Any export error is swallowed, so toString never throws; on failure it returns whatever was
    // written before the error, possibly an empty string.
    try
    {
      epsNoteExporter.writeObject(pw,this,hsFields);
    }
    catch(Exception e)
    {

    }

    // The PrintWriter may buffer, so it must be flushed before the StringWriter is read.
    pw.flush();
    return sw.toString();
  }
}
