// Stand-in for the car host's platform: the platform the app ships for the car (A12PlatformLite), with the car
// host's account adapter handed in as a car maker hands it in. res/values/platform.xml's adaption_class_name names it.
package standin.carhost;

import com.bytedance.auto.lite.adaption.common.IAccountAdapter;
import com.bytedance.auto.lite.adaption.platform.A12PlatformLite;

public class CarHostPlatform extends A12PlatformLite {
    private final CarAccountAdapter accountAdapter = new CarAccountAdapter();

    @Override
    public IAccountAdapter getAccountAdapter() {
        return accountAdapter;
    }
}
