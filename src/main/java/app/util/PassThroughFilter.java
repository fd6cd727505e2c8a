/*
 * Identity transcoder: transcode returns the same resource object it was given, and INSTANCE
 * provides one shared instance. The class also exposes a static synchronized pool with a capacity
 * of 16.
 */
package app.util;

import com.bumptech.glide.load.Options;

import androidx.core.util.Pools;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class PassThroughFilter implements ResourceTranscoder {

    public static final Pools.SynchronizedPool sharedPool = new Pools.SynchronizedPool(16);
    public static final PassThroughFilter INSTANCE = new PassThroughFilter();

    // Hands the resource back unchanged.
    @Override
    public final Resource transcode(final Resource resource, final Options options) {
        return resource;
    }
}
