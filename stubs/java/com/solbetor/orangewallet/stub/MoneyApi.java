package com.solbetor.orangewallet.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for company bank, deposits, withdrawals and Razorpay payout records.
 * Razorpay contacts, fund accounts and payouts are only kept in tables here (ids "cont_n", "fa_n",
 * "pout_n"; payout amounts in paise, as RazorpayX lists them); no payment service is called.
 */
class MoneyApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.on("GetCompanyBankDetail", r -> db.table("company_bank"));

        s.on("InsertDepositRequest", r -> {
            db.insert("deposits", "Id", Db.row("UserId", r.get("UserId"), "Amount", r.get("Amount"),
                    "Status", "Pending", "ApproveDate", "", "TransactionId", r.get("TransactionId"),
                    "MentionBy", r.get("MentionBy"), "MentionDate", Db.today(), "PaymentMode", r.get("PaymentMode"),
                    "img", r.get("img"), "Narration", r.get("Narration"), "DepositBankID", r.get("DepositBankID"),
                    "AccountBalance", Db.amount(db.balance(r.get("UserId")))));
            return Db.list(Db.row("msg", "1"));
        });
        // The member's deposit requests, each with the company account it was paid into.
        s.on("GetDepositRequestDetail", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> d : db.where("deposits", "UserId", r.arg(0))) {
                Map<String, String> bank = db.find("company_bank", "id", d.get("DepositBankID"));
                if (bank == null) {
                    bank = new LinkedHashMap<>();
                }
                out.add(Db.row("DepositAccountNo", bank.get("AccountNo"), "DepositBank", bank.get("BankName"),
                        "IfscCode", bank.get("IFSCCode"), "AccountHolderName", bank.get("AccountHolderName"),
                        "BranchName", bank.get("BranchName"), "UserId", d.get("UserId"),
                        "AccountBalance", d.get("AccountBalance"), "Amount", d.get("Amount"),
                        "DepositMode", d.get("PaymentMode"), "TransactionId", d.get("TransactionId"),
                        "Narration", d.get("Narration"), "img", d.get("img")));
            }
            return out;
        });

        // A withdrawal (from WidthrawlRequestActivity, or to a bank account from
        // WidthrawleAmountInAccount): the amount leaves the wallet now, the admin pays it later.
        s.on("InsertWithdrawlRequest", r -> {
            if (!db.charge(r.get("userid"), Double.parseDouble(r.get("amount")), "Withdrawal")) {
                return Db.list(Db.row("msg", "Insufficient wallet balance"));
            }
            db.insert("withdrawals", "Id", Db.row("UserId", r.get("userid"), "TotalAmount", r.get("amount"),
                    "AdminCharge", r.get("AdminCharge"), "TDSCharge", r.get("TDSCharge"), "Amount", r.get("NetAmount"),
                    "Status", "Pending", "MentionDate", Db.today(), "ApproveDate", "", "PaymentMode", r.get("PaymentMode"),
                    "TransactionId", "", "img", r.get("img"), "MentionBy", r.get("mentionby"),
                    "AccountNumber", r.get("AccountNumber"), "AccountHolderName", r.get("AccountHolderName"),
                    "IFSCCode", r.get("IFSCCode")));
            return Db.list(Db.row("msg", "1"));
        });
        s.on("GetWithdrawlRequestDetail", r -> db.where("withdrawals", "UserId", r.arg(0)));

        // msg "2": the member has a fund account; "1": a contact only; "0": neither.
        s.on("IsRazorpayContactCreated", r -> {
            Map<String, String> account = db.find("razorpay_fund_accounts", "UserId", r.arg(0));
            if (account != null) {
                return Db.list(Db.row("msg", "2", "FundAccountId", account.get("FundAccountId")));
            }
            Map<String, String> contact = db.find("razorpay_contacts", "UserId", r.arg(0));
            return Db.list(contact == null ? Db.row("msg", "0") : Db.row("msg", "1", "contactid", contact.get("contactid")));
        });
        s.on("InsertRazorpayContact", r -> {
            Map<String, String> c = db.insert("razorpay_contacts", "Id", Db.row("UserId", r.get("userid"),
                    "name", r.get("name"), "email", r.get("email"), "contact", r.get("contact"), "type", r.get("type"),
                    "reference_id", r.get("reference_id")));
            c.put("contactid", "cont_" + c.get("Id"));
            return Db.list(Db.row("msg", "1", "contactid", c.get("contactid")));
        });
        s.on("InsertRazorpayFundAccount", r -> {
            if (db.find("razorpay_contacts", "contactid", r.get("contact_id")) == null) {
                return Db.list(Db.row("msg", "Contact not found"));
            }
            Map<String, String> a = db.insert("razorpay_fund_accounts", "Id", Db.row("UserId", r.get("userid"),
                    "contact_id", r.get("contact_id"), "name", r.get("name"), "ifsc", r.get("ifsc"),
                    "account_number", r.get("account_number")));
            a.put("FundAccountId", "fa_" + a.get("Id"));
            return Db.list(Db.row("msg", "1", "FundAccountId", a.get("FundAccountId")));
        });

        s.on("InsertRazorpayPayout", r -> {
            double amount = Double.parseDouble(r.get("amount"));
            if (!db.charge(r.get("userid"), amount, "Payout")) {
                return Db.list(Db.row("msg", "Insufficient wallet balance"));
            }
            Map<String, String> p = db.insert("razorpay_payouts", "Id", Db.row("UserId", r.get("userid"),
                    "fund_account_id", r.get("fund_account_id"), "amount", String.valueOf(Math.round(amount * 100)),
                    "currency", r.get("currency"), "mode", r.get("mode"), "purpose", r.get("purpose"), "status", "queued",
                    "tdscharge", r.get("tdscharge"), "admincharge", r.get("admincharge"), "netamount", r.get("netamount"),
                    "reference_id", r.get("reference_id"), "narration", r.get("narration"), "Date", Db.today()));
            p.put("id", "pout_" + p.get("Id"));
            return Db.list(Db.row("msg", "1"));
        });
        // The account's payouts as a list object: {entity, count, items}, amounts as numbers.
        s.on("GetRazorpayPayout", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            // Lists every row of razorpay_payouts in insertion order and reads no path argument,
            // unlike RazorpayX's payout list, which requires an account_number, returns ten items
            // unless a count is given, puts the newest first, and dates each item by created_at
            // rather than the Date, Id and UserId columns kept here.
            for (Map<String, String> p : db.table("razorpay_payouts")) {
                Map<String, Object> item = new LinkedHashMap<>(p);
                item.put("entity", "payout");
                item.put("amount", Long.parseLong(p.get("amount")));
                items.add(item);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("entity", "collection");
            out.put("count", items.size());
            out.put("items", items);
            return out;
        });
    }
}
