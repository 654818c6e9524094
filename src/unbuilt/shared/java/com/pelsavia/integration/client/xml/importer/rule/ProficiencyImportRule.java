/*
 * Removes Proficiency when it is present with a null value or exactly "-1", after the standard
 * reference cleanup.
 */
package com.pelsavia.integration.client.xml.importer.rule;

import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.xml.importer.ImportNode;
import com.pelsavia.integration.client.xml.importer.ImportOption;
import com.pelsavia.integration.client.xml.importer.registry.ImportNodeRegistry;
import com.pelsavia.integration.client.xml.importer.registry.ImportOptionResolver;

/**
 * Set to null if "-1" is specified.
 */
public class ProficiencyImportRule extends BaseImportRule {

	/**
	 * Blank out a missing or "-1" proficiency.
	 */
	@Override
	public void prepareNode(ImportOption option, InternalBOHelper localHelper,
			ImportNode imported, ImportOptionResolver optionResolver,
			ImportNodeRegistry registry)
	{
		super.prepareNode(option, localHelper, imported, optionResolver, registry);
		
		// The comparison is an exact string match, so " -1" or "-1.0" is kept. A null value is
		// removed like "-1".
		if (imported.containsField("Proficiency"))	{
			String proficiency = imported.getValue("Proficiency");
			if (proficiency == null || proficiency.equals("-1")) {
				imported.removeField("Proficiency");
			}
		}

    }
}
