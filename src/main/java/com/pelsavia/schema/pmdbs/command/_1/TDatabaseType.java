/*
 * Supported database kinds, each bound to its lowercase XML attribute text.
 */
package com.pelsavia.schema.pmdbs.command._1;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "T_DatabaseType")
@XmlEnum
public enum TDatabaseType {

    @XmlEnumValue("oracle")
    ORACLE("oracle"),
    @XmlEnumValue("mssql")
    MSSQL("mssql"),
    @XmlEnumValue("sybase")
    SYBASE("sybase");
    private final String value;

    TDatabaseType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only: "mssql" yields MSSQL, while "MSSQL" or an unlisted name throws
     * IllegalArgumentException.
     */
    public static TDatabaseType fromValue(String v) {
        for (TDatabaseType c : TDatabaseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
