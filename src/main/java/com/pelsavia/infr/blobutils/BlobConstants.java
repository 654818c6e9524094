package com.pelsavia.infr.blobutils;

/**
 * Constants shared by implementing blob classes; the char and String forms of the same delimiter
 * must stay in step.
 */
interface BlobConstants {
    /**
     * Prefix that identifies an encoded, unencrypted blob.
     */
    String HEADER = "ERPROP1";
    /**
     * Token types used by the blob tokenizer.
     */
    public static final int TYPE_OPEN     = 0;
    public static final int TYPE_CLOSE    = 1;
    public static final int TYPE_TEXT     = 2;
    public static final int TYPE_DELIM    = 3;
    public static final int TYPE_END      = 4;

    /**
     * OPEN and CLOSE bracket each node and its groups; DELIM separates fields.
     */
    char OPEN_CHAR = '(';
    char CLOSE_CHAR = ')';
    char DELIM_CHAR = '|';
    char ESCAPE_CHAR = '\\';
    char DOLLAR_CHAR = '$';
    String OPEN_STRING = "(";
    String CLOSE_STRING = ")";
    String DELIM_STRING = "|";
    char SLASH_CHAR = '/';
}
