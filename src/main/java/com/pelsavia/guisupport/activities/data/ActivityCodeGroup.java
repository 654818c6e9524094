package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * ItemGroup object representing a collection of global, EPS or project codes.
 *
 */
public class ActivityCodeGroup implements ItemGroup {

    /**
     * The serial version UID associated with this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Enumeration of code types.
     */
    public enum CodeTypes {GLOBAL_CODES, EPS_CODES, PROJECT_CODES};

    private final StringLocalizer localizer;
    private boolean loaded;
    private List<Item> children;
    private final CodeTypes codeTypes;
    private final List<ActivityCodeType> codes;

    /**
     * The constructor.
     *
     * @param type the code type
     * @param codes the list of codes
     * @param localizer the localizer
     */
    public ActivityCodeGroup(CodeTypes type, List<ActivityCodeType> codes, StringLocalizer localizer)
    {
        this.codeTypes = type;
        this.codes = codes;
        this.localizer = localizer;
    }

    @Override
    public String getIdentifier()
    {
        // The identifier defaults to the global one, so a null code type is treated as global
        // codes.
        String id = "GlobalCodes";

        if (codeTypes == CodeTypes.EPS_CODES)
            id = "EPSCodes";
        else if (codeTypes == CodeTypes.PROJECT_CODES)
            id = "ProjectCodes";

        return id;
    }

    @Override
    public String getDisplayValue()
    {
        String key = "grouplbl.Activity.GlobalCodes";

        if (codeTypes == CodeTypes.EPS_CODES)
            key = "grouplbl.Activity.EPSCodes";
        else if (codeTypes == CodeTypes.PROJECT_CODES)
            key = "grouplbl.Activity.ProjectCodes";

        return localizer.getLocalString(key);
    }

    @Override
    public boolean isSelectable()
    {
        return true;
    }

    @Override
    public Icon getIcon()
    {
        return null;
    }

    @Override
    public String[] getSearchTerms() {
        // The only search term is the localized label, so searches match the display language, not
        // the identifier.
        return new String[]{ getDisplayValue() };
    }

    @Override
    public Map<String, Serializable> getProperties()
    {
        return null;
    }

    /**
     * Populate our Item children from our list of ActivityCodeType business objects.
     */
    private void populateChildren()
    {
        // Any failure while building children is printed and swallowed, so the list may hold only
        // the codes added before the failure.
        try {
            this.children = new ArrayList<Item>();

            // A null code list yields an empty child list, never null.
            if (codes != null) {
                Item item;
                String id;

                // For each code, generate an Item and add it to our children.
                for (ActivityCodeType code : codes) {
                    // The prefix plus the type id gives each child a distinct identifier, for
                    // example "ActivityCodeType:12".
                    id = "ActivityCodeType:" + code.getActivityCodeTypeId();
                    item = new ItemImpl(id, code.getRawString(ActivityCodeTypeDef.FLD_ActivityCodeType));
                    this.children.add(item);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public List<Item> loadChildren()
    {
        // Check if our Code children have not been loaded yet.
        if (!loaded) {
            // Populate our children.
            populateChildren();
            // The flag is set even if population failed, so a failed load is not retried and the
            // partial list is returned from then on.
            loaded = true;
        }
        return children;
    }

    @Override
    public int compareTo(Item item) {
        // Groups order by identifier, so "EPSCodes" sorts before "GlobalCodes" and "ProjectCodes"
        // regardless of display text.
        return getIdentifier().compareTo(item.getIdentifier());
    }

    @Override
    public boolean equals(Object obj)
    {
        // Check to make sure obj is of type ActivityCodeGroup.
        if (obj instanceof ActivityCodeGroup) {
            // Check if their ids match
            return (getIdentifier().equals(((ActivityCodeGroup)obj).getIdentifier()));
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Equality and hashing both use the identifier alone, so two groups of the same code type
        // are equal even with different code lists.
        return getIdentifier().hashCode();
    }

    @Override
    public String toString()
    {
        return getDisplayValue();
    }
}
