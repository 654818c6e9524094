package com.pelsavia.pr.common.beans;

public class EnumerationPropertyConverter implements java.io.Serializable {
}
