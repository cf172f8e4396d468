/*
 * Registers stub server handlers that answer team and income queries from the Db tables. The
 * upline handler follows ParentUserId links upward and numbers each ancestor's level from 1. The
 * direct team handler selects members by SponserId. The downline handler finds each member's depth
 * by walking parents back to the requested user. Each income report filters the incomes table by
 * user, kind and an inclusive d/M/yyyy date range, then renames columns. The silver and gold
 * reports pass empty dates, so they return every row of their kind.
 */
package com.solbetor.orangewallet.stub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for income reports and the team network.
 */
class TeamApi {

    static void register(StubServer s) {
        Db db = s.db;
        // members above this one, nearest first, through the parent links
        s.on("GetUplineTeam", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            Map<String, String> m = db.find("members", "UserId", r.arg(0));
            for (int lvl = 1; m != null && (m = db.find("members", "UserId", m.get("ParentUserId"))) != null; lvl++) {
                out.add(Db.row("userid", m.get("UserId"), "UserName", m.get("UserName"), "Mobile", m.get("Mobile"),
                        "RegDate", m.get("RegDate"), "activationdate", m.get("ActivationDate"), "Status", m.get("Status"),
                        "parentuserid", m.get("ParentUserId"), "standingposition", m.get("StandingPosition"), "lvl", String.valueOf(lvl)));
            }
            return out;
        });
        // the members this one sponsored; the list shows "Active" / "Deactive"
        s.on("GetDirectTeam", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : db.where("members", "SponserId", r.arg(0))) {
                String status = m.get("Status");
                out.add(Db.row("UserId", m.get("UserId"), "SponserId", m.get("SponserId"), "Sponsername", name(db, m.get("SponserId")),
                        "UserName", m.get("UserName"), "Gender", m.get("Gender"), "Mobile", m.get("Mobile"), "Address", m.get("Address"),
                        "RegDate", m.get("RegDate"), "ParentUserId", m.get("ParentUserId"), "parentname", name(db, m.get("ParentUserId")),
                        "StandingPosition", m.get("StandingPosition"),
                        "status1", status.substring(0, 1).toUpperCase() + status.substring(1)));
            }
            return out;
        });
        // every member below this one on side 1 (left) or 2 (right), with its depth below it
        s.on("GetDownLineTeam", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : db.downline(r.arg(0), r.arg(1))) {
                int level = 1;
                for (String p = m.get("ParentUserId"); !p.equalsIgnoreCase(r.arg(0)); level++) {
                    p = db.find("members", "UserId", p).get("ParentUserId");
                }
                out.add(Db.row("UserId", m.get("UserId"), "UserName", m.get("UserName"), "ParentUserId", m.get("ParentUserId"),
                        "ParentName", name(db, m.get("ParentUserId")), "UserLevel", String.valueOf(level), "Status", m.get("Status"),
                        "RegDate", m.get("RegDate"), "ActivationDate", m.get("ActivationDate")));
            }
            return out;
        });
        s.on("GetBinaryIncomeReport", r -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> i : incomes(db, r.get("userid"), "binary", r.get("from"), r.get("to"))) {
                out.add(Db.row("dailyId", i.get("Id"), "UserID", i.get("UserId"), "UserName", name(db, i.get("UserId")),
                        "Fromdate", i.get("FromDate"), "Todate", i.get("ToDate"), "Pair", i.get("Pair"),
                        "TotalLeft", i.get("TotalLeft"), "TotalRight", i.get("TotalRight"), "LeftcarryPv", i.get("LeftCarryPv"),
                        "RightCarryPv", i.get("RightCarryPv"), "Binaryincome", i.get("Amount"), "admincharge", i.get("AdminCharge"),
                        "tdscharge", i.get("TDSCharge"), "paybleamount", i.get("PayableAmount")));
            }
            return out;
        });
        s.on("GetLevelIncomeReport", r -> report(incomes(db, r.get("userid"), "level", r.get("from"), r.get("to"))));
        s.on("AutopoolIncomeReport", r -> report(incomes(db, r.get("userid"), "autopool", r.get("from"), r.get("to"))));
        s.on("GetSilverLevelIncomeReport", r -> report(incomes(db, r.arg(0), "silverlevel", "", "")));
        s.on("GetSilverRoiIncomeReport", r -> report(incomes(db, r.arg(0), "silverroi", "", "")));
        s.on("GetGoldLevelIncomeReport", r -> report(incomes(db, r.arg(0), "goldlevel", "", "")));
        s.on("GetGoldRoiIncomeReport", r -> report(incomes(db, r.arg(0), "goldroi", "", "")));
    }

    private static String name(Db db, String userId) {
        Map<String, String> m = db.find("members", "UserId", userId);
        return m == null ? "" : m.get("UserName");
    }

    /** A member's income rows of a kind dated from..to (d/M/yyyy, both ends kept; an empty end is open). */
    private static List<Map<String, String>> incomes(Db db, String userId, String kind, String from, String to) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("d/M/yyyy");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : db.where("incomes", "UserId", userId)) {
            long date = f.parse(i.get("Date")).getTime();
            if (kind.equals(i.get("Kind")) && (from.isEmpty() || date >= f.parse(from).getTime())
                    && (to.isEmpty() || date <= f.parse(to).getTime())) {
                out.add(i);
            }
        }
        return out;
    }

    /** Income rows as the level, auto pool, silver and gold screens read them. */
    private static List<Map<String, String>> report(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> i : rows) {
            out.add(Db.row("id", i.get("Id"), "userid", i.get("UserId"), "fromuserid", i.get("FromUserId"),
                    "directincome", i.get("Amount"), "admincharge", i.get("AdminCharge"), "tdscharge", i.get("TDSCharge"),
                    "paybleamount", i.get("PayableAmount"), "entrydate", i.get("Date")));
        }
        return out;
    }
}
