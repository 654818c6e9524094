/*
 * Loads the assignments of one activity into a single remote data store, together with their
 * user-defined field definitions, the user columns whose names contain cost_per_qty, and the
 * assignment UDF types. The activity comes from the ActivityId entry of the properties given to
 * the constructor. The inherited session and UDF field list shape the assignment query.
 */
package com.pelsavia.pvapplets.activities.assignment.edit;

import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAO;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.bo.remoting.DefaultRemoteDataStore;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.UserColumn;
import com.pelsavia.enm.UDFBusinessObjectType;
import com.pelsavia.guisupport.activities.data.AbstractEasyEditDataLoader;

import java.sql.Types;
import java.util.Properties;

/**
 * Class that loads data for editing Assignments.
 */
public class BOAssignmentDataLoader extends AbstractEasyEditDataLoader {
	private static final long serialVersionUID = 8498458693020310270L;

	/**
	 * Comma-separated base field list; it is passed through getLoadFields, and the result is both
	 * used for the query and recorded in the store as the loaded fields.
	 */
	private static final String ASSIGNMENT_FIELDS = "ResourceIDName,RoleIDName,ActivityId,AssignmentId,ResourceId,ResourceName,RoleId,RoleName," //$NON-NLS-1$
			+ "PlannedUnits,ActualUnits,ResourceType,RemainingUnits,AtCompletionUnits,PlannedDuration,RemainingDuration,ActualDuration," //$NON-NLS-1$
			+ "AtCompletionDuration,PlannedUnitsPerTime,RemainingUnitsPerTime,PricePerTime,PricePerUnit,PlannedCost,ActualCost," //$NON-NLS-1$
			+ "RemainingCost,AtCompletionCost,CurveName,CurveId,RateSource,RateType,AssignmentProficiency,AccountName,AccountId," //$NON-NLS-1$
			+ "PrimaryResourceFlag,SyncUnitsFromCost,DriveActivityDates,UnitAbbrev,SearchCriteria,EmailAddress,AssignmentHasTimesheets"; //$NON-NLS-1$

	public static final String BO_ASSIGNMENT_DATA = "BO_ASSIGNMENT_DATA"; //$NON-NLS-1$

	// Properties containing the ActivityId whose assignments are loaded.
	private final Properties m_properties;

	public BOAssignmentDataLoader(Properties properties, PSessionCommands session, String[] udfLoadFields) {
		super(udfLoadFields, session);
		m_properties = properties;
	}

	public RemoteDataStore load() throws RemoteDataException {
		DefaultRemoteDataStore dataStore = new DefaultRemoteDataStore(m_session);

		try {
			// A missing or empty ActivityId yields an empty store rather than an exception.
			String activityId = (String) m_properties.get("ActivityId"); //$NON-NLS-1$

			if (activityId == null || activityId.length() <= 0) {
				return dataStore;
			}

			PRequestOptions prequestOptions = new PRequestOptions();
			// The id text is bound to the single ? in the where clause as an INTEGER parameter.
			prequestOptions.addBindParam(Types.INTEGER, activityId);

			// Stuff the UDF definitions into prequestOptions.
			// udfFieldDefs will be updated with the data.
			UDFFieldDefs udfFieldDefs = new UDFFieldDefs();
			// The DAO fills this object during the load, and the same instance is stored in the
			// data store afterwards.
			prequestOptions.setOption(PRequestOptionItem.OUTPUT_UDFFIELDDEFS, udfFieldDefs);
			ClientDAO dao = ClientDAOFactory.getInstance().getDAO(Assignment.class);

			String loadFields = getLoadFields(ASSIGNMENT_FIELDS);
			String whereClause = "ActivityId = ? order by ResourceName, RoleName"; //$NON-NLS-1$

			Assignment[] assignments = (Assignment[]) dao.load(m_session, loadFields, whereClause, prequestOptions);

			// Remove fields that are not valid for the assignment BO definition
			if (assignments != null && assignments.length > 0) {
				// Valid fields are worked out once from the first assignment's BO definition and
				// stripped from every assignment; a null or empty result skips this.
				stripInvalidFieldsFromBO(assignments, validateFields(assignments[0].getBODef()));
			}

			dataStore.addBusinessObjects(assignments);
			dataStore.setUDFFieldDefs(Assignment.class, udfFieldDefs);
			dataStore.setLoadedFields(Assignment.class, loadFields);

			// Loads only the label of matching user columns, sorted by name, into the same store
			// as the assignments.
			UserColumn[] userColumns = ClientDAOFactory
					.getInstance()
					.getDAO(UserColumn.class)
					.load(m_session, "UserColumnLabel", "UserColumnName like '%cost_per_qty%' order by UserColumnName"); //$NON-NLS-1$ //$NON-NLS-2$

			dataStore.addBusinessObjects(userColumns);

			// Load UDF types
			loadUdfFieldTypes(dataStore, UDFBusinessObjectType.ASSIGNMENT.toString());

		} catch (Exception e) {
			// Every failure, including a RemoteDataException from a DAO or a runtime exception, is
			// wrapped in a new RemoteDataException, so load throws only that type.
			throw new RemoteDataException("Error in loading Assignments", e); //$NON-NLS-1$
		}

		return dataStore;
	}

}
