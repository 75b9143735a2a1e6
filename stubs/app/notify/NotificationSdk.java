// Stand-in for the outside push-notification SDK, whose service can't be had here:
// start() contacts nothing and logs the settings that it was given.
package app.notify;

import android.content.Context;
import android.util.Log;

public class NotificationSdk {

    public enum Channel { Notification }

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Channel channel;
        private boolean featureEnabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setChannel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder enableFeature(boolean enabled) {
            this.featureEnabled = enabled;
            return this;
        }

        public void start() {
            Log.i("NotificationSdk", "started for " + context.getPackageName()
                    + ": channel=" + channel + ", feature=" + featureEnabled);
        }
    }
}
