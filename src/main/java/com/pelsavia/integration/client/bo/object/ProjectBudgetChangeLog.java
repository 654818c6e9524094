/*
 * Represents one budget change log entry of a project, held in numbered field slots inherited from
 * BusinessObject and described by BudgetChangeLogDef. The instance and static create, load, update
 * and delete calls delegate to BusinessObject helpers. They pass this class's field-name tables
 * (required-create names, default load names, the set of all names) so the base class knows what
 * to check and fetch. Setters enforce null, length and range rules before writing a slot, and
 * getters read the same slots back. loadProject and loadWBS follow the stored ProjectObjectId or
 * WBSObjectId to the related object, and toString renders the loaded fields as XML through
 * ProjectBudgetChangeLogExporter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.BudgetChangeStatus;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectBudgetChangeLogExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * <b>BO For ProjectBudgetChangeLog Object</b>
 */

public class ProjectBudgetChangeLog extends BusinessObject
{
  /**
   * Builds an empty entry for a new record, to be filled through the setters and then passed to
   * create.
   */
  public ProjectBudgetChangeLog(Session session)
  {
    super(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF);
  }
  
  public ProjectBudgetChangeLog(Session session, ObjectId objId)
    throws BusinessObjectException
  {
    super(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, objId);
  }
  
  /**
   * Fills the object from row iIndex of rowSet instead of from an id.
   */
  public ProjectBudgetChangeLog(Session session, PrmRowSet rowSet, int iIndex)
    throws BusinessObjectException
  {
    super(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, rowSet, iIndex);
  }
  
  /**
   * Passes the required-create names so the base class can check them before inserting, and
   * returns the id of the new entry.
   */
  public ObjectId create()
    throws ServerException, NetworkException, BusinessObjectException
  {
    return super.createObject(getRequiredCreateFields());
  }

  /**
   * Batch form of create: all entries share one required-create list, and one id is returned per
   * entry.
   */
  public static ObjectId[] create(Session session, ProjectBudgetChangeLog[] projectbudgetchangelogs)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.createObjects(session, getRequiredCreateFields(), projectbudgetchangelogs);
  }

  /**
   * The caller's fields are passed beside the default load names (ObjectId, ProjectObjectId,
   * WBSObjectId), and the all-fields set is passed as the known names for the base class to check
   * against.
   */
  public static ProjectBudgetChangeLog load(Session session, String[] fields, ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return (ProjectBudgetChangeLog)BusinessObject.loadObject(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, getInternalDefaultLoadFields(), fields, objId, getInternalAllFieldsSet(), null, null);
  }

  public static BOIterator<ProjectBudgetChangeLog> load(Session session, String[] fields, ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    return BusinessObject.loadObjects(session, BudgetChangeLogDef.BUDGETCHANGELOG_DEF, getInternalDefaultLoadFields(), fields, objIds, getInternalAllFieldsSet(), null, null);
  }

  @Override
  public void update()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.update();
  }

  public static void update(Session session, ProjectBudgetChangeLog[] projectbudgetchangelogs)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.updateObjects(session, projectbudgetchangelogs);
  }

  @Override
  public void delete()
    throws ServerException, NetworkException, BusinessObjectException
  {
    super.delete();
  }

  public static void delete(Session session, ProjectBudgetChangeLog[] projectbudgetchangelogs)
    throws ServerException, NetworkException, BusinessObjectException
  {
    BusinessObject.deleteObjects(session, projectbudgetchangelogs, null);
  }

  /**
   * Queries Project rows whose ObjectId equals this entry's ProjectObjectId and returns the first
   * match, or null when the iterator is null or empty.
   */
  public Project loadProject(String[] fields)
          throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(),
            fields, null, null,
            new String[] {"ProjectObjectId"}, new String[] {"ObjectId"},
            Project.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
    }
  /**
   * Same lookup as loadProject but through WBSObjectId, which, unlike ProjectObjectId, its setter
   * allows to be null.
   */
  public WBS loadWBS(String[] fields)
          throws ServerException, NetworkException, BusinessObjectException
  {
    BOIterator<WBS> boi = queryWithAddOns(WBSDef.WBS_DEF, WBS.getInternalDefaultLoadFields(),
            fields, null, null,
            new String[] {"WBSObjectId"}, new String[] {"ObjectId"},
            WBS.getInternalAllFieldsSet(), null, null);
    if (boi != null && boi.hasNext())
    {
      return boi.next();
    }
    else
    {
      return null;
    }
    }
  public String getResponsible()
    throws BusinessObjectException
  {
    return getFieldStringValue(0);
  }

  /**
   * Strings longer than 30 characters are rejected; null skips the check and is stored as given.
   */
  public void setResponsible(String s)
    throws BusinessObjectException
  {
    if (s != null && s.length() > 30)
      throw new InvalidValueException("Field \"Responsible\" in ProjectBudgetChangeLog may not contain more than 30 characters.");
    setStringField(0, s);
  }

  public Cost getAmount()
    throws BusinessObjectException
  {
    return getCost2(1);
  }

  /**
   * Both bounds use strict comparisons, so 999999999999999 is accepted and 1e15 fails the upper
   * check. A null Cost skips both checks and is stored as null.
   */
  public void setAmount(Cost c)
    throws BusinessObjectException
  {
    if (c != null && c.doubleValue() < -999999999999999D)
      throw new InvalidValueException("Value for field \"Amount\" in ProjectBudgetChangeLog may not be set to less than -9.99999999999999E14.");
    if (c != null && c.doubleValue() > 999999999999999D)
      throw new InvalidValueException("Value for field \"Amount\" in ProjectBudgetChangeLog may not be set to greater than 9.99999999999999E14.");
    setCostField(1, c);
  }

  public Date getDate()
    throws BusinessObjectException
  {
    return getDate2(2);
  }

  /**
   * Date is mandatory, so null is rejected here rather than stored.
   */
  public void setDate(Date d)
    throws BusinessObjectException
  {
    if (d == null)
      throw new InvalidValueException("Field \"Date\" in ProjectBudgetChangeLog may not be set to null.");
    setDateField(2, d);
  }

  public String getReason()
    throws BusinessObjectException
  {
    return getFieldStringValue(3);
  }

  /**
   * Same rule as setResponsible, but with a 130-character limit.
   */
  public void setReason(String s)
    throws BusinessObjectException
  {
    if (s != null && s.length() > 130)
      throw new InvalidValueException("Field \"Reason\" in ProjectBudgetChangeLog may not contain more than 130 characters.");
    setStringField(3, s);
  }

  public String getChangeNumber()
    throws BusinessObjectException
  {
    return getFieldStringValue(4);
  }

  /**
   * The null check runs first, so length() is never called on null; after it, anything over 32
   * characters is rejected.
   */
  public void setChangeNumber(String s)
    throws BusinessObjectException
  {
    if (s == null)
      throw new InvalidValueException("Field \"ChangeNumber\" in ProjectBudgetChangeLog may not be set to null.");
    if (s.length() > 32)
      throw new InvalidValueException("Field \"ChangeNumber\" in ProjectBudgetChangeLog may not contain more than 32 characters.");
    setStringField(4, s);
  }

  /**
   * Slot 5 holds a string code, which is turned back into the enum through
   * BudgetChangeStatus.getBudgetChangeStatus.
   */
  public BudgetChangeStatus getStatus()
    throws BusinessObjectException
  {
    String sType = getFieldStringValue(5);
    BudgetChangeStatus type = BudgetChangeStatus.getBudgetChangeStatus(sType);
    return type;
  }

  /**
   * Stores the enum's string value, the form getStatus reads back; null clears the slot.
   */
  public void setStatus(BudgetChangeStatus enm)
    throws BusinessObjectException
  {
    setStringField(5, enm == null ? null : enm.getValue());
  }

  @Override
  public ObjectId getObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(6);
  }

  @Override
  public void setObjectId(ObjectId o)
    throws BusinessObjectException
  {
    if (o == null)
      throw new InvalidValueException("Field \"ObjectId\" in ProjectBudgetChangeLog may not be set to null.");
    setObjectIdField(6, o);
  }

  public ObjectId getProjectObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(7);
  }

  /**
   * Mandatory link, so null is rejected, unlike setWBSObjectId.
   */
  public void setProjectObjectId(ObjectId o)
    throws BusinessObjectException
  {
    if (o == null)
      throw new InvalidValueException("Field \"ProjectObjectId\" in ProjectBudgetChangeLog may not be set to null.");
    setObjectIdField(7, o);
  }

  public ObjectId getWBSObjectId()
    throws BusinessObjectException
  {
    return getObjectId4(9);
  }

  public void setWBSObjectId(ObjectId o)
    throws BusinessObjectException
  {
    setObjectIdField(9, o);
  }

  /**
   * ProjectId, WBSCode and WBSName have getters only and are absent from writableFields, so they
   * cannot be set through this class.
   */
  public String getProjectId()
    throws BusinessObjectException
  {
    return getFieldStringValue(12);
  }

  public String getWBSCode()
    throws BusinessObjectException
  {
    return getFieldStringValue(13);
  }

  public String getWBSName()
    throws BusinessObjectException
  {
    return getFieldStringValue(14);
  }

  /**
   * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser are likewise read-only and absent
   * from writableFields.
   */
  public Date getCreateDate()
    throws BusinessObjectException
  {
    return getDate2(15);
  }

  public Date getLastUpdateDate()
    throws BusinessObjectException
  {
    return getDate2(16);
  }

  public String getCreateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(17);
  }

  public String getLastUpdateUser()
    throws BusinessObjectException
  {
    return getFieldStringValue(18);
  }

  /**
   * When the yes/no slot holds no value, the result is false rather than null.
   */
  public boolean getIsBaseline()
    throws BusinessObjectException
  {
    Boolean b = getYesNo(19).getBoolean();
    if (b == null)
    {
      return false;
    }
    else
    {
      return b.booleanValue();
    }
  }

  /**
   * Names that must be set before create. The second entry is one string holding both link names
   * joined by "|", not two separate requirements.
   */
  private static final String requiredCreateFields[] = {
    "ChangeNumber", "ProjectObjectId|WBSObjectId"
  };

  /**
   * Returns a fresh copy, so a caller editing the result cannot change the shared static array.
   * The other array getters below follow the same pattern.
   */
  public static String[] getRequiredCreateFields()
  {
    int iNumFields = requiredCreateFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Holds the same 17 names as allFields.
   */
  private static final String filterableFields[] = {
    "Amount", "ChangeNumber", "CreateDate", "CreateUser", "Date", "IsBaseline", "LastUpdateDate", 
    "LastUpdateUser", "ObjectId", "ProjectId", "ProjectObjectId", "Reason", "Responsible", "Status", 
    "WBSCode", "WBSName", "WBSObjectId"
  };

  public static String[] getFilterableFields()
  {
    int iNumFields = filterableFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Passed by both load methods as the default load names, so the link ids that loadProject and
   * loadWBS depend on are fetched with every load.
   */
  private static final String internalDefaultLoadFields[] = {
    "ObjectId", "ProjectObjectId", "WBSObjectId"
  };

  public static String[] getInternalDefaultLoadFields()
  {
    int iNumFields = internalDefaultLoadFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
  }

	private static final String allFields[] = {
    "Amount", "ChangeNumber", "CreateDate", "CreateUser", "Date", "IsBaseline", "LastUpdateDate", 
    "LastUpdateUser", "ObjectId", "ProjectId", "ProjectObjectId", "Reason", "Responsible", "Status", 
    "WBSCode", "WBSName", "WBSObjectId"
  };

  public static String[] getAllFields()
	{
    int iNumFields = allFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
	}

  /**
   * Filled once by the static block below. Static initializers run in textual order, so this block
   * must stay after the allFields declaration, or it would iterate a null array.
   */
  private static final Set<String> allFieldsSet = new HashSet<String>();
  static
  {
    for (int i1=0; i1<allFields.length; i1++)
      allFieldsSet.add(allFields[i1]);
  }

  /**
   * Returns the shared set itself rather than a copy, unlike the array getters.
   */
  protected static Set<String> getAllFieldsSet()
	{
		return allFieldsSet;
	}
	
  public static String[] getInternalAllFields()
  {
		return getAllFields();
  }

	public static Set<String> getInternalAllFieldsSet()
	{
		return getAllFieldsSet();
	}

	/**
	 * Nine names, matching exactly the fields that have setters.
	 */
	private static final String writableFields[] = {
    "Amount", "ChangeNumber", "Date", "ObjectId", "ProjectObjectId", "Reason", "Responsible", 
    "Status", "WBSObjectId"
  };

  public static String[] getWritableFields()
	{
    int iNumFields = writableFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
	}
	
  /**
   * Holds all 17 names, the same list as allFields.
   */
  private static final String defaultXMLExportFields[] = {
    "Amount", "ChangeNumber", "CreateDate", "CreateUser", "Date", "IsBaseline", "LastUpdateDate", 
    "LastUpdateUser", "ObjectId", "ProjectId", "ProjectObjectId", "Reason", "Responsible", "Status", 
    "WBSCode", "WBSName", "WBSObjectId"
  };

  public static String[] getDefaultXMLExportFields()
  {
    int iNumFields = defaultXMLExportFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

	/**
	 * The change number plus the three id fields.
	 */
	private static final String minimumXMLExportFields[] = {
    "ChangeNumber", "ObjectId", "ProjectObjectId", "WBSObjectId"
  };

  public static String[] getMinimumXMLExportFields()
  {
    int iNumFields = minimumXMLExportFields.length;
    String fields[] = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
  }

  /**
   * Builds a set from the names of the loaded fields, so the exporter writes only fields that
   * actually hold loaded values.
   */
  @Override
	public String toString()
	{
		// Uses the platform line separator, so the text differs between operating systems.
		String separator = System.getProperty("line.separator"); //$NON-NLS-1$
		String spacing = "\t"; //$NON-NLS-1$
		String encoding = "UTF-8"; //$NON-NLS-1$
		
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
    ProjectBudgetChangeLogExporter projectbudgetchangelogExporter = new ProjectBudgetChangeLogExporter(this.session, new XMLFormatter(spacing, separator, encoding));
		Set<String> hsFields = new HashSet<String>();
		String fields[] = getLoadedFieldNames2(); 
		for (int i=0;i<fields.length;i++)
		{
			hsFields.add(fields[i]);
		}

		try
		{
    projectbudgetchangelogExporter.writeObject(pw, this, hsFields);
		}
		catch(Exception ex)
		{
		}
		// Pushes any pending output into sw before its contents are read.
		pw.flush();
		return sw.toString();
	}
  

}
