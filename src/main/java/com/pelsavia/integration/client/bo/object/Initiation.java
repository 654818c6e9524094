package com.pelsavia.integration.client.bo.object;

import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.extensions.WorkflowStages;
import com.pelsavia.integration.client.bo.enm.InitiationStatus;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.InitiationExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.collab.initiation.InitiationStage;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/*
 * Business object for an Initiation record.
 */
public class Initiation extends WorkflowStages {
	/**
   * Constructs an empty Initiation that can be used to create a new Initiation.
   *
   * @param session The Session that will own the new Initiation.
   */
	public Initiation (Session session)
	{
    // No ObjectId is passed, so this instance does not refer to an existing record.
    super (session, InitiationDef.INITIATION_DEF);
	}


	/**
   * Constructs an Initiation for the record with the given ObjectId.
   *
   * @param session        The Session that will own the new Initiation.
   * @param objectId       The ObjectId of the requested Initiation.
   */
	public Initiation (Session session, ObjectId objectId)
		throws BusinessObjectException
	{
    super (session, InitiationDef.INITIATION_DEF, objectId);
	}


  /**
   * Constructs a new Initiation from a PrmRowSet.
   *
   * @param session The Session that will own the new Initiation.
   * @param rowSet         The PrmRowSet containing the row that represents the
   *                       Initiation to return.
   * @param row            The row in the PrmRowSet representing the record to return.
   */
	public Initiation (Session session, PrmRowSet rowSet, int row)
	  throws BusinessObjectException
	{
    super (session, InitiationDef.INITIATION_DEF, rowSet, row);
	}


	/**
   * Loads the Initiation with the given ObjectId.
   *
   * @param session            The Session that owns the Initiation.
   * @param fieldsToLoad       The fields that should be loaded, in addition to the fields
   *                           returned by {@link #getInternalDefaultLoadFields getInternalDefaultLoadFields}.
   * @param id            The ObjectId of the Initiation to load.
   *
   * @return             The loaded Initiation.
   */
	@SuppressWarnings("unchecked")
	public static Initiation load (Session session, String[] fieldsToLoad,
      ObjectId id)
	  throws com.pelsavia.ServerException, NetworkException,
		BusinessObjectException
	{
	  // Both load methods request the default load fields along with fieldsToLoad. That means
	  // ObjectId and the reference ids that loadProject and loadUser join on are asked for even
	  // when fieldsToLoad is empty.
	  return ((Initiation)
		    BusinessObject.loadObject(session, InitiationDef.INITIATION_DEF,
		    getInternalDefaultLoadFields(), fieldsToLoad,
		    id, getInternalAllFieldsSet(), null, null));
	}


  /**
   * Loads the Initiations with the given ObjectIds.
   *
   * @param session            The Session that owns the Initiations.
   * @param fieldsToLoad       The fields that should be loaded, in addition to the fields
   *                           returned by {@link #getInternalDefaultLoadFields getInternalDefaultLoadFields}.
   * @param ids           The ObjectIds of the Initiations to load.
   *
   * @return             An iterator over the loaded Initiations.
   */
	@SuppressWarnings("unchecked")
	public static BOIterator<Initiation> load (Session session,
      String[] fieldsToLoad, ObjectId[] ids)
	  throws com.pelsavia.ServerException, NetworkException,
		  BusinessObjectException
	{
	  return (BusinessObject.loadObjects(session, InitiationDef.INITIATION_DEF,
	      getInternalDefaultLoadFields(), fieldsToLoad,
        ids, getInternalAllFieldsSet(), null, null));
	}

	/*
   * CHILD INTERFACE METHODS
   */

	/**
   * Loads the Project referenced by ProjectObjectId.
   *
   * @param fieldsToLoad              The fields that should be loaded, in addition to the
   *                                  default load fields of Project.
	 *
   * @return                          The related Project, or null if none was found.
   */
	@SuppressWarnings("unchecked")
	public Project loadProject (String[] fieldsToLoad)
      throws com.pelsavia.ServerException, NetworkException,
             BusinessObjectException
  {
    // Joins this record's ProjectObjectId to the ObjectId of Project. Only the first match is
    // returned and any further rows are ignored.
    BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF,
        Project.getInternalDefaultLoadFields(),
        fieldsToLoad, null, null, new String[]{"ProjectObjectId"},
        new String[]{"ObjectId"}, Project.getInternalAllFieldsSet(), null, null);

    // A null iterator and an empty one both yield null, so callers cannot tell a missing reference
    // from a referenced Project that was not found.
    if (boi != null && boi.hasNext())
      return boi.next();

    return null;
	}


	/**
   * Loads the User referenced by InitiatorObjectId.
   *
   * @param fieldsToLoad              The fields that should be loaded, in addition to the
   *                                  default load fields of User.
	 *
   * @return                          The related User, or null if none was found.
   */
	@SuppressWarnings("unchecked")
	public User loadUser (String[] fieldsToLoad)
      throws com.pelsavia.ServerException, NetworkException,
             BusinessObjectException
  {
    // Joins InitiatorObjectId, not InitiatorName, to the ObjectId of User. Only the first match is
    // returned.
    BOIterator<User> boi = queryWithAddOns(UserDef.USER_DEF,
        User.getInternalDefaultLoadFields(),
        fieldsToLoad, null, null, new String[]{"InitiatorObjectId"},
        new String[]{"ObjectId"}, User.getInternalAllFieldsSet(), null, null);

    if (boi != null && boi.hasNext())
      return boi.next();

    return null;
	}


	/**
   * Loads the stages of this Initiation whose numbers are given.
   *
   * @param selectedStages                The numbers of the stages to load.
	 *
   * @return                              The matching stages.
   */
	@Override
	public InitiationStage[] loadStages (int[] selectedStages)
		throws com.pelsavia.ServerException, BusinessObjectException,
			RemoteException
	{
		return super.loadStages(selectedStages);
	}

	/**
   * Loads all stages of this Initiation.
	 *
   * @return                              All stages of this Initiation.
   */
	@Override
	public InitiationStage[] loadAllStages ()
		throws com.pelsavia.ServerException, BusinessObjectException,
			RemoteException
	{
		return super.loadAllStages();
	}


  /*
   * PROPERTY ACCESSOR METHODS
   */

  /**
   * Gets the objectId property.
   *
   * @return                             The objectId property.
   *
   */
	@Override
	public ObjectId getObjectId ()
	  throws BusinessObjectException
	{
		// Accessor indexes are positions in the InitiationDef field layout, not in allFields. For
		// example, ObjectId reads slot 0 but is twelfth in allFields, and CreateDate reads slot 25
		// but is first. Renumbering one side without the other reads a different field.
		return (getObjectId4(0));
	}

	/**
   * Gets the projectObjectId property.
   *
   * @return                             The projectObjectId property.
   *
   */
	public ObjectId getProjectObjectId ()
	  throws BusinessObjectException
	{
		return (getObjectId4(1));
	}

	/**
   * Gets the initiatorName property.
   *
   * @return                             The initiatorName property.
   *
   */
  public String getInitiatorName ()
	  throws BusinessObjectException
	{
		// InitiatorName is in allFields and the XML export list but not in filterableFields, so it
		// can be loaded and exported but not used in a filter.
		return (getFieldStringValue (4));
	}

	/**
   * Gets the initiatorObjectId property.
   *
   * @return                             The initiatorObjectId property.
   *
   */
	public ObjectId getInitiatorObjectId ()
	  throws BusinessObjectException
	{
		return (getObjectId4(5));
	}

	/**
   * Gets the currentStageName property.
   *
   * @return                             The currentStageName property.
   *
   */
  public String getCurrentStageName ()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (6));
	}

	/**
   * Gets the stageModifiedFlag property.
   *
   * @return                             The stageModifiedFlag property.
   */
  public boolean getStageModifiedFlag ()
	  throws BusinessObjectException
	{
		return (getBoolean2(9));
	}

	/**
   * Gets the initiatedDate property.
   *
   * @return                             The initiatedDate property.
   *
   */
  public Date getInitiatedDate ()
	  throws BusinessObjectException
	{
		return (getDate2(10));
	}

	/**
   * Gets the name property.
   *
   * @return                             The name property.
   *
   */
	public String getName()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (11));
	}

	/**
   * Gets the workflowTemplateId property.
   *
   * @return                             The workflowTemplateId property.
   *
   */
  public String getWorkflowTemplateId ()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (12));
	}

	/**
   * Gets the currentStageNumber property.
   *
   * @return                             The currentStageNumber property.
   *
   */
  public int getCurrentStageNumber ()
	  throws BusinessObjectException
	{
		return (getFieldIntValue (14));
	}

	/**
   * Gets the status property.
   * Falls back to the IT_Initiated status when no valid status is set.
   *
   * @return                             The status property.
   *
   */
	public InitiationStatus getStatus ()
	  throws BusinessObjectException
	{
		String sType = (getFieldStringValue (15));
		InitiationStatus type = InitiationStatus.getInitiationStatus(sType);
		// A failed lookup (null) and the NULL constant both count as unset and fall through to
		// IT_Initiated. An unset status therefore reads the same as an initiated one.
		if (type != null && !type.equals(InitiationStatus.NULL))
			return (type);

		return (InitiationStatus.getInitiationStatus("IT_Initiated"));
	}


  /**
   * Gets the processFlag property.
   *
   * @return                             The processFlag property.
   *
   */
  public boolean getProcessFlag ()
	  throws BusinessObjectException
	{
		return (getBoolean2(17));
	}

	/**
   * Gets the createDate property.
   *
   * @return                             The createDate property.
   *
   */
  public Date getCreateDate ()
	  throws BusinessObjectException
	{
		return (getDate2(25));
	}

	/**
   * Gets the lastUpdateDate property.
   *
   * @return                             The lastUpdateDate property.
   *
   */
	public Date getLastUpdateDate ()
	  throws BusinessObjectException
	{
		return (getDate2(26));
	}

	/**
   * Gets the createUser property.
   *
   * @return                             The createUser property.
   *
   */
  public String getCreateUser ()
	  throws BusinessObjectException
	{
		return (getFieldStringValue (27));
	}

	/**
   * Gets the lastUpdateUser property.
   *
   * @return                             The lastUpdateUser property.
   *
   */
  public String getLastUpdateUser ()
	  throws BusinessObjectException {
		return (getFieldStringValue (28));
	}

	/**
	 * Returns the current IsBaseline property, or false if it is not set.
	 * @return The IsBaseline property
	 */
	public boolean getIsBaseline() throws BusinessObjectException {
		// An unset flag is reported as false, so callers cannot tell unset from "No".
		Boolean b = getYesNo(29).getBoolean();
		if (b == null) return false;
		return b;
	}

	/*
   * PUBLIC STATIC METHOD FIELD LIST
   */

	private static final String[] filterableFields
	    = {"CreateDate", "CreateUser",
	       "CurrentStageName", "CurrentStageNumber", "InitiatedDate",
        "InitiatorObjectId", "IsBaseline", "LastUpdateDate", "LastUpdateUser",
	       "Name", "ObjectId", "ProcessFlag", "ProjectObjectId",
	       "StageModifiedFlag", "Status",
	       "WorkflowTemplateId"};

	/**
	 * Returns a list of the fields that can be used in a filter.
	 *
	 * @return An array of field names available in filters and
	 * indexes.
	 */
	public static String[] getFilterableFields() {
		// Returns a copy, so callers may change the array without altering the shared static list.
		// Every array getter below follows the same pattern.
		int iNumFields = filterableFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Both load methods request these on every call. ProjectObjectId and InitiatorObjectId have to
	 * stay in this list because loadProject and loadUser join on them.
	 */
	private static final String[] internalDefaultLoadFields = {
      "InitiatorObjectId",
			"ObjectId",
			"ProjectObjectId",
      "WBSObjectId"};

	/**
	 * Returns the default fields that must always be loaded.
	 *
	 * @return An array of field names that must always be loaded.
	 */
	public static String[] getInternalDefaultLoadFields() {
		int iNumFields = internalDefaultLoadFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Source of allFieldsSet, which both load methods pass along with the requested fields.
	 */
	private static final String[] allFields
	    = {"CreateDate", "CreateUser",
	       "CurrentStageName", "CurrentStageNumber", "InitiatedDate",
        "InitiatorName",
	       "InitiatorObjectId", "IsBaseline", "LastUpdateDate", "LastUpdateUser",
	       "Name", "ObjectId", "ProcessFlag", "ProjectObjectId",
	       "StageModifiedFlag", "Status",
	       "WorkflowTemplateId"};

	/**
	 * Returns every field in the schema
	 *
	 * @return An array of field names that represents every loadable field on
	 *         this class.
	 */
	public static String[] getAllFields() {
		int iNumFields = allFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(allFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * Filled once by the static block below, which has to stay after the allFields declaration.
	 * Static initializers run in source order, so moving the block earlier would read allFields
	 * while it is still null.
	 */
	private static final Set<String> allFieldsSet = new HashSet<String>();
	static {
		for (int index = 0; index < allFields.length; index++)
			allFieldsSet.add(allFields[index]);
	}

	/**
	 * Returns the shared set itself, not a copy. Callers must not modify it, or every later load
	 * is given the changed set.
	 */
	protected static Set<String> getAllFieldsSet() {
		return allFieldsSet;
	}

  /**
   * Returns every field in the schema
   *
   * @return An array of field names that represents every loadable field on
   *         this class.
   */
  public static String[] getInternalAllFields() {
    return getAllFields();
  }

	/**
	 * Used by both load methods. It hands out the same shared set, with no copy.
	 */
	public static Set<String> getInternalAllFieldsSet() {
		return getAllFieldsSet();
	}

	/**
	 * Currently holds the same names as allFields.
	 */
	private static final String[] defaultXMLExportFields
	    = {"CreateDate", "CreateUser",
	       "CurrentStageName", "CurrentStageNumber", "InitiatedDate",
        "InitiatorName",
	       "InitiatorObjectId", "IsBaseline", "LastUpdateDate", "LastUpdateUser",
	       "Name", "ObjectId", "ProcessFlag", "ProjectObjectId",
	       "StageModifiedFlag", "Status",
	       "WorkflowTemplateId"};

	/**
	 * Always an empty array: no field of Initiation is listed as writable. A new array is returned
	 * on each call.
	 */
	public static String[] getWritableFields() {
		return new String[0];
	}

	/**
	 * Returns the list of fields that are handled when generating an XML
	 * document.
	 *
	 * @return An array of field names that are handled when generating an XML
	 *         document.
	 */
	public static String[] getDefaultXMLExportFields() {
		int iNumFields = defaultXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

	/**
	 * These are a subset of internalDefaultLoadFields, so both load methods request them.
	 */
	private static final String[] minimumXMLExportFields = {
			"InitiatorObjectId", "ObjectId", "ProjectObjectId"};

	/**
	 * Returns the list of fields that are handled when generating an XML
	 * document regardless of what fields were requested to be exported to the
	 * XML document.
	 *
	 * @return An array of field names that are handled when generating an XML
	 *         document regardless of what fields were requested to be exported
   *         to the XML document.
	 */
	public static String[] getMinimumXMLExportFields() {
		int iNumFields = minimumXMLExportFields.length;
		String[] fields = new String[iNumFields];
		System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
		return fields;
	}

  /**
   * Returns the loaded fields of the current Initiation as XML.
   * Export errors are ignored.
   */
  @Override
  public String toString ()
	{
		// The platform line separator is used, so the XML text differs between operating systems.
		String separator = System.getProperty("line.separator");
		String spacing = "\t";
		String encoding = "UTF-8";

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
    InitiationExporter initiationExporter = new InitiationExporter(
      this.session, new XMLFormatter(spacing, separator, encoding));

		// Turn the fields to export into a Set to speed up searching on
    // the individual field names.
		Set<String> hsFields = new HashSet<String>();
		// Only fields already loaded are exported, so the output depends on which fields the
		// object was loaded with.
		String[] fields = getLoadedFieldNames2();
		for (int index = 0; index < fields.length; index++)
			hsFields.add(fields[index]);

		// Any exception is swallowed. The result is whatever was written before the failure,
		// possibly an empty string.
		try {
      initiationExporter.writeObject(pw, this, hsFields);
		} catch (Exception e) {}

		pw.flush();

		return (sw.toString());
	}

}
