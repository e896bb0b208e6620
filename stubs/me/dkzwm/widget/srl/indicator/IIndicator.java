// Stand-in for me.dkzwm.widget.srl.indicator.IIndicator of SmoothRefreshLayout (dkzwm; not served by any registry): the pull state handed to refresh views.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    /** How far the content is pulled now, in pixels. */
    int getCurrentPos();

    /** Size of the header along the pull direction, in pixels. */
    int getHeaderHeight();
}
