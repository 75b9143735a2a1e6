/*
 * Declares storage for outcomes: adding one by name and influence type with a response handler,
 * plus listing, saving, removing and updating them. It also filters influences by a type string
 * and keeps a set of outcome ids.
 */
package outcome.api;

import app.notify.ResponseHandler;
import app.notify.influence.model.Influence;
import app.notify.outcome.model.Outcome;

import java.util.List;
import java.util.Set;

public interface OutcomeRepository {

    void addOutcome(
        String name,
        int influenceType,
        Outcome outcome,
        ResponseHandler osResultCallback
    );

    List<Outcome> getOutcomes();

    List<Influence> filterOutcomes(String influenceType, List<Influence> influences);

    void saveOutcome(Outcome outcome);

    void removeOutcome(Outcome outcome);

    void updateOutcome(Outcome outcome);

    void setOutcomeIds(Set<String> outcomeIds);

    Set<String> getOutcomeIds();

}
