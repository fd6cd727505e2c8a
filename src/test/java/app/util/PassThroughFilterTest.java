/*
 * Checks that PassThroughFilter.INSTANCE.transcode returns the very resource it received, compared
 * by identity and not by equality, when given empty Options.
 */
package app.util;

import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassThroughFilterTest {
    @Test
    public void handsBackTheSameResource() {
        Resource<String> resource = new SimpleResource<>("image");
        assertSame(resource, PassThroughFilter.INSTANCE.transcode(resource, new Options()));
    }
}
