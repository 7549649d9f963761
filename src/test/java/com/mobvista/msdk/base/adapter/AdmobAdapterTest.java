/*
 * Loads one ad through AdmobAdapter for each of two ad types and checks how it is mapped onto a
 * CampaignEx. load initializes the adapter with the given type and registers a listener that fails
 * the test on onError and collects the campaigns from onAdLoaded. It then idles the main looper
 * and requires that exactly one campaign arrived.
 */
package com.mobvista.msdk.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.mobvista.msdk.base.entity.CampaignEx;
import com.mobvista.msdk.out.AdapterListener;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdmobAdapterTest {

    @Test
    public void mapsAnAppInstallAd() {
        AdmobAdapter adapter = new AdmobAdapter();
        CampaignEx campaign = load(adapter, "admob_type");
        assertEquals("Placeholder app", campaign.getAppName());
        assertEquals("placeholder://icon", campaign.getIconUrl());
        // The delta is 0, so the rating must match exactly.
        assertEquals(4.0, campaign.getRating(), 0);
    }

    @Test
    public void mapsAContentAdAndKeepsIt() {
        AdmobAdapter adapter = new AdmobAdapter();
        CampaignEx campaign = load(adapter, "admob_content");
        assertEquals("Placeholder article", campaign.getAppName());
        assertEquals("placeholder://icon", campaign.getIconUrl());
        assertEquals(0.0, campaign.getRating(), 0);
        // Only the content case checks that the adapter also keeps the campaign in its own
        // campaigns field, as a one-element list equal to what the listener received.
        assertEquals(Collections.singletonList(campaign), adapter.campaigns);
    }

    private static CampaignEx load(AdmobAdapter adapter, String adType) {
        final List<Campaign> loaded = new ArrayList<>();
        // init must return true, or the test stops here before any load is attempted.
        assertTrue(adapter.init(RuntimeEnvironment.getApplication(), "unit", adType, false));
        adapter.loadAd(new AdapterListener() {
            @Override
            public void onError(String message) {
                // Throwing here turns any onError into a test failure; it is raised inside the
                // idle() call below.
                throw new AssertionError(message);
            }

            @Override
            public void onAdLoaded(List<Campaign> campaigns) {
                loaded.addAll(campaigns);
            }

            @Override
            public void onFrameAdLoaded(List<Frame> frames) {
            }

            @Override
            public void onAdClicked(Campaign campaign) {
            }
        });
        // The load only completes once the main looper runs, so the size check has to come after
        // idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        return (CampaignEx) loaded.get(0);
    }
}
