package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Defines the format for interactor data.
 */
public class InteractorDataDef implements InteractorPageDef {
    private Map<String, ValueDef> m_valueDefs = new HashMap<String, ValueDef>();
    
    /** Maps all fields to their validators */
    private final Map<String, Collection<FieldTester>> m_validatorMap 
        = new HashMap<String, Collection<FieldTester>>();
    
    /** Map of field ids to the ids of the fields they depend on. */
    private final Map<String, Collection<String>> m_dependencyMap 
        = new HashMap<String, Collection<String>>();
    
    /** Field comparison information to be applied when "Next" is pressed */
    private Collection<FieldTester> m_finishValidators = new ArrayList<FieldTester>();
    
    /** Dependencies for the fields which are to be applied when "Next" is pressed. */
    private final Set<String> m_finishDependencies = new HashSet<String>();

    private final String m_dataPath;
    
    private boolean m_cancel = true;
    
    private final Map<String, TextDefinition> m_textFields = new HashMap<String, TextDefinition>();
    
    /**
     * Constructor.
     * @param dataPath the data path for this interactor data definition.
     */
    public InteractorDataDef(String dataPath) {
        m_dataPath = dataPath;
    }
    
    /**
     * Adds a valueDef with the name valueId.
     * @param valueId the key used to place the value into the interactor data containing this
     * value def.
     * @param valueDef the defining metadata about this value.
     */
    public void addValueDef(String valueId, ValueDef valueDef) {
        m_valueDefs.put(valueId, valueDef);
    }
    
    /**
     * Gets the value associated with <code>valueId</code>
     * @param valueId the id of the value to retrieve.
     * @return the metadata about the field which is requested.
     */
    public final ValueDef get(String valueId) {
        return m_valueDefs.get(valueId);
    }
    
    /**
     * Unlike addValueDef, this returns the ValueDef it replaced, or null if the id was new.
     */
    public final ValueDef put(String valueId, ValueDef def) {
        return m_valueDefs.put(valueId, def);
    }
    
    /**
     * Gets the localized description for this interactor.
     * @return the i18n key for a string which defines the description of this interactor page.
     */
    public final String getDescKey() {
        // For example, data path "db.create" gives the key "db.create.desc".
        return m_dataPath + "." + "desc";
    }

    /**
     * Gets the name for the wizard
     * @return the i18n key for a string which defines the name of this interactor page.
     */
    public final String getNameKey() {
        // For example, data path "db.create" gives the key "db.create.name".
        return m_dataPath + "." + "name";
    }
    
    public final String getDataPath() {
        return m_dataPath;
    }

    public Iterable<Map.Entry<String, ValueDef>> getEntries() {
        return m_valueDefs.entrySet();
    }
    
    public Iterable<String> getKeys() {
        return m_valueDefs.keySet();
    }

    /**
     * Gets the size of this interactor definition.
     */
    public int getSize() {
        return m_valueDefs.size();
    }

    /**
     * Gets the Map of fields with value-specific validators.
     */
    public final Map<String, Collection<FieldTester>> getValidatorMap() {
        // The live mutable map is returned, so callers can register per-field validators through
        // it.
        return m_validatorMap;
    }
    
    /**
     * Gets the TypeDef associated with the field.
     * @param fieldId the field to search for.
     * @return the TypeDef associated with <code>fieldId</code> or <code>null</code> if
     * there is no field by that id.
     */
    public final TypeDef getTypeDef(String fieldId) {
        ValueDef def = m_valueDefs.get(fieldId);
        if (def == null) {
            return null;
        }
        
        return def.getTypeDef();
    }

    /**
     * Gets the map of field ids to a collection of ids upon which they depend.
     */
    public Map<String, Collection<String>> getDependencyMap() {
        // The live mutable map is returned, so callers fill in dependencies through it.
        return m_dependencyMap;
    }

    /**
     * Adds a FieldTester which applies to the value of a particular field when an attempt is
     * made to process the page from the forward button.
     * @param test the field test which is to apply when "Next" is pressed.
     */
    public void addFinishValidator(FieldTester test) {
        // A single validator is wrapped in a collection so that one code path handles all
        // additions.
        Collection<FieldTester> tests = new ArrayList<FieldTester>();
        tests.add(test);
        
        addFinishValidators(tests);
    }
    
    /**
     * A null collection is ignored. The list is never null after construction, so the HashSet
     * branch only matters if it gets cleared to null. Duplicate testers are kept in the list.
     */
    public void addFinishValidators(Collection<FieldTester> testers) {
        if (testers == null) {
            return;
        }
        
        if (m_finishValidators == null) {
            m_finishValidators = new HashSet<FieldTester>();
        }
        
        m_finishValidators.addAll(testers);
    }
    
    /**
     * Gets the set of validators which is to be applied when the "Next" button is pressed.
     */
    public Collection<FieldTester> getFinishValidators() {
        return m_finishValidators;
    }
    
    /**
     * Adds a field dependency which must be satisfied when the page is finished.
     * @param fieldId the id of the field whose value must be satisfied in order to proceed
     * to another page.
     */
    public void addFinishDependency(String fieldId) {
        m_finishDependencies.add(fieldId);
    }
    
    /**
     * Gets a set of field ids which are required to be fulfilled when the page is finished.
     * @return the set of field dependencies applied when the page is finished.
     */
    public Set<String> getFinishDependencies() {
        return m_finishDependencies;
    }
    
    /**
     * Determines if the field named <code>fieldId</code> exits in this page.
     */
    public boolean doesFieldExit(String fieldId) {
        // True only if the id maps to a non-null ValueDef.
        return m_valueDefs.get(fieldId) != null;
    }

    public void setCancel(boolean cancel) {
        m_cancel = cancel;
    }
    
    public final boolean isCancel() {
        return m_cancel;
    }

    public void addText(String id, TextDefinition definition) {
        m_textFields.put(id, definition);
    }

    /**
     * An unknown id is logged on the developer channel and yields an empty string rather than
     * null. This keeps getText in InteractorData non-null for defined pages.
     */
    public final String getText(String id, JobProperties props) {
        TextDefinition text = m_textFields.get(id);
        if (text == null) {
            DBMTLogger.error(Channel.DEV, "No text found for id " + id);
            return "";
        }
        
        return text.getInterpolatedString(props);
    }
}
