/*
 * Closed set of connection field names, each bound to the lowercase XML text it carries.
 */
package com.pelsavia.schema.pmdbs.command._1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "T_ConnectionField")
@XmlEnum
public enum TConnectionField {

    @XmlEnumValue("host")
    HOST("host"),
    @XmlEnumValue("port")
    PORT("port"),
    @XmlEnumValue("instance")
    INSTANCE("instance"),
    @XmlEnumValue("username")
    USERNAME("username"),
    @XmlEnumValue("password")
    PASSWORD("password");
    /**
     * Holds the same text as the XmlEnumValue above it, so the two must be kept equal.
     */
    private final String value;

    TConnectionField(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants with an exact, case-sensitive match: "port" gives PORT, while "Port" or
     * null throws IllegalArgumentException with the input as its message.
     */
    public static TConnectionField fromValue(String v) {
        for (TConnectionField c : TConnectionField.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
