/*
 * Pairs an outcome id with its influence type. The fields are public, so the getters are not the
 * only way to read or change them.
 */
package outcome.model;

import app.notify.influence.model.InfluenceType;

public class OutcomeItem {

	public String outcomeId;
	public InfluenceType influence;

	public OutcomeItem(String outcomeId, InfluenceType influence) {
		this.outcomeId = outcomeId;
		this.influence = influence;
	}

	public InfluenceType getInfluence() {
		return influence;
	}

	public String getOutcomeId() {
		return outcomeId;
	}
}
