package com.bytedance.auto.lite.adaption.platform.limit;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;

import com.bytedance.auto.lite.StandInTest;
import com.bytedance.auto.lite.adaption.platform.util.A12DisplayManager;
import com.bytedance.awemeopen.biz.carplay.AoScreens;
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv;
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService;
import com.evrarix.driving.services.DrivingRecreationsService;
import com.evrarix.drivingsdk.DrivingApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 64: the car's driving state, from the driving service the platform binds at start, limits the video feed. */
@RunWith(RobolectricTestRunner.class)
public class DrivingLimitTest extends StandInTest {
    private static DrivingRecreationsService.Device car; // the SDK keeps its connection for the whole process

    /**
     * The car's driving service comes up after the app's start has bound it (BIND_AUTO_CREATE): the system hands the
     * waiting connection of the driving SDK its binder.
     */
    @Before
    public void car() {
        Application app = RuntimeEnvironment.getApplication();
        AoScreens.prepareDevice();
        AoScreens.settle();
        if (car != null) return;
        car = (DrivingRecreationsService.Device) Robolectric.buildService(DrivingRecreationsService.class).create().get().onBind(null);
        ComponentName name = new ComponentName("com.evrarix.driving", DrivingRecreationsService.class.getName());
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections())
            if (c.getClass().getName().startsWith(DrivingApi.class.getName())) c.onServiceConnected(name, car);
        AoScreens.settle();
    }

    private static AoCarplaySpeedLimitService limits() {
        return CarplayEnv.INSTANCE.getService(AoCarplaySpeedLimitService.class);
    }

    /** Driving limits the playing feed; its limit dialog asks the car to lift the ban, and the granted lift clears it. */
    @Test
    public void drivingLimitsTheFeedUntilTheCarLiftsTheBan() throws Exception {
        Activity feed = AoScreens.open(AoScreens.followSchema("byted://deeplink/aweme?page=main"));
        assertFalse(limits().isLimited());
        int asked = car.liftRequests;
        car.setDriving(true);
        AoScreens.settle();
        assertEquals("the feed's limit dialog asked the car to lift the ban", asked + 1, car.liftRequests);
        assertFalse("lifted", limits().isLimited());
        assertFalse(AoScreens.feedPage(feed).getFeedViewModel().getCarLimitDateModel().isCarSpeedLimited());
    }

    /** On the passenger screen driving limits nothing and asks the car for nothing. */
    @Test
    public void passengerScreenIsNotLimited() {
        int asked = car.liftRequests;
        A12DisplayManager.INSTANCE.notifyScreenChanged(false);
        car.setDriving(true);
        AoScreens.settle();
        assertFalse(limits().isLimited());
        assertEquals(asked, car.liftRequests);
        A12DisplayManager.INSTANCE.notifyScreenChanged(true);
    }

    /** The car stops; its posted state is delivered before this test's main looper goes. */
    @After
    public void stop() {
        car.setDriving(false);
        AoScreens.settle();
    }
}
