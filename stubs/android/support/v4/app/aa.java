/*
 * Each setter of c forwards its argument to a platform Notification.Builder and returns c for
 * chaining; unlike the library's builder, this one offers no build method.
 */
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the shrunk support library's NotificationCompat, which no registry serves: its
 * builder c keeps the one-letter names that the app calls and hands each on to
 * android.app.Notification.Builder. b(int) sets the priority and c(int) the defaults.
 */
public class aa {

    public static class c {

        private final android.app.Notification.Builder builder;

        public c(Context context) {
            builder = new android.app.Notification.Builder(context);
        }

        public c a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public c b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public c a(int max, int progress, boolean indeterminate) {
            builder.setProgress(max, progress, indeterminate);
            return this;
        }

        public c a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public c a(int argb, int onMs, int offMs) {
            builder.setLights(argb, onMs, offMs);
            return this;
        }

        public c b(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public c c(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }
    }
}
