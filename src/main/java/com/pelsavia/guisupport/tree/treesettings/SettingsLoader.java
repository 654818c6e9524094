package com.pelsavia.guisupport.tree.treesettings;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.util.XMLUtil;

import java.io.StringReader;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SettingsLoader is used as an interface to the settings data object which
 * contains information about how the tree panel is to appear to the user.
 * 
 * The loading process is delegated to the treeSettingsXMLHandler.
 */
public class SettingsLoader extends DefaultHandler
{
	/**
	 * MultiLang support
	 */
	private StringLocalizer localizer;

	/** 
	 * The current ViewSettings object for the currently selected View in
	 * the data object
	 */
	private ViewSettings currentViewSettings;

	/** 
	 * Static string array of icon file names.
	 */
	private static final String icons[] = {
		"DeleteIcon.gif",
		"DeleteIconHover.gif",
		"Closeicon.gif",
		"CloseiconHover.gif",
		"ArrowUp.gif",
		"ArrowUpHover.gif",
		"ArrowDn.gif",
		"ArrowDnHover.gif",
		"ArrowLt.gif",
		"ArrowLtHover.gif",
		"ArrowRt.gif",
		"ArrowRtHover.gif",
		"AddIcon.gif",
		"AddIconHover.gif",
		"ReorgIcon.gif",
		"ReorgIconHover.gif",
		"SearchIcon.gif",
		"SearchIcon.gif",
		"refresh.gif",
		"RefreshHover.gif",
		"favorites.gif",
		"favoritesHover.gif" };

	/** 
	 * String array of label keys and their default Strings.
	 */
	private String labels[][] = {
		{"tree.lbl.organizeby", "Organized By "},
		{"tree.lbl.modify", "Modify"},
		{"tree.lbl.closemodify", "Close Modify"},
		{"tree.lbl.delete", "Delete"},
		{"tree.lbl.search", "Search"},
		{"tree.lbl.searchby", "Search"},
		{"tree.lbl.containing", "for"},
		{"tree.lbl.closesearch", "Close Search"},
		{"tree.lbl.addactivity", "Add Activity"},
		{"tree.lbl.addwbs", "Add WBS"},
		{"tree.lbl.addresource", "Add Resource"},
		{"tree.lbl.move", "Move"},
		{"tree.lbl.close", "Close"},
		{"tree.lbl.refresh", "Refresh"},
		{"lbl.go", "Go"},
		{"tree.lbl.adddocument", "Add Document"},
		{"tree.lbl.clearresults", "Clear Results"},
		{"tree.lbl.addcwbs", "Add"},
		{"tree.lbl.addcontract", "Add Contract"},
		{"tree.lbl.addissuecode", "Add Code Value"},
		{"tree.lbl.addissuecodetype", "Add Code"},
		{"tree.lbl.addissuetemplate", "Add Form"},
		{"tree.lbl.edit_favorites", "Edit Favorites"},
		{"tree.lbl.show_favorites", "Show Favorites Only"} };

	/**
	 * Null until loadViewSettings runs. After the no-argument constructor, every method that reads
	 * it throws NullPointerException.
	 */
	private treeSettingsXMLHandler settingsHandler;

	/**
	 * Default constructor
	 */
	public SettingsLoader()
	{
	}

	/**
	 * Parameterized constructor.
	 * @param XMLinput -- The XML data input
	 * @param localizer -- The Application's StringLocalizer instance.
	 */
	public SettingsLoader(String XMLinput, StringLocalizer localizer)
	{
		this();
		this.localizer = localizer;
		// This must run before the next line, which reads the handler this call creates. A parse
		// failure does not stop construction, so the next line works from whatever the handler
		// holds.
		loadViewSettings(XMLinput);
		setCurrentViewSettings(settingsHandler.getSelectedView().getDisplayName());
	}

	/**
	 * Sets the current view to the view which has displayName as its
	 * display name
	 * @param displayName the display name of the view one wishes to select
	 */
	public void setCurrentViewSettings(String displayName)
	{
		// Looks the name up through getView, the same call getViewSettings makes, and replaces the
		// current view with the result.
		currentViewSettings = settingsHandler.getView(displayName);
	}

	/**
	 * Retrieves the ViewSettings currently selected
	 * @return Returns the ViewSettings of the current view
	 */
	public ViewSettings getCurrentViewSettings()
	{
		return currentViewSettings;
	}

	/**
	 * Gets an icon filename for use in gui construction.
	 * @param position -- The position in the icons array for the icon file.
	 * 
	 * @return Returns the String File name for the icon
	 */
	public String getIcon(int position)
	{
		// Valid positions are 0 to 21. Entries come in normal and hover pairs, so an even position
		// is a plain icon and the next odd one is its hover form, for example 4 is ArrowUp.gif and
		// 5 is ArrowUpHover.gif.
		return icons[position];
	}

	/**
	 * Returns all the icons.
	 * @return Returns the entire icons String array
	 */
	public String[] getIcons()
	{
		// Hands out the shared static array, not a copy, so a change made through it is seen by
		// every SettingsLoader.
		return icons;
	}

	/**
	 * Gets the localized label for use in gui construction.
	 * @param position -- The position in the labels array for the label.
	 * @return Returns the localized String label
	 */
	public String getLabel(int position)
	{
		// Only the key column is used; the default text beside it is not read here. For example,
		// getLabel(0) looks up tree.lbl.organizeby. The localizer is set only by the two-argument
		// constructor.
		return localizer.getLocalString(labels[position][0]);
	}

	/**
	 * Gets the data used the OrganizeBy dropdownlist
	 * @return Returns a String array of the different options for OrganizeBy
	 * corresponding to the different special views available
	 */
	public String[] getOrganizeByOptions()
	{
		return settingsHandler.getViewsList();
	}

	/**
	 * Retrieves the internal name corresponding to the external name (aka the
	 * displayed name) listed in the OrganizeBy dropdownlist
	 * @param displayName -- The external display name
	 * @return Returns the String name used by the system to recognize the
	 * ViewSettings.
	 */
	public String getOrganizeByValue(String displayName)
	{
		ViewSettings setting = getViewSettings(displayName);
		return setting.getViewName();
	}

	/**
	 * Gets the data used the Search dropdownlist
	 * @return Returns a String array of the different options for search
	 * which apply to the currently selected view (from OrganizeBy)
	 */
	public String[] getSearchOptions()
	{
		String searchOptions[] = new String[0];
		// A zero-length array lets toArray allocate one of the exact size, in dropdown order.
		searchOptions = currentViewSettings.getSearchDisplayKeys().toArray(searchOptions);
		return searchOptions;
	}

	/**
	 * Retrieves the internal name corresponding to the external name (aka the
	 * displayed name) listed in the Search dropdownlist
	 * @param searchDisplayString -- a selected item from the Search dropdownlist 
	 * @return String identifying the internal search name used to identify which
	 * method should be called in search
	 */
	public String getSearchValue(String searchDisplayString)
	{
		// indexOf matches the first equal entry and gives -1 when none does, and
		// getSearchValue(-1) then throws.
		int index = currentViewSettings.getSearchDisplayKeys().indexOf(searchDisplayString);
		return currentViewSettings.getSearchValue(index);
	}

	/**
	 * Gets the name of the view currently selected
	 * @return Returns the name of the view currently selected
	 */
	public String getSelectedViewName()
	{
		return currentViewSettings.getDisplayName();
	}

	/**
	 * Retrieves the ViewSettings object with the corresponding displayName
	 * @param displayName
	 * @return the ViewSettings object with the displayName argument
	 */
	public ViewSettings getViewByDisplayName(String displayName)
	{
		Collection<ViewSettings> views = settingsHandler.getViews();
		ViewSettings ret = null;
		ViewSettings settings;
		Iterator<ViewSettings> it = views.iterator();
		// The loop has no early exit, so when display names repeat the last match wins. The result
		// is null when nothing matches.
		while (it.hasNext())
		{
			settings = it.next();
			if (settings.getDisplayName().equals(displayName))
			{
				ret = settings;
			}
		}
		return ret;
	}

	/**
	 * Retrieves the ViewSettings object for the view requested
	 * @param viewName -- the name of the view requested.
	 * @return The ViewSettings object for that view
	 */
	public ViewSettings getViewSettings(String viewName)
	{
		return settingsHandler.getView(viewName);
	}

	/**
	 * Based on the inputted XML stream (as a String object) information is
	 * parsed into a data object for future use.
	 * @param XMLinput -- The XML input as a String.
	 */
	public void loadViewSettings(String XMLinput)
	{
		try
		{
			// The handler is assigned before parsing, so it is never null after this method, even
			// when parsing fails.
			settingsHandler = new treeSettingsXMLHandler();
			SAXParser saxParser = XMLUtil.newClientSAXParser();
			saxParser.parse(new InputSource(new StringReader(XMLinput)), settingsHandler);
		}
		catch (Exception e)
		{
			// Every failure, including a parser that cannot be created, is only printed. The
			// handler keeps whatever was read before the error.
			e.printStackTrace();
		}
	}

}
