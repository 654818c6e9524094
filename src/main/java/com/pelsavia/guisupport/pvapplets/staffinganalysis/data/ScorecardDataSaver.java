/*
 * Persists Projwbs edits inside the transaction passed in as trId. saveObjects creates or updates
 * each Projwbs in the store first, then deletes the removed ones in one batch. Before it is sent,
 * each project loses its non-persistable row-set columns and its read-only fields, and an existing
 * project also loses its unmodified fields. A negative wbs id marks a new project; in a
 * manual-portfolio context a link row is also created in the same transaction. Any linking failure
 * is printed and swallowed.
 */
package com.pelsavia.guisupport.pvapplets.staffinganalysis.data;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.remoting.RemoteDataException;
import com.pelsavia.bo.remoting.RemoteDataStore;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.ProjectProjectPortfolio;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.PortfolioType;
import com.pelsavia.guisupport.pvapplets.projstat.AbstractStatisticsDataLoader;
import com.pelsavia.guisupport.remoting.AbstractTransactionHandlingDataSaver;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Creates new and updates modified Projwbs objects held in the data store,
 * and deletes the removed ones. New projects are added to a manual portfolio
 * when the context is a portfolio.
 */
public class ScorecardDataSaver extends AbstractTransactionHandlingDataSaver
		implements Serializable {
	private static final long serialVersionUID = 1455103182264137394L;

	private void saveProjwbs(RemoteDataStore dataStore, RemoteTXId trId)
			throws PhoenixException {
		// Each Projwbs held in the store is handled in turn; the id sign decides between create
		// and update.
		for (Object obj : dataStore.getBusinessObjects(Projwbs.class)) {
			Projwbs project = (Projwbs) obj;
			// Columns that are not fields of the business object are stripped before any field
			// handling.
			removeInvalidColumns(project);

			// The id is captured before the two clearing calls and written back after them, so it
			// survives whatever they drop; a non-numeric id throws NumberFormatException.
			Long wbsIdNumber = Long.valueOf(project.getWbsId());
			project.clearReadOnlyFields();
			if (!project.isNew()) {
				// Existing projects send only changed fields, while new projects keep every field
				// for the create.
				project.removeAllUnmodifiedFields(false);
			}
			project.setWbsId(wbsIdNumber.toString());
			// negative ids mark projects that are not yet persisted
			if (wbsIdNumber.intValue() < 0) {
				// The view_columns property must be set for new projects, or contains throws a
				// NullPointerException.
				List<String> viewColumns = (List<String>) dataStore
						.getProperty("view_columns");
				PRequestOptions createOptions = null;
				// Only when the short name is not among the view columns does the create carry
				// CHECK_UNIQUE_PROJ_SHORT_NAME; otherwise the options stay null.
				if (!viewColumns.contains(ProjwbsDef.FLD_ProjectShortName)) {
					createOptions = new PRequestOptions(
							PRequestOptionItem.CHECK_UNIQUE_PROJ_SHORT_NAME,
							Boolean.TRUE);
				}
				// The negative placeholder id is cleared so it is not sent with the create.
				project.setRawValue(ProjwbsDef.FLD_WbsId, null);
				ClientDAOFactory
						.getInstance()
						.getDAO(Projwbs.class)
						.createWithTransactionAndOptions(project, trId,
								createOptions);

				// Any failure while linking, such as a missing or mistyped object_type or
				// object_id or a non-numeric id, is caught and printed, so the project creation
				// still stands.
				try {
					int objType = ((Integer) dataStore
							.getProperty("object_type"))
							.intValue();
					// A portfolio is the only object type treated as a portfolio context here.
					if (objType == AbstractStatisticsDataLoader.TYPE_PORTFOLIO) {
						String portfolioIdString = (String) dataStore
								.getProperty("object_id");
						// object_id must be an integer string; for example "1042" becomes
						// ObjectId(1042).
						ObjectId id = new ObjectId(Integer
								.parseInt(portfolioIdString));

						// Only the PortfolioType field is loaded, since it alone decides whether
						// to link.
						ProjectPortfolio portfolio = ClientDAOFactory
								.getInstance().getDAO(ProjectPortfolio.class)
								.load(dataStore.getSession(),
										"PortfolioType",
										id);
						// Only a manual portfolio gets a link row; any other type, or no portfolio
						// at all, adds nothing.
						if (portfolio != null
								&& PortfolioType.MANUAL.toString().equals(
										portfolio
												.getRawValue(ProjectPortfolioDef.FLD_PortfolioType))) {
							ProjectProjectPortfolio projectPortfolio = new ProjectProjectPortfolio(
									dataStore.getSession());
							projectPortfolio.setPortfolioId(portfolioIdString);
							projectPortfolio.setWbsId(project.getWbsId());

							// The link uses the same transaction and the same create options as
							// the project.
							ClientDAOFactory
									.getInstance()
									.getDAO(ProjectProjectPortfolio.class)
									.createWithTransactionAndOptions(
											projectPortfolio, trId,
											createOptions);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// Non-negative ids are treated as existing projects and updated without options.
				ClientDAOFactory.getInstance().getDAO(Projwbs.class)
						.updateWithTransactionAndOptions(project, trId, null);
			}
		}
	}

	private void deleteProjwbs(RemoteDataStore dataStore, RemoteTXId trId)
			throws PhoenixException {
		Set deletedProjwbses = dataStore
				.getDeletedBusinessObjects(Projwbs.class);
		// An empty set makes no DAO call.
		if (deletedProjwbses.size() > 0) {
			ObjectId[] objectIds = new ObjectId[deletedProjwbses.size()];
			int i = 0;
			for (Object obj : deletedProjwbses) {
				// The ids are collected so that every removed project is deleted in a single call.
				objectIds[i++] = ((Projwbs) obj).getObjectId();
			}
			ClientDAOFactory
					.getInstance()
					.getDAO(Projwbs.class)
					.deleteWithTransactionAndOptions(dataStore.getSession(),
							objectIds, trId, null);
		}
	}

	/**
	 * Remove invalid columns from the row set. Columns are invalid if they are
	 * not on the Projwbs business object (meaning that the column cannot be
	 * persisted), or if they are project code columns.
	 */
	private void removeInvalidColumns(Projwbs project) {
		BusinessObjectDef projwbsDef = project.getBODef();

		PrmRowSet prs = project.getPrmRowSet();

		PrmRowSetMetaData metaData = (PrmRowSetMetaData) prs.getMetaData();
		final int columnCount = metaData.getColumnCount();

		// Walking from the last column down means a removal cannot shift the index of any column
		// still to be visited.
		for (int col = columnCount; col >= 1; col--) {
			try {
				String columnName = metaData.getColumnName(col);
				if (projwbsDef.findField(columnName) == null) {
					prs.removeColumn(col);
				} else if (columnName.startsWith("ProjectCode_")) {
					prs.removeColumn(col);
				}
			} catch (PrmRowSetException e) {
				// If one column fails, the error is printed and that column is kept while the loop
				// goes on.
				e.printStackTrace();
			}
		}

	}

	@Override
	protected String getLocalizedErrorMessage(PSessionCommands session,
			Exception e) {
		// The exception is ignored; every failure maps to the localized "errors.located" string.
		return session.getStringLocalizer().getLocalString("errors.located");
	}

	@Override
	protected void saveObjects(RemoteDataStore dataStore, RemoteTXId trId)
			throws PhoenixException, RemoteDataException {
		// Creates and updates run before deletes, and both share trId.
		saveProjwbs(dataStore, trId);
		deleteProjwbs(dataStore, trId);
	}

}
