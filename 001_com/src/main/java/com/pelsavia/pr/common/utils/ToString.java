package com.pelsavia.pr.common.utils;

public class ToString implements java.io.Serializable {
}
