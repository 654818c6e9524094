/*
 * Imports an XML file either as a new project under a given EPS or into an existing project, after
 * checking that the target exists and that the session has all resource access. Each public entry
 * point builds an ImportContext in a field, and every private helper reads it for lookups, events,
 * the current object type and the open transaction id. importFile first walks the global object
 * types in the order ObjectNames gives, committing one transaction per type found in the file. It
 * then opens one transaction for importProjects, which takes external projects before the single
 * driving project. Any failure rolls back the open transaction and is rethrown as
 * XMLImporterException.
 */
package com.pelsavia.integration.client.xml.xmlimporter;

import com.pelsavia.ServerException;
import com.pelsavia.bo.base.RemoteTXId;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.enm.ProjectAccessLevel;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.ProjectStatus;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.EPS;
import com.pelsavia.integration.client.bo.object.Project;
import com.pelsavia.integration.client.xml.XMLClientAccessor;
import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.io.NodeImpl;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.FieldListProvider;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ActivityImporter;
import com.pelsavia.integration.client.xml.xmlimporter.rules.ProjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.HandlerFactory2;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.ImportStep;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodePair;
import com.pelsavia.integration.client.xml.xmlimporter.reference.NodeReference;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEvent;
import com.pelsavia.integration.client.xml.xmlimporter.event.ImportEventNotifier;
import com.pelsavia.integration.client.xml.xmlimporter.reader.ObjectReader;
import com.pelsavia.integration.client.xml.xmlimporter.options.ImportOptions;
import com.pelsavia.integration.network.NetworkException;
import com.pelsavia.integration.util.SecurityHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Imports a project XML file into a new or an existing project.
 */
public class ProjectXmlImporter {

	/**
	 * Session used for every load, access-level call and transaction begin, commit or rollback.
	 */
	private Session session;
	/**
	 * Holds the import in progress. Each public method sets it and clears it only after a
	 * successful import, and every private method dereferences it, so they may run only while it
	 * is set.
	 */
	private ImportContext xmlImporter = null;
	private Logger logger;

	public ProjectXmlImporter(Session session, java.util.logging.Logger logger)
			throws XMLImporterException {
		this.session = session;
		this.logger = logger;
	}

	/**
	 * Method to create new project through import
	 * 
	 * @return new project id
	 */
	public ObjectId createProject(ObjectReader reader, ObjectId epsObjectId,
			ImportOptions params, ImportEventNotifier eventsProvider,
			boolean bEventingEnabled) throws XMLImporterException,
			XMLProcessingException {
		// check valid EPS objectId is provided
		if (epsObjectId == null) {
			// A null EPS is rejected before any context is built or any file content is read.
			throw new XMLImporterException(
					"EPS must be specified to create a new project through import.");
		}

		// A fresh ImportContext is built for each call and cleared afterward, so this class is not
		// meant for concurrent imports.
		xmlImporter = new ImportContext(session, reader, params, eventsProvider,
				logger, bEventingEnabled);
		// verify epsObjectId exists or not
		checkEpsExists(epsObjectId);
		// check that user have All Resource Access (ARA)
		checkResourceAccess();

		// start import
		importFile(reader, null, epsObjectId, params, eventsProvider);

		// get new project id
		ObjectId newProjectObjectId = xmlImporter.getProjectDbId();
		// Reached only when importFile returns normally; on an exception the failed context stays
		// in the field until the next call replaces it.
		xmlImporter = null;
		return newProjectObjectId;
	}

	/**
	 * Method to update existing project
	 */
	public void updateProject(ObjectReader reader, ObjectId projectObjectId,
			ImportOptions params, ImportEventNotifier eventsProvider,
			boolean bEventingEnabled) throws XMLImporterException,
			XMLProcessingException {
		xmlImporter = new ImportContext(session, reader, params, eventsProvider,
				logger, bEventingEnabled);

		// verify projectObjectId exists or not and can import to this project,
		// if possible, will also return parent EPSObjectId
		ObjectId parentEPSObjectId = loadParentEpsObjectId(projectObjectId);
		// check that user have All Resource Access (ARA)
		checkResourceAccess();
		// The parent EPS read from the stored project becomes the lookup's EPS id, and the
		// non-null project id makes importFile require an update or keep option for Project.
		importFile(reader, projectObjectId, parentEPSObjectId, params,
				eventsProvider);
		xmlImporter = null;
	}

	/**
	 * Imports the global objects of the file, then its projects in one
	 * transaction.
	 */
	private void importFile(ObjectReader reader, ObjectId projectObjectId,
			ObjectId parentEpsObjectId, ImportOptions options,
			ImportEventNotifier eventsProvider) throws XMLImporterException,
			XMLProcessingException {
		// 1. check Project import option
		if (projectObjectId == null) {
			// With no target project, the Project option is forced to create new, whatever the
			// caller put in the options.
			options.setImportOption("Project", false, ImportOption.CREATE_NEW);
		} else {
			ImportOption option = options.getImportOption("Project", false);
			// With a target project, only update existing or keep existing is accepted; for
			// example, create new with a project id fails here, before any transaction begins.
			if (option != ImportOption.UPDATE_EXISTING
					&& option != ImportOption.KEEP_EXISTING) {
				throw new XMLImporterException(
						"When matching "
								+ "project ObjectId is provided, the import option for project can only by"
								+ " update existing or keep existing.");

			}
		}
		// 2. set parentEPSObjectId
		if (parentEpsObjectId != null) {
			// This EPS id is later written into the driving project node's ParentEPSObjectId by
			// importProjects.
			xmlImporter.getDbLookup().setEpsId(
					parentEpsObjectId);
		}

		XMLClientAccessor accessProvider = XMLClientAccessor
				.getInstance(ProjectXmlImporter.class);

		logger.log(Level.CONFIG, options.toString());

		try {
			xmlImporter
					.notifyListener(ImportEvent.GLOBAL_STARTED, null, false);
			// import global objects
			List globalNodes = reader.readObjects(true);
			// Names come in import order, and an entry ending in "/" marks the point where that
			// type's lookup data can be dropped.
			String[] globalOrder = ObjectNames.getGlobalObjectNames();

			// Names already handled; if the file later presents a list with one of these names,
			// its order disagrees with globalOrder.
			Set processedGlobals = new HashSet();
			for (String globalName : globalOrder) {
				// a trailing slash marks the end of an object type, unload it
				if (globalName.endsWith("/")) {
					String unloadName = globalName.substring(0, globalName
							.length() - 1);
					xmlImporter.getDbLookup().clearType(unloadName);
				} else {
					// The reader's current list is identified by the name of its first node; a
					// null list means the reader has none left.
					String actualName = globalNodes == null ? null
							: ((Node) globalNodes.get(0)).getName();
					if (actualName != null
							&& processedGlobals.contains(actualName)) {
						throw new XMLImporterException("Global object "
								+ actualName + " appears out of order.");
					} else if ((actualName != null)
							&& !ObjectNames.isGlobalObject(actualName)) {
						// The unsupported list is read past, and continue moves on to the next
						// entry of globalOrder.
						logger
								.warning(actualName
										+ " is skipped as importing global "
										+ actualName + " is not supported.");
						globalNodes = reader.readObjects(true);
						continue;
					} else {
						// The expected name is marked even when the file has no list for it, so a
						// list of that type appearing later is treated as out of order.
						processedGlobals.add(globalName);
						// When the names differ, the file has nothing for this type, and the
						// current list is kept for comparison with later entries.
						if (globalName.equals(actualName)) {
							if (globalNodes != null && !globalNodes.isEmpty()) {
								xmlImporter.setObjectType(globalName, false);
								ImportStep handler = HandlerFactory2.createImportHandler(
										xmlImporter.getObjectType(),
										xmlImporter);
								// Each global type gets its own transaction, committed before the
								// next type starts, so a failure in a later type leaves earlier
								// types committed and the catch rolls back only the open one.
								xmlImporter.setTransactionId(accessProvider
										.begin(session));
								handler.processNodeList(globalNodes);
								accessProvider.commit(session, xmlImporter
										.getTransactionId());
								// A null id tells the catch block that no transaction is open.
								xmlImporter
										.setTransactionId((RemoteTXId) null);
							}

							xmlImporter.notifyListener(
									ImportEvent.OBJECT_COMPLETED, globalName,
									false);

							// The next list is read only after the current one has been matched to
							// an entry of globalOrder.
							globalNodes = reader.readObjects(true);
						}
					}
				}
			}

			xmlImporter.notifyListener(ImportEvent.GLOBAL_COMPLETED, null,
					false);

			// start project import in one transaction

			xmlImporter.setTransactionId(accessProvider
					.begin(session));

			// project import
			importProjects(reader, projectObjectId);

			// commit import transaction
			accessProvider.commit(session, xmlImporter.getTransactionId());
			// The id is cleared right after the commit, so a later failure does not try to roll
			// back a committed transaction.
			xmlImporter.setTransactionId((RemoteTXId) null);

		} catch (Exception e) {
			// rollback the transaction id if it was initiated
			if (xmlImporter.getTransactionId() != null) {
				try {
					accessProvider.rollback(session, xmlImporter
							.getTransactionId());
				} catch (Exception nestedException) {
					logger.log(Level.SEVERE, nestedException.getMessage(),
							nestedException);
				}
			}
			// An XMLImporterException is rethrown unchanged; any other exception is wrapped with
			// its message and cause.
			logger.log(Level.SEVERE, e.getMessage(), e);
			if (e instanceof XMLImporterException) {
				throw (XMLImporterException) e;
			} else {
				throw new XMLImporterException(e.getMessage(), e);
			}

		}
		// Reached only when every transaction committed; statistics are printed on success only.
		logger.info("XML import completed successfully");

		xmlImporter.getStatTracker().printStatistics();

	}

	/**
	 * import the external projects and the one driving project of the file
	 */
	private void importProjects(ObjectReader reader, ObjectId projectObjectId)
			throws XMLImporterException, XMLProcessingException {
		Node projectNode = null, dbProjectNode = null;

		// This holds the result of lockProject, and the finally block releases project access only
		// when it is false.
		boolean wasLocked = false;
		XMLClientAccessor accessProvider = XMLClientAccessor
				.getInstance(ProjectXmlImporter.class);

		if (projectObjectId != null) {
			// The lock check runs before loadProjectNode, which also requests exclusive access on
			// the project's WBS.
			wasLocked = lockProject(projectObjectId, accessProvider);
			dbProjectNode = loadProjectNode(projectObjectId, accessProvider);
		}

		try {
			boolean isDrivingProjectSeen = false;

			// Each readObject returns a project node, and the helpers read that project's object
			// lists before the loop reads the next project; null ends the loop.
			projectNode = reader.readObject();
			while (projectNode != null) {
				// Under parseBoolean, a missing attribute or any value other than "true" (in any
				// case) makes this the driving project.
				boolean isExternal = Boolean.parseBoolean(projectNode
						.getAttribute("external"));
				if (isExternal) {
					// External projects must all come before the driving project, and a second
					// non-external project fails below.
					if (isDrivingProjectSeen) {
						throw new XMLImporterException(
								"External projects have to come "
										+ "before the driving project.");
					} else {
						importExistingProject(reader, projectNode);
					}
				} else {
					if (isDrivingProjectSeen) {
						throw new XMLImporterException(
								"Only one driving project is premissible "
										+ "per file.");
					}
					isDrivingProjectSeen = true;
					ObjectId parentEpsObjectId = xmlImporter.getDbLookup()
							.getEpsId();
					if (parentEpsObjectId != null) {
						// The target EPS replaces whatever parent EPS the file gave the driving
						// project.
						projectNode.setValue("ParentEPSObjectId",
								parentEpsObjectId.toString());
					}

					// When creating a new project, dbProjectNode is null, so the driving project
					// is imported without a database match.
					importProjectObjects(reader, projectNode, dbProjectNode);
				}
				projectNode = reader.readObject();
			}
		} finally {
			// This runs on success and on failure; the WBS id comes from the node that
			// loadProjectNode filled from the database.
			if ((dbProjectNode != null) && !wasLocked) {
				releaseProjectAccess(ObjectId.fromString(dbProjectNode
						.getValue("WBSObjectId")), accessProvider);
			}
		}
	}

	/**
	 * import data for project node and all related project nodes
	 */
	private void importProjectObjects(ObjectReader reader, Node projectNode,
			Node projectDBNode) throws XMLImporterException,
			XMLProcessingException {
		xmlImporter.notifyListener(ImportEvent.PROJECT_STARTED, null, false);

		xmlImporter.setObjectType("Project", false);
		ProjectImporter projectHandler = new ProjectImporter(xmlImporter);
		// With no database node there is no match; otherwise the file node and the database node
		// are paired for the importer.
		NodeAccess projectMatch = projectDBNode == null ? null
				: new NodePair(projectNode, projectDBNode);

		projectHandler.importNode(projectNode, projectMatch);

		// The project is recorded in the context after its own import and before any of its child
		// lists are handled.
		xmlImporter.setProject(projectNode, projectDBNode);

		// read nodes based on project import order
		List<Node> actualNodeList = reader.readObjects(true);
		// This works like the global loop: entries ending in "/" clear lookup data, and the file's
		// lists must follow this order.
		String[] projectOrder = ObjectNames.getProjectObjectNames();
		Set<String> processedProjectObjectSet = new HashSet<String>();
		for (String objectName : projectOrder) {

			// if import end for objectName was detected then unload
			// objectType before processing the objectName
			if (objectName.endsWith("/")) {
				String unloadObjectName = objectName.substring(0, objectName
						.length() - 1);
				xmlImporter.getDbLookup().clearType(
						unloadObjectName);
			} else {

				String actualObjectName = actualNodeList == null ? null
						: actualNodeList.get(0).getName();

				if ((actualObjectName != null)
						&& processedProjectObjectSet.contains(actualObjectName)) {
					throw new XMLImporterException("Project specific object "
							+ actualObjectName + " appears out of order.");
				}
				// skip object types whose import is not supported
				else if ((actualObjectName != null)
						&& !ObjectNames.isProjectObject(actualObjectName)) {
					logger.warning(actualObjectName
							+ " is skipped as importing "
							+ "project specific " + actualObjectName
							+ " is not supported.");

					actualNodeList = reader.readObjects(true);
					continue;
				}

				// The expected name is marked whether or not the file has a list for it.
				processedProjectObjectSet.add(objectName);

				// When this option is set, a type missing from the file is still passed to its
				// handler, with an empty list.
				boolean deleteUnreferenced = xmlImporter.getImportOptions()
						.isDeleteUnreferenced(objectName);

				// if object to import is missing then only perform delete if
				// delete unreferenced option is selected
				if (objectName.equals(actualObjectName) || deleteUnreferenced) {

					// For example, if the entry is "Activity" but the current list is of another
					// type and deleteUnreferenced is true, the handler receives an empty list.
					List<Node> nodeList = objectName.equals(actualObjectName) ? actualNodeList
							: Collections.emptyList();
					xmlImporter.setObjectType(objectName, true);
					// When isPeriodActualSkipped is true, no handler runs, but OBJECT_COMPLETED
					// still fires and the next list is read.
					if (nodeList != null
							&& !xmlImporter.isPeriodActualSkipped()) {
						// When resource assignments follow the activities, they are read now and
						// put on the context while the activity handler runs.
						if (objectName.equals("Activity")
								&& "ResourceAssignment".equals(reader
										.getCurrentObjectName())) {
							List<Node> raList = reader.readObjects(true);
							xmlImporter.setResourceAssignmentNodes(raList);
							ImportStep handler = HandlerFactory2.createImportHandler(
									xmlImporter.getObjectType(), xmlImporter);
							handler.processNodeList(nodeList);
							xmlImporter.notifyListener(
									ImportEvent.OBJECT_COMPLETED, objectName,
									true);
							// The assignments taken back from the context become the current list,
							// and continue skips the read at the bottom so the next entry of
							// projectOrder is compared with them.
							actualNodeList = xmlImporter
									.getResourceAssignmentNodes();
							// Cleared so that handlers of later types do not see the assignment
							// nodes.
							xmlImporter.setResourceAssignmentNodes((List) null);
							continue;
						}

						ImportStep handler = HandlerFactory2.createImportHandler(
								xmlImporter.getObjectType(), xmlImporter);
						handler.processNodeList(nodeList);
					}
					xmlImporter.notifyListener(ImportEvent.OBJECT_COMPLETED,
							objectName, true);

					// Read only after a type was handled; when the names differed and no delete
					// applied, the current list stays for a later entry.
					actualNodeList = reader.readObjects(true);
				}

			}
		}
		xmlImporter.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);
	}

	/**
	 * helper method to load and create a project node from db object
	 */
	@SuppressWarnings("unchecked")
	private Node loadProjectNode(ObjectId projectObjectId,
			XMLClientAccessor accessProvider) throws XMLImporterException {
		try {
			// The helper supplies the node's class name and each field value as a string.
			InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper) BOHelperMap
					.getBOHelper("Project");
			// The same field list is used for loading and for copying, so the node gets one value
			// per field loaded.
			String[] fieldsToLoad = FieldListProvider.getLoadFields("Project")
					.getFieldNamesArray();

			Project project = Project.load(session, fieldsToLoad,
					projectObjectId);

			Node node = new NodeImpl(boHelper.getClassName());

			for (String sFieldName : fieldsToLoad) {
				String sValue = boHelper.getValue(project, sFieldName);
				node.setValue(sFieldName, sValue);
			}

			// gain exclusive access
			accessProvider.getAccessLevel(session, project.getWBSObjectId(),
					ProjectAccessLevel.EXCLUSIVE);

			return node;
		} catch (BusinessObjectException boe) {
			// Each checked failure from loading or the access call is wrapped with its message and
			// cause.
			throw new XMLImporterException(boe.getMessage(), boe);
		} catch (ServerException se) {
			throw new XMLImporterException(se.getMessage(), se);
		} catch (NetworkException ne) {
			throw new XMLImporterException(ne.getMessage(), ne);
		}
	}

	/**
	 * helper method to release project access
	 */
	private void releaseProjectAccess(ObjectId wbsObjectId,
			XMLClientAccessor accessProvider) throws XMLImporterException {
		try {
			// Asking for level NULL gives up the access level held on this WBS.
			accessProvider.getAccessLevel(session, wbsObjectId,
					ProjectAccessLevel.NULL);
		} catch (ServerException se) {
			throw new XMLImporterException(se.getMessage(), se);
		} catch (NetworkException ne) {
			throw new XMLImporterException(ne.getMessage(), ne);
		}
	}

	/**
	 * helper method to lock project
	 */
	private boolean lockProject(ObjectId projectObjectId,
			XMLClientAccessor accessProvider) throws XMLImporterException {
		try {
			// The value returned by isProjectInUse decides whether importProjects later releases
			// project access.
			return accessProvider.isProjectInUse(session, projectObjectId, true);
		} catch (ServerException se) {
			throw new XMLImporterException(se.getMessage(), se);
		} catch (NetworkException ne) {
			throw new XMLImporterException(ne.getMessage(), ne);
		}
	}

	/**
	 * Matches an external project and its activities against the database. It records each pair of
	 * file and database ObjectIds in the lookup so that later nodes can refer to them. No
	 * handler's processNodeList is called here.
	 */
	private void importExistingProject(ObjectReader reader, Node projNode)
			throws XMLImporterException, XMLProcessingException {
		xmlImporter.notifyListener(ImportEvent.PROJECT_STARTED, null, false);
		xmlImporter.setObjectType("Project", false);

		ProjectImporter projectHandler = new ProjectImporter(xmlImporter);
		NodePair projMatch = projectHandler.findSingleMatch(projNode);
		// When no database project matches, none of its lists are read here, and only the start
		// and completion events fire.
		if (projMatch != null && projMatch.getDbNode() != null) {
			Node projDBNode = projMatch.getDbNode();
			xmlImporter.setProject(projNode, projDBNode);

			ObjectId fileProjObjectId = ObjectId.fromString(projNode
					.getValue("ObjectId"));
			ObjectId dbProjObjectId = ObjectId.fromString(projDBNode
					.getValue("ObjectId"));
			// Maps the file's project ObjectId to the database one under the type name "Project".
			xmlImporter.getDbLookup().addMatched("Project",
					new NodeReference(projDBNode), dbProjObjectId,
					fileProjObjectId);

			List<Node> nodeList = reader.readObjects(true);

			// Every remaining list is read until the reader returns null; only Activity lists are
			// used, and the rest are read past.
			while (nodeList != null) {
				// get type of object
				String objectName = nodeList.get(0).getName();

				if (objectName.equals("Activity")) {
					xmlImporter.setObjectType(objectName, true);
					ActivityImporter actHandler = new ActivityImporter(
							xmlImporter);
					for (Node actNode : nodeList) {
						// Each activity is stamped with the context's project ObjectId before
						// matching.
						actNode.setValue("ProjectObjectId", xmlImporter
								.getProjectObjectId().toString());
						NodePair actMatch = actHandler.findSingleMatch(actNode);

						// An activity with no match gets no lookup entry and is not imported here.
						if (actMatch != null) {
							Node actDBNode = actMatch.getDbNode();

							ObjectId fileActObjectId = ObjectId
									.fromString(actNode.getValue("ObjectId"));
							ObjectId dbActObjectId = ObjectId
									.fromString(actDBNode.getValue("ObjectId"));
							xmlImporter.getDbLookup().addMatched(
									"Activity", new NodeReference(actDBNode),
									dbActObjectId, fileActObjectId);

						}
					}
					xmlImporter.notifyListener(ImportEvent.OBJECT_COMPLETED,
							objectName, true);

				}
				nodeList = reader.readObjects(true);
			}
		}
		xmlImporter.notifyListener(ImportEvent.PROJECT_COMPLETED, null, false);
	}

	/**
	 * Helper method to check that user have ARA (all resource access)
	 * 
	 * @throws XMLImporterException
	 */
	private void checkResourceAccess() throws XMLImporterException {
		try {
			// This runs after the context is built and before any file content is read, so a user
			// without all resource access imports nothing.
			if (!SecurityHelper.hasAllResourceAccess(session)) {
				throw new XMLImporterException(
						"All resource access is required in order to import.");
			}
		} catch (BusinessObjectException e) {
			throw new XMLImporterException(e.getMessage(), e);
		} catch (ServerException e) {
			throw new XMLImporterException(e.getMessage(), e);
		} catch (NetworkException e) {
			throw new XMLImporterException(e.getMessage(), e);
		}
	}

	/**
	 * Helper method to check if valid epsObjectId provided or not
	 * 
	 * @param epsObjectId
	 * @throws XMLImporterException
	 */
	private void checkEpsExists(ObjectId epsObjectId)
			throws XMLImporterException {
		try {
			// Only Id is loaded, since the load serves just to confirm the EPS exists; a null
			// result means it was not found.
			EPS eps = EPS.load(session, new String[] { "Id" }, epsObjectId);
			if (eps == null) {
				throw new XMLImporterException(
						"Cannot find parent EPS object "
								+ "with id =" + epsObjectId.toString());
			}
		} catch (BusinessObjectException e) {
			throw new XMLImporterException(e.getMessage(), e);
		} catch (ServerException e) {
			throw new XMLImporterException(e.getMessage(), e);
		} catch (NetworkException e) {
			throw new XMLImporterException(e.getMessage(), e);
		}
	}

	/**
	 * Helper method to check that the project exists and can be imported into
	 * (not checked out, MSP managed, summary data only or requested) and to
	 * return its parent EPS ObjectId
	 * 
	 * @throws XMLImporterException
	 */
	private ObjectId loadParentEpsObjectId(ObjectId projectObjectId)
			throws XMLImporterException {
		try {
			// The fields loaded are those tested below, plus the parent EPS that this method
			// returns.
			Project project = Project.load(session, new String[] { "Id",
					"ParentEPSObjectId", "MSProjectManagedFlag",
					"ContainsSummaryDataOnly", "Status", "CheckOutStatus" },
					projectObjectId);
			if (project == null) {
				throw new XMLImporterException(
						"Cannot find project object "
								+ "with id =" + projectObjectId.toString());
			} else if (project.getMSProjectManagedFlag()
					|| project.getContainsSummaryDataOnly()
					|| project.getCheckOutStatus()
					|| project.getStatus().equals(ProjectStatus.REQUESTED)) {
				StringBuilder sb = new StringBuilder("Cannot import to a ");

				// Only the first reason is reported, in the order checked out, MSP managed,
				// summary only, requested; for example, a checked-out MSP managed project reports
				// checked out.
				if (project.getCheckOutStatus()) {
					sb.append("checked out project.");
				} else if (project.getMSProjectManagedFlag()) {
					sb.append("MSP managed project.");
				} else if (project.getContainsSummaryDataOnly()) {
					sb.append("summary data only project.");
				} else if (project.getStatus()
						.equals(ProjectStatus.REQUESTED)) {
					sb.append(" requested project.");
				}
				sb.append("\n");
				throw new XMLImporterException(sb.toString());
			} else {
				// The stored project's parent EPS becomes the context's EPS id in importFile.
				return project.getParentEPSObjectId();
			}

		} catch (BusinessObjectException e) {
			throw new XMLImporterException(e.getMessage(), e);
		} catch (ServerException e) {
			throw new XMLImporterException(e.getMessage(), e);
		} catch (NetworkException e) {
			throw new XMLImporterException(e.getMessage(), e);
		}
	}
}
