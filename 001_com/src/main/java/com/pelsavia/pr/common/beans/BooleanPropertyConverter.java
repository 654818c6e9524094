package com.pelsavia.pr.common.beans;

public class BooleanPropertyConverter implements java.io.Serializable {
}
