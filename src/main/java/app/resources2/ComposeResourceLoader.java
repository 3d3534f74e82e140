/*
 * Builds a resource path by putting a fixed directory prefix before the given name, then passes
 * that path and the caller's continuation to s_2.c and returns its result unchanged.
 */
package app.resources2;

import Qc.s_2;

import v8.e_2;

public final class ComposeResourceLoader {
    public static final ComposeResourceLoader INSTANCE = new ComposeResourceLoader();

    public static final class DefaultsHolder {
        public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    }

    public static final class PlaceholderHolder {
        public static final PlaceholderHolder INSTANCE = new PlaceholderHolder();
    }

    public final Object loadResource(String str, e_2 continuation) {
        return s_2.c("composeResources/org.cognitox.uilib.generated.resources/" + str, continuation);
    }
}
