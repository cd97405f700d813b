/*
 * Checks that the three screens' formatTime methods agree: milliseconds are dropped and hours are
 * not capped, so 3725000 ms is 01:02:05, and 360010000 ms, which is 100 h 10 s, is 100:00:10.
 */
package video.totalvideoconverter.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.function.IntFunction;

public class FormatTimeTest {

    @Test
    public void wrapsMinutesNotHoursAndDropsMilliseconds() {
        List<IntFunction<String>> screens = List.of(Youconvert::formatTime, SmartTv::formatTime,
                Fabookconvert::formatTime);
        for (IntFunction<String> formatTime : screens) {
            assertEquals("00:00:00", formatTime.apply(999));
            assertEquals("00:00:59", formatTime.apply(59999));
            assertEquals("01:02:05", formatTime.apply(3725000));
            assertEquals("100:00:10", formatTime.apply(360010000));
        }
    }
}
