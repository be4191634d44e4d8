// Stand-in for androidx.viewbinding (the view binding runtime): only the member the bindings use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
