/*
 * Holds optional direct and indirect source bodies and serializes them into one JSON object under
 * the keys "direct" and "indirect". Setters return this, so calls can be chained.
 */
package outcome.model;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class OutcomeSource {

    public static final String DIRECT_KEY = "direct";
    public static final String INDIRECT_KEY = "indirect";

    @Nullable public OutcomeSourceBody directBody;
    @Nullable public OutcomeSourceBody indirectBody;

    public OutcomeSource(@Nullable OutcomeSourceBody directBody, @Nullable OutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    public OutcomeSource setDirectBody(@Nullable OutcomeSourceBody directBody) {
        this.directBody = directBody;
        return this;
    }

    public OutcomeSourceBody getDirectBody() {
        return directBody;
    }

    public OutcomeSource setIndirectBody(@Nullable OutcomeSourceBody indirectBody) {
        this.indirectBody = indirectBody;
        return this;
    }

    public OutcomeSourceBody getIndirectBody() {
        return indirectBody;
    }

    /**
     * A null body leaves its key out entirely rather than writing JSON null. With both bodies
     * null, the result is an empty object {}.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (directBody != null)
            json.put(DIRECT_KEY, directBody.toJson());
        if (indirectBody != null)
            json.put(INDIRECT_KEY, indirectBody.toJson());
        return json;
    }

    @Override
    public String toString() {
        // Each body is printed through its own toString, and a null body shows as "null".
        return "OSOutcomeSource{" +
            "directBody=" + directBody +
            ", indirectBody=" + indirectBody +
            '}';
    }
}
