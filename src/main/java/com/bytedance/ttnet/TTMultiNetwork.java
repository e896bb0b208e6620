/*
 * Static entry points forward multi-network requests to the shared Cronet HTTP client, which is
 * fetched with the context from the TTNet dependency. Each forwarder first checks that Cronet is
 * enabled. If it is not, or if any exception is thrown, the stack trace is printed and the call
 * returns quietly, with false for the boolean one. Integer state constants from -1 to 7 are also
 * defined.
 */
package com.bytedance.ttnet;

import com.bytedance.frameworks.baselib.network.http.cronet.impl.SsCronetHttpClient;

public class TTMultiNetwork
{

    public TTMultiNetwork()
    {
    }

    /**
     * Throws instead of returning null when Cronet is disabled, so callers end up in their catch
     * branch.
     */
    private static SsCronetHttpClient getCronetHttpClient()
    {
        if (!HttpClient.isCronetClientEnable())
        {
            throw new UnsupportedOperationException("Cronet is not enabled");
        } else
        {
            return SsCronetHttpClient.inst(TTNetInit.getTTNetDepend().getContext());
        }
    }

    public static boolean notifySwitchToMultiNetwork(boolean flag)
    {
        try
        {
            SsCronetHttpClient ssCronetHttpClient = getCronetHttpClient();
            // If inst yields null, control falls through to the final return false.
            if (ssCronetHttpClient != null)
            {
                return ssCronetHttpClient.notifySwitchToMultiNetwork(flag);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return false;
        }
        return false;
    }

    public static void triggerSwitchingToCellular()
    {
        try
        {
            SsCronetHttpClient ssCronetHttpClient = getCronetHttpClient();
            if (ssCronetHttpClient != null)
            {
                ssCronetHttpClient.triggerSwitchingToCellular();
                return;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Counts the eight states numbered 0 through 7, so STATE_STOPPED at -1 lies outside that
     * count.
     */
    public static final int STATE_COUNT = 8;
    public static final int STATE_DEFAULT_CELLULAR = 1;
    public static final int STATE_DEFAULT_WIFI_WITH_CELLULAR_DOWN = 2;
    public static final int STATE_DEFAULT_WIFI_WITH_CELLULAR_UP = 3;
    public static final int STATE_EVALUATE_CELLULAR = 7;
    public static final int STATE_NO_NETWORK = 0;
    public static final int STATE_STOPPED = -1;
    public static final int STATE_WAIT_CELLULAR_ALWAYS_UP = 4;
    public static final int STATE_WAIT_USER_ENABLE = 5;
    public static final int STATE_WIFI_WITH_CELLULAR_TRANS_DATA = 6;
    private static final String TAG = "TTMultiNetwork";
}
