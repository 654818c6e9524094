/*
 * Accumulates import counts per object type name and across all names, then logs them as a
 * summary. Each record method adds the count both to the per-name Statistics, which getStatistics
 * creates on first use, and to the matching running total. As long as counts go through these
 * methods, each total equals the sum over all names. logSummary only reads state and can be called
 * at any point; it writes one line per name and then the totals.
 */
package com.pelsavia.integration.client.xml.importer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ImportStatistics {

	/**
	 * Keyed by the name passed to the record methods. HashMap keeps no order, so per-name lines in
	 * the summary appear in no fixed order.
	 */
	private Map<String, Statistics> statsByName = new HashMap<String, Statistics>();

	/**
	 * Logs under the XMLImporter class name, so summary lines follow that logger's configuration.
	 */
	private static final Logger logger = Logger.getLogger(XMLImporter.class.getName());
	
	/**
	 * Running totals across all names, kept alongside the per-name counts so logSummary does not
	 * have to sum the map.
	 */
	private int createdTotal, updatedTotal, matchedTotal, deletedTotal, notImportedTotal, unreferencedTotal;

	public void recordCreated(String name, int count) {
		getStatistics(name).addCreated(count);
		createdTotal += count;
	}
	
	public void recordUpdated(String name, int count) {
		getStatistics(name).addUpdated(count);
		updatedTotal += count;
	}
	
	public void recordMatched(String name, int count) {
		getStatistics(name).addMatched(count);
		matchedTotal += count;
	}
 
	public void recordDeleted(String name, int count) {
		getStatistics(name).addDeleted(count);
		deletedTotal += count;
	}

	public void recordUnreferenced(String name, int count) {
		getStatistics(name).addUnreferenced(count);
		unreferencedTotal += count;
	}
	
	public void recordNotImported(String name, int count) {
		getStatistics(name).addNotImported(count);
		notImportedTotal += count;
	}
	
	/**
	 * Creates and stores an empty Statistics on the first lookup. Any name asked for, even one
	 * never recorded, therefore shows up later in the summary.
	 */
	public Statistics getStatistics(String name) {
		Statistics stats = statsByName.get(name);
		if (stats == null) {
			stats = new Statistics(name);
			statsByName.put(name, stats);
		}
		return stats;
	}

	public void logSummary() {

		Iterator<Entry<String, Statistics>> i = statsByName.entrySet()
				.iterator();
		while (i.hasNext()) {
			Entry<String, Statistics> e = i.next();
			Statistics value = e.getValue();
			logger.log(Level.INFO, value.toString());
		}

		logger.log(Level.INFO, "In total:");
		logger.log(Level.INFO, MessageFormat.format(
				"\t {0} objects created.", createdTotal));
		logger.log(Level.INFO, MessageFormat.format(
				"\t {0} objects updated.", updatedTotal));
		logger.log(Level.INFO, MessageFormat.format(
				"\t {0} objects matched.", matchedTotal));
		logger.log(Level.INFO, MessageFormat.format(
				"\t {0} objects not imported.", notImportedTotal));

		// Deleted and unreferenced totals are logged only when nonzero, unlike the four lines
		// above.
		if (deletedTotal > 0) {
			logger.log(Level.INFO, MessageFormat.format(
					"\t {0} objects deleted in the database.", deletedTotal));
		}
		if(unreferencedTotal > 0) {
			logger.log(Level.INFO, MessageFormat.format(
					"\t {0} unreferenced objects deleted in the database.", unreferencedTotal));
		}
		// Processed is created plus updated plus matched plus deleted plus unreferenced, with
		// not-imported left out. For example, 2 created, 1 matched and 4 not imported give 3
		// processed.
		logger.log(Level.INFO, MessageFormat.format(
				"\t {0} objects processed.", createdTotal + updatedTotal + matchedTotal +
						deletedTotal + unreferencedTotal));

	}

	/**
	 * Per-name counters. The class is non-static, so each instance belongs to an enclosing
	 * ImportStatistics.
	 */
	class Statistics {

		private String name;
		private int created = 0, updated = 0, deleted = 0, matched = 0, notImported = 0,
			unreferenced = 0;
		
		Statistics(String name) {
			this.name = name;
		}

		int getCreated() {
			return created;
		}

		void addCreated(int created) {
			this.created += created;
		}

		int getDeleted() {
			return deleted;
		}

		void addDeleted(int deleted) {
			this.deleted += deleted;
		}

		int getUnreferenced() {
			return unreferenced;
		}

		void addUnreferenced(int unreferenced) {
			this.unreferenced += unreferenced;
		}

		int getMatched() {
			return matched;
		}

		void addMatched(int matched) {
			this.matched += matched;
		}

		int getUpdated() {
			return updated;
		}

		void addUpdated(int updated) {
			this.updated += updated;
		}

		int getNotImported() {
			return notImported;
		}

		void addNotImported(int notImported) {
			this.notImported += notImported;
		}
		
		/**
		 * Lists only the nonzero counts, in the fixed order created, matched, updated, deleted,
		 * unreferenced, not imported, with commas only between parts. For example, created 3 and
		 * updated 1 give a tab, then "Task: 3 created, 1 updated."; all zero gives just the name,
		 * a colon and a period.
		 */
		@Override
		public String toString() {
			boolean comma = false;
			
			StringBuilder sb = new StringBuilder();
			sb.append("\t");
			sb.append(name);
			sb.append(": ");
			
			if (created > 0) {
				if(comma) sb.append(", ");
				sb.append(created); 
				sb.append(" created");
				comma = true;
			}
			if (matched > 0) {
				if(comma) sb.append(", ");
				sb.append(matched); 
				sb.append(" matched"); 
				comma = true;
			}
			if (updated > 0) {
				if(comma) sb.append(", ");
				sb.append(updated); 
				sb.append(" updated");
				comma = true;
			}
			if (deleted > 0) {
				if(comma) sb.append(", ");
				sb.append(deleted);
				sb.append(" deleted");
				comma = true;
			}
			if (unreferenced > 0) {
				if(comma) sb.append(", ");
				sb.append(unreferenced);
				sb.append(" unreferenced deleted");
				comma = true;
			}
			if (notImported > 0) {
				if(comma) sb.append(", ");
				sb.append(notImported);
				sb.append(" not imported");
				comma = true;
			}
			sb.append(".");
			return sb.toString();
		}
	}
	
}
