package com.solbetor.orangewallet.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for the repurchase shop (api.shop.example) and mobile recharge.
 * Tables: products, carts (the member's rows, by UserId), addresses, purchases and purchaseitems
 * (a purchase's lines), operators, rechargeamounts (an operator's recharge amount),
 * rechargemobiles (the number and operator a member recharges), recharges.
 */
class ShopApi {

    /** Days a recharge runs before it is due again. */
    private static final int RECHARGE_DAYS = 28;

    static void register(StubServer s) {
        Db db = s.db;
        s.on("GetProductDetail", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> p : db.table("products")) {
                out.add(Db.row("RowNumber", String.valueOf(out.size() + 1), "CategoryID", p.get("CategoryId"),
                        "categoryName", p.get("categoryname"), "ProductID", p.get("ProductId"), "ProductName", p.get("ProductName"),
                        "Amount", p.get("Amount"), "ProductImage", p.get("ProductImage"), "ProductImage2", p.get("productimage2"),
                        "ProductImage3", p.get("productimage3"), "Description", p.get("Description"), "BV", p.get("BV"),
                        "stock", p.get("stock"), "Image", p.get("ProductImage"), "Count", String.valueOf(db.table("products").size())));
            }
            return out;
        });
        s.on("GetProductDetailById", r -> db.where("products", "ProductId", r.arg(0)));
        s.on("GetPurchaseCardDetail", r -> db.where("carts", "UserId", r.get("UserId")));
        s.on("InsertProductInCard", r -> {
            Map<String, String> p = db.find("products", "ProductId", r.get("ProductId"));
            if (p == null || !isCount(r.get("Quantity"))) {
                return msg("0");
            }
            Map<String, String> row = Db.row("CatID", p.get("CategoryId"), "ProductId", p.get("ProductId"),
                    "ProductName", p.get("ProductName"), "Image", p.get("ProductImage"), "Amount", p.get("Amount"), "BV", p.get("BV"),
                    "Quantity", r.get("Quantity"), "TaxableAmt", p.get("TaxableAmt"), "CGSTAmount", p.get("CGSTAmount"),
                    "SGSTAmount", p.get("SGSTAmount"), "IGSTAmount", p.get("IGSTAmount"), "CGST_RATE_Parsent", p.get("CGST_RATE_Parsent"),
                    "SGST_RATE_Parsent", p.get("SGST_RATE_Parsent"), "IGST_RATE_Parsent", p.get("IGST_RATE_Parsent"),
                    "UserId", r.get("UserId"), "IP", r.get("IP"));
            db.insert("carts", "Id", totals(row));
            return msg("1");
        });
        s.on("UpdateRepurchaseCartQty", r -> {
            Map<String, String> row = db.find("carts", "Id", r.get("id"));
            if (row == null || !isCount(r.get("Quantity"))) {
                return msg("0");
            }
            row.put("Quantity", r.get("Quantity"));
            totals(row);
            return msg("1");
        });
        s.on("DeletePurchaseCartItem", r -> msg(db.table("carts").removeAll(db.where("carts", "Id", r.get("id"))) ? "1" : "0"));
        s.on("AddPurchase", r -> {
            String user = r.get("UserId");
            List<Map<String, String>> cart = db.where("carts", "UserId", user);
            if (cart.isEmpty() || address(db, user, r.get("id")) == null) {
                return new ArrayList<>();
            }
            double total = Db.sum(cart, "TTaxableAmt");
            if (!db.charge(user, total, "Repurchase")) {
                return msg("-1");
            }
            Map<String, String> purchase = db.insert("purchases", "PurchaseId", Db.row("UserID", user,
                    "TotalAmount", Db.amount(total), "TTaxableAmount", Db.amount(total),
                    "TCGST", Db.amount(Db.sum(cart, "TCGSTAmount")), "TSGST", Db.amount(Db.sum(cart, "TSGSTAmount")),
                    "Side", r.get("sp"), "AddressId", r.get("id"), "Purchasedate", Db.today()));
            String id = purchase.get("PurchaseId");
            purchase.put("BillNo", "OWB" + (1000 + Long.parseLong(id)));
            for (Map<String, String> c : cart) {
                db.insert("purchaseitems", "Id", Db.row("PurchaseId", id, "ProductId", c.get("ProductId"), "UserID", user,
                        "Amount", c.get("Amount"), "TaxableAmount", c.get("TaxableAmt"), "CGST", c.get("CGSTAmount"),
                        "SGST", c.get("SGSTAmount"), "IGST", c.get("IGSTAmount"), "Quantity", c.get("Quantity"),
                        "TTaxableAmount", c.get("TTaxableAmt"), "TCGST", c.get("TCGSTAmount"), "TSGST", c.get("TSGSTAmount"),
                        "TIGST", c.get("TIGSTAmount"), "CGSTper", c.get("CGST_RATE_Parsent"), "SGSTper", c.get("SGST_RATE_Parsent"),
                        "IGSTper", c.get("IGST_RATE_Parsent"), "TotalAmount", c.get("TotalAmount"),
                        "Purchasedate", purchase.get("Purchasedate"), "BillNo", purchase.get("BillNo")));
            }
            db.table("carts").removeAll(cart);
            return msg(id);
        });
        s.on("GetRepurchaseDeliveryAddress", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> a : db.where("addresses", "UserId", r.arg(0))) {
                if (r.arg(1).equals("0") || r.arg(1).equals(a.get("Id"))) {
                    Map<String, String> row = new LinkedHashMap<>(a);
                    row.put("StateName", name(db, "states", a.get("StateId")));
                    row.put("CityName", name(db, "cities", a.get("CityId")));
                    out.add(row);
                }
            }
            return out;
        });
        s.on("InsertRepurchaseDeliveryAddress", r -> {
            if (db.find("members", "UserId", r.get("userid")) == null) {
                return msg("0");
            }
            Map<String, String> row = Db.row("UserId", r.get("userid"));
            for (String key : new String[] {"Name", "Mobile", "AlternateMobile", "Locality", "HouseNo", "PinCode", "CityId", "StateId", "Landmark"}) {
                row.put(key, r.get(key));
            }
            return msg(db.insert("addresses", "Id", row).get("Id"));
        });
        s.on("GetPurchaseReport", r -> db.where("purchases", "UserID", r.arg(0)));
        s.on("GetPurchaseDetail", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> item : db.where("purchaseitems", "PurchaseId", r.arg(0))) {
                if (item.get("UserID").equalsIgnoreCase(r.arg(1))) {
                    out.add(item);
                }
            }
            return out;
        });

        s.on("GetOperatorDetail", r -> db.where("operators", "type", r.arg(0)));
        s.on("CheckMobileNoUpdated", r -> msg(db.find("rechargemobiles", "UserId", r.arg(0)) == null ? "0" : "1"));
        s.on("UpdateMobileNo", r -> {
            Map<String, String> op = db.find("operators", "SPKey", r.get("spkey"));
            if (op == null || r.get("mobile").isEmpty() || db.find("members", "UserId", r.get("userid")) == null) {
                return msg("0");
            }
            db.table("rechargemobiles").removeAll(db.where("rechargemobiles", "UserId", r.get("userid")));
            db.table("rechargemobiles").add(Db.row("UserId", r.get("userid"), "Mobile", r.get("mobile"),
                    "SPKey", op.get("SPKey"), "Operator", op.get("Operator")));
            return msg("1");
        });
        s.on("CheckRecharge", r -> msg(running(db, r.arg(0)) == null ? "1" : "0"));
        s.on("GetMobileDetail", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> m = db.find("rechargemobiles", "UserId", r.arg(0));
            if (m != null) {
                Map<String, String> plan = db.find("rechargeamounts", "SPKey", m.get("SPKey"));
                Map<String, String> last = running(db, r.arg(0));
                out.add(Db.row("Mobile", m.get("Mobile"), "spkey", m.get("SPKey"), "Operator", m.get("Operator"),
                        "RenevalOn", last == null ? Db.today() : last.get("RechargeRenevalOn"),
                        "Amount", plan == null ? "" : plan.get("Amount")));
            }
            return out;
        });
        s.on("MobileRecharge", r -> {
            String user = r.get("customerid");
            Map<String, String> op = db.find("operators", "SPKey", r.get("spkey"));
            double amount = r.get("amount").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.get("amount")) : 0;
            boolean paid = op != null && db.charge(user, amount, "Recharge " + r.get("mobile"));
            Calendar expiry = Calendar.getInstance();
            expiry.add(Calendar.DATE, RECHARGE_DAYS);
            String expireOn = paid ? new SimpleDateFormat("dd/MM/yyyy").format(expiry.getTime()) : "";
            db.table("recharges").add(Db.row("UserId", user, "Mobile", r.get("mobile"), "Operator", op == null ? "" : op.get("Operator"),
                    "SPKey", r.get("spkey"), "RechargeAmount", Db.amount(amount), "RechargeExpireOn", expireOn,
                    "RechargeRenevalOn", expireOn, "IsRechargeSuccess", paid ? "Success" : "Failed", "Date", Db.today()));
            return Db.list(Db.row("status", paid ? "1" : "3"));
        });
    }

    private static List<Map<String, String>> msg(String msg) {
        return Db.list(Db.row("msg", msg));
    }

    private static boolean isCount(String quantity) {
        return quantity.matches("0*[1-9]\\d{0,5}");
    }

    /** A cart row's line totals: quantity times each unit value. */
    private static Map<String, String> totals(Map<String, String> row) {
        int q = Integer.parseInt(row.get("Quantity"));
        String[][] pairs = {{"TotalAmount", "Amount"}, {"TTaxableAmt", "TaxableAmt"}, {"TCGSTAmount", "CGSTAmount"},
            {"TSGSTAmount", "SGSTAmount"}, {"TIGSTAmount", "IGSTAmount"}};
        for (String[] p : pairs) {
            row.put(p[0], Db.amount(q * Double.parseDouble(row.get(p[1]))));
        }
        return row;
    }

    /** The member's address of that id, or null. */
    private static Map<String, String> address(Db db, String user, String id) {
        for (Map<String, String> a : db.where("addresses", "Id", id)) {
            if (a.get("UserId").equalsIgnoreCase(user)) {
                return a;
            }
        }
        return null;
    }

    private static String name(Db db, String table, String id) {
        Map<String, String> row = db.find(table, "Id", id);
        return row == null ? "" : row.get("Name");
    }

    /** The member's latest successful recharge that has not expired yet, or null. */
    private static Map<String, String> running(Db db, String user) throws java.text.ParseException {
        Map<String, String> found = null;
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        for (Map<String, String> row : db.where("recharges", "UserId", user)) {
            if ("Success".equals(row.get("IsRechargeSuccess")) && !f.parse(row.get("RechargeExpireOn")).before(f.parse(Db.today()))) {
                found = row;
            }
        }
        return found;
    }
}
