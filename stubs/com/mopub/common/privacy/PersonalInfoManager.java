// Stand-in for the MoPub SDK's PersonalInfoManager: plain placeholder, no ad network.
package com.mopub.common.privacy;

public class PersonalInfoManager {
    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
    }

    public boolean showConsentDialog() {
        return false;
    }
}
