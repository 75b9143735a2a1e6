// Stand-in for the push-notification SDK's influence kinds: the two that OutcomeSource keeps.
package app.notify.influence.model;

public enum InfluenceType { DIRECT, INDIRECT }
