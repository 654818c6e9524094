package com.pelsavia.ucr;

/** The kinds of content a repository holds. */
public enum UCRContentType { Document, Folder }
