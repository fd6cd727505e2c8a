package app.util;

import config.ProcessingOptions;

import pool.SizedPool;

import resource.ResourceHandle;

import transform.ResourceTransform;

/**
 * Identity transform: the resource is returned as-is and the options are ignored.
 */
public final class PassThroughFilter implements ResourceTransform {

    /**
     * The pool is never read by this class.
     */
    public static final SizedPool sharedPool = new SizedPool(16);
    /**
     * A single shared instance is enough because the class holds no per-call state.
     */
    public static final PassThroughFilter INSTANCE = new PassThroughFilter();

    // Hands the resource back unchanged.
    @Override
    public final ResourceHandle transform(final ResourceHandle resource, final ProcessingOptions options) {
        return resource;
    }
}
