/*
 * Configures import of financial period records. A record matches only when the project resource
 * id, week start and month start all agree, and the database search is limited to the current
 * project. When the import context says financial periods are skipped, both period quantities are
 * removed from the node, and the inherited empty-field cleanup then runs on the same two field
 * names.
 */
package com.pelsavia.integration.client.xml.xmlimporter.rules;

import com.pelsavia.integration.client.xml.XMLProcessingException;
import com.pelsavia.integration.client.xml.io.Node;
import com.pelsavia.integration.client.xml.xmlimporter.ImportContext;
import com.pelsavia.integration.client.xml.xmlimporter.ImportOption;
import com.pelsavia.integration.client.xml.xmlimporter.XMLImporterException;
import com.pelsavia.integration.client.xml.xmlimporter.hierarchy.BusinessObjectImporter;
import com.pelsavia.integration.client.xml.xmlimporter.nodes.NodeAccess;

/**
 * Matches on ProjectResourceObjectId, WeekStartDate and MonthStartDate.
 */
public class FinancialPeriodImporter extends BusinessObjectImporter
{
	public FinancialPeriodImporter(ImportContext context) throws XMLImporterException
	{
		super(context);
		// All three fields must agree, so two periods of one project resource differ by their week
		// or month start.
		configureMatcher(
				"<MatchRule>" +
				"<And>" +
				"<Field>ProjectResourceObjectId</Field>" +
				"<Field>WeekStartDate</Field>" +
				"<Field>MonthStartDate</Field>" +
				"</And>" +
				"</MatchRule>");
	}

	/**
	 * {@inheritDoc}}
	 */
	@Override
	public String buildFilterKey(Node node) throws XMLImporterException
	{
		// For example, a project with database id 42 gives "ProjectObjectId = 42".
		String whereClause = "ProjectObjectId = " + context.getProjectDbId();
		return whereClause;
	}

	/**
	 * Drops the financial period quantities when financial periods are skipped.
	 */
	@Override
	public void removeIgnoredFields(NodeAccess match, ImportOption importOption, Node node, boolean isRoot) throws XMLImporterException, XMLProcessingException
	{
		// The superclass removal runs first; the steps below only add removals on top of it.
		super.removeIgnoredFields(match, importOption, node, isRoot);

		if (context.isFinancialPeriodSkipped())
		{
			node.removeField("FinancialPeriod1Quantity");
			node.removeField("FinancialPeriod2Quantity");
		}

		// Runs whether or not periods are skipped; when they are, both fields are already gone by
		// this point.
		removeEmptyFields(node, quantityFields);
	}

	/**
	 * Static, so all instances share one array of the two quantity field names.
	 */
	private static String[] quantityFields = {"FinancialPeriod1Quantity", "FinancialPeriod2Quantity"};
}
