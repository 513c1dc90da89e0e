// Stand-in for ButterKnife's runtime butterknife.internal.Utils, which the generated
// *_ViewBinding classes call to look up their views.
package butterknife.internal;

import android.view.View;

public final class Utils {

    private Utils() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for "
                    + who + " was not found.");
        }
        // A view of the wrong type throws ClassCastException here, where ButterKnife throws
        // IllegalStateException.
        return cls.cast(view);
    }
}
