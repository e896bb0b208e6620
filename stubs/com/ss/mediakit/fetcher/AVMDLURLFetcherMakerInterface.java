// Stand-in for the closed media data loader's maker of url fetchers (refreshes expired urls of a task).
package com.ss.mediakit.fetcher;

public interface AVMDLURLFetcherMakerInterface {
}
