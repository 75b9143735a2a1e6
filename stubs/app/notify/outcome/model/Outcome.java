// Stand-in for the push-notification SDK's outcome type; the app calls none of its members.
package app.notify.outcome.model;

public class Outcome {
}
