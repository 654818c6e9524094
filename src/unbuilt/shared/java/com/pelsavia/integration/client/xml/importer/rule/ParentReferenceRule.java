/*
 * Abstract base for rules that block a node whose parent reference, read from the field named by
 * getParentObjectIdKey, cannot be satisfied. checkOption resolves the parent id in the registry
 * against helper.getClassName(). An unresolved parent removes the field and yields DO_NOT_IMPORT,
 * and so does a parent already marked DO_NOT_IMPORT in the option cache. Only when neither
 * applies, or the node carries no parent id, does the base checkOption decide. Subclasses supply
 * only the field key.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportDescriptions;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.ImportPrivilegeChecker;
import com.pelsavia.integration.client.xml.importer.XMLImporter;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.nodecache.ImportOptionCache;
import com.pelsavia.integration.network.NetworkException;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for rules that deal with checking parent references.
 */
public abstract class ParentReferenceRule extends BaseImportRule implements
		ImportStrategy
{
	/**
	 * Logger for this class.
	 */
	private static final Logger LOG = Logger
			.getLogger(XMLImporter.class.getName());

	@Override
	public ImportOption checkOption(ImportOption option, InternalBOHelper helper,
			boolean isNewObject, ImportPrivilegeChecker privilegeChecker,
			ImportNode node, ImportOptionCache nodeCache,
			ImportNodeRegistry nodeRegistry) throws BusinessObjectException,
			ServerException, NetworkException
	{
		// An option that is already DO_NOT_IMPORT skips the parent checks and goes straight to the
		// base rule.
		if (ImportOption.DO_NOT_IMPORT != option)
		{
			// Do not import an object with a parent reference which will not be
			// resolvable
			String parentObjectIdKey = getParentObjectIdKey();
			String parentObjectId = node.getValue(parentObjectIdKey);
			if (parentObjectId != null && parentObjectId.length() > 0)
			{
				ObjectId parentId = ObjectId.fromString(parentObjectId);
				// The same class name, taken from helper, is used both for resolving the id in the
				// registry and for looking up the parent's option in the cache.
				String parentClass = helper.getClassName();
				ObjectId resolvedId = nodeRegistry.resolveId(parentClass,
						parentId);
				if (resolvedId == null)
				{
					String logMessage = MessageFormat
							.format(
									"Unresolved parent reference {0} found when importing {1}",
									parentId.toString(), ImportDescriptions
											.describe(node, helper));
					LOG.log(Level.WARNING, logMessage);
					// remove the reference
					node.removeField(parentObjectIdKey);
					// The unresolved reference is stripped before returning, so the node no longer
					// points at a missing parent; the base checkOption is not reached on this
					// path.
					return ImportOption.DO_NOT_IMPORT;
				}

				// Do not import an object whose parent was not imported.
				ImportOption parentImportOption = nodeCache
						.getImportOption(parentClass, parentId);
				if (ImportOption.DO_NOT_IMPORT == parentImportOption)
				{
					String logMessage = MessageFormat
							.format(
									"Import option is being set to do not import for {0} as parent with objectId {1} was not imported.",
									parentClass, parentId);
					LOG.log(Level.WARNING, logMessage);
					return ImportOption.DO_NOT_IMPORT;
				}
			}
		}
		return super.checkOption(option, helper, isNewObject, privilegeChecker,
				node, nodeCache, nodeRegistry);
	}

	/**
	 * Get the key for the parent object id.
	 */
	abstract String getParentObjectIdKey();
}
