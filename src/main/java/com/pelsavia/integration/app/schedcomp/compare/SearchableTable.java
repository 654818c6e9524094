package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.StrUtil;
import com.pelsavia.integration.app.schedcomp.hierarchy.EpsHierarchyCache;
import com.pelsavia.integration.client.bo.object.Project;

import java.awt.Cursor;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Fills its table with the projects whose names match the search; it does not move a selection the
 * way the list does.
 */
public class SearchableTable extends JTable implements FindDialog.SearchHandler {

	public SearchableTable() {
		super(new ProjectTableModel2());
		setRowSelectionAllowed(true);
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		// Returns a new renderer instance for every cell request, so it carries no state between
		// cells.
		return new ProjectTableCellRenderer();
	}

	/**
	 * Search the projects by name and fill the table with the matches.<br>
	 *
	 * @param text the text to search on
	 * @param matchCase if true then the search is case sensitive
	 * @param wholeWord if true the text must be a whole word match
	 * @param forward not used by the table
	 * @return 0 if projects were searched, -1 if the search returned nothing
	 */
	public int find(String text, boolean matchCase, boolean wholeWord, boolean forward) {
		// Clear out previous search
		((ProjectTableModel2)getModel()).clear();

		// Show a wait cursor until the search is done
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Without matchCase, the search goes to the cache already lowercased, and each returned
		// name is lowercased again before it is compared.
		String localText = text;

		// If this is not case sensitive convert everything to lowercase for
		// the compare
		if (!matchCase) {
			localText = localText.toLowerCase();
		}

		String[] fieldsToLoad = new String[] { "ObjectId", "Name", "ParentEPSObjectId" };
		List searchResults = EpsHierarchyCache.searchByName(fieldsToLoad, localText);
		// The wait cursor has to be reset on this early return as well, or it stays on screen.
		if (searchResults.size() < 1) {
			setCursor(Cursor.getDefaultCursor());
			return -1;
		}

		for (int i = 0; i < searchResults.size(); i++) {
			ProjectTableModel2 model = (ProjectTableModel2)getModel();
			try {
				Project hp = (Project)searchResults.get(i);
				String projectName = hp.getName();

				// If this is not case sensitive convert everything to lowercase for
				// the compare
				if (!matchCase) {
					projectName = projectName.toLowerCase();
				}
				if (!wholeWord) {
					if (projectName.indexOf(localText) != -1) {
						model.addProjects(new Object[] { hp });
					}
				} else {
					// Need to check for a whole word
					if (StrUtil.hasWordInText(projectName, localText)) {
						model.addProjects(new Object[] { hp });
					}
				}
			} catch (Exception e) {
				// A failure on one project is printed and skipped; the remaining results are still
				// checked.
				System.out.println(e);
			}
		}

		setCursor(Cursor.getDefaultCursor());

		// Gives 0 even when the local filter keeps no rows; -1 only means the cache returned
		// nothing.
		return 0;
	}
}
