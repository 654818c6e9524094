package com.pelsavia.pr.common.beans;

import java.util.Map;

/** A setting holding values of the given type under String keys. */
public class MappedSettingsDynaProperty extends SettingsDynaProperty {
    /**
     * The declared type is Map; contentType is the type of each value.
     */
    public MappedSettingsDynaProperty(String name, Class contentType) { super(name, Map.class, contentType); }
}
