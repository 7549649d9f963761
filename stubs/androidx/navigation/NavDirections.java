// Stand-in for android.arch.navigation 1.0's NavDirections: an action id plus the arguments it carries.
package androidx.navigation;

import android.os.Bundle;

public interface NavDirections {
    int getActionId();

    Bundle getArguments();
}
