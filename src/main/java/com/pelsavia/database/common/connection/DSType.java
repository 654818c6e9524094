package com.pelsavia.database.common.connection;

/**
 * The data source types that the connection framework supports.
 */
public enum DSType {
    /**
     * FILE and SAMPLE are chosen by prefix; every other connection string is DATABASE.
     */
    DATABASE, FILE, SAMPLE;
}
