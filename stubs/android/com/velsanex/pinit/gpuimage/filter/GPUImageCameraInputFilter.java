// Stand-in for the GL camera (external OES texture) input filter: frames already arrive as ARGB, so pixels pass through.
package com.velsanex.pinit.gpuimage.filter;

import com.velsanex.pinit.gpuimage.GPUImageFilter;

public class GPUImageCameraInputFilter extends GPUImageFilter {

}
