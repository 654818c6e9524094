package com.pelsavia.pr.common.beans;

import org.apache.commons.beanutils.BasicDynaClass;

/** The set of settings a SettingsDynaBean holds. */
public class SettingsDynaClass extends BasicDynaClass {
    public SettingsDynaClass(String name, SettingsDynaProperty[] properties) {
        // Beans created from this class are SettingsDynaBean instances.
        super(name, SettingsDynaBean.class, properties);
    }
}
