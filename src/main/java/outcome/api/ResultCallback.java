/*
 * Callback receiving a JSON result object together with a response handler.
 */
package outcome.api;

import app.notify.ResponseHandler;

import org.json.JSONObject;

public interface ResultCallback {

	void onResult(JSONObject jsonObject, ResponseHandler osResultCallback);

}
