/*
 * Drives RepeatingTimer under Robolectric in wall-clock time. idleFor keeps draining the main
 * looper so that ticks posted there are delivered while the test waits. The test then checks four
 * things: ticks arrive while the timer is started, they cease after stop(), every tick runs on the
 * main looper, and repeated start and stop calls leave only one source of ticks.
 */
package kr.pe.burt.android.lib.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepeatingTimerTest {

    /**
     * Runs whatever is queued on the main looper every 5 ms until the deadline passes, so queued
     * ticks are delivered during the wait rather than only at its end.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void ticksOnTheMainThreadWhileStarted() throws InterruptedException {
        final AtomicInteger ticks = new AtomicInteger();
        final AtomicInteger offMain = new AtomicInteger();
        RepeatingTimer timer = new RepeatingTimer(-20, new RepeatingTimer.TickListener() {
            @Override
            public void onTick(RepeatingTimer timer) {
                ticks.incrementAndGet();
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    offMain.incrementAndGet();
                }
            }
        });
        timer.start();
        idleFor(300);
        assertTrue(timer.isRunning());
        assertTrue(ticks.get() >= 3);

        timer.stop();
        idleFor(100);
        // The 100 ms settle lets any tick already queued before stop() run first, so afterStop is
        // the final count and the next 200 ms must add nothing.
        int afterStop = ticks.get();
        idleFor(200);
        assertTrue(!timer.isRunning());
        assertEquals(afterStop, ticks.get());
        assertEquals(0, offMain.get());

        // started twice, then stopped and started again within one interval: one sleeper ticks
        timer.start();
        timer.start();
        timer.stop();
        timer.start();
        idleFor(100);
        // Zeroing only after a 100 ms settle keeps ticks from before the restart out of the count;
        // the assert message then shows the actual count if the bound fails.
        ticks.set(0);
        idleFor(500);
        assertTrue(String.valueOf(ticks.get()), ticks.get() <= 35);
        timer.stop();
        idleFor(100);
        assertTrue(!timer.isRunning());
    }
}
