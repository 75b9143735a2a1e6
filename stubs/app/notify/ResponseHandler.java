// Stand-in for the push-notification SDK's result handler type; the app calls none of its members.
package app.notify;

public interface ResponseHandler {
}
