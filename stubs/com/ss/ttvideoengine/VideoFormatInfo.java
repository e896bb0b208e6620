// Stand-in for the closed TTVideoEngine SDK's stream format description.
package com.ss.ttvideoengine;

public class VideoFormatInfo {
    public int width;
    public int height;
    public String codecName;
    public int bitrate;
}
