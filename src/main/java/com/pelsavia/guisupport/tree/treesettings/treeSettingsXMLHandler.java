package com.pelsavia.guisupport.tree.treesettings;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the tree settings XML into one ViewSettings per view, kept in document order and looked up by
 * display name. The view attributes carry the ViewSettings property names:
 * <pre>
 * &lt;view viewName="" displayName="" params="" searchTableName="" selected="true" showSearch="true" addWBSCall="" ...&gt;
 *   &lt;selectable type=""/&gt; &lt;search display="" value=""/&gt; &lt;root type="" id=""/&gt;
 *   &lt;node type="" left="" right="" up="" down="" removable=""/&gt;
 * &lt;/view&gt;
 * </pre>
 */
public class treeSettingsXMLHandler extends DefaultHandler
{
	/**
	 * A LinkedHashMap keeps document order. A later view with the same display name replaces the
	 * earlier value but keeps its original position.
	 */
	private final Map<String, ViewSettings> views = new LinkedHashMap<String, ViewSettings>();
	/**
	 * The view whose element is open, or null outside one. Child elements outside any view are
	 * therefore ignored.
	 */
	private ViewSettings view;
	/**
	 * When several views are marked selected, the first of them is kept. This is null if the
	 * document has no view.
	 */
	private ViewSettings selectedView;

	/**
	 * Matches on qName, so an element name with a namespace prefix does not match.
	 */
	public void startElement(String uri, String localName, String qName, Attributes a)
	{
		if ("view".equals(qName))
		{
			view = new ViewSettings(a.getValue("viewName"), a.getValue("displayName"), a.getValue("params"), null,
				a.getValue("searchTableName"));
			view.setIsSelected(is(a, "selected"));
			view.setShowOrganizeBy(is(a, "showOrganizeBy"));
			view.setShowSearch(is(a, "showSearch"));
			view.setShowModify(is(a, "showModify"));
			view.setShowMoveButtons(is(a, "showMoveButtons"));
			view.setShowAddWBS(is(a, "showAddWBS"));
			view.setShowAddCWBS(is(a, "showAddCWBS"));
			view.setShowAddIssueCode(is(a, "showAddIssueCode"));
			view.setShowAddIssueCodeType(is(a, "showAddIssueCodeType"));
			view.setShowAddIssueTemplate(is(a, "showAddIssueTemplate"));
			view.setShowAddActivities(is(a, "showAddActivities"));
			view.setShowAddResources(is(a, "showAddResources"));
			view.setShowAddDocuments(is(a, "showAddDocuments"));
			view.setShowDelete(is(a, "showDelete"));
			view.setShowAddContract(is(a, "showAddContract"));
			view.setShowFavorites(is(a, "showFavorites"));
			view.setAddWBSCall(a.getValue("addWBSCall"));
			view.setAddCWBSCall(a.getValue("addCWBSCall"));
			view.setAddIssueCodeCall(a.getValue("addIssueCodeCall"));
			view.setAddIssueCodeTypeCall(a.getValue("addIssueCodeTypeCall"));
			view.setAddIssueTemplateCall(a.getValue("addIssueTemplateCall"));
			view.setAddActivitiesCall(a.getValue("addActivitiesCall"));
			view.setAddResourcesCall(a.getValue("addResourcesCall"));
			view.setAddDocumentsCall(a.getValue("addDocumentsCall"));
			view.setDeleteCall(a.getValue("deleteCall"));
			view.setAddContractCall(a.getValue("addContractCall"));
			view.setViewSelectionCall(a.getValue("viewSelectionCall"));
			view.setViewSelectionData(a.getValue("viewSelectionData"));
			views.put(view.getDisplayName(), view);
			// The view marked selected, else the first one.
			if (selectedView == null || (view.isSelected() && !selectedView.isSelected()))
				selectedView = view;
		}
		else if (view == null)
			return;
		else if ("selectable".equals(qName))
			view.addSelectableType(a.getValue("type"));
		else if ("search".equals(qName))
			view.addSearchValue(a.getValue("display"), a.getValue("value"));
		else if ("root".equals(qName))
			view.addDefaultRootValues(a.getValue("type"), a.getValue("id"));
		else if ("node".equals(qName))
			view.addEditableNodeSettings(new EditableNodeSettings(a.getValue("type"), is(a, "left"), is(a, "right"),
				is(a, "up"), is(a, "down"), is(a, "removable")));
	}

	public void endElement(String uri, String localName, String qName)
	{
		if ("view".equals(qName))
			view = null;
	}

	/**
	 * A missing attribute, or any value other than "true" ignoring case, gives false.
	 */
	private static boolean is(Attributes a, String name)
	{
		return Boolean.parseBoolean(a.getValue(name));
	}

	public ViewSettings getSelectedView()
	{
		return selectedView;
	}

	/** The view with this display name, or null. */
	public ViewSettings getView(String displayName)
	{
		return views.get(displayName);
	}

	public Collection<ViewSettings> getViews()
	{
		// The returned collection is backed by the map and follows document order.
		return views.values();
	}

	/** Display names of the views, in document order. */
	public String[] getViewsList()
	{
		return views.keySet().toArray(new String[views.size()]);
	}
}
