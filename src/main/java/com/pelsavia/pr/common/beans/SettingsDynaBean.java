package com.pelsavia.pr.common.beans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BasicDynaBean;
import org.apache.commons.beanutils.DynaClass;
import org.apache.commons.beanutils.DynaProperty;

/**
 * Values of a group of settings, stored under the bean's namespace unless a setting names its own.
 * Indexed settings grow as values are set at higher indexes; mapped settings are created on first use.
 */
public class SettingsDynaBean extends BasicDynaBean {
    /**
     * May be null; then getNamespaces lists only the namespaces that settings name themselves.
     */
    private String namespace;

    public SettingsDynaBean(DynaClass dynaClass) { super(dynaClass); }

    public String getNamespace() { return namespace; }
    public void setNamespace(String namespace) { this.namespace = namespace; }

    /** The bean's namespace and every namespace its settings name. */
    public Collection<String> getNamespaces() {
        // LinkedHashSet keeps the bean's namespace first and drops duplicate namespaces.
        Set<String> names = new LinkedHashSet<String>();
        if (namespace != null) names.add(namespace);
        for (SettingsDynaProperty p : getDynaProperties()) {
            if (p.getNamespace() != null) names.add(p.getNamespace());
        }
        return names;
    }

    public SettingsDynaProperty[] getDynaProperties() {
        DynaProperty[] all = getDynaClass().getDynaProperties();
        SettingsDynaProperty[] result = new SettingsDynaProperty[all.length];
        // Every property of the DynaClass must be a SettingsDynaProperty, or this cast throws
        // ClassCastException.
        for (int i = 0; i < all.length; i++) result[i] = (SettingsDynaProperty) all[i];
        return result;
    }

    @Override
    public SettingsDynaProperty getDynaProperty(String name) { return (SettingsDynaProperty) super.getDynaProperty(name); }

    public boolean hasIndexedProperty() {
        for (SettingsDynaProperty p : getDynaProperties()) if (p.isIndexed()) return true;
        return false;
    }

    public boolean hasMappedProperty() {
        for (SettingsDynaProperty p : getDynaProperties()) if (p.isMapped()) return true;
        return false;
    }

    /** Number of values of an indexed setting. */
    public int size(SettingsDynaProperty property) {
        // Before any indexed set the setting has no list, and it counts as 0.
        List list = (List) values.get(property.getName());
        return list == null ? 0 : list.size();
    }

    /** Keys of a mapped setting. */
    public Collection keys(SettingsDynaProperty property) {
        Map map = (Map) values.get(property.getName());
        return map == null ? Collections.emptySet() : map.keySet();
    }

    /** Whether an indexed setting has a value at index. */
    public boolean contains(String name, int index) {
        List list = (List) values.get(name);
        // A slot padded by set holds null and counts as absent; a negative index gives false.
        return list != null && index >= 0 && index < list.size() && list.get(index) != null;
    }

    @Override
    public void set(String name, int index, Object value) {
        // Called for its check: BasicDynaBean throws IllegalArgumentException for an unknown
        // property name.
        getDynaProperty(name);
        List list = (List) values.get(name);
        if (list == null) {
            list = new ArrayList();
            values.put(name, list);
        }
        while (list.size() <= index) list.add(null);
        list.set(index, value);
    }

    @Override
    public void set(String name, String key, Object value) {
        getDynaProperty(name);
        Map map = (Map) values.get(name);
        if (map == null) {
            // HashMap: keys come back in no fixed order, and a null key is accepted.
            map = new HashMap();
            values.put(name, map);
        }
        map.put(key, value);
    }
}
