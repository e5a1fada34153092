package com.velsanex.pinit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import device.Devices;
import device.PhoneCamera;

/**
 * Starts the app the way its users do, from the manifest's launcher activity, with Robolectric as
 * the host, the studio server stand-in behind pinit.server and the device stand-in (turntable,
 * remote shutter, camera) in range. It runs the main looper for
 * pinit.seconds (default 5) seconds of app time and prints every screen reached, with a
 * screenshot under target/screens. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhoneCamera.class)
public class PinitStart {

    @Test
    public void start() {
        AppHost host = new AppHost();
        host.screens = new File("target/screens");
        Devices.install();
        host.launch();
        host.advance(Long.getLong("pinit.seconds", 5) * 1000);
        host.shutdown();
    }
}
