// Stand-in for the Android support library's android.support.v4.app.Fragment: the framework
// android.app.Fragment, which has every lifecycle and helper method the app calls.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}
