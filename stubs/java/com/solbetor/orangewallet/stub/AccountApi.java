package com.solbetor.orangewallet.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stub server's endpoints for sign-in, sign-up, registration, dashboard, wallet totals,
 * recharge history, and the look-ups several screens share (member details, plans, e-pins).
 */
class AccountApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.on("gettotalwallet", r -> db.find("members", "UserId", r.arg(0)) == null ? null
                : Db.list(Db.row("credit", Db.amount(db.credit(r.arg(0))),
                "debit", Db.amount(db.debit(r.arg(0))), "balance", Db.amount(db.balance(r.arg(0))))));
        // an unknown id gives an empty list
        s.on("getuserdetail", r -> {
            Map<String, String> m = db.find("members", "UserId", r.arg(0));
            return m == null ? new ArrayList<>() : Db.list(userDetail(db, m));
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
        s.on("UserLogin", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> m = db.find("members", "UserId", r.get("userid"));
            if (m != null && m.get("Password").equals(r.get("password"))) {
                out.add(Db.row("Username", m.get("UserId"), "username2", m.get("UserName"), "UserImage", m.get("PhotoImage"),
                        "SponserId", m.get("SponserId"), "Role", "User", "Status", m.get("Status")));
            }
            return out;
        });
        s.on("getusername", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> m = db.find("members", "UserId", r.arg(0));
            if (m != null) {
                out.add(Db.row("UserName", m.get("UserName"), "mobile", m.get("Mobile")));
            }
            return out;
        });
        s.on("InsertUser", r -> Db.list(Db.row("Column1", insertUser(db, r))));
        s.on("getcongratulation", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> m = db.find("members", "UserId", r.arg(0));
            if (m != null) {
                Map<String, String> sponsor = db.find("members", "UserId", m.get("SponserId"));
                out.add(Db.row("USerId", m.get("UserId"), "SponserId", m.get("SponserId"), "SponsorName", sponsor == null ? "" : sponsor.get("UserName"),
                        "UserName", m.get("UserName"), "Password", m.get("Password"), "TransPassword", m.get("TransPassword")));
            }
            return out;
        });
        s.on("GetUserDashboardDetail", r -> {
            Map<String, String> m = db.find("members", "UserId", r.arg(0));
            return m == null ? null : Db.list(dashboard(db, m));
        });
        s.on("GetRechargeReport", r -> db.find("members", "UserId", r.arg(0)) == null ? null
                : db.where("recharges", "UserId", r.arg(0)));
    }

    /**
     * A new member under the sponsor: "f" when the sponsor, side, name or e-pin is wrong, "a" when
     * the mobile is taken, "m" when the parent is unknown or its side is taken; else the new id.
     * Without a parent the member goes to the bottom of the sponsor's leg on that side. The
     * password is the one sent, or made here when none is; an e-pin registration uses the pin and
     * activates the member.
     */
    static String insertUser(Db db, StubServer.Request r) {
        Map<String, String> sponsor = db.find("members", "UserId", r.get("sponsorid"));
        String side = r.get("standingposition");
        if (sponsor == null || !(side.equals("1") || side.equals("2")) || r.get("username").trim().isEmpty()) {
            return "f";
        }
        if (!db.where("members", "Mobile", r.get("mobile")).isEmpty()) {
            return "a";
        }
        Map<String, String> pin = null;
        if (r.get("regtype").equals("epin")) {
            pin = db.find("epins", "EPinNo", r.get("epinno"));
            if (pin == null || !pin.get("EPinStatus").equals("Unused")) {
                return "f";
            }
        }
        String parentId = sponsor.get("UserId");
        if (!r.get("parentuserid").isEmpty()) {
            Map<String, String> parent = db.find("members", "UserId", r.get("parentuserid"));
            if (parent == null || child(db, parent.get("UserId"), side) != null) {
                return "m";
            }
            parentId = parent.get("UserId");
        }
        for (Map<String, String> c = child(db, parentId, side); c != null; c = child(db, parentId, side)) {
            parentId = c.get("UserId");
        }
        Map<String, String> m = new LinkedHashMap<>();
        for (String column : db.table("members").get(0).keySet()) {
            m.put(column, "");
        }
        String first = r.get("username").trim().split("\\s+")[0].toLowerCase();
        Random random = new Random();
        m.putAll(Db.row("Password", r.get("password").isEmpty() ? first + "@" + (100 + random.nextInt(900)) : r.get("password"), "TransPassword", first + "#" + (100 + random.nextInt(900)),
                "UserName", r.get("username").trim(), "SponserId", sponsor.get("UserId"), "ParentUserId", parentId, "StandingPosition", side,
                "Status", pin == null ? "deactive" : "active", "Mobile", r.get("mobile"), "RegDate", Db.today(),
                "ActivationDate", pin == null ? "" : Db.today(), "Email", r.get("email"), "Gender", r.get("gender"),
                "Address", r.get("address"), "Countryid", "0", "Stateid", r.get("stateid"), "CityId", r.get("cityid"),
                "AreaName", r.get("areaname"), "Pincode", r.get("pincode"), "DateofBirth", r.get("dateofbirth")));
        db.insert("members", "UserId", m);
        m.put("UserId", "OW" + m.get("UserId"));
        if (pin != null) {
            pin.put("EPinStatus", "Used");
            pin.put("UsedUserId", m.get("UserId"));
        }
        return m.get("UserId");
    }

    /** The member placed directly under a parent on a side, or null. */
    private static Map<String, String> child(Db db, String parentId, String side) {
        for (Map<String, String> c : db.where("members", "ParentUserId", parentId)) {
            if (side.equals(c.get("StandingPosition"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * A member's dashboard: wallet totals; business volume of each leg (the plans of the pins its
     * members used); incomes by kind; direct sponsors and team size per leg; sponsors registered
     * this month; ranks by matched pairs of active members; the member's best plan as "upgrade".
     */
    static Map<String, String> dashboard(Db db, Map<String, String> m) {
        String id = m.get("UserId");
        List<Map<String, String>> left = db.downline(id, "1");
        List<Map<String, String>> right = db.downline(id, "2");
        int directLeft = 0;
        int directRight = 0;
        int thisMonth = 0;
        for (Map<String, String> d : db.where("members", "SponserId", id)) {
            directLeft += left.contains(d) ? 1 : 0;
            directRight += right.contains(d) ? 1 : 0;
            thisMonth += d.get("RegDate").endsWith(Db.today().substring(2)) ? 1 : 0;
        }
        Map<String, String> out = Db.row("credit", Db.amount(db.credit(id)), "debit", Db.amount(db.debit(id)),
                "balance", Db.amount(db.balance(id)), "leftbv", Db.amount(bv(db, left)), "rightbv", Db.amount(bv(db, right)),
                "binaryincome", income(db, id, "binary"), "directincome", income(db, id, "direct"),
                "leftdirect", String.valueOf(directLeft), "righdirect", String.valueOf(directRight),
                "leftteam", String.valueOf(left.size()), "righteam", String.valueOf(right.size()),
                "currentmonthsponsor", String.valueOf(thisMonth),
                "SilverLevelIncome", income(db, id, "silverlevel"), "GoldLevelIncome", income(db, id, "goldlevel"),
                "SilverRoiIncome", income(db, id, "silverroi"), "GoldRoiIncome", income(db, id, "goldroi"),
                "CurrentStatus", m.get("Status"), "upgrade", "None");
        int pairs = Math.min(active(left), active(right));
        String[] ranks = {"silver", "gold", "platinum", "diamond", "bluediamond", "saphhire", "crown"};
        int[] pairsNeeded = {1, 2, 5, 10, 25, 50, 100};
        for (int i = 0; i < ranks.length; i++) {
            out.put(ranks[i], pairs >= pairsNeeded[i] ? "Achieved" : "Pending");
        }
        double best = 0;
        for (Map<String, String> pin : db.where("epins", "UsedUserId", id)) {
            Map<String, String> plan = db.find("plans", "Id", pin.get("PlanId"));
            if (Double.parseDouble(plan.get("PlanAmount")) > best) {
                best = Double.parseDouble(plan.get("PlanAmount"));
                out.put("upgrade", plan.get("PlanName"));
            }
        }
        return out;
    }

    private static int active(List<Map<String, String>> members) {
        int n = 0;
        for (Map<String, String> member : members) {
            n += "active".equals(member.get("Status")) ? 1 : 0;
        }
        return n;
    }

    /** Business volume of members: the plans of the e-pins they were activated with. */
    private static double bv(Db db, List<Map<String, String>> members) {
        double total = 0;
        for (Map<String, String> member : members) {
            for (Map<String, String> pin : db.where("epins", "UsedUserId", member.get("UserId"))) {
                total += Double.parseDouble(db.find("plans", "Id", pin.get("PlanId")).get("BuisnessVolume"));
            }
        }
        return total;
    }

    /** What a member was paid of one kind of income. */
    private static String income(Db db, String id, String kind) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> row : db.where("incomes", "UserId", id)) {
            if (kind.equals(row.get("Kind"))) {
                rows.add(row);
            }
        }
        return Db.amount(Db.sum(rows, "PayableAmount"));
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
