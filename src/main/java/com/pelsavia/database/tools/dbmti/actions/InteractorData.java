package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Maintains a cache of data values about an interactor and interacts with the underlying
 * interactor definitions which define the format of this interactor page data.
 */
public class InteractorData {
    /** Stores state information about fields */
    private Map<String, String> m_values = new HashMap<String, String>();
    
    /** The definition information. */
    private final InteractorPageDef m_def;

    /** A set of listeners currently subscribed to data changed events. */
    private final Set<DataChangedListener> m_listeners = new HashSet<DataChangedListener>();
    
    /**
     * Cache of localized text per id, filled by setText and read by getText. It is not
     * synchronized, unlike m_values.
     */
    private final Map<String, String> m_textValues = new HashMap<String, String>();
    
    /**
     * Constructor.
     * @param def the definition of the interactor page to track.
     */
    public InteractorData(InteractorPageDef def) {
        m_def = def;
    }

    /** 
     * Gets the common name for this interactor page.
     * @return the data path for this interactor.
     */
    public String getDataPath() {
        return m_def.getDataPath();
    }
    
    /** 
     * Gets a string representation of the value associated with the given id.
     * <br><strong>Be careful to avoid naming collisions with your ids from everyone
     * else!</strong>
     * @param fieldId the id of the field to get.
     * @return the stringified value of this field.
     * @throws InvalidDialogField
     */
    public final String getString(String fieldId) throws InvalidDialogField {
        TypeDef def = m_def.getTypeDef(fieldId);
        if (def == null) {
            return null;
        }
        
        // getValue throws InvalidDialogField for an unknown id. Here that cannot happen, because
        // the TypeDef lookup above already returned null for such ids.
        Object obj = getValue(fieldId);
        if (obj == null) {
            return null;
        }
                                                                  
        // The value from getValue is already normalized, so it is normalized a second time here.
        return def.getNomalizedString((String)obj);
    }

    public final InteractorPageDef getDef() {
        return m_def;
    }

    /**
     * Gets the i18n title that is intended to be displayed for this interactor page.
     */
    public String getTitle() {
        return StringLocalizer.get(m_def.getNameKey());
    }

    /**
     * Gets the i18n description which is intended to be displayed for this interactor page.
     */
    public String getDesc() {
        return StringLocalizer.get(m_def.getDescKey());
    }
    
    /**
     * Gets the number of fields that exist on this interactor page.
     */
    public int getFieldCount() {
        return m_def.getSize();
    }

    /**
     * Registers a data changed listener.
     * @param listener the listener to register.
     */
    public synchronized void addDataChangedListener(DataChangedListener listener) {
        m_listeners.add(listener);
    }
    
    /**
     * Unregisters a data changed listener.
     * @param listener the listener to unregister.
     */
    public synchronized void removeDataChangedListener(DataChangedListener listener) {
        m_listeners.remove(listener);
    }
    
    /**
     * Fires an event that an data has changed.
     */
    private void fireDataChanged(String changedField) {
        // The listeners are copied under the lock and called outside it. A listener can then add
        // or remove listeners without a ConcurrentModificationException, and no lock is held
        // during the callbacks.
        Set<DataChangedListener> listenerSetCopy = new HashSet<DataChangedListener>();
        
        synchronized (this) {
            listenerSetCopy.addAll(m_listeners);
        }

        for (DataChangedListener listener : listenerSetCopy) {
            listener.onDataChanged(this, changedField);
        }
    }
    
    /**
     * Sets the value of the field associated with <code>valueId</code>.
     * <p>
     * The value is normalized by the field's TypeDef before it is stored. If the field
     * does not exist, an error is logged and nothing is stored.
     *
     * @param valueId the id associated with a field.
     * @param value the string to normalize and set.
     */
    public void setValue(String valueId, String value) {

        ValueDef def = m_def.get(valueId);
        if (def == null) {            
            DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.interactor.error.unknownvalueid", new String[]{valueId}));
            return;
        }
        
        // The value is normalized before it is stored, so m_values only ever holds normalized
        // strings.
        String normalizedValue = def.getTypeDef().getNomalizedString(value);
        
        // This lock is on m_values, not on this. Listener registration uses the other monitor, so
        // the two never block each other.
        synchronized (m_values) {
            m_values.put(valueId, normalizedValue);
        }
        
        
        // The event fires after the lock is released, so a listener that reads the value sees the
        // new one.
        fireDataChanged(valueId);
    }

    /**
     * Gets the value associated with the given id, or the field's default value if none was set.<br>
     * <strong>Be careful to avoid naming collisions with your ids from everyone
     * else!</strong>
     * @param valueId the id of the field to get.
     * @return the value associated with the given id.
     * @throws InvalidDialogField if the given field does not exist.
     */
    public String getValue(String valueId) throws InvalidDialogField {
        ValueDef def = m_def.get(valueId);
        if (def == null) {
            throw new InvalidDialogField(valueId);
        }
        
        String value = null;
        synchronized (m_values) {
            value = m_values.get(valueId);
        }
        
        // With no stored value the default is used, so an unset field still reads as a normalized
        // default and never as null, unless the normalization itself returns null.
        if (value == null) {
            return def.getTypeDef().getNomalizedString(def.getDefaultValue());
        }
        
        return def.getTypeDef().getNomalizedString(value);
    }
    
    /**
     * Convenience method that finds the default value for the given field.
     */
    public Object defaultValue(String valueId) {
        ValueDef def = m_def.get(valueId);
        if (def == null) {
            return null;
        }
        
        return def.getDefaultValue();
    }

    /**
     * Convenience method that finds the default TypeDef for the given field.
     */
    public Object defaultTypeDef(String valueId) {
        ValueDef def = m_def.get(valueId);
        if (def == null) {
            return null;
        }
    
        return def.getTypeDef();
    }
    
    /**
     * Convenience method that finds the i18n title for the given field.
     */
    public String getTitle(String valueId) {
        ValueDef def = m_def.get(valueId);
        if (def == null) {
            return null;
        }

        return StringLocalizer.get(def.getNameKey());
    }
    
    /**
     * Convenience method that finds the i18n description for the given field.
     */
    public String getDesc(String valueId) {
        ValueDef def = m_def.get(valueId);
        if (def == null) {
            return null;
        }
        
        return StringLocalizer.get(def.getDescKey());
    }
    
    /**
     * Convenience method that finds the mnemonic for the given field.
     */
    public char getMnemonic(String valueId) {
        ValueDef def = m_def.get(valueId);
        if (def == null) {
            // 0 means "no mnemonic". It is returned for an unknown field and for a missing or
            // empty localized string.
            return 0;
        }
        
        // Only the first character of the localized mnemonic string is used. For example, "Save"
        // gives 'S'.
        String mnemonic = StringLocalizer.get(def.getMnemonicKey(), false);
        if (mnemonic == null || mnemonic.length() == 0) {
            return 0;
        }
        
        return mnemonic.charAt(0);
    }

    /**
     * Gets an Iterable object which can be used to iterate over the field ids that
     * exist on this interactor page.
     */
    public Iterable<String> getFieldIds() {
        return m_def.getKeys();
    }

    /**
     * Gets an Iterable object which can be used to iterate over the validators applied when this
     * page is finished.
     */
    public Iterable<FieldTester> getFinishValidators() {
        return m_def.getFinishValidators();
    }
    
    /**
     * Gets an iterable set of field ids of the fields this page depends on for validation when the
     * "Next" button is pressed.
     * @return the set of strings that identify fields upon which this interactor depends for
     * validation when the "Next" button is pressed.
     */
    public Iterable<String> getFinishDependencies() {
        return m_def.getFinishDependencies();
    }
    
    /**
     * Convenience method that finds out whether the cancel button for this page should be enabled.
     * @return <code>true</code> iff this page allows the cancel button to be enabled.
     */
    public boolean isCancel() {
        return m_def.isCancel();
    }
    
    /**
     * Sets a collection of fields with mappings from those identifiers to their associated i18n strings
     * via {@link InteractorPageDef#getText(String, JobProperties)}.
     * @param ids the ids to fill.
     */
    public void setText(Iterable<String> ids) {
        setText(ids, new JobProperties());
    }
    
    /**
     * Each id is resolved once, at call time, with the given properties. Calling this again
     * overwrites earlier text for the same ids.
     */
    public void setText(Iterable<String> ids, JobProperties props) {
        for (String id : ids) {
            m_textValues.put(id, m_def.getText(id, props));
        }
    }

    public String getText(String id) {
        // Returns null for an id that setText was never called with.
        return m_textValues.get(id);
    }

    public Iterable<String> getTextIds() {
        // This is a live view of the cache. Later setText calls change what it yields.
        return m_textValues.keySet();
    }
}
