// Stand-in for the GL filter group: runs its filters one after the other over the pixels, in the order added.
package com.velsanex.pinit.gpuimage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GPUImageFilterGroup extends GPUImageFilter {
    // Changed on the main thread while a render may be reading it.
    private final List<GPUImageFilter> filters = new CopyOnWriteArrayList<>();

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    /**
     * Removes that very filter; a filter not in the group changes nothing.
     */
    public void removeFilter(GPUImageFilter filter) {
        filters.remove(filter);
    }

    @Override
    protected void applyTo(int[] argb, int offset, int length) {
        for (GPUImageFilter filter : filters) {
            filter.applyTo(argb, offset, length);
        }
    }
}
