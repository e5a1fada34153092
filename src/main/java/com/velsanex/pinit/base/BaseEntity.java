package com.velsanex.pinit.base;

/**
 * Marker for the app's entity beans (DeviceBean, CategoryBean). It declares nothing.
 */
public interface BaseEntity {
}
