package com.solbetor.orangewallet.stub;

import java.util.Map;

/**
 * The stub server's endpoints for e-pin generation, activation and reports.
 */
class EpinApi {

    static void register(StubServer s) {
        Db db = s.db;
        // Buys that many unused pins of a plan out of the member's wallet; "f" when the plan or the
        // count is wrong or the balance is too low. Each generation is recorded as a transfer of
        // those pins to the member.
        s.on("UserGenerateEPin", r -> {
            String userId = r.get("generateuserid");
            Map<String, String> plan = db.find("plans", "Id", r.get("planid"));
            int count = r.get("noofepin").matches("\\d{1,4}") ? Integer.parseInt(r.get("noofepin")) : 0;
            if (plan == null || count == 0
                    || !db.charge(userId, count * Double.parseDouble(plan.get("PlanAmount")), "E-pin generation")) {
                return Db.list(Db.row("Column1", "f"));
            }
            for (int i = 0; i < count; i++) {
                // numbered one above the highest pin number: EP500102 -> EP500103
                Map<String, String> pin = db.insert("epins", "EPinNo", Db.row("PlanId", plan.get("Id"),
                        "Amount", plan.get("PlanAmount"), "OwnerId", userId, "GenerateUserId", userId, "UsedUserId", "",
                        "EPinStatus", "Unused", "MentionBy", r.get("mentionby"), "MentionDate", Db.today()));
                pin.put("EPinNo", "EP" + pin.get("EPinNo"));
            }
            db.table("epintransfers").add(Db.row("userid", userId, "noofepin", String.valueOf(count), "mentionDate", Db.today()));
            return Db.list(Db.row("Column1", "t"));
        });
        // "t" activated; "n" the pin is not one of the member's unused pins; "f" the member to
        // activate is already active; "u" no such member.
        s.on("ActivateUserWithEPin", r -> {
            Map<String, String> member = db.find("members", "UserId", r.get("activateuserid"));
            Map<String, String> pin = db.find("epins", "EPinNo", r.get("epinno"));
            if (member == null) {
                return Db.list(Db.row("Column1", "u"));
            }
            if ("active".equals(member.get("Status"))) {
                return Db.list(Db.row("Column1", "f"));
            }
            if (pin == null || !"Unused".equals(pin.get("EPinStatus")) || !r.get("userid").equalsIgnoreCase(pin.get("OwnerId"))) {
                return Db.list(Db.row("Column1", "n"));
            }
            pin.put("EPinStatus", "Used");
            pin.put("UsedUserId", member.get("UserId"));
            member.put("Status", "active");
            member.put("ActivationDate", Db.today());
            if (!r.get("SponserId").isEmpty()) {
                member.put("SponserId", r.get("SponserId"));
            }
            return Db.list(Db.row("Column1", "t"));
        });
        s.on("getepinreport", r -> db.where("epins", "OwnerId", r.arg(0)));
        s.on("getepintransferreport", r -> db.where("epintransfers", "userid", r.arg(0)));
    }
}
