// Stand-in for OneSignal's push subscription state (optimiser-renamed); a() is its JSON form.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class x2_2 {
    public String userId;
    public String pushToken;
    public boolean pushDisabled;
    public boolean accepted;

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId != null ? userId : JSONObject.NULL);
            json.put("pushToken", pushToken != null ? pushToken : JSONObject.NULL);
            json.put("isPushDisabled", pushDisabled);
            json.put("isSubscribed", userId != null && pushToken != null && !pushDisabled && accepted);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
