// Stand-in for the Android support library's android.support.v7.app.AppCompatActivity: the
// framework Activity, whose theme supplies the action bar.
package android.support.v7.app;

import android.app.Activity;

/**
 * No support action bar or AppCompat delegate, unlike AppCompatActivity.
 */
public class AppCompatActivity extends Activity {
}
