package com.solbetor.orangewallet.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's tables: rows of string values keyed by column name, as the app's models spell
 * them, seeded from the JSON files of a folder (each holds {"table": [rows]}); and the uploaded
 * files by stored name.
 */
public class Db {
    public final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    void load(String folder) throws IOException {
        tables.clear();
        files.clear();
        Type type = new TypeToken<Map<String, List<LinkedHashMap<String, String>>>>() { }.getType();
        File[] seeds = new File(folder).listFiles((d, n) -> n.endsWith(".json"));
        for (File f : seeds) {
            Map<String, List<Map<String, String>>> t = new Gson().fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), type);
            for (Map.Entry<String, List<Map<String, String>>> e : t.entrySet()) {
                table(e.getKey()).addAll(e.getValue());
            }
        }
    }

    /** The rows of a table, created empty when it has none. */
    public List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The rows whose column equals the value, ignoring case. */
    public List<Map<String, String>> where(String table, String column, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> row : table(table)) {
            if (value != null && value.equalsIgnoreCase(row.get(column))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose column equals the value, or null. */
    public Map<String, String> find(String table, String column, String value) {
        List<Map<String, String>> rows = where(table, column, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row under the next number of its id column (one above the highest) and returns it. */
    public Map<String, String> insert(String table, String idColumn, Map<String, String> row) {
        long max = 0;
        for (Map<String, String> r : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(r.get(idColumn).replaceAll("\\D", "")));
            } catch (RuntimeException ignored) {
                // an id without digits takes no part in the numbering
            }
        }
        row.put(idColumn, String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** A member's wallet: what was credited, what was debited, and what is left. */
    public double credit(String userId) {
        return sum(where("wallet", "UserId", userId), "Credit");
    }

    public double debit(String userId) {
        return sum(where("wallet", "UserId", userId), "Debit");
    }

    public double balance(String userId) {
        return credit(userId) - debit(userId);
    }

    /** Debits the wallet when its balance covers the amount; false, and nothing stored, when not. */
    public boolean charge(String userId, double amount, String narration) {
        if (amount <= 0 || balance(userId) < amount) {
            return false;
        }
        table("wallet").add(row("UserId", userId, "Credit", "0", "Debit", amount(amount), "Narration", narration, "Date", today()));
        return true;
    }

    /**
     * Every member below this one on a side of the binary tree ("1" left, "2" right), found through
     * the parent and side links, nearest first.
     */
    public List<Map<String, String>> downline(String userId, String side) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> child : where("members", "ParentUserId", userId)) {
            if (side.equals(child.get("StandingPosition"))) {
                out.add(child);
            }
        }
        for (int i = 0; i < out.size(); i++) {
            out.addAll(where("members", "ParentUserId", out.get(i).get("UserId")));
        }
        return out;
    }

    /** Sum of a numeric column over rows. */
    public static double sum(List<Map<String, String>> rows, String column) {
        double total = 0;
        for (Map<String, String> r : rows) {
            String v = r.get(column);
            if (v != null && !v.isEmpty()) {
                total += Double.parseDouble(v);
            }
        }
        return total;
    }

    /** A number as the app shows amounts: no decimals when whole. */
    public static String amount(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    /** Today's date as the server stores it: dd/MM/yyyy. */
    public static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    /** A row from alternating column names and values. */
    public static Map<String, String> row(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put(kv[i], kv[i + 1]);
        }
        return r;
    }

    /** A JSON array of the given rows. */
    @SafeVarargs
    public static List<Map<String, String>> list(Map<String, String>... rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            out.add(r);
        }
        return out;
    }
}
