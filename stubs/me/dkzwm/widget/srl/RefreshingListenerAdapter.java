// Stand-in for me.dkzwm.widget.srl.RefreshingListenerAdapter of SmoothRefreshLayout (dkzwm; not served by any registry).
package me.dkzwm.widget.srl;

public abstract class RefreshingListenerAdapter implements SmoothRefreshLayout.OnRefreshListener {
    @Override
    public void onRefreshing() {
    }

    @Override
    public void onLoadingMore() {
    }
}
