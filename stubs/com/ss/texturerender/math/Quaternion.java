// Stand-in for the closed texture renderer's quaternion (head pose of panoramic video).
package com.ss.texturerender.math;

public class Quaternion {
    public double x;
    public double y;
    public double z;
    public double w = 1;
}
