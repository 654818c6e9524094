package com.pelsavia.integration.app.schedcomp.compare;

import com.pelsavia.integration.app.common.StrUtil;
import com.pelsavia.integration.client.bo.object.Project;

import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * Searches a single-selection list of baselines and selects and scrolls to the first match.
 */
public class SearchableList extends JList implements FindDialog.SearchHandler {

	public SearchableList() {
		getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setCellRenderer(new IconCellRenderer());
	}

	public void setProject(Project project) {
		this.setModel(BaselineProjectListModel.fromProject(project,
			  new String[] { "ObjectId", "Name" }));
	}

	/**
	 * Search the list for the specified text, and select it if it's found.<br>
	 *
	 * @param text the text to search on
	 * @param matchCase if true then the search is case sensitive
	 * @param wholeWord if true the text must be a whole word match
	 * @param forward if true the search goes forward, otherwise it goes backward
	 * @return the index of the search text, -1 if not found
	 */
	public int find(String text, boolean matchCase, boolean wholeWord, boolean forward) {
		// The search starts at the current selection, so a repeated find returns the same row
		// again until the selection moves.
		int startIndex = getSelectedIndex();
		if (startIndex == -1) {
			startIndex = 0;
		} 
		
		if (forward) {
			return findForward(text, startIndex, matchCase, wholeWord);
		} else {
			return findBackward(text, startIndex, matchCase, wholeWord);
		}
		
	}
	
	/**
	 * Search the list for the specified text, and select it if it's found.
	 *
	 * @param text the text to search on
	 * @param startIndex the index to start the search from
	 * @param matchCase if true then the search is case sensitive
	 * @param wholeWord if true the text must be a whole word match
	 * @return the index of the search text, -1 if not found
	 */
	private int findForward(String text, int startIndex, boolean matchCase, boolean wholeWord) {
		String localString = text;

		// If this is not case sensitive convert everything to lowercase for
		// the compare
		if (!matchCase) {
			localString = text.toLowerCase();
		}

		int size = getModel().getSize();
		// Runs from startIndex to the end and does not wrap; if nothing matches, the selection
		// stays as it was.
		for (int i = startIndex; i < size; i++) {
			// Compares against each element's toString(), which is also the text the renderer
			// shows.
			String def = getModel().getElementAt(i).toString();

			// If this is not case sensitive convert everything to lowercase for
			// the compare
			if (!matchCase) {
				def = def.toLowerCase();
			}

			if (!wholeWord) {
				// Otherwise do a simple text find
				if (def.indexOf(localString) != -1) {
					// Found it!
					setSelectedIndex(i);
					ensureIndexIsVisible(i);
					return i;
				}
			} else {
				// Need to check for a whole word
				if (StrUtil.hasWordInText(def, localString)) {
					setSelectedIndex(i);
					ensureIndexIsVisible(i);
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Search the list for the specified text, and select it if it's found.
	 *
	 * @param text the text to search on
	 * @param startIndex the index to start the search from
	 * @param matchCase if true then the search is case sensitive
	 * @param wholeWord if true the text must be a whole word match
	 * @return the index of the search text, -1 if not found
	 */
	private int findBackward(String text, int startIndex, boolean matchCase, boolean wholeWord) {
		String localString = text;

		// If this is not case sensitive convert everything to lowercase for
		// the compare
		if (!matchCase) {
			localString = text.toLowerCase();
		}

		int size = getModel().getSize();
		// Runs from startIndex down to 0 and does not wrap; on an empty model nothing is searched.
		for (int i = Math.min(startIndex, size - 1); i >= 0; i--) {
			String def = getModel().getElementAt(i).toString();

			// If this is not case sensitive convert everything to lowercase for
			// the compare
			if (!matchCase) {
				def = def.toLowerCase();
			}

			if (!wholeWord) {
				// Otherwise do a simple text find
				if (def.indexOf(localString) != -1) {
					// Found it!
					setSelectedIndex(i);
					ensureIndexIsVisible(i);
					return i;
				}
			} else {
				// Need to check for a whole word
				if (StrUtil.hasWordInText(def, localString)) {
					setSelectedIndex(i);
					ensureIndexIsVisible(i);
					return i;
				}
			}
		}

		return -1;
	}

}
