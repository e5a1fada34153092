package com.velsanex.pinit;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls the studio server stand-in over HTTP for what a test sets up outside the app (another
 * device's account, say), the way any other client of the server would.
 */
public class StudioClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Posts the form to /api/path and returns the reply's data; fails when result is false. */
    public static JSONObject post(String path, String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + AppHost.server().port() + "/api/" + path)
                .post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            if (!reply.getBoolean("result")) {
                throw new AssertionError(path + ": " + reply.optString("errorInfo"));
            }
            return reply.optJSONObject("data");
        } catch (IOException | org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new account and returns its user (with sessionID). */
    public static JSONObject register(String mobile, String password) {
        post("user/getCode", "mobile", mobile, "type", "0");
        return post("user/regist", "mobile", mobile, "password", password, "code", AppHost.server().lastCode(mobile));
    }

    /**
     * A product another client makes (the given fields besides its name, as key and value pairs),
     * then marks finished uploading when done; returns its id.
     */
    public static String product(String sessionID, String name, boolean done, String... fields) {
        String[] form = new String[fields.length + 4];
        form[0] = "name";
        form[1] = name;
        System.arraycopy(fields, 0, form, 2, fields.length);
        form[form.length - 2] = "sessionID";
        form[form.length - 1] = sessionID;
        String id = post("product/create", form).optString("id");
        if (done) {
            post("product/update", "id", id, "uploadDone", "1", "sessionID", sessionID);
        }
        return id;
    }

    private static long next = System.currentTimeMillis() % 100000000L;

    /** A mobile number no other test has used. */
    public static synchronized String newMobile() {
        return "139" + String.format("%08d", next++ % 100000000L);
    }
}
