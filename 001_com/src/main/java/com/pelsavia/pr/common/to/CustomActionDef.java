package com.pelsavia.pr.common.to;

public class CustomActionDef implements java.io.Serializable {
}
