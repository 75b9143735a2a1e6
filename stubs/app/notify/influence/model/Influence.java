// Stand-in for the push-notification SDK's influence type; the app calls none of its members.
package app.notify.influence.model;

public class Influence {
}
