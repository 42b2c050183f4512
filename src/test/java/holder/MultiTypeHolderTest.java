/*
 * Checks under Robolectric that MultiTypeHolder, initialized with a callback that records only the
 * supported flag, answers bindService with a failure.
 */
package holder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The holder as the MSA device-id provider, on a device without the MSA service. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {

    @Test
    public void withoutTheMsaServiceTheCallbackHearsAFailure() {
        List<Boolean> results = new ArrayList<>();
        MultiTypeHolder provider = new MultiTypeHolder();
        provider.initialize(RuntimeEnvironment.getApplication(), (supported, aaid, oaid) -> results.add(supported));
        provider.bindService();
        // List.of(false) demands exactly one callback: no callback, a second one, or a true flag
        // all fail the test.
        assertEquals(List.of(false), results);
    }
}
