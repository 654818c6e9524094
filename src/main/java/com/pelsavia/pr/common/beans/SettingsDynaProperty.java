/*
 * Describes one setting for SettingsDynaBean: its name and type come from DynaProperty, and the
 * optional namespace, group, encrypted flag, default value, converter and validator sit in plain
 * mutable fields that are set without any checks.
 */
package com.pelsavia.pr.common.beans;

import org.apache.commons.beanutils.DynaProperty;

/** A setting: its name and type plus namespace, group, default, encryption, converter and validator. */
public class SettingsDynaProperty extends DynaProperty {
    /**
     * Null means the setting has no namespace of its own; SettingsDynaBean.getNamespaces skips a
     * null here.
     */
    private String namespace;
    private String group;
    private boolean encrypted;
    private Object defaultValue;
    /**
     * Null until set; nothing in this class supplies a fallback converter.
     */
    private PropertyConverter converter;
    private PropertyValidator validator;

    public SettingsDynaProperty(String name, Class type) { super(name, type); }

    /**
     * Protected, so only subclasses choose the container type; the indexed and mapped settings
     * pass List or Map together with the element type.
     */
    protected SettingsDynaProperty(String name, Class type, Class contentType) { super(name, type, contentType); }

    public String getNamespace() { return namespace; }
    public void setNamespace(String namespace) { this.namespace = namespace; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public boolean isEncrypted() { return encrypted; }
    public void setEncrypted(boolean encrypted) { this.encrypted = encrypted; }
    public Object getDefaultValue() { return defaultValue; }
    public void setDefaultValue(Object defaultValue) { this.defaultValue = defaultValue; }
    public PropertyConverter getConverter() { return converter; }
    public void setConverter(PropertyConverter converter) { this.converter = converter; }
    public PropertyValidator getValidator() { return validator; }
    public void setValidator(PropertyValidator validator) { this.validator = validator; }
}
