/*
 * Holds one item's bank account details: id, ifsc, bank_name, name and account_number, all
 * strings. The fields are public, so callers can read or replace them directly as well as through
 * the getters. A serialiser that matches field names sees the snake_case names bank_name and
 * account_number as they are.
 */
package com.solbetor.orangewallet.model;

public class FoundAccountResponseAcounntItemBankAccount {
    public String id;
    public String ifsc;
    public String bank_name;
    public String name;
    public String account_number;

    public FoundAccountResponseAcounntItemBankAccount(String id, String ifsc, String bank_name, String name, String account_number) {
        this.id = id;
        this.ifsc = ifsc;
        this.bank_name = bank_name;
        this.name = name;
        this.account_number = account_number;
    }

    public String getId() {
        return id;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getName() {
        return name;
    }

    public String getAccount_number() {
        return account_number;
    }
}
