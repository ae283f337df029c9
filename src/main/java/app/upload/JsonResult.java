/*
 * Turns a JSON error reply into a Result holding a fixed code and the message read from that JSON.
 */
package app.upload;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui9.AppUtilsKt;

public final class JsonResult implements Result {
    public final int code;
    public final String message;

    public JsonResult(JSONObject json) throws JSONException {
        // Always 4 whatever the JSON holds, which EnumNames.isErrorCode treats as an error.
        code  = 4;
        message = AppUtilsKt.getErrorMessage(json);
    }
}
