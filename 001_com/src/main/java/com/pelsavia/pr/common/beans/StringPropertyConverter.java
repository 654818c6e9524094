package com.pelsavia.pr.common.beans;

public class StringPropertyConverter implements java.io.Serializable {
}
