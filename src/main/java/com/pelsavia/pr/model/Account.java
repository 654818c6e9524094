/*
 * Serializable bean for an account: a nullable Integer id and the account name, each with a getter
 * and setter.
 */
package com.pelsavia.pr.model;

public class Account implements java.io.Serializable {
    private Integer acctId;
    private String accountName;
    public Integer getAcctId() { return acctId; }
    public void setAcctId(Integer v) { acctId = v; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String v) { accountName = v; }
}
