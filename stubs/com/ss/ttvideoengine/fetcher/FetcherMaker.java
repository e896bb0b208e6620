// Stand-in for the closed TTVideoEngine SDK's url fetcher maker handed to the media data loader.
package com.ss.ttvideoengine.fetcher;

import com.ss.mediakit.fetcher.AVMDLURLFetcherMakerInterface;

public class FetcherMaker implements AVMDLURLFetcherMakerInterface {
}
