package com.bytedance.awemeopen.domain;

import android.app.Activity;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.infra.core.api.CubeLynx;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.domain.ad.CsjAdDomain;
import com.bytedance.awemeopen.domain.ecom.EcomDomain;
import com.bytedance.awemeopen.domain.im.ImDomain;
import com.bytedance.awemeopen.infra.base.player.PlayState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 71: the optional modules (cards engine, ads, IM, shopping) are absent from this build; the lookups degrade. */
@RunWith(RobolectricTestRunner.class)
public class OptionalModulesTest extends StandInTest {
    /** After consent (LynxModuleInitTask among the business tasks) nothing is there, and the feed still plays. */
    @Test
    public void absentModulesReportUnavailableAndTheFeedPlays() throws Exception {
        AoScreens.prepareDevice();
        AoScreens.settle();
        assertFalse(CubeLynx.hasInitLynx());
        assertNull(CubeLynx.createLynxView(Robolectric.buildActivity(Activity.class).setup().get()));
        assertFalse(new CsjAdDomain().isAdAvailable());
        assertFalse(ImDomain.INSTANCE.isAvailable());
        assertFalse(new EcomDomain().isAvailable());

        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        assertEquals(PlayState.STATE_START, AoScreens.feedPage(feed).getFeedViewModel().getFeedPlayerDataModel().getPlayer().getPlayState());
    }
}
