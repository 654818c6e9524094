package com.pelsavia.common.workflow;

public enum RoutingType {
    ANYONE(0),
    EVERYONE(1),
    SEQUENTIAL(2),
    INITIATOR(3),
    //add one null value to represent nothing is specified.
    NULL(-1);

    String value;

    //looks up a constant by its name
    public static RoutingType fromName(String name) {
        // Matches the constant name exactly, such as "ANYONE", not the numeric value; an unknown
        // name throws IllegalArgumentException and null throws NullPointerException.
        return Enum.valueOf(RoutingType.class, name);
    }

    //constructor
    RoutingType(int value) {
        // Stored as text, so getValue() of NULL returns "-1".
        this.value = Integer.toString(value);
    }

    //get the value of each enum
    public String getValue() {
        return value;
    }
}
