package com.pelsavia.pr.common.beans;

public class IntegerPropertyConverter implements java.io.Serializable {
}
