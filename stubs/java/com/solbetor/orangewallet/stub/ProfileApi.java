package com.solbetor.orangewallet.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for the profile (country/state/city look-ups, edit, password, photo)
 * and the KYC uploads, which are kept in table "kyc" (UserId, Kind pan|aadhar|passbook, Number,
 * Image, BackImage, Status, Date).
 */
class ProfileApi {

    /** UpdateProfile's body keys and the members columns they are stored in. */
    private static final String[][] PROFILE_FIELDS = {
            {"username", "UserName"}, {"email", "Email"}, {"dateofbirth", "DateofBirth"}, {"gender", "Gender"},
            {"mobile", "Mobile"}, {"address", "Address"}, {"areaname", "AreaName"}, {"pincode", "Pincode"},
            {"accountholdername", "AccountHolderName"}, {"accountno", "AccountNo"}, {"ifsccode", "IFSCCode"},
            {"bankname", "BankName"}, {"branchname", "BranchName"}, {"pannumber", "PanNumber"},
            {"nomineename", "NomineeName"}, {"nomineerelation", "NomineeRelation"}, {"gpay", "GPay"},
            {"phonepe", "PhonePe"}, {"upi", "UPI"}, {"fathername", "FatherName"}, {"mothername", "MotherName"}};

    static void register(StubServer s) {
        Db db = s.db;
        s.on("getcountry", r -> db.table("countries"));
        s.on("getstate", r -> idNames(db.where("states", "CountryId", r.arg(0))));
        s.on("getcity", r -> idNames(db.where("cities", "StateId", r.arg(0))));
        s.on("UpdateProfile", r -> {
            Map<String, String> m = db.find("members", "UserId", r.get("userid"));
            if (m == null) {
                return column1("User not found");
            }
            for (String[] f : PROFILE_FIELDS) {
                if (r.body.has(f[0])) {
                    m.put(f[1], r.get(f[0]));
                }
            }
            // the city, when one is chosen, settles the state and country too
            Map<String, String> city = db.find("cities", "Id", r.get("cityid"));
            if (city != null) {
                Map<String, String> state = db.find("states", "Id", city.get("StateId"));
                m.put("CityId", city.get("Id"));
                m.put("Stateid", state.get("Id"));
                m.put("Countryid", state.get("CountryId"));
            }
            return column1("t");
        });
        s.on("ChangePassword", r -> {
            Map<String, String> m = db.find("members", "UserId", r.get("userid"));
            if (m == null || !m.get("Password").equals(r.get("password"))) {
                return column1("f");
            }
            m.put("Password", r.get("newpassword"));
            return column1("t");
        });
        s.on("UpdateProfileImage", r -> {
            Map<String, String> m = db.find("members", "UserId", r.get("userid"));
            if (m == null || !db.files.containsKey(r.get("image"))) {
                return msg("0");
            }
            m.put("PhotoImage", r.get("image"));
            return msg("1");
        });
        s.on("UploadPanCardImage", r -> kyc(db, r.get("userid"), "pan", r.get("pannumber"), r.get("panimage"), ""));
        s.on("UploadAadharImage", r -> kyc(db, r.get("userid"), "aadhar", r.get("aadharno"), r.get("aadharfront"), r.get("aadharback")));
        s.on("UploadPassbookImage", r -> kyc(db, r.get("userid"), "passbook", r.get("accountno"), r.get("passbookimage"), ""));
    }

    /**
     * Stores a member's KYC document, replacing the earlier one of that kind: msg "1"; "0" when the
     * member is unknown or a named image was never uploaded.
     */
    private static List<Map<String, String>> kyc(Db db, String userId, String kind, String number, String image, String back) {
        if (db.find("members", "UserId", userId) == null || number.isEmpty()
                || !image.isEmpty() && !db.files.containsKey(image) || !back.isEmpty() && !db.files.containsKey(back)) {
            return msg("0");
        }
        db.table("kyc").removeIf(k -> k.get("UserId").equals(userId) && k.get("Kind").equals(kind));
        db.table("kyc").add(Db.row("UserId", userId, "Kind", kind, "Number", number, "Image", image, "BackImage", back,
                "Status", "Pending", "Date", Db.today()));
        return msg("1");
    }

    /** States or cities as the spinners read them: Id and Name. */
    private static List<Map<String, String>> idNames(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            out.add(Db.row("Id", row.get("Id"), "Name", row.get("Name")));
        }
        return out;
    }

    private static List<Map<String, String>> column1(String value) {
        return Db.list(Db.row("Column1", value));
    }

    private static List<Map<String, String>> msg(String value) {
        return Db.list(Db.row("msg", value));
    }
}
