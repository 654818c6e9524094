package com.pelsavia.guisupport.tree.treesettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class represents the data object that stores the information read in
 * from the input XML. It also provides access to the data that is
 * read in through various get methods. This is simply a container class.
 */
public class ViewSettings
{
	/**
	 * The underlying name of the View. An example is "activity"
	 */
	private String viewName;

	/**
	 * The external name of the view -- the name that will be displayed as part
	 * of the OrganizeBy dropdownlist. An example could be "Activity View"
	 */
	private String displayName;

	/**
	 * The name of the table which corresponds to this view. This is use for
	 * determining which table to search in when the user is performing a search.
	 * An example could be "PROJECT".
	 */
	private String searchTableName;

	/**
	 * List of 'selectable types'. A selectable type is one of those object types
	 * in relation to this view which has a selectable icon on its nodes.
	 */
	private List<String> selectableTypes = new Vector<String>();
	private String params;

	/**
	 * True if this view is currently selected by the user, that is, if it is
	 * the current view being shown in the panel.
	 */
	private boolean selected;

	/**
	 * Defines the external options that are to be included in the Search
	 * dropdownlist if a view is selected. An example is "Find Project"
	 */
	private List<String> searchDisplayKeys = new Vector<String>();

	/**
	 * Defines the internal options associated with the external listed options
	 * in searchDisplayKeys. For example, there could be a relation that exists
	 * between a searchValue of "findproject" and a searchDisplayKey of
	 * "Find Project"
	 */
	private List<String> searchValues = new Vector<String>();

	/**
	 * boolean values which are used for determining whether or not GUI features
	 * are visible to the user for a particular view. They control the different
	 * features such as the Modify label found next to the OrganizeBy drop down
	 * list.
	 */
	private boolean showOrganizeBy;
	/**
	 * All show flags start false, so a feature stays hidden until its setter is called.
	 */
	private boolean showSearch;
	private boolean showModify;
	private boolean showMoveButtons;
	private boolean showAddWBS;
	private boolean showAddCWBS;
	private boolean showAddIssueCode;
	private boolean showAddIssueCodeType;
	private boolean showAddIssueTemplate;
	private boolean showAddActivities;
	private boolean showAddResources;
	private boolean showAddDocuments;
	private boolean showDelete;
	private boolean showAddContract;
	private boolean showFavorites;

	/**
	 * Defines the method use to access a page containing the information used
	 * to populate the different available search areas in the center panel for
	 * a particular view.
	 * For example, "getpageWbssearchOptions"
	 */
	private String viewSelectionCall;

	/**
	 * The parameters that will be sent along with the viewSelectionCall.
	 * For example, TABID=1
	 */
	private String viewSelectionData;

	/**
	 * This map of EditableNodeSettings objects is used to govern the display
	 * of the nodes of the tree at any point in time. The String key corresponds
	 * to the type names of the EditableNodeSettings objects.
	 */
	private Map<String, EditableNodeSettings> editableNodeSettings = new HashMap<String, EditableNodeSettings>();

	/**
	 * The following is a set of strings that contain the text
	 * of the URL destination that is to be accessed when an action involving
	 * the add or delete options is performed.
	 */
	private String addWBSCall;
	/**
	 * These calls, like addWBSCall, stay null until set, and no getter substitutes a default.
	 */
	private String addCWBSCall;

	private String addIssueCodeCall;
	private String addIssueCodeTypeCall;
	private String addIssueTemplateCall;

	private String addActivitiesCall;
	private String addResourcesCall;
	private String addDocumentsCall;
	private String deleteCall;
	private String addContractCall;

	/**
	 * Set only together with defaultRootType by addDefaultRootValues. Both stay null until then.
	 */
	private String defaultRootId;

	private String defaultRootType;

	/**
	 * ViewSettings constructor
	 */
	public ViewSettings()
	{
	}

	/**
	 * Parameterized constructor.
	 * For initializing out a View
	 * @param name -- The name of the View.
	 * @param displaytext -- The displaytext of the View
	 * @param params -- The parameters for populating this view
	 * @param selectableTypes -- The list of all the types of nodes that correspond
	 * to the selectableIcon ids that can be selected for this view
	 * @param searchTableName
	 */
	public ViewSettings(String name, String displaytext, String params, String[] selectableTypes, String searchTableName)
	{
		viewName = name;
		displayName = displaytext;
		this.params = params;

		// A fresh Vector replaces the field's initial one. A null array leaves the list empty.
		// Otherwise add(i, ...) with i equal to the current size appends, keeping the array's
		// order.
		this.selectableTypes = new Vector<String>();
		if (selectableTypes != null)
		{
			for (int i = 0; i < selectableTypes.length; i++)
			{
				this.selectableTypes.add(i, selectableTypes[i]);
			}
		}

		this.searchTableName = searchTableName;
	}

	/**
	 * Gets the internal name of this view
	 * @return String of the unique view identifier
	 */
	public String getViewName()
	{
		return viewName;
	}

	/**
	 * Sets the viewName for use in distinguishing one view from another
	 * @param viewName -- The unique String identifying the view
	 */
	public void setViewName(String viewName)
	{
		this.viewName = viewName;
	}

	/**
	 * Sets whether the current ViewSettings is selected, that is, if it is
	 * currently the view being displayed.
	 * @param setting - the selection status of the current view
	 * @see ViewSettings#isSelected()
	 */
	public void setIsSelected(boolean setting)
	{
		// Only this view's flag changes. Selecting one view does not clear the flag on any other.
		selected = setting;
	}

	/**
	 * Determines whether the current ViewSettings is selected, that is, if it is
	 * currently the view being displayed.
	 * @return the selection status of the current view
	 */
	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * Gets the displayName for the current view
	 * @return String of the display name for this view
	 */
	public String getDisplayName()
	{
		return displayName;
	}

	/**
	 * Sets the display name for the current view
	 * @param displaytext -- the external displayed name for this view
	 */
	public void setDisplayName(String displaytext)
	{
		displayName = displaytext;
	}

	public void addEditableNodeSettings(EditableNodeSettings node)
	{
		// Keyed by type name, so a second node of the same type replaces the first. A null node
		// throws NullPointerException.
		this.editableNodeSettings.put(node.getTypeName(), node);
	}

	public EditableNodeSettings getEditableNodeSettings(String name)
	{
		// Returns null for a type that has no entry.
		return editableNodeSettings.get(name);
	}

	public Map<String, EditableNodeSettings> getEditableNodeSettings()
	{
		// Shallow copy. Adding or removing entries in the result leaves this view unchanged, but
		// the EditableNodeSettings objects are shared, so changing their flags changes this view.
		return new HashMap<String, EditableNodeSettings>(editableNodeSettings);
	}

	public Set<String> getEditableNodeSettingsKeys()
	{
		// Unlike the map getter, this is the live key set backed by the map. Removing a key here
		// removes that node type's settings.
		return editableNodeSettings.keySet();
	}

	/**
	 * Defines the default root type and id that are to be used when building
	 * a view.
	 */
	public void addDefaultRootValues(String type, String id)
	{
		// Both values are replaced on every call, and null arguments are stored as given.
		defaultRootType = type;
		defaultRootId = id;
	}

	/**
	 * Gets the default root type that this view is supposed to use.
	 * For example: "CWBS".
	 * @return String identifying the root type
	 */
	public String getDefaultRootType()
	{
		return defaultRootType;
	}

	/**
	 * Retrieves the default root id that this view is supposed to use.
	 * For example: EPS or OBS.
	 * @return String identifying the root id
	 */
	public String getDefaultRootId()
	{
		return defaultRootId;
	}

	/**
	 * Gets the name of the table associated with this view. This is required
	 * for when a search is performed for this particular view.
	 * @return String of search table name
	 */
	public String getSearchTableName()
	{
		return searchTableName;
	}

	/**
	 * Sets the name of the table associated with this view.
	 * @param searchTableName -- The name of the search table
	 */
	public void setSearchTableName(String searchTableName)
	{
		this.searchTableName = searchTableName;
	}

	/**
	 * Gets the TREE parameters which are used in various process calls.
	 * @return String containing the parameters of this view
	 */
	public String getParams()
	{
		return params;
	}

	/**
	 * Sets the params parameter to the inputted String
	 * @param params -- the values of the TREE params for the view
	 * @see #getParams()
	 */
	public void setParams(String params)
	{
		this.params = params;
	}

	/**
	 * Retrieve the List of selectable types
	 * @return Returns the selectableTypes
	 */
	public List<String> getSelectableTypes()
	{
		// Returns the live list, not a copy. Additions by the caller change what isSelectableType
		// reports.
		return selectableTypes;
	}

	/**
	 * @param selectableTypes The selectableTypes Objects to set.
	 */
	public void setSelectableTypes(List<String> selectableTypes)
	{
		// Stores the given list itself. A null list makes addSelectableType and isSelectableType
		// throw NullPointerException.
		this.selectableTypes = selectableTypes;
	}

	/**
	 * Adds the value to the list of selectable Types
	 * @param selectableType The selectableType Object to add.
	 */
	public void addSelectableType(String selectableType)
	{
		this.selectableTypes.add(selectableType);
	}

	/**
	 * Returns true if this type is at this time a selectableType
	 * @param type The value to check for membership
	 * @return is true if the inputted type is a selectableType
	 */
	public boolean isSelectableType(String type)
	{
		boolean test = false;
		// contains compares with equals in a linear scan, so a null type matches only a null
		// entry.
		test = selectableTypes.contains(type);
		return test;
	}

	/**
	 * Adds the displayString and value to their corresponding lists. An example
	 * would be displayString = "Find Contract" & value = "findcontract".
	 * @param display -- the external displayed value
	 * @param value -- the underlying unique value for the external displayName
	 */
	public void addSearchValue(String display, String value)
	{
		// The two lists stay parallel: entry i of searchDisplayKeys pairs with entry i of
		// searchValues. After a first call of addSearchValue("Find Contract", "findcontract"),
		// index 0 of both lists holds that pair. Duplicates are kept.
		searchDisplayKeys.add(display);
		searchValues.add(value);
	}

	/**
	 * Retrieves the internal Search method name associated with the displayname
	 * at the position of the inputted index.
	 * @param index -- The position in the list to be retrieved
	 * @return the searchValue that corresponds to a searchDisplayString
	 */
	public String getSearchValue(int index)
	{
		// The index must lie in 0 to size-1. A value of -1, which indexOf gives for an unknown
		// display string, throws.
		return searchValues.get(index);
	}

	/**
	 * Retrieves the list containing all of the Search dropdownlist options.
	 * @return the list of Search dropdownlist options.
	 */
	public List<String> getSearchDisplayKeys()
	{
		// Returns the live list. Adding or removing through it without the same change to
		// searchValues breaks the index pairing that getSearchValue relies on.
		return searchDisplayKeys;
	}

	/**
	 * Returns whether or not the OrganizeBy display options should be shown.
	 * @return true if OrganizeBy is to be shown
	 */
	public boolean isShowOrganizeBy()
	{
		return showOrganizeBy;
	}

	/**
	 * Sets whether or not the OrganizeBy display options should be shown.
	 * @param showOrganizeBy -- true if OrganizeBy is to be shown
	 */
	public void setShowOrganizeBy(boolean showOrganizeBy)
	{
		this.showOrganizeBy = showOrganizeBy;
	}

	/**
	 * Returns whether or not the Search display options should be shown.
	 * @return true if Search is to be shown
	 */
	public boolean isShowSearch()
	{
		return showSearch;
	}

	/**
	 * Sets whether or not the Search display options should be shown.
	 * @param showSearch -- true if Search is to be shown
	 */
	public void setShowSearch(boolean showSearch)
	{
		this.showSearch = showSearch;
	}

	/**
	 * Retrieves whether or not the Modify label should be shown.
	 * @return true if Modify is to be shown
	 */
	public boolean isShowModify()
	{
		return showModify;
	}

	/**
	 * Sets whether or not the Modify label should be shown.
	 * @param showModify -- true if Modify is to be shown
	 */
	public void setShowModify(boolean showModify)
	{
		this.showModify = showModify;
	}

	/**
	 * Retrieves whether or not the Move Node buttons should be shown.
	 * @return true if Move Buttons are to be shown
	 */
	public boolean isShowMoveButtons()
	{
		return showMoveButtons;
	}

	/**
	 * Sets whether or not the Move Node buttons should be shown.
	 * @param showMoveButtons -- true if Move Buttons are to be shown
	 */
	public void setShowMoveButtons(boolean showMoveButtons)
	{
		this.showMoveButtons = showMoveButtons;
	}

	/**
	 * Retrieves whether or not the Add WBS button should be shown.
	 * @return true if Add WBS is to be shown
	 */
	public boolean isShowAddWBS()
	{
		return this.showAddWBS;
	}

	/**
	 * Retrieves whether or not the Add CWBS button should be shown.
	 * @return true if Add CWBS is to be shown
	 */
	public boolean isShowAddCWBS()
	{
		return this.showAddCWBS;
	}

	/**
	 * Sets whether or not the Add WBS button should be shown.
	 * @param showAddWBS -- true if Add WBS is to be shown
	 */
	public void setShowAddWBS(boolean showAddWBS)
	{
		this.showAddWBS = showAddWBS;
	}

	/**
	 * Sets whether or not the Add CWBS button should be shown.
	 * @param showAddCWBS -- true if Add CWBS is to be shown
	 */
	public void setShowAddCWBS(boolean showAddCWBS)
	{
		this.showAddCWBS = showAddCWBS;
	}

	public void setAddWBSCall(String call)
	{
		this.addWBSCall = call;
	}

	public void setAddCWBSCall(String call)
	{
		this.addCWBSCall = call;
	}

	/**
	 * Retrieves the Add WBS Node url string.
	 * @return the addWBS url
	 */
	public String getAddWBSCall()
	{
		return this.addWBSCall;
	}

	/**
	 * Retrieves the Add CWBS Node url string.
	 * @return the addCWBS url
	 */
	public String getAddCWBSCall()
	{
		return this.addCWBSCall;
	}

	/**
	 * Sets the visibility of add issuecode.
	 * 
	 * @param showAddIssueCode True if showing it, the inverse otherwise.
	 */
	public void setShowAddIssueCode(boolean showAddIssueCode)
	{
		this.showAddIssueCode = showAddIssueCode;
	}

	/*
	 * Retrieves true if showing add issue code, false otherwise.
	 */
	public boolean isShowAddIssueCode()
	{
		return this.showAddIssueCode;
	}

	/**
	 * Sets the calls for adding issuecode.
	 * 
	 * @param call The url.
	 */
	public void setAddIssueCodeCall(String call)
	{
		this.addIssueCodeCall = call;
	}

	/**
	 * Returns the add issuecode call.
	 * 
	 * @return The url.
	 */
	public String getAddIssueCodeCall()
	{
		return this.addIssueCodeCall;
	}

	/*
	 * This is for the add code type nodes.
	 */
	public void setShowAddIssueCodeType(boolean showAddIssueCodeType)
	{
		this.showAddIssueCodeType = showAddIssueCodeType;
	}

	/*
	 * This is for the add code type nodes.
	 */
	public boolean isShowAddIssueCodeType()
	{
		return this.showAddIssueCodeType;
	}

	/*
	 * This is for the calls involved with adding code type nodes.
	 */
	public void setAddIssueCodeTypeCall(String call)
	{
		this.addIssueCodeTypeCall = call;
	}

	/*
	 * This is for the calls involved with adding code type nodes.
	 */
	public String getAddIssueCodeTypeCall()
	{
		return this.addIssueCodeTypeCall;
	}

	/*
	 * This is for the add form nodes.
	 */
	public void setShowAddIssueTemplate(boolean showAddIssueTemplate)
	{
		this.showAddIssueTemplate = showAddIssueTemplate;
	}

	/*
	 * This is for the add form nodes.
	 */
	public boolean isShowAddIssueTemplate()
	{
		return this.showAddIssueTemplate;
	}

	/*
	 * This is for the calls involved with adding form nodes.
	 */
	public void setAddIssueTemplateCall(String call)
	{
		this.addIssueTemplateCall = call;
	}

	/*
	 * This is for the calls involved with adding form nodes.
	 */
	public String getAddIssueTemplateCall()
	{
		return this.addIssueTemplateCall;
	}

	/**
	 * Retrieves whether or not the Add Activities button should be shown.
	 * @return true if Add Activities is to be shown
	 */
	public boolean isShowAddActivities()
	{
		return this.showAddActivities;
	}

	/**
	 * Sets whether or not the Add Activities button should be shown.
	 * @param showAddActivities -- true if Add Activities is to be shown
	 */
	public void setShowAddActivities(boolean showAddActivities)
	{
		this.showAddActivities = showAddActivities;
	}

	/**
	 * Sets the AddActivities call that is to be made if the Button is pressed.
	 * @param actCall -- the url of the ADD Activities call
	 */
	public void setAddActivitiesCall(String actCall)
	{
		this.addActivitiesCall = actCall;
	}

	/**
	 * Retrieves the AddActivities URL call
	 * @return the addActivitiesCall
	 */
	public String getAddActivitiesCall()
	{
		return this.addActivitiesCall;
	}

	/**
	 * Retrieves whether or not the Add Resources button should be shown.
	 * @return true if Add Resources is to be shown
	 */
	public boolean isShowAddResources()
	{
		return this.showAddResources;
	}

	/**
	 * Sets whether or not the Add Resources button should be shown.
	 * @param showAddResources -- true if Add Resources is to be shown
	 */
	public void setShowAddResources(boolean showAddResources)
	{
		this.showAddResources = showAddResources;
	}

	/**
	 * Sets the AddResource call to be made if the Button is pressed.
	 * @param call -- URL call to Add Resources
	 */
	public void setAddResourcesCall(String call)
	{
		this.addResourcesCall = call;
	}

	/**
	 * Retrieves the AddResources call
	 * @return the addResourcesCall
	 */
	public String getAddResourcesCall()
	{
		return this.addResourcesCall;
	}

	/**
	 * Retrieves whether or not the the add Document buttons are to be shown.
	 * These buttons are used for document management link nodes
	 * @return the showAddDocuments
	 */
	public boolean isShowAddDocuments()
	{
		return this.showAddDocuments;
	}

	/**
	 * Sets whether or not the the add Document buttons are to be shown.
	 * These buttons are used for document management link nodes
	 * @param showAddDocuments -- true if the add Document buttons are to be shown
	 */
	public void setShowAddDocuments(boolean showAddDocuments)
	{
		this.showAddDocuments = showAddDocuments;
	}

	/**
	 * Sets the URL call to the AddDocuments page corresponding to the Add
	 * Action that the user wishes to perform
	 * @param call -- The URL of the AddAction call
	 */
	public void setAddDocumentsCall(String call)
	{
		this.addDocumentsCall = call;
	}

	/**
	 * Retrieves the url String that is used as the AddDocument's page call.
	 * @return the addDocumentsCall
	 */
	public String getAddDocumentsCall()
	{
		return this.addDocumentsCall;
	}

	/**
	 * Retrieves whether or not the Delete button should be shown.
	 * @return true if Delete is to be shown
	 */
	public boolean isShowDelete()
	{
		return this.showDelete;
	}

	/**
	 * Sets whether or not the Delete button should be shown.
	 * @param showDelete -- true if Delete is to be shown
	 */
	public void setShowDelete(boolean showDelete)
	{
		this.showDelete = showDelete;
	}

	/**
	 * Sets the Call for Delete
	 * @param call -- The URL of the Delete Action to call
	 */
	public void setDeleteCall(String call)
	{
		this.deleteCall = call;
	}

	/**
	 * Retrieves the delete URL call
	 * @return the DeleteCall
	 */
	public String getDeleteCall()
	{
		return this.deleteCall;
	}

	/**
	 * Sets the viewSelectionCall; a null call is ignored.
	 * @param call the viewSelectionCall
	 */
	public void setViewSelectionCall(String call)
	{
		// A null call is ignored and the previous value stays, so no setter in this class can
		// reset it to null.
		if (call != null)
		{
			this.viewSelectionCall = call;
		}
	}

	/**
	 * @return the viewSelectionCall
	 */
	public String getViewSelectionCall()
	{
		return this.viewSelectionCall;
	}

	/**
	 * @param call the viewSelectionData
	 */
	public void setViewSelectionData(String call)
	{
		// Unlike setViewSelectionCall, a null value is stored here.
		this.viewSelectionData = call;
	}

	/**
	 * @return the viewSelectionData
	 */
	public String getViewSelectionData()
	{
		return this.viewSelectionData;
	}

	/*
	 * Is the ADD Contract node to be displayed
	 * @return true if Add Contract node should be displayed.
	 */
	public boolean isShowAddContract()
	{
		return this.showAddContract;
	}

	/*
	 * Sets whether the ADD Contract node is to be displayed
	 * @param showAddContract true if Add Contract node should be displayed.
	 */
	public void setShowAddContract(boolean showAddContract)
	{
		this.showAddContract = showAddContract;
	}

	/*
	 * Retrieves the Add Contract call if this is a view that call may be
	 * made from.
	 */
	public String getAddContractCall()
	{
		return this.addContractCall;
	}

	/*
	 * Sets the call to make if this view is to make calls associated with
	 * AddContract.
	 */
	public void setAddContractCall(String call)
	{
		this.addContractCall = call;
	}

	/*
	 * Is this view applicable to showing favorites.
	 */
	public boolean isShowFavorites()
	{
		return this.showFavorites;
	}

	/**
	 * Sets the view as able or unable to show favorites nodes
	 * 
	 * @param showFavorites true if favorites button is displayed.
	 */
	public void setShowFavorites(boolean showFavorites)
	{
		this.showFavorites = showFavorites;
	}

}
