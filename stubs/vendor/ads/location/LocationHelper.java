// Stand-in for the ironSource SDK's location helper (renamed vendor.ads here): only the listener
// type.
package vendor.ads.location;

import android.location.Location;

public final class LocationHelper {

    private LocationHelper() {
    }

    public interface ISLocationListener {
        void onLocationChanged(Location location);
    }
}
