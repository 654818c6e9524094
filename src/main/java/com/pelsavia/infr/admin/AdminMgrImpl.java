/*
 * Loads the single and duplicated setting maps from the injected SettingsManager in init(), then
 * publishes itself as the process-wide AdminMgr. Listeners register either against an exact
 * setting name or against a setting prefix whose names carry an index. refreshConfiguration()
 * makes the SettingsManager reload, compares the old and new maps into added, removed and changed
 * key sets, and notifies the single-setting listeners before the duplicated-setting ones. Every
 * public listener method is synchronized on this object and also locks the listener map it
 * touches. Notification walks copies of the maps and lists, so a listener may add or remove
 * listeners from inside its callback.
 */
package com.pelsavia.infr.admin;

import com.pelsavia.common.PasswordCipher;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete implementation of the administration manager.
 *
 *
 */
public class AdminMgrImpl implements AdminMgr {
    // ////////////////////////////////////////////////////////////////////
    // Private Member Objects
    // ////////////////////////////////////////////////////////////////////

    /* To be populated in init() from settings manager */
    private Map< String, String > singleSettings = null;
    /* The initialized instance, handed out by AdminMgr.getAdminMgr() */
    static volatile AdminMgr instance;
    /**
     * Replaced wholesale by each refresh; the previous map is kept only long enough to be compared
     * with the new one.
     */
    private Map< String, String > duplicatedSettings = null;
    /* Use setter injection */
    private SettingsManager settingsManager;

    /* maps of listeners */
    private final Map< String, List< SettingsListener > > settingListeners = 
        new HashMap< String, List< SettingsListener > >();
    /**
     * Keyed by setting prefix rather than full name; notifyDuplicatedListeners matches each
     * changed name against these keys with startsWith.
     */
    private final Map< String, List< SettingsListener > > duplicatedSettingListeners = 
        new HashMap< String, List< SettingsListener > >();
    // ////////////////////////////////////////////////////////////////////
    // Public Accessors
    // ////////////////////////////////////////////////////////////////////
    /**
     * Setter injection of the settings manager.
     * @param settingsManager SettingsManager
     */
    public void setSettingsManager(SettingsManager settingsManager) {
        // Must be called before init() or refreshConfiguration(), because both read from
        // settingsManager without a null check.
        this.settingsManager = settingsManager;
    }

    /**
     * Lifecycle entry point, loads the setting maps.
     *
     */
    public void init() {
        singleSettings = settingsManager.getSingleSettingMap();
        duplicatedSettings = settingsManager.getDuplicatedSettingMap();
        // Set only after both maps are loaded, and the field is volatile, so a caller of
        // AdminMgr.getAdminMgr() never gets an instance with unloaded maps.
        instance = this;
        LogMgrRegistry.getLogger2(AdminMgrImpl.class).info( "Admin Manager initialized successfully" );
    }
    /**
     * Lifecycle exit point.
     *
     */
    public void destroy() {
        // Clears the shared instance only if it still points here, so destroying an older manager
        // does not unpublish a newer one.
        if (instance == this) instance = null;
        LogMgrRegistry.getLogger2( AdminMgrImpl.class).info( "Admin Manager destroyed successfully" );
    }
    // ////////////////////////////////////////////////////////////////////
    // Public Methods
    // ////////////////////////////////////////////////////////////////////

    @Override
    // See javadoc from AdminMgr
    public synchronized void addSettingListener(final String settingName,
                                                final SettingsListener pl) {
        List< SettingsListener > listeners = settingListeners.get( settingName );

        // A name whose last listener was removed is mapped to null rather than dropped, so this
        // branch also creates a fresh list in that case.
        if( listeners == null ) {
            synchronized (settingListeners) {
                listeners = new LinkedList< SettingsListener >();
                settingListeners.put( settingName, listeners );
            }
        }
        // No duplicate check: adding the same listener twice means it is called twice per change.
        listeners.add( pl );
    }

    @Override
    public synchronized void removeSettingListener(final String settingName,
                                                   final SettingsListener pl) {
        List< SettingsListener > listeners = settingListeners.get( settingName );
        if( listeners != null ) {
            synchronized (settingListeners) {
                listeners.remove( pl );
                if( listeners.isEmpty() ) {
                    // Keeps the key with a null list; add methods treat it like a missing key and
                    // the notify methods skip it.
                    settingListeners.put( settingName, null );
                }
            }
        }

    }
    @Override
    public synchronized void addDuplicatedSettingListener(final String settingName,
                                                          final SettingsListener pl) {
        List< SettingsListener > listeners = duplicatedSettingListeners.get( settingName );

        if( listeners == null ) {
            synchronized (duplicatedSettingListeners) {
                listeners = new LinkedList< SettingsListener >();
                duplicatedSettingListeners.put( settingName, listeners );
            }
        }
        listeners.add( pl );
    }

    @Override
    public synchronized void removeDuplicatedSettingListener( final String settingName,
                                                              final SettingsListener pl ) {
        List< SettingsListener > listeners = duplicatedSettingListeners.get( settingName );
        if( listeners != null ) {
            synchronized (duplicatedSettingListeners) {
                listeners.remove( pl );
                if( listeners.isEmpty() ) {
                    // Same null-list convention as removeSettingListener.
                    duplicatedSettingListeners.put( settingName, null );
                }
            }
        }
    }

    /**
     * Notify the single setting listeners.
     *
     * @param added Set
     * @param removed Set
     * @param changed Set
     */
    protected synchronized void fireSingleSettingChanges(
                                                         final Set< String > added,
                                                         final Set< String > removed,
                                                         final Set< String > changed) {
        // Fires additions, then removals, then changes; null or empty sets are skipped, which is
        // how the first load (added only) is handled.
        synchronized (settingListeners) {
            if( ( added != null ) && ( added.size() > 0 ) ) {
                notifySingleListeners( settingListeners, added, SettingsListener.ADDITION );
            }
            if( ( removed != null ) && ( removed.size() > 0 ) ) {
                notifySingleListeners( settingListeners, removed, SettingsListener.REMOVAL );
            }
            if( ( changed != null ) && ( changed.size() > 0 ) ) {
                notifySingleListeners( settingListeners, changed, SettingsListener.CHANGE );
            }
        }
    }

    /**
     * Notification handler single setting listeners.
     *
     * @param listenersMap Map
     * @param names Set
     * @param type int
     */
    private void notifySingleListeners(
                                       final Map< String, List< SettingsListener >> listenersMap,
                                       final Set< String > names,
                                       final int type) {
        Iterator< Map.Entry< String, List< SettingsListener >>> it = new HashMap< String, List< SettingsListener >>( listenersMap ).entrySet()
                                                                                 .iterator();
        while( it.hasNext() ) {
            Map.Entry< String, List< SettingsListener >> entry = it.next();
            String val = entry.getKey();
            // Single settings match only on the exact key, unlike duplicated settings, which match
            // by prefix.
            if( names.contains( val ) ) {
                List< SettingsListener > entryValue = entry.getValue();
                if( entryValue != null ) {
                    Iterator< SettingsListener > it2 = new LinkedList< SettingsListener >( entryValue ).iterator();
                    while( it2.hasNext() ) {
                        System.out.println( "Updated setting: " + val );
                        SettingsListener sl = it2.next();
                        sl.updated( val, type );
                    }
                }
            }
        }
    }

    /**
     * Groups a duplicated setting name by the index number that follows
     * the setting prefix.
     *
     * @param results Map
     * @param encoded String
     * @param firstPart String
     */
    private void addToMatches( final Map< String, Set< String >> results,
                               final String encoded,
                               final String firstPart) {
        // The encoded name is expected to be the prefix, a two-character separator, an index, a
        // ".", then the rest. For example, with prefix "a.b", "a.b.[3.c" gives index "3" and value
        // "a.b.c". A name with no "." after the index, or with an index that is not a number, is
        // skipped.
        int ind2 = encoded.indexOf( ".", firstPart.length() + 2 );
        if( ind2 < 0 ) {
            return;
        }
        String num = encoded.substring( firstPart.length() + 2, ind2 ); // + 2 to
                                                                        // skip the
                                                                        // separator
        try {
            // Parsed only to validate; the text is kept as the group key, so "03" and "3" form
            // separate groups that both later parse to 3.
            Integer.parseInt( num );
        } catch( NumberFormatException ex ) {
            return;
        }
        String val = firstPart + encoded.substring( ind2 );
        /* see if the number already present */
        Set< String > col = results.get( num );
        // Several names with the same index collect into one set, for example "a.b.[3.c" and
        // "a.b.[3.d" give {"a.b.c", "a.b.d"} under "3".
        if( col == null ) {
            col = new HashSet< String >();
            results.put( num, col );
        }
        col.add( val );
    }

    /**
     * Notify the duplicated setting listeners.
     *
     * @param added Set
     * @param removed Set
     * @param changed Set
     */
    protected synchronized void fireDuplicatedSettingChanges(
                                                             final Set< String > added,
                                                             final Set< String > removed,
                                                             final Set< String > changed) {
        // Same addition, removal, change order as for single settings.
        synchronized (duplicatedSettingListeners) {
            if( ( added != null ) && ( added.size() > 0 ) ) {
                notifyDuplicatedListeners( duplicatedSettingListeners, added, SettingsListener.ADDITION );
            }
            if( ( removed != null ) && ( removed.size() > 0 ) ) {
                notifyDuplicatedListeners( duplicatedSettingListeners, removed, SettingsListener.REMOVAL );
            }
            if( ( changed != null ) && ( changed.size() > 0 ) ) {
                notifyDuplicatedListeners(duplicatedSettingListeners,
                                          changed,
                                          SettingsListener.CHANGE);
            }
        }
    }

    /**
     * Notification handler.
     *
     * @param listenersMap Map
     * @param names Set
     * @param type int
     */
    private void notifyDuplicatedListeners(
                                           final Map< String, List< SettingsListener >> listenersMap,
                                           final Set< String > names,
                                           final int type) {
        LogMgrRegistry.getLogger2(AdminMgrImpl.class).debug(
                                                            "in fireUpdateDuplicatedSetting( updatetype "
                                                                    + type
                                                                    + " )" );
        LogMgrRegistry.getLogger2(AdminMgrImpl.class).debug( "names:" + names );
        LogMgrRegistry.getLogger2(AdminMgrImpl.class).debug( "map" + listenersMap );
        Iterator< Map.Entry< String, List< SettingsListener >>> it = new HashMap< String, List< SettingsListener >>( listenersMap ).entrySet()
                                                                                 .iterator();
        while( it.hasNext() ) {
            Map.Entry< String, List< SettingsListener >> entry = it.next();
            String settingPrefix = entry.getKey();
            // Built anew for each prefix, so each listener sees only the indexes for the prefix it
            // registered under.
            Map< String, Set< String >> match = new HashMap< String, Set< String >>();
            Iterator< String > it2 = names.iterator();
            while( it2.hasNext() ) {
                String changedName = it2.next();
                if( changedName.startsWith( settingPrefix ) ) {
                    addToMatches( match, changedName, settingPrefix );
                }
            }
            /* if any changes */
            if( match.size() > 0 ) {
                List< SettingsListener > listeners = entry.getValue();
                // A prefix whose listeners were all removed still has its key but a null list.
                if( listeners == null ) {
                    continue;
                }
                // Listeners are the outer loop: each listener receives every index before the next
                // listener is called.
                Iterator< SettingsListener > it3 = new LinkedList< SettingsListener >( listeners ).iterator();
                while( it3.hasNext() ) {
                    SettingsListener slr = it3.next();
                    Iterator< Map.Entry< String, Set< String >>> it4 = match
                            .entrySet().iterator();
                    while( it4.hasNext() ) {
                        Map.Entry< String, Set< String >> matchEntry = it4
                                .next();
                        String numStr = matchEntry.getKey();
                        // A listener is called once for each index, with all the changed names for
                        // that index. addToMatches keeps only numeric indexes.
                        slr.updated( settingPrefix, type,
                                     Integer.parseInt( numStr ),
                                     matchEntry.getValue() );
                    }
                }
            }
        }
    }


    @Override
    public void refreshConfiguration() {
        // Must run before refreshSettingMaps so the getters return the reloaded maps.
        settingsManager.refreshSettings();
        refreshSettingMaps();
    }
    
    /**
     * Refresh the setting maps.
     */
    private void refreshSettingMaps(){
        // The old references are kept so the comparison can run after the fields already point at
        // the new maps.
        Map< String, String > oldSingle = singleSettings;
        Map< String, String > oldDuplicated = duplicatedSettings;

        singleSettings = settingsManager.getSingleSettingMap();
        duplicatedSettings = settingsManager.getDuplicatedSettingMap();

        Set< String > addedConfigKeys = null;
        Set< String > removedConfigKeys = null;
        Set< String > changedConfigKeys = null;
        // On the first refresh, when init() never ran, every key counts as added and the removed
        // and changed sets stay null.
        if( oldSingle == null ){
            addedConfigKeys = singleSettings.keySet();

        } else {
            /* collect up key changes */
            addedConfigKeys = new HashSet< String>();
            removedConfigKeys = new HashSet< String>();
            changedConfigKeys = new HashSet< String >();
            collectChangedKeys(oldSingle, singleSettings, addedConfigKeys, removedConfigKeys, changedConfigKeys);
        }
        fireSingleSettingChanges(addedConfigKeys, removedConfigKeys, changedConfigKeys);

        // Reset so the duplicated pass does not reuse the sets handed to the single-setting
        // listeners.
        addedConfigKeys = null;
        removedConfigKeys = null;
        changedConfigKeys = null;
        if( oldDuplicated == null ){
            addedConfigKeys = duplicatedSettings.keySet();
        } else {
            /* collect up key changes */
            addedConfigKeys = new HashSet< String>();
            removedConfigKeys = new HashSet< String>();
            changedConfigKeys = new HashSet< String >();
            collectChangedKeys( oldDuplicated, duplicatedSettings, addedConfigKeys, removedConfigKeys, changedConfigKeys );
        }
        fireDuplicatedSettingChanges(addedConfigKeys, removedConfigKeys, changedConfigKeys);
    }

    /**
     * Calculate the removed, added and changed sets between two different setting map.
     *
     * @param oldMap Map
     * @param newMap Map
     * @param added Set
     * @param removed Set
     * @param changed Set
     */
    private void collectChangedKeys(Map<String, String> oldMap, Map<String, String> newMap, Set< String > added, Set< String > removed, Set< String > changed){
        // Set differences on keys: old {a, b} and new {b, c} give added {c} and removed {a}.
        added.addAll( newMap.keySet() );
        added.removeAll( oldMap.keySet() );
        removed.addAll( oldMap.keySet() );
        removed.removeAll( newMap.keySet() );
        // Values of keys listed as encrypted are decrypted before the comparison, so the plaintext
        // values are compared rather than the stored forms.
        Set<String> encryptedKeys = settingsManager.getEncryptedKeys();
        Iterator< Map.Entry< String, String >> it = newMap
                .entrySet().iterator();
        while( it.hasNext() ) {
            Map.Entry< String, String > entry = it.next();
            String key = entry.getKey();
            boolean isEncrypted = encryptedKeys.contains( key );
            String value = entry.getValue();
            // Only keys in newMap are visited, so removed keys never reach the changed set; a key
            // new in newMap gets a null old value here.
            String oldValue = oldMap.get( key );
            if( isEncrypted ){
                try{
                    value = PasswordCipher.decrypt(value);
                    oldValue = PasswordCipher.decrypt(oldValue);
                }catch(Exception ex){
                    //do nothing.
                }
            }

            // A null oldValue never equals a value, so each newly added key is also put into
            // changed and its listeners hear both ADDITION and CHANGE.
            if( !value.equals( oldValue )
                    ) {
                changed.add( key );
            }
        }
    }
}
