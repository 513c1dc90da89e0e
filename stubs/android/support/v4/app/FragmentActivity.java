// Stand-in for the Android support library's android.support.v4.app.FragmentActivity. Glide
// 3.7.0 refers to this class (Glide.with overloads and an instanceof test in
// RequestManagerRetriever), so it has to exist; no activity of the app extends it.
package android.support.v4.app;

import android.app.Activity;

/**
 * Empty here; the library class supplies getSupportFragmentManager.
 */
public class FragmentActivity extends Activity {
}
