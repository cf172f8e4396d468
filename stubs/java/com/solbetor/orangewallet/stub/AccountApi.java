package com.solbetor.orangewallet.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for sign-in, sign-up, registration, dashboard, wallet totals,
 * recharge history, and the look-ups several screens share (member details, plans, e-pins).
 */
class AccountApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.on("gettotalwallet", r -> Db.list(Db.row("credit", Db.amount(db.credit(r.arg(0))),
                "debit", Db.amount(db.debit(r.arg(0))), "balance", Db.amount(db.balance(r.arg(0))))));
        // an unknown id is not found (404): the app reads that as a wrong id
        s.on("getuserdetail", r -> {
            Map<String, String> m = db.find("members", "UserId", r.arg(0));
            return m == null ? null : Db.list(userDetail(db, m));
        });
        s.on("getplan", r -> db.table("plans"));
        s.on("getepinnodetail", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> pin : db.where("epins", "OwnerId", r.arg(0))) {
                if (pin.get("PlanId").equals(r.arg(1)) && "Unused".equals(pin.get("EPinStatus"))) {
                    out.add(Db.row("EPinNo", pin.get("EPinNo"), "Amount", pin.get("Amount")));
                }
            }
            return out;
        });
    }

    /** A member's row as UserDetail reads it: no passwords; sponsor, country, state and city names. */
    static Map<String, String> userDetail(Db db, Map<String, String> m) {
        Map<String, String> d = new LinkedHashMap<>(m);
        d.remove("Password");
        d.remove("TransPassword");
        Map<String, String> sponsor = db.find("members", "UserId", m.get("SponserId"));
        d.put("Sponsername", sponsor == null ? "" : sponsor.get("UserName"));
        Map<String, String> country = db.find("countries", "CountryId", m.get("Countryid"));
        d.put("CountryName", country == null ? "" : country.get("CountryName"));
        Map<String, String> state = db.find("states", "Id", m.get("Stateid"));
        d.put("StateName", state == null ? "" : state.get("Name"));
        Map<String, String> city = db.find("cities", "Id", m.get("CityId"));
        d.put("CityName", city == null ? "" : city.get("Name"));
        return d;
    }
}
