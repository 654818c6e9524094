/*
 * Checks two notification paths of AdminMgrImpl, using a listener that counts calls to each of its
 * two updated methods.
 */
package com.pelsavia.infr.admin;

import static org.junit.Assert.assertEquals;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AdminMgrImplTest {

    /**
     * single counts plain setting updates, and duplicated counts updates that carry a value index
     * and values.
     */
    private static class CountingListener implements SettingsListener {
        int single;
        int duplicated;
        public void updated(String settingName, int eventType) {
            single++;
        }
        public void updated(String settingName, int eventType, int valueIndex, Collection<String> values) {
            duplicated++;
        }
    }

    @Test
    public void listenerMayRemoveItselfWhileNotified() {
        final AdminMgrImpl mgr = new AdminMgrImpl();
        final CountingListener other = new CountingListener();
        // Removes itself from the setting during its own callback; other, registered after it,
        // must still be notified exactly once.
        SettingsListener once = new CountingListener() {
            public void updated(String settingName, int eventType) {
                super.updated(settingName, eventType);
                mgr.removeSettingListener(settingName, this);
            }
        };
        mgr.addSettingListener("a.b", once);
        mgr.addSettingListener("a.b", other);
        mgr.fireSingleSettingChanges(Collections.singleton("a.b"), null, null);
        assertEquals(1, other.single);
    }

    @Test
    public void duplicatedKeyEqualToPrefixIsSkipped() {
        AdminMgrImpl mgr = new AdminMgrImpl();
        CountingListener l = new CountingListener();
        mgr.addDuplicatedSettingListener("a.b", l);
        Set<String> added = new HashSet<String>();
        added.add("a.b");
        // Of the two keys, only the one that extends the registered prefix may reach the listener;
        // the key equal to the prefix is skipped, so the count is one.
        added.add("a.b.[3.c");
        mgr.fireDuplicatedSettingChanges(added, null, null);
        assertEquals(1, l.duplicated);
    }
}
