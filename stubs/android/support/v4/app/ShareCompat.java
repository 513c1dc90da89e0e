// Stand-in for the Android support library's android.support.v4.app.ShareCompat: its
// IntentBuilder builds an ACTION_SEND intent (ACTION_SEND_MULTIPLE for several added streams) and
// starts it through the system chooser.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

public final class ShareCompat {

    private ShareCompat() {
    }

    public static class IntentBuilder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_SEND);
        private CharSequence chooserTitle;
        private final ArrayList<Uri> streams = new ArrayList<>();

        private IntentBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The library's from() also puts the calling package and activity into the intent as
         * extras; this stub adds neither.
         */
        public static IntentBuilder from(Activity launchingActivity) {
            return new IntentBuilder(launchingActivity);
        }

        public IntentBuilder setStream(Uri streamUri) {
            streams.clear();
            return addStream(streamUri);
        }

        public IntentBuilder addStream(Uri streamUri) {
            streams.add(streamUri);
            return this;
        }

        public IntentBuilder setType(String mimeType) {
            intent.setType(mimeType);
            return this;
        }

        public IntentBuilder setChooserTitle(CharSequence title) {
            chooserTitle = title;
            return this;
        }

        public void startChooser() {
            if (streams.size() == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
            } else if (streams.size() > 1) {
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
            }
            activity.startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }
}
