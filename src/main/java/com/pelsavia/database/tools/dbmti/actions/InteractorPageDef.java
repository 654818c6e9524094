package com.pelsavia.database.tools.dbmti.actions;

import java.util.Collection;
import java.util.Map;

/**
 * Read-only view of an interactor page's field definitions, validators and localization keys.
 */
public interface InteractorPageDef {
    /**
     * Determines if the field named <code>fieldId</code> exits in this page.
     * @param fieldId the field id to test.
     * @return <code>true</code> iff the field named <code>fieldId</code>
     * exists in this interactor.
     */
    public boolean doesFieldExit(String fieldId);

    /**
     * Gets the common prefix used to direct the localization of interactor pages.  Equivalent to:
     * <pre>
     * {@link #getNameKey()}.replace(".name", "")
     * </pre>
     * @return the data path to use when retrieving i18n information about this page.
     */
    public String getDataPath();

    /**
     * Gets the value's metadata associated with <code>valueId</code>.
     * @param valueId the identifier of the field.
     * @return a ValueDef object which has been associated with the given identifier, or
     * <code>null</code> if there is no such object. 
     */
    ValueDef get(String valueId);

    /**
     * Gets the key to use when retrieving the description of this interactor page.
     * @return the key which is to be used to obtain the description for this interactor page.
     */
    public String getDescKey();

    /**
     * Gets the size of the collection of fields defined within this interactor.
     * @return the numbers of fields
     */
    public abstract int getSize();

    /**
     * Gets the TypeDef object which is to be used to verify values for <code>fieldId</code>
     * @param fieldId the field to get the TypeDef for.
     * @return a TypeDef object which has been assigned to the field <code>fieldId</code>
     */
    public abstract TypeDef getTypeDef(String fieldId);

    /**
     * Gets the keys for all fields defined on this interactor page.
     */
    public abstract Iterable<String> getKeys();

    /**
     * Gets an Iterable object which can be used to iterate over the validators applied when this
     * page is finished.
     */
    public abstract Iterable<FieldTester> getFinishValidators();

    /**
     * Gets an iterable set of field ids of the fields this page depends on for validation when the
     * "Next" button is pressed.
     * @return the set of strings that identify fields upon which this interactor depends for
     * validation when the "Next" button is pressed.
     */
    public abstract Iterable<String> getFinishDependencies();

    /**
     * Gets the key that will be used to fetch the name for the panel.
     */
    public abstract String getNameKey();

    /**
     * Maps a field id to the validators that apply to that field's value.
     */
    public abstract Map<String, Collection<FieldTester>> getValidatorMap();

    /**
     * Gets the map of field ids to a collection of ids upon which they depend.
     */
    public Map<String, Collection<String>> getDependencyMap();

    /**
     * Determines whether this interactor allows the cancel button to be enabled.
     */
    public abstract boolean isCancel();

    /**
     * Returns the text registered under id, interpolated with props.
     */
    public abstract String getText(String id, JobProperties props);

}
