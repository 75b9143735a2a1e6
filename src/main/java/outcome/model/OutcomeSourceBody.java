/*
 * Carries the notification ids and in-app message ids of an outcome source as JSON arrays and
 * writes both into one JSON object.
 */
package outcome.model;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeSourceBody {

    public static final String NOTIFICATION_IDS_KEY = "notification_ids";
    public static final String IN_APP_MESSAGE_IDS_KEY = "in_app_message_ids";

    /**
     * Both the constructor and the setters store the given array reference itself, so later
     * changes to that array show up in toJson.
     */
    @Nullable public JSONArray notificationIds;
    @Nullable public JSONArray inAppMessageIds;

    /**
     * The no-argument form starts with two empty arrays, so toJson writes both keys with empty
     * lists.
     */
    public OutcomeSourceBody() {
        this(new JSONArray(), new JSONArray());
    }

    public OutcomeSourceBody(@Nullable JSONArray notificationIds, @Nullable JSONArray inAppMessageIds) {
        this.notificationIds = notificationIds;
        this.inAppMessageIds = inAppMessageIds;
    }
	
	@Nullable
	public JSONArray getInAppMessageIds() {
		return inAppMessageIds;
	}
	
	public void setInAppMessageIds(@Nullable JSONArray inAppMessageIds) {
		this.inAppMessageIds = inAppMessageIds;
	}
	
	@Nullable
	public JSONArray getNotificationIds() {
		return notificationIds;
	}
	
	public void setNotificationIds(@Nullable JSONArray notificationIds) {
		this.notificationIds = notificationIds;
	}

	/**
	 * Null arrays go straight to put, and org.json removes a key whose value is null. A null list
	 * therefore drops its key from the output instead of appearing as null.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put(NOTIFICATION_IDS_KEY, notificationIds);
		json.put(IN_APP_MESSAGE_IDS_KEY, inAppMessageIds);
		return json;
	}

	@Override
	public String toString() {
		return "OSOutcomeSourceBody{" +
			"notificationIds=" + notificationIds +
			", inAppMessagesIds=" + inAppMessageIds +
			'}';
	}
}
