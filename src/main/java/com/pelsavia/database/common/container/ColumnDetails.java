/*
 * Holds what SQLRowInserter learned about one target column: whether a native type was reported,
 * that native type, and the generic type used when binding.
 */
package com.pelsavia.database.common.container;

import com.pelsavia.database.common.GenericDataTypes;

class ColumnDetails {
    public String         nativeDataType;
    public boolean        columnExists;
    public GenericDataTypes genericType;
    
    public ColumnDetails(boolean exists, String nativetype, GenericDataTypes generic) {
        this.nativeDataType = nativetype;
        this.columnExists = exists;
        this.genericType = generic;
    }  
}
