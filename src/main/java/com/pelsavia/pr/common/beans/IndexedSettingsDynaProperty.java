package com.pelsavia.pr.common.beans;

import java.util.List;

/** A setting holding a list of values of the given type. */
public class IndexedSettingsDynaProperty extends SettingsDynaProperty {
    /**
     * The declared type is List; contentType is the type of each element.
     */
    public IndexedSettingsDynaProperty(String name, Class contentType) { super(name, List.class, contentType); }
}
